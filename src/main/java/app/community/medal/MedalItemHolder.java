/*
 * Plain holder for one medal cell's texts, image, selection state and grid position, passing
 * clicks on to a shared listener.
 */
package app.community.medal;

import android.view.View;

import app.model.base.ItemClickedListener;

public class MedalItemHolder {
    public String label;
    public String detail;
    public String medalImg;

    public boolean selected = false;
    public int index, column, row;

    public ItemClickedListener listener;

    public void dispatchClick(View v) {
        if (listener != null) listener.onItemClicked(v, column, row);
    }

}
