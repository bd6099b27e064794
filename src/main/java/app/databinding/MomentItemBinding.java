/*
 * Binds one PostDetailItem to a row layout of 51 views and keeps those views in step with the
 * item's plain fields and four of its observables. Each change source sets a bit in mDirtyFlags:
 * setViewModel sets 0x10, invalidateAll sets 0x20, and the observables registered in
 * executeBindings set 0x1 to 0x8 through onFieldChange. executeBindings takes and clears those
 * bits under the object lock. It then reads the item, works out visibilities and image URLs, and
 * writes only the views whose source bits are set. The nested click-listener classes are cached on
 * the binding and pointed at the current item on each full rebind.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;
import app.feature.data.message.model.letter.PostDetailItem;

import cn.jzvd.JzvdStd;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;
import com.bravobex.person.widgets.MJZVDStd;
import com.minminaya.widget.GeneralRoundFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

/**
 * Extends ItemLetterActivityBinding. The constructor passes an avatar view, a FrameLayout and an
 * ImageView to it, and this class reads mViewModel, myAvatarView and resendImage from it.
 */
public class MomentItemBinding extends ItemLetterActivityBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the myContentFL view id to slot 50 of the bindings array that mapBindings fills. The
     * constructor hands slot 50 to the superclass as its FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.bravobex.person.R.id.myContentFL, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows vm.subject. Its visibility is set only by the date logic, which needs showDivider true
     * and hasVoice false.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Post row shown when viewType is above 3. A tap calls onAuthorClicked, and a long press uses
     * the item's long-click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView14;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView15;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView18;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView19;
    /**
     * Shows recallText and is visible only when the item's hasVoice is true.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView20;
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout mboundView21;
    /**
     * Video player that gets the first video entry's photoUrl as its URL and the titleField text
     * as its time label.
     */
    @NonNull
    private final cn.jzvd.JzvdStd mboundView22;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView23;
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout mboundView24;
    /**
     * Player that gets vm.summary as its URL and the item's long-click listener.
     */
    @NonNull
    private final com.bravobex.person.widgets.MJZVDStd mboundView25;
    /**
     * Container shown only when alignRight is true. It pairs with mboundView4, which is shown only
     * when alignRight is false.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Visible only when hasVoice is false, the inverse of mboundView2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView36;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView37;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView38;
    @NonNull
    private final android.widget.LinearLayout mboundView39;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView40;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView41;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView42;
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout mboundView43;
    @NonNull
    private final cn.jzvd.JzvdStd mboundView44;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView mboundView45;
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout mboundView46;
    @NonNull
    private final com.bravobex.person.widgets.MJZVDStd mboundView47;
    /**
     * Visible only while the observable showBadge is true. A tap calls onNothingClicked on the
     * item.
     */
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout mboundView48;
    /**
     * Avatar whose ring comes from avatarInfo.virtualTypeId and whose image comes from
     * avatarInfo.avatarUrl. Only this avatar gets the item's own onClickListener.
     */
    @NonNull
    private final com.bravobex.person.widgets.AvatarView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Plain view that shares contentVisibility with the content text, so it disappears together
     * with the content.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private LikeClickListener mVmOnMoreClickedAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on the first full bind that has an item, then reused for the
     * life of the binding. One instance serves every view in this row that triggers that action.
     */
    private CommentClickListener mVmOnAuthorClickedAndroidViewViewOnClickListener;
    private ShareClickListener mVmOnLikeClickedAndroidViewViewOnClickListener;
    private ActionClickListener mVmPreviewImagesAndroidViewViewOnClickListener;
    private NothingClickListener mVmOnNothingClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. After construction every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 51-slot array, with myContentFL placed at slot 50 by
     * sViewsWithIds. The private constructor then unpacks that array into fields.
     */
    public MomentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51,
                sIncludes, sViewsWithIds));
    }

    private MomentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that updateRegistration and
        // onFieldChange use. Slots 49, 50 and 27 go to the superclass rather than to fields here.
        super(bindingComponent, root, 4, (AvatarView) bindings[49], (FrameLayout) bindings[50],
                (ImageView) bindings[27]);
        // Each view is cast from its slot and has its tag set to null. A layout view of a
        // different type at any slot would throw ClassCastException here.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (LinearLayout) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (LinearLayout) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (CCircleImageView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (CCircleImageView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (CCircleImageView) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (LinearLayout) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (CCircleImageView) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (CCircleImageView) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (CCircleImageView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (GeneralRoundFrameLayout) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (JzvdStd) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (CCircleImageView) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (GeneralRoundFrameLayout) bindings[24];
        mboundView24.setTag(null);
        mboundView25 = (MJZVDStd) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (RelativeLayout) bindings[26];
        mboundView26.setTag(null);
        mboundView28 = (LinearLayout) bindings[28];
        mboundView28.setTag(null);
        mboundView29 = (TextView) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView30 = (View) bindings[30];
        mboundView30.setTag(null);
        mboundView31 = (TextView) bindings[31];
        mboundView31.setTag(null);
        mboundView32 = (LinearLayout) bindings[32];
        mboundView32.setTag(null);
        mboundView33 = (TextView) bindings[33];
        mboundView33.setTag(null);
        mboundView34 = (TextView) bindings[34];
        mboundView34.setTag(null);
        mboundView35 = (LinearLayout) bindings[35];
        mboundView35.setTag(null);
        mboundView36 = (CCircleImageView) bindings[36];
        mboundView36.setTag(null);
        mboundView37 = (CCircleImageView) bindings[37];
        mboundView37.setTag(null);
        mboundView38 = (CCircleImageView) bindings[38];
        mboundView38.setTag(null);
        mboundView39 = (LinearLayout) bindings[39];
        mboundView39.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView40 = (CCircleImageView) bindings[40];
        mboundView40.setTag(null);
        mboundView41 = (CCircleImageView) bindings[41];
        mboundView41.setTag(null);
        mboundView42 = (CCircleImageView) bindings[42];
        mboundView42.setTag(null);
        mboundView43 = (GeneralRoundFrameLayout) bindings[43];
        mboundView43.setTag(null);
        mboundView44 = (JzvdStd) bindings[44];
        mboundView44.setTag(null);
        mboundView45 = (CCircleImageView) bindings[45];
        mboundView45.setTag(null);
        mboundView46 = (GeneralRoundFrameLayout) bindings[46];
        mboundView46.setTag(null);
        mboundView47 = (MJZVDStd) bindings[47];
        mboundView47.setTag(null);
        mboundView48 = (GeneralRoundFrameLayout) bindings[48];
        mboundView48.setTag(null);
        mboundView5 = (AvatarView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (LinearLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (View) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        myAvatarView.setTag(null);
        resendImage.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view.
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even if no item is ever set. With
        // no item, that pass applies the null-item defaults.
        invalidateAll();
    }

    /**
     * Marks the send-success state dirty.
     *
     * @param VmSendSuccess  observed send-success state
     * @param fieldId fields id
     */
    private boolean onChangeVmSendSuccess(androidx.databinding.ObservableBoolean VmSendSuccess, int fieldId) {
        // Only fieldId 0, the id an ObservableBoolean reports on set(), raises bit 0x1. Any other
        // id returns false, and no rebind is requested.
        boolean anyChanged = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    anyChanged = true;
                }
                // end synchronized
            }
        }
        return anyChanged;
    }
    /**
     * Marks the uploading state dirty.
     *
     * @param VmUploading  observed uploading state
     * @param fieldId fields id
     */
    private boolean onChangeVmUploading(androidx.databinding.ObservableBoolean VmUploading, int fieldId) {
        // Same pattern with bit 0x2. executeBindings reads it through mask 0x32 and then resets
        // only mboundView48's visibility.
        boolean anyChanged = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    anyChanged = true;
                }
                // end synchronized
            }
        }
        return anyChanged;
    }

    /**
     * Marks the show-date-time state dirty.
     *
     * @param VmShowDateTime  observed show-date-time state
     * @param fieldId fields id
     */
    private boolean onChangeVmShowDateTime(androidx.databinding.ObservableBoolean VmShowDateTime, int fieldId) {
        // Same pattern with bit 0x4. executeBindings reads it through mask 0x34 to recompute
        // whether mboundView1 shows.
        boolean anyChanged = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    anyChanged = true;
                }
                // end synchronized
            }
        }
        return anyChanged;
    }

    /**
     * Marks the video length text dirty.
     *
     * @param VmVideoLengthStr  observed video length text
     * @param fieldId fields id
     */
    private boolean onChangeVmVideoLengthStr(androidx.databinding.ObservableField<String> VmVideoLengthStr, int fieldId) {
        // Same pattern with bit 0x8. executeBindings reads it through mask 0x38 to push the new
        // text into both JzvdStd players.
        boolean anyChanged = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    anyChanged = true;
                }
                // end synchronized
            }
        }
        return anyChanged;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that arrives
     * mid-pass schedules another pass. It then computes every value into locals and writes views
     * in groups keyed by the masks 0x30, 0x34, 0x38, 0x32 and 0x31. While computing, it ORs branch
     * bits into the local dirtyFlags, and later list lookups test some of those bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostDetailItem vm = mViewModel;
        // 8 is View.GONE. The 0 and 4 used below are VISIBLE and INVISIBLE.
        int goneVisibility = 8;
        boolean vmRecalled;
        int hasVideos;
        int moreThanTwoImages;
        int oneImage;
        int hasImages;
        int uploadingVisibility;
        View.OnLongClickListener vmLongClickListener;
        String vmDateTime;
        int alignRightVisibility;
        int notRecalledVisibility;
        int alignLeftVisibility;
        int titleVisibility;
        int secondImageVisibility;
        ShareClickListener vmOnLikeClickedListener;
        View.OnClickListener vmAvatarClickListener;
        NothingClickListener vmOnNothingClickedListener;
        int moreThanOneImage;
        int recalledVisibility;
        int postVisibility;
        SpannableStringBuilder vmTitleSpan;
        ArrayList<GetPostRes.PhotoUrls> vmVideoUrls;
        int thirdImageVisibility;
        String recallText;
        int sendSuccessVisibility;
        boolean showDateTime;
        CommentClickListener vmOnAuthorClickedListener;
        ArrayList<GetPostRes.PhotoUrls> vmImageUrls;
        int threeImagesVisibility;
        String vmPostTitle;
        int twoImagesVisibility;
        int oneImageVisibility;
        ActionClickListener vmPreviewImagesListener;
        int imageVisibility;
        String vmImageUrl;
        String vmVideoUrl;
        int typeOneVisibility;
        SpannableStringBuilder vmContentSpan;
        LikeClickListener vmOnMoreClickedListener;
        int contentVisibility;
        int videoVisibility;
        int videoListVisibility;
        int virtualTypeId;
        String avatarUrl;
        String vmVideoLength;
        // Mask 0x3f covers the six change sources: 0x1 sendSuccess, 0x2 uploading, 0x4
        // showDateTime, 0x8 videoLengthStr, 0x10 a new item from setViewModel, 0x20 invalidateAll. With
        // none of them set, every value stays at its default and no view is touched below.
        if ((0x3fL & dirtyFlags) != 0L) {
            // vmFlags is non-zero only for a new item (0x10) or a full invalidate (0x20). These
            // are the only cases that reread the item's plain fields and rebind listeners.
            long vmFlags = dirtyFlags & 0x30L;
            if (vmFlags != 0L) {
                boolean vmAlignRight;
                AvatarInfo vmAvatarInfo;
                int vmViewType;
                // Every read of the item's plain fields sits inside this null test.
                if (vm != null) {
                    // bindListener points the cached object at the current item. It returns null
                    // for a null item, so the view gets no listener.
                    LikeClickListener moreClickListener = mVmOnMoreClickedAndroidViewViewOnClickListener;
                    if (moreClickListener == null) {
                        moreClickListener = new LikeClickListener();
                        mVmOnMoreClickedAndroidViewViewOnClickListener = moreClickListener;
                    }
                    vmOnMoreClickedListener = moreClickListener.bindListener(vm);
                    // hasVoice drives the recalled state: true shows recallText in mboundView2 and
                    // hides mboundView3.
                    vmRecalled = vm.hasVoice;
                    vmAvatarClickListener = vm.onClickListener;
                    CommentClickListener authorClickListener = mVmOnAuthorClickedAndroidViewViewOnClickListener;
                    if (authorClickListener == null) {
                        authorClickListener = new CommentClickListener();
                        mVmOnAuthorClickedAndroidViewViewOnClickListener = authorClickListener;
                    }
                    vmOnAuthorClickedListener = authorClickListener.bindListener(vm);
                    vmPostTitle = vm.title;
                    ShareClickListener likeClickListener = mVmOnLikeClickedAndroidViewViewOnClickListener;
                    if (likeClickListener == null) {
                        likeClickListener = new ShareClickListener();
                        mVmOnLikeClickedAndroidViewViewOnClickListener = likeClickListener;
                    }
                    vmOnLikeClickedListener = likeClickListener.bindListener(vm);
                    // subject becomes the text of mboundView1, the line whose visibility the date
                    // logic controls.
                    vmDateTime = vm.subject;
                    vmContentSpan = vm.contentSpan;
                    ActionClickListener previewClickListener = mVmPreviewImagesAndroidViewViewOnClickListener;
                    if (previewClickListener == null) {
                        previewClickListener = new ActionClickListener();
                        mVmPreviewImagesAndroidViewViewOnClickListener = previewClickListener;
                    }
                    vmPreviewImagesListener = previewClickListener.bindListener(vm);
                    vmImageUrl = vm.imageUrl;
                    NothingClickListener nothingClickListener = mVmOnNothingClickedAndroidViewViewOnClickListener;
                    if (nothingClickListener == null) {
                        nothingClickListener = new NothingClickListener();
                        mVmOnNothingClickedAndroidViewViewOnClickListener = nothingClickListener;
                    }
                    vmOnNothingClickedListener = nothingClickListener.bindListener(vm);
                    vmLongClickListener = vm.onLongClickListener;
                    vmViewType = vm.viewType;
                    vmTitleSpan = vm.titleSpan;
                    vmAvatarInfo = vm.avatarInfo;
                    vmAlignRight = vm.alignRight;
                    vmVideoUrls = vm.videoUrls;
                    // summary is the URL given to both MJZVDStd players, and its emptiness decides
                    // videoVisibility.
                    vmVideoUrl = vm.summary;
                    vmImageUrls = vm.imageUrls;
                } else {
                    vmVideoUrl = null;
                    vmAvatarInfo = null;
                    vmImageUrls = null;
                    vmOnMoreClickedListener = null;
                    vmOnAuthorClickedListener = null;
                    vmAvatarClickListener = null;
                    vmPreviewImagesListener = null;
                    vmImageUrl = null;
                    vmOnNothingClickedListener = null;
                    vmLongClickListener = null;
                    vmDateTime = null;
                    vmPostTitle = null;
                    vmContentSpan = null;
                    vmTitleSpan = null;
                    vmVideoUrls = null;
                    vmOnLikeClickedListener = null;
                    vmViewType = 0;
                    vmRecalled = false;
                    vmAlignRight = false;
                }
                // From here each branch choice is ORed into the local dirtyFlags. Of these bits,
                // the ones tested again are for any images, one image, more than one image, more
                // than two images and any videos. They guard the list lookups further down.
                if (vmFlags != 0L) {
                    if (vmRecalled) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    long alignFlags;
                    long alignExtraFlag;
                    if (vmAlignRight) {
                        alignFlags = dirtyFlags | 0x80000000L | 0x200000000L;
                        alignExtraFlag = 140737488355328L;
                    } else {
                        alignFlags = dirtyFlags | 0x40000000L | 0x100000000L;
                        alignExtraFlag = 70368744177664L;
                    }
                    dirtyFlags = alignFlags | alignExtraFlag;
                }
                // The two recall visibilities are complementary. hasVoice true gives 0 here and 8
                // for notRecalledVisibility.
                recalledVisibility = vmRecalled ? 0 : 8;
                if (vmRecalled) {
                    notRecalledVisibility = 8;
                } else {
                    notRecalledVisibility = 0;
                }
                boolean imageUrlEmpty = TextUtils.isEmpty(vmImageUrl);
                int moreThanThreeType;
                // viewType above 3 shows the post rows mboundView10 and mboundView32. Exactly 1
                // shows mboundView6 and mboundView28. 0, 2 and 3 hide both pairs.
                if (vmViewType > 3) {
                    moreThanThreeType = 1;
                } else {
                    moreThanThreeType = 0;
                }
                int typeOne;
                if (vmViewType == 1) {
                    typeOne = 1;
                } else {
                    typeOne = 0;
                }
                // actor is one of two fixed prefixes chosen by alignRight. It is joined with a
                // fixed suffix into recallText below.
                String actor = vmAlignRight ? "\u4f60" : "\u5bf9\u65b9";
                if (vmAlignRight) {
                    alignLeftVisibility = 8;
                } else {
                    alignLeftVisibility = 0;
                }
                // alignRight true gives mboundView26 VISIBLE and mboundView4 GONE, and false gives
                // the reverse. So after a full bind exactly one of the two containers shows.
                alignRightVisibility = vmAlignRight ? 0 : 8;
                boolean videoUrlEmpty = TextUtils.isEmpty(vmVideoUrl);
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= imageUrlEmpty ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= moreThanThreeType != 0 ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= typeOne != 0 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= videoUrlEmpty ? 2097152L : 1048576L;
                }
                // Emptiness is tested on the span's text, so a non-null span with no characters
                // still hides its rows.
                String contentText = vmContentSpan != null ? vmContentSpan.toString() : null;
                String titleText = vmTitleSpan != null ? vmTitleSpan.toString() : null;
                // avatarInfo feeds both avatar views. A null avatarInfo gives ring type 0 and a
                // null URL.
                if (vmAvatarInfo != null) {
                    virtualTypeId = vmAvatarInfo.virtualTypeId;
                    avatarUrl = vmAvatarInfo.avatarUrl;
                } else {
                    avatarUrl = null;
                    virtualTypeId = 0;
                }
                // A null list counts as empty, so the count tests below never dereference null.
                int videoCount = vmVideoUrls != null ? vmVideoUrls.size() : 0;
                int imageCount;
                if (vmImageUrls != null) {
                    imageCount = vmImageUrls.size();
                } else {
                    imageCount = 0;
                }
                if (imageUrlEmpty) {
                    imageVisibility = 8;
                } else {
                    imageVisibility = 0;
                }
                postVisibility = moreThanThreeType != 0 ? 0 : 8;
                typeOneVisibility = typeOne != 0 ? 0 : 8;
                recallText = actor + "\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f";
                videoVisibility = videoUrlEmpty ? 8 : 0;
                boolean contentEmpty = TextUtils.isEmpty(contentText);
                boolean titleEmpty = TextUtils.isEmpty(titleText);
                // Example with three images and no video: hasImages, moreThanOneImage and
                // moreThanTwoImages become 1, and oneImage, twoImages and hasVideos stay 0. The
                // three-image rows and the second and third slots then show, and the two-image,
                // single-image and video rows are GONE.
                if (videoCount > 0) {
                    hasVideos = 1;
                } else {
                    hasVideos = 0;
                }
                if (imageCount > 2) {
                    moreThanTwoImages = 1;
                } else {
                    moreThanTwoImages = 0;
                }
                if (imageCount == 1) {
                    oneImage = 1;
                } else {
                    oneImage = 0;
                }
                if (imageCount > 0) {
                    hasImages = 1;
                } else {
                    hasImages = 0;
                }
                int twoImages;
                if (imageCount == 2) {
                    twoImages = 1;
                } else {
                    twoImages = 0;
                }
                if (imageCount > 1) {
                    moreThanOneImage = 1;
                } else {
                    moreThanOneImage = 0;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= contentEmpty ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= titleEmpty ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (hasVideos != 0) {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000L;
                    }
                }
                // The bit 0x20000000 set here only for more than two images is what later allows
                // vmImageUrls.get(2).
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (moreThanTwoImages != 0) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 0x10000000L;
                    }
                }
                // The bit 0x20000000000000 set here for exactly one image joins the hasImages bit
                // 0x2000000000 in the mask that allows get(0).
                if ((dirtyFlags & 0x30L) != 0L) {
                    long oneImageFlags;
                    long oneImageExtraFlag;
                    if (oneImage != 0) {
                        oneImageFlags = dirtyFlags | 0x20000000000L;
                        oneImageExtraFlag = 9007199254740992L;
                    } else {
                        oneImageFlags = dirtyFlags | 0x10000000000L;
                        oneImageExtraFlag = 4503599627370496L;
                    }
                    dirtyFlags = oneImageFlags | oneImageExtraFlag;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= hasImages != 0 ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= twoImages != 0 ? 128L : 64L;
                }
                // 0x80000000000000 is set only with at least two images and is what later allows
                // get(1).
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (moreThanOneImage != 0) {
                        dirtyFlags = dirtyFlags | 0x200000000000L | 0x80000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000000L | 0x40000000000000L;
                    }
                }
                // contentVisibility is applied to the content text views and also to mboundView8
                // and mboundView30.
                contentVisibility = contentEmpty ? 8 : 0;
                if (titleEmpty) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
                if (hasVideos != 0) {
                    videoListVisibility = 0;
                } else {
                    videoListVisibility = 8;
                }
                if (moreThanTwoImages != 0) {
                    thirdImageVisibility = 0;
                } else {
                    // With two or fewer images the third slot is INVISIBLE and keeps its space.
                    // The whole three-image rows mboundView13 and mboundView35 are GONE anyway by
                    // threeImagesVisibility.
                    thirdImageVisibility = 4;
                }
                if (moreThanTwoImages != 0) {
                    threeImagesVisibility = 0;
                } else {
                    threeImagesVisibility = 8;
                }
                if (oneImage != 0) {
                    oneImageVisibility = 0;
                } else {
                    oneImageVisibility = 8;
                }
                // Example with two images: the two-image rows mboundView17 and mboundView39 and
                // the second slots show. The three-image and single-image rows are GONE.
                twoImagesVisibility = twoImages != 0 ? 0 : 8;
                if (moreThanOneImage != 0) {
                    secondImageVisibility = 0;
                } else {
                    secondImageVisibility = 8;
                }
            } else {
                // Only observable bits are dirty here, so item-derived locals keep defaults. They
                // are never written, because the item view block requires 0x30.
                vmVideoUrl = null;
                recallText = null;
                vmImageUrls = null;
                vmOnLikeClickedListener = null;
                vmOnMoreClickedListener = null;
                vmOnAuthorClickedListener = null;
                vmAvatarClickListener = null;
                vmPreviewImagesListener = null;
                vmImageUrl = null;
                vmOnNothingClickedListener = null;
                vmLongClickListener = null;
                vmDateTime = null;
                vmPostTitle = null;
                vmContentSpan = null;
                vmTitleSpan = null;
                avatarUrl = null;
                vmVideoUrls = null;
                moreThanOneImage = 0;
                twoImagesVisibility = 0;
                recalledVisibility = 0;
                contentVisibility = 0;
                vmRecalled = false;
                videoVisibility = 0;
                typeOneVisibility = 0;
                alignRightVisibility = 0;
                notRecalledVisibility = 0;
                imageVisibility = 0;
                postVisibility = 0;
                alignLeftVisibility = 0;
                titleVisibility = 0;
                videoListVisibility = 0;
                hasVideos = 0;
                virtualTypeId = 0;
                moreThanTwoImages = 0;
                oneImage = 0;
                hasImages = 0;
                thirdImageVisibility = 0;
                threeImagesVisibility = 0;
                oneImageVisibility = 0;
                secondImageVisibility = 0;
            }
            // Each mask pairs one observable's bit with 0x30. So each observable is re-read and
            // re-registered on its own change and on every full rebind.
            long sendSuccessFlags = dirtyFlags & 0x31L;
            if (sendSuccessFlags != 0L) {
                ObservableBoolean vmBSendSuccess;
                if (vm != null) {
                    // showAvatar sits in slot 0. True makes resendImage GONE and false makes it
                    // VISIBLE.
                    vmBSendSuccess = vm.showAvatar;
                } else {
                    vmBSendSuccess = null;
                }
                // Listens on this observable under slot 0 and drops the listener on whatever
                // object held that slot before. A reused row therefore stops reacting to its
                // previous item, and null only unregisters.
                updateRegistration(0, vmBSendSuccess);
                boolean sendSuccess;
                if (vmBSendSuccess != null) {
                    sendSuccess = vmBSendSuccess.get();
                } else {
                    sendSuccess = false;
                }
                if (sendSuccessFlags != 0L) {
                    dirtyFlags |= sendSuccess ? 2048L : 1024L;
                }
                if (sendSuccess) {
                    sendSuccessVisibility = 8;
                } else {
                    sendSuccessVisibility = 0;
                }
            } else {
                sendSuccessVisibility = 0;
            }
            long uploadingFlags = dirtyFlags & 0x32L;
            if (uploadingFlags != 0L) {
                ObservableBoolean vmUploading;
                if (vm != null) {
                    // showBadge sits in slot 1.
                    vmUploading = vm.showBadge;
                } else {
                    vmUploading = null;
                }
                updateRegistration(1, vmUploading);
                boolean uploading;
                if (vmUploading != null) {
                    uploading = vmUploading.get();
                } else {
                    uploading = false;
                }
                if (uploadingFlags != 0L) {
                    dirtyFlags |= uploading ? 512L : 256L;
                }
                // This is the reverse of slot 0: true here means VISIBLE for mboundView48.
                if (!uploading) {
                    uploadingVisibility = 8;
                } else {
                    uploadingVisibility = 0;
                }
            } else {
                uploadingVisibility = 0;
            }
            long showDateTimeFlags = dirtyFlags & 0x34L;
            if (showDateTimeFlags != 0L) {
                ObservableBoolean vmShowDateTime;
                if (vm != null) {
                    // showDivider sits in slot 2. Its value takes effect only together with
                    // hasVoice in the date logic below.
                    vmShowDateTime = vm.showDivider;
                } else {
                    vmShowDateTime = null;
                }
                updateRegistration(2, vmShowDateTime);
                if (vmShowDateTime != null) {
                    showDateTime = vmShowDateTime.get();
                } else {
                    showDateTime = false;
                }
                if (showDateTimeFlags != 0L) {
                    if (showDateTime) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                showDateTime = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField<String> vmVideoLengthStr;
                if (vm != null) {
                    // titleField sits in slot 3. Its text, or null without an item, becomes the
                    // time label of both JzvdStd players.
                    vmVideoLengthStr = vm.titleField;
                } else {
                    vmVideoLengthStr = null;
                }
                updateRegistration(3, vmVideoLengthStr);
                if (vmVideoLengthStr != null) {
                    vmVideoLength = vmVideoLengthStr.get();
                } else {
                    vmVideoLength = null;
                }
            } else {
                vmVideoLength = null;
            }
        } else {
            // No source bit is set, so every local keeps a default and each guarded write below is
            // skipped.
            vmDateTime = null;
            vmLongClickListener = null;
            vmPostTitle = null;
            vmTitleSpan = null;
            vmImageUrls = null;
            vmOnAuthorClickedListener = null;
            vmVideoUrls = null;
            vmVideoLength = null;
            vmOnLikeClickedListener = null;
            vmAvatarClickListener = null;
            vmOnNothingClickedListener = null;
            vmOnMoreClickedListener = null;
            vmVideoUrl = null;
            vmImageUrl = null;
            vmPreviewImagesListener = null;
            recallText = null;
            vmContentSpan = null;
            avatarUrl = null;
            threeImagesVisibility = 0;
            postVisibility = 0;
            thirdImageVisibility = 0;
            titleVisibility = 0;
            secondImageVisibility = 0;
            sendSuccessVisibility = 0;
            uploadingVisibility = 0;
            showDateTime = false;
            moreThanOneImage = 0;
            vmRecalled = false;
            imageVisibility = 0;
            videoListVisibility = 0;
            oneImageVisibility = 0;
            hasVideos = 0;
            recalledVisibility = 0;
            twoImagesVisibility = 0;
            moreThanTwoImages = 0;
            oneImage = 0;
            hasImages = 0;
            notRecalledVisibility = 0;
            videoVisibility = 0;
            alignLeftVisibility = 0;
            alignRightVisibility = 0;
            contentVisibility = 0;
            typeOneVisibility = 0;
            virtualTypeId = 0;
        }
        // the date is only shown for messages that were not recalled
        boolean showDate;
        // 0x8000000 is set only when showDivider is true. hasVoice is re-read here because an
        // observable-only pass never loaded it in the item block.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (vm != null) {
                vmRecalled = vm.hasVoice;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                long recalledFlags;
                long recalledExtraFlag;
                if (vmRecalled) {
                    recalledFlags = dirtyFlags | 0x2000L;
                    recalledExtraFlag = 131072L;
                } else {
                    recalledFlags = dirtyFlags | 0x1000L;
                    recalledExtraFlag = 65536L;
                }
                dirtyFlags = recalledFlags | recalledExtraFlag;
            }
            // A recalled item never shows its date, whatever showDivider says.
            showDate = !vmRecalled;
        } else {
            showDate = false;
        }
        String thirdPhotoUrl;
        // This bit exists only when the list has more than two entries, so get(2) stays in range.
        // A null element gives a null URL.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (vmImageUrls != null) {
                urls = vmImageUrls.get(2);
            } else {
                urls = null;
            }
            if (urls != null) {
                thirdPhotoUrl = urls.photoUrl;
            } else {
                thirdPhotoUrl = null;
            }
        } else {
            thirdPhotoUrl = null;
        }
        String firstPhotoUrl;
        // The mask joins the bits for any images and for exactly one image, so get(0) runs only on
        // a non-empty list.
        if ((dirtyFlags & 0x20002000000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (vmImageUrls != null) {
                urls = vmImageUrls.get(0);
            } else {
                urls = null;
            }
            if (urls != null) {
                firstPhotoUrl = urls.photoUrl;
            } else {
                firstPhotoUrl = null;
            }
        } else {
            firstPhotoUrl = null;
        }
        String videoCoverUrl;
        // This bit comes from videoCount > 0, so the first video entry exists. Its photoUrl is
        // what the JzvdStd players receive.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (vmVideoUrls != null) {
                urls = vmVideoUrls.get(0);
            } else {
                urls = null;
            }
            if (urls != null) {
                videoCoverUrl = urls.photoUrl;
            } else {
                videoCoverUrl = null;
            }
        } else {
            videoCoverUrl = null;
        }
        String secondPhotoUrl;
        // This bit is set only with at least two images, which keeps get(1) in range.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (vmImageUrls != null) {
                urls = vmImageUrls.get(1);
            } else {
                urls = null;
            }
            if (urls != null) {
                secondPhotoUrl = urls.photoUrl;
            } else {
                secondPhotoUrl = null;
            }
        } else {
            secondPhotoUrl = null;
        }
        long dateFlags = dirtyFlags & 0x34L;
        int dateTimeVisibility;
        if (dateFlags != 0L) {
            // The date shows only when showDivider is true and hasVoice is false. For example,
            // showDivider true with hasVoice true ends as GONE.
            if (!showDateTime) {
                showDate = false;
            }
            if (dateFlags != 0L) {
                dirtyFlags |= showDate ? 8388608L : 4194304L;
            }
            dateTimeVisibility = showDate ? 0 : goneVisibility;
        } else {
            dateTimeVisibility = 0;
        }
        long bindFlags = dirtyFlags & 0x30L;
        String firstImageUrl;
        String thirdImageUrl;
        String singleImageUrl;
        if (bindFlags != 0L) {
            // On a full rebind, slots that should stay empty get an empty string instead of the
            // fetched URL. For example, one image gives firstImageUrl and singleImageUrl the first
            // photo, while secondPhotoUrl and thirdImageUrl get empty strings.
            thirdImageUrl = moreThanTwoImages == 0 ? "" : thirdPhotoUrl;
            firstImageUrl = hasImages != 0 ? firstPhotoUrl : "";
            if (hasVideos == 0) {
                videoCoverUrl = "";
            }
            singleImageUrl = oneImage != 0 ? firstPhotoUrl : "";
            if (moreThanOneImage == 0) {
                secondPhotoUrl = "";
            }
        } else {
            // Outside a full rebind these stay null and go unused, since every image write sits
            // under the same 0x30 test.
            firstImageUrl = null;
            singleImageUrl = null;
            videoCoverUrl = null;
            secondPhotoUrl = null;
            thirdImageUrl = null;
        }
        // A full rebind writes every item-driven view. The same values go to two parallel view
        // sets, for example the content span to mboundView7 and mboundView29 and the title span to
        // mboundView9 and mboundView31.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(mboundView1, vmDateTime);
            BindingAdapters2.bindViewOnLongClickListener(mboundView10, vmLongClickListener);
            mboundView10.setOnClickListener(vmOnAuthorClickedListener);
            mboundView10.setVisibility(postVisibility);
            TextViewBindingAdapter.setText(mboundView11, vmPostTitle);
            BindingAdapters2.bindTextviewSpannable(mboundView12, vmTitleSpan);
            mboundView12.setVisibility(titleVisibility);
            mboundView13.setVisibility(threeImagesVisibility);
            // Grid image views pass the dp_10 dimension as the last argument. The single-image and
            // main-image views mboundView20, 23, 42 and 45 pass 0.
            BindingAdapters.bindImageUrl(mboundView14, firstImageUrl, 0, 0, mboundView14.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView15.setVisibility(secondImageVisibility);
            BindingAdapters.bindImageUrl(mboundView15, secondPhotoUrl, 0, 0, mboundView15.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView16.setVisibility(thirdImageVisibility);
            BindingAdapters.bindImageUrl(mboundView16, thirdImageUrl, 0, 0, mboundView16.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView17.setVisibility(twoImagesVisibility);
            BindingAdapters.bindImageUrl(mboundView18, firstImageUrl, 0, 0, mboundView18.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView19.setVisibility(secondImageVisibility);
            BindingAdapters.bindImageUrl(mboundView19, secondPhotoUrl, 0, 0, mboundView19.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            TextViewBindingAdapter.setText(mboundView2, recallText);
            mboundView2.setVisibility(recalledVisibility);
            mboundView20.setVisibility(oneImageVisibility);
            BindingAdapters.bindImageUrl(mboundView20, singleImageUrl, 0, 0, 0.0F);
            mboundView21.setVisibility(videoListVisibility);
            // The first video entry's photoUrl goes to the JzvdStd players mboundView22 and
            // mboundView44. vm.summary goes to the MJZVDStd players mboundView25 and mboundView47.
            JzvdBindingAdapters.setJzvdUrl(mboundView22, videoCoverUrl);
            mboundView22.setVisibility(videoListVisibility);
            BindingAdapters2.bindViewOnLongClickListener(mboundView23, vmLongClickListener);
            // Tapping the main image calls previewImages on the item through the cached
            // ActionClickListener.
            mboundView23.setOnClickListener(vmPreviewImagesListener);
            mboundView23.setVisibility(imageVisibility);
            BindingAdapters.bindImageUrl(mboundView23, vmImageUrl, 0, 0, 0.0F);
            mboundView24.setVisibility(videoVisibility);
            JzvdBindingAdapters.setJzvdLongClickListener(mboundView25, vmLongClickListener);
            JzvdBindingAdapters.setJzvdUrl(mboundView25, vmVideoUrl);
            mboundView26.setVisibility(alignRightVisibility);
            BindingAdapters2.bindViewOnLongClickListener(mboundView28, vmLongClickListener);
            mboundView28.setVisibility(typeOneVisibility);
            BindingAdapters2.bindTextviewSpannable(mboundView29, vmContentSpan);
            // Tapping the content text calls onMoreClicked on the item through LikeClickListener.
            mboundView29.setOnClickListener(vmOnMoreClickedListener);
            mboundView29.setVisibility(contentVisibility);
            mboundView3.setVisibility(notRecalledVisibility);
            mboundView30.setVisibility(contentVisibility);
            BindingAdapters2.bindTextviewSpannable(mboundView31, vmTitleSpan);
            BindingAdapters2.bindViewOnLongClickListener(mboundView31, vmLongClickListener);
            mboundView31.setVisibility(titleVisibility);
            BindingAdapters2.bindViewOnLongClickListener(mboundView32, vmLongClickListener);
            mboundView32.setOnClickListener(vmOnAuthorClickedListener);
            mboundView32.setVisibility(postVisibility);
            TextViewBindingAdapter.setText(mboundView33, vmPostTitle);
            BindingAdapters2.bindTextviewSpannable(mboundView34, vmTitleSpan);
            mboundView35.setVisibility(threeImagesVisibility);
            BindingAdapters.bindImageUrl(mboundView36, firstImageUrl, 0, 0, mboundView36.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView37.setVisibility(secondImageVisibility);
            BindingAdapters.bindImageUrl(mboundView37, secondPhotoUrl, 0, 0, mboundView37.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView38.setVisibility(thirdImageVisibility);
            BindingAdapters.bindImageUrl(mboundView38, thirdImageUrl, 0, 0, mboundView38.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView39.setVisibility(twoImagesVisibility);
            mboundView4.setVisibility(alignLeftVisibility);
            BindingAdapters.bindImageUrl(mboundView40, firstImageUrl, 0, 0, mboundView40.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView41.setVisibility(secondImageVisibility);
            BindingAdapters.bindImageUrl(mboundView41, secondPhotoUrl, 0, 0, mboundView41.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            mboundView42.setVisibility(oneImageVisibility);
            BindingAdapters.bindImageUrl(mboundView42, singleImageUrl, 0, 0, 0.0F);
            mboundView43.setVisibility(videoListVisibility);
            JzvdBindingAdapters.setJzvdUrl(mboundView44, videoCoverUrl);
            mboundView44.setVisibility(videoListVisibility);
            BindingAdapters2.bindViewOnLongClickListener(mboundView45, vmLongClickListener);
            mboundView45.setOnClickListener(vmPreviewImagesListener);
            mboundView45.setVisibility(imageVisibility);
            BindingAdapters.bindImageUrl(mboundView45, vmImageUrl, 0, 0, 0.0F);
            BindingAdapters2.bindViewOnLongClickListener(mboundView46, vmLongClickListener);
            mboundView46.setVisibility(videoVisibility);
            JzvdBindingAdapters.setJzvdLongClickListener(mboundView47, vmLongClickListener);
            JzvdBindingAdapters.setJzvdUrl(mboundView47, vmVideoUrl);
            // Only the click listener of mboundView48 is set here. Its visibility follows slot 1
            // in a separate write.
            mboundView48.setOnClickListener(vmOnNothingClickedListener);
            AvatarView.setRing(mboundView5, virtualTypeId);
            mboundView5.setOnClickListener(vmAvatarClickListener);
            AvatarView.setAvatar(mboundView5, avatarUrl, 0);
            BindingAdapters2.bindViewOnLongClickListener(mboundView6, vmLongClickListener);
            mboundView6.setVisibility(typeOneVisibility);
            BindingAdapters2.bindTextviewSpannable(mboundView7, vmContentSpan);
            mboundView7.setOnClickListener(vmOnMoreClickedListener);
            mboundView7.setVisibility(contentVisibility);
            mboundView8.setVisibility(contentVisibility);
            BindingAdapters2.bindTextviewSpannable(mboundView9, vmTitleSpan);
            BindingAdapters2.bindViewOnLongClickListener(mboundView9, vmLongClickListener);
            AvatarView.setRing(myAvatarView, virtualTypeId);
            AvatarView.setAvatar(myAvatarView, avatarUrl, 0);
            // Tapping resendImage calls onLikeClicked on the item through ShareClickListener. Its
            // visibility follows slot 0.
            resendImage.setOnClickListener(vmOnLikeClickedListener);
        }
        // Each remaining write runs on its own observable's bit or on a full rebind. A single
        // observable change therefore touches only its own views.
        if ((dirtyFlags & 0x34L) != 0L) {
            mboundView1.setVisibility(dateTimeVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            JzvdBindingAdapters.setJzvdTime(mboundView22, vmVideoLength);
            JzvdBindingAdapters.setJzvdTime(mboundView44, vmVideoLength);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            mboundView48.setVisibility(uploadingVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            resendImage.setVisibility(sendSuccessVisibility);
        }
    }

    /**
     * Only variable id 3 is accepted, and its value must be a PostDetailItem or null, or the cast
     * throws. Any other id returns false to report that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((PostDetailItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item before raising 0x10, so the pass scheduled by requestRebind reads the new
     * item. notifyPropertyChanged uses the same id 3 that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable PostDetailItem Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns true while any dirty bit is pending, including the 0x20 the constructor leaves until
     * the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change by the slot number given to updateRegistration: 0 is showAvatar, 1 is
     * showBadge, 2 is showDivider, 3 is titleField. The casts assume each slot keeps that type.
     * Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSendSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowDateTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmVideoLengthStr((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all pending bits with 0x20 rather than ORing them in. 0x20 is part of
                // every source mask executeBindings tests, so the next pass recomputes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Forwards a click to the bound item's onNothingClicked.
     */
    public static class NothingClickListener implements android.view.View.OnClickListener{
        private PostDetailItem value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNothingClicked(arg0); 
        }

        public NothingClickListener bindListener(PostDetailItem value) {
            this.value = value;
            // Returns null for a null item, so a view given the result has no listener. It never
            // holds one whose onClick would dereference null.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click to the bound item's previewImages. Like the other listener classes, it
     * returns null from bindListener for a null item.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private PostDetailItem value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.previewImages(arg0); 
        }

        public ActionClickListener bindListener(PostDetailItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click to the bound item's onLikeClicked. The only view that gets it is
     * resendImage.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private PostDetailItem value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeClicked(arg0); 
        }

        public ShareClickListener bindListener(PostDetailItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click to the bound item's onAuthorClicked. It is used on the post rows
     * mboundView10 and mboundView32.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private PostDetailItem value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAuthorClicked(arg0); 
        }

        public CommentClickListener bindListener(PostDetailItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click to the bound item's onMoreClicked. It is used on the content text views
     * mboundView7 and mboundView29.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private PostDetailItem value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreClicked(arg0); 
        }

        public LikeClickListener bindListener(PostDetailItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
