/*
 * Holds the display and interaction state for one community feed row, exposed to data binding
 * through observable fields and click-handler methods. setRes, or setVoteRes for a vote message,
 * fills it from a server response. setRes then sends event posts to handleActive and vote posts to
 * handleVote; both parse the deadline into endTime and register the item with
 * VoteCountdownManager, and calculateTimeLeft uses endTime to decide whether sign-up is still
 * open. setActivity should run before setRes and the click handlers, because dialogs, the title
 * icon and the sign-up success dialog are only built while the weakly held activity is present.
 * Vote and sign-up clicks send a request and change the local counts only after a successful
 * reply.
 */
package com.bravobex.person.view.community.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.bravobex.data.eventbus.ActiveParticipateBean;
import com.bravobex.data.request.vote.VoteReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.data.response.community.workstand.ItemRes;
import com.bravobex.data.response.vote.VoteMsgRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.view.active.ActiveRegistSetCalendarActivity;
import com.bravobex.person.view.custom.SimpleLineItem;

import org.greenrobot.eventbus.EventBus;

import app.media.preview.ImagePreviewer;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.toast.ToastUtil;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.text.FaceMatcher;
import app.text.LinkSpan;
import app.vote.VoteCountdownManager;
import app.vote.VoteRequests;
import app.address.ActiveRegistSuccessDialog;
import app.common.dialog.AlertDialogFragment;
import app.community.detail.fragment.VoteMemberDialog;
import app.community.emoji.EmojiHelper;
import app.article.dialog.GifVoteFinishDialog;
import app.community.model.PositionClickModel;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * endTime, key, voteFinished and activeFinished come from VoteCountdownItem; this class writes the
 * first two and only reads the flags.
 */
public class MainListItem extends VoteCountdownItem implements Serializable {
    /**
     * Raw browse count. handleSeeCount formats it into seeCountStr, and onItemClicked raises it
     * locally by one on each row click.
     */
    public int seeCountInt = 0;
    public ObservableField<String> seeCountStr = new ObservableField<>("0");
    public ObservableField<String> disCountStr = new ObservableField<>("0");
    public ObservableField<String> likeCountStr = new ObservableField<>("0");
    public ObservableField<String> collCountStr = new ObservableField<>("0");
    public ObservableBoolean bLiked = new ObservableBoolean(false);
    public ObservableBoolean bColled = new ObservableBoolean(false);
    public ObservableBoolean bShowCollBtn = new ObservableBoolean(false);
    public ObservableBoolean bShowText = new ObservableBoolean(true);
    public boolean canJumpIntoPorfile = true;
    public int postId;
    public int essence;
    public int userId;
    /**
     * Copied from res.recommendTop in setRes, then forced to 3 whenever res.hot is 1, whatever the
     * server's recommendTop was.
     */
    public int recommendTop = 0;//置顶类型 3-热榜
    public boolean needTopSap = false;
    public String positionStr;
    public String timeStr;
    public String titleStr;
    public String avatarUrl;
    public SpannableStringBuilder voteTitle;
    public SpannableStringBuilder contentBuilder;
    public String nameStr;
    public int index;
    public ItemClickedListener onCollectionClickedListener;
    public ItemClickedListener onLikeClickedListener;
    public ItemClickedListener onContentClickedListener;
    public AdapterView.OnItemClickListener onCommentClickListener;//使用adapter的事件监听
    public AdapterView.OnItemClickListener onItemClickedListener;//使用adapter的事件监听
    public ItemClickedListener supportOneClickedListener;
    public ItemClickedListener unsupportClickedListener;
    public ItemClickedListener onUserClickedListener;
    public ItemClickedListener onPhotoClickedListener;
    public ItemClickedListener onTopicClickedListener;
    public ItemClickedListener onSubjectClickedListener;
    public ItemClickedListener on4AItemClickedListener;
    public ItemClickedListener onVotePersonClickedListener;
    /**
     * setImgUrls stores the caller's list itself here, not a copy, and only for non-video posts;
     * for video posts this field keeps its earlier value.
     */
    public ArrayList<GetPostRes.PhotoUrls> imgUrls = new ArrayList<>();
    public boolean firstImgGif = false;
    public boolean secImgGif = false;
    public ArrayList<GetPostRes.PhotoUrls> videoUrls = new ArrayList<>();
    public String videoUrl;
    public ObservableField<String> videoLengthStr = new ObservableField<>();
    public GetPostRes res;
    private VoteMsgRes voteRes;
    public ObservableField<String> medalStr = new ObservableField<>("");
    public ArrayList<GetTopicRes> topics;
    /**
     * setRes and setVoteRes both replace the server value with -1 whenever authType is above zero.
     */
    public int virtualTypeId = 0;
    /**
     * Starts as a reference to null so that every get() call returns null instead of failing
     * before setActivity has run.
     */
    private WeakReference<FragmentActivity> weakActivity = new WeakReference<>(null);
    /**
     * Filled by onLikeCLicked with the like button's window coordinates; getLocation hands out
     * this same array.
     */
    private int[] location = new int[2];
    public int voteType = 0;

