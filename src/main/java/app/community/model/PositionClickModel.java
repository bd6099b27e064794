/*
 * Row model that passes its position and itself to the listener on click, so the listener can read
 * the title directly.
 */
package app.community.model;

import android.view.View;

import app.model.base.ItemClickedListener;

public class PositionClickModel {

    public String title;
    public int position;

    public ItemClickedListener clickListener;

    public void onItemClicked(View view) {
        if (clickListener != null) {
            clickListener.onItemClicked(view, position, this);
        }
    }
}
