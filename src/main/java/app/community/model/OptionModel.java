package app.community.model;

/**
 * Plain holder for a selectable option's label, value and position, enabled by default.
 */
public class OptionModel {
    public boolean enabled = true;
    public String label;
    public String value;
    public int position = 0;
}
