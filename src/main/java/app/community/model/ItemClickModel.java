/*
 * Adapts two view clicks to AdapterView.OnItemClickListener callbacks, passing null for the
 * AdapterView and the stored position as both position and id.
 */
package app.community.model;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickModel {

    public String label;
    public boolean enabled = true;
    public int position = 0;
    public AdapterView.OnItemClickListener firstClickListener;
    public AdapterView.OnItemClickListener secondClickListener;

    public void onFirstItemClicked(View view) {
        if (firstClickListener != null) {
            // The listener must handle a null parent, since no AdapterView exists here.
            firstClickListener.onItemClick(null, view, position, position);
        }
    }

    public void onSecondItemClicked(View view) {
        if (secondClickListener != null) {
            secondClickListener.onItemClick(null, view, position, position);
        }
    }
}
