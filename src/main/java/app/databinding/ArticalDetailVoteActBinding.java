/*
 * Binds a vote article detail screen's views to an ArticalDetailVoteActVM and an optional
 * VoteCountdownItem, which arrive through setVariable or their setters. Each observable read
 * during a pass is registered in one of 32 slots, and a change in a slot makes onFieldChange set
 * that slot's bit in dirtyFlags and request a rebind. executeBindings then snapshots and clears
 * the flags, recomputes only the values whose masks match, and writes only the affected views.
 * Clicks reach the model through small reusable listener classes. The two comment sort switches
 * write their index back into the model's LiveData through inverse listeners.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.article.vote.ArticalDetailVoteActVM;
import com.bravobex.person.view.community.view.article.vote.CommentVoteSortSwitch;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;
import com.bravobex.person.widgets.MJZVDStd;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.vm.base.BaseViewModel;
import com.tencent.smtt.sdk.WebView;

import app.binding.BindingAdapters;
import app.binding.FooterQuickAdapter;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;
import app.callback.ClickHandler;

import java.util.List;

/**
 * Fills the view fields declared by ActivityArticalDetailVoteBinding and keeps its own references
 * to the views the base does not hold. Implementing ClickHandler.ClickCallback lets the one
 * ClickHandler built in the constructor report clicks back to onClicked.
 */
