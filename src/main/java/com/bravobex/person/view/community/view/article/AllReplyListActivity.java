/*
 * Shows one comment with all its replies, and lets the user reply, like, open media or open a
 * profile. initViewModel reads the comment and post id from the intent. initView then fills the
 * header ReplyItem, plus one CommentItemModel per reply, and wires every row to the same shared
 * click listeners. Those listeners turn row clicks into view-model calls (replyTo, likeResource)
 * or into new screens. The view model calls back through toggleReplyLike and bindComment to update
 * the list after the server answers.
 */
package com.bravobex.person.view.community.view.article;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.ReplyItem;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.base.BaseViewModelActivity;
import app.databinding.AllReplyListActBinding;
import app.article.dialog.ArticleReplyDialog;
import app.community.model.CommentItemModel;
import app.model.base.ItemClickedListener;
import app.session.UserSession;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章 - 查看所有评论
 */
public class AllReplyListActivity extends BaseViewModelActivity<AllReplyListActBinding, AllReplyListActVM> {

    /**
     * Comment being shown, taken from the "res" intent extra; initView reads its fields directly,
     * so the extra must be present.
     */
    public CommentListRes comment;
    /**
     * Comes from the intent and is -1 when the extra is missing; it is copied into the header item
     * and into every row model.
     */
    public int postId = -1;
    public ReplyItem replyItem;
    /**
     * Each listener is a field, so the header and every row share one instance that dispatches to
     * the matching method below.
     */
    private ItemClickedListener itemClickListener = (view, position, item) -> onItemClick(view, position, item);
    private ItemClickedListener mediaClickListener = (view, position, item) -> onMediaClick(view, position, item);
    private ItemClickedListener likeClickListener = (view, position, item) -> onLikeClick(view, position, item);
    public ItemClickedListener avatarClickListener = (view, position, item) -> onAvatarClick(view, position, item);
    private ItemClickedListener longClickListener = (view, position, item) -> onContentLongClick(view, position, item);


    @Override
    public void initView() {
        super.initView();
        // Defaults to true, so replying is allowed unless the caller passes false.
        viewModel.canReply.set(getIntent().getBooleanExtra("canReply", true));
        replyItem = findViewById(R.id.replyItem);
        viewModel.setTitleText(comment.commentEmpNick + "的回复");
        // The dialog is a view in this layout and is handed to the view model, which cannot open
        // it before this line has run.
        viewModel.replyDialog = findViewById(R.id.replyDialog);
        viewModel.replyWhom = comment.commentEmpNick;
        // Makes the top comment the default reply parent and target, which onReplyClick keeps.
        viewModel.replyParentId = comment.commentId;
        replyItem.setActivity(this);
        replyItem.comment = comment;
        replyItem.setAvatar(comment.avatar);
        replyItem.setAvatarMedal(comment.avatarMedal);
        replyItem.setName(comment.commentEmpNick);
        replyItem.setTime(comment.createTime);
        replyItem.setReplyId(comment.commentId);
        replyItem.setContent(comment.commentDetails);
        replyItem.setImageUrl(comment.picture);
        replyItem.setOnLikeClickedListener(likeClickListener);
        replyItem.setOnItemClickedListener(itemClickListener);
        replyItem.setOnAvatarClickedListener(avatarClickListener);
        replyItem.setOnContentLongClickedListener(longClickListener);
        // position holds the author's account id, which onAvatarClick reads back as the user id
        // for the profile screen.
        replyItem.position = comment.accountId;
        replyItem.index = postId;
        replyItem.setLiked(comment.like);
        // With no reply list, only the header is filled.
        if (comment.reply == null) {
            return;
        }
        List<CommentItemModel> replyModels = new ArrayList<>();
        for (int i = 0; i < comment.reply.size(); i++) {
            CommentListRes replyEntity = comment.reply.get(i);
            CommentItemModel commentItemModel = new CommentItemModel();
            commentItemModel.imageUrl = replyEntity.picture;
            commentItemModel.userName = replyEntity.avatar;
            commentItemModel.userId = replyEntity.avatarMedal;
            commentItemModel.position = replyEntity.accountId;
            commentItemModel.contentTag = replyEntity.getCommentName();
            commentItemModel.buildContent(this, replyEntity.commentDetails);
            commentItemModel.timeText = replyEntity.createTime;
            commentItemModel.locationText = replyEntity.targetEmpNick;
            commentItemModel.likeCountObservable.set(replyEntity.likeNumber);
            commentItemModel.liked.set(replyEntity.like);
            // replyId holds the top comment's id and replyReplyId holds this reply's own id.
            commentItemModel.replyId = comment.commentId;
            commentItemModel.replyReplyId = replyEntity.commentId;
            commentItemModel.likeCount = postId;
            commentItemModel.setOnItemClickListener(itemClickListener);
            commentItemModel.setOnAvatarClickListener(avatarClickListener);
            commentItemModel.setOnLikeClickListener(likeClickListener);
            commentItemModel.setOnImageClickListener(mediaClickListener);
            commentItemModel.setOnContentLongClickListener(longClickListener);
            replyModels.add(commentItemModel);
            // Runs inside the loop, so the show-all label is hidden only when at least one reply
            // exists.
            replyItem.setShowAllTVVisiblity(View.GONE);
        }
        replyItem.setReplyList(replyModels);
    }

