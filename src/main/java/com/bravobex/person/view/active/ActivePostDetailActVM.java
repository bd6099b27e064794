/*
 * Drives the detail screen of an activity post. bindPost copies a fetched post into observable
 * fields that the layout reads, registers a countdown that decides on each tick whether enrollment
 * is open, full, not started or ended, and loads the first comment page. Click handlers send
 * enroll, follow, like, collect, share and reply requests, and each inner observer updates the
 * fields or the activity when its response arrives. A reply passes through a chain of steps: a
 * sensitive-word check, an optional image upload, then the comment post, with drafts kept per post
 * and parent comment. The handlers read the bound post, so bindPost must run before them.
 */
package com.bravobex.person.view.active;

import android.content.Intent;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.ShareRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.person.view.main.message.letter.LetterActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.util.ParamSigner;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.vote.VoteCountdownManager;
import app.security.BaseDataViewModel;
import app.common.AppPreferences;
import app.session.UserSession;
import app.navigation.ShareHelper;
import app.address.ActiveRegistSuccessDialog;
import app.address.ActiveTakePartDialog;
import app.common.dialog.AlertDialogFragment;
import app.community.dialog.CheckWordDialog;
import app.community.emoji.EmojiHelper;
import app.article.dialog.CommentShareDialog;
import app.article.dialog.ShareDialog;
import app.community.refresh.UploadProgressDialog;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ActivePostDetailActVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener {
    public ObservableField<String> firstPhoto = new ObservableField<>("");
    public ObservableField<String> activityCount = new ObservableField<>("0/0");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> employeeNick = new ObservableField<>("");
    public ObservableField<String> commentCount = new ObservableField<>("");
    public ObservableBoolean enrolled = new ObservableBoolean(false);
    public ObservableInt virtualTypeId = new ObservableInt(0);
    public ObservableField<String> placeholder = new ObservableField<>("");
    public ObservableField<String> signature = new ObservableField<>("这家伙很懒，什么也没写");
    public ObservableField<String> authLabel = new ObservableField<>("");
    public ObservableBoolean followed = new ObservableBoolean(false);
    public ObservableBoolean notOwnPost = new ObservableBoolean(true);
    public ObservableBoolean liked = new ObservableBoolean(false);
    public ObservableBoolean collected = new ObservableBoolean(false);
    public ObservableField<String> startTime = new ObservableField<>("");
    public ObservableField<String> location = new ObservableField<>("");
    public ObservableField<String> contact = new ObservableField<>("");
    /**
     * Holds only the most recently loaded page; CommentListObserver replaces it on every
     * successful response.
     */
    public List<CommentListRes> comments;
    public ObservableBoolean hasMoreComments = new ObservableBoolean(true);
    public ObservableBoolean loadingComments = new ObservableBoolean(true);
    public ObservableBoolean emptyComments = new ObservableBoolean(false);
    public ObservableInt commentTotal = new ObservableInt(0);
    public ReplyDialogFragment replyDialog;
    public ObservableBoolean enrollable = new ObservableBoolean(false);
    public ObservableBoolean full = new ObservableBoolean(false);
    public ObservableBoolean notStarted = new ObservableBoolean(false);
    public ObservableBoolean ended = new ObservableBoolean(false);
    public ObservableField<String> countdownText = new ObservableField<>("");
    /**
     * Written only by the countdown tick and read by onEnrollToggle.
     */
    public boolean enrollOpen = false;
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableBoolean isShared = new ObservableBoolean(true);
    public FooterQuickAdapter imageAdapter = new FooterQuickAdapter(R.layout.item_simple_img);
    public List<SimpleLineItem> lineItems = new ArrayList<>();
    public ObservableField<SpannableStringBuilder> contentText = new ObservableField<>(new SpannableStringBuilder());
    public ActiveRegistSuccessDialog registSuccessDialog;
    /**
     * Parsed activity start time, set in bindPost and compared against the clock once the
     * enrollment deadline has passed.
     */
    private long startTimeMillis;
    /**
     * The tick keeps the enrollment flags in step with the clock. endTime is the parsed enrollment
     * deadline, and both times are set in bindPost.
     */
    public VoteCountdownItem countdown = new VoteCountdownItem() {
        @Override
        public void calculateTimeLeft(long currentTime) {
            super.calculateTimeLeft(currentTime);
            // Cleared on every tick and set again only in the open, not-full branch, so
            // onEnrollToggle always sees the state from the latest tick.
            enrollOpen = false;
            if (currentTime < endTime) {
                ended.set(false);
                notStarted.set(false);
                // The activity counts as full only when a positive limit is set and reached
                // exactly; a limit of 0 means no cap, so enrollment stays open.
                if (post.activityNumberLimit > 0 && post.activityNumber == post.activityNumberLimit) {
                    enrollable.set(false);
                    full.set(true);
                } else {//已开始，未结束，未满员，可报名
                    enrollOpen = true;
                    full.set(false);
                    enrollable.set(true);
                }
                // Example: 90061000 ms left gives 90061 s, which splits into 1 day, 1 hour, 1
                // minute and 1 second.
                long countdown = (endTime - currentTime) / 1000; //倒计时秒数
                String secStr = VoteCountdownItem.decimalFormat.format(countdown % 60);
                String minStr = VoteCountdownItem.decimalFormat.format(countdown / 60 % 60);
                String hourStr = VoteCountdownItem.decimalFormat.format(countdown / 60 / 60 % 24);
                String dayStr = "";
                // The day part appears only once a full day remains; below that dayStr stays empty
                // and only the hour, minute and second parts follow the prefix.
                if (countdown >= 60 * 60 * 24)
                    dayStr = countdown / 60 / 60 / 24 + "天";
                countdownText.set(String.format("剩余%s %s:%s:%s", dayStr, hourStr, minStr, secStr));
            } else {
                // Past the deadline the post is ended if the activity start has also passed,
                // otherwise not started. When parsing failed, both times are 0, so this always
                // lands in the ended state.
                if (currentTime > startTimeMillis) {
                    ended.set(true);
                    full.set(false);
                    enrollable.set(false);
                    notStarted.set(false);
                } else {
                    notStarted.set(true);
                    ended.set(false);
                    full.set(false);
                    enrollable.set(false);
                }
            }
        }
    };
    /**
     * -1 means the reply targets the post itself rather than a comment; replyUserId is the account
     * being replied to.
     */
    public int replyParentId = -1, replyUserId = -1;
    /**
     * Shown in the reply dialog as the addressee; onReplyPost sets it to null for a reply to the
     * post.
     */
    private String replyWhom = "";
    /**
     * Reused across sends: sendReply fills it, and the check, upload and add-comment steps read it
     * in turn.
     */
    public ReplyReq reply = new ReplyReq();
    public ActivePostDetailActivity activity;
    /**
     * The success dialog's calendar button opens the calendar setup screen with the current post,
     * so a post must be bound before an enrollment can succeed.
     */
    public ActivePostDetailActVM(ActivePostDetailActivity activity) {
        super(activity);
        this.activity = activity;
        registSuccessDialog = new ActiveRegistSuccessDialog(activity);
        registSuccessDialog.setOnSetCalendarClickedListener(view -> {
            openSetCalendar(activity, view);
        });
        uploadDialog = new UploadProgressDialog(activity);
    }

    private void openSetCalendar(ActivePostDetailActivity activity, View view) {
        //进入报名成功页面：成功和设置日历跳转
        startActivity(new Intent(activity, ActiveRegistSetCalendarActivity.class).putExtra("res", post));
    }

    private void previewImage(View v, int p, Object o) {
        // Creates the image folder under external storage if it is missing, then opens the
        // previewer over all post image URLs starting at p + 1.
        File file = new File(Environment.getExternalStorageDirectory() + "/aQingchuan/img");
        if (!file.exists()) {
            file.mkdirs();
        }
        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aQingchuan/img", imageUrls, p + 1);
    }

    /**
     * Assigned only in bindPost and null until then.
     */
    private GetPostRes post;
    /**
     * Shared by every image item that bindImages creates.
     */
    private ItemClickedListener photoClickListener = (v, p, o) -> {
        previewImage(v, p, o);
    };
    /**
     * Rebuilt by bindImages in the same order as lineItems.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Enrolled users get a confirmation dialog before cancelling. Other users enroll directly only
     * while the countdown reports enrollment open; otherwise a toast says the activity cannot be
     * joined.
     */
    public void onEnrollToggle(View v) {
        //进行报名或者取消报名操作
        //参与报名
        if (enrolled.get()) {//取消操作 enrolled为true
            //取消报名
            new AlertDialogFragment.Builder().setTitle("确定要取消报名吗？")
                    .setMessage("取消报名后将会通过钉钉通知活动发起人")
                    .setCancel("再想想", null)
                    .setCommit("确定", (view) -> {
                        cancelEnroll(view);
                    })
                    .show(activity.getSupportFragmentManager(), "");
        } else {//enrolled false 说明参加操作
            if (enrollOpen) {//可以报名:直接报名，并弹出报名成功页面
                //报名操作
                String url = String.format("%s?postId=%s&state=%s", UrlConfig.activityApplyPath, post.postId, 1);
                ApiManager.getInstance().getRequestHelper().request(url, null, new EnrollObserver());
            } else
                ToastUtil.show(activity, "当前活动不可报名");
        }

    }

    private void cancelEnroll(View view) {
        //取消报名
        String url = String.format("%s?postId=%s&state=%s", UrlConfig.activityApplyPath, post.postId, 0);
        ApiManager.getInstance().getRequestHelper().request(url, null, new EnrollObserver());
    }


    /**
     * Sends the whole post, serialized to JSON, as a letter. The position from the share dialog
     * fills both indexLocal and msgTo, and it is kept as the observer tag for the push message.
     */
    private void sendPostToLetter(View view, int position, Object obj) {
        final SendLetterReq req = new SendLetterReq();
        req.indexLocal = position;
        req.msgTo = position;
        req.msgType = 5;
        req.annexId = post.postId;
        req.text = gson.toJson(post);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageAddPath, req, new LetterSendObserver().setTag(position));
    }

    /**
     * Only the text and image are stored; the private flag is dropped.
     */
    private void saveDraft(String text, String imgUrl, boolean isPrivate) {
        writeDraft(text, imgUrl);
    }

    /**
     * Starts the send chain. With text, the sensitive-word check runs first, and its empty
     * response leads to the upload or to the comment post. With only an image, the upload runs
     * directly.
     */
    private void sendReply(String text, String imgUrl, boolean isPrivate) {
        reply.commentAccountId = replyUserId;
        reply.commentPostId = post.postId;
        reply.commentDetails = text;
        reply.picture = imgUrl;
        // A negative parent is sent as "0", so a reply to the post goes out with parent 0.
        reply.parentId = replyParentId >= 0 ? (replyParentId + "") : "0";
        reply.isPrivate = isPrivate ? 1 : 0;
        // The stored draft for this post and parent is cleared as soon as a send starts.
        String replyKey = post.postId + "_" + replyParentId;
        AppPreferences.getInstance().put("reply", replyKey + "_txt", null);
        AppPreferences.getInstance().put("reply", replyKey + "_img", null);
        if (!TextUtils.isEmpty(text))
            checkSensitiveWords(text);
        else if (!TextUtils.isEmpty(imgUrl))
            uploadImage(imgUrl);
        // showUploadDialog does nothing if the dialog is already attached.
        showUploadDialog();
    }

    /**
     * Example: 3 enrolled with a limit of 10 shows 3/10; with a limit of 0 it shows just 3.
     */
    private void updateCountText(int count) {
        if (post.activityNumberLimit > 0)
            activityCount.set(count + "/" + post.activityNumberLimit);
        else
            activityCount.set("" + count);
    }

    /**
     * Posts the share request for this post. ShareObserver opens the share dialog on either a
     * complete or an empty response.
     */
    private void loadComments() {
        CommentListReq req = new CommentListReq();
        req.postId = post.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.sharePath, req, new ShareObserver());
    }

    private void shareWebLink() {
        try {
            // A forwarded activity (postType 1) uses a phrase with its title. Otherwise, empty
            // details give a fixed prompt, a synopsis wins if present, and details longer than 50
            // characters are cut. Example: 80 characters with no synopsis give the first 50
            // followed by "...".
            String summary = post.postType == 1 ?
                    "来看看我转发的活动 “" + post.postTitle + "” 吧！" :
                    TextUtils.isEmpty(post.postDetails) ? "点击进入晴川APP查看分享内容" :
                            (!TextUtils.isEmpty(post.postSynopsis) ? post.postSynopsis :
                                    (post.postDetails.length() > 50 ? (post.postDetails.substring(0, 50) + "...") : post.postDetails));
            // The post id and page 1 are encoded as JSON, signed, and passed as the fromHtml query
            // value of the share link.
            JSONObject param = new JSONObject();
            param.put("data", post.postId);
            param.put("page", 1);
            String sign = ParamSigner.getInstance().encode(param.toString());
            String url = UrlConfig.shareH5PageUrl + "/post/" + post.postId + "?fromHtml=" + sign;
            String ddTitle = "来看看我转发的帖子 “" + post.postTitle + "” 吧！";
            ShareHelper.share(activity, ddTitle, summary, url);
        } catch (Exception e) {
            // Any exception, including JSON or signing errors, ends in a retry toast.
            ToastUtil.makeText(activity, "分享失败！请重试", 0).show();
        }

    }

    private void showShareDialog() {
        CommentShareDialog dialog = new CommentShareDialog(activity);
        dialog.setOnSendClickedListener((v, p, o) -> {
            sendPostToLetter(v, p, o);
        });
        dialog.show(activity);
    }

    private void showReplyDialog() {
        // Reuses the activity's dialog, restores any stored draft for this post and parent, and
        // wires the send and dismiss-with-draft callbacks to sendReply and saveDraft.
        String key = post.postId + "_" + replyParentId;
        replyDialog = activity.getReplyDialog();
        replyDialog.activity = activity;
        replyDialog.setOnSendClickedListener((text, imgUrl, isPrivate) -> {
            sendReply(text, imgUrl, isPrivate);
        });
        replyDialog.setOnDismissWithSaveDraftListener((text, imgUrl, isPrivate) -> {
            saveDraft(text, imgUrl, isPrivate);
        });
        replyDialog.setText(AppPreferences.getInstance().get("reply", key + "_txt", "").toString());
        replyDialog.setImgUrl(AppPreferences.getInstance().get("reply", key + "_img", "").toString());
        replyDialog.setWhom(replyWhom);
        // The private option is offered only for replies to the post or to parent 0.
        replyDialog.setPrivateMsgVisible(replyParentId <= 0);
        // The private flag is copied only when the parent comment is in the currently held page;
        // otherwise the dialog keeps whatever flag it had.
        if (comments != null && comments.size() > 0)
            for (CommentListRes res : comments)
                if (res.commentId == replyParentId)
                    replyDialog.setPrivate(res.isPrivate);
        replyDialog.show();
    }

    private void uploadImage(String imgUrl) {
        // UploadObserver posts the comment only after the upload completes.
        ApiManager.getInstance().getRequestHelper().uploadFile(imgUrl, new UploadObserver());
    }

    private void checkSensitiveWords(String details) {
        // A returned word list means the text was rejected; an empty response lets the chain
        // continue.
        HashMap<String, String> param = new HashMap<>();
        param.put("details", details);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, param, new ImageCheckObserver());
    }

    private void writeDraft(String txt, String img) {
        // Example: post 12 replying to comment 5 stores the draft under 12_5_txt and 12_5_img in
        // the reply group; a post-level reply uses 12_-1.
        String key = post.postId + "_" + replyParentId;
        AppPreferences.getInstance().put("reply", key + "_txt", txt);
        AppPreferences.getInstance().put("reply", key + "_img", img);
    }

    private void addComment() {
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.addCommentUrl, reply, new ReplyObserver());
    }

    private void deleteComment(int commentId, View view) {
        ApiManager.getInstance().getRequestHelper().deleteComment(commentId, new DeleteCommentObserver());

    }
    public void onFollowClick(View v) {
        ConcernReq req = new ConcernReq();
        // Sends 2 when already following and 1 otherwise; FollowObserver flips followed on either
        // success callback.
        req.operationType = followed.get() ? 2 : 1;
        req.followAccountId = post.accountId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, new FollowObserver());
    }

    /**
     * Like for a comment. The observer carries the ids, so a nonzero commentId sends the result to
     * the activity instead of flipping the post's liked flag.
     */
    public void likeResource(int postId, int commentId, int likeType, int operationType) {//点赞 取消赞
        LikeReq req = new LikeReq();
        req.operationType = operationType;
        req.type = likeType;
        req.resourceId = commentId;
        LikeObserver obs = new LikeObserver();
        obs.operationType = operationType;
        obs.postId = postId;
        obs.resourceId = commentId;
        obs.resourceType = likeType;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, obs);
    }
    public void onEnrollClick(View v) {
        // The participant dialog opens only after at least one person has enrolled.
        if (post.activityNumber > 0) {
            ActiveTakePartDialog dialog = new ActiveTakePartDialog(activity);
            dialog.setPostId(post.postId);
            dialog.setAccountId(post.accountId);
            dialog.show(activity);
        }
    }

    public void onCollectClick(View v) {
        LikeReq req = new LikeReq();
        // Uses the same 2-or-1 scheme as follow; collected flips only when the response is empty.
        req.operationType = collected.get() ? 2 : 1;
        req.postId = post.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl, req, new CollectObserver());
    }

    public void onLikeClick(View view) {
        LikeReq req = new LikeReq();
        // Likes the post itself with type 0. The observer's resourceId of 0 routes a success to
        // flipping liked.
        req.resourceId = req.postId = post.postId;
        req.type = 0;
        req.operationType = liked.get() ? 2 : 1;
        LikeObserver obs = new LikeObserver();
        obs.resourceId = 0;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, obs);
    }

    public void onLetterClick(View view) {
        AvatarInfo info = new AvatarInfo();
        info.accountId = post.accountId;
        info.avatarUrl = post.avatar;
        startActivity(new Intent(activity, LetterActivity.class).putExtra("avatarInfo", info));
    }

    public void onAvatarClick(View view) {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", post.accountId));
    }

    public void onReplyComment(int commentId, int accountId, String userNick) {
        // Stores the target before opening the dialog, because the draft key and the
        // private-option rule both read replyParentId.
        replyParentId = commentId;
        replyUserId = accountId;
        replyWhom = userNick;
        showReplyDialog();
    }

    public void onLoadComments(View view) {
        loadComments();
    }

    public void onReplyPost(View view) {
        // Resets the target to a post-level reply aimed at the author.
        replyParentId = -1;
        replyUserId = post.accountId;
        replyWhom = null;
        showReplyDialog();
    }



    /**
     * PostResumeObserver calls this again on every resume, so it rewrites every field from the
     * fresh post rather than assuming a first bind.
     */
    public void bindPost(GetPostRes res) {
        post = res;
        if (post.activityNumberLimit > 0)
            activityCount.set(post.activityNumber + "/" + post.activityNumberLimit);
        else
            activityCount.set(post.activityNumber + "");
        updateCountText(post.activityNumber);
        title.set(post.postTitle);
        avatar.set(post.avatar);
        employeeNick.set(post.employeeNick);
        commentCount.set(post.commentNumber);
        signature.set(post.personalizedSignature);
        // A positive auth type shows the position name. Otherwise the label shows the signature,
        // or a default text when the signature is empty.
        if (post.authType > 0)
            authLabel.set(PositionLookup.getPositionName(post.authType));
        else {
            if (!TextUtils.isEmpty(post.personalizedSignature))
                authLabel.set(post.personalizedSignature);
            else
                authLabel.set("这家伙很懒，什么也没写");
        }
        followed.set(res.follow);
        // Compares the post author with the logged-in account.
        notOwnPost.set(post.accountId != UserSession.getUserInfo().accountId);
        startTime.set(post.startTime);
        location.set(post.address + " " + post.detailAddress);
        contact.set(post.contactWay);
        enrolled.set(post.enrolled);
        virtualTypeId.set(post.virtualTypeId);
        liked.set(post.alreadyLike);
        collected.set(post.alreadyCollection);
        try {
            // The deadline becomes the countdown end and startTime the activity start. If either
            // fails to parse, both fall back to 0, which keeps the countdown in its ended state.
            countdown.endTime = DateHelper.DATE_TIME_FORMAT.parse(post.deadline).getTime();
            startTimeMillis = DateHelper.DATE_TIME_FORMAT.parse(post.startTime).getTime();
        } catch (Exception e) {
            countdown.endTime = 0;
            startTimeMillis = 0;
        }
        // The cover image is the explicit first photo, else the first entry of photoUrls; with
        // neither, the previous value stays.
        if (!TextUtils.isEmpty(res.postFirstPhoto))
            firstPhoto.set(res.postFirstPhoto);
        else if (res.photoUrls != null && res.photoUrls.size() > 0)
            firstPhoto.set(res.photoUrls.get(0).photoUrl);
        // Registers the countdown so its ticks run calculateTimeLeft, then loads comment page 1.
        VoteCountdownManager.register(countdown);
        onRefresh();
        // Forwarded posts (postType 1) are drawn by the activity; other posts get emoji-rendered
        // text and the image grid.
        if (post.postType == 1) {
            isShared.set(true);
            activity.showSharedPost(post);
        } else {
            isShared.set(false);
            contentText.set(EmojiHelper.getEmojiText(activity, post.postDetails));
            bindImages(post.photoUrls);
        }
    }

    public void bindImages(ArrayList<GetPostRes.PhotoUrls> photos) {
        // Null or empty input returns early and keeps the previous lists; otherwise both lists are
        // rebuilt in photo order and handed to the adapter.
        if (photos == null || photos.size() == 0)
            return;
        imageUrls = new ArrayList<>();
        lineItems = new ArrayList<>();
        int idx = -1;
        SimpleLineItem simpleLineItem;
        for (GetPostRes.PhotoUrls url : photos) {
            simpleLineItem = new SimpleLineItem();
            simpleLineItem.title = url.photoUrl;
            // Because of the post-increment, the tags run -1, 0, 1 and so on.
            simpleLineItem.tag = idx++;
            simpleLineItem.setOnItemClickedListener(photoClickListener);
            lineItems.add(simpleLineItem);
            imageUrls.add(url.photoUrl);
        }
        // Refreshes bindings that read the replaced public lists.
        notifyChange();
        this.imageAdapter.setList(lineItems);
        imageAdapter.notifyDataSetChanged();
    }

    //评论分页
    private int commentPage = 0;

    @Override
    public void onRefresh() {//评论刷新，重头开始
        // Page 0 becomes page 1 inside onLoadMore, and hasMoreComments is re-armed for the new
        // pass.
        commentPage = 0;
        hasMoreComments.set(true);
        onLoadMore();
    }

    public UploadProgressDialog uploadDialog;

    public void showUploadDialog() {
        if (uploadDialog.isAttached())
            return;
        uploadDialog.show(activity);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so commentPage equals the page just asked for when
        // CommentListObserver reads it. The page size of 30 matches the check in onSuccess.
        commentPage++;
        CommentListReq req = new CommentListReq();
        req.postId = post.postId;
        req.pageNum = commentPage;
        req.pageSize = 30;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.commentListUrl, req, new CommentListObserver());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // replyDialog is assigned only in showReplyDialog.
        replyDialog.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Reloads the post by id on each resume, and PostResumeObserver rebinds it. The post must
        // therefore already be set before the first resume.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.postDetailsUrl + post.postId, null, new PostResumeObserver(this));
    }

    public void dismissUploadDialog() {
        if (uploadDialog.isAttached())
            uploadDialog.dismiss();
    }

    /**
     * onComplete falls through to onEmpty, so either success outcome shows the success toast and
     * pushes the message.
     */
    public class LetterSendObserver extends BaseObserver {

        private LetterSendObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            onEmpty();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ToastUtil.show(activity, "消息发送失败！请重试");
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            ToastUtil.show(activity, "消息发送成功！");
            final LetterPushTool.LetterMqMessage messageItem = new LetterPushTool.LetterMqMessage();
            messageItem.fromId = UserSession.getUserInfo().accountId;
            messageItem.fromName = UserSession.getUserInfo().employeeNick;
            messageItem.fromAuthType = UserSession.getUserInfo().authType;
            messageItem.fromVirtualTypeId = UserSession.getUserInfo().virtualTypeId;
            messageItem.fromAvatar = UserSession.getUserInfo().avatar;
            // The tag set in sendPostToLetter becomes the recipient id.
            messageItem.toId = (Integer) tag;
            messageItem.msgType = 4;
            messageItem.msgTime = System.currentTimeMillis();
            messageItem.createTime = simpleDateTimeFormat.format(messageItem.msgTime);
            LetterPushTool.getInstance().sendMessage(messageItem);
        }
    }

    public class ShareObserver extends MyBaseViewModel.BaseObserver<ShareRes> {

        private ShareObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            showShare();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            showShare();
        }

        private void showShare() {
            // The share click is tracked each time the dialog is shown.
            TrackingTools.trackPostShareClick(TrackingTools.PageEventAction.ShortClick, post.postId);
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.setOnDDClickListener((view) -> {
                onDDClicked(view);
            });
            shareDialog.setOnLetterClickListener((view) -> {
                onLetterClicked(view);
            });
            shareDialog.show(activity);
        }

        private void onLetterClicked(View view) {
            showShareDialog();
        }

        private void onDDClicked(View view) {
            shareWebLink();
        }
    }

    public class CollectObserver extends MyBaseViewModel.BaseObserver<String> {
        private CollectObserver() {
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            collected.set(!collected.get());
        }
    }

    /**
     * Either success outcome reloads comments from page 1; unlike onRefresh, hasMoreComments is
     * not reset.
     */
    public class DeleteCommentObserver extends BaseObserver {

        private DeleteCommentObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            commentPage = 0;
            onLoadMore();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            commentPage = 0;
            onLoadMore();
        }
    }
    public void confirmDeleteComment(int commentId) {
        // Only the confirm button deletes; the cancel button just logs.
        new AlertDialogFragment.Builder().setMessage("确认删除个人评论？")
                .setCommit("确认", view -> {
                    deleteComment(commentId, view);
                })
                .setCancel("我再想想", view -> {
                    Log.e("======", String.format("deleteReply: %s", "再想想 clicked"));
                }).show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Both success outcomes flip enrolled and move the local count by one, so the counter changes
     * without a refetch. A successful enroll also shows the success dialog.
     */
    public class EnrollObserver extends BaseObserver {

        private EnrollObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            enrolled.set(!enrolled.get()
            );
            if (enrolled.get())
                post.activityNumber++;
            else
                post.activityNumber--;
            updateCountText(post.activityNumber);
            if (enrolled.get())
                registSuccessDialog.show(activity);
        }
    }

    public class FollowObserver extends MyBaseViewModel.BaseObserver<String> {
        private FollowObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            followed.set(!followed.get());
            TrackingTools.trackPostFollowAuthorClick(TrackingTools.PageEventAction.ShortClick, post.postId);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            followed.set(!followed.get());
            TrackingTools.trackPostFollowAuthorClick(TrackingTools.PageEventAction.ShortClick, post.postId);
        }
    }

    /**
     * The caller fills these fields before the request. A resourceId of 0 marks a like on the post
     * itself.
     */
    public class LikeObserver extends BaseObserver<String> {
        public int postId;
        public int resourceId;
        public int resourceType;
        public int operationType;

        private LikeObserver() {
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            TrackingTools.trackPostThumbsUpClick(TrackingTools.PageEventAction.ShortClick, postId);
            if (resourceId != 0) {
                activity.updateCommentLike(resourceType, postId, resourceId);
            } else {
                liked.set(!liked.get());
            }
        }
    }

    /**
     * fillDataFromRows keeps the returned message as the picture URL, and onComplete puts it on
     * the reply and posts the comment. An upload error shows a toast and closes the progress
     * dialog.
     */
    public class UploadObserver extends BaseDataViewModel<String> {
        public String pictureUrl;

        private UploadObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            reply.picture = pictureUrl;
            addComment();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ToastUtil.show(activity, "上传媒体文件失败！请重新选择");
            dismissUploadDialog();
        }

        @Override
        public void fillDataFromRows(BaseModel<String> model) {
            super.fillDataFromRows(model);
            pictureUrl = model.msg;
        }

        @Override
        public void showMessage(String msg) {
            ToastUtil.makeText(activity, msg, 0).show();
        }
    }

    public class ImageCheckObserver extends BaseObserver<List<String>> {

        private ImageCheckObserver() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dismissUploadDialog();
            // Example: the words a and b join to a,b, with the trailing comma dropped by the
            // substring.
            StringBuilder sb = new StringBuilder();
            for (String str : data) {
                sb.append(str + ",");
            }
            CheckWordDialog checkWordDialog = new CheckWordDialog();
            checkWordDialog.setWords(sb.substring(0, sb.length() - 1));
            checkWordDialog.show(activity.getSupportFragmentManager(), "");
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            dismissUploadDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // A passed check goes on to the image upload if the reply has one, and otherwise posts
            // the comment.
            if (!TextUtils.isEmpty(reply.picture))
                uploadImage(reply.picture);
            else
                addComment();
        }
    }

    public class CommentListObserver extends BaseObserver<List<CommentListRes>> {
        private CommentListObserver() {
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // loadingComments is flipped on each response rather than set to a fixed value.
            loadingComments.set(!loadingComments.get());
            // An error or empty response for page 1 marks the whole list empty.
            if (commentPage == 1)//空的列表
            {
                emptyComments.set(true);
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            commentCount.set(state + "");
            loadingComments.set(!loadingComments.get());
            activity.showComments(null, commentPage);
            if (commentPage == 1)//空的列表
            {
                emptyComments.set(true);
            }
        }

        @Override
        public void onSuccess(List<CommentListRes> data) {
            comments = data;
            // state is shown as the comment count and total, and onSuccess compares it with the
            // pages loaded so far.
            commentCount.set(state + "");
            if (data == null) {
                onEmpty();
                return;
            }
            loadingComments.set(!loadingComments.get());
            emptyComments.set(false);
            activity.showComments(data, commentPage);
            // Example: with 45 in total, page 1 covers 30 so more pages remain; page 2 covers 60,
            // which is at least 45, so hasMoreComments turns false.
            if (commentPage * 30 >= state)
                hasMoreComments.set(false);
            commentTotal.set(state);
        }
    }

    public class ReplyObserver extends BaseObserver<CommentListRes> {

        private ReplyObserver() {
        }

        /**
         * A completed post-level reply reloads from page 1; a completed reply to a comment is
         * appended by the activity under its parent. An empty response reloads only for comment
         * replies.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            dismissUploadDialog();
            if (replyParentId == -1) {
                commentPage = 0;
                onLoadMore();
            } else {
                activity.appendReply(data, replyParentId);
            }

        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            dismissUploadDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            dismissUploadDialog();
            if (replyParentId >= 0) {
                commentPage = 0;
                onLoadMore();
            }
        }
    }

    public void loadPostById(int postId) {
        CommentListReq req = new CommentListReq();
        req.postId = postId;
        // The response goes to PostLoadObserver, which defines no callbacks beyond its base.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.postDetailsUrl, req, new PostLoadObserver(this));
    }
}
