/*
 * Plain holder for a single title string.
 */
package app.community.model;

public class TitleModel {
    public String title;
}
