/*
 * View model for a post detail screen: it copies a post response into observable fields for data
 * binding, and turns clicks into requests whose inner callback classes update those fields or call
 * back into the owning activity. The post is fetched again on every resume, and that refresh also
 * requests the top comments and the allow-reply flag, while initData loads comments or likes one
 * page at a time for the tab the activity reports. Replies run as a chain: postReply fills the
 * shared replyReq, a word check runs first when there is text, an optional media upload follows,
 * and submitReply sends it. replyDialog must be assigned by the activity before any reply is
 * opened or activity result arrives.
 */
package com.bravobex.person.view.community.view.article;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.ReplyReq;
import com.bravobex.data.request.letter.SendLetterReq;
import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.ShareRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.vm.base.BaseViewModel;

import androidx.annotation.Nullable;

import app.article.dialog.CollectionSuccessDialog;
import app.article.dialog.CommentShareDialog;
import app.article.dialog.PostDetailDialog;
import app.article.dialog.ShareDialog;

import app.binding.FooterQuickAdapter;
import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.community.dialog.CheckWordDialog;
import app.community.refresh.UploadProgressDialog;
import app.media.preview.ImagePreviewer;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.navigation.ShareHelper;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.toast.ToastUtil;
import app.util.ParamSigner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ArticalDetailActVM extends MyBaseViewModel {
    public static final int PAGE_SIZE = 20;
    public ObservableField<String> postTitle = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> authorName = new ObservableField<>("");
    public ObservableField<String> createTime = new ObservableField<>("");
    public ObservableBoolean follow = new ObservableBoolean(false);
    public ObservableBoolean alreadyLike = new ObservableBoolean(false);
    public ObservableBoolean alreadyCollection = new ObservableBoolean(false);
    public ObservableField<String> likeCount = new ObservableField<>("0");
    public ObservableField<String> collectionCount = new ObservableField<>("0");
    public ObservableField<String> shareCount = new ObservableField<>("0");
    public ObservableField<String> commentCount = new ObservableField<>("");
    public ObservableField<String> avatarMedal = new ObservableField<>("");
    /**
     * Kept unless the post carries a non-empty signature, since both bind methods only overwrite
     * it in that case.
     */
    public ObservableField<String> signature = new ObservableField<>("这家伙很懒，什么也没写");
    public ObservableField<String> authTypeText = new ObservableField<>("");
    public ObservableBoolean commentsLoaded = new ObservableBoolean(false);//标识评论区是否加载完毕
    /**
     * Set from the check-add-comment response; showReplyDialog refuses to open while it is false.
     */
    public ObservableBoolean allowReply = new ObservableBoolean(true);
    public ReplyDialogFragment replyDialog;
    public ObservableBoolean canJumpProfile=new ObservableBoolean(true);
    public ObservableBoolean isOwner=new ObservableBoolean(false);
    public FooterQuickAdapter imageAdapter = new FooterQuickAdapter<>(R.layout.item_simple_img);
    public List<SimpleLineItem> imageItems = new ArrayList<>();
    public ObservableField<String> placeholderText = new ObservableField<>("");
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableBoolean isVisible = new ObservableBoolean(true);
    public ObservableBoolean hasVideo = new ObservableBoolean(false);
    public ObservableField<String> videoUrl = new ObservableField<>("");
    /**
     * Holds the post's virtual type id, or -1 whenever the post's authType is positive.
     */
    public ObservableInt virtualType=new ObservableInt(0);
    public GetPostRes postDetail;
    private ArticalDetailActivity activity;
    private CollectionSuccessDialog favoriteDialog;
    /**
     * Rebuilt by bindImages and handed whole to the image previewer.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    private ItemClickedListener imageClickListener = (view, position, bean) -> {
        openImagePreview(view, position, bean);
    };
    public List<CommentListRes> comments;
    /**
     * Number of the last comment or like page requested; 0 means none yet, and loadCommentPage
     * increments it before sending, so the first request is page 1.
     */
    private int pageNum = 0;
    private int authorAccountId = -1;
    /**
     * -1 means a reply to the post itself, otherwise the id of the comment being answered.
     * Together with postId it forms the draft key, so a top-level reply on post 42 uses "42_-1".
     */
    public int replyParentId = -1;
    public int replyUserId = -1;
    private String replyWhom = "";
    /**
     * One request object reused for every reply; postReply overwrites its fields and
     * UploadMediaCallback replaces picture with the uploaded path before submitReply sends it.
     */
    public ReplyReq replyReq = new ReplyReq();
    private View.OnClickListener deleteListener = view -> {
        onDeleteMenuClick(view);
    };
    public UploadProgressDialog loadingDialog;

    public ArticalDetailActVM(ArticalDetailActivity context, GetPostRes result) {
        super(context);
        loadingDialog = new UploadProgressDialog(context);
        activity = context;
        postDetail = result;
        bindPostData(result);
        favoriteDialog = new CollectionSuccessDialog(context);
    }


    /**
     * 提交回复内容
     */
    private void submitReply() {
        // Last step of the reply chain; CommentReplyCallback then either reloads from page 1 or
        // inserts the new reply.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.addCommentUrl, replyReq, new CommentReplyCallback());
    }


    /**
     * 使用头帖数据对页面进行填充
     */
    private void bindPostData(GetPostRes result) {
        // Unlike refreshPostDetail, this only fills fields: it checks for a null session before
        // computing isOwner, loads nothing and touches no activity views.
        authorAccountId = result.accountId;
        postTitle.set(result.postTitle);
        avatar.set(result.avatar);
        follow.set(result.follow);
        alreadyLike.set(result.alreadyLike);
        likeCount.set("" + result.likeNumber);
        alreadyCollection.set(result.alreadyCollection);
        authorName.set(result.getName());
        createTime.set(result.createTime);
        avatarMedal.set(result.avatarMedal);
        if (!TextUtils.isEmpty(result.personalizedSignature)) {
            signature.set(result.personalizedSignature);
        }
        authTypeText.set(PositionLookup.getPositionName(result.authType));
        shareCount.set("" + result.shareNum);
        if (UserSession.getUserInfo() != null) {
            isOwner.set(authorAccountId==UserSession.getUserInfo().accountId);
        }
        virtualType.set(result.virtualTypeId);
        if(result.authType>0){
            virtualType.set(-1);
        }
    }

    /**
     * Runs with each post detail response after onResume. Besides what bindPostData sets, it fills
     * the collection count, the reply target name, the profile jump flag and the header views,
     * then requests the top comments and the allow-reply status.
     */
    private void refreshPostDetail(GetPostRes result) {
        postDetail = result;
        authorAccountId = result.accountId;
        isOwner.set(authorAccountId== UserSession.getUserInfo().accountId);
        postTitle.set(result.postTitle);
        avatar.set(result.avatar);
        follow.set(result.follow);
        likeCount.set("" + result.likeNumber);
        alreadyLike.set(result.alreadyLike);
        alreadyCollection.set(result.alreadyCollection);
        authorName.set(result.getName());
        createTime.set(result.createTime);
        avatarMedal.set(result.avatarMedal);
        if (!TextUtils.isEmpty(result.personalizedSignature)) {
            signature.set(result.personalizedSignature);
        }
        authTypeText.set(PositionLookup.getPositionName(result.authType));
        shareCount.set("" + result.shareNum);
        // Replaces the plain likeCount set above with the thousands format.
        setCountText(likeCount, result.likeNumber);
        setCountText(collectionCount, result.collectionNumber);
        replyWhom = result.getName();
        activity.bindPostHeader(result);
        canJumpProfile.set(result.canJumpIntoPorfile());
        virtualType.set(result.virtualTypeId);
        if(result.authType>0){
            virtualType.set(-1);
        }
        // Only the author gets the more button on the title bar; its click opens PostDetailDialog
        // with the delete action.
        if(result.accountId==UserSession.getUserInfo().accountId){
            setRightText(" ");
            rightTextBackground.set(R.mipmap.background_artical_detail_more);
            rightTextVisible.set(View.VISIBLE);
        }
        loadTopComments();
        loadPostStatus();
        activity.onPostRefreshed();
    }

    private void deleteReply(int id, View v) {
        // On completion ResetCommentPageCallback reloads the comment list from page 1.
        ApiManager.getInstance().getRequestHelper().deleteComment(id, new ResetCommentPageCallback());
    }

    private void deletePost(View v) {
        ApiManager.getInstance().getRequestHelper().deletePost(postDetail.postId, new DeletePostCallback());
    }

    private void showDeletePostDialog() {
        // The delete action is bound to the button passed to setCancel, while the one passed to
        // setCommit has no listener.
        new AlertDialogFragment.Builder()
                .setTitle( "提示")
                .setMessage("确定要删除文章吗？删除后将不可恢复")
                .setCommit("再想想",null)
                .setCancel("确定",v->deletePost(v))
                .show(activity.getSupportFragmentManager(),"111");
    }


    private void setCountText(ObservableField<String> countStr, int count) {
        // The division is done in floating point, so 1500 becomes "1.5". Exactly 1000 is not above
        // the threshold and stays "1000".
        if (count > 1000) {
            countStr.set("" + ((float) count / 1000));
        } else {
            countStr.set("" + count);
        }
    }

    private void onDeleteMenuClick(View v) {
        // Shows the confirmation 100 ms after the menu click, posted on the clicked view.
        v.postDelayed(() -> showDeletePostDialog(), 100);
    }

    private void sendLetter(View view, int position, Object o) {
        // Shares the post as a private message of type 4: the whole post is serialized to JSON as
        // the message text and postId is the attachment id. The position from the share dialog is
        // used as the recipient id, as the local index and as the callback tag.
        SendLetterReq req = new SendLetterReq();
        req.indexLocal=position;
        req.msgTo=position;
        req.msgType = 4;
        req.annexId = postDetail.postId;
        req.text = gson.toJson(postDetail);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageAddPath, req, new SendLetterCallback().setTag(position));
    }

    /**
     * onComplete2 falls through to onEmpty, so either ending shows the success toast and pushes a
     * copy of the message.
     */
    public class SendLetterCallback extends MyBaseViewModel.BaseObserver {
        @Override
        public void onComplete2() {
            super.onComplete2();
            onEmpty();
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            ToastUtil.show(activity, "消息发送失败！请重试");
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            ToastUtil.show(activity, "消息发送成功！");
            LetterPushTool.LetterMqMessage message = new LetterPushTool.LetterMqMessage();
            message.fromId=UserSession.getUserInfo().accountId;
            message.fromName=UserSession.getUserInfo().employeeNick;
            message.fromAuthType=UserSession.getUserInfo().authType;
            message.fromVirtualTypeId=UserSession.getUserInfo().virtualTypeId;
            message.fromAvatar=UserSession.getUserInfo().avatar;
            // The tag set in sendLetter, that is the recipient passed there as position.
            message.toId=(Integer) tag;
            message.msgType=4;
            message.msgTime=System.currentTimeMillis();
            // The send time is formatted with the shared date-time format from BaseViewModel.
            message.createTime =getDateFormat().format(message.msgTime);
            LetterPushTool.getInstance().sendMessage(message);
        }
    }


    private void onDismissSaveDraft(String text, String imgPath, boolean isPrivate) {
        // isPrivate is not kept; only the text and image path go into the draft.
        saveDraft(text, imgPath);
    }

    private void postReply(String text, String path, boolean isPrivate) {
        replyReq.commentAccountId = replyUserId;
        replyReq.commentPostId = postDetail.postId;
        replyReq.commentDetails = text;
        replyReq.picture = path;
        // Any negative parent, meaning a top-level reply, is sent as "0"; replying to comment 17
        // sends "17".
        replyReq.parentId = replyParentId >= 0 ? (replyParentId + "") : "0";
        replyReq.isPrivate = isPrivate ? 1 : 0;
        String key = postDetail.postId + "_" + replyParentId;
        // Clears the saved draft for this reply target before the request chain starts.
        AppPreferences.getInstance().put("reply", key + "_txt", null);
        AppPreferences.getInstance().put("reply", key + "_img", null);
        // Text goes through the word check first, whose clean result then uploads the picture if
        // any and submits; a picture-only reply skips the check. With neither text nor path no
        // request starts.
        if (!TextUtils.isEmpty(text)) {
            checkContent(text);
        } else if (!TextUtils.isEmpty(path)) {
            uploadMedia(path);
        }
        // The callbacks of the chain hide this dialog when it ends or fails.
        showLoadingDialog();
    }

    /**
     * Sends the share request for the post; ShareCallback then opens the share sheet.
     * onReloadComments reaches this method.
     */
    private void reloadComments() {
        CommentListReq req = new CommentListReq();
        req.postId = postDetail.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.sharePath, req, new ShareCallback());
    }


    /**
     * Both completion paths open the share options; only onComplete2 uses the response data to
     * refresh shareCount.
     */
    public class ShareCallback extends MyBaseViewModel.BaseObserver<ShareRes> {
        private void onDDClick(View view) {
            shareToThirdParty();
        }

        private void onLetterClick(View view) {
            // The letter option opens the private-message share dialog, which leads to sendLetter.
            showShareDialog();
        }

        private void showShareOptions() {
            TrackingTools.trackPostShareClick(TrackingTools.PageEventAction.ShortClick, postDetail.postId);//埋点
            ShareDialog dialog = new ShareDialog(activity);
            dialog.setOnDDClickListener(view -> onDDClick(view));
            dialog.setOnLetterClickListener(view -> onLetterClick(view));
            dialog.show(activity);
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            showShareOptions();
            shareCount.set(data.shareNum+"");
        }


        @Override
        public void onEmpty() {
            super.onEmpty();
            showShareOptions();
        }
    }

    private void shareToThirdParty() {
        try {
            // Description cascade: a type 1 post gets the repost phrase, an empty body gets a
            // fixed prompt, then the synopsis if present, else the body cut to 50 characters plus
            // "...", so an 80-character body yields its first 50 characters and the ellipsis.
            String desc = postDetail.postType == 1 ?
                    "来看看我转发的帖子 “" + postDetail.postTitle + "” 吧！" :
                    TextUtils.isEmpty(postDetail.postDetails) ? "点击进入示例社区APP查看分享内容" :
                    !TextUtils.isEmpty(postDetail.postSynopsis) ? postDetail.postSynopsis :
                    postDetail.postDetails.length() > 50 ? postDetail.postDetails.substring(0, 50) + "..." : postDetail.postDetails;//分享内容概要
            // The post id and page 1 are packed into JSON and passed through ParamSigner.encrypt;
            // the result rides as the fromHtml query parameter of the H5 link.
            JSONObject sign = new JSONObject();//创建签名
            sign.put("data", postDetail.postId);
            sign.put("page", 1);
            String encryptSign = ParamSigner.getInstance().encrypt(sign.toString());
            String url = UrlConfig.shareH5PageUrl + "/post/" + postDetail.postId + "?fromHtml=" + encryptSign;
            ShareHelper.shareWebLink(activity, "来看看我转发的帖子 “" + postDetail.postTitle + "” 吧！", desc, url);
        } catch (Exception ex) {
            ToastUtil.makeText(activity, "分享失败！请重试", 0).show();
        }
    }

    /**
     * onEmpty applies the change: it flips the local flag, moves collectionNumber by one and
     * reformats collectionCount; the success dialog shows only when collecting.
     */
    public class CollectPostCallback extends MyBaseViewModel.BaseObserver<String> {
        @Override
        public void onEmpty() {
            super.onEmpty();
            alreadyCollection.set(!alreadyCollection.get());
            if (alreadyCollection.get()) {
                postDetail.collectionNumber++;
                favoriteDialog.show(activity, "");
            } else {
                postDetail.collectionNumber--;
                favoriteDialog.dismiss();
            }
            setCountText(collectionCount, postDetail.collectionNumber);
        }
    }

    private void showShareDialog() {
        CommentShareDialog dialog = new CommentShareDialog(activity);
        dialog.setOnSendClickedListener((view, position, bean) -> {
            sendLetter(view, position, bean);
        });
        dialog.show(activity);
    }

    /**
     * Needs replyDialog assigned. Each call rewires the dialog's listeners and restores any draft
     * saved under the current postId_replyParentId key.
     */
    private void showReplyDialog() {
        if (!allowReply.get()) {
            toast("当前板块不允许回复");
            return;
        }
        String key = postDetail.postId + "_" + replyParentId;
        replyDialog.activity=activity;
        replyDialog.setOnSendClickedListener((text, path, isPrivate) -> {
            postReply(text, path, isPrivate);
        });
        replyDialog.setOnDismissWithSaveDraftListener((text, path, isPrivate) -> {
            onDismissSaveDraft(text, path, isPrivate);
        });
        replyDialog.setText(AppPreferences.getInstance().get("reply", key + "_txt", "").toString());
        replyDialog.setImgUrl(AppPreferences.getInstance().get("reply", key + "_img", "").toString());
        replyDialog.setWhom(replyWhom);
        // The private option is offered only when replyParentId is 0 or below, i.e. for replies to
        // the post itself.
        replyDialog.setPrivateMsgVisible(replyParentId <= 0);
        // Copies the private flag of the answered comment, searched only in the most recently
        // loaded page held in comments.
        if (comments != null && comments.size() > 0) {
            for (CommentListRes comment : comments) {
                if (comment.commentId == replyParentId) {
                    replyDialog.setPrivate(comment.isPrivate);
                }
            }
        }
        replyDialog.show();
    }

    public void onFollowClick(View v) {
        ConcernReq req = new ConcernReq();
        // Sends 2 when already following and 1 otherwise; the flag itself is flipped in
        // FollowCallback.
        req.operationType = (follow.get() ? 2 : 1);
        req.followAccountId = postDetail.accountId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, new FollowCallback());
    }

    public void onCollectClick(View v) {
        LikeReq req = new LikeReq();
        // Sends 2 when already collected and 1 otherwise; CollectPostCallback flips the flag.
        req.operationType = (alreadyCollection.get() ? 2 : 1);
        req.postId = postDetail.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl, req, new CollectPostCallback());
    }

    public void onLikePost(View v) {
        LikeReq req = new LikeReq();
        req.resourceId = postDetail.postId;
        req.type = 0;
        req.operationType = (alreadyLike.get() ? 2 : 1);
        LikeCallback callback = new LikeCallback();
        // resourceId 0 tells LikeCallback this is the post's own like rather than a comment's.
        callback.resourceId = 0;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, callback);
    }


    //点赞评论/回复
    public void onLikeComment(int postId, int resourceId, int type, int operationType) {
        LikeReq req = new LikeReq();
        req.operationType = operationType;
        req.type = type;
        req.resourceId = resourceId;
        LikeCallback callback = new LikeCallback();
        callback.operationType = operationType;
        callback.postId = postId;
        // A non-zero resourceId routes the result to activity.updateCommentLike instead of the
        // post counters.
        callback.resourceId = resourceId;
        callback.resourceType = type;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, callback);
    }

    public void onAvatarClick(View v) {
        // Opens the author's profile with the account id from the latest bind.
        startActivity(
                new Intent(activity, NewProfileActivity.class)
                        .putExtra("id", authorAccountId));
    }


    /**
     * 点击回复时触发
     *
     * @param commentId 当前被评论的评论ID
     * @param userId    被评论的人的userID
     * @param whom      被评论的人
     */
    public void onReplyComment(int commentId, int userId, String whom) {
        this.replyParentId = commentId;
        this.replyUserId = userId;
        this.replyWhom = whom;
        showReplyDialog();
    }

    public void onReloadComments(View v) {
        reloadComments();
    }

    public void onReplyPost(View v) {
        // Resets the target to the post itself: parent -1, the author as recipient and no name
        // shown.
        replyParentId = -1;
        replyUserId = postDetail.accountId;
        replyWhom = null;
        showReplyDialog();
    }

    /**
     * 填充图片
     */
    public void bindImages(ArrayList<GetPostRes.PhotoUrls> photoUrls) {
        // Null or empty input leaves the previous images and adapter untouched.
        if (photoUrls == null || photoUrls.size() == 0) {
            return;
        }
        imageUrls = new ArrayList<>();
        imageItems = new ArrayList<>();
        // Only the first entry decides video mode: photoType 2 there makes its URL the video
        // source; every entry, that one included, is still added to the image lists.
        hasVideo.set(photoUrls.get(0).photoType == 2);
        videoUrl.set(hasVideo.get() ? photoUrls.get(0).photoUrl : "");
        // Tags start at -1, so three images get tags -1, 0 and 1.
        int i = -1;
        for (Object url : photoUrls) {
            SimpleLineItem item = new SimpleLineItem();
            item.title = ((GetPostRes.PhotoUrls) url).photoUrl;
            item.tag = i;
            item.setOnItemClickedListener(imageClickListener);
            imageItems.add(item);
            imageUrls.add(((GetPostRes.PhotoUrls) url).photoUrl);
            i++;
        }
        // notifyChange refreshes the bound fields, and the adapter gets the new list object since
        // imageItems was replaced.
        notifyChange();
        imageAdapter.setList(imageItems);
        imageAdapter.notifyDataSetChanged();
    }

    public void reloadFirstPage() {//重置页数后重新加载
        pageNum = 0;
        loadCommentPage();
    }

    public void showLoadingDialog() {
        // Keeps a second show from stacking when postReply runs while the dialog is already up.
        if (loadingDialog.isShown()) return;
        loadingDialog.show(activity);
    }

    /**
     * Either ending flips the follow flag and records the tracking event, so the flag follows the
     * request sent in onFollowClick.
     */
    public class FollowCallback extends MyBaseViewModel.BaseObserver<String> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            follow.set(!follow.get());
            TrackingTools.trackPostFollowAuthorClick(TrackingTools.PageEventAction.ShortClick, postDetail.postId
            );//埋点
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            follow.set(!follow.get());
            TrackingTools.trackPostFollowAuthorClick(TrackingTools.PageEventAction.ShortClick, postDetail.postId);//埋点
        }
    }

    /**
     * Shared by post and comment likes; the caller fills the public fields before the request, and
     * onEmpty acts on them.
     */
    public class LikeCallback extends MyBaseViewModel.BaseObserver<String> {

        public int operationType;
        public int postId;
        public int resourceId;
        public int resourceType;

        @Override
        public void onComplete2() {
            super.onComplete2();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            TrackingTools.trackPostThumbsUpClick(TrackingTools.PageEventAction.ShortClick, postDetail.postId);//埋点
            if (resourceId != 0) {
                activity.updateCommentLike(resourceType, postId, resourceId);//评论/回复的点赞
            } else {//方便两个事件公用同一个callback
                // For the post: flip the flag, move likeNumber by one, play the animation only
                // when liking, then reformat likeCount.
                alreadyLike.set(!alreadyLike.get());
                if (alreadyLike.get()) {
                    postDetail.likeNumber++;
                    activity.playLikeAnimation();
                } else {
                    postDetail.likeNumber--;

                }
                setCountText(likeCount, postDetail.likeNumber);
                activity.onPostRefreshed();
            }
        }
    }


    /**
     * fillDataFromRows takes the uploaded path from the response msg, and onComplete2 stores it in
     * replyReq and submits the reply.
     */
    public class UploadMediaCallback extends BaseDataViewModel<String> {

        public String picturePath;

        @Override
        public void onComplete2() {
            super.onComplete2();
            replyReq.picture = picturePath;
            submitReply();
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            ToastUtil.show(activity, "上传媒体文件失败！请重新选择");
            hideLoadingDialog();
        }

        @Override
        public void showMessage(String msg) {
            ToastUtil.makeText(activity, msg, 0).show();
        }

        @Override
        public void fillDataFromRows(BaseModel<String> data) {
            super.fillDataFromRows(data);
            picturePath = data.msg;
        }
    }


    private void uploadMedia(String picturePathOrUrl) {//文件上传
        // Called from postReply for picture-only replies and from ReplyCheckCallback after a clean
        // word check.
        ApiManager.getInstance().getRequestHelper().uploadFile(picturePathOrUrl, new UploadMediaCallback());
    }

    public void hideLoadingDialog() {
        if (loadingDialog.isShown()) {
            loadingDialog.dismiss();
        }
    }

    public static SimpleDateFormat getDateFormat() {
        return BaseViewModel.simpleDateTimeFormat;
    }


    /**
     * @param position 打开第几张图片
     */
    private void openImagePreview(View v, int position, Object o) {
        // Creates the image folder under external storage if absent, then gives the previewer that
        // folder, every URL and position + 1.
        File mypath = new File(Environment.getExternalStorageDirectory() + "/aSample/img");
        if (!mypath.exists()) {
            mypath.mkdirs();
        }
        ImagePreviewer.show(activity,
                Environment.getExternalStorageDirectory() + "/aSample/img", imageUrls, position + 1);
    }


    private void loadTopComments() {
        CommentListReq req = new CommentListReq();
        req.postId = postDetail.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.browseUrl, req, new DefaultErrorCallback());
    }

    private void loadPostStatus() {
        HashMap<?, ?> req = null;
        // No request body; the post id is appended to the path.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkAddCommentPath + postDetail.postId, req, new AllowReplyCallback());
    }

    public class AllowReplyCallback extends BaseDataViewModel<Boolean> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            allowReply.set(data);
        }

        @Override
        public void parseResponse(String data) {
            hasLoaded = true;
            // Any raw body other than exactly "false" counts as allowed, so "true" or an empty
            // body both enable replies.
            this.data = !"false".equals(data);
        }
    }

    public class DefaultErrorCallback extends MyBaseViewModel.BaseObserver<String> {

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
        }
    }

    public void loadCommentPage() {
        // Incremented before sending; the callbacks read pageNum to tell the first page (1) from
        // later ones.
        pageNum++;
        CommentListReq req = new CommentListReq();
        req.postId = postDetail.postId;
        req.pageNum = pageNum;
        req.pageSize = PAGE_SIZE;
        // Tab 0 loads comments; any other tab loads the users who liked the post.
        if(activity.getSelectedTab()==0){
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.commentListUrl, req, new CommentListCallback());
        }else{
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.postLikeListPath, req, new ConcernListCallback());
        }

    }
    public class ConcernListCallback extends MyBaseViewModel.BaseObserver<List<ConcernListRes>> {

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            activity.finishRefresh();
            // Only a first-page error clears the like list; a later-page error just stops the
            // refresh.
            if (pageNum == 1) {
                activity.showLikeList(null, pageNum);
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.showLikeList(null, pageNum);
        }

        @Override
        public void onSuccess(List<ConcernListRes> result) {
            // likeCount is set from state, replacing the thousands-format value.
            likeCount.set(""+state);
            if (result == null) {
                onEmpty();
                return;
            }
            activity.showLikeList(result, pageNum);
        }
    }

    public class CommentListCallback extends MyBaseViewModel.BaseObserver<List<CommentListRes>> {

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            activity.finishRefresh();
            if (pageNum == 1) {
                activity.showCommentLoadError();
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // commentCount shows state as a plain number.
            commentCount.set(""+state);
            activity.showCommentList(null, pageNum);
        }

        @Override
        public void onSuccess(List<CommentListRes> result) {
            // comments keeps only the latest page, which showReplyDialog searches for the private
            // flag.
            comments=result;
            commentCount.set(""+state);
            if (result == null) {
                onEmpty();
                return;
            }
            commentsLoaded.set(true);
            activity.showCommentList(result, pageNum);
            activity.finishRefresh();
            activity.onCommentListShown();
            // state is compared as the total: page 3 of 20 covers 60 entries, so a state of 55
            // marks no more data.
            if (pageNum * PAGE_SIZE >= state) {
                activity.setNoMoreData();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Starts again from page 1; the post header is loaded separately through onResume.
        pageNum = 0;
        loadCommentPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // replyDialog must be assigned, since every result is forwarded to it.
        replyDialog.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the post again on every resume; PostDetailCallback then refreshes all fields and
        // the dependent requests.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.postDetailsUrl + postDetail.postId, null, new PostDetailCallback());
    }
    public class PostDetailCallback extends MyBaseViewModel.BaseObserver<GetPostRes>{

        @Override
        public void onSuccess(GetPostRes result) {
            super.onSuccess(result);
            postDetail=result;
            refreshPostDetail(result);
        }
    }
    /**
     * Used after deleting a comment: reloads from page 1.
     */
    public class ResetCommentPageCallback extends MyBaseViewModel.BaseObserver {
        @Override
        public void onComplete2() {
            super.onComplete2();
            pageNum = 0;
            loadCommentPage();
        }
    }
    private void checkContent(String text) {
        // Sends the text for a word check; ReplyCheckCallback treats returned data as flagged
        // words and an empty result as clean.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("details", text);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, hashMap, new ReplyCheckCallback());
    }
    public class ReplyCheckCallback extends MyBaseViewModel.BaseObserver<List<String>> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            hideLoadingDialog();
            // Joins the flagged words with commas and drops the trailing one, so a and b become
            // "a,b"; the reply is not sent.
            StringBuilder stringBuilder = new StringBuilder();
            for (String line : data) {
                stringBuilder.append(line + ",");
            }
            CheckWordDialog dialog = new CheckWordDialog();
            dialog.setWords(stringBuilder.substring(0, stringBuilder.length() - 1));
            dialog.show(activity.getSupportFragmentManager(), "");
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            hideLoadingDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // The clean case continues the chain: upload a picture first when present, otherwise
            // submit directly.
            if (!TextUtils.isEmpty(replyReq.picture)) {
                uploadMedia(replyReq.picture);
            } else {
                submitReply();
            }
        }
    }
    private void saveDraft(String body, String imgPath) {
        // Same key that showReplyDialog reads to restore the draft.
        String key = postDetail.postId + "_" + replyParentId;
        AppPreferences.getInstance().put("reply", key + "_txt", body);
        AppPreferences.getInstance().put("reply", key + "_img", imgPath);
    }
    public class CommentReplyCallback extends MyBaseViewModel.BaseObserver<CommentListRes> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            hideLoadingDialog();
            // A new top-level comment reloads the list from page 1; a nested reply is inserted
            // locally from the returned data.
            if (replyParentId == -1) {
                pageNum = 0;
                loadCommentPage();
            } else {
                activity.insertReply(data, replyParentId);
            }
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            hideLoadingDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            hideLoadingDialog();
            // Without returned data, only a nested reply reloads the list.
            if (replyParentId >= 0) {
                pageNum = 0;
                loadCommentPage();
            }
        }
    }

    @Override
    public void rightTextOnClick(View view) {
        super.rightTextOnClick(view);
        // Opens the post menu; its delete item goes through deleteListener to the delayed
        // confirmation.
        PostDetailDialog dialog=new PostDetailDialog(activity);
        dialog.setOnDeleteListener(deleteListener);
        dialog.show(activity);
    }

    /**
     * Both endings close the screen after deletion, since onEmpty routes into onComplete2.
     */
    public class DeletePostCallback extends MyBaseViewModel.BaseObserver{
        @Override
        public void onComplete2() {
            super.onComplete2();
            activity.finish();
        }
        @Override
        public void onEmpty() {
            super.onEmpty();
            onComplete2();
        }
    }

    public void confirmDeleteReply(int commentId) {
        // Commit deletes the comment; cancel only logs.
        new AlertDialogFragment.Builder()
                .setMessage("确认删除个人评论？")
                .setCommit("确认",v->deleteReply(commentId,v))
                .setCancel("我再想想", v->{Log.e("======",String.format("deleteReply: %s","再想想 clicked"));})
                .show(activity.getSupportFragmentManager(), "");

    }
}