    public ObservableList<String> voteAvatarList = new ObservableArrayList<>();
    public ObservableInt voteCount = new ObservableInt(0);
    public ObservableInt leftSelectedCount = new ObservableInt(0);
    public ObservableInt rightSelectedCount = new ObservableInt(0);
    public ObservableInt voteStatus = new ObservableInt(0);//0未投票 1:左边已投 2:右边已投
    /**
     * setVoted swaps these drawable ids to the selected variants, and setUnvoted resets both to
     * the normal ones.
     */
    public ObservableInt leftSelectedSrc = new ObservableInt(R.drawable.background_comm_list_vote_left_normal);
    public ObservableInt rightSelectedSrc = new ObservableInt(R.drawable.background_comm_list_vote_right_normal);
    public String leftTitle;
    public String rightTitle;
    /**
     * Set by vote while a submit is in flight and cleared when its answer arrives, so rapid taps
     * send only one request.
     */
    public boolean voting = false;

    public boolean show4AImg = true;

    public String month;
    public String year;
    public String date;
    public String dateBackup;

    //4A文章相关
    public String content;
    public String url;
    public String title;
    public String name;
    public ItemRes item4aRes;

    //活动相关
    public boolean activePost = false;
    public ActiveRegistSuccessDialog activeRegistSuccessDialogFragment;
    /**
     * Rebuilt by setJoinCount from res.activityNumber and res.activityNumberLimit; the initial
     * text only shows until an event post is loaded.
     */
    public ObservableField<String> memberCount = new ObservableField<>("已有 0 人报名");
    public ObservableBoolean alreadyJoined = new ObservableBoolean(false);//自己是否已报名
    public ObservableBoolean canJoin = new ObservableBoolean(true);//能否报名
    public ObservableField<String> cantJoinText = new ObservableField<>("");
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Created only when setImgUrls receives more than one entry, with one SimpleLineItem per URL;
     * it stays null for single-image posts. layoutManager is a three-column grid made in
     * setActivity.
     */
    public FooterQuickAdapter<SimpleLineItem> mBaseQuickAdapter;

    /**
     * Sets up an event post: the joined flag comes from res.enrolled, the text block is hidden and
     * the member count is shown. bShowText is cleared here after setRes has already set it, so
     * event posts always end with the text hidden.
     */
    private void handleActive() {
        alreadyJoined.set(res.enrolled);
        activePost = true;
        bShowText.set(false);
        setJoinCount();
        try {
            // A null or unparsable deadline leaves endTime at 0. Any positive time passed to
            // calculateTimeLeft is then past the deadline, so sign-up reads as ended.
            endTime = DateHelper.DATE_TIME_FORMAT.parse(res.deadline).getTime();
        } catch (Exception e) {
            endTime = 0;
        }
        VoteCountdownManager.register(this);
        // The success dialog is built only if setActivity already ran; otherwise
        // activeRegistSuccessDialogFragment stays null for this item.
        if (weakActivity.get() != null) {
            activeRegistSuccessDialogFragment = new ActiveRegistSuccessDialog(weakActivity.get());
            activeRegistSuccessDialogFragment.setOnSetCalendarClickedListener(v -> {
                // The activity is read again when the button is clicked, and the whole post
                // response goes to the calendar screen as the "res" extra.
                weakActivity.get().startActivity(new Intent(weakActivity.get(), ActiveRegistSetCalendarActivity.class).putExtra("res", res));
            });
        }
    }

    /**
     * Shortens the count with integer division, so values always round down. For example, 23456
     * gives "2w" and 1234 gives "1.2k" (1234/1000 = 1, and 234/100 = 2 for the decimal). 999 is
     * shown as is. The thresholds are 10000 and 1000 inclusive.
     */
    private void handleSeeCount() {
        if (seeCountInt >= 10000) {
            seeCountStr.set(String.format("%dw", seeCountInt / 10000));
        } else if (seeCountInt >= 1000) {
            seeCountStr.set(String.format("%d.%dk", seeCountInt / 1000, seeCountInt % 1000 / 100));
        } else {
            seeCountStr.set("" + seeCountInt);
        }
    }

