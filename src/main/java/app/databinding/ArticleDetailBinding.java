/*
 * Binds one PostItemModel to a post entry layout: avatar, title, image, a label from locationText,
 * time, floor number, spannable content, a media frame with a video overlay, a total-support line
 * and a support button. Changes arrive through setVm or through the two ObservableInt counters the
 * binding registers on. Each change sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then snapshots and clears those bits, derives every display value from the
 * model, and writes only the view groups whose mask overlaps the snapshot. Click listeners are
 * cached per binding and re-pointed at the current model on each full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.community.model.PostItemModel;

/**
 * The vm field and the avatar view are inherited from ItemArticalDetailVoteBinding; this class
 * fills them and maps the remaining views by their binding slot index.
 */
public class ArticleDetailBinding extends ItemArticalDetailVoteBinding {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding touches carries a binding tag and lands in the bindings
     * array by slot, not by resource id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header container, hidden when the model is dashed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Media frame, shown only when mediaUrl is non-empty; mboundView12 inside the layout loads
     * that URL.
     */
    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * mboundView13 and mboundView14 share one visibility and appear only for media URLs ending in
     * mp4.
     */
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Support button whose text, text color and background all follow commentCount.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private app.databinding.ArticleDetailBinding.DetailClickListener mVmOnLikeClickedAndroidViewViewOnClickListener;
    private app.databinding.ArticleDetailBinding.ShareClickListener mVmOnCommentClickedAndroidViewViewOnClickListener;
    private app.databinding.ArticleDetailBinding.CommentClickListener mVmOnShareClickedAndroidViewViewOnClickListener;
    private app.databinding.ArticleDetailBinding.ReplyClickListener mVmOnVoteClickedAndroidViewViewOnClickListener;
    private app.databinding.ArticleDetailBinding.LikeClickListener mVmOnMediaClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills an array of 17 slots, indices 0 to 16, one per
     * tagged view.
     */
    public ArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The count 2 passed to the superclass is the number of observable slots, matching
     * updateRegistration ids 0 and 1; bindings slot 2 holds the avatar view.
     */
    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.bravobex.person.widgets.AvatarView) bindings[2]
            );
        // Each setTag(null) clears the layout tag that mapBindings used to locate the view,
        // leaving the tag free for other code.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.minminaya.widget.GeneralRoundFrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Needed for the first pass: the field initializer on mDirtyFlags runs before this body,
        // and invalidateAll replaces it with 0x8 so every view group is written on the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x8 means rebind everything; it overlaps masks 0xc, 0xd and 0xe, so all three view
     * groups are rewritten and both observables are re-registered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, the same id setVm announces through notifyPropertyChanged;
     * any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((app.community.model.PostItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 marks a model swap; it falls in mask 0xc for the model-derived views and in masks
     * 0xd and 0xe, so both counter groups are rebuilt too.
     */
    @Override
    public void setVm(@Nullable app.community.model.PostItemModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes: slot 0 is the model's likeCount and slot 1 its
     * commentCount, as set up by updateRegistration in executeBindings. Unknown slots return
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalSupportCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmSupportCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change an ObservableInt reports on set; bit 0x2 then limits
     * the next pass to the support button (mask 0xe). Any other field id is ignored.
     */
    private boolean onChangeVmSupportCount(androidx.databinding.ObservableInt VmSupportCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for likeCount: bit 0x1 limits the next pass to the total-support text on
     * mboundView15 (mask 0xd).
     */
    private boolean onChangeVmTotalSupportCount(androidx.databinding.ObservableInt VmTotalSupportCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * All values are computed first and then applied, so each view is written at most once per
     * pass. With only 0x1 set, for example, just the mboundView15 text is rewritten; with 0x8
     * every view is.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear run under the same lock the setters use, so a change arriving
        // mid-pass sets a bit in the cleared field and is handled by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostItemModel vm = this.vm;
        app.databinding.ArticleDetailBinding.DetailClickListener vmOnLikeClickedListener;
        android.view.View.OnLongClickListener vmLongClick;
        String vmAvatarUrl;
        String vmMediaUrl;
        int vmSupportTextColor;
        Drawable vmSupportBackground;
        int vmBackgroundRes;
        int vmSupportCountValue;
        SpannableStringBuilder vmContent;
        int vmImageVisibility;
        int vmLabelVisibility;
        app.databinding.ArticleDetailBinding.ShareClickListener vmOnCommentClickedListener;
        String vmFloorText;
        String vmTitle;
        app.databinding.ArticleDetailBinding.LikeClickListener vmOnMediaClickedListener;
        String vmTotalSupportText;
        int vmActionVisibility;
        String vmDate;
        int vmMediaVisibility;
        int vmAvatarType;
        String vmLabel;
        boolean vmSupported;
        int vmHeaderVisibility;
        app.databinding.ArticleDetailBinding.CommentClickListener vmOnShareClickedListener;
        String vmImageUrl;
        int vmContentVisibility;
        app.databinding.ArticleDetailBinding.ReplyClickListener vmOnVoteClickedListener;
        int vmVideoVisibility;

        // 0xf covers all four change bits; with none set every value stays at its default and no
        // apply block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // Model-derived values are recomputed only for a model swap (0x4) or full invalidation
            // (0x8); counter-only passes skip them.
            long vmDirty = dirtyFlags & 0xcL;
            if (vmDirty != 0) {
                boolean vmShowAction;
                boolean vmDashed;
                int vmFloorIndex;
                // A null model yields null texts and listeners and false flags, which hides media,
                // image, label and content below; the floor text still becomes 1 because the index
                // starts at 0.
                if (vm != null) {
                    vmFloorIndex = vm.position;
                    vmDashed = vm.dashed;
                    // The listener object is created once, then setValue re-points it at the
                    // current model; setValue returns null for a null model, which clears the
                    // view's listener.
                    vmOnLikeClickedListener = (((mVmOnLikeClickedAndroidViewViewOnClickListener == null) ? (mVmOnLikeClickedAndroidViewViewOnClickListener = new app.databinding.ArticleDetailBinding.DetailClickListener()) : mVmOnLikeClickedAndroidViewViewOnClickListener).setValue(vm));
                    vmLongClick = vm.longClickListener;
                    vmAvatarUrl = vm.avatarUrl;
                    vmDate = vm.timeText;
                    vmAvatarType = vm.avatarType;
                    vmOnShareClickedListener = (((mVmOnShareClickedAndroidViewViewOnClickListener == null) ? (mVmOnShareClickedAndroidViewViewOnClickListener = new app.databinding.ArticleDetailBinding.CommentClickListener()) : mVmOnShareClickedAndroidViewViewOnClickListener).setValue(vm));
                    vmContent = vm.contentSpannable;
                    vmOnMediaClickedListener = (((mVmOnMediaClickedAndroidViewViewOnClickListener == null) ? (mVmOnMediaClickedAndroidViewViewOnClickListener = new app.databinding.ArticleDetailBinding.LikeClickListener()) : mVmOnMediaClickedAndroidViewViewOnClickListener).setValue(vm));
                    vmMediaUrl = vm.mediaUrl;
                    vmImageUrl = vm.imageUrl;
                    vmOnVoteClickedListener = (((mVmOnVoteClickedAndroidViewViewOnClickListener == null) ? (mVmOnVoteClickedAndroidViewViewOnClickListener = new app.databinding.ArticleDetailBinding.ReplyClickListener()) : mVmOnVoteClickedAndroidViewViewOnClickListener).setValue(vm));
                    vmShowAction = vm.showActions;
                    vmLabel = vm.locationText;
                    vmOnCommentClickedListener = (((mVmOnCommentClickedAndroidViewViewOnClickListener == null) ? (mVmOnCommentClickedAndroidViewViewOnClickListener = new app.databinding.ArticleDetailBinding.ShareClickListener()) : mVmOnCommentClickedAndroidViewViewOnClickListener).setValue(vm));
                    vmTitle = vm.titleText;
                }
                else {
                    vmLabel = null;
                    vmTitle = null;
                    vmOnMediaClickedListener = null;
                    vmDate = null;
                    vmAvatarUrl = null;
                    vmOnShareClickedListener = null;
                    vmOnLikeClickedListener = null;
                    vmLongClick = null;
                    vmMediaUrl = null;
                    vmImageUrl = null;
                    vmContent = null;
                    vmOnVoteClickedListener = null;
                    vmOnCommentClickedListener = null;
                    vmFloorIndex = 0;
                    vmDashed = false;
                    vmShowAction = false;
                    vmAvatarType = 0;
                }
                // the flag bits only record which branch each condition took
                if (vmDirty != 0) {
                    if (vmDashed) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= vmShowAction ? 0x800L : 0x400L;
                }
                // The stored position is zero-based and the shown floor number adds one, so
                // position 4 is shown as 5.
                vmFloorIndex++;
                // Content stays hidden unless the text check below finds at least one character.
                vmContentVisibility = android.view.View.GONE;
                // A dashed entry hides the header and uses the dash background drawable instead of
                // the gray one.
                vmHeaderVisibility = vmDashed ? android.view.View.GONE : android.view.View.VISIBLE;
                vmBackgroundRes = vmDashed ? com.bravobex.person.R.drawable.background_artical_detail_vote_dash
                        : com.bravobex.person.R.drawable.background_gray_f6_12;
                // TextUtils.isEmpty treats null and "" alike, so either one hides the related
                // view.
                boolean vmMediaUrlEmpty = TextUtils.isEmpty(vmMediaUrl);
                boolean vmImageUrlEmpty = TextUtils.isEmpty(vmImageUrl);
                vmActionVisibility = vmShowAction ? android.view.View.VISIBLE : android.view.View.GONE;
                boolean vmLabelEmpty = TextUtils.isEmpty(vmLabel);
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= vmMediaUrlEmpty ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= vmImageUrlEmpty ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= vmLabelEmpty ? 0x200L : 0x100L;
                }
                // Converted to a String only for the emptiness test; mboundView9 still receives
                // the spannable itself.
                String vmContentText = vmContent != null ? vmContent.toString() : null;
                boolean vmIsVideo;
                // Video detection is a case-sensitive suffix test: "a/clip.mp4" shows the overlay,
                // while "a/clip.MP4" and a null URL do not.
                if (vmMediaUrl != null) {
                    vmIsVideo = vmMediaUrl.endsWith("mp4");
                }
                else {
                    vmIsVideo = false;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= vmIsVideo ? 0x2000000L : 0x1000000L;
                }
                // The number is followed by a fixed suffix string; position 0 yields 1 plus that
                // suffix.
                vmFloorText = vmFloorIndex + "\u697c";
                vmMediaVisibility = vmMediaUrlEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                vmImageVisibility = vmImageUrlEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                vmLabelVisibility = vmLabelEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                boolean vmContentEmpty = TextUtils.isEmpty(vmContentText);
                vmVideoVisibility = vmIsVideo ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= vmContentEmpty ? 0x200000L : 0x100000L;
                }
                if (!vmContentEmpty) {
                    vmContentVisibility = android.view.View.VISIBLE;
                }
            }
            else {
                // Counter-only pass: these defaults are never applied because the 0xc apply block
                // below is skipped.
                vmLabel = null;
                vmFloorText = null;
                vmOnMediaClickedListener = null;
                vmDate = null;
                vmAvatarUrl = null;
                vmOnShareClickedListener = null;
                vmOnLikeClickedListener = null;
                vmLongClick = null;
                vmMediaUrl = null;
                vmImageUrl = null;
                vmContent = null;
                vmOnVoteClickedListener = null;
                vmOnCommentClickedListener = null;
                vmTitle = null;
                vmMediaVisibility = 0;
                vmBackgroundRes = 0;
                vmContentVisibility = 0;
                vmVideoVisibility = 0;
                vmActionVisibility = 0;
                vmAvatarType = 0;
                vmHeaderVisibility = 0;
                vmImageVisibility = 0;
                vmLabelVisibility = 0;
            }
            // Mask 0xd: likeCount changed, model swapped or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt vmTotalSupportCount = vm != null ? vm.likeCount : null;
                // Registering on every such pass moves the observer from an old model's counter to
                // the new one; a null argument drops the old registration.
                updateRegistration(0, vmTotalSupportCount);
                // The count sits between a fixed prefix and suffix; a null counter reads as 0.
                vmTotalSupportText = "\u5df2\u6709" + (vmTotalSupportCount != null ? vmTotalSupportCount.get() : 0) + "\u7968\u652f\u6301";
            }
            else {
                vmTotalSupportText = null;
            }
            // Mask 0xe: commentCount changed, model swapped or full invalidation.
            long supportDirty = dirtyFlags & 0xeL;
            if (supportDirty != 0) {
                ObservableInt vmSupportCount = vm != null ? vm.commentCount : null;
                updateRegistration(1, vmSupportCount);
                if (vmSupportCount != null) {
                    vmSupportCountValue = vmSupportCount.get();
                }
                else {
                    vmSupportCountValue = 0;
                }
                // A count above zero counts as supported, and exactly zero picks the plain
                // background. A negative count gets the plain label and white text with the
                // orange-stroke background.
                vmSupported = vmSupportCountValue > 0;
                boolean vmNoSupport = vmSupportCountValue == 0;
                if (supportDirty != 0) {
                    if (vmSupported) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= vmNoSupport ? 0x20000L : 0x10000L;
                }
                // getColorFromResource resolves against mboundView16's context: R.color.orange
                // when supported, white otherwise.
                vmSupportTextColor = getColorFromResource(this.mboundView16,
                        vmSupported ? com.bravobex.person.R.color.orange : com.bravobex.data.R.color.white);
                // A count of 0 selects background_concern_3_0; any other count selects the
                // light-orange drawable with stroke.
                vmSupportBackground = AppCompatResources.getDrawable(this.mboundView16.getContext(),
                        vmNoSupport ? com.bravobex.person.R.drawable.background_concern_3_0
                        : com.bravobex.person.R.drawable.background_light_orange_with_orange_stroke);
            }
            else {
                vmSupportBackground = null;
                vmSupportCountValue = 0;
                vmSupportTextColor = 0;
                vmSupported = false;
            }
        }
        else {
            // Nothing dirty: only defaults are set, and no apply block below runs.
            vmOnCommentClickedListener = null;
            vmAvatarUrl = null;
            vmOnVoteClickedListener = null;
            vmOnLikeClickedListener = null;
            vmLongClick = null;
            vmMediaUrl = null;
            vmSupportBackground = null;
            vmTotalSupportText = null;
            vmFloorText = null;
            vmDate = null;
            vmLabel = null;
            vmImageUrl = null;
            vmOnShareClickedListener = null;
            vmOnMediaClickedListener = null;
            vmContent = null;
            vmTitle = null;
            vmSupportCountValue = 0;
            vmActionVisibility = 0;
            vmBackgroundRes = 0;
            vmHeaderVisibility = 0;
            vmAvatarType = 0;
            vmMediaVisibility = 0;
            vmVideoVisibility = 0;
            vmSupportTextColor = 0;
            vmSupported = false;
            vmContentVisibility = 0;
            vmImageVisibility = 0;
            vmLabelVisibility = 0;
        }
        String vmSupportedText;
        // Bit 0x800000 is set above only when the count is positive, so the counted text is built
        // just for that case; a count of 3 gives prefix, 3, suffix.
        if ((dirtyFlags & 0x800000L) != 0) {
            vmSupportedText = "\u5df2\u652f\u6301" + vmSupportCountValue + "\u7968";
        }
        else {
            vmSupportedText = null;
        }
        long supportDirty = dirtyFlags & 0xeL;
        // An unsupported entry shows a fixed plain label and a supported one shows the counted
        // text. The value is null when the support group is not dirty, and in that case it is
        // never applied.
        String vmSupportButtonText = supportDirty != 0 ? (!vmSupported ? "\u652f\u6301" : vmSupportedText) : null;

        // Model-derived group, run for model swaps and full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
                // setRing takes the avatar type and setAvatar the avatar URL, both on the
                // inherited avatar view.
                com.bravobex.person.widgets.AvatarView.setRing(this.avatar, vmAvatarType);
                com.bravobex.person.widgets.AvatarView.setAvatar(this.avatar, vmAvatarUrl, 0);
                app.binding.BindingAdapters2.bindViewBackground(this.mboundView0, vmBackgroundRes);
                app.binding.BindingAdapters2.bindViewOnLongClickListener(this.mboundView0, vmLongClick);
                this.mboundView1.setVisibility(vmHeaderVisibility);
                // Click routing: mboundView10 calls onLikeClicked, the media frame mboundView11
                // onMediaClicked, mboundView15 onVoteClicked, and the support button mboundView16
                // and mboundView3 onShareClicked (the vote).
                this.mboundView10.setOnClickListener(vmOnLikeClickedListener);
                // Visible only when the model's showActions is true.
                this.mboundView10.setVisibility(vmActionVisibility);
                this.mboundView11.setOnClickListener(vmOnMediaClickedListener);
                this.mboundView11.setVisibility(vmMediaVisibility);
                // The media URL is loaded into mboundView12 even when it is empty; in that case
                // the frame above is hidden.
                app.binding.BindingAdapters.bindImageUrl(this.mboundView12, vmMediaUrl, 0, 0, 0.0f);
                this.mboundView13.setVisibility(vmVideoVisibility);
                this.mboundView14.setVisibility(vmVideoVisibility);
                this.mboundView15.setOnClickListener(vmOnVoteClickedListener);
                this.mboundView16.setOnClickListener(vmOnShareClickedListener);
                this.mboundView3.setOnClickListener(vmOnShareClickedListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTitle);
                // The image view is hidden for an empty imageUrl before the URL is handed to the
                // loader.
                this.mboundView5.setVisibility(vmImageVisibility);
                app.binding.BindingAdapters.bindImageUrl(this.mboundView5, vmImageUrl, 0, 0, 0.0f);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLabel);
                this.mboundView6.setVisibility(vmLabelVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmFloorText);
                // Receives the spannable, not its string form; its visibility follows the text
                // check made during computation.
                app.binding.BindingAdapters2.bindTextviewSpannable(this.mboundView9, vmContent);
                this.mboundView9.setVisibility(vmContentVisibility);
        }
        // Only a likeCount change, a model swap or full invalidation rewrites this line.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmTotalSupportText);
        }
        // Background, text and text color are written together, so all three reflect the same
        // count.
        if (supportDirty != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, vmSupportBackground);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmSupportButtonText);
                this.mboundView16.setTextColor(vmSupportTextColor);
        }
    }

    /**
     * Forwards clicks to onLikeClicked. setValue returns this for a non-null model and null
     * otherwise, so a view bound to a null model gets no listener; onClick dereferences value
     * directly.
     */
    public static class DetailClickListener implements android.view.View.OnClickListener{
        private app.community.model.PostItemModel value;
        public app.databinding.ArticleDetailBinding.DetailClickListener setValue(app.community.model.PostItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to onShareClicked and uses the same null-returning setValue.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private app.community.model.PostItemModel value;
        public app.databinding.ArticleDetailBinding.CommentClickListener setValue(app.community.model.PostItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to onMediaClicked; executeBindings attaches it to the media frame
     * mboundView11.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private app.community.model.PostItemModel value;
        public app.databinding.ArticleDetailBinding.LikeClickListener setValue(app.community.model.PostItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMediaClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to onVoteClicked; executeBindings attaches it to mboundView15.
     */
    public static class ReplyClickListener implements android.view.View.OnClickListener{
        private app.community.model.PostItemModel value;
        public app.databinding.ArticleDetailBinding.ReplyClickListener setValue(app.community.model.PostItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVoteClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to onCommentClicked and uses the same null-returning setValue.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private app.community.model.PostItemModel value;
        public app.databinding.ArticleDetailBinding.ShareClickListener setValue(app.community.model.PostItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommentClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
