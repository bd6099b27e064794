/*
 * Backs the detail screen of a vote post, turning a GetPostRes into observable fields and adapters
 * for data binding and sending user actions to the server. The post passed to the constructor is
 * bound at once. initData then fetches the full post, and PostDetailCallback leads to
 * bindPostDetail, which starts the reply-permission check, the vote setup and the first comment
 * page; each onResume fetches the post again and refreshes only its flags and counts. Two vote
 * shapes share state: a two-option vote tracked by option1Votes, option2Votes and selectedOption,
 * and an option list in optionAdapter whose taps first ask the server how many tickets remain.
 * Replies go through a text check, an optional image upload and then the add-comment request, with
 * drafts kept in AppPreferences. Inner callback classes write results back into the shared fields
 * and the activity, and read currentPage and clickedPosition, which the request methods set
 * beforehand.
 */
package com.bravobex.person.view.community.view.article.vote;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.ReplyReq;
import com.bravobex.data.request.letter.SendLetterReq;
import com.bravobex.data.request.vote.VoteReq;
import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.ShareRes;
import com.bravobex.data.response.vote.VoteRankRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.vm.base.BaseViewModel;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.util.ParamSigner;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.common.dialog.AlertDialogFragment;
import app.community.detail.fragment.VoteMemberDialog;
import app.vote.dialog.NoTicketDialog;
import app.vote.dialog.VoteCommitDialog;
import app.vote.dialog.VoteDetailDialog;
import app.community.dialog.CheckWordDialog;
import app.article.dialog.CollectionSuccessDialog;
import app.article.dialog.CommentShareDialog;
import app.article.dialog.GifVoteFinishDialog;
import app.article.dialog.PostDetailDialog;
import app.article.dialog.ShareDialog;
import app.community.refresh.UploadProgressDialog;
import app.community.model.PostItemModel;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.security.BaseDataViewModel;
import app.common.AppPreferences;
import app.session.UserSession;
import app.navigation.ShareHelper;
import app.vote.VoteCountdownManager;
import app.vote.VoteRequests;
import app.toast.ToastUtil;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ArticalDetailVoteActVM extends MyBaseViewModel {

    /**
     * Page size sent with every comment or like-list page request in loadNextComments.
     */
    public static final int PAGE_SIZE=10;
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Built in bindPostDetail from three spaces plus the title; an ImageSpan over the first space
     * draws the vote icon in front of the title text.
     */
    public SpannableStringBuilder titleText = new SpannableStringBuilder("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> authorName=new ObservableField<>("");

    public ObservableField<String> createTime=new ObservableField<>("");

    //帖子信息

    public ObservableBoolean followed=new ObservableBoolean(false);
    public ObservableBoolean liked=new ObservableBoolean(false);

    public ObservableBoolean collected=new ObservableBoolean(false);
    public ObservableField<String> likeCount=new ObservableField<>("0");
    public ObservableField<String> collectionCount=new ObservableField<>("0");
    public ObservableField<String> shareCount=new ObservableField<>("0");
    public ObservableInt commentCount = new ObservableInt(0);
    public ObservableField<String> avatarMedal = new ObservableField<>("");
    /**
     * Default signature text; both bind methods replace it only when the post carries a non-empty
     * personalizedSignature.
     */
    public ObservableField<String> signature= new ObservableField<>("这家伙很懒，什么也没写");

    public ObservableField<String> authText=new ObservableField<>("");
    /**
     * Set to true once CommentListCallback receives a non-null comment page; nothing in the shown
     * code sets it back to false.
     */
    public ObservableBoolean commentsLoaded=new ObservableBoolean(false);
    /**
     * Filled by ReplyEnabledCallback; openReplyDialog refuses to open while it is false.
     */
    public ObservableBoolean replyEnabled=new ObservableBoolean(true);

    public List<CommentListRes> comments;

    /**
     * Stays -1 until a post is bound; isSelf and onAvatarClick read it.
     */
    private int authorAccountId=-1;

    public ObservableBoolean canJumpProfile=new ObservableBoolean(true);

    public ObservableBoolean isSelf=new ObservableBoolean(false);


    private ArticalDetailVoteActivity activity;
    public FooterQuickAdapter imageAdapter = new FooterQuickAdapter(R.layout.item_simple_img);
    public List<SimpleLineItem> imageItems = new ArrayList<>();
    /**
     * Replaced by each detail response (PostDetailCallback, bindPostDetail, refreshPostInfo), so
     * later reads of post fields see the most recent fetch.
     */
    public GetPostRes post;

    public ObservableField<String> replyHint = new ObservableField<>("");
    /**
     * Must be assigned from outside before openReplyDialog or onActivityResult runs, because both
     * call methods on it directly.
     */
    public ReplyDialogFragment replyDialog;

    public ObservableBoolean busy = new ObservableBoolean(false);
    public ObservableBoolean enabledFlag =new ObservableBoolean(true);
    public ObservableInt virtualTypeId=new ObservableInt(0);

    //region 投票

    public ObservableInt voteType=new ObservableInt(0);
    /**
     * Voter avatars shown on the screen: seeded from post.voteUsers, extended by selectVote with
     * the current user, and replaced wholesale by VoteUsersCallback.
     */
    public ObservableList<String> voterAvatars=new ObservableArrayList<>();
    public ObservableInt voteUserCount=new ObservableInt();
    public ObservableInt option1Votes=new ObservableInt(0);
    public ObservableInt option2Votes=new ObservableInt(0);
    public ObservableField<String> option1Name=new ObservableField<>("");
    public ObservableField<String> option2Name=new ObservableField<>("");

    /**
     * Created and registered with VoteCountdownManager in fillVoteInfo and unregistered in
     * onDestory. Its voteFinished flag gates every voting action, so those handlers rely on a vote
     * post having been bound first.
     */
    private VoteCountdownItem countdownItem;

    /**
     * 0 means nothing is selected, 1 the left (first) option and 2 the right (second) option; the
     * vote and cancel handlers branch on it.
     */
    public ObservableInt selectedOption=new ObservableInt(0);

    /**
     * Drawable resource for the left vote button; selectVote swaps it to the selected variant and
     * onCancelVoteResult restores the normal one.
     */
    public ObservableInt leftBackground=new ObservableInt(R.drawable.background_comm_list_vote_left_normal);

    public ObservableInt rightBackground=new ObservableInt(R.drawable.background_comm_list_vote_right_normal);

    /**
     * One PostItemModel per vote option, added in the same order as post.voteOptions, so an
     * adapter position doubles as an index into that list.
     */
    public FooterQuickAdapter<PostItemModel> optionAdapter = new FooterQuickAdapter<>(R.layout.item_artical_detail_vote);

    //endregion

    public UploadProgressDialog loadingHelper;
    /**
     * Comment filter type. A value of 1 on a comment-vote post (voteType 3) makes loadNextComments
     * use the comment-vote endpoint; every change on the comments tab reloads from page 1.
     */
    public MutableLiveData<Integer> commentTypeLive = new MutableLiveData<>(0);
    /**
     * Drafts are keyed by post and parent comment. For post 42 with replyToCommentId -1 the keys
     * are "42_-1_txt" and "42_-1_img" in the "reply" group, the same keys openReplyDialog reads
     * and submitReply clears.
     */
    private void saveReplyDraft(String text,String path){
        String key=post.postId+"_"+replyToCommentId;
        AppPreferences.getInstance().put("reply", key + "_txt", text);
        AppPreferences.getInstance().put("reply", key + "_img", path);
    }

    /**
     * Binds the passed post right away so the header has content before initData's fetch returns.
     * Because commentTypeLive already holds 0, LiveData hands that value to the observer once the
     * activity becomes active, so the observer can start a resetPaging by itself.
     */
    public ArticalDetailVoteActVM(ArticalDetailVoteActivity activity,GetPostRes post){
        super(activity);
        loadingHelper=new UploadProgressDialog(activity);
        this.activity = activity;
        this.post=post;
        // bindPostInfo reads authType and voteType through this.post as well as its argument, so
        // the post is assigned before this call.
        this.bindPostInfo(post);

        collectionHelper=new CollectionSuccessDialog(activity);
        commentTypeLive.observe(activity, integer -> onCommentTypeChanged(activity, integer));
    }
    public String[] permissions = {"android.permission.QUERY_ALL_PACKAGES"};
    /**
     * Final step of the reply chain. It posts replyRequest as submitReply filled it, with picture
     * already swapped for the uploaded path when an image was attached.
     */
    private void sendReply(){
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.addCommentUrl,replyRequest,new ReplySubmitCallback());
    }

    /**
     * Posts a CommentListReq that carries only postId to the share path. ShareCallback then opens
     * the share dialog and copies the returned share count; onShareClick and onLoadCommentsClick
     * both come here.
     */
    private void loadComments(){
        CommentListReq reqBody=new CommentListReq();
        reqBody.postId=this.post.postId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.sharePath,reqBody,new ShareCallback());

    }

    /**
     * Called from bindPostDetail only when voteType is positive. It seeds voter avatars, starts
     * the countdown, fills the two-option counters for type 1 and builds the option list for any
     * vote type that has options.
     */
    private void fillVoteInfo(){

        if(post.voteUsers!=null&&post.voteUsers.size()>0){
            for(GetPostRes.VoteUser user:post.voteUsers){
                this.voterAvatars.add(user.avatar);
            }
        }

        this.voteUserCount.set(post.voteUserCount);

        this.countdownItem=new VoteCountdownItem();
        // A failed parse, including a null deadline, drops to endTime 0 instead of aborting the
        // vote setup.
        try{
            countdownItem.endTime=DateHelper.DATE_TIME_FORMAT.parse(post.deadline).getTime();
        }
        catch (Exception ex){
            countdownItem.endTime=0;
        }
        // The item is registered before it is handed to the activity, so the manager is already
        // tracking the item the activity displays.
        VoteCountdownManager.register(countdownItem);
        activity.updateCountdown(countdownItem);


        //普通投票处理
        if(voteType.get()==1) {
            // The two-option counters are filled only when there are exactly two options; other
            // counts leave them at their defaults.
            if (post.voteOptions != null && post.voteOptions.size() == 2) {
                GetPostRes.VoteOptions first = post.voteOptions.get(0);
                this.option1Votes.set(first.voteCount);
                this.option1Name.set(first.optionName);

                GetPostRes.VoteOptions second = post.voteOptions.get(1);
                this.option2Votes.set(second.voteCount);
                this.option2Name.set(second.optionName);

                // When both options have a voteNum of 0 nothing is selected. Otherwise the left
                // option is selected if the first has a positive voteNum, else the right; for
                // example, values 0 and 1 give selectVote(false) and selectedOption 2.
                if(first.voteNum+second.voteNum==0){
                    this.selectedOption.set(0);
                }
                else {
                    selectVote(first.voteNum > 0);
                }

            }

        }

        // The option list is built for every vote type that has options, type 1 included,
        // alongside the two-option counters.
        if(post.voteOptions!=null) {
            this.bindVoteOptions(post.voteOptions);
        }
    }

    /**
     * Picks the share summary in this order: a fixed forward sentence for postType 1, a fixed
     * prompt when details are empty, the synopsis if there is one, and otherwise the details cut
     * to 50 characters plus "...". For example, 120 characters of details with no synopsis give
     * the first 50 characters and "...".
     */
    private void shareToFriends(){

        try {
            String content;

            if(post.postType==1){
                content="来看看我转发的帖子 “" + post.postTitle + "” 吧！";
            }
            else {
                if (TextUtils.isEmpty(post.postDetails))
                    content = "点击进入星海APP查看分享内容";
                else {
                    if (!TextUtils.isEmpty(post.postSynopsis))
                        content = post.postSynopsis;
                    else {
                        if (post.postDetails.length() > 50)
                            content = post.postDetails.substring(0, 50) + "...";
                        else
                            content = post.postDetails;
                    }
                }
            }

            // The JSON {"data": postId, "page": 1} is signed by ParamSigner and sent as the
            // fromHtml query value; JSONObject.put can throw JSONException, which the catch below
            // turns into a failure toast.
            String data = new JSONObject().put("data", post.postId).put("page", 1).toString();

            String fromHtml=ParamSigner.getInstance().sign(data);

            String url= UrlConfig.shareH5PageUrl+"/post/"+post.postId+"?fromHtml="+fromHtml;

            ShareHelper.share(activity,"来看看我转发的帖子 “" + post.postTitle + "” 吧！",content,url);


        }
        catch (Exception ex){
            ToastUtil.makeText(activity,"分享失败！请重试",Toast.LENGTH_SHORT).show();
            Log.e("======", String.format("shareSuccess: %s", Log.getStackTraceString(ex)));
        }
    }

    /**
     * Fills the header from the post given to the constructor. Here result and this.post are the
     * same object, so reading authType and voteType through either gives the same values.
     */
    private void bindPostInfo(GetPostRes result){
        authorAccountId=result.accountId;
        this.title.set(result.postTitle);
        this.avatarUrl.set(result.avatar);
        followed.set(result.follow);
        this.liked.set(result.alreadyLike);
        likeCount.set(""+result.likeNumber);
        this.collected.set(result.alreadyCollection);
        authorName.set(result.getName());
        createTime.set(result.createTime);
        avatarMedal.set(result.avatarMedal);
        if(!TextUtils.isEmpty(result.personalizedSignature)){
            signature.set(result.personalizedSignature);
        }
        shareCount.set(""+result.shareNum);

        // A positive authType shows the name PositionLookup gives for it.
        if (result.authType > 0) {

            authText.set(PositionLookup.getPositionName(post.authType));
            virtualTypeId.set(-1);
        }

        // isSelf is computed only when a user is in session; refreshPostInfo and bindPostDetail
        // call getUserInfo() without this check.
        if(UserSession.getUserInfo()!=null){
            isSelf.set(authorAccountId==UserSession.getUserInfo().accountId);
        }

        this.virtualTypeId.set(result.virtualTypeId);

        // voteType is raised only by a positive post value, and voteComment 1 overrides whatever
        // it held with 3.
        if(post.voteType>0){
            this.voteType.set(post.voteType);
        }
        //评论投票
        if(post.voteComment==1){
            this.voteType.set(3);
        }
    }

    private CollectionSuccessDialog collectionHelper;
    /**
     * The dialog's send callback passes the chosen index on to sendLetter, which uses it as the
     * recipient id.
     */
    private void showLetterDialog(){
        CommentShareDialog dialog=new CommentShareDialog(activity);

        dialog.setOnSendClickedListener((view, index, extra) -> {
            sendLetter(view,index,extra);
        });
        dialog.show(activity);
    }

    //点击投票回调
    public ItemClickedListener voteClickListener=(view,position,extra)->showVoteRank(view,position,extra);
    //投票详情回调
    public ItemClickedListener voteDetailListener=(view, index, extra) -> showVoteDetail(view,index,extra);
    /**
     * Each option's voteNum goes into likeCount and its voteCount into commentCount;
     * showVoteDetail reads them back from there. position starts at the adapter's current size, so
     * items added on a later call continue the numbering. Row taps go to showVoteRank and detail
     * taps to showVoteDetail.
     */
    private void bindVoteOptions(ArrayList<GetPostRes.VoteOptions> options){

        for(GetPostRes.VoteOptions current:options) {
            PostItemModel item=new PostItemModel();
            item.position=this.optionAdapter.getData().size();
            item.buildContent(activity.getResources().getDimensionPixelSize(R.dimen.sp_16),activity,current.optionName);
            item.likeCount.set(current.voteNum);
            item.commentCount.set(current.voteCount);
            // An option counts as enabled only when it has non-empty optionContent.
            item.enabled=!TextUtils.isEmpty(current.optionContent);
            item.mediaUrl=current.optionCover;
            item.commentClickListener=voteClickListener;
            item.likeClickListener=voteDetailListener;
            item.voteOptions=current;
            this.optionAdapter.addData(item);
        }
    }

    /**
     * Guards are checked in order: replies disabled, comment vote already ended, then comment vote
     * already answered by this user. Only after all three pass is the dialog wired, the draft
     * restored and the dialog shown.
     */
    private void openReplyDialog(){

        if(!replyEnabled.get()){
            this.toast("当前板块不允许回复");
            return;
        }

        if(this.voteType.get()==3&&activity.isCountdownFinished()){
            this.toast("当前投票已结束，请您继续关注其他投票");
            return;
        }

        if(this.voteType.get()==3&&!activity.isCommentable()){
            this.toast("当前投票贴您已回复，请删除您的回复后再重新回复");
            return;
        }

        String key=post.postId+"_"+replyToCommentId;
        replyDialog.activity=activity;
        replyDialog.setOnSendClickedListener((text, path, self) -> {
            submitReply(text,path,self);
        });

        replyDialog.setOnDismissWithSaveDraftListener((text, path, self) -> {
            onDraftSaved(text,path,self);
        });

        // get returns the stored value or the default, and toString turns it into the text the
        // dialog expects.
        replyDialog.setText(AppPreferences.getInstance().get("reply", key + "_txt", "").toString());
        replyDialog.setImgUrl(AppPreferences.getInstance().get("reply", key + "_img", "").toString());

        replyDialog.setWhom(this.replyWhom);

        // The private-message switch is offered only on posts that are not comment votes and only
        // for replies that target no comment (replyToCommentId of 0 or less).
        replyDialog.setPrivateMsgVisible(this.voteType.get()!=3&&replyToCommentId<=0);

        // Only comments in the latest loaded page are searched; if several match, the last one
        // decides the private flag.
        if(this.comments!=null&&this.comments.size()>0){
            for(CommentListRes current:this.comments){
                if(current.commentId==replyToCommentId)
                    replyDialog.setPrivate(current.isPrivate);
            }
        }

        replyDialog.show();
    }

    /**
     * Runs after each onResume fetch and updates only the author, follow, like and collection
     * state, leaving the title, vote data and comments as they are. likeCount is set to the raw
     * number here rather than through formatCount.
     */
    private void refreshPostInfo(GetPostRes result){
        post=result;
        int authorAccountId = result.accountId;
        this.authorAccountId=authorAccountId;
        isSelf.set(authorAccountId == UserSession.getUserInfo().accountId);
        followed.set(result.follow);
        likeCount.set(""+result.likeNumber);
        this.liked.set(result.alreadyLike);
        this.collected.set(result.alreadyCollection);
        activity.refreshTabTitles();
    }

    /**
     * Full bind after initData's fetch. Besides the header it starts the hot-comment and
     * reply-permission requests, sets up voting, builds the icon title and finally requests the
     * first comment page.
     */
    private void bindPostDetail(GetPostRes result){
        this.post=result;
        int authorAccountId = result.accountId;
        this.authorAccountId=authorAccountId;
        isSelf.set(authorAccountId == UserSession.getUserInfo().accountId);
        this.title.set(result.postTitle);
        this.avatarUrl.set(result.avatar);
        followed.set(result.follow);
        likeCount.set(""+result.likeNumber);
        this.liked.set(result.alreadyLike);
        this.collected.set(result.alreadyCollection);
        authorName.set(result.getName());
        createTime.set(result.createTime);
        avatarMedal.set(result.avatarMedal);
        if(!TextUtils.isEmpty(result.personalizedSignature)){
            signature.set(result.personalizedSignature);
        }

        if (result.authType > 0) {
            authText.set(PositionLookup.getPositionName(post.authType));
            this.virtualTypeId.set(-1);
        }
        shareCount.set(""+result.shareNum);
        this.formatCount(likeCount,result.likeNumber);
        this.formatCount(collectionCount,result.collectionNumber);
        this.replyWhom=result.getName();
        this.canJumpProfile.set(result.canJumpIntoPorfile());
        this.virtualTypeId.set(result.virtualTypeId);

        // For the author's own post a blank right button with the "more" background is shown; its
        // click opens PostDetailDialog, which offers delete.
        if(result.accountId==UserSession.getUserInfo().accountId){
            this.setRightText(" ");
            this.rightTextBackground.set(R.mipmap.background_artical_detail_more);
            this.rightTextVisible.set(View.VISIBLE);
        }

        this.loadHotComments();
        this.loadReplyPermission();

        activity.refreshTabTitles();

        activity.onPostLoaded(result);
        // voteType is set unconditionally here, so a post without a vote resets it to 0 before the
        // voteComment override.
        this.voteType.set(post.voteType);
        if(post.voteComment==1){
            this.voteType.set(3);
        }

        if(voteType.get()>0){
            fillVoteInfo();
        }
        if(voteType.get()==3){
            // For comment votes the activity shows the voter avatars together with the server's
            // voter count.
            this.activity.setVoteAvatars(this.voterAvatars,post.voteUserCount);
        }
        titleText.append("   ");
        if(!TextUtils.isEmpty(result.postTitle))
            titleText.append(result.postTitle);
        // The icon is scaled to twice sp_18 in width and sp_18 in height. For a 36×36 bitmap and
        // sp_18 of 54 px, the scale factors are 3 and 1.5, giving 108×54.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_comm_item_title_vote);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ps = activity.getResources().getDimensionPixelSize(R.dimen.sp_18);
        Matrix m = new Matrix();
        m.postScale(ps / width*2, ps / height);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, m, true);//将图片压缩到指定大小
        ImageSpan span = new ImageSpan(activity, bitmap) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                Drawable b = getDrawable();
                canvas.save();
                // Baseline y plus (descent + ascent) / 2 is the vertical middle of the font's
                // glyph box, since ascent is negative; half the drawable height is then
                // subtracted. For y = 100, ascent -40, descent 10 and a 54 px drawable: (200 - 30)
                // / 2 = 85, and 85 - 27 = 58.
                int transY = ((y + y + paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2) - b.getBounds().bottom / 2;//计算y方向的位移
                canvas.translate(x, transY);//绘制图片位移一段距离
                b.draw(canvas);
                canvas.restore();
            }
        };
        // The span covers only index 0, the first of the three leading spaces, so the icon
        // replaces that space and the other two pad it from the title.
        titleText.setSpan(span, 0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // notifyChange refreshes every bound field at once, titleText included, which is a plain
        // builder rather than an observable.
        this.notifyChange();
        this.loadNextComments();
    }

    /**
     * -1 means a reply to the post itself. The value is used in the draft key, in parentId, and in
     * ReplySubmitCallback to choose between reloading the list and appending the reply under its
     * parent.
     */
    public int replyToCommentId=-1;
    public int replyToUserId=-1;
    private String replyWhom="";
    /**
     * One request object is reused across submissions; submitReply overwrites all of its fields
     * each time, and PictureUploadCallback later replaces picture.
     */
    public ReplyReq replyRequest =new ReplyReq();

    /**
     * Both success paths open the share dialog and show the share count returned by the share
     * request.
     */
    public class ShareCallback extends BaseObserver<ShareRes> {

        private void shareToDD(View view) {
            shareToFriends();
        }

        private void shareLetter(View view) {
            showLetterDialog();
        }

        private void showShareDialog(){
            TrackingTools.trackPostShareClick(TrackingTools.PageEventAction.ShortClick,post.postId);
            ShareDialog dialog = new ShareDialog(activity);
            dialog.setOnDDClickListener(ArticalDetailVoteActVM.ShareCallback.this::shareToDD);
            dialog.setOnLetterClickListener(ArticalDetailVoteActVM.ShareCallback.this::shareLetter);
            dialog.show(activity);
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            showShareDialog();
            ArticalDetailVoteActVM.this.shareCount.set(""+data.shareNum);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            showShareDialog();
            ArticalDetailVoteActVM.this.shareCount.set(""+data.shareNum);
        }
    }

    /**
     * DeleteCommentCallback reloads the comment list from page 1 after the server accepts the
     * deletion.
     */
    private void deleteComment(int id,View view){
        ApiManager.getInstance().getRequestHelper().deleteComment(id,new DeleteCommentCallback());
    }

    public class DeleteCommentCallback extends BaseObserver{
        @Override
        public void onComplete2() {
            super.onComplete2();
            // Setting the page to 0 makes loadNextComments' pre-increment request page 1.
            ArticalDetailVoteActVM.this.currentPage=0;
            ArticalDetailVoteActVM.this.loadNextComments();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            ArticalDetailVoteActVM.this.currentPage=0;
            ArticalDetailVoteActVM.this.loadNextComments();
        }
    }

    /**
     * Only the commit button deletes; the cancel button just logs.
     */
    public void confirmDeleteReply(int id){
        new AlertDialogFragment.Builder()
                .setMessage("确认删除个人评论？")
                .setCommit("确认", view -> {
                    deleteComment(id,view);
                })
                .setCancel("我再想想", view -> {
                    Log.e("======", String.format("deleteReply: %s","再想想 clicked"));
                }).show(activity.getSupportFragmentManager(),"");
    }

    /**
     * Casts a vote on a two-option post with action 1, while castVote sends action 0 for
     * cancelling. Ended votes and option lists without exactly two entries are refused before any
     * request goes out.
     */
    private void voteOption(boolean left){
        if(countdownItem.voteFinished){
            ToastUtil.show(activity,getString(R.string.toast_vote_finished));
        }

        else {
            if(post.voteOptions==null||post.voteOptions.size()!=2){
                ToastUtil.show(this.activity, "投票数据有误，请刷新后重试");
                return;
            }
            VoteReq reqBody=new VoteReq();
            reqBody.postId=this.post.postId;
            reqBody.action=1;
            int optionIndex=left?0:1;
            reqBody.optionId=this.post.voteOptions.get(optionIndex).optionId;
            VoteRequests.submitVote(reqBody,success -> {
                onVoteResult(left,success);
            });
        }
    }

    /**
     * Updates the counters locally instead of refetching. With left 10, right 5 and the right
     * option selected, voting left gives 11 and 4 with the voter count unchanged; from no
     * selection it gives 11 and 5 and adds one voter.
     */
    private void onVoteResult(boolean left,boolean success){
        if(!success){
            toast("支持失败！请检查网络后重试");
            return;
        }
        new GifVoteFinishDialog(this.activity).show(this.activity);
        if(left){
            option1Votes.set(option1Votes.get()+1);
            if(selectedOption.get()>0)
                option2Votes.set(option2Votes.get()-1);
            else
                voteUserCount.set(voteUserCount.get()+1);
        }
        else {
            option2Votes.set(option2Votes.get()+1);
            if(selectedOption.get()>0)
                option1Votes.set(option1Votes.get()-1);
            else
                voteUserCount.set(voteUserCount.get()+1);
        }
        selectVote(left);
    }

    /**
     * After setting the selection and both backgrounds, the current user's avatar is appended to
     * voterAvatars unless the list already holds more than five entries or already contains that
     * avatar. The match needs both strings to be non-empty.
     */
    public void selectVote(boolean left){
        selectedOption.set(left?1:2);
        leftBackground.set(left?R.drawable.background_comm_list_vote_left_selected
                :R.drawable.background_comm_list_vote_left_normal);
        rightBackground.set(left?R.drawable.background_comm_list_vote_right_normal
                :R.drawable.background_comm_list_vote_right_selected);
        if(voterAvatars.size()>5)
            return;
        for(String avatar:voterAvatars){
            if(!TextUtils.isEmpty(avatar)&&!TextUtils.isEmpty(UserSession.getUserInfo().avatar)
                    &&avatar.equals(UserSession.getUserInfo().avatar))
                return;
        }
        voterAvatars.add(UserSession.getUserInfo().avatar);
    }

    public void onLeftVoteClick(View view) {
        voteOption(true);
    }

    public void onRightVoteClick(View view) {
        voteOption(false);
    }

    private void cancelLeftVote(View view){
        castVote(true);
    }

    /**
     * Works only while the vote is open and the left option is the current selection. In the
     * dialog the commit slot holds the "think again" button with no action, and the cancel slot
     * runs the cancellation.
     */
    public void onCancelLeftClick(View view){
        if(countdownItem.voteFinished){
            ToastUtil.show(activity,getString(R.string.toast_vote_finished));
            return;
        }
        if(this.selectedOption.get()!=1)
            return;

        new AlertDialogFragment.Builder()
                .setTitle("确认取消投票吗？")
                .setCommit("再想想", null)
                .setCancel("确认取消", v -> cancelLeftVote(v))
                .show(activity.getSupportFragmentManager(),"");
    }

    private void cancelRightVote(View view){
        castVote(false);
    }

    /**
     * Mirror of onCancelLeftClick for the right option, which requires selectedOption to be 2.
     */
    public void onCancelRightClick(View view){

        if(countdownItem.voteFinished){
            ToastUtil.show(activity,getString(R.string.toast_vote_finished));
            return;
        }

        if(this.selectedOption.get()!=2)
            return;

        new AlertDialogFragment.Builder()
                .setTitle("确认取消投票吗？")
                .setCommit("再想想", null)
                .setCancel("确认取消", v -> cancelRightVote(v))
                .show(activity.getSupportFragmentManager(),"");
    }

    /**
     * Handles the like-list tab. The response's state value is written to likeCount; a first-page
     * error clears the list by passing null for page 1.
     */
    public class ConcernListCallback extends BaseObserver<List<ConcernListRes>>{

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            activity.stopCommentRefresh();
            if (currentPage == 1) {
                activity.onLikeListLoaded(null,currentPage,0);
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.onLikeListLoaded(null,currentPage,0);
        }

        @Override
        public void onSuccess(List<ConcernListRes> result) {
            ArticalDetailVoteActVM.this.likeCount.set(""+state);
            if (result != null) {
                activity.onLikeListLoaded(result,currentPage,state);
            }
            else {
                onEmpty();
            }
        }

    }

    /**
     * Reverses a vote locally. With left 11, right 4 and 16 voters, cancelling left gives 10, 4
     * and 15, clears the selection, restores both normal backgrounds and removes the user's avatar
     * from the list.
     */
    private void onCancelVoteResult(boolean left,boolean success){
        if(!success){
            toast("取消投票失败！请检查网络后重试");
            return;
        }
        if(left)
            option1Votes.set(option1Votes.get()-1);
        else
            option2Votes.set(option2Votes.get()-1);

        selectedOption.set(0);

        this.leftBackground.set(R.drawable.background_comm_list_vote_left_normal);
        this.rightBackground.set(R.drawable.background_comm_list_vote_right_normal);

        this.voterAvatars.remove(UserSession.getUserInfo().avatar);
        this.voteUserCount.set(this.voteUserCount.get()-1);

    }

    /**
     * Reads options 0 and 1 without a size check; the cancel handlers reach this only when
     * selectedOption is 1 or 2.
     */
    private void castVote(boolean left){
        VoteReq reqBody=new VoteReq();
        reqBody.postId=this.post.postId;
        reqBody.action=0;

        reqBody.optionId=left?this.post.voteOptions.get(0).optionId:this.post.voteOptions.get(1).optionId;
        VoteRequests.submitVote(reqBody,success -> {
            onCancelVoteResult(left, success);
        });
    }

    /**
     * Posts the post id to the browse URL; HotCommentsCallback adds nothing beyond its base
     * class's error handling.
     */
    private void loadHotComments()
    {
        CommentListReq reqBody=new CommentListReq();
        reqBody.postId=this.post.postId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.browseUrl,reqBody,new HotCommentsCallback());
    }

    /**
     * The post id is appended to the path and no body is sent.
     */
    private void loadReplyPermission(){
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkAddCommentPath+this.post.postId,null,new ReplyEnabledCallback());
    }

    /**
     * parseResponse takes the raw body, treats anything except the exact text "false" as
     * permission to reply, and marks the result as loaded so onComplete2 can publish it.
     */
    public class ReplyEnabledCallback extends BaseDataViewModel<Boolean>{

        @Override
        public void onComplete2() {
            super.onComplete2();
            ArticalDetailVoteActVM.this.replyEnabled.set(data);
        }

        @Override
        public void parseResponse(String data) {
            this.hasLoaded=true;
            this.data=!"false".equals(data);
        }
    }

    /**
     * Page 0 makes the next loadNextComments call fetch page 1; callers use this to reload the
     * list from the start.
     */
    public void resetPaging(){
        currentPage=0;
        loadNextComments();
    }

    /**
     * Increments currentPage before building the request, so it always holds the page last asked
     * for. Tab 0 loads comments, using the comment-vote endpoint when voteType is 3 and
     * commentTypeLive is 1; any other tab loads the like list with the same paging.
     */
    public void loadNextComments(){

        this.currentPage++;
        CommentListReq reqBody =new CommentListReq();
        reqBody.postId= post.postId;
        reqBody.pageNum=currentPage;
        reqBody.pageSize=PAGE_SIZE;
        if(activity.getSelectedPosition() ==0) {
            Log.e("======", String.format("loadMore: %s , %s", this.voteType.get(), this.commentTypeLive.getValue()));
            if (this.voteType.get() == 3 && commentTypeLive.getValue() == 1) {
                ApiManager.getInstance().getRequestHelper().request(UrlConfig.commentVoteUrl, reqBody, new CommentListCallback());
            } else {
                ApiManager.getInstance().getRequestHelper().request(UrlConfig.commentListUrl, reqBody, new ArticalDetailVoteActVM.CommentListCallback());
            }
        }
        else{
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.postLikeListPath,reqBody,new ConcernListCallback());
        }
    }

    /**
     * On success only the latest page is kept in comments, and commentCount takes the response's
     * state value. An error on page 1 clears the activity's list, while later pages only stop the
     * refresh.
     */
    public class CommentListCallback extends BaseObserver<List<CommentListRes>> {

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            activity.stopCommentRefresh();
            if (currentPage == 1) {
                activity.resetComments();
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.onCommentsLoaded(null,currentPage,0);
        }

        @Override
        public void onSuccess(List<CommentListRes> result) {
            ArticalDetailVoteActVM.this.comments=result;
            ArticalDetailVoteActVM.this.commentCount.set(state);
            if (result != null) {
                ArticalDetailVoteActVM.this.commentsLoaded.set(true);
                activity.onCommentsLoaded(result,currentPage,state);
                activity.stopCommentRefresh();
                activity.handleJumpToComment();
            }
            else
            {
                onEmpty();
            }
        }
    }

    /**
     * Showing the progress dialog only when it isn't already attached keeps repeated calls from
     * stacking dialogs; hideLoading checks the same way.
     */
    public void startReplyRequest(){
        if(!loadingHelper.isAttached()) {
            loadingHelper.show(activity);
        }
    }

    public void hideLoading(){
        if (loadingHelper.isAttached()) {
            loadingHelper.dismiss();
        }
    }

    /**
     * Re-checks the comment-vote rule because the dialog stays open while the user types. It then
     * fills replyRequest and starts the chain: text goes to the word check first, which moves on
     * to upload or send, while an image alone is uploaded and then sent.
     */
    private void submitReply(String content,String img,boolean isPrivate){

        if(this.voteType.get()==3&&!activity.isCommentable()){
            this.toast("当前投票贴您已回复，请删除您的回复后再重新回复");
            return;
        }

        this.replyRequest.commentAccountId=this.replyToUserId;
        this.replyRequest.commentPostId=post.postId;
        this.replyRequest.commentDetails=content;
        this.replyRequest.picture=img;

        // A top-level reply sends "0"; replyToCommentId 57 sends "57".
        this.replyRequest.parentId=replyToCommentId>=0?(""+replyToCommentId):"0";

        this.replyRequest.isPrivate=isPrivate?1:0;

        String key=post.postId+"_"+replyToCommentId;
        // The draft is cleared as soon as submission starts, before any server result is known.
        AppPreferences.getInstance().put("reply",key+"_txt",null);
        AppPreferences.getInstance().put("reply",key+"_img",null);



        if(!TextUtils.isEmpty(content)){
            checkTextContent(content);
        }
        else if(!TextUtils.isEmpty(img)){
            this.uploadImage(img);
        }

        // Progress is shown after the requests are dispatched; TextCheckCallback,
        // PictureUploadCallback and ReplySubmitCallback hide it again.
        this.startReplyRequest();
    }

    private ItemClickedListener imageClickListener = (view, index, extra) -> previewImage(view,index,extra);
    public ArrayList<String> imageUrls = new ArrayList<>();

    //region 按钮点击

    private void onCommentTypeChanged(ArticalDetailVoteActivity a, Integer integer) {
        // Only the comments tab reloads on a type change; the like list doesn't depend on the
        // comment type.
        if (a.getSelectedPosition() == 0) {
            resetPaging();
        }
    }

    private void uploadImage(String path){
        ApiManager.getInstance().getRequestHelper().uploadFile(path,new ArticalDetailVoteActVM.PictureUploadCallback());
    }

    /**
     * fillDataFromRows captures res.msg as the uploaded file's path. onComplete2 then puts that
     * path into replyRequest in place of the local one and sends the reply; a failed upload shows
     * a toast and hides the progress dialog.
     */
    public class PictureUploadCallback extends BaseDataViewModel<String>{

        public String uploadPath;

        @Override
        public void onComplete2() {
            super.onComplete2();
            replyRequest.picture=uploadPath;
            sendReply();
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            ToastUtil.show(activity,"上传媒体文件失败！请重新选择");
            hideLoading();
        }

        @Override
        public void fillDataFromRows(BaseModel<String> res) {
            super.fillDataFromRows(res);
            uploadPath=res.msg;
        }

        @Override
        public void showMessage(String msg){
            ToastUtil.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty or null list returns early and leaves the previous images in place; otherwise both
     * lists are rebuilt in the same order, so imageUrls lines up with the adapter rows.
     */
    public void setImages(ArrayList<GetPostRes.PhotoUrls> photoUrls) {

        if (photoUrls == null || photoUrls.size() == 0) {
            return;
        }

        imageUrls = new ArrayList<>();
        imageItems = new ArrayList<>();

        int i = -1;

        for (GetPostRes.PhotoUrls url : photoUrls) {
            SimpleLineItem l = new SimpleLineItem();
            l.title = url.photoUrl;
            l.tag = i;
            l.setOnItemClickedListener(imageClickListener);
            imageItems.add(l);

            imageUrls.add(url.photoUrl);
            i++;
        }
        this.notifyChange();
        imageAdapter.setList(imageItems);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Makes sure the image folder under external storage exists before the previewer opens with
     * all URLs and the tapped index plus one.
     */
    private void previewImage(View view, int index, Object extra) {

        File file = new File(Environment.getExternalStorageDirectory() + "/aNova/" + "img");
        if (!file.exists()) {
            file.mkdirs();
        }

        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aNova/" + "img", imageUrls,index+1);
    }

    /**
     * Re-dispatches the detail dialog's vote button as if the option row at position had been
     * tapped, so the flow continues in showVoteRank.
     */
    private void forwardVoteClick(int position,View view,int index,Object extra){
        voteClickListener.onItemClicked(view,position,extra);
    }
    /**
     * Set by showVoteRank and read later by VoteRankCallback and VoteResultCallback, so it must
     * still point at the same option when their responses arrive.
     */
    public int clickedPosition;
    /**
     * Handles the remaining-tickets response. A positive voteNum opens the commit dialog with the
     * option's current count and the tickets left; zero or a failed request shows NoTicketDialog.
     */
    public class VoteRankCallback extends BaseObserver<VoteRankRes>{

        /**
         * The position passed back by the commit dialog is used as the number of votes, sent as
         * voteNum and also carried as the tag of VoteResultCallback.
         */
        private void submitVote(View view,int position,Object extra){

            VoteReq reqBody=new VoteReq();
            reqBody.optionId=optionAdapter.getData().get(clickedPosition).voteOptions.optionId;
            reqBody.voteNum=position;
            reqBody.postId=post.postId;
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteCustomAddPath,reqBody,new VoteResultCallback().setTag(position));

        }

        @Override
        public void onComplete2() {
            super.onComplete2();

            if(data.voteNum>0){
                VoteCommitDialog dialog=new VoteCommitDialog(activity);
                dialog.accumulatedCount= optionAdapter.getData().get(clickedPosition).getLikeCount();
                dialog.setSurplusCount(data.voteNum);
                dialog.setOnCommitClickListener((view,position,extra)->{
                    submitVote(view,position,extra);
                });
                dialog.show(activity);
            }
            else {
                NoTicketDialog dialog=new NoTicketDialog(activity);
                dialog.show(activity);
            }
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            NoTicketDialog dialog=new NoTicketDialog(activity);
            dialog.show(activity);
        }
    }

    /**
     * Both success paths add the tagged vote count to the clicked option, show the vote notice and
     * reload the voter list; onComplete2 simply delegates to onEmpty.
     */
    public class VoteResultCallback extends BaseObserver{
        @Override
        public void onEmpty() {
            super.onEmpty();
            optionAdapter.getData().get(clickedPosition).addCount((Integer)tag);
            VoteRequests.showVoteNotice(activity);
            loadCommentPage();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            onEmpty();
        }
    }
    /**
     * Requests page 1 of the vote-user list with six entries, which VoteUsersCallback uses to
     * refresh the avatars and the voter total.
     */
    private void loadCommentPage(){
        CommentListReq reqBody=new CommentListReq();
        reqBody.pageSize=6;
        reqBody.pageNum=1;
        reqBody.postId=post.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.votePostUserListPath,reqBody,new VoteUsersCallback());
    }

    /**
     * Replaces voterAvatars with the returned users and takes the total from state; an empty
     * response clears the avatars and sets the count to 0.
     */
    public class VoteUsersCallback extends BaseDataViewModel<List<GetPostRes.VoteUser>>{
        @Override
        public void onComplete2() {
            super.onComplete2();
            voteUserCount.set(state);
            voterAvatars.clear();
            List<GetPostRes.VoteUser> data=this.data;
            for(GetPostRes.VoteUser user:data){
                voterAvatars.add(user.avatar);
            }

        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            voterAvatars.clear();
            voteUserCount.set(0);
        }
    }
    /**
     * Records the tapped position before asking how many tickets remain, since the response
     * handler reads clickedPosition instead of receiving the position itself.
     */
    private void showVoteRank(View view,int position,Object extra) {

        if (countdownItem.voteFinished) {
            ToastUtil.show(activity, getString(R.string.toast_vote_finished));
        } else {
            clickedPosition = position;
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.votePostSurplusPath + post.postId, null, new VoteRankCallback());
        }
    }
    /**
     * The total comes from commentCount (voteCount) and the already-cast count from likeCount
     * (voteNum), as stored by bindVoteOptions. The option text is read from post.voteOptions at
     * the same position.
     */
    private void showVoteDetail(View view,int position,Object extra) {

        VoteDetailDialog dialog=new VoteDetailDialog(activity);
        dialog.setTotalCount(optionAdapter.getData().get(position).commentCount.get());
        dialog.setAlreadyCount(optionAdapter.getData().get(position).likeCount.get());
        dialog.setWebText(post.voteOptions.get(position).optionContent);
        dialog.setOnVoteClickedListener((view1, pos, extra1) -> {
            forwardVoteClick(position,view1,pos,extra1);
        });
        dialog.show(activity);
    }
    private View.OnClickListener deleteListener=(view)->{
        onDeleteClicked(view);
    };

     //回复文本检查回调

    private void checkTextContent(String details){
        // The reply text is checked on its own before the reply is stored; TextCheckCallback
        // decides whether the chain continues.
        HashMap<String,Object> param=new HashMap<>();
        param.put("details",details);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl,param,new TextCheckCallback());
    }

    /**
     * A non-empty word list stops the reply: progress is hidden and the words are shown joined
     * with commas, so ["a", "b"] becomes "a,b" once the trailing comma is cut. An empty result
     * continues to upload if a picture is set, otherwise straight to sendReply.
     */
    public class TextCheckCallback extends BaseObserver<List<String>> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            hideLoading();

            StringBuilder words=new StringBuilder();
            for(String current:data){
                words.append(current+",");
            }

            CheckWordDialog dialog=new CheckWordDialog();
            dialog.setWords(words.substring(0,words.length()-1));
            dialog.show(activity.getSupportFragmentManager(),"");
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            hideLoading();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            if(!TextUtils.isEmpty(replyRequest.picture)){
                uploadImage(replyRequest.picture);
            }
            else {
                sendReply();
            }
        }
    }

    private void deletePost(View view){
        ApiManager.getInstance().getRequestHelper().deletePost(post.postId,new DeletePostCallback());
    }

    /**
     * Closes the screen once the post is deleted; onEmpty delegates to onComplete2, so both
     * success paths finish the activity.
     */
    public class DeletePostCallback extends BaseObserver{
        @Override
        public void onComplete2() {
            super.onComplete2();
            activity.finish();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            this.onComplete2();
        }
    }
    /**
     * The commit slot holds the "think again" button with no action, and the cancel slot confirms
     * deletion.
     */
    private void showDeleteConfirm(){
        new AlertDialogFragment.Builder()
                .setTitle("提示")
                .setMessage("确定要删除文章吗？删除后将不可恢复")
                .setCommit("再想想",null)
                .setCancel("确定", view -> deletePost(view))
                .show(activity.getSupportFragmentManager(),"111");
    }

    /**
     * Defers the confirmation by 100 ms on the view's message queue instead of showing it inside
     * the click callback.
     */
    private void onDeleteClicked(View view){
        view.postDelayed(() -> showDeleteConfirm(), 100);
    }

    /**
     * onComplete2 delegates to onEmpty. On success it shows a toast and pushes a LetterMqMessage
     * from the current user to the tagged recipient with message type 4, stamped with the current
     * time both as millis and formatted.
     */
    public class SendLetterCallback extends  BaseObserver{

        @Override
        public void onComplete2() {
            super.onComplete2();
            onEmpty();
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            ToastUtil.show(activity,"消息发送失败！请重试");
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            ToastUtil.show(activity,"消息发送成功！");

            LetterPushTool.LetterMqMessage message=new LetterPushTool.LetterMqMessage();
            message.fromId= UserSession.getUserInfo().accountId;
            message.fromName= UserSession.getUserInfo().employeeNick;
            message.fromAuthType=UserSession.getUserInfo().authType;
            message.fromVirtualTypeId=UserSession.getUserInfo().virtualTypeId;
            message.fromAvatar=UserSession.getUserInfo().avatar;
            message.toId=(Integer)tag;
            message.msgType=4;
            message.msgTime=System.currentTimeMillis();
            message.createTime=BaseViewModel.simpleDateTimeFormat.format(message.msgTime);
            LetterPushTool.getInstance().sendMessage(message);
        }
    }

    /**
     * indexLocal serves as both indexLocal and recipient, the whole post is serialized to JSON as
     * the message text, and the recipient also becomes the callback tag for the push message.
     */
    private void sendLetter(View view, int indexLocal, Object extra) {

        SendLetterReq reqBody = new SendLetterReq();
        reqBody.indexLocal = indexLocal;
        reqBody.msgTo = indexLocal;
        reqBody.msgType = 4;//分享类型
        reqBody.annexId = post.postId;
        reqBody.text = BaseViewModel.gson.toJson(post);

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageAddPath, reqBody, new SendLetterCallback().setTag(indexLocal));
    }

    private void onDraftSaved(String text,String path,boolean self){
        saveReplyDraft(text, path);
    }

    //endregion

    public void onFollowClick(View view) {
        ConcernReq reqBody= new ConcernReq();
        // 2 when already following and 1 otherwise; onCollectClick and onLikeClick use the same
        // convention.
        reqBody.operationType=this.followed.get()?2:1;
        reqBody.followAccountId=post.accountId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl,reqBody,new FollowCallback());
    }

    /**
     * Toggles the local follow flag on either success path instead of reading the state back from
     * the response.
     */
    public class FollowCallback extends BaseObserver<String>{

        @Override
        public void onComplete2() {
            super.onComplete2();

            followed.set(!followed.get());

        }

        @Override
        public void onEmpty() {
            super.onEmpty();

            followed.set(!followed.get());

        }
    }

    /**
     * Stores the fetched post and runs bindPostDetail, which sets off every follow-up request.
     */
    public class PostDetailCallback extends BaseObserver<GetPostRes>{
        @Override
        public void onSuccess(GetPostRes result) {
            super.onSuccess(result);
            post=result;
            bindPostDetail(result);
        }
    }

    /**
     * Resets paging and fetches the full post by id; the comment list starts only after
     * PostDetailCallback has bound the result.
     */
    @Override
    public void initData() {
        super.initData();

        currentPage=0;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.postDetailsUrl+post.postId,null,new PostDetailCallback());
    }

    /**
     * Activity results go to the reply dialog, so replyDialog has to exist whenever one arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        replyDialog.handleActivityResult(requestCode,resultCode,data);
    }

    /**
     * Unregisters the countdown item registered in fillVoteInfo so the manager stops updating it.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        VoteCountdownManager.unregister(countdownItem);
    }

    /**
     * Fetches the post again on each resume and applies only flags and counts through
     * refreshPostInfo.
     */
    @Override
    public void onResume() {
        super.onResume();

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.postDetailsUrl+post.postId,null,new BaseObserver<GetPostRes>() {
            @Override
            public void onComplete2() {
                super.onComplete2();

                refreshPostInfo(data);
            }
        });
    }

    /**
     * The last comment or like-list page requested; 0 means none yet, because loadNextComments
     * increments it before each request.
     */
    private int currentPage=0;
    public class HotCommentsCallback extends BaseObserver<String>{
        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
        }
    }

    /**
     * Used for comment likes. The callback keeps the post, resource and type ids so its onEmpty
     * can tell the activity which reply to update; a non-zero resourceId selects that branch.
     */
    public void likeComment(int pid, int resId, int type, int action){
        LikeReq reqBody=new LikeReq();
        reqBody.operationType=action;
        reqBody.type=type;
        reqBody.resourceId=resId;
        LikeCallback callback=new LikeCallback();
        callback.operationType=action;
        callback.postId=pid;
        callback.resourceId=resId;
        callback.resourceType=type;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl,reqBody,callback);
    }

    public void onCollectClick(View view) {
        LikeReq reqBody=new LikeReq();
        reqBody.operationType=this.collected.get()?2:1;
        reqBody.postId= post.postId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl,reqBody,new CollectCallback());
    }

    /**
     * Only onEmpty reacts: it flips the collected flag, moves collectionNumber by one, shows or
     * dismisses the success dialog and reformats the count. Going from 1000 to 1001 changes the
     * text from "1000" to "1.001".
     */
    public class CollectCallback extends BaseObserver<String>{
        @Override
        public void onEmpty() {
            super.onEmpty();
            ArticalDetailVoteActVM.this.collected.set(!ArticalDetailVoteActVM.this.collected.get());
            if(ArticalDetailVoteActVM.this.collected.get()) {
                ArticalDetailVoteActVM.this.post.collectionNumber++;
                collectionHelper.show(activity, "");
            }
            else {
                ArticalDetailVoteActVM.this.post.collectionNumber--;
                collectionHelper.dismiss();
            }

            ArticalDetailVoteActVM.this.formatCount(collectionCount,ArticalDetailVoteActVM.this.post.collectionNumber);
        }
    }



    /**
     * Counts above 1000 are shown in thousands. The division is done in floating point, so
     * 2500 shows as "2.5".
     */
    private void formatCount(ObservableField<String> countStr, int count){
        if (count > 1000) {
            countStr.set("" + ((float) count / 1000));
        }
        else {
            countStr.set(""+count);
        }
    }

    /**
     * A resourceId of 0 marks a like on the post itself; any other value marks a comment like
     * forwarded to the activity.
     */
    public class LikeCallback extends BaseObserver<String>{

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
            if(resourceId!=0){
                activity.updateReplyLike(resourceType,postId,resourceId);
            }
            else {
                ArticalDetailVoteActVM.this.liked.set(!ArticalDetailVoteActVM.this.liked.get());
                if (ArticalDetailVoteActVM.this.liked.get()) {
                    // Post likes are counted locally: liking at 1000 gives 1001, which formatCount
                    // shows as "1.001", and the activity plays the like animation.
                    ++ArticalDetailVoteActVM.this.post.likeNumber;
                    ArticalDetailVoteActVM.this.activity.playLikeAnimation();
                } else {
                    --ArticalDetailVoteActVM.this.post.likeNumber;
                }
                ArticalDetailVoteActVM.this.formatCount(likeCount, ArticalDetailVoteActVM.this.post.likeNumber);
                activity.refreshTabTitles();
            }
        }
    }

    /**
     * The request carries the post id as resource with type 0, but the callback's resourceId is 0
     * so that onEmpty takes the post-like branch.
     */
    public void onLikeClick(View view) {
        LikeReq reqBody=new LikeReq();
        reqBody.resourceId=post.postId;
        reqBody.type=0;
        reqBody.operationType=this.liked.get()?2:1;

        LikeCallback callback=new LikeCallback();
        callback.resourceId=0;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl,reqBody,callback);
    }

    /**
     * Opens the post menu, whose delete action goes through onDeleteClicked.
     */
    @Override
    public void rightTextOnClick(View view) {
        super.rightTextOnClick(view);
        PostDetailDialog dialog=new PostDetailDialog(activity);
        dialog.setOnDeleteListener(deleteListener);

        dialog.show(activity);
    }

    /**
     * onComplete2 reloads page 1 for a top-level reply (-1) and otherwise appends the returned
     * comment under its parent. onEmpty reloads only when the reply targeted a comment.
     */
    public class ReplySubmitCallback extends BaseObserver<CommentListRes>{

        @Override
        public void onComplete2() {
            super.onComplete2();
            hideLoading();
            if(replyToCommentId==-1) {
                ArticalDetailVoteActVM.this.currentPage = 0;
                ArticalDetailVoteActVM.this.loadNextComments();
            }
            else
                activity.appendReplyToComment(data,ArticalDetailVoteActVM.this.replyToCommentId);

        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            hideLoading();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            hideLoading();
            if(replyToCommentId>=0){
                ArticalDetailVoteActVM.this.currentPage=0;
                ArticalDetailVoteActVM.this.loadNextComments();
            }
        }
    }

    public void onShareClick(View view) {
        loadComments();
    }

    public void onReportClick(View view) {
        VoteMemberDialog.show(activity,post.postId);
    }

    /**
     * Opens the author's profile, passing authorAccountId as the "id" extra.
     */
    public void onAvatarClick(View view) {
        startActivity(new Intent(activity, NewProfileActivity.class)
                .putExtra("id",authorAccountId));
    }

    /**
     * Records the reply target before opening the dialog; openReplyDialog's draft key and private
     * flag, and later submitReply, read these fields.
     */
    public void startReply(int parentId,int toUserId,String whom){
        this.replyToCommentId=parentId;
        this.replyToUserId=toUserId;
        this.replyWhom=whom;
        openReplyDialog();
    }

    public void onLoadCommentsClick(View view) {
        loadComments();
    }

    /**
     * A post-level reply targets the post author with parent -1 and clears the addressee name.
     */
    public void onReplyPostClick(View view) {
        this.replyToCommentId=-1;
        this.replyToUserId=post.accountId;
        replyWhom=null;
        openReplyDialog();
    }
}
