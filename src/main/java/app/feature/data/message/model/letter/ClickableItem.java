/*
 * Bindable row model whose click and long-click methods forward the tap to whichever
 * ItemClickedListener is set, and do nothing when none is.
 */
package app.feature.data.message.model.letter;

import android.view.View;

import app.model.base.ItemClickedListener;

public class ClickableItem {
    public int type;

    public String label;
    public String hint;
    public String text;
    public String subText;
    public String tag;
    public Object payload;

    public boolean selected;

    public int position;
    public int itemId;

    public ItemClickedListener onClickCallback;
    public ItemClickedListener onLongClickCallback;

    /**
     * Reports position and payload so the listener can identify the row and its data.
     */
    public void onItemClicked(View view) {
        if (onClickCallback != null) {
            onClickCallback.onItemClicked(view,position,payload);
        }
    }

    /**
     * Passes itemId as both the position and the payload argument.
     */
    public void onItemLongClicked(View view) {
        if (onLongClickCallback != null) {
            onLongClickCallback.onItemClicked(view,itemId,itemId);
        }
    }

}
