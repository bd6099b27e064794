/*
 * Row model for a community post, holding display fields, like and comment counts as data-binding
 * observables, vote data and five optional listeners. Most click handlers pass the position and
 * this model to a listener. A long press on the content is passed on only when ownerId matches the
 * signed-in account in UserSession. onMediaClicked opens the media itself, choosing a video screen
 * or the image previewer by the URL's ending.
 */
package app.community.model;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;

import app.community.emoji.EmojiHelper;
import app.model.base.ItemClickedListener;
import app.session.UserSession;
import app.media.preview.ImagePreviewer;

import java.util.ArrayList;

public class PostItemModel {
    public int ownerId;
    public boolean enabled = true;
    public String imageUrl;
    public String mediaUrl;
    public SpannableStringBuilder contentSpannable;
    public String avatarUrl;
    public String nickname;
    public String titleText;
    public String locationText;
    public String timeText;
    public ObservableInt likeCount = new ObservableInt(0);
    public ObservableInt commentCount = new ObservableInt(0);
    public int position;
    public boolean voted;
    public int voteCount;
    public boolean dashed;
    public int avatarType;

    public boolean showActions = true;

    public CommentListRes comment;

    public ItemClickedListener likeClickListener;
    public ItemClickedListener shareClickListener;
    public ItemClickedListener voteClickListener;
    public ItemClickedListener commentClickListener;
    public ItemClickedListener contentLongClickListener;
    public GetPostRes.VoteOptions voteOptions;

    public boolean onContentLongClicked(View view) {
        // Because of short-circuit evaluation, UserSession.getUserInfo() runs only when a listener
        // is set; true is returned either way, so the long press is always consumed.
        if (contentLongClickListener != null && ownerId == UserSession.getUserInfo().accountId) {
            contentLongClickListener.onItemClicked(view, position, voteOptions);
        }
        return true;
    }

    private boolean onLongClick(View view) {
        return onContentLongClicked(view);
    }

    public View.OnLongClickListener longClickListener = this::onLongClick;

    /**
     * Adds the same amount to both counts: 3 likes and 5 comments with value 1 become 4 and 6.
     */
    public void addCount(int value) {
        likeCount.set(likeCount.get() + value);
        commentCount.set(commentCount.get() + value);
    }

    public int getLikeCount() {
        return likeCount.get();
    }

    public void onMediaClicked(View view) {
        if (TextUtils.isEmpty(mediaUrl)) {
            return;
        }

        // The ".mp4" check is case-sensitive, so any other ending, ".MP4" included, goes to the
        // image previewer. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context
        // is not an Activity.
        if (mediaUrl.endsWith(".mp4")) {
            view.getContext().startActivity(new Intent(view.getContext(), VideoPreviewActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("url", this.mediaUrl)
                    .putExtra("previewImgUrl", this.mediaUrl)
                    .putExtra("showDeleteBtn", false));
        } else {
            // The previewer gets a one-item list and starts at index 0.
            ArrayList<String> urls = new ArrayList<>();
            urls.add(mediaUrl);
            ImagePreviewer.show(view.getContext(), urls, 0);
        }
    }

    public void onLikeClicked(View view) {
        if (likeClickListener != null) {
            likeClickListener.onItemClicked(view, position, this);
        }
    }

    public void onCommentClicked(View view) {
        if (shareClickListener != null) {
            shareClickListener.onItemClicked(view, position, this);
        }
    }

    public void onShareClicked(View view) {
        if (commentClickListener != null) {
            commentClickListener.onItemClicked(view, position, this);
        }
    }

    public void onVoteClicked(View view) {
        if (voteClickListener != null) {
            voteClickListener.onItemClicked(view, position, this);
        }
    }

    public void buildContent(int textSize, Context context, String content) {
        // Builds the spannable at the given text size, replacing any earlier content.
        contentSpannable = EmojiHelper.buildSpannable(textSize, context, content);
    }
}
