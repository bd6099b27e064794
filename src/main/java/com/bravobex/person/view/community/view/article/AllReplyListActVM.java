/*
 * Drives the actions on the all-replies screen: liking, replying with an optional picture, and
 * showing a progress dialog meanwhile. A reply starts in showReplyDialog, whose send listener
 * calls submitReply to build replyReq. Text first goes through a sensitive-word check. An empty
 * check result leads to a picture upload, if there is one, and then to sendReply. The created
 * comment goes back to the activity through bindComment, and like results come back through
 * toggleReplyLike. The reply target fields replyParentId, replyUserId and replyWhom are shared
 * state, set by replyTo, onReplyClick and the activity before the dialog opens.
 */
package com.bravobex.person.view.community.view.article;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.ReplyReq;
import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;

import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.community.dialog.CheckWordDialog;
import app.community.refresh.UploadProgressDialog;
import app.security.BaseDataViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * 文章 - 查看所有评论
 */
public class AllReplyListActVM extends MyBaseViewModel {

    /**
     * Owning screen; the callbacks below call into it to update the list and to show dialogs.
     */
    public AllReplyListActivity activity;
    /**
     * Set from the activity's canReply intent extra; when false, showReplyDialog shows a toast
     * instead of opening the dialog.
     */
    public ObservableBoolean canReply = new ObservableBoolean(true);
    //for reply
    public ReplyReq replyReq;
    /**
     * 回复父评论的ID
     */
    public int replyParentId = -1;
    /**
     * 回复评论人的ID
     */
    public int replyUserId = -1;
    /**
     * 回复对象
     */
    public String replyWhom = "";
    /**
     * Progress dialog shown while a reply is checked, uploaded and sent; showProgress and
     * hideProgress check isAttached, so repeated calls neither show it twice nor dismiss a dialog
     * that isn't attached.
     */
    public UploadProgressDialog inputHelper;
    /**
     * Not created here: the activity assigns it in initView, and showReplyDialog and
     * onActivityResult use it, so both depend on initView having run.
     */
    public ReplyDialogFragment replyDialog;

    public AllReplyListActVM(AllReplyListActivity activity) {
        super(activity);
        this.activity = activity;
        inputHelper = new UploadProgressDialog(activity);
    }