    /**
     * voteComment == 1 forces voteType to 2, whatever res.voteType holds. Voter avatars are
     * appended to whatever voteAvatarList already contains.
     */
    private void handleVote() {
        voteType = res.voteType;
        if (res.voteComment == 1) {
            voteType = 2;
        }
        if (res.voteUsers != null && res.voteUsers.size() > 0) {
            for (GetPostRes.VoteUser item : res.voteUsers) {
                voteAvatarList.add(item.avatar);
            }
        }
        voteCount.set(res.voteUserCount);
        // Only type 1 polls with exactly two options fill the left and right sides. Option 0 is
        // always left and option 1 is always right; vote and unvote rely on the same order.
        if (voteType == 1 && res.voteOptions != null && res.voteOptions.size() == 2) {//双选投票
            GetPostRes.VoteOptions leftOption = res.voteOptions.get(0);
            leftSelectedCount.set(leftOption.voteCount);
            leftTitle = leftOption.optionName;
            GetPostRes.VoteOptions rightOption = res.voteOptions.get(1);
            rightSelectedCount.set(rightOption.voteCount);
            rightTitle = rightOption.optionName;
            // voteNum decides which side is shown as chosen. If both are 0, the item is unvoted.
            // If left is above 0, left is chosen; otherwise right. For example, left 0 and right 1
            // gives voteStatus 2. setVoted may also add the current user's avatar.
            if (leftOption.voteNum + rightOption.voteNum == 0) {
                voteStatus.set(0);
            } else {
                if (leftOption.voteNum > 0) {
                    setVoted(true);
                } else {
                    setVoted(false);
                }
            }
        }

        // Same deadline parsing as handleActive: any parse failure gives endTime 0, which counts
        // as already past.
        try {
            endTime = DateHelper.DATE_TIME_FORMAT.parse(res.deadline).getTime();
        } catch (Exception e) {
            endTime = 0;
        }
        VoteCountdownManager.register(this);
    }

    /**
     * For example, 12 sign-ups with a limit of 30 gives "已有 12/30 人报名". A limit of 0 or less drops
     * the "/limit" part and gives "已有 12 人报名".
     */
    private void setJoinCount() {

        String counts = "已有 " + res.activityNumber;
        if (res.activityNumberLimit > 0) {
            counts = counts + "/" + res.activityNumberLimit;
        }
        counts = counts + " 人报名";
        memberCount.set(counts);
    }

    /**
     * Runs the base countdown logic first, then works out whether sign-up is possible. Before
     * endTime, users who already joined stay enabled so they can cancel. Others are blocked only
     * when the limit is positive and activityNumber equals it exactly. From endTime on, everyone
     * is blocked. cantJoinText is not cleared when canJoin goes back to true.
     */
    @Override
    public void calculateTimeLeft(long nowTime) {
        super.calculateTimeLeft(nowTime);
        if (nowTime < endTime) {
            if (alreadyJoined.get()) {
                canJoin.set(true);
            } else {
                if (res.activityNumberLimit > 0 && res.activityNumber == res.activityNumberLimit) {
                    canJoin.set(false);
                    cantJoinText.set("活动已报满");
                } else {
                    canJoin.set(true);
                }
            }
        } else {
            cantJoinText.set("报名已结束");
            canJoin.set(false);
        }
    }

    /**
     * Returns the live array, so values read later reflect the most recent like click.
     */
    public int[] getLocation() {
        return location;
    }

