package app.model.base;

import android.widget.AdapterView;

public class ListenerAdapters {
    /** Passes an item click on to listener as (null, view, position, position). */
    public static ItemClickedListener toItemClickedListener(AdapterView.OnItemClickListener listener) {
        return (view, position, item) -> listener.onItemClick(null, view, position, position);
    }
}