    private void onItemClick(View view, int position, Object item) {
        // The row view's tag carries the nickname, position carries the parent comment id, and
        // item carries the author id; replyTo stores all three as the reply target.
        String userName = view.getTag().toString();
        viewModel.replyTo(position, (Integer) item, userName);
    }

    private void onMediaClick(View view, int position, Object item) {
        String str = item.toString();
        // Media type is judged only by the .mp4 suffix, and anything else is treated as an image;
        // the same URL is also passed as the preview image.
        if (str.endsWith(".mp4")) {
            startActivity(new Intent(this, VideoPreviewActivity.class)
                    .putExtra("url", str)
                    .putExtra("previewImgUrl", str)
                    .putExtra("showDeleteBtn", false));
            return;
        }
        List<String> urlList = new ArrayList<>();
        urlList.add(item.toString());
        //先创建文件夹
        File fileUrl = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!fileUrl.exists()) {
            fileUrl.mkdirs();

        }
        ImagePreviewer.show(this, Environment.getExternalStorageDirectory() + "/aGWM/img", urlList, 0);

    }

    private void onLikeClick(View view, int position, Object item) {
        // item carries the operation type and position the resource type, while the two ids come
        // from tags set on the clicked view.
        int opType = (int) item;
        int postId = (int) view.getTag(R.id.community_reply_id);
        int resId = (int) view.getTag(R.id.community_reply_reply_id);
        int resType = position;
        viewModel.likeResource(postId, resId, resType, opType);
    }

    private void onAvatarClick(View view, int position, Object item) {
        // position carries the account id here, as assigned to position in initView and
        // bindComment.
        int userId = position;
        startActivity(new Intent(this, NewProfileActivity.class).putExtra("id", userId));
    }

    private void onContentLongClick(View view, int position, Object item) {
        int getId = (int) item;
        // Only the current user's own content opens the dialog; a long press on anyone else's
        // content does nothing.
        if (getId == UserSession.getUserInfo().accountId) {
            //弹出删除对话框
            ArticleReplyDialog replyDialog = new ArticleReplyDialog();
            replyDialog.setDeleteClickListener(v -> {
            });
            // The dialog's reply button goes through onDeleteConfirmed to the normal item-click
            // handler, which opens the reply dialog for that row.
            replyDialog.setReplyClickListener(v -> onDeleteConfirmed(view, position, item, v));
            replyDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void onDeleteConfirmed(View view, int position, Object item, View v) {
        itemClickListener.onItemClicked(view, position, item);
    }

    /**
     * Called after a like request returns empty: when resId equals the header's replyId, the top
     * comment is flipped, and any other id is passed to the header to flip the matching reply.
     */
    public void toggleReplyLike(int resId) {
        if (replyItem.replyId == resId) {
            //主评论点赞
            replyItem.toggleLike();
        } else {
            //别的评论点赞
            replyItem.toggleReplyLike(resId);
        }
    }

    /**
     * Builds a row for a comment newly created on the server and appends it; liked starts false,
     * and both replyId and replyReplyId take the new comment's own id.
     */
    public void bindComment(CommentListRes res) {
        CommentItemModel commentItemModel = new CommentItemModel();
        commentItemModel.imageUrl = res.picture;
        commentItemModel.userName = res.avatar;
        commentItemModel.userId = res.avatarMedal;
        commentItemModel.position = res.accountId;
        commentItemModel.contentTag = res.getCommentName();
        commentItemModel.buildContent(this, res.commentDetails);
        commentItemModel.timeText = res.createTime;
        commentItemModel.locationText = res.targetEmpNick;
        commentItemModel.likeCountObservable.set(res.likeNumber);
        commentItemModel.liked.set(false);
        commentItemModel.replyId = res.commentId;
        commentItemModel.replyReplyId = res.commentId;
        commentItemModel.likeCount = postId;
        commentItemModel.setOnItemClickListener(itemClickListener);
        commentItemModel.setOnAvatarClickListener(avatarClickListener);
        commentItemModel.setOnLikeClickListener(likeClickListener);
        commentItemModel.setOnImageClickListener(mediaClickListener);
        commentItemModel.setOnContentLongClickListener(longClickListener);

        replyItem.addReply(commentItemModel);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_all_reply_list;
    }

    @Override
    public String getPageName() {
        return "文章-查看更多回复";
    }

    @Override
    public AllReplyListActVM initViewModel() {
        // The extras are read here because initView uses comment and postId from these fields.
        comment = (CommentListRes) getIntent().getSerializableExtra("res");
        postId = getIntent().getIntExtra("postId", -1);
        return new AllReplyListActVM(this);
    }
}
