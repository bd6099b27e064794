/*
 * Holds the display text for one subject row and reports its clicks to an optional listener. The
 * row's position is passed as both index and tag.
 */
package app.community.item;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.model.base.ItemClickedListener;

public class SubjectItem {

	public String title;

	public String subtitle;

	public String detail;

	public ObservableInt selectedIndex = new ObservableInt(-1);

	public int position;

	public ItemClickedListener listener;

	public void onItemClick(View view) {
		if (listener != null) {
			listener.onItemClicked(view, position, position);
		}
	}
}
