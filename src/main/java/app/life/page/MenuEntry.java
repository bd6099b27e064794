package app.life.page;

/**
 * Plain menu entry holder; label starts as an empty string, not null.
 */
public class MenuEntry {
    public String title;
    public String icon;
    public String label = "";

}
