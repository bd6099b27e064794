/*
 * Plain mutable holder of a popup's flag, text and origin coordinates.
 */
package honor.medal;

public class MedalPopupInfo {
    public boolean enabled = false;

    public String content;

    public String title;

    public int originX;

    public int originY;
}
