/*
 * Holds display fields plus a position and id, and on click forwards those two values to an
 * AdapterView item listener with a null parent.
 */
package app.main.news;

import android.view.View;
import android.widget.AdapterView;

public class PositionClickItem {
    public String name, tag, value, label;
    public int position;
    public long id;
    public AdapterView.OnItemClickListener itemClickListener;

    public PositionClickItem() {
    }

    public void dispatchClick(View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(null, v, position, id);
    }
}
