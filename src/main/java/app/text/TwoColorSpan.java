/*
 * A span that sets both the background colour and the text colour of the characters it covers,
 * whenever the text is drawn.
 */
package app.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Background and text colour for a span of text. */
public class TwoColorSpan extends CharacterStyle {
    private final int backgroundColor;
    private final int textColor;

    public TwoColorSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The text view reads bgColor to fill the background behind this run of characters.
        tp.bgColor = backgroundColor;
        tp.setColor(textColor);
    }
}