    /**
     * Builds contentBuilder from the post text, adding a clickable "full text" suffix, clickable
     * subject names and inline emoji images. Empty text or a null context returns early and leaves
     * any earlier contentBuilder in place. contentLen must be at least 5, because the cut position
     * is contentLen - 5.
     */
    public void handleSelectedSubject(Context context, int contentLen, String allContent, ArrayList<SubjectRes> subjectList) {
        if (TextUtils.isEmpty(allContent)) {
            return;
        }
        if (context == null) {
            return;
        }
        String selectedContent = allContent;
        boolean isOverFlow = false;
        // Only overlong text is truncated, and only then are newlines replaced by ideographic
        // spaces. For example, with contentLen 100 and 150 characters of text, 95 characters are
        // kept and "...全文" (5 characters) is added, giving exactly 100. The span at 95..100 then
        // covers just that suffix.
        if (allContent.length() > contentLen) {
            selectedContent = allContent.replace("\n", "　");
            selectedContent = selectedContent.substring(0, contentLen - 5);
            selectedContent = selectedContent + "...全文";
            isOverFlow = true;
        }
        contentBuilder = new SpannableStringBuilder(selectedContent);
        if (isOverFlow) {
            LinkSpan allClickableSpan = new LinkSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Posted to the view's message queue, so the click runs after the current
                    // touch handling. Routing through onItemClicked also raises the browse count.
                    widget.post(() -> {
                        if (onItemClickedListener != null) {
                            onItemClicked(widget);
                        }
                    });

                }
            };
            contentBuilder.setSpan(allClickableSpan, contentLen - 5, contentLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        //筛选话题的，可点击
        if (subjectList != null) {
            for (SubjectRes c : subjectList) {
                // Subject names are quoted, so regex characters in them match literally. The
                // search runs on selectedContent, so only names that are still present after
                // truncation become links. Each value FaceMatcher.findAll returns is used as a
                // match start.
                for (int i : FaceMatcher.findAll(java.util.regex.Pattern.quote(c.subjectName), selectedContent)) {
                    final SubjectRes copy = c;
                    LinkSpan myClickableSpan = new LinkSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            widget.post(() -> {
                                if (onSubjectClickedListener != null) {
                                    onSubjectClickedListener.onItemClicked(widget, index, copy.subjectId);
                                }
                            });

                        }
                    };
                    contentBuilder.setSpan(myClickableSpan,
                            i,
                            i + c.subjectName.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Each emoji bitmap is scaled on each axis to a faceSize square. For example, a 60x48
        // source at faceSize 45 gets scales of 0.75 and 0.9375, so non-square sources are
        // stretched.
        float faceSize
                = context.getResources().getDimensionPixelSize(R.dimen.sp_15);
        for (PositionClickModel c : EmojiHelper.allEmojis) {
            // Only "[" in the emoji title is escaped for the regex. The resource is decoded again
            // for every occurrence found.
            for (int i : FaceMatcher.findAll(c.title.replace("[", "\\["), selectedContent)) {
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), c.position);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                float scaleWidth = ((float) faceSize) / width;
                float scaleHeight = ((float) faceSize) / height;
                matrix.postScale(scaleWidth, scaleHeight);
                final Bitmap mBitmap1 = Bitmap.createBitmap(bitmap, 0, 0,
                        width, height, matrix, true);
                contentBuilder.setSpan(new ImageSpan(context, mBitmap1){
                            @Override
                            public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                                             int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                                // center the emoji vertically on the text line
                                final Drawable b = getDrawable();
                                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                                // Because ascent is negative, (2y + ascent + descent) / 2 is the
                                // middle of the text line, and half the drawable height is then
                                // subtracted. For example, y = 100, ascent -40, descent 10 and
                                // bounds bottom 45 give 85 - 22 = 63.
                                int transY = y + y + fm.ascent + fm.descent;
                                transY /= 2;
                                transY -= b.getBounds().bottom / 2;
                                canvas.save();
                                canvas.translate(x, transY);
                                b.draw(canvas);
                                canvas.restore();
                            }

                            @Override
                            public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
                                // Sets the span's advance width to faceSize and leaves fm
                                // untouched, so the line height does not change for the emoji.
                                return (int) faceSize;//在此处不需要转换了
                            }
                        },
                        i + 0,
                        i + c.title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
    }

    /**
     * Passes the 4A article response as the payload so the listener knows which article was
     * tapped.
     */
    public void on4AItemClicked(View v) {
        if (on4AItemClickedListener != null) {
            on4AItemClickedListener.onItemClicked(v, index, item4aRes);
        }
    }

    public void onCollClicked(View v) {
        if (onCollectionClickedListener != null) {
            onCollectionClickedListener.onItemClicked(v, index, postId);
        }
    }

    /**
     * Calls the AdapterView listener with a null parent and passes index as both position and id.
     */
    public void onCommentClicked(View v) {
        if (onCommentClickListener != null) {
            onCommentClickListener.onItemClick(null, v, index, index);
        }
    }

    /**
     * Always reports position 0; only postId identifies the post.
     */
    public void onContentClicked(View v) {
        if (onContentClickedListener != null) {
            onContentClickedListener.onItemClicked(v, 0, postId);
        }
    }

    /**
     * The displayed browse count changes even when no listener is set.
     */
    public void onItemClicked(View v) {
        seeCountInt++;
        handleSeeCount();
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClick(null, v, index, index);
        }
    }

