/*
 * Topic row model: selectedIndex is an observable that starts at -1, and onClicked sends the row
 * position as both arguments to the listener when one is set.
 */
package app.community.model;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.model.base.ItemClickedListener;

public class TopicItemModel {

    public String type = "topic";
    public ObservableInt selectedIndex = new ObservableInt(-1);

    public long topicId;
    public int position;

    public ItemClickedListener clickListener;

    public void onClicked(View view) {
        if (clickListener != null) {
            clickListener.onItemClicked(view, position, position);
        }
    }
}
