/*
 * Serializable model for one line of a list, holding title and content text, a free-form tag,
 * layout options and two optional click handlers. Views call onDeleteClicked and onItemClicked,
 * and each does nothing when its listener is unset.
 */
package com.bravobex.person.view.custom;

import android.view.Gravity;
import android.view.View;

import app.model.base.ItemClickedListener;

import java.io.Serializable;

public class SimpleLineItem implements Serializable {

    public String title;

    public int virtualTypeId;

    public String content;

    public boolean showSapView = true;

    public Object tag;

    public int gravity = Gravity.LEFT;

    public View.OnClickListener onDeleteClickListener;
    public ItemClickedListener onItemClickedListener;

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnItemClickedListener(ItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * The tag is copied onto the clicked view before the listener runs, so the listener can read
     * which item was tapped from the view itself.
     */
    public void onDeleteClicked(View view) {
        view.setTag(tag);
        if (onDeleteClickListener != null) {
            onDeleteClickListener.onClick(view);
        }
    }

    /**
     * The tag is cast to Integer and passed as the position, so an item clicked this way must
     * carry an Integer tag; a tag of another type fails the cast.
     */
    public void onItemClicked(View view) {
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(view, (Integer) tag, title);
        }
    }

}
