/*
 * Row model for a comment or reply, holding display text, like state as data-binding observables,
 * and five optional listeners. The click handlers tag the view with contentTag and the reply ids
 * before calling their listener, so a listener reads those ids from the view, not from its
 * arguments. onLikeClicked also writes the view's window position into the location array that
 * getLocation returns. buildContent turns raw text into a spannable through EmojiHelper.
 */
package app.community.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.person.R;

import app.community.emoji.EmojiHelper;
import app.model.base.ItemClickedListener;

public class CommentItemModel {

    public String contentTag;
    public int replyId;
    public int replyReplyId;
    public String imageUrl;

    public String subtitle;
    public SpannableStringBuilder contentSpannable;
    public String timeText;
    public String locationText;
    public int position;
    public ObservableInt likeCountObservable = new ObservableInt(0);
    public int likeCount;
    public ObservableBoolean liked = new ObservableBoolean(false);
    public String userId;
    public String userName;
    public CommentListRes comment;
    public boolean virtualMember;
    public int virtualTypeId;

    public ItemClickedListener itemClickListener;
    public ItemClickedListener LikeClickedListener;
    public ItemClickedListener avatarClickListener;
    public ItemClickedListener imageClickListener;
    public ItemClickedListener contentLongClickListener;

    /**
     * A two-element array that each like click refills with the like view's x and y in window
     * coordinates. getLocation returns this same array, so a caller's reference changes on the
     * next click.
     */
    private int[] location = new int[2];

    public int[] getLocation() {
        return location;
    }

    public void onAvatarClicked(View view) {
        if (avatarClickListener != null) {
            avatarClickListener.onItemClicked(view, position, comment);
        }
    }

    public boolean onContentLongClicked(View view) {
        // The untagged slot gets contentTag and the keyed slots get the reply ids, all set before
        // the listener runs so it can read them off the view.
        view.setTag(this.contentTag);
        view.setTag(R.id.community_reply_id, this.replyId);
        view.setTag(R.id.community_reply_reply_id, this.replyReplyId);
        if (contentLongClickListener != null) {
            // Passes replyReplyId as the position argument and the row position as the payload;
            // returning true consumes the long press, so no normal click follows.
            contentLongClickListener.onItemClicked(view, this.replyReplyId, position);
        }
        return true;
    }

    private boolean onLongClick(View view) {
        return onContentLongClicked(view);
    }

    /**
     * The method reference is bound when the object is built, so this listener always calls back
     * into this same model.
     */
    public View.OnLongClickListener longClickListener = this::onLongClick;

    public void onLikeClicked(View view) {
        view.getLocationInWindow(location);
        view.setTag(R.id.community_reply_id, this.replyId);
        view.setTag(R.id.community_reply_reply_id, this.replyReplyId);
        if (LikeClickedListener != null) {
            // Sends 1 as the position, and as payload 2 when liked is currently set or 1 when it
            // is not; the model does not change liked itself.
            LikeClickedListener.onItemClicked(view, 1, liked.get() ? 2 : 1);
        }
    }

    public void onItemClicked(View view) {
        // Tags the view with contentTag, then passes replyId as the position and the row position
        // as the payload.
        view.setTag(this.contentTag);
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(view, replyId, position);
        }
    }

    public void onImageClicked(View view) {
        // A null or empty imageUrl means no image, so the click is ignored.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (imageClickListener != null) {
            imageClickListener.onItemClicked(view, position, imageUrl);
        }
    }

    public void buildContent(Context context, String content) {
        contentSpannable = EmojiHelper.getEmojiText(context, content);
    }

    public void setOnAvatarClickListener(ItemClickedListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public void setOnContentLongClickListener(ItemClickedListener contentLongClickListener) {
        this.contentLongClickListener = contentLongClickListener;
    }

    public void setOnImageClickListener(ItemClickedListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnItemClickListener(ItemClickedListener itemClickedListener) {
        this.itemClickListener = itemClickedListener;
    }

    public void setOnLikeClickListener(ItemClickedListener LikeClickedListener) {
        this.LikeClickedListener = LikeClickedListener;
    }

    public void setVirtualMember(boolean virtualMember, int virtualTypeId) {
        this.virtualMember = virtualMember;
        this.virtualTypeId = virtualTypeId;
    }
}
