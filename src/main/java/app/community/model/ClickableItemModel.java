/*
 * Row model with a title, subtitle, count and selection flag. Its onItemClicked sends the row
 * position as both listener arguments, if a listener is set.
 */
package app.community.model;

import android.view.View;

import app.model.base.ItemClickedListener;

public class ClickableItemModel {

    public String title;
    public String subtitle;
    public int position;
    public boolean selected;
    public int count;
    public ItemClickedListener clickListener;

    public void onItemClicked(View view) {
        if (clickListener != null) {
            clickListener.onItemClicked(view, position, position);
        }
    }
}
