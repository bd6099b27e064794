package app.model.base;

import android.view.View;

/**
 * Click on a list item: the clicked view, its position and its item.
 */
public interface ItemClickedListener {
    void onItemClicked(View view, int position, Object item);
}