    /**
     * 点赞/取消点赞
     */
    public void likeResource(final int postId, final int resourceId, final int type, int operationType) {
        // The request carries only operationType, type and resourceId; postId is kept only on the
        // callback.
        LikeReq req = new LikeReq();
        req.operationType = operationType;
        req.type = type;
        req.resourceId = resourceId;
        LikeCallback callback = new LikeCallback();
        callback.opType = operationType;
        callback.postId = postId;
        callback.resId = resourceId;
        callback.resType = type;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, callback);
    }

    /**
     * The like display changes only in onEmpty, that is when the server answers without data, and
     * it is toggled for the comment matching resId.
     */
    private class LikeCallback extends BaseObserver<String> {
        public int opType;
        public int postId;
        public int resId;
        public int resType;

        @Override
        public void onSuccess() {
            super.onSuccess();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            //更新点赞数
            activity.toggleReplyLike(resId);
        }
    }

    /**
     * Sends whatever replyReq holds at this point, so when a local picture was chosen,
     * UploadCallback must already have replaced picture with the uploaded URL.
     */
    private void sendReply() {
        //回复post
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.addCommentUrl, replyReq, new CommentPostCallback());
    }

    /**
     * On success the created comment is handed to the activity and appended without reloading; on
     * both success and error the progress dialog is closed.
     */
    private class CommentPostCallback extends BaseObserver<CommentListRes> {

        @Override
        public void onSuccess() {
            super.onSuccess();
            activity.bindComment(data);
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideProgress();
            ToastUtil.show(activity, "评论发布失败！请重试");
            Log.e("333333", String.format("onError: \n%s", e.toString()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the reply dialog, so replyDialog must be assigned by
        // then.
        replyDialog.handleActivityResult(requestCode, resultCode, data);
    }

    private void uploadPicture(String url) {
        ApiManager.getInstance().getRequestHelper().uploadFile(url, new UploadCallback());
    }

    /**
     * Upload result handler: the server returns the uploaded file's URL in the msg field, and
     * onSuccess writes it over the local path in replyReq before sending the reply.
     */
    private class UploadCallback extends BaseDataViewModel<String> {
        private String uploadedUrl;

        @Override
        public void showMessage(String msg) {
            ToastUtil.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void fillDataFromRows(BaseModel<String> baseModel) {
            super.fillDataFromRows(baseModel);
            uploadedUrl = baseModel.msg;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            replyReq.picture = uploadedUrl;
            sendReply();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An upload failure ends the chain here, and the reply is not sent.
            hideProgress();
            ToastUtil.show(activity, "上传媒体文件失败！请重新选择");
        }
    }

    /**
     * Stores the reply target before opening the dialog; submitReply reads these fields later when
     * the user sends.
     */
    public void replyTo(int parentId, int userId, String whom) {
        replyParentId = parentId;
        replyUserId = userId;
        replyWhom = whom;
        showReplyDialog();
    }

    private void showReplyDialog() {
        if (!canReply.get()) {
            toast("当前板块不允许回复");
            return;
        }
        // The send listener is set on every opening, so each send reaches submitReply with the
        // target fields current at that time.
        replyDialog.activity = activity;
        //弹出回复文章的弹窗
        replyDialog.setOnSendClickedListener((content, picPathLocal, isShow) -> submitReply(content, picPathLocal, isShow));
        replyDialog.setWhom(replyWhom);
        replyDialog.setPrivateMsgVisible(false);
        replyDialog.show();
    }

    private void submitReply(String content, String picPathLocal, boolean isShow) {
        replyReq = new ReplyReq();
        replyReq.commentPostId = activity.postId;
        replyReq.commentDetails = content;
        replyReq.picture = picPathLocal;
        // A negative parent id means no parent and is sent as "0"; for example, -1 gives "0" and
        // 12 gives "12".
        replyReq.parentId = replyParentId >= 0 ? replyParentId + "" : "0";
        replyReq.commentAccountId = replyUserId;
        //发布帖子，处理上传媒体文件
        if (!TextUtils.isEmpty(content)) {
            // Text present: the sensitive-word check runs first, and any picture is uploaded only
            // after the check passes.
            checkContent(content);
        } else if (!TextUtils.isEmpty(picPathLocal)) {
            // No text but a local picture: the check is skipped and the upload starts straight
            // away.
            uploadPicture(picPathLocal);
        }
        // Shown after the request has started; every callback path below ends by closing it
        // through hideProgress, directly or by way of sendReply.
        showProgress();
    }

    private void checkContent(String content) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("details", content);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, hashMap, new ReplyListCallback());
    }

    /**
     * Sensitive-word check result: non-empty data is the list of blocked words and stops the
     * reply, while an empty answer lets it continue.
     */
    private class ReplyListCallback extends BaseObserver<List<String>> {

        @Override
        public void onSuccess() {
            super.onSuccess();
            // 包含敏感词
            hideProgress();
            // Joins the words with commas and then drops the trailing one; for example, words a
            // and b become "a,b".
            StringBuilder stringBuilder = new StringBuilder();
            for (String sensitiveWord : data) {
                stringBuilder.append(sensitiveWord + ",");
            }
            CheckWordDialog checkWordDialog = new CheckWordDialog();
            checkWordDialog.setWords(stringBuilder.substring(0, stringBuilder.length() - 1));
            checkWordDialog.show(activity.getSupportFragmentManager(), "");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideProgress();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // The picture here is still the local path, because only UploadCallback replaces it
            // with the uploaded URL.
            if (!TextUtils.isEmpty(replyReq.picture)) {
                uploadPicture(replyReq.picture);
            } else {
                sendReply();
            }
        }
    }

    public void showProgress() {
        if (inputHelper.isAttached()) {
            return;
        }
        inputHelper.show(activity);
    }

    public void hideProgress() {
        if (inputHelper.isAttached()) {
            inputHelper.dismiss();
        }
    }

    /**
     * Replies to the top comment's author but keeps the replyParentId and replyWhom set most
     * recently, which are initially the top comment's id and nickname from initView.
     */
    public void onReplyClick(View view) {
        replyUserId = activity.comment.accountId;
        showReplyDialog();
    }

}