    /**
     * Checks run in order: finished event, missing activity, closed sign-up (shows a toast), and
     * then the join state. Cancelling asks for confirmation and sends state 0. Joining sends state
     * 1 at once. Both use JoinRequestCallback, which flips the local state only on success.
     */
    public void onJoinClicked(View view) {
        if (activeFinished.get()) return;
        if (weakActivity.get() == null) {
            return;
        }
        if (!canJoin.get()) {
            ToastUtil.show(weakActivity.get(), "当前活动不可报名");
            return;
        }
        if (alreadyJoined.get()) {
            new AlertDialogFragment.Builder()
                    .setTitle("确定要取消报名吗？")
                    .setMessage("取消报名后将会通过钉钉通知活动发起人")
                    .setCancel("再想想", null)
                    .setCommit("确定", v -> {
                        String url = String.format("%s?postId=%s&state=%s", UrlConfig.activityApplyPath, res.postId, 0);
                        ApiManager.getInstance().getRequestHelper().request(url, null, new JoinRequestCallback());
                    })
                    .show(weakActivity.get().getSupportFragmentManager(), "");
        } else {
            String url = String.format("%s?postId=%s&state=%s", UrlConfig.activityApplyPath, res.postId, 1);
            ApiManager.getInstance().getRequestHelper().request(url, null, new JoinRequestCallback());
        }
    }

    public void onLikeCLicked(View v) {
        // The position is captured before the listener runs, so a listener that calls getLocation
        // sees this button's coordinates.
        v.getLocationInWindow(location);
        if (onLikeClickedListener != null) {
            onLikeClickedListener.onItemClicked(v, index, postId);
        }
    }

    /**
     * The index parameter hides the field and selects the photo to open first. For video posts
     * imgUrls is not filled by setImgUrls, so the list may be empty.
     */
    public void onPhotoClicked(View view, int index) {
        ArrayList<String> path = new ArrayList<>();
        for (GetPostRes.PhotoUrls item : imgUrls) {
            path.add(item.photoUrl);
        }
        ImagePreviewer.show(view.getContext(), path, index);
    }

    /**
     * setTopics must have run first, since topics is null until then. The listener gets a null
     * view and the topic object as payload.
     */
    public void onTopicClicked(int index) {
        if (onTopicClickedListener != null && topics.size() > index) {
            onTopicClickedListener.onItemClicked(null, index, topics.get(index));
        }
    }

    /**
     * Expects v's parent to be a LinearLayout holding the iv and nameTV views. It stores them as
     * tags on v so the listener can reach them. userId goes in the position argument.
     */
    public void onUserClicked(View v) {
        v.setTag(R.id.community_trans_profile_avatar, ((LinearLayout) v.getParent()).findViewById(R.id.iv));
        v.setTag(R.id.community_trans_profile_username, ((LinearLayout) v.getParent()).findViewById(R.id.nameTV));
        if (onUserClickedListener != null) {
            onUserClickedListener.onItemClicked(v, userId, canJumpIntoPorfile);
        }
    }

    /**
     * Does nothing without an activity, and reads res, so it needs setRes.
     */
    public void onVoteMemberClicked(View v) {
        if (weakActivity.get() != null) {
            VoteMemberDialog.show(weakActivity.get(), res.postId);
        }
    }

    public void onVotePersonClicked(View v) {
        if (onVotePersonClickedListener != null) {
            onVotePersonClickedListener.onItemClicked(v, index, voteRes);
        }
    }

    /**
     * show4AImg is true only when the thumbnail URL starts with one of two fixed host prefixes.
     * The date keeps the part before the first space. A null createTime makes split throw, the
     * exception is caught, and date becomes null.
     */
    public void set4ARes(ItemRes res) {
        item4aRes = res;
        title = res.articleTitle;
        name = res.publishDeptName;
        url = res.thumbnailUrl;
        if (!TextUtils.isEmpty(url) && (url.startsWith("https://articles.example") || url.startsWith("https://articles-test.example/outer"))) {
            show4AImg = true;
        } else {
            show4AImg = false;
        }

        try {
            date = res.createTime.split(" ")[0];
        } catch (Exception e) {
            date = res.createTime;
        }
    }

