/*
 * Builds the comment rows of one post and keeps each one in items, so later calls can find a row
 * by its comment id. add turns a CommentListRes into a ReplyItem with up to two reply models,
 * addReply and toggleLike search items for the row whose replyId matches, and clear empties the
 * list before a fresh first page. The five listeners are given to every row and every reply model
 * alike, so one handler serves comments and replies.
 */
package com.bravobex.person.view.community.item;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.response.community.CommentListRes;

import java.util.ArrayList;
import java.util.List;

import app.community.model.CommentItemModel;
import app.model.base.ItemClickedListener;

/**
 * The comment rows of one post's detail screen: each comment with its first two replies (the rest
 * behind "show all"), a reply added under its comment, a like toggled on its row.
 */
public class CommentRows {
    private final Activity context;
    private final int postId;
    private final ItemClickedListener likeListener, itemListener, avatarListener, allReplyListener, longClickListener;
    /**
     * Kept in the order add was called; in addReply and toggleLike the first row with a matching
     * replyId wins.
     */
    private final List<ReplyItem> items = new ArrayList<>();

    public CommentRows(Activity context, int postId, ItemClickedListener likeListener, ItemClickedListener itemListener,
                       ItemClickedListener avatarListener, ItemClickedListener allReplyListener,
                       ItemClickedListener longClickListener) {
        this.context = context;
        this.postId = postId;
        this.likeListener = likeListener;
        this.itemListener = itemListener;
        this.avatarListener = avatarListener;
        this.allReplyListener = allReplyListener;
        this.longClickListener = longClickListener;
    }

    public void clear() {
        items.clear();
    }

    /** The row of one comment, kept for later replies and likes. */
    public ReplyItem add(CommentListRes comment) {
        ReplyItem item = new ReplyItem(context);
        item.comment = comment;
        item.setAvatar(comment.avatar);
        item.setImageUrl(comment.picture);
        item.setAvatarMedal(comment.avatarMedal);
        item.setName(comment.getCommentName());
        item.setTime(comment.createTime);
        item.setReplyId(comment.commentId);
        item.setContent(comment.commentDetails);
        // employeeType 2 marks a virtual member.
        item.setVirtualMember(comment.employeeType == 2, comment.virtualTypeId);
        item.setPositionRing(comment.authType);
        item.setOnLikeClickedListener(likeListener);
        item.setOnItemClickedListener(itemListener);
        item.setOnAvatarClickedListener(avatarListener);
        item.setOnAllReplyClickedListener(allReplyListener);
        item.setOnContentLongClickedListener(longClickListener);
        item.position = comment.accountId;
        item.index = postId;
        item.setLiked(comment.like);
        if (comment.reply != null) {
            List<CommentItemModel> replies = new ArrayList<>();
            // The last pass decides the link: with three replies, passes 0 and 1 add models and
            // hide it, pass 2 shows it. With an empty reply list the link is never set and an
            // empty list is handed to the row.
            for (int i = 0; i < comment.reply.size(); i++) {
                // At most two replies show under a comment; the rest behind "show all".
                if (i < 2) {
                    replies.add(replyModel(comment.reply.get(i), comment.commentId));
                    item.setShowAllTVVisiblity(View.GONE);
                } else {
                    item.setShowAllTVVisiblity(View.VISIBLE);
                }
            }
            item.setReplyList(replies);
        }
        items.add(item);
        return item;
    }

    /**
     * Each reply model keeps its parent comment's id as replyId and its own commentId as
     * replyReplyId, the same pair toggleLike takes.
     */
    private CommentItemModel replyModel(CommentListRes reply, int parentId) {
        CommentItemModel c = new CommentItemModel();
        c.comment = reply;
        c.imageUrl = reply.picture;
        c.userName = reply.avatar;
        c.userId = reply.avatarMedal;
        c.position = reply.accountId;
        c.contentTag = reply.getCommentName();
        c.buildContent(context, reply.commentDetails);
        c.timeText = reply.createTime;
        c.locationText = reply.targetEmpNick;
        c.likeCountObservable.set(reply.likeNumber);
        c.liked = new ObservableBoolean(reply.like);
        c.replyId = parentId;
        c.replyReplyId = reply.commentId;
        c.likeCount = postId;
        c.setOnItemClickListener(itemListener);
        c.setOnAvatarClickListener(avatarListener);
        c.setOnLikeClickListener(likeListener);
        c.setOnContentLongClickListener(longClickListener);
        return c;
    }

    /** A reply sent to comment parentId shows under it at once. */
    public void addReply(CommentListRes reply, int parentId) {
        for (ReplyItem item : items) {
            // If no row matches parentId, nothing is added.
            if (item.replyId == parentId) {
                item.addReply(replyModel(reply, parentId));
                break;
            }
        }
    }

    /** replyId is the top comment; replyReplyId the liked comment or reply under it. */
    public void toggleLike(int replyId, int replyReplyId) {
        for (ReplyItem item : items) {
            if (item.replyId == replyId) {
                // Equal ids mean the comment itself: toggleLike(10, 10) flips comment 10's like,
                // while toggleLike(10, 42) flips reply 42 under comment 10. An unmatched replyId
                // changes nothing.
                if (item.replyId == replyReplyId) item.toggleLike();
                else item.toggleReplyLike(replyReplyId);
                break;
            }
        }
    }
}
