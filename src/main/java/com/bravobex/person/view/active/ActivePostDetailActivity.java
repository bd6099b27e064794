/*
 * Shows an event post with enrolment, comments and a reply box. The GetPostRes comes from the
 * "res" extra in initViewModel. initView builds a CommentRows with five click listeners, then
 * binds the post to the view model. The view model loads data and calls back showComments,
 * appendReply, updateCommentLike and showSharedPost. The listeners send likes, replies and
 * deletions back to it, so this screen only renders what it is handed.
 */
package com.bravobex.person.view.active;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.CommentRows;
import com.bravobex.person.view.community.view.article.AllReplyListActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import java.util.List;

import app.article.dialog.ArticleReplyDialog;
import app.base.BaseViewModelActivity;
import app.databinding.ActivePostDetailActBinding;
import app.model.base.ItemClickedListener;
import app.session.UserSession;

/**
 * 活动详情: an event post (extra "res", a GetPostRes) with enrolment, its comments and the reply
 * box. The view model loads and acts; this screen lists the comments it hands over.
 */
public class ActivePostDetailActivity extends BaseViewModelActivity<ActivePostDetailActBinding, ActivePostDetailActVM> {

    public GetPostRes res;
    public LinearLayout commentList;
    private CommentRows rows;

    /**
     * id is the account id opened in the profile screen.
     */
    private final ItemClickedListener avatarClickListener = (view, id, data) ->
            startActivity(new Intent(this, NewProfileActivity.class).putExtra("id", id));
    private final ItemClickedListener allReplyClickListener = (view, id, data) ->
            startActivity(new Intent(this, AllReplyListActivity.class)
                    .putExtra("res", (CommentListRes) data)
                    .putExtra("postId", res.postId));
    /**
     * The view's tags hold the top comment id and the liked comment or reply id. type and data go
     * to likeResource unchanged.
     */
    private final ItemClickedListener likeClickListener = (view, type, data) ->
            viewModel.likeResource((int) view.getTag(R.id.community_reply_id),
                    (int) view.getTag(R.id.community_reply_reply_id), type, (int) data);
    /**
     * position, data and the view's tag string are forwarded to the view model to start a reply.
     */
    private final ItemClickedListener itemClickListener = (view, position, data) ->
            viewModel.onReplyComment(position, (int) data, view.getTag().toString());
    private final ItemClickedListener longClickListener = (view, id, data) -> {
        // data holds the comment author's account id. Only the current user's own comments get the
        // delete and reply dialog, and a long press on anyone else's comment does nothing.
        if ((int) data == UserSession.getUserInfo().accountId) {
            ArticleReplyDialog dialog = new ArticleReplyDialog();
            dialog.setDeleteClickListener(v -> viewModel.confirmDeleteComment(id));
            // Reply in the dialog reuses the normal reply path, passing the comment id from the
            // view's tag as the position.
            dialog.setReplyClickListener(v -> itemClickListener.onItemClicked(view, (int) view.getTag(R.id.community_reply_id), data));
            dialog.show(getSupportFragmentManager(), "");
        }
    };

    @Override
    public ActivePostDetailActVM initViewModel() {
        // The listeners and initView read res.postId, so the "res" extra must be present.
        res = (GetPostRes) getIntent().getSerializableExtra("res");
        return new ActivePostDetailActVM(this);
    }

    @Override
    public void initView() {
        // rows is created here because showComments, appendReply and updateCommentLike all go
        // through it.
        rows = new CommentRows(this, res.postId, likeClickListener, itemClickListener, avatarClickListener,
                allReplyClickListener, longClickListener);
        super.initView();
        commentList = findViewById(R.id.ll);
        viewModel.bindPost(res);
    }

    public ReplyDialogFragment getReplyDialog() {
        return binding.replyDialog;
    }

    /** A repost (postType 1) shows its rich text in the web view. */
    public void showSharedPost(GetPostRes post) {
        // A null postDetails loads an empty page.
        binding.webView.loadDataWithBaseURL(null, post.postDetails == null ? "" : post.postDetails, "text/html", "UTF-8", null);
        binding.webView.setVisibility(View.VISIBLE);
    }

    public void showComments(List<CommentListRes> comments, int page) {
        // Page 1 replaces the list, and later pages append. For example, page 1 with 10 comments
        // and then page 2 with 10 leaves 20 rows.
        if (page == 1) {
            rows.clear();
            commentList.removeAllViews();
        }
        // A null list on page 1 still leaves the list cleared.
        if (comments == null) return;
        for (CommentListRes comment : comments) commentList.addView(rows.add(comment));
    }


    /** A reply sent to comment parentId shows under it at once. */
    public void appendReply(CommentListRes reply, int parentId) {
        rows.addReply(reply, parentId);
    }

    /** replyId is the top comment; replyReplyId the liked comment or reply under it. */
    public void updateCommentLike(int type, int replyId, int replyReplyId) {
        // The row's like is toggled; type is not used here.
        rows.toggleLike(replyId, replyReplyId);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply box and stays on the screen.
        if (binding.replyDialog.isShowing()) {
            binding.replyDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_active_post_detail;
    }

    @Override
    public String getPageName() {
        return "活动详情";
    }
}
