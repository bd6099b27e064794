/*
 * Row model for a followed account: the view shows followText and the observable followedField,
 * and taps go to two listeners set by the owner, one for the follow button and one for the whole
 * row.
 */
package app.feature.data.message.model.letter;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.model.base.ItemClickedListener;

public class FollowItem {
    public String avatarUrl;
    public String userName;
    public String subject;
    public String tag;
    public String positionName;
    public String followText = "已关注";
    /**
     * Observable, so toggling it updates the bound view without rebinding the row.
     */
    public ObservableBoolean followedField = new ObservableBoolean(true);
    public int position;
    public boolean enabled = true;
    public boolean loading = false;
    public int accountId;
    public boolean specialEmployee;
    public int virtualTypeId;
    public int count = 0;

    public ItemClickedListener followClickListener;
    public ItemClickedListener itemClickListener;
    /**
     * Ignored while enabled is false; otherwise it sends the current followed state as the
     * payload.
     */
    public void onFollowClicked(View view) {
        if (followClickListener != null && enabled) {
            followClickListener.onItemClicked(view, position, followedField.get());
        }
    }

    public void onItemClicked(View view) {
        if (itemClickListener != null) {
            // accountId goes in as both the position and the payload.
            itemClickListener.onItemClicked(view,accountId,accountId);
        }
    }
}
