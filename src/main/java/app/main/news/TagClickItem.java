/*
 * Holds text fields and a tag; on click it puts the tag on the clicked view, then notifies an item
 * listener with position and id zero.
 */
package app.main.news;

import android.view.View;
import android.widget.AdapterView;

public class TagClickItem {
    public String name, value, tag;
    public AdapterView.OnItemClickListener itemClickListener;
    public boolean enabled = false;

    public TagClickItem() {
    }

    public void dispatchClick(View v) {
        v.setTag(tag);
        if (itemClickListener != null) itemClickListener.onItemClick(null, v, 0, 0);
    }
}
