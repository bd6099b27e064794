/*
 * Plain data holder for a letter card: image, title, subtitle, body and link.
 */
package app.feature.data.message.model.letter;

public class LetterInfo {
    public String imageUrl;
    public String title;
    public String subtitle;
    public String content;
    public String linkUrl;
}
