/*
 * Binds a PostItem view model to a post item layout with author texts, an avatar, a span body, up
 * to four image thumbnails, a video player and a two-sided vote area with support counts.
 * setViewModel, invalidateAll and changes to the vm's observables only set bits in mDirtyFlags and
 * request a rebind. The data binding framework later calls executeBindings, which reads the vm
 * once and updates only the views whose bits are set. Eight observable fields of the vm are
 * attached through updateRegistration, so their changes reach onFieldChange and trigger partial
 * rebinds. Two small listener classes keep the current vm and forward clicks to it.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;
import app.feature.data.message.model.vote.PostItem;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.widgets.AvatarView;

import java.util.ArrayList;

/**
 * The superclass holds the viewModel field and the views handed to its constructor, among them
 * leftSupportCountTextView, rightSupportCountTextView, voteLeftTextView and voteRightTextView.
 */
public class PostItemBindingImpl extends LetterSharePostItemBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // listVoteCenterV is the one view located by id rather than by binding position: it fills
        // slot 24, is passed to the superclass and has no value bound to it here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.listVoteCenterV, 24);
    }
    
    // views
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @NonNull
    private final android.widget.ImageView shareIcon;
    @NonNull
    private final cn.jzvd.JzvdStd videoPlayer;
    @NonNull
    private final android.widget.LinearLayout photoContainer;
    @NonNull
    private final android.widget.RelativeLayout leftSelectRow;
    @NonNull
    private final android.widget.TextView leftCountText;
    @NonNull
    private final android.widget.RelativeLayout rightSelectRow;
    @NonNull
    private final android.widget.TextView rightCountText;
    @NonNull
    private final android.widget.TextView userNameText;
    @NonNull
    private final com.bravobex.person.widgets.AvatarView avatarView;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView likeCountText;
    @NonNull
    private final android.widget.TextView bodyText;
    @NonNull
    private final android.widget.LinearLayout tagContainer;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoThumb0;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoThumb1;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoThumb2;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoThumb3;
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout roundFrame;

    // OnClickListener Wrapper
    private PrimaryClickListener leftClickHandler;
    /**
     * Same lifecycle as leftClickHandler, but forwards to the title handler.
     */
    private SecondaryClickListener rightClickHandler;

    // Control variables
    private long mDirtyFlags = -1L;
    
    
    public PostItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 25-entry array: indices 0 to 23 hold the bound
        // views and 24 holds listVoteCenterV.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching slots 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8, 
            (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Each mapped view's tag is cleared after lookup; bodyText is the one exception and gets a
        // fixed string tag instead.
        this.leftSupportCountTextView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[1];
        this.shareIcon.setTag(null);
        this.videoPlayer = (cn.jzvd.JzvdStd) bindings[10];
        this.videoPlayer.setTag(null);
        this.photoContainer = (android.widget.LinearLayout) bindings[11];
        this.photoContainer.setTag(null);
        this.leftSelectRow = (android.widget.RelativeLayout) bindings[12];
        this.leftSelectRow.setTag(null);
        this.leftCountText = (android.widget.TextView) bindings[15];
        this.leftCountText.setTag(null);
        this.rightSelectRow = (android.widget.RelativeLayout) bindings[16];
        this.rightSelectRow.setTag(null);
        this.rightCountText = (android.widget.TextView) bindings[19];
        this.rightCountText.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[2];
        this.userNameText.setTag(null);
        this.avatarView = (com.bravobex.person.widgets.AvatarView) bindings[20];
        this.avatarView.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[21];
        this.subtitleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[22];
        this.dateText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[23];
        this.likeCountText.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[3];
        this.bodyText.setTag("tv123");
        this.tagContainer = (android.widget.LinearLayout) bindings[4];
        this.tagContainer.setTag(null);
        this.photoThumb0 = (com.bravobex.person.widgets.CCircleImageView) bindings[5];
        this.photoThumb0.setTag(null);
        this.photoThumb1 = (com.bravobex.person.widgets.CCircleImageView) bindings[6];
        this.photoThumb1.setTag(null);
        this.photoThumb2 = (com.bravobex.person.widgets.CCircleImageView) bindings[7];
        this.photoThumb2.setTag(null);
        this.photoThumb3 = (com.bravobex.person.widgets.CCircleImageView) bindings[8];
        this.photoThumb3.setTag(null);
        this.roundFrame = (com.minminaya.widget.GeneralRoundFrameLayout) bindings[9];
        this.roundFrame.setTag(null);
        this.rightSupportCountTextView.setTag(null);
        this.voteLeftTextView.setTag(null);
        this.voteRightTextView.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind; no view shows vm data until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the -1 start value and any pending bits.
                // 0x200 alone rebinds everything, because every top-level mask tested in
                // executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // before the next frame collapse into one pass.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setViewModel, invalidateAll or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 3 is the only variable this binding accepts; any other id returns false, so the
            // caller learns the value was ignored. A non-PostItem passed with id 3 fails the cast
            // with ClassCastException.
            if (3 == variableId) {
                setViewModel((PostItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
    
        /**
         * Stores the vm and ORs in 0x100 without clearing other bits, so pending observable
         * changes still apply. Views change only at the scheduled executeBindings. A null vm is
         * allowed: the next pass clears the texts, hides the vote and video areas, removes click
         * listeners and detaches every observable slot.
         */
        public void setViewModel(@Nullable PostItem vm) {
            this.viewModel = vm;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hasDetails, 1 voteStatus, 2
        // viewCount, 3 videoLengthStr, 4 leftSelectedCount, 5 voteRightBackground, 6
        // voteLeftBackground, 7 rightSelectedCount. Returning true tells the framework a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBShowText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmVoteStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSelectedId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmVideoLengthStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLeftSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmRightSelectedSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmLeftSelectedSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmRightSelectedCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: fieldId 0, which these observables report when
     * their value is set, ORs in the slot's bit (0x1 here, hasDetails) and returns true; any other
     * fieldId returns false and causes no rebind.
     */
    private boolean onChangeVmBShowText(androidx.databinding.ObservableBoolean VmBShowText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass recompute the visibility of leftCountText and rightCountText.
     */
    private boolean onChangeVmVoteStatus(androidx.databinding.ObservableInt VmVoteStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass recompare viewCount with postId and reset the share icon
     * drawable.
     */
    private boolean onChangeVmSelectedId(androidx.databinding.ObservableInt VmSelectedId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass resend the video length text to the player.
     */
    private boolean onChangeVmVideoLengthStr(androidx.databinding.ObservableField<java.lang.String> VmVideoLengthStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass rebuild the left support count text.
     */
    private boolean onChangeVmLeftSelectedCount(androidx.databinding.ObservableInt VmLeftSelectedCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass reapply the rightSelectRow background.
     */
    private boolean onChangeVmRightSelectedSrc(androidx.databinding.ObservableInt VmRightSelectedSrc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass reapply the leftSelectRow background.
     */
    private boolean onChangeVmLeftSelectedSrc(androidx.databinding.ObservableInt VmLeftSelectedSrc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass rebuild the right support count text.
     */
    private boolean onChangeVmRightSelectedCount(androidx.databinding.ObservableInt VmRightSelectedCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one object even if setViewModel runs meanwhile.
        PostItem vm = viewModel;
        PrimaryClickListener vmOnAvatarClicked = null;
        SecondaryClickListener vmOnTitleClicked = null;
        String vmTitle = null;
        String vmSecondTitle = null;
        String vmCreateTime = null;
        String vmRemark = null;
        String vmLocation = null;
        AvatarInfo vmAvatarInfo = null;
        SpannableStringBuilder vmContent = null;
        ArrayList<GetPostRes.PhotoUrls> vmImageUrls = null;
        ArrayList<GetPostRes.PhotoUrls> vmVideoUrls = null;
        String likeNumberText = null;
        String vmVideoLengthStrGet = null;
        String leftSupportText = null;
        String rightSupportText = null;
        boolean imageUrlsSizeGtZero = false;
        boolean imageUrlsSizeGtOne = false;
        boolean imageUrlsSizeGtTwo = false;
        boolean imageUrlsSizeEqualsOne = false;
        boolean videoUrlsSizeGtZero = false;
        int bodyTextVisibility = 0;
        int voteVisibility = 0;
        int videoVisibility = 0;
        int imageUrlsSizeGtOneVisibility = 0;
        int photoThumb2Visibility = 0;
        int photoThumb3Visibility = 0;
        int leftCountVisibility = 0;
        int rightCountVisibility = 0;
        int shareIconSrc = 0;
        int vmLeftSelectedSrcGet = 0;
        int vmRightSelectedSrcGet = 0;

        // Bits 0x1 to 0x80 track the eight observables in slots 0 to 7, 0x100 a new vm from setViewModel,
        // and 0x200 invalidateAll, so 0x3ff is any of them. Bits from 0x400 up are set only on
        // this local copy, to record which branch each condition took.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // A new vm or invalidateAll joins the slot-0 bit here, because the hasDetails instance
            // may differ and must be registered again.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean vmBShowText = null;
                if (vm != null) {
                    // read vm.hasDetails
                    vmBShowText = vm.hasDetails;
                }
                // Attaches a listener to this observable for slot 0 and detaches the previous one,
                // so only the current vm's hasDetails reaches onFieldChange; null only detaches.
                updateRegistration(0, vmBShowText);

                boolean vmBShowTextGet = false;
                if (vmBShowText != null) {
                    // read vm.hasDetails.get()
                    vmBShowTextGet = vmBShowText.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (vmBShowTextGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // A null hasDetails counts as false, so bodyText is GONE.
                bodyTextVisibility = vmBShowTextGet ? View.VISIBLE : View.GONE;
            }
            // Plain fields of vm such as title, likeNumber, postType and the URL lists are read
            // only here, on a new vm or invalidateAll. Changing one of them on the same vm object
            // does not refresh the views until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x300L) != 0) {
                // Default to 0 for a null vm, which gives the like count text "0" and a GONE vote
                // area.
                int vmLikeNumber = 0;
                int vmPostType = 0;
                if (vm != null) {
                    vmLikeNumber = vm.likeNumber;
                    vmPostType = vm.postType;
                    if (leftClickHandler == null) {
                        leftClickHandler = new PrimaryClickListener();
                    }
                    // vm is non-null inside this branch, so bindVm returns the listener. With a
                    // null vm, vmOnAvatarClicked stays null and the views lose their listener.
                    vmOnAvatarClicked = leftClickHandler.bindVm(vm);
                    vmContent = vm.contentSpan;
                    vmAvatarInfo = vm.avatarInfo;
                    vmCreateTime = vm.createTime;
                    vmSecondTitle = vm.authorName;
                    vmRemark = vm.remark;
                    vmLocation = vm.location;
                    vmTitle = vm.title;
                    if (rightClickHandler == null) {
                        rightClickHandler = new SecondaryClickListener();
                    }
                    vmOnTitleClicked = rightClickHandler.bindVm(vm);
                    vmVideoUrls = vm.videoUrls;
                    vmImageUrls = vm.imageUrls;
                }
                // For example, likeNumber 12 becomes the text "12".
                likeNumberText = "" + vmLikeNumber;

                // postType 1 is the only value that shows photoContainer; any other value,
                // including 0 from a null vm, hides it.
                boolean vmPostTypeEqualsOne = vmPostType == 1;
                if ((dirtyFlags & 0x300L) != 0) {
                    if (vmPostTypeEqualsOne) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // A null list counts as size 0, which keeps every indexed read further down from
                // running.
                int vmVideoUrlsSize = vmVideoUrls != null ? vmVideoUrls.size() : 0;
                int vmImageUrlsSize = 0;
                if (vmImageUrls != null) {
                    vmImageUrlsSize = vmImageUrls.size();
                }
                voteVisibility = vmPostTypeEqualsOne ? View.VISIBLE : View.GONE;
                videoUrlsSizeGtZero = vmVideoUrlsSize > 0;
                imageUrlsSizeGtTwo = vmImageUrlsSize > 2;
                imageUrlsSizeEqualsOne = vmImageUrlsSize == 1;
                imageUrlsSizeGtZero = vmImageUrlsSize > 0;
                imageUrlsSizeGtOne = vmImageUrlsSize > 1;

                // these flags select which list entries are read below
                if ((dirtyFlags & 0x300L) != 0) {
                    // Each condition records one bit per outcome. Only the true-side bits 0x800,
                    // 0x8000000, 0x20000000, 0x2000000000 and 0x80000000 are tested later, to gate
                    // get(0), get(2) and get(1).
                    if (videoUrlsSizeGtZero) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (imageUrlsSizeGtTwo) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (imageUrlsSizeEqualsOne) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (imageUrlsSizeGtZero) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (imageUrlsSizeGtOne) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }

                videoVisibility = videoUrlsSizeGtZero ? View.VISIBLE : View.GONE;
                // INVISIBLE rather than GONE keeps photoThumb2's space when there are two or fewer
                // images. With one image: photoThumb1 and tagContainer GONE, photoThumb2
                // INVISIBLE, photoThumb3 VISIBLE. With three: photoThumb1, photoThumb2 and
                // tagContainer VISIBLE, photoThumb3 GONE.
                photoThumb2Visibility = imageUrlsSizeGtTwo ? View.VISIBLE : View.INVISIBLE;
                photoThumb3Visibility = imageUrlsSizeEqualsOne ? View.VISIBLE : View.GONE;
                imageUrlsSizeGtOneVisibility = imageUrlsSizeGtOne ? View.VISIBLE : View.GONE;
            }
            // voteStatus uses slot 1; the new-vm and invalidateAll bits re-register it.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableInt vmVoteStatus = null;
                if (vm != null) {
                    // read vm.voteStatus
                    vmVoteStatus = vm.voteStatus;
                }
                updateRegistration(1, vmVoteStatus);

                int vmVoteStatusGet = 0;
                if (vmVoteStatus != null) {
                    // read vm.voteStatus.get()
                    vmVoteStatusGet = vmVoteStatus.get();
                }
                // Status 1 hides leftCountText, status 2 hides rightCountText, and 0 (also from a
                // null observable) or any other value shows both.
                boolean vmVoteStatusEqualsTwo = vmVoteStatusGet == 2;
                boolean vmVoteStatusEqualsOne = vmVoteStatusGet == 1;
                if ((dirtyFlags & 0x302L) != 0) {
                    if (vmVoteStatusEqualsTwo) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (vmVoteStatusEqualsOne) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                rightCountVisibility = vmVoteStatusEqualsTwo ? View.GONE : View.VISIBLE;
                leftCountVisibility = vmVoteStatusEqualsOne ? View.GONE : View.VISIBLE;
            }
            // postId is a plain field, yet it is read here as well, so a new postId on the same vm
            // appears after a viewCount change, a new vm or invalidateAll.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt vmSelectedId = null;
                int vmShareId = 0;
                if (vm != null) {
                    // read vm.viewCount
                    vmSelectedId = vm.viewCount;
                    // read vm.postId
                    vmShareId = vm.postId;
                }
                updateRegistration(2, vmSelectedId);

                // A null viewCount counts as 0. viewCount 7 with postId 7 gives the selected
                // drawable; 7 with 8 gives the unselected one; a null viewCount with postId 0
                // gives the selected one.
                boolean vmSelectedIdEqualsVmShareId = (vmSelectedId != null ? vmSelectedId.get() : 0) == vmShareId;
                if ((dirtyFlags & 0x304L) != 0) {
                    if (vmSelectedIdEqualsVmShareId) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                shareIconSrc = vmSelectedIdEqualsVmShareId ? com.bravobex.person.R.drawable.icon_letter_share_post_selected : com.bravobex.person.R.drawable.icon_letter_share_post_unselected;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> vmVideoLengthStr = null;
                if (vm != null) {
                    // read vm.videoLengthStr
                    vmVideoLengthStr = vm.videoLengthStr;
                }
                updateRegistration(3, vmVideoLengthStr);

                // A null field leaves the text null, and null is what setJzvdTime receives.
                if (vmVideoLengthStr != null) {
                    // read vm.videoLengthStr.get()
                    vmVideoLengthStrGet = vmVideoLengthStr.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt vmLeftSelectedCount = null;
                if (vm != null) {
                    // read vm.leftSelectedCount
                    vmLeftSelectedCount = vm.leftSelectedCount;
                }
                updateRegistration(4, vmLeftSelectedCount);

                // A null observable counts as 0; a count of 5 yields "5" followed by the fixed
                // suffix.
                leftSupportText = (vmLeftSelectedCount != null ? vmLeftSelectedCount.get() : 0) + "人支持";
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableInt vmRightSelectedSrc = null;
                if (vm != null) {
                    // read vm.voteRightBackground
                    vmRightSelectedSrc = vm.voteRightBackground;
                }
                updateRegistration(5, vmRightSelectedSrc);

                // A null observable leaves the background resource value at 0.
                if (vmRightSelectedSrc != null) {
                    // read vm.voteRightBackground.get()
                    vmRightSelectedSrcGet = vmRightSelectedSrc.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableInt vmLeftSelectedSrc = null;
                if (vm != null) {
                    // read vm.voteLeftBackground
                    vmLeftSelectedSrc = vm.voteLeftBackground;
                }
                updateRegistration(6, vmLeftSelectedSrc);

                // Same as the right background: 0 when voteLeftBackground is null.
                if (vmLeftSelectedSrc != null) {
                    // read vm.voteLeftBackground.get()
                    vmLeftSelectedSrcGet = vmLeftSelectedSrc.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableInt vmRightSelectedCount = null;
                if (vm != null) {
                    // read vm.rightSelectedCount
                    vmRightSelectedCount = vm.rightSelectedCount;
                }
                updateRegistration(7, vmRightSelectedCount);

                // Built the same way as the left text, from rightSelectedCount.
                rightSupportText = (vmRightSelectedCount != null ? vmRightSelectedCount.get() : 0) + "人支持";
            }
        }

        String vmVideoUrlsGet0PhotoUrl = null;
        // Runs only when the video list is non-empty, so get(0) has an element; a null entry
        // leaves the URL null.
        if ((dirtyFlags & 0x800L) != 0) {
            GetPostRes.PhotoUrls urls = null;
            if (vmVideoUrls != null) {
                urls = vmVideoUrls.get(0);
            }
            if (urls != null) {
                vmVideoUrlsGet0PhotoUrl = urls.photoUrl;
            }
        }
        String vmImageUrlsGet2PhotoUrl = null;
        // get(2) runs only with more than two images.
        if ((dirtyFlags & 0x8000000L) != 0) {
            GetPostRes.PhotoUrls urls = null;
            if (vmImageUrls != null) {
                urls = vmImageUrls.get(2);
            }
            if (urls != null) {
                vmImageUrlsGet2PhotoUrl = urls.photoUrl;
            }
        }
        String vmImageUrlsGet0PhotoUrl = null;
        // Two bits are tested because entry 0 feeds both photoThumb0 (one or more images) and
        // photoThumb3 (exactly one image).
        if ((dirtyFlags & 0x2020000000L) != 0) {
            GetPostRes.PhotoUrls urls = null;
            if (vmImageUrls != null) {
                urls = vmImageUrls.get(0);
            }
            if (urls != null) {
                vmImageUrlsGet0PhotoUrl = urls.photoUrl;
            }
        }
        String vmImageUrlsGet1PhotoUrl = null;
        // get(1) runs only with more than one image.
        if ((dirtyFlags & 0x80000000L) != 0) {
            GetPostRes.PhotoUrls urls = null;
            if (vmImageUrls != null) {
                urls = vmImageUrls.get(1);
            }
            if (urls != null) {
                vmImageUrlsGet1PhotoUrl = urls.photoUrl;
            }
        }

        String photoThumb0Url = null;
        String photoThumb1Url = null;
        String photoThumb2Url = null;
        String photoThumb3Url = null;
        String videoUrl = null;
        // A slot with no image falls back to "" rather than null. With two images, photoThumb2Url
        // and photoThumb3Url are "" while photoThumb0Url and photoThumb1Url hold entries 0 and 1.
        if ((dirtyFlags & 0x300L) != 0) {
            photoThumb1Url = imageUrlsSizeGtOne ? vmImageUrlsGet1PhotoUrl : "";
            photoThumb2Url = imageUrlsSizeGtTwo ? vmImageUrlsGet2PhotoUrl : "";
            photoThumb0Url = imageUrlsSizeGtZero ? vmImageUrlsGet0PhotoUrl : "";
            photoThumb3Url = imageUrlsSizeEqualsOne ? vmImageUrlsGet0PhotoUrl : "";
            videoUrl = videoUrlsSizeGtZero ? vmVideoUrlsGet0PhotoUrl : "";
        }

        if ((dirtyFlags & 0x310L) != 0) {
            // Refreshed only for slot 4 or a full rebind.
            TextViewBindingAdapter.setText(this.leftSupportCountTextView, leftSupportText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // contentFrame clicks go to vm.onAvatarClicked, and shareIcon and userNameText clicks
            // go to vm.onTitleClicked. A null listener from a null vm removes any earlier one.
            this.contentFrame.setOnClickListener(vmOnAvatarClicked);
            this.shareIcon.setOnClickListener(vmOnTitleClicked);
            // With no videos the player receives "" and is GONE, together with roundFrame, which
            // shares videoVisibility.
            JzvdBindingAdapters.setJzvdUrl(this.videoPlayer, videoUrl);
            this.videoPlayer.setVisibility(videoVisibility);
            // photoContainer follows postType, not the image count.
            this.photoContainer.setVisibility(voteVisibility);
            this.userNameText.setOnClickListener(vmOnTitleClicked);
            // userNameText shows title, subtitleText shows authorName and dateText shows
            // createTime.
            TextViewBindingAdapter.setText(this.userNameText, vmTitle);
            AvatarView.setAvatarInfo(this.avatarView, vmAvatarInfo);
            TextViewBindingAdapter.setText(this.subtitleText, vmSecondTitle);
            TextViewBindingAdapter.setText(this.dateText, vmCreateTime);
            TextViewBindingAdapter.setText(this.likeCountText, likeNumberText);
            // The span content is set here, but bodyText's visibility follows hasDetails and is
            // applied further down under its own mask.
            BindingAdapters2.bindTextviewSpannable(this.bodyText, vmContent);
            // tagContainer shares photoThumb1's visibility, so both show only with two or more
            // images.
            this.tagContainer.setVisibility(imageUrlsSizeGtOneVisibility);
            // photoThumb0 to photoThumb2 each pass the dp_10 dimension, converted to pixels by
            // getDimension, as the last argument.
            BindingAdapters.bindImageUrl(this.photoThumb0, photoThumb0Url, 0, 0, this.photoThumb0.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            this.photoThumb1.setVisibility(imageUrlsSizeGtOneVisibility);
            BindingAdapters.bindImageUrl(this.photoThumb1, photoThumb1Url, 0, 0, this.photoThumb1.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            this.photoThumb2.setVisibility(photoThumb2Visibility);
            BindingAdapters.bindImageUrl(this.photoThumb2, photoThumb2Url, 0, 0, this.photoThumb2.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            this.photoThumb3.setVisibility(photoThumb3Visibility);
            // photoThumb3 shows the same first image as photoThumb0 but only when exactly one
            // image exists, and it passes 0.0F in place of dp_10.
            BindingAdapters.bindImageUrl(this.photoThumb3, photoThumb3Url, 0, 0, 0.0F);
            this.roundFrame.setVisibility(videoVisibility);
            // remark and location are plain fields, refreshed only on a new vm or invalidateAll.
            TextViewBindingAdapter.setText(this.voteLeftTextView, vmRemark);
            TextViewBindingAdapter.setText(this.voteRightTextView, vmLocation);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The drawable is chosen from the viewCount versus postId comparison.
            BindingAdapters2.bindImageViewSrc(this.shareIcon, shareIconSrc);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Follows videoLengthStr, slot 3, independently of the video URL.
            JzvdBindingAdapters.setJzvdTime(this.videoPlayer, vmVideoLengthStrGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // leftSelectRow takes voteLeftBackground (slot 6) and rightSelectRow takes
            // voteRightBackground (slot 5).
            BindingAdapters2.bindViewBackground(this.leftSelectRow, vmLeftSelectedSrcGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Both visibilities come from the single voteStatus value, so at most one of them is
            // GONE.
            this.leftCountText.setVisibility(leftCountVisibility);
            this.rightCountText.setVisibility(rightCountVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters2.bindViewBackground(this.rightSelectRow, vmRightSelectedSrcGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Applied whenever hasDetails changes, without touching the body content.
            this.bodyText.setVisibility(bodyTextVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Refreshed only for slot 7 or a full rebind.
            TextViewBindingAdapter.setText(this.rightSupportCountTextView, rightSupportText);
        }
    }
    /**
     * One instance per binding is reused across passes. bindVm replaces the stored vm and returns
     * null for a null vm, so the caller sets no listener.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private app.feature.data.message.model.vote.PostItem value;
        public SecondaryClickListener bindVm(app.feature.data.message.model.vote.PostItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the vm bound most recently.
            this.value.onTitleClicked(arg0);
        }
    }
    /**
     * Same reuse and null rule as SecondaryClickListener, but onClick forwards to onAvatarClicked.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private app.feature.data.message.model.vote.PostItem value;
        public PrimaryClickListener bindVm(app.feature.data.message.model.vote.PostItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAvatarClicked(arg0);
        }
    }
}
