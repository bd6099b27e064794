/*
 * Row model for an article list entry. bindItem copies the title, publisher and thumbnail from an
 * ItemRes and derives dateText, and onItemClicked reports the position and the bound item to the
 * listener.
 */
package app.community.model;

import android.view.View;

import com.bravobex.data.response.community.workstand.ItemRes;

import app.model.base.ItemClickedListener;

public class ArticleItemModel {

    public String title;
    public String subtitle;
    public String summary;
    public String publisherName;
    public String thumbnailUrl;
    public String dateText;
    public ItemRes item;
    public int position;

    public ItemClickedListener clickListener;

    public void onItemClicked(View view) {
        // The listener fires only when an item has been bound and a listener is set.
        if (clickListener != null && item != null) {
            clickListener.onItemClicked(view, position, item);
        }
    }

    public void bindItem(ItemRes item) {
        this.item = item;
        this.title = item.articleTitle;
        this.publisherName = item.publisherName;
        this.thumbnailUrl = item.thumbnailUrl;
        try {
            // Keeps the part before the first space, so a "day time" stamp becomes "day". If
            // createTime is null, split throws and the catch stores null; a string of only spaces
            // splits to an empty array and is kept unchanged.
            this.dateText = item.createTime.split(" ")[0];
        } catch (Exception e) {
            this.dateText = item.createTime;
        }
    }
}