    /**
     * The grid manager is built once, from the first activity given. The weak reference is
     * replaced only when it is empty or its activity is gone, so a second call while the first
     * activity is still alive is ignored.
     */
    public void setActivity(FragmentActivity activity) {
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(activity, 3);
        }
        if (weakActivity == null || weakActivity.get() == null) {
            weakActivity = new WeakReference<>(activity);
        }
    }

    /**
     * A null or empty list returns early and keeps earlier state. The first entry's photoType
     * decides the kind of the whole list: type 2 makes it the video list, with its first URL as
     * videoUrl. The GIF flags are only ever set to true, never reset.
     */
    public void setImgUrls(ArrayList<GetPostRes.PhotoUrls> imgUrls) {
        if (imgUrls == null || imgUrls.size() == 0) {
            return;
        }
        if (imgUrls.get(0).photoType == 2) {
            videoUrl = imgUrls.get(0).photoUrl;
            videoUrls = imgUrls;
        } else {
            videoUrl = "";
            this.imgUrls = imgUrls;
        }
        if (imgUrls.size() > 0 && imgUrls.get(0).photoUrl.endsWith(".gif")) {
            firstImgGif = true;
        }
        if (imgUrls.size() > 1 && imgUrls.get(1).photoUrl.endsWith(".gif")) {
            secImgGif = true;
        }
        if (imgUrls.size() > 1) {
            mBaseQuickAdapter = new FooterQuickAdapter<>(R.layout.item_simple_post_img);
            for (GetPostRes.PhotoUrls item : imgUrls) {
                SimpleLineItem t = new SimpleLineItem();
                t.title = item.photoUrl;
                mBaseQuickAdapter.addData(t);
            }
        }
    }

    /**
     * Fills the row from a post response. The order matters: bShowText is set before handleActive,
     * which hides it for event posts. viewType 3 takes precedence, so an event post never goes
     * through handleVote.
     */
    public void setRes(GetPostRes res) {
        this.res = res;
        key = res.postId;
        setImgUrls(res.photoUrls);
        titleStr = res.postTitle;
        essence = res.essence;
        avatarUrl = res.avatar;

        canJumpIntoPorfile = res.canJumpIntoPorfile();
        virtualTypeId = res.virtualTypeId;
        if (res.authType > 0) {
            virtualTypeId = -1;
        }
        nameStr = res.getName();
        timeStr = res.createTime;

        seeCountInt = res.browseNumber;
        handleSeeCount();

        disCountStr.set(res.commentNumber);
        recommendTop = res.recommendTop;
        if (res.hot == 1) {
            recommendTop = 3;
        }
        // Above 1000, likes show as whole thousands, so 1500 gives "1k", while exactly 1000 shows
        // "1000". This threshold is exclusive, unlike the inclusive one in handleSeeCount.
        // Collections use the same rule below.
        if (res.likeNumber > 1000) {
            likeCountStr.set(res.likeNumber / 1000 + "k");
        } else {
            likeCountStr.set(res.likeNumber + "");
        }
        if (res.collectionNumber > 1000) {
            collCountStr.set(res.collectionNumber / 1000 + "k");
        } else {
            collCountStr.set(res.collectionNumber + "");
        }

        userId = res.accountId;
        bLiked.set(res.alreadyLike);
        bColled.set(res.alreadyCollection);
        positionStr = PositionLookup.getPositionName(res.authType);

        // Post types other than 0 and 1 keep the previous bShowText value.
        if (res.postType == 0) {
            bShowText.set(!TextUtils.isEmpty(res.postDetails));
        } else if (res.postType == 1) {
            bShowText.set(!TextUtils.isEmpty(res.postSynopsis));
        }

        if (res.viewType == 3) {//活动帖
            handleActive();
        } else if (res.voteType > 0 || res.voteComment == 1) {
            handleVote();
        }
    }

    /**
     * Accepts a raw list because Gson turns untyped JSON objects into LinkedTreeMap, with numbers
     * as Double, hence the cast through double for topicId. Items that are neither type are
     * dropped, and null gives an empty list.
     */
    public void setTopics(ArrayList topics) {
        this.topics = new ArrayList<>();
        if (topics == null) {
            topics = new ArrayList();
        }
        for (Object item : topics) {
            if (item instanceof GetTopicRes) {
                this.topics.add((GetTopicRes) item);
            } else if (item instanceof LinkedTreeMap) {
                LinkedTreeMap<String, Object> mapItem = (LinkedTreeMap<String, Object>) item;
                GetTopicRes t = new GetTopicRes();
                t.topicName = mapItem.get("topicName").toString();
                t.topicId = (int) ((double) mapItem.get("topicId"));
                this.topics.add(t);
            }
        }
    }

    /**
     * Reverses the user's vote locally: the total and the chosen side each drop by one with no
     * floor at zero, both backgrounds go back to normal, and the first entry matching the user's
     * avatar is removed.
     */
    public void setUnvoted(boolean left) {
        voteStatus.set(0);

        voteCount.set(voteCount.get() - 1);
        if (left) {
            leftSelectedCount.set(leftSelectedCount.get() - 1);
        } else {
            rightSelectedCount.set(rightSelectedCount.get() - 1);
        }

        leftSelectedSrc.set(R.drawable.background_comm_list_vote_left_normal);
        rightSelectedSrc.set(R.drawable.background_comm_list_vote_right_normal);
        voteAvatarList.remove(UserSession.getUserInfo().avatar);
    }

    public VoteMsgRes getVoteRes() {
        return voteRes;
    }

    /**
     * Fills the row from a vote message rather than a post. res is not set here, so methods that
     * read res still need setRes. canJumpIntoPorfile is false only for employeeType 2.
     */
    public void setVoteRes(VoteMsgRes res) {
        voteRes = res;
        nameStr = res.employeeNick;
        titleStr = res.postTitle;
        avatarUrl = res.avatar;
        timeStr = res.voteTime;
        canJumpIntoPorfile = res.employeeType != 2;
        virtualTypeId = res.virtualTypeId;
        if (res.authType > 0) {
            virtualTypeId = -1;
        }
        voteCount.set(res.voteNum);

        // Must follow the voteRes assignment, because setVoteImageUrl reads voteRes.postId.
        setVoteImageUrl(res.picture);
    }

    /**
     * An empty title gives an empty builder. Without an activity, or with voteType 0, the plain
     * title is kept. Otherwise three spaces are added in front and the icon span covers only the
     * first one. The icon's height is scaled to sp_18 and its width to twice that. For example, a
     * 40x40 icon with sp_18 = 54 px is drawn at 108x54.
     */
    public void setVoteTitle(String title) {
        voteTitle = new SpannableStringBuilder("");
        if (!TextUtils.isEmpty(title)) {

            voteTitle.append(title);
            if (weakActivity.get() == null) {
                return;
            }
            if (res.voteType == 0) {
                return;
            }
            title = "   " + voteTitle.toString();
            voteTitle = new SpannableStringBuilder(title);
            Bitmap bitmap = BitmapFactory.decodeResource(weakActivity.get().getResources(), R.drawable.icon_comm_item_title_vote);
            float imgWidth = bitmap.getWidth();
            float imgHeight = bitmap.getHeight();
            float rightSize = weakActivity.get().getResources().getDimensionPixelSize(R.dimen.sp_18);
            Matrix mMatrix = new Matrix();
            float scaleWidth = 2 * (rightSize / imgWidth);
            float scaleHeight = (rightSize / imgHeight);
            mMatrix.postScale(scaleWidth, scaleHeight);
            Bitmap imageBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) imgWidth, (int) imgHeight, mMatrix, true);
            ImageSpan imageSpan = new ImageSpan(weakActivity.get(), imageBitmap) {
                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                    Drawable b = getDrawable();
                    canvas.save();

                    // Centers the icon on the text line with the same formula as the emoji spans:
                    // the line middle minus half the drawable height.
                    int transY = (y + y + paint.getFontMetricsInt().ascent + paint.getFontMetricsInt().descent) / 2 - b.getBounds().bottom / 2;
                    canvas.translate(x, transY);
                    b.draw(canvas);
                    canvas.restore();
                }
            };

            voteTitle.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * A URL ending in "mp4" becomes videoUrl. Any other URL replaces imgUrls with a one-entry list
     * tagged with the vote's postId.
     */
    private void setVoteImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith("mp4")) {
            videoUrl = url;
        } else {
            GetPostRes.PhotoUrls p = new GetPostRes.PhotoUrls();
            p.photoUrl = url;
            p.postId = voteRes.postId + "";
            imgUrls = new ArrayList<>();
            imgUrls.add(p);
        }
    }

    /**
     * voteStatus becomes 1 for left and 2 for right. The current user's avatar is added only while
     * the list has at most five entries and does not already contain it; empty entries are skipped
     * in the comparison.
     */
    public void setVoted(boolean left) {
        voteStatus.set(left ? 1 : 2);
        leftSelectedSrc.set(left ? R.drawable.background_comm_list_vote_left_selected : R.drawable.background_comm_list_vote_left_normal);
        rightSelectedSrc.set(left ? R.drawable.background_comm_list_vote_right_normal : R.drawable.background_comm_list_vote_right_selected);

        if (voteAvatarList.size() > 5) {
            return;
        }
        for (String item : voteAvatarList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (TextUtils.isEmpty(UserSession.getUserInfo().avatar)) {
                continue;
            }
            if (item.equals(UserSession.getUserInfo().avatar)) {
                return;
            }
        }
        voteAvatarList.add(UserSession.getUserInfo().avatar);
    }

    /**
     * A finished vote shows a toast and sends nothing. Otherwise vote(true) submits the left
     * option. supportRight mirrors this for the right option.
     */
    public void supportLeft(View view) {
        if (voteFinished) {
            ToastUtil.show(view.getContext(), view.getContext().getString(R.string.toast_vote_finished));
            return;
        }
        vote(true);
    }

    public void supportRight(View view) {
        if (voteFinished) {
            ToastUtil.show(view.getContext(), view.getContext().getString(R.string.toast_vote_finished));
            return;
        }
        vote(false);
    }

    /**
     * Runs only when the left option is the current choice. Without an activity it cancels at
     * once. In the dialog the commit button ("再想想") does nothing, and the cancel button ("确认取消")
     * runs unvote.
     */
    public void unsupportLeft(View view) {
        if (voteFinished) {
            ToastUtil.show(view.getContext(), view.getContext().getString(R.string.toast_vote_finished));
            return;
        }
        if (voteStatus.get() != 1) {
            return;
        }
        if (weakActivity == null || weakActivity.get() == null) {
            unvote(true);
        } else {
            new AlertDialogFragment.Builder()
                    .setTitle("确认取消投票吗？")
                    .setCommit("再想想", null)
                    .setCancel("确认取消", v -> unvote(true))
                    .show(weakActivity.get().getSupportFragmentManager(), "");
        }

    }

    /**
     * Mirror of unsupportLeft for the right option, which requires voteStatus 2.
     */
    public void unsupportRight(View view) {
        if (voteFinished) {
            ToastUtil.show(view.getContext(), view.getContext().getString(R.string.toast_vote_finished));
            return;
        }
        if (voteStatus.get() != 2) {
            return;
        }
        if (weakActivity == null || weakActivity.get() == null) {
            unvote(false);
        } else {
            new AlertDialogFragment.Builder()
                    .setTitle("确认取消投票吗？")
                    .setCommit("再想想", null)
                    .setCancel("确认取消", v -> unvote(false))
                    .show(weakActivity.get().getSupportFragmentManager(), "");
        }
    }

    /**
     * Sends action 0 for option 0 or 1, which needs voteOptions to hold two entries. Local counts
     * change only when the callback reports success.
     */
    private void unvote(boolean left) {
        VoteReq req = new VoteReq();
        req.postId = res.postId;
        req.action = 0;
        req.optionId = res.voteOptions.get(left ? 0 : 1).optionId;
        VoteRequests.submitVote(req, r -> {
            if (r) setUnvoted(left);
        });
    }

    private void vote(boolean left) {
        // Blocks a second submit while one is in flight. The flag is cleared when the answer
        // comes; only a vote the server took is counted.
        if (voting) {
            return;
        }
        voting = true;
        VoteReq req = new VoteReq();
        req.postId = res.postId;
        req.action = 1;
        req.optionId = left ? res.voteOptions.get(0).optionId : res.voteOptions.get(1).optionId;
        VoteRequests.submitVote(req, r -> {

            // Cleared before the result check, so a failed request also unblocks later taps.
            voting = false;
            if (!r) return;
            // Switching sides (voteStatus above 0 and the other side's count above 0) moves one
            // vote across and leaves the total unchanged. A first vote raises the total instead.
            // For example, left 3, right 5 and status 2, then voting left, gives left 4 and right
            // 4 with the same total.
            if (left) {
                leftSelectedCount.set(leftSelectedCount.get() + 1);
                if (voteStatus.get() > 0 && rightSelectedCount.get() > 0) {
                    rightSelectedCount.set(rightSelectedCount.get() - 1);
                } else {
                    voteCount.set(voteCount.get() + 1);
                }
            } else {
                rightSelectedCount.set(rightSelectedCount.get() + 1);
                if (voteStatus.get() > 0 && leftSelectedCount.get() > 0) {
                    leftSelectedCount.set(leftSelectedCount.get() - 1);
                } else {
                    voteCount.set(voteCount.get() + 1);
                }
            }
            setVoted(left);
            if (weakActivity.get() != null) {
                new GifVoteFinishDialog(weakActivity.get()).show(weakActivity.get());
            }
        });


    }

    /**
     * An inner class so it can reach this item's fields; the private constructor means only this
     * class creates it. onComplete2 goes through onEmpty, so a completed request updates state the
     * same way an empty reply does.
     */
    public class JoinRequestCallback extends BaseDataViewModel {
        private JoinRequestCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            onEmpty();
        }

        @Override
        public void onError2(Throwable e) {
            // Failures change no state; only the exception message is shown, and only while the
            // activity exists.
            super.onError2(e);
            if (weakActivity.get() != null) {
                ToastUtil.show(weakActivity.get(), e.getMessage());
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            alreadyJoined.set(!alreadyJoined.get());
            if (alreadyJoined.get()) {
                res.activityNumber++;
            } else {
                res.activityNumber--;
            }
            setJoinCount();
            if (alreadyJoined.get() && weakActivity.get() != null) {
                activeRegistSuccessDialogFragment.show(weakActivity.get());
            }
            EventBus.getDefault().post(new ActiveParticipateBean());
        }
    }
}
