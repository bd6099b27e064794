/*
 * Holds one tab's text, icon and resource ids for its selected and unselected states; selected
 * starts false, and as an ObservableBoolean it updates data-bound views when it changes.
 */
package app.common.dialog;

import androidx.databinding.ObservableBoolean;

public class TabEntry {

    public String text;

    public String icon;

    public int selectedResource;

    public int unselectedResource;

    public ObservableBoolean selected = new ObservableBoolean(false);

    public TabEntry(String text, String icon, int selectedResource, int unselectedResource) {
        this.text = text;
        this.icon = icon;
        this.selectedResource = selectedResource;
        this.unselectedResource = unselectedResource;
    }

}