public class ArticalDetailVoteActBinding extends ActivityArticalDetailVoteBinding
    implements ClickHandler.ClickCallback {

    /**
     * Stays null because the layout includes no nested binding layouts, so mapBindings has no
     * includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the array mapBindings fills,
     * so the constructor can still reach those views by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 55-70 follow the 0-54 used by views that carry binding expressions. The
        // constructor casts each slot to a fixed type, so an id or index changed here must also
        // change there. The scrollView id comes from com.bravobex.data.R and the rest from
        // com.bravobex.person.R.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.cl, 55);
        sViewsWithIds.put(com.bravobex.person.R.id.appBarLayout, 56);
        sViewsWithIds.put(com.bravobex.person.R.id.nameLL, 57);
        sViewsWithIds.put(com.bravobex.person.R.id.smartRefreshLayout, 58);
        sViewsWithIds.put(com.bravobex.data.R.id.scrollView, 59);
        sViewsWithIds.put(com.bravobex.person.R.id.wv, 60);
        sViewsWithIds.put(com.bravobex.person.R.id.listVoteCenterV, 61);
        sViewsWithIds.put(com.bravobex.person.R.id.tl, 62);
        sViewsWithIds.put(com.bravobex.person.R.id.vp2, 63);
        sViewsWithIds.put(com.bravobex.person.R.id.fragmentView, 64);
        sViewsWithIds.put(com.bravobex.person.R.id.bottomBar, 65);
        sViewsWithIds.put(com.bravobex.person.R.id.topBgV, 66);
        sViewsWithIds.put(com.bravobex.person.R.id.nameShownLL, 67);
        sViewsWithIds.put(com.bravobex.person.R.id.flShown, 68);
        sViewsWithIds.put(com.bravobex.person.R.id.tlShown, 69);
        sViewsWithIds.put(com.bravobex.person.R.id.replyDialog, 70);
    }

    /**
     * The listener holders below are created on the first pass that has a non-null model and are
     * then reused. Each later pass only repoints them at the current model, so a view keeps the
     * same listener object across rebinds.
     */
    private BackClickListener backClickListener;
    private ReplyClickListener replyClickListener;
    private VoteCountClickListener voteCountClickListener;
    private VoteClickListener voteClickListener;
    private MoreClickListener moreClickListener;
    private CommentClickListener commentClickListener;
    private ShareClickListener shareClickListener;
    private CollectClickListener collectClickListener;
    private FollowClickListener followClickListener;
    private LikeClickListener likeClickListener;
    private AvatarClickListener avatarClickListener;
    private RightTextClickListener rightTextClickListener;
    // writes the sort index chosen on a switch back into vm.commentTypeLive
    private InverseBindingListener leftSortChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the index just chosen on the left switch through the static accessor at the
            // end of the class.
            int sortIndex = CommentVoteSortSwitch.getSelectedIndexAttr(getLeftSortSwitch(ArticalDetailVoteActBinding.this));
            ArticalDetailVoteActVM vm = ArticalDetailVoteActBinding.this.voteVm;
            // With no model bound, or with a model whose commentTypeLive is null, the chosen index
            // is dropped and nothing else changes.
            if (vm != null) {
                MutableLiveData<Integer> vmCommentSortIndex = vm.commentTypeLive;
                if (vmCommentSortIndex != null) {
                    // MutableLiveData.setValue has to run on the main thread. While the binding
                    // has a lifecycle owner, the write comes back through slot 18 and sets bit
                    // 0x40000, and a later pass pushes that index into both switches.
                    vmCommentSortIndex.setValue(sortIndex);
                }
            }
        }
    };
    /**
     * This mirrors the left listener. Both write the one shared vm.commentTypeLive, so after the
     * next rebind the two switches hold the same index.
     */
    private InverseBindingListener rightSortChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int sortIndex = CommentVoteSortSwitch.getSelectedIndexAttr(getRightSortSwitch(ArticalDetailVoteActBinding.this));
            ArticalDetailVoteActVM vm = ArticalDetailVoteActBinding.this.voteVm;
            if (vm != null) {
                MutableLiveData<Integer> vmCommentSortIndex = vm.commentTypeLive;
                if (vmCommentSortIndex != null) {
                    vmCommentSortIndex.setValue(sortIndex);
                }
            }
        }
    };
    /**
     * Pending-work bits. Bits 0 to 31 match the observable slots in onFieldChange, bit 32
     * (0x100000000) marks a new countdown item, and bit 33 (0x200000000) is set by invalidateAll.
     * Higher bits are written only into the local copy inside executeBindings, to record which way
     * a condition went. The starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    /**
     * Second flag word. invalidateAll resets it to zero, and executeBindings only ORs branch
     * markers into its local copy, such as 0x2000000000 for a positive vote type or 0x800000 for a
     * voter count above zero.
     */
    private long dirtyFlags2 = -1L;
    // views
    @NonNull
    private final LinearLayout replyLayout;
    /**
     * First of six voter-avatar frames. Frames 1 to 6 show only while the voter list holds more
     * than 0, 1, 2, 3, 4 and 5 entries. Each frame's image view loads the list entry at the same
     * position, so frame 1 uses index 0.
     */
    @NonNull
    private final FrameLayout replyAvatarFrame;
    @NonNull
    private final CCircleImageView replyAvatar;
    @NonNull
    private final FrameLayout avatarFrame2;
    @NonNull
    private final CCircleImageView avatar2;
    @NonNull
    private final FrameLayout avatarFrame3;
    @NonNull
    private final CCircleImageView avatar3;
    @NonNull
    private final FrameLayout avatarFrame4;
    /**
     * Gets the same ring value, avatar URL and click listener as the base's avatarShownRL. Both
     * views are written in the same blocks, so they show the same author.
     */
    @NonNull
    private final AvatarView authorAvatar;
    @NonNull
    private final CCircleImageView avatar4;
    @NonNull
    private final FrameLayout avatarFrame5;
    @NonNull
    private final CCircleImageView avatar5;
    @NonNull
    private final FrameLayout avatarFrame6;
    @NonNull
    private final CCircleImageView avatar6;
    /**
     * Shows the participant count line built from vm.voteUserCount, either a fixed zero text or
     * the count placed between two fixed parts.
     */
    @NonNull
    private final TextView nameText;
    /**
     * Shows the countdown item's timeLeft. It is the only view that reads from the
     * VoteCountdownItem.
     */
    @NonNull
    private final TextView timeText;
    /**
     * Only its visibility is bound: it shows when vm.voteType is exactly 1 and is GONE for every
     * other value.
     */
    @NonNull
    private final RelativeLayout leftSelectRow;

    /**
     * Left-vote target. A click calls vm.onLeftVoteClick, and its background resource comes from
     * vm.leftBackground.
     */
    @NonNull
    private final RelativeLayout rightSelectRow;

    /**
     * A click calls vm.onAvatarClick, the same handler as both author avatars and nameShownLL2.
     */
    @NonNull
    private final LinearLayout actionRow;
    /**
     * Visible only while vm.selectedOption is 1. A click calls vm.onCancelLeftClick.
     */
    @NonNull
    private final TextView likeCountText;
    /**
     * Right-vote target. A click calls vm.onRightVoteClick, and its background resource comes from
     * vm.rightBackground.
     */
    @NonNull
    private final RelativeLayout collectRow;
    /**
     * Visible only while vm.selectedOption is 2. A click calls vm.onCancelRightClick.
     */
    @NonNull
    private final TextView shareText;
    /**
     * Uses vm.imageAdapter through BindingAdapters2. It is GONE while vm.imageItems is null or
     * empty.
     */
    @NonNull
    private final RecyclerView imageList;
    /**
     * Holds vm.optionAdapter and shows only when vm.voteType is 2.
     */
    @NonNull
    private final RecyclerView videoList;
    /**
     * One of the two sort switches. They show only for vote type 3, and both read and write the
     * single vm.commentTypeLive.
     */
    @NonNull
    private final CommentVoteSortSwitch leftSortSwitch;
    /**
     * Its visibility is the raw int in vm.rightTextVisible. A click calls vm.rightTextOnClick.
     */
    @NonNull
    private final ImageView medalIcon;
    /**
     * Shows vm.authorName, the same text written into the base's nameShownTV.
     */
    @NonNull
    private final TextView positionText;
    /**
     * Shows vm.shareCount; rightSourceText below shows vm.likeCount and rightTextView shows
     * vm.collectionCount.
     */
    @NonNull
    private final TextView rightCountText;
    @NonNull
    private final TextView rightSourceText;
    @NonNull
    private final TextView rightTextView;
    /**
     * Both vote icons load the URL in vm.avatarMedal. Both are GONE while that string is null or
     * has zero length.
     */
    @NonNull
    private final ImageView voteIconLeft;
    @NonNull
    private final ImageView voteIconRight;
    /**
     * Shows vm.authText and is GONE while that text is null or has zero length.
     */
    @NonNull
    private final TextView contentText;
    /**
     * Paired with concernButton. Both get the same label, the same colors derived from
     * vm.followed, and a listener that calls vm.onFollowClick. Both are GONE while vm.isSelf is
     * true.
     */
    @NonNull
    private final TextView followButton;
    @NonNull
    private final TextView usernameText;
    /**
     * The only view wired to the shared clickListener, so tapping it lands in onClicked.
     */
    @NonNull
    private final ImageView imageViewReply;
    /**
     * Mirror of leftSortSwitch. It has the same visibility and index, and its own inverse listener
     * writes to the same LiveData.
     */
    @NonNull
    private final CommentVoteSortSwitch rightSortSwitch;
    /**
     * Shows vm.authText, or vm.signature when authText is null or has zero length.
     */
    @NonNull
    private final TextView virtualTypeText;
    /**
     * Shows vm.createTime unchanged.
     */
    @NonNull
    private final TextView signText;
    @NonNull
    private final TextView concernButton;

    /**
     * One ClickHandler with source id 1 that calls back into onClicked. It is created once in the
     * constructor and attached only during full invalidation passes.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * mapBindings walks the inflated root once and returns one view per slot, 71 in all. The
     * private constructor casts each slot to a fixed type, so a layout change that alters a view's
     * class makes construction fail with a ClassCastException.
     */
    public ArticalDetailVoteActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    /**
     * The 32 passed to super is the number of observable slots this binding registers, matching
     * cases 0 to 31 in onFieldChange. The remaining arguments hand the base class its view fields
     * by slot index.
     */
    private ArticalDetailVoteActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 32
                , (ImageView) bindings[41]
                , (AppBarLayout) bindings[56]
                , (AvatarView) bindings[47]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[65]
                , (CoordinatorLayout) bindings[55]
                , (ImageView) bindings[42]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[40]
                , (LinearLayout) bindings[68]
                , (FrameLayout) bindings[64]
                , (MJZVDStd) bindings[10]
                , (TextView) bindings[30]
                , (View) bindings[61]
                , (LinearLayout) bindings[57]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[48]
                , (TextView) bindings[49]
                , (ReplyDialogFragment) bindings[70]
                , (TextView) bindings[34]
                , (NestedScrollView) bindings[59]
                , (ImageView) bindings[43]
                , (MySmartRefreshLayout) bindings[58]
                , (TextView) bindings[1]
                , (TabLayout) bindings[62]
                , (TabLayout) bindings[69]
                , (View) bindings[66]
                , (TextView) bindings[9]
                , (TextView) bindings[29]
                , (TextView) bindings[33]
                , (ViewPager2) bindings[63]
                , (WebView) bindings[60]
                );
        // Clearing the tag on each bound view frees the tag the layout used to mark that view for
        // mapBindings. Own fields are cast and cleared the same way below.
        this.animView.setTag(null);
        this.avatarShownRL.setTag(null);
        this.bg.setTag(null);
        this.collectionIV.setTag(null);
        this.countdownLL.setTag(null);
        this.et.setTag(null);
        this.jzvd.setTag(null);
        this.leftSupportCountTV.setTag(null);
        this.replyLayout = (LinearLayout) bindings[12];
        this.replyLayout.setTag(null);
        this.replyAvatarFrame = (FrameLayout) bindings[13];
        this.replyAvatarFrame.setTag(null);
        this.replyAvatar = (CCircleImageView) bindings[14];
        this.replyAvatar.setTag(null);
        this.avatarFrame2 = (FrameLayout) bindings[15];
        this.avatarFrame2.setTag(null);
        this.avatar2 = (CCircleImageView) bindings[16];
        this.avatar2.setTag(null);
        this.avatarFrame3 = (FrameLayout) bindings[17];
        this.avatarFrame3.setTag(null);
        this.avatar3 = (CCircleImageView) bindings[18];
        this.avatar3.setTag(null);
        this.avatarFrame4 = (FrameLayout) bindings[19];
        this.avatarFrame4.setTag(null);
        this.authorAvatar = (AvatarView) bindings[2];
        this.authorAvatar.setTag(null);
        this.avatar4 = (CCircleImageView) bindings[20];
        this.avatar4.setTag(null);
        this.avatarFrame5 = (FrameLayout) bindings[21];
        this.avatarFrame5.setTag(null);
        this.avatar5 = (CCircleImageView) bindings[22];
        this.avatar5.setTag(null);
        this.avatarFrame6 = (FrameLayout) bindings[23];
        this.avatarFrame6.setTag(null);
        this.avatar6 = (CCircleImageView) bindings[24];
        this.avatar6.setTag(null);
        this.nameText = (TextView) bindings[25];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[26];
        this.timeText.setTag(null);
        this.leftSelectRow = (RelativeLayout) bindings[27];
        this.leftSelectRow.setTag(null);
        this.rightSelectRow = (RelativeLayout) bindings[28];
        this.rightSelectRow.setTag(null);
        this.actionRow = (LinearLayout) bindings[3];
        this.actionRow.setTag(null);
        this.likeCountText = (TextView) bindings[31];
        this.likeCountText.setTag(null);
        this.collectRow = (RelativeLayout) bindings[32];
        this.collectRow.setTag(null);
        this.shareText = (TextView) bindings[35];
        this.shareText.setTag(null);
        this.imageList = (RecyclerView) bindings[36];
        this.imageList.setTag(null);
        this.videoList = (RecyclerView) bindings[37];
        this.videoList.setTag(null);
        this.leftSortSwitch = (CommentVoteSortSwitch) bindings[38];
        this.leftSortSwitch.setTag(null);
        this.medalIcon = (ImageView) bindings[39];
        this.medalIcon.setTag(null);
        this.positionText = (TextView) bindings[4];
        this.positionText.setTag(null);
        this.rightCountText = (TextView) bindings[44];
        this.rightCountText.setTag(null);
        this.rightSourceText = (TextView) bindings[45];
        this.rightSourceText.setTag(null);
        this.rightTextView = (TextView) bindings[46];
        this.rightTextView.setTag(null);
        this.voteIconLeft = (ImageView) bindings[5];
        this.voteIconLeft.setTag(null);
        this.voteIconRight = (ImageView) bindings[50];
        this.voteIconRight.setTag(null);
        this.contentText = (TextView) bindings[51];
        this.contentText.setTag(null);
        this.followButton = (TextView) bindings[52];
        this.followButton.setTag(null);
        this.imageViewReply = (ImageView) bindings[53];
        this.imageViewReply.setTag(null);
        this.rightSortSwitch = (CommentVoteSortSwitch) bindings[54];
        this.rightSortSwitch.setTag(null);
        this.virtualTypeText = (TextView) bindings[6];
        this.virtualTypeText.setTag(null);
        this.signText = (TextView) bindings[7];
        this.signText.setTag(null);
        this.concernButton = (TextView) bindings[8];
        this.concernButton.setTag(null);
        this.usernameText = null;
        this.nameShownLL2.setTag(null);
        this.nameShownTV.setTag(null);
        this.rightSupportCountTV.setTag(null);
        this.shareIV.setTag(null);
        this.titleTV.setTag(null);
        this.tv.setTag(null);
        this.voteLeftText.setTag(null);
        this.voteRightText.setTag(null);
        // setRootTag ties this binding to the root view so the binding can be found from that view
        // later.
        setRootTag(root);
        // Source id 1 comes back as sourceId in onClicked, which does not inspect it.
        this.clickListener = new ClickHandler(this, 1);
        // Runs last, after every view field is assigned, because the pass it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRightTextVisible((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVm((ArticalDetailVoteActVM) object, fieldId);
            case 2 :
                return onChangeVmSignStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmLikedB((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmMedalStr((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmLeftSelectedCount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmSharedCount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeTimeLeft((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmLikeCount((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVmBShowReplyEditText((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmLeftTitle((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeVmCollectiondeB((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmLeftSelectedSrc((ObservableInt) object, fieldId);
            case 13 :
                return onChangeVmShowContentStr((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmHasVideo((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeVmVoteType((ObservableInt) object, fieldId);
            case 16 :
                return onChangeVmVoteAvatarList((ObservableList<String>) object, fieldId);
            case 17 :
                return onChangeVmVirtualTypeId((ObservableInt) object, fieldId);
            case 18 :
                return onChangeVmCommentSortIndex((MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeVmAvatarStr((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeVmBMyself((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeVmConcernedB((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeVmRightSelectedCount((ObservableInt) object, fieldId);
            case 23 :
                return onChangeVmDateStr((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeVmVoteStatus((ObservableInt) object, fieldId);
            case 25 :
                return onChangeVmCollectionCount((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeVmRightTitle((ObservableField<String>) object, fieldId);
            case 27 :
                return onChangeVmVoteCount((ObservableInt) object, fieldId);
            case 28 :
                return onChangeVmRightSelectedSrc((ObservableInt) object, fieldId);
            case 29 :
                return onChangeVmPositionStr((ObservableField<String>) object, fieldId);
            case 30 :
                return onChangeVmUsernameStr((ObservableField<String>) object, fieldId);
            case 31 :
                return onChangeVmVideoUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this run ORs bit 1 << slot into dirtyFlags when fieldId is 0, then returns
     * true so the base class schedules a rebind. It takes the same lock executeBindings uses for
     * its snapshot, so a change that races with a pass is kept for the next one. Example: slot 5
     * (vm.option1Votes) sets 0x20, and mask 0x200000022 then reruns only the left supporter count.
     */
    private boolean onChangeVmRightTextVisible(ObservableInt vmRightTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in every mask that reads from the model. A whole-model change notification
     * therefore refreshes every model-driven view at once, exactly like setVoteVm.
     */
    private boolean onChangeVm(ArticalDetailVoteActVM vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0x220000006. A signature change therefore reruns the author
     * text block, which shows the signature only when vm.authText is null or has zero length.
     */
    private boolean onChangeVmSignStr(ObservableField<String> vmSignStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLikedB(ObservableBoolean vmLikedB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMedalStr(ObservableField<String> vmMedalStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftSelectedCount(ObservableInt vmLeftSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSharedCount(ObservableField<String> vmSharedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is left out of the outer mask 0x2ffffff7f in executeBindings. A countdown tick
     * therefore skips all model work and refreshes only timeText.
     */
    private boolean onChangeTimeLeft(ObservableField<String> countdownTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLikeCount(ObservableField<String> vmLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBShowReplyEditText(ObservableBoolean vmBShowReplyEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftTitle(ObservableField<String> vmLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCollectiondeB(ObservableBoolean vmCollectiondeB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftSelectedSrc(ObservableInt vmLeftSelectedSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowContentStr(ObservableBoolean vmShowContentStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasVideo(ObservableBoolean vmHasVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVoteType(ObservableInt vmVoteType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVoteAvatarList(ObservableList<String> vmVoteAvatarList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVirtualTypeId(ObservableInt vmVirtualTypeId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds LiveData registered through updateLiveDataRegistration. Its changes arrive
     * only while the binding has a lifecycle owner.
     */
    private boolean onChangeVmCommentSortIndex(MutableLiveData<Integer> vmCommentSortIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarStr(ObservableField<String> vmAvatarStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBMyself(ObservableBoolean vmBMyself, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConcernedB(ObservableBoolean vmConcernedB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightSelectedCount(ObservableInt vmRightSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateStr(ObservableField<String> vmDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVoteStatus(ObservableInt vmVoteStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCollectionCount(ObservableField<String> vmCollectionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightTitle(ObservableField<String> vmRightTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVoteCount(ObservableInt vmVoteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightSelectedSrc(ObservableInt vmRightSelectedSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionStr(ObservableField<String> vmPositionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsernameStr(ObservableField<String> vmUsernameStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 is the last of the 32 slots. Its bit 0x80000000 is used only by mask 0x280000002,
     * which feeds the video player's URL.
     */
    private boolean onChangeVmVideoUrl(ObservableField<String> vmVideoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setVoteVm((ArticalDetailVoteActVM) variable);
        } else if (1 == variableId) {
            setVoteCountdown((VoteCountdownItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L && dirtyFlags2 == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8589934592L;
            dirtyFlags2 = 0L;
        }
        requestRebind();
    }

    @Override
    public void setVoteCountdown(@Nullable VoteCountdownItem countdown) {
        this.voteCountdown = countdown;
        synchronized(this) {
            dirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVoteVm(@Nullable ArticalDetailVoteActVM vm) {
        updateRegistration(1, vm);
        this.voteVm = vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(3) tells observers of this binding that variable 3 changed.
        // requestRebind schedules a pass instead of running one now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Both variables are read once per pass, so a setter call made during the pass takes
        // effect in the next one.
        ArticalDetailVoteActVM vm = this.voteVm;
        VoteCountdownItem countdown = this.voteCountdown;
        String noText = null;
        ReplyClickListener replyClick;
        BackClickListener backClick;
        int voteTypePositive;
        int voteTypeIsThree;
        int hasAvatar1;
        int hasAvatar3;
        int hasAvatar4;
        int hasAvatar6;
        int hasAvatar5;
        int hasVoteCount;
        String collectionCount;
        int avatar6Visibility;
        int avatar5Visibility;
        String sharedCount;
        CollectClickListener collectClick;
        FollowClickListener followClick;
        FooterQuickAdapter<?> optionAdapter;
        AvatarClickListener avatarClick;
        FooterQuickAdapter lineItemAdapter;
        SpannableStringBuilder contentSpannable;
        String likeCount;
        String replyHint;
        String leftTitle;
        Drawable collectDrawable;
        int leftSelectedSrc;
        int showContentVisibility;
        int videoVisibility;
        int rightTextVisibility;
        ShareClickListener shareClick;
        VoteClickListener voteClick;
        int avatar2Visibility;
        int avatar1Visibility;
        int avatar3Visibility;
        int avatar4Visibility;
        List voteAvatarList;
        int concernTextColor;
        Drawable concernBackground;
        Drawable followBackground;
        String rightSelectedCountText;
        String dateStr;
        int followTextColor;
        int rightSupportVisibility;
        String rightTitle;
        int leftSupportVisibility;
        int positionVisibility;
        String positionStr;
        String videoUrl;
        boolean positionEmpty;
        VoteCountClickListener voteCountClick;
        int lineListVisibility;
        RightTextClickListener rightTextClick;
        Drawable likeDrawable;
        int voteTypeOneVisibility;
        int voteTypeTwoVisibility;
        int rightSelectedSrc;
        int hasAvatar2;
        LikeClickListener likeClick;
        String leftSelectedCountText;
        int voteCount;
        MoreClickListener moreClick;
        CommentClickListener commentClick;
        int virtualTypeId;
        String avatarStr;
        int voteTypeThreeVisibility;
        int commentSortIndex;
        String usernameStr;
        int medalVisibility;
        String medalStr;
        String concernText;
        int myselfVisibility;
        // Covers bits 0 to 31 except the countdown's slot 7, plus bit 33. When none of them is
        // set, as on a pure countdown tick, the else branch at the end gives every model value a
        // default and the guarded writes below skip them all.
        if ((0x2ffffff7fL & dirtyFlags) != 0L) {
            // Each block below reads one observable only when its own slot bit, bit 0x2 (model
            // replaced or fully changed) or bit 33 (invalidateAll) is set. Here slot 0's int goes
            // straight to medalIcon.setVisibility, so it has to be one of VISIBLE, INVISIBLE or
            // GONE (0, 4, 8).
            if ((dirtyFlags & 0x200000003L) != 0L) {
                ObservableInt vmRightTextVisible;
                if (vm != null) {
                    vmRightTextVisible = vm.rightTextVisible;
                } else {
                    vmRightTextVisible = null;
                }
                // Registration runs on every read, including a null read, so slot 0 always tracks
                // the observable of the current model and drops the one from a previous model.
                updateRegistration(0, vmRightTextVisible);
                if (vmRightTextVisible != null) {
                    rightTextVisibility = vmRightTextVisible.get();
                } else {
                    rightTextVisibility = 0;
                }
            } else {
                rightTextVisibility = 0;
            }
            // Model-wide block (mask 0x200000002). It refreshes the cached click listeners and
            // reads the two adapters, the image item list and the spanned title. These are plain
            // fields with no registration, so later changes to them show only after another pass
            // with bit 0x2 or bit 33.
            long vmDirty = dirtyFlags & 0x200000002L;
            if (vmDirty != 0L) {
                List<SimpleLineItem> lineItems;
                if (vm != null) {
                    // Holders are created on first use and then repointed with setValue, which
                    // returns the holder itself for a non-null model. This one calls
                    // vm.onLikeClick and is attached to the base's animView.
                    BackClickListener backClickValue = this.backClickListener;
                    if (backClickValue == null) {
                        backClickValue = new BackClickListener();
                        this.backClickListener = backClickValue;
                    }
                    backClick = backClickValue.setValue(vm);
                    ReplyClickListener replyClickValue = this.replyClickListener;
                    if (replyClickValue == null) {
                        replyClickValue = new ReplyClickListener();
                        this.replyClickListener = replyClickValue;
                    }
                    replyClick = replyClickValue.setValue(vm);
                    VoteCountClickListener voteCountClickValue = this.voteCountClickListener;
                    if (voteCountClickValue == null) {
                        voteCountClickValue = new VoteCountClickListener();
                        this.voteCountClickListener = voteCountClickValue;
                    }
                    voteCountClick = voteCountClickValue.setValue(vm);
                    VoteClickListener voteClickValue = this.voteClickListener;
                    if (voteClickValue == null) {
                        voteClickValue = new VoteClickListener();
                        this.voteClickListener = voteClickValue;
                    }
                    voteClick = voteClickValue.setValue(vm);
                    MoreClickListener moreClickValue = this.moreClickListener;
                    if (moreClickValue == null) {
                        moreClickValue = new MoreClickListener();
                        this.moreClickListener = moreClickValue;
                    }
                    moreClick = moreClickValue.setValue(vm);
                    CommentClickListener commentClickValue = this.commentClickListener;
                    if (commentClickValue == null) {
                        commentClickValue = new CommentClickListener();
                        this.commentClickListener = commentClickValue;
                    }
                    commentClick = commentClickValue.setValue(vm);
                    ShareClickListener shareClickValue = this.shareClickListener;
                    if (shareClickValue == null) {
                        shareClickValue = new ShareClickListener();
                        this.shareClickListener = shareClickValue;
                    }
                    shareClick = shareClickValue.setValue(vm);
                    CollectClickListener collectClickValue = this.collectClickListener;
                    if (collectClickValue == null) {
                        collectClickValue = new CollectClickListener();
                        this.collectClickListener = collectClickValue;
                    }
                    collectClick = collectClickValue.setValue(vm);
                    // vm.imageItems is read only to decide whether imageList shows. The items
                    // reach the view through vm.imageAdapter.
                    lineItems = vm.imageItems;
                    FollowClickListener followClickValue = this.followClickListener;
                    if (followClickValue == null) {
                        followClickValue = new FollowClickListener();
                        this.followClickListener = followClickValue;
                    }
                    followClick = followClickValue.setValue(vm);
                    LikeClickListener likeClickValue = this.likeClickListener;
                    if (likeClickValue == null) {
                        likeClickValue = new LikeClickListener();
                        this.likeClickListener = likeClickValue;
                    }
                    likeClick = likeClickValue.setValue(vm);
                    optionAdapter = vm.optionAdapter;
                    AvatarClickListener avatarClickValue = this.avatarClickListener;
                    if (avatarClickValue == null) {
                        avatarClickValue = new AvatarClickListener();
                        this.avatarClickListener = avatarClickValue;
                    }
                    avatarClick = avatarClickValue.setValue(vm);
                    lineItemAdapter = vm.imageAdapter;
                    contentSpannable = vm.titleText;
                    RightTextClickListener rightTextClickValue = this.rightTextClickListener;
                    if (rightTextClickValue == null) {
                        rightTextClickValue = new RightTextClickListener();
                        this.rightTextClickListener = rightTextClickValue;
                    }
                    rightTextClick = rightTextClickValue.setValue(vm);
                } else {
                    lineItems = null;
                    rightTextClick = null;
                    shareClick = null;
                    voteClick = null;
                    moreClick = null;
                    backClick = null;
                    replyClick = null;
                    commentClick = null;
                    collectClick = null;
                    voteCountClick = null;
                    followClick = null;
                    likeClick = null;
                    optionAdapter = null;
                    avatarClick = null;
                    lineItemAdapter = null;
                    contentSpannable = null;
                }
                int lineItemsEmpty;
                // Null and empty lists both count as empty. For example, 0 items gives imageList
                // GONE (8), and 3 items gives VISIBLE (0).
                if ((lineItems != null ? lineItems.size() : 0) == 0) {
                    lineItemsEmpty = 1;
                } else {
                    lineItemsEmpty = 0;
                }
                if (vmDirty != 0L) {
                    dirtyFlags2 |= lineItemsEmpty != 0 ? 8589934592L : 4294967296L;
                }
                if (lineItemsEmpty != 0) {
                    lineListVisibility = 8;
                } else {
                    lineListVisibility = 0;
                }
            } else {
                rightTextClick = null;
                shareClick = null;
                voteClick = null;
                moreClick = null;
                backClick = null;
                replyClick = null;
                commentClick = null;
                collectClick = null;
                voteCountClick = null;
                followClick = null;
                likeClick = null;
                optionAdapter = null;
                avatarClick = null;
                lineItemAdapter = null;
                contentSpannable = null;
                lineListVisibility = 0;
            }
            // Like state (slot 3). It picks the selected or normal like icon, and a missing model
            // or observable counts as not liked. The drawable is loaded with animView's context
            // because animView is the view that displays it.
            long likedDirty = dirtyFlags & 0x20000000aL;
            if (likedDirty != 0L) {
                ObservableBoolean vmLikedB;
                if (vm != null) {
                    vmLikedB = vm.liked;
                } else {
                    vmLikedB = null;
                }
                updateRegistration(3, vmLikedB);
                boolean liked;
                if (vmLikedB != null) {
                    liked = vmLikedB.get();
                } else {
                    liked = false;
                }
                if (likedDirty != 0L) {
                    dirtyFlags |= liked ? Long.MIN_VALUE : 4611686018427387904L;
                }
                Context context;
                int drawableId;
                if (liked) {
                    context = this.animView.getContext();
                    drawableId = com.bravobex.person.R.drawable.icon_comm_like_selected_3_0_new;
                } else {
                    context = this.animView.getContext();
                    drawableId = com.bravobex.person.R.drawable.icon_comm_like_normal_3_0_new;
                }
                likeDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                likeDrawable = null;
            }
            // Medal URL (slot 4). TextUtils.isEmpty treats null and a zero-length string alike, so
            // either hides both vote icons. Any other string shows them and is passed to
            // bindImageUrl with 0 for both drawable arguments.
            long medalDirty = dirtyFlags & 0x200000012L;
            if (medalDirty != 0L) {
                ObservableField<String> vmMedalStr;
                if (vm != null) {
                    vmMedalStr = vm.avatarMedal;
                } else {
                    vmMedalStr = null;
                }
                updateRegistration(4, vmMedalStr);
                if (vmMedalStr != null) {
                    medalStr = vmMedalStr.get();
                } else {
                    medalStr = null;
                }
                boolean medalEmpty = TextUtils.isEmpty(medalStr);
                if (medalDirty != 0L) {
                    dirtyFlags2 |= medalEmpty ? 32768L : 16384L;
                }
                if (medalEmpty) {
                    medalVisibility = 8;
                } else {
                    medalVisibility = 0;
                }
            } else {
                medalStr = null;
                medalVisibility = 0;
            }
            // Left option count (slot 5). The int is joined with a fixed suffix, so 12 votes gives
            // "12" followed by that suffix. A missing model or observable reads as 0.
            if ((dirtyFlags & 0x200000022L) != 0L) {
                ObservableInt vmLeftSelectedCount;
                if (vm != null) {
                    vmLeftSelectedCount = vm.option1Votes;
                } else {
                    vmLeftSelectedCount = null;
                }
                updateRegistration(5, vmLeftSelectedCount);
                leftSelectedCountText = (vmLeftSelectedCount != null ? vmLeftSelectedCount.get() : 0) + "\u4eba\u652f\u6301";
            } else {
                leftSelectedCountText = null;
            }
            if ((dirtyFlags & 0x200000042L) != 0L) {
                ObservableField vmSharedCount;
                if (vm != null) {
                    vmSharedCount = vm.shareCount;
                } else {
                    vmSharedCount = null;
                }
                updateRegistration(6, vmSharedCount);
                sharedCount = "" + (vmSharedCount != null ? (String) vmSharedCount.get() : null);
            } else {
                sharedCount = null;
            }
            if ((dirtyFlags & 0x200000102L) != 0L) {
                ObservableField vmLikeCount;
                if (vm != null) {
                    vmLikeCount = vm.likeCount;
                } else {
                    vmLikeCount = null;
                }
                updateRegistration(8, vmLikeCount);
                likeCount = "" + (vmLikeCount != null ? (String) vmLikeCount.get() : null);
            } else {
                likeCount = null;
            }
            // Reply switch (slot 9). True takes the string resource comm_detail_debate from et's
            // resources, and false takes a fixed literal; the result becomes et's hint. A missing
            // model reads as false, so the literal is shown.
            long replyDirty = dirtyFlags & 0x200000202L;
            if (replyDirty != 0L) {
                ObservableBoolean vmBShowReplyEditText;
                if (vm != null) {
                    vmBShowReplyEditText = vm.replyEnabled;
                } else {
                    vmBShowReplyEditText = null;
                }
                updateRegistration(9, vmBShowReplyEditText);
                boolean showReplyEditText;
                if (vmBShowReplyEditText != null) {
                    showReplyEditText = vmBShowReplyEditText.get();
                } else {
                    showReplyEditText = false;
                }
                if (replyDirty != 0L) {
                    dirtyFlags2 |= showReplyEditText ? 2048L : 1024L;
                }
                replyHint = showReplyEditText ? this.et.getResources().getString(com.bravobex.person.R.string.comm_detail_debate)
                        : "\u5f53\u524d\u677f\u5757\u4e0d\u5141\u8bb8\u56de\u590d";
            } else {
                replyHint = null;
            }
            if ((dirtyFlags & 0x200000402L) != 0L) {
                ObservableField<String> vmLeftTitle;
                if (vm != null) {
                    vmLeftTitle = vm.option1Name;
                } else {
                    vmLeftTitle = null;
                }
                updateRegistration(10, vmLeftTitle);
                if (vmLeftTitle != null) {
                    leftTitle = vmLeftTitle.get();
                } else {
                    leftTitle = null;
                }
            } else {
                leftTitle = null;
            }
            // Collected state (slot 11). It chooses the selected or normal collection icon for
            // collectionIV, and treats a missing model or observable as false.
            long collectedDirty = dirtyFlags & 0x200000802L;
            if (collectedDirty != 0L) {
                ObservableBoolean vmCollectiondeB;
                if (vm != null) {
                    vmCollectiondeB = vm.collected;
                } else {
                    vmCollectiondeB = null;
                }
                updateRegistration(11, vmCollectiondeB);
                boolean collected;
                if (vmCollectiondeB != null) {
                    collected = vmCollectiondeB.get();
                } else {
                    collected = false;
                }
                if (collectedDirty != 0L) {
                    dirtyFlags |= collected ? 2251799813685248L : 1125899906842624L;
                }
                Context context;
                int drawableId;
                if (collected) {
                    context = this.collectionIV.getContext();
                    drawableId = com.bravobex.person.R.drawable.icon_artical_detail_collection_selected_3_0;
                } else {
                    context = this.collectionIV.getContext();
                    drawableId = com.bravobex.person.R.drawable.icon_artical_detail_collection_normal_3_0;
                }
                collectDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                collectDrawable = null;
            }
            // Slot 12 is an int passed unchanged to BindingAdapters2.bindViewBackground for
            // rightSelectRow. It reads as 0 when the model or observable is missing.
            if ((dirtyFlags & 0x200001002L) != 0L) {
                ObservableInt vmLeftSelectedSrc;
                if (vm != null) {
                    vmLeftSelectedSrc = vm.leftBackground;
                } else {
                    vmLeftSelectedSrc = null;
                }
                updateRegistration(12, vmLeftSelectedSrc);
                if (vmLeftSelectedSrc != null) {
                    leftSelectedSrc = vmLeftSelectedSrc.get();
                } else {
                    leftSelectedSrc = 0;
                }
            } else {
                leftSelectedSrc = 0;
            }
            // vm.enabledFlag (slot 13) shows the base's tv when true and makes it GONE when false
            // or missing.
            long showContentDirty = dirtyFlags & 0x200002002L;
            if (showContentDirty != 0L) {
                ObservableBoolean vmShowContentStr;
                if (vm != null) {
                    vmShowContentStr = vm.enabledFlag;
                } else {
                    vmShowContentStr = null;
                }
                updateRegistration(13, vmShowContentStr);
                boolean showContent;
                if (vmShowContentStr != null) {
                    showContent = vmShowContentStr.get();
                } else {
                    showContent = false;
                }
                if (showContentDirty != 0L) {
                    dirtyFlags2 |= showContent ? 2L : 1L;
                }
                if (!showContent) {
                    showContentVisibility = 8;
                } else {
                    showContentVisibility = 0;
                }
            } else {
                showContentVisibility = 0;
            }
            // vm.busy (slot 14) drives only the video player's visibility. True shows jzvd; false
            // or missing makes it GONE.
            long hasVideoDirty = dirtyFlags & 0x200004002L;
            if (hasVideoDirty != 0L) {
                ObservableBoolean vmHasVideo;
                if (vm != null) {
                    vmHasVideo = vm.busy;
                } else {
                    vmHasVideo = null;
                }
                updateRegistration(14, vmHasVideo);
                boolean hasVideo;
                if (vmHasVideo != null) {
                    hasVideo = vmHasVideo.get();
                } else {
                    hasVideo = false;
                }
                if (hasVideoDirty != 0L) {
                    if (hasVideo) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if (!hasVideo) {
                    videoVisibility = 8;
                } else {
                    videoVisibility = 0;
                }
            } else {
                videoVisibility = 0;
            }
            // Vote type (slot 15) becomes one flag per value. 1 shows leftSelectRow, 2 shows
            // videoList, 3 shows both sort switches, and any value above 0 other than 3 shows
            // countdownLL. For example, type 3 hides leftSelectRow, videoList and countdownLL and
            // shows the switches. Type 0 or a missing observable hides all five views.
            long voteTypeBlockDirty = dirtyFlags & 0x200008002L;
            if (voteTypeBlockDirty != 0L) {
                ObservableInt vmVoteType;
                if (vm != null) {
                    vmVoteType = vm.voteType;
                } else {
                    vmVoteType = null;
                }
                updateRegistration(15, vmVoteType);
                int voteType;
                if (vmVoteType != null) {
                    voteType = vmVoteType.get();
                } else {
                    voteType = 0;
                }
                int voteTypeIsTwo;
                if (voteType == 2) {
                    voteTypeIsTwo = 1;
                } else {
                    voteTypeIsTwo = 0;
                }
                if (voteType == 3) {
                    voteTypeIsThree = 1;
                } else {
                    voteTypeIsThree = 0;
                }
                if (voteType > 0) {
                    voteTypePositive = 1;
                } else {
                    voteTypePositive = 0;
                }
                int voteTypeIsOne;
                if (voteType == 1) {
                    voteTypeIsOne = 1;
                } else {
                    voteTypeIsOne = 0;
                }
                if (voteTypeBlockDirty != 0L) {
                    dirtyFlags |= voteTypeIsTwo != 0 ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags2 & 0x2000000000L) != 0L) {
                    dirtyFlags2 |= voteTypeIsThree != 0 ? 33554432L : 16777216L;
                }
                long voteTypeRecheck = dirtyFlags & 0x200008002L;
                if (voteTypeRecheck != 0L) {
                    dirtyFlags2 |= voteTypeIsThree != 0 ? 549755813888L : 274877906944L;
                }
                // The positive-type marker 0x2000000000 set here in the local dirtyFlags2 is what
                // lets voteTypeThreeGone be computed after the outer block.
                if (voteTypeRecheck != 0L) {
                    if (voteTypePositive != 0) {
                        dirtyFlags2 |= 0x2000000000L;
                    } else {
                        dirtyFlags2 |= 0x1000000000L;
                    }
                }
                if (voteTypeRecheck != 0L) {
                    dirtyFlags |= voteTypeIsOne != 0 ? 2305843009213693952L : 1152921504606846976L;
                }
                if (voteTypeIsTwo != 0) {
                    voteTypeTwoVisibility = 0;
                } else {
                    voteTypeTwoVisibility = 8;
                }
                if (voteTypeIsThree != 0) {
                    voteTypeThreeVisibility = 0;
                } else {
                    voteTypeThreeVisibility = 8;
                }
                voteTypeOneVisibility = voteTypeIsOne != 0 ? 0 : 8;
            } else {
                voteTypeOneVisibility = 0;
                voteTypeTwoVisibility = 0;
                voteTypeIsThree = 0;
                voteTypeThreeVisibility = 0;
                voteTypePositive = 0;
            }
            // Voter avatars (slot 16). The list size sets six flags, one per threshold from more
            // than 0 to more than 5. For example, 4 URLs make frames 1 to 4 VISIBLE and frames 5
            // and 6 GONE, and later steps read only get(0) to get(3). A null list counts as 0 and
            // hides all six frames.
            long avatarListDirty = dirtyFlags & 0x200010002L;
            if (avatarListDirty != 0L) {
                ObservableList<String> vmVoteAvatarList;
                if (vm != null) {
                    vmVoteAvatarList = vm.voterAvatars;
                } else {
                    vmVoteAvatarList = null;
                }
                updateRegistration(16, vmVoteAvatarList);
                int avatarCount;
                if (vmVoteAvatarList != null) {
                    avatarCount = vmVoteAvatarList.size();
                    voteAvatarList = vmVoteAvatarList;
                } else {
                    voteAvatarList = vmVoteAvatarList;
                    avatarCount = 0;
                }
                if (avatarCount > 5) {
                    hasAvatar6 = 1;
                } else {
                    hasAvatar6 = 0;
                }
                if (avatarCount > 4) {
                    hasAvatar5 = 1;
                } else {
                    hasAvatar5 = 0;
                }
                if (avatarCount > 1) {
                    hasAvatar2 = 1;
                } else {
                    hasAvatar2 = 0;
                }
                if (avatarCount > 0) {
                    hasAvatar1 = 1;
                } else {
                    hasAvatar1 = 0;
                }
                if (avatarCount > 2) {
                    hasAvatar3 = 1;
                } else {
                    hasAvatar3 = 0;
                }
                if (avatarCount > 3) {
                    hasAvatar4 = 1;
                } else {
                    hasAvatar4 = 0;
                }
                // The branch bit recorded for each threshold is what the URL lookups after the
                // outer block test, so a list index is read only when the list is long enough.
                // Entries past index 5 are never shown.
                if (avatarListDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (hasAvatar6 != 0) {
                        flags = dirtyFlags | 0x800000000L;
                        extraFlags = 144115188075855872L;
                    } else {
                        flags = dirtyFlags | 0x400000000L;
                        extraFlags = 72057594037927936L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    long extraFlags;
                    if (hasAvatar5 != 0) {
                        dirtyFlags |= 0x20000000000L;
                        extraFlags = 512L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        extraFlags = 256L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    if (hasAvatar2 != 0) {
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags2 |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags2 |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    long extraFlags;
                    if (hasAvatar1 != 0) {
                        dirtyFlags |= 0x2000000000000L;
                        extraFlags = 128L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        extraFlags = 64L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    long extraFlags;
                    if (hasAvatar3 != 0) {
                        dirtyFlags |= 0x8000000000L;
                        extraFlags = 2147483648L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        extraFlags = 1073741824L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    long extraFlags;
                    if (hasAvatar4 != 0) {
                        dirtyFlags |= 0x800000000000L;
                        extraFlags = 536870912L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                        extraFlags = 268435456L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                avatar6Visibility = hasAvatar6 != 0 ? 0 : 8;
                if (hasAvatar5 != 0) {
                    avatar5Visibility = 0;
                } else {
                    avatar5Visibility = 8;
                }
                if (hasAvatar2 != 0) {
                    avatar2Visibility = 0;
                } else {
                    avatar2Visibility = 8;
                }
                if (hasAvatar1 != 0) {
                    avatar1Visibility = 0;
                } else {
                    avatar1Visibility = 8;
                }
                if (hasAvatar3 != 0) {
                    avatar3Visibility = 0;
                } else {
                    avatar3Visibility = 8;
                }
                if (hasAvatar4 != 0) {
                    avatar4Visibility = 0;
                } else {
                    avatar4Visibility = 8;
                }
            } else {
                voteAvatarList = null;
                hasAvatar4 = 0;
                hasAvatar6 = 0;
                hasAvatar5 = 0;
                hasAvatar2 = 0;
                avatar6Visibility = 0;
                avatar5Visibility = 0;
                hasAvatar3 = 0;
                hasAvatar1 = 0;
                avatar2Visibility = 0;
                avatar1Visibility = 0;
                avatar3Visibility = 0;
                avatar4Visibility = 0;
            }
            // vm.virtualTypeId (slot 17) is passed as the ring value to both author avatar views.
            // It reads as 0 when missing.
            if ((dirtyFlags & 0x200020002L) != 0L) {
                ObservableInt vmVirtualTypeId;
                if (vm != null) {
                    vmVirtualTypeId = vm.virtualTypeId;
                } else {
                    vmVirtualTypeId = null;
                }
                updateRegistration(17, vmVirtualTypeId);
                if (vmVirtualTypeId != null) {
                    virtualTypeId = vmVirtualTypeId.get();
                } else {
                    virtualTypeId = 0;
                }
            } else {
                virtualTypeId = 0;
            }
            // Sort index (slot 18) comes from LiveData. safeUnbox turns a null Integer into 0, so
            // both switches fall back to index 0 while no value has been set.
            if ((dirtyFlags & 0x200040002L) != 0L) {
                LiveData vmCommentSortIndex;
                if (vm != null) {
                    vmCommentSortIndex = vm.commentTypeLive;
                } else {
                    vmCommentSortIndex = null;
                }
                updateLiveDataRegistration(18, vmCommentSortIndex);
                commentSortIndex = ViewDataBinding.safeUnbox(vmCommentSortIndex != null ? (Integer) vmCommentSortIndex.getValue() : null);
            } else {
                commentSortIndex = 0;
            }
            // vm.avatarUrl (slot 19) is loaded into both author avatar views, with 0 as the last
            // argument to AvatarView.setAvatar.
            if ((dirtyFlags & 0x200080002L) != 0L) {
                ObservableField<String> vmAvatarStr;
                if (vm != null) {
                    vmAvatarStr = vm.avatarUrl;
                } else {
                    vmAvatarStr = null;
                }
                updateRegistration(19, vmAvatarStr);
                if (vmAvatarStr != null) {
                    avatarStr = vmAvatarStr.get();
                } else {
                    avatarStr = null;
                }
            } else {
                avatarStr = null;
            }
            // vm.isSelf (slot 20) makes the follow and concern buttons GONE when true. False or
            // missing keeps them visible.
            long myselfDirty = dirtyFlags & 0x200100002L;
            if (myselfDirty != 0L) {
                ObservableBoolean vmBMyself;
                if (vm != null) {
                    vmBMyself = vm.isSelf;
                } else {
                    vmBMyself = null;
                }
                updateRegistration(20, vmBMyself);
                boolean myself;
                if (vmBMyself != null) {
                    myself = vmBMyself.get();
                } else {
                    myself = false;
                }
                if (myselfDirty != 0L) {
                    dirtyFlags2 |= myself ? 8L : 4L;
                }
                if (myself) {
                    myselfVisibility = 8;
                } else {
                    myselfVisibility = 0;
                }
            } else {
                myselfVisibility = 0;
            }
            // Followed state (slot 21) sets one label, background and text color shared by both
            // buttons. Followed uses background_gray_e3_20 with text_stress text; not followed
            // uses background_concern_3_0 with white text. The label is one of two fixed literals.
            long concernedDirty = dirtyFlags & 0x200200002L;
            if (concernedDirty != 0L) {
                ObservableBoolean vmConcernedB;
                if (vm != null) {
                    vmConcernedB = vm.followed;
                } else {
                    vmConcernedB = null;
                }
                updateRegistration(21, vmConcernedB);
                boolean concerned;
                if (vmConcernedB != null) {
                    concerned = vmConcernedB.get();
                } else {
                    concerned = false;
                }
                if (concernedDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (concerned) {
                        flags = dirtyFlags2 | 0x20L | 0x2000L | 0x20000L | 0x80000L;
                        extraFlags = 2097152L;
                    } else {
                        flags = dirtyFlags2 | 0x10L | 0x1000L | 0x10000L | 0x40000L;
                        extraFlags = 1048576L;
                    }
                    dirtyFlags2 = flags | extraFlags;
                }
                concernTextColor = ViewDataBinding.getColorFromResource(this.concernButton, concerned ? com.bravobex.person.R.color.text_stress : com.bravobex.data.R.color.white);
                if (concerned) {
                    concernBackground = AppCompatResources.getDrawable(this.concernButton.getContext(), com.bravobex.person.R.drawable.background_gray_e3_20);
                } else {
                    concernBackground = AppCompatResources.getDrawable(this.concernButton.getContext(), com.bravobex.person.R.drawable.background_concern_3_0);
                }
                if (concerned) {
                    followBackground = AppCompatResources.getDrawable(this.followButton.getContext(), com.bravobex.person.R.drawable.background_gray_e3_20);
                } else {
                    followBackground = AppCompatResources.getDrawable(this.followButton.getContext(), com.bravobex.person.R.drawable.background_concern_3_0);
                }
                if (concerned) {
                    followTextColor = ViewDataBinding.getColorFromResource(this.followButton, com.bravobex.person.R.color.text_stress);
                } else {
                    followTextColor = ViewDataBinding.getColorFromResource(this.followButton, com.bravobex.data.R.color.white);
                }
                concernText = concerned ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            } else {
                concernText = null;
                followBackground = null;
                concernBackground = null;
                followTextColor = 0;
                concernTextColor = 0;
            }
            // Right option count (slot 22). It builds the same int-plus-suffix text as the left
            // count and is shown in the base's rightSupportCountTV.
            if ((dirtyFlags & 0x200400002L) != 0L) {
                ObservableInt vmRightSelectedCount;
                if (vm != null) {
                    vmRightSelectedCount = vm.option2Votes;
                } else {
                    vmRightSelectedCount = null;
                }
                updateRegistration(22, vmRightSelectedCount);
                rightSelectedCountText = (vmRightSelectedCount != null ? vmRightSelectedCount.get() : 0) + "\u4eba\u652f\u6301";
            } else {
                rightSelectedCountText = null;
            }
            // vm.createTime (slot 23) is passed unchanged to signText.
            if ((dirtyFlags & 0x200800002L) != 0L) {
                ObservableField<String> vmDateStr;
                if (vm != null) {
                    vmDateStr = vm.createTime;
                } else {
                    vmDateStr = null;
                }
                updateRegistration(23, vmDateStr);
                if (vmDateStr != null) {
                    dateStr = vmDateStr.get();
                } else {
                    dateStr = null;
                }
            } else {
                dateStr = null;
            }
            // vm.selectedOption (slot 24). 1 shows likeCountText only, 2 shows shareText only, and
            // any other value hides both, including 0 from a missing observable.
            long voteStatusDirty = dirtyFlags & 0x201000002L;
            if (voteStatusDirty != 0L) {
                ObservableInt vmVoteStatus;
                if (vm != null) {
                    vmVoteStatus = vm.selectedOption;
                } else {
                    vmVoteStatus = null;
                }
                updateRegistration(24, vmVoteStatus);
                int voteStatus;
                if (vmVoteStatus != null) {
                    voteStatus = vmVoteStatus.get();
                } else {
                    voteStatus = 0;
                }
                int voteStatusIsOne;
                // The withdraw links: likeCountText shows only with the left option chosen
                // (voteStatus 1), shareText only with the right one (2).
                if (voteStatus == 1) {
                    voteStatusIsOne = 1;
                } else {
                    voteStatusIsOne = 0;
                }
                int voteStatusIsTwo;
                if (voteStatus == 2) {
                    voteStatusIsTwo = 1;
                } else {
                    voteStatusIsTwo = 0;
                }
                if (voteStatusDirty != 0L) {
                    dirtyFlags |= voteStatusIsOne != 0 ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x201000002L) != 0L) {
                    dirtyFlags |= voteStatusIsTwo != 0 ? 576460752303423488L : 288230376151711744L;
                }
                if (voteStatusIsOne != 0) {
                    leftSupportVisibility = 0;
                } else {
                    leftSupportVisibility = 8;
                }
                if (voteStatusIsTwo != 0) {
                    rightSupportVisibility = 0;
                } else {
                    rightSupportVisibility = 8;
                }
            } else {
                rightSupportVisibility = 0;
                leftSupportVisibility = 0;
            }
            // vm.collectionCount (slot 25) becomes rightTextView's text through string
            // concatenation.
            if ((0x202000002L & dirtyFlags) != 0L) {
                ObservableField vmCollectionCount;
                if (vm != null) {
                    vmCollectionCount = vm.collectionCount;
                } else {
                    vmCollectionCount = null;
                }
                updateRegistration(25, vmCollectionCount);
                collectionCount = "" + (vmCollectionCount != null ? (String) vmCollectionCount.get() : null);
            } else {
                collectionCount = null;
            }
            if ((dirtyFlags & 0x204000002L) != 0L) {
                ObservableField<String> vmRightTitle;
                if (vm != null) {
                    vmRightTitle = vm.option2Name;
                } else {
                    vmRightTitle = null;
                }
                updateRegistration(26, vmRightTitle);
                if (vmRightTitle != null) {
                    rightTitle = vmRightTitle.get();
                } else {
                    rightTitle = null;
                }
            } else {
                rightTitle = null;
            }
            // Voter total (slot 27). A count above 0 sets marker 0x800000 in dirtyFlags2, and that
            // marker is what builds the joined text later. A count of 0 or below, or a missing
            // observable, selects a fixed zero text instead.
            long voteCountBlockDirty = dirtyFlags & 0x208000002L;
            if (voteCountBlockDirty != 0L) {
                ObservableInt vmVoteCount;
                if (vm != null) {
                    vmVoteCount = vm.voteUserCount;
                } else {
                    vmVoteCount = null;
                }
                updateRegistration(27, vmVoteCount);
                if (vmVoteCount != null) {
                    voteCount = vmVoteCount.get();
                } else {
                    voteCount = 0;
                }
                if (voteCount > 0) {
                    hasVoteCount = 1;
                } else {
                    hasVoteCount = 0;
                }
                if (voteCountBlockDirty != 0L) {
                    if (hasVoteCount != 0) {
                        dirtyFlags2 |= 0x800000L;
                    } else {
                        dirtyFlags2 |= 0x400000L;
                    }
                }
            } else {
                voteCount = 0;
                hasVoteCount = 0;
            }
            // vm.rightBackground (slot 28) becomes collectRow's background resource. It reads as 0
            // when missing.
            if ((dirtyFlags & 0x210000002L) != 0L) {
                ObservableInt vmRightSelectedSrc;
                if (vm != null) {
                    vmRightSelectedSrc = vm.rightBackground;
                } else {
                    vmRightSelectedSrc = null;
                }
                updateRegistration(28, vmRightSelectedSrc);
                if (vmRightSelectedSrc != null) {
                    rightSelectedSrc = vmRightSelectedSrc.get();
                } else {
                    rightSelectedSrc = 0;
                }
            } else {
                rightSelectedSrc = 0;
            }
            // Author text (slot 29), with the signature bit 0x4 also in its mask. An empty text
            // sets marker 0x8000000 in dirtyFlags2, which later makes the pass read vm.signature
            // and register slot 2. A non-empty text leaves the slot 2 registration as it was.
            if ((dirtyFlags & 0x220000006L) != 0L) {
                ObservableField<String> vmPositionStr;
                if (vm != null) {
                    vmPositionStr = vm.authText;
                } else {
                    vmPositionStr = null;
                }
                updateRegistration(29, vmPositionStr);
                if (vmPositionStr != null) {
                    positionStr = vmPositionStr.get();
                } else {
                    positionStr = null;
                }
                positionEmpty = TextUtils.isEmpty(positionStr);
                if ((dirtyFlags & 0x220000002L) != 0L) {
                    dirtyFlags |= positionEmpty ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x220000006L) != 0L) {
                    dirtyFlags2 |= positionEmpty ? 134217728L : 67108864L;
                }
                // contentText is GONE only when the author text is null or has zero length, and
                // VISIBLE otherwise.
                if ((dirtyFlags & 0x220000002L) != 0L && positionEmpty) {
                    positionVisibility = 8;
                } else {
                    positionVisibility = 0;
                }
            } else {
                positionStr = null;
                positionEmpty = false;
                positionVisibility = 0;
            }
            // vm.authorName (slot 30) is written to positionText and to the base's nameShownTV.
            if ((dirtyFlags & 0x240000002L) != 0L) {
                ObservableField<String> vmUsernameStr;
                if (vm != null) {
                    vmUsernameStr = vm.authorName;
                } else {
                    vmUsernameStr = null;
                }
                updateRegistration(30, vmUsernameStr);
                if (vmUsernameStr != null) {
                    usernameStr = vmUsernameStr.get();
                } else {
                    usernameStr = null;
                }
            } else {
                usernameStr = null;
            }
            // Slot 31 reads vm.replyHint and passes it to JzvdBindingAdapters.setJzvdUrl as the
            // player's URL.
            if ((dirtyFlags & 0x280000002L) != 0L) {
                ObservableField<String> vmVideoUrl;
                if (vm != null) {
                    vmVideoUrl = vm.replyHint;
                } else {
                    vmVideoUrl = null;
                }
                updateRegistration(31, vmVideoUrl);
                if (vmVideoUrl != null) {
                    videoUrl = vmVideoUrl.get();
                } else {
                    videoUrl = null;
                }
            } else {
                videoUrl = null;
            }
        } else {
            // No model bit is set, so every derived value takes a default to satisfy Java's
            // definite-assignment rule. The guarded writes below skip all of them.
            voteClick = null;
            voteAvatarList = null;
            likeClick = null;
            collectClick = null;
            voteCountClick = null;
            moreClick = null;
            avatarClick = null;
            followClick = null;
            backClick = null;
            replyClick = null;
            positionStr = null;
            leftSelectedCountText = null;
            videoUrl = null;
            replyHint = null;
            collectDrawable = null;
            avatarStr = null;
            likeDrawable = null;
            shareClick = null;
            commentClick = null;
            rightTextClick = null;
            usernameStr = null;
            sharedCount = null;
            likeCount = null;
            medalStr = null;
            concernText = null;
            dateStr = null;
            rightSelectedCountText = null;
            rightTitle = null;
            followBackground = null;
            leftTitle = null;
            collectionCount = null;
            optionAdapter = null;
            lineItemAdapter = null;
            contentSpannable = null;
            concernBackground = null;
            voteCount = 0;
            rightSelectedSrc = 0;
            rightSupportVisibility = 0;
            videoVisibility = 0;
            voteTypeThreeVisibility = 0;
            voteTypeTwoVisibility = 0;
            voteTypeOneVisibility = 0;
            hasAvatar2 = 0;
            positionEmpty = false;
            virtualTypeId = 0;
            lineListVisibility = 0;
            voteTypePositive = 0;
            hasAvatar3 = 0;
            voteTypeIsThree = 0;
            hasAvatar1 = 0;
            hasAvatar4 = 0;
            hasAvatar6 = 0;
            hasAvatar5 = 0;
            hasVoteCount = 0;
            commentSortIndex = 0;
            myselfVisibility = 0;
            showContentVisibility = 0;
            leftSelectedSrc = 0;
            leftSupportVisibility = 0;
            medalVisibility = 0;
            rightTextVisibility = 0;
            followTextColor = 0;
            avatar6Visibility = 0;
            avatar5Visibility = 0;
            avatar2Visibility = 0;
            avatar1Visibility = 0;
            avatar3Visibility = 0;
            avatar4Visibility = 0;
            concernTextColor = 0;
            positionVisibility = 0;
        }
        // The countdown section runs for slot 7, the setter's bit 32 or invalidateAll, whether or
        // not a model is bound. A null item or a null timeLeft field gives null text.
        long countdownDirty = dirtyFlags & 0x300000080L;
        String timeLeft;
        if (countdownDirty != 0L) {
            ObservableField<String> countdownTimeLeft;
            if (countdown != null) {
                countdownTimeLeft = countdown.timeLeft;
            } else {
                countdownTimeLeft = null;
            }
            updateRegistration(7, countdownTimeLeft);
            if (countdownTimeLeft != null) {
                timeLeft = countdownTimeLeft.get();
            } else {
                timeLeft = null;
            }
        } else {
            timeLeft = null;
        }
        String joinedText;
        // Builds the participant text from two fixed parts around the number, so 25 voters gives
        // the prefix, "25", then the suffix. It is built only when the count was above 0.
        if ((dirtyFlags2 & 0x800000L) != 0L) {
            String totalText = "\u5171" + voteCount;
            joinedText = totalText + "\u4eba\u53c2\u52a0";
        } else {
            joinedText = null;
        }
        String avatar4Url;
        // Each avatar URL is fetched only when its threshold branch bit was set earlier in this
        // pass. For example, get(3) is reached only for a list of at least 4 entries.
        if ((dirtyFlags & 0x800000000000L) != 0L && voteAvatarList != null) {
            avatar4Url = (String) voteAvatarList.get(3);
        } else {
            avatar4Url = null;
        }
        String signStr;
        // The signature is read, and slot 2 registered, only when the author text was empty in
        // this pass.
        if ((dirtyFlags2 & 0x8000000L) != 0L) {
            ObservableField<String> vmSignStr;
            if (vm != null) {
                vmSignStr = vm.signature;
            } else {
                vmSignStr = null;
            }
            updateRegistration(2, vmSignStr);
            if (vmSignStr != null) {
                signStr = vmSignStr.get();
            } else {
                signStr = null;
            }
        } else {
            signStr = null;
        }
        String avatar5Url = (dirtyFlags & 0x20000000000L) != 0L && voteAvatarList != null ? (String) voteAvatarList.get(4) : null;
        String avatar1Url;
        if ((dirtyFlags & 0x2000000000000L) != 0L && voteAvatarList != null) {
            avatar1Url = (String) voteAvatarList.get(0);
        } else {
            avatar1Url = null;
        }
        String avatar6Url;
        if ((dirtyFlags & 0x800000000L) != 0L && voteAvatarList != null) {
            avatar6Url = (String) voteAvatarList.get(5);
        } else {
            avatar6Url = null;
        }
        String avatar2Source;
        if ((dirtyFlags2 & 0x800000000L) != 0L && voteAvatarList != null) {
            avatar2Source = (String) voteAvatarList.get(1);
        } else {
            avatar2Source = null;
        }
        // Gives 8 when the positive marker is set and the type is 3, otherwise 0. It serves as
        // countdownLL's visibility for positive vote types.
        int voteTypeThreeGone = (dirtyFlags2 & 0x2000000000L) != 0L && voteTypeIsThree != 0 ? 8 : 0;
        String avatar3Url;
        if ((dirtyFlags2 & 0x80000000L) != 0L && voteAvatarList != null) {
            avatar3Url = (String) voteAvatarList.get(2);
        } else {
            avatar3Url = null;
        }
        long avatarsDirty = dirtyFlags & 0x200010002L;
        String avatar2Url;
        if (avatarsDirty != 0L) {
            if (hasAvatar6 == 0) {
                avatar6Url = null;
            }
            if (hasAvatar5 == 0) {
                avatar5Url = null;
            }
            if (hasAvatar4 == 0) {
                avatar4Url = null;
            }
            if (hasAvatar1 == 0) {
                avatar1Url = null;
            }
            if (hasAvatar3 == 0) {
                avatar3Url = null;
            }
            avatar2Url = hasAvatar2 == 0 ? null : avatar2Source;
        } else {
            // With the avatar list not dirty, all six URLs are null, and the frame block that
            // would use them is skipped by the same mask.
            avatar3Url = null;
            avatar1Url = null;
            avatar4Url = null;
            avatar2Url = null;
            avatar6Url = null;
            avatar5Url = null;
        }
        long voteCountDirty = dirtyFlags & 0x208000002L;
        // Picks the fixed zero text for no voters or the joined text otherwise. It stays null when
        // the count block was not dirty, and then nameText is not written.
        String voteCountText = voteCountDirty != 0L ? hasVoteCount == 0 ? "0\u4eba\u53c2\u52a0" : joinedText : null;
        long positionDirty = dirtyFlags & 0x220000006L;
        // The author text is used when present. When it is empty the signature read above takes
        // its place.
        String signOrPosition = positionDirty != 0L ? positionEmpty ? signStr : positionStr : noText;
        long voteTypeDirty = dirtyFlags & 0x200008002L;
        int voteLayoutVisibility;
        if (voteTypeDirty != 0L) {
            voteLayoutVisibility = voteTypePositive != 0 ? voteTypeThreeGone : 8;
        } else {
            voteLayoutVisibility = 0;
        }
        // Listener and adapter wiring runs only on a model change or full invalidation. animView
        // gets BackClickListener (vm.onLikeClick), collectionIV gets FollowClickListener
        // (vm.onCollectClick), et gets CollectClickListener (vm.onReplyPostClick) and replyLayout
        // gets LikeClickListener (vm.onReportClick). Both author avatars, actionRow and
        // nameShownLL2 share AvatarClickListener (vm.onAvatarClick).
        if ((dirtyFlags & 0x200000002L) != 0L) {
            this.animView.setOnClickListener(backClick);
            AvatarView.setClickListener(this.avatarShownRL, avatarClick);
            this.collectionIV.setOnClickListener(followClick);
            this.et.setOnClickListener(collectClick);
            this.replyLayout.setOnClickListener(likeClick);
            AvatarView.setClickListener(this.authorAvatar, avatarClick);
            this.rightSelectRow.setOnClickListener(voteClick);
            this.actionRow.setOnClickListener(avatarClick);
            // likeCountText cancels the left vote through ReplyClickListener
            // (vm.onCancelLeftClick). shareText cancels the right vote through MoreClickListener
            // (vm.onCancelRightClick). collectRow votes right through VoteCountClickListener
            // (vm.onRightVoteClick).
            this.likeCountText.setOnClickListener(replyClick);
            this.collectRow.setOnClickListener(voteCountClick);
            this.shareText.setOnClickListener(moreClick);
            // imageList's adapter goes through BindingAdapters2, while videoList's adapter is set
            // directly with setAdapter.
            BindingAdapters2.bindRecyclerViewAdapter(this.imageList, lineItemAdapter);
            this.imageList.setVisibility(lineListVisibility);
            this.videoList.setAdapter(optionAdapter);
            this.medalIcon.setOnClickListener(rightTextClick);
            // Both buttons share one CommentClickListener, so a click on either calls
            // vm.onFollowClick.
            this.followButton.setOnClickListener(commentClick);
            this.concernButton.setOnClickListener(commentClick);
            this.nameShownLL2.setOnClickListener(avatarClick);
            this.shareIV.setOnClickListener(shareClick);
            BindingAdapters2.bindTextviewSpannable(this.titleTV, contentSpannable);
        }
        if ((0x20000000aL & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.animView, likeDrawable);
        }
        if ((0x200020002L & dirtyFlags) != 0L) {
            AvatarView.setRing(this.avatarShownRL, virtualTypeId);
            AvatarView.setRing(this.authorAvatar, virtualTypeId);
        }
        if ((0x200080002L & dirtyFlags) != 0L) {
            AvatarView.setAvatar(this.avatarShownRL, avatarStr, 0);
            AvatarView.setAvatar(this.authorAvatar, avatarStr, 0);
        }
        if ((0x200000802L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.collectionIV, collectDrawable);
        }
        // All five vote-type views are written together from the per-value flags computed in the
        // vote type block, so they always reflect the same voteType read.
        if (voteTypeDirty != 0L) {
            this.countdownLL.setVisibility(voteLayoutVisibility);
            this.leftSelectRow.setVisibility(voteTypeOneVisibility);
            this.videoList.setVisibility(voteTypeTwoVisibility);
            this.leftSortSwitch.setVisibility(voteTypeThreeVisibility);
            this.rightSortSwitch.setVisibility(voteTypeThreeVisibility);
        }
        if ((0x200000202L & dirtyFlags) != 0L) {
            this.et.setHint(replyHint);
        }
        if ((0x280000002L & dirtyFlags) != 0L) {
            JzvdBindingAdapters.setJzvdUrl(this.jzvd, videoUrl);
        }
        if ((0x200004002L & dirtyFlags) != 0L) {
            this.jzvd.setVisibility(videoVisibility);
        }
        if ((0x200000022L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.leftSupportCountTV, leftSelectedCountText);
        }
        // Each frame and its image are written together. The same default avatar drawable is
        // passed for both drawable arguments, with 0.0F as the last argument.
        if (avatarsDirty != 0L) {
            this.replyAvatarFrame.setVisibility(avatar1Visibility);
            BindingAdapters.bindImageUrl(this.replyAvatar, avatar1Url, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            this.avatarFrame2.setVisibility(avatar2Visibility);
            BindingAdapters.bindImageUrl(this.avatar2, avatar2Url, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            this.avatarFrame3.setVisibility(avatar3Visibility);
            BindingAdapters.bindImageUrl(this.avatar3, avatar3Url, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            this.avatarFrame4.setVisibility(avatar4Visibility);
            BindingAdapters.bindImageUrl(this.avatar4, avatar4Url, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            this.avatarFrame5.setVisibility(avatar5Visibility);
            BindingAdapters.bindImageUrl(this.avatar5, avatar5Url, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            this.avatarFrame6.setVisibility(avatar6Visibility);
            BindingAdapters.bindImageUrl(this.avatar6, avatar6Url, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
        }
        if (voteCountDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, voteCountText);
        }
        if (countdownDirty != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeLeft);
        }
        // rightSelectRow takes vm.leftBackground here; collectRow takes vm.rightBackground further
        // down.
        if ((0x200001002L & dirtyFlags) != 0L) {
            BindingAdapters2.bindViewBackground(this.rightSelectRow, leftSelectedSrc);
        }
        if ((dirtyFlags & 0x201000002L) != 0L) {
            this.likeCountText.setVisibility(leftSupportVisibility);
            this.shareText.setVisibility(rightSupportVisibility);
        }
        if ((0x210000002L & dirtyFlags) != 0L) {
            BindingAdapters2.bindViewBackground(this.collectRow, rightSelectedSrc);
        }
        // Both switches share vm.commentTypeLive. A pick on one switch is written back through
        // its inverse listener, and the next pass moves the other switch to the same index.
        if ((0x200040002L & dirtyFlags) != 0L) {
            CommentVoteSortSwitch.setSelectedIndexAttr(this.leftSortSwitch, commentSortIndex);
            CommentVoteSortSwitch.setSelectedIndexAttr(this.rightSortSwitch, commentSortIndex);
        }
        // Runs only with bit 33, on invalidateAll. The inverse sort listeners and imageViewReply's
        // ClickHandler do not depend on the model, so they are attached on full invalidation
        // rather than on every model change.
        if ((0x200000000L & dirtyFlags) != 0L) {
            CommentVoteSortSwitch.setSelectedIndexChangeAttr(this.leftSortSwitch, leftSortChanged);
            this.imageViewReply.setOnClickListener(clickListener);
            CommentVoteSortSwitch.setSelectedIndexChangeAttr(this.rightSortSwitch, this.rightSortChanged);
        }
        if ((dirtyFlags & 0x200000003L) != 0L) {
            this.medalIcon.setVisibility(rightTextVisibility);
        }
        if ((0x240000002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.positionText, usernameStr);
            TextViewBindingAdapter.setText(this.nameShownTV, usernameStr);
        }
        if ((0x200000042L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rightCountText, sharedCount);
        }
        if ((0x200000102L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rightSourceText, likeCount);
        }
        if ((0x202000002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rightTextView, collectionCount);
        }
        // The medal URL goes into both vote icons, with 0 for both drawable arguments, and both
        // share one visibility.
        if ((0x200000012L & dirtyFlags) != 0L) {
            this.voteIconLeft.setVisibility(medalVisibility);
            BindingAdapters.bindImageUrl(this.voteIconLeft, medalStr, 0, 0, 0.0F);
            this.voteIconRight.setVisibility(medalVisibility);
            BindingAdapters.bindImageUrl(this.voteIconRight, medalStr, 0, 0, 0.0F);
        }
        if ((dirtyFlags & 0x220000002L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, positionStr);
            this.contentText.setVisibility(positionVisibility);
        }
        // Background, label and text color for both buttons come from the followed block. Their
        // visibility comes separately from vm.isSelf just below.
        if ((0x200200002L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.followButton, followBackground);
            TextViewBindingAdapter.setText(this.followButton, concernText);
            this.followButton.setTextColor(followTextColor);
            ViewBindingAdapter.setBackground(this.concernButton, concernBackground);
            TextViewBindingAdapter.setText(this.concernButton, concernText);
            this.concernButton.setTextColor(concernTextColor);
        }
        if ((0x200100002L & dirtyFlags) != 0L) {
            this.followButton.setVisibility(myselfVisibility);
            this.concernButton.setVisibility(myselfVisibility);
        }
        // virtualTypeText takes whichever of the author text or the signature was chosen above.
        if (positionDirty != 0L) {
            TextViewBindingAdapter.setText(this.virtualTypeText, signOrPosition);
        }
        if ((0x200800002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.signText, dateStr);
        }
        if ((0x200400002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rightSupportCountTV, rightSelectedCountText);
        }
        if ((0x200002002L & dirtyFlags) != 0L) {
            this.tv.setVisibility(showContentVisibility);
        }
        if ((0x200000402L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.voteLeftText, leftTitle);
        }
        if ((dirtyFlags & 0x204000002L) != 0L) {
            TextViewBindingAdapter.setText(this.voteRightText, rightTitle);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        BaseViewModel vm = this.voteVm;
        if (vm != null) {
            vm.onBackClicked();
        }
    }

    /**
     * Each listener class below holds the model from the last pass. setValue returns null for a
     * null model, so the caller attaches no listener rather than one without a model. This one
     * calls vm.rightTextOnClick and is attached to medalIcon.
     */
    public static class RightTextClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public RightTextClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.rightTextOnClick(arg0);
        }
    }
    /**
     * Calls vm.onAvatarClick. It is shared by authorAvatar, the base's avatarShownRL, actionRow
     * and nameShownLL2.
     */
    public static class AvatarClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public AvatarClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onAvatarClick(arg0);
        }
    }
    /**
     * Calls vm.onReportClick and is attached to replyLayout.
     */
    public static class LikeClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public LikeClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onReportClick(arg0);
        }
    }
    /**
     * Calls vm.onCollectClick and is attached to the base's collectionIV.
     */
    public static class FollowClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public FollowClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onCollectClick(arg0);
        }
    }
    /**
     * Calls vm.onReplyPostClick and is attached to the base's et.
     */
    public static class CollectClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public CollectClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onReplyPostClick(arg0);
        }
    }
    /**
     * Calls vm.onShareClick and is attached to the base's shareIV.
     */
    public static class ShareClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public ShareClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onShareClick(arg0);
        }
    }
    /**
     * Calls vm.onFollowClick and is attached to both followButton and concernButton.
     */
    public static class CommentClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public CommentClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onFollowClick(arg0);
        }
    }
    /**
     * Calls vm.onCancelRightClick and is attached to shareText, which shows only when
     * vm.selectedOption is 2.
     */
    public static class MoreClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public MoreClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onCancelRightClick(arg0);
        }
    }
    /**
     * Calls vm.onLeftVoteClick and is attached to rightSelectRow.
     */
    public static class VoteClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public VoteClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onLeftVoteClick(arg0);
        }
    }
    /**
     * Calls vm.onRightVoteClick and is attached to collectRow.
     */
    public static class VoteCountClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public VoteCountClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onRightVoteClick(arg0);
        }
    }
    /**
     * Calls vm.onCancelLeftClick and is attached to likeCountText, which shows only when
     * vm.selectedOption is 1.
     */
    public static class ReplyClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public ReplyClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onCancelLeftClick(arg0);
        }
    }
    /**
     * Calls vm.onLikeClick and is attached to the base's animView, whose image is the like icon.
     */
    public static class BackClickListener implements View.OnClickListener{
        private ArticalDetailVoteActVM vm;
        public BackClickListener setValue(ArticalDetailVoteActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.onLikeClick(arg0);
        }
    }
    /**
     * Gives the inverse sort listener access to the left sort switch.
     */
    public static CommentVoteSortSwitch getLeftSortSwitch(ArticalDetailVoteActBinding binding){return binding.leftSortSwitch;}
    /**
     * Gives the inverse sort listener access to the right sort switch.
     */
    public static CommentVoteSortSwitch getRightSortSwitch(ArticalDetailVoteActBinding binding){return binding.rightSortSwitch;}
}
