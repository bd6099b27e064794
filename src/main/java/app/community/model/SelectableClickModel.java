/*
 * Row model with selection state and three ids; its two click handlers pass id pairs to separate
 * listeners and do nothing when a listener is unset.
 */
package app.community.model;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.model.base.ItemClickedListener;

public class SelectableClickModel {

    public boolean enabled;
    public boolean selected;
    public String label = "";
    public int firstId;
    public int secondId;
    public int thirdId;

    public String title;
    public String subtitle;
    public ObservableBoolean checked;

    public ItemClickedListener firstClickListener;
    public ItemClickedListener secondClickListener;

    public void onFirstClicked(View v) {
        if (firstClickListener != null) {
            // Passes firstId as the position and secondId as the payload.
            firstClickListener.onItemClicked(v, firstId, secondId);
        }
    }

    public void onSecondClicked(View v) {
        if (secondClickListener != null) {
            // Passes secondId for both arguments.
            secondClickListener.onItemClicked(v, secondId, secondId);
        }
    }
}
