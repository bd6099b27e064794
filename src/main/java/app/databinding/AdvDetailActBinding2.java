/*
 * Drives the advertisement detail screen from an AdvDetailActVM, filling title, author, date, HTML
 * body, video, cover image, like and follow views, and routing their clicks back to the model.
 * Each observable the model exposes is registered under a local id from 0 to 12, with the model
 * itself under id 4. A change reported for id n sets bit 1<<n in mPendingFlags, and bit 8192
 * stands for a full refresh. executeBindings takes and clears those bits under the lock,
 * recomputes only the values whose mask meets them, and then writes them to the views in a second
 * pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;
import app.callback.ClickHandler;
import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.detail.AdvDetailActVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;
import com.bravobex.person.widgets.MJZVDStd;
import com.bravobex.vm.base.BaseViewModel;
import com.tencent.smtt.sdk.WebView;

/**
 * 广告详情页的数据绑定实现
 */
public class AdvDetailActBinding2 extends AdvDetailActBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place the views with these two ids into slots 14 and 15 of the 16-slot
     * array, and the constructor hands both slots to the parent class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleLL, 14);
        sViewsWithIds.put(R.id.seeCountLL, 15);
    }

    // views
    @NonNull
    private final ImageView mBackButton;
    @NonNull
    private final CCircleImageView mAvatarImage;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final LinearLayout mLikeContainer;
    @NonNull
    private final ImageView mLikeIcon;
    @NonNull
    private final TextView mLikeCount;
    @NonNull
    private final AvatarView mAvatarView;
    @NonNull
    private final TextView mNameText;
    @NonNull
    private final TextView mConcernButton;
    @NonNull
    private final TextView mDateText;
    @NonNull
    private final TextView mContentText;
    @NonNull
    private final WebView mWebView;
    @NonNull
    private final MJZVDStd mVideoPlayer;

    /**
     * These four stubs are created lazily in executeBindings and reused on every later pass, being
     * re-pointed at the current model through bind.
     */
    private LikeClickListener mLikeClickListener;
    private ProfileClickListener mProfileClickListener;
    private FollowClickListener mFollowClickListener;
    private CoverClickListener mCoverClickListener;
    /**
     * -1L has every bit set, so the first executeBindings runs every block even before any change
     * has been reported.
     */
    private long mPendingFlags = -1L;

    // click listeners
    @Nullable
    private final View.OnClickListener mBackClickListener;

    public AdvDetailActBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks root and fills a 16-entry array: tagged views by their index, and the
        // titleLL and seeCountLL views at 14 and 15 from sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        16,
                        sIncludes,
                        sViewsWithIds));
    }

    private AdvDetailActBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 13 is the number of local observable slots, matching the registration ids 0 to 12 used
        // in executeBindings and handled in onFieldChange.
        super(
                bindingComponent,
                root,
                13,
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[14],
                (TextView) bindings[5]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, here and for every mapped
        // view below.
        this.mRootLayout.setTag(null);

        this.mBackButton = (ImageView) bindings[1];
        this.mBackButton.setTag(null);

        this.mAvatarImage = (CCircleImageView) bindings[10];
        this.mAvatarImage.setTag(null);

        this.mLikeContainer = (LinearLayout) bindings[11];
        this.mLikeContainer.setTag(null);

        this.mLikeIcon = (ImageView) bindings[12];
        this.mLikeIcon.setTag(null);

        this.mLikeCount = (TextView) bindings[13];
        this.mLikeCount.setTag(null);

        this.mAvatarView = (AvatarView) bindings[2];
        this.mAvatarView.setTag(null);

        this.mNameText = (TextView) bindings[3];
        this.mNameText.setTag(null);

        this.mConcernButton = (TextView) bindings[4];
        this.mConcernButton.setTag(null);

        this.mDateText = (TextView) bindings[6];
        this.mDateText.setTag(null);

        this.mContentText = (TextView) bindings[7];
        this.mContentText.setTag(null);

        this.mWebView = (WebView) bindings[8];
        this.mWebView.setTag(null);

        this.mVideoPlayer = (MJZVDStd) bindings[9];
        this.mVideoPlayer.setTag(null);

        // field from parent binding
        this.titleText.setTag(null);

        // Stores this binding on root so that it can be looked up again from the same view.
        setRootTag(root);

        // listeners
        mBackClickListener = new ClickHandler(this, 1);

        // Sets bit 8192, which every mask in executeBindings includes, so the first pass fills all
        // views even when no model has been set yet.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class LikeClickListener implements View.OnClickListener {
        private AdvDetailActVM vm;

        public LikeClickListener bind(AdvDetailActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.onLikeClicked(arg0);
        }
    }

    /**
     * Same pattern as LikeClickListener, forwarding to onProfileClicked; executeBindings attaches
     * it to mAvatarView.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        private AdvDetailActVM vm;

        public ProfileClickListener bind(AdvDetailActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.onProfileClicked(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onFollowClicked; executeBindings attaches it to mConcernButton.
     */
    public static class FollowClickListener implements View.OnClickListener {
        private AdvDetailActVM vm;

        public FollowClickListener bind(AdvDetailActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.onFollowClicked(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onCoverClicked; executeBindings attaches it to the circular
     * mAvatarImage.
     */
    public static class CoverClickListener implements View.OnClickListener {
        private AdvDetailActVM vm;

        public CoverClickListener bind(AdvDetailActVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.onCoverClicked(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that the change handlers use. A change
        // reported while this pass runs sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        // mVm is read once per pass; when it is null, every lookup below yields null, false or 0,
        // and the views are written with those values.
        AdvDetailActVM vm = this.mVm;
        Drawable vmLikedDrawable = null;
        String vmLikeCountGet = null;
        LikeClickListener vmOnLikeClickedListener = null;
        ProfileClickListener vmOnProfileClickedListener = null;
        FollowClickListener vmOnFollowClickedListener = null;
        CoverClickListener vmOnCoverClickedListener = null;
        String videoUrl = null;
        String vmHtmlTextGet0 = null;
        int vmHtmlTextIsEmptyInt8Visible0 = 0;
        String vmCreateDateGet = null;
        String vmImageUrlGet = null;
        Drawable concernBackground = null;
        int virtualTypeId = 0;
        String vmNameGet = null;
        String vmTitleGet = null;
        String seeCountText = null;
        String vmAvatarUrlGet = null;
        int concernTextColor = 0;
        String concernText = null;
        int vmVideoUrlIsEmptyInt8Visible0 = 0;

        // 16383 covers bits 0 to 13, that is local ids 0 to 12 plus the full-refresh bit 8192. If
        // none of them is set, no value is recomputed.
        if ((dirtyFlags & 16383) != 0) {

            // Each mask is 8192 | 16 | the observable's own bit. For example, 8209 = 8192 + 16 +
            // 1, so the cover URL is reread on a full refresh, on a new model, or on a change to
            // typeZeroCover (id 0). updateRegistration moves listening to the current observable,
            // or drops it when vm is null.
            if ((dirtyFlags & 8209) != 0) {
                ObservableField<String> vmImageUrl = (vm != null) ? vm.typeZeroCover : null;
                updateRegistration(0, vmImageUrl);

                vmImageUrlGet = (vmImageUrl != null) ? vmImageUrl.get() : null;
            }
            if ((dirtyFlags & 8210) != 0) {
                // contentHtml is registered under id 1 (bit 2). A null or empty string makes the
                // web view GONE; anything else shows it.
                ObservableField<String> vmHtmlTextStr = (vm != null) ? vm.contentHtml : null;
                updateRegistration(1, vmHtmlTextStr);

                vmHtmlTextGet0 = (vmHtmlTextStr != null) ? vmHtmlTextStr.get() : null;

                boolean htmlEmpty = TextUtils.isEmpty(vmHtmlTextGet0);

                // 记录所选分支的标记位
                if ((dirtyFlags & 8210) != 0) {
                    if (htmlEmpty) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                vmHtmlTextIsEmptyInt8Visible0 = htmlEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 8212) != 0) {
                // liked is registered under id 2 (bit 4). A missing observable counts as false,
                // which picks the normal like icon over the selected one.
                ObservableBoolean vmLiked = (vm != null) ? vm.liked : null;
                updateRegistration(2, vmLiked);

                boolean state = (vmLiked != null) ? vmLiked.get() : false;

                if ((dirtyFlags & 8212) != 0) {
                    if (state) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                if (state) {
                    vmLikedDrawable = AppCompatResources.getDrawable(mLikeIcon.getContext(),
                            R.drawable.icon_comm_like_selected_3_0_new);
                } else {
                    vmLikedDrawable = AppCompatResources.getDrawable(mLikeIcon.getContext(),
                            R.drawable.icon_comm_like_normal_3_0_new);
                }
            }
            if ((dirtyFlags & 8216) != 0) {
                ObservableInt vmLikeCount = (vm != null) ? vm.likeCount : null;
                updateRegistration(3, vmLikeCount);

                // likeCount is registered under id 3 (bit 8). Concatenating with "" turns 12 into
                // "12", and a missing observable gives "0".
                vmLikeCountGet = "" + ((vmLikeCount != null) ? vmLikeCount.get() : 0);
            }
            if ((dirtyFlags & 8240) != 0) {
                // createDate is registered under id 5 (bit 32); the second pass writes it into
                // mContentText.
                ObservableField<String> vmCreateDate = (vm != null) ? vm.createDate : null;
                updateRegistration(5, vmCreateDate);

                vmCreateDateGet = (vmCreateDate != null) ? vmCreateDate.get() : null;
            }
            // 8208 = 8192 + 16, so the listeners are rebound only on a full refresh or a new
            // model, because they depend on the model object rather than its fields. With a null
            // vm the four locals stay null and the views lose their handlers.
            if ((dirtyFlags & 8208) != 0 && vm != null) {
                if (mLikeClickListener == null) {
                    mLikeClickListener = new LikeClickListener();
                }
                vmOnLikeClickedListener = mLikeClickListener.bind(vm);
                if (mProfileClickListener == null) {
                    mProfileClickListener = new ProfileClickListener();
                }
                vmOnProfileClickedListener = mProfileClickListener.bind(vm);
                if (mFollowClickListener == null) {
                    mFollowClickListener = new FollowClickListener();
                }
                vmOnFollowClickedListener = mFollowClickListener.bind(vm);
                if (mCoverClickListener == null) {
                    mCoverClickListener = new CoverClickListener();
                }
                vmOnCoverClickedListener = mCoverClickListener.bind(vm);
            }
            if ((dirtyFlags & 8272) != 0) {
                // avatar is registered under id 6 (bit 64), and the URL is passed to
                // AvatarView.setAvatar.
                ObservableField<String> vmAvatarUrl = (vm != null) ? vm.avatar : null;
                updateRegistration(6, vmAvatarUrl);

                vmAvatarUrlGet = (vmAvatarUrl != null) ? vmAvatarUrl.get() : null;
            }
            if ((dirtyFlags & 8336) != 0) {
                // followed is registered under id 7 (bit 128). This one boolean picks the text
                // colour, the label ("已关注" when followed, "关注" otherwise) and the background
                // together, and the second pass writes all three under the same mask, so they
                // always change together.
                ObservableBoolean vmBConcerned = (vm != null) ? vm.followed : null;
                updateRegistration(7, vmBConcerned);

                boolean state = (vmBConcerned != null) ? vmBConcerned.get() : false;
                if ((dirtyFlags & 8336) != 0) {
                    if (state) {
                        dirtyFlags |= 32768L | 131072L | 2097152L;
                    } else {
                        dirtyFlags |= 16384L | 65536L | 1048576L;
                    }
                }
                concernTextColor = ViewDataBinding.getColorFromResource(mConcernButton,
                        state ? R.color.text_stress : com.bravobex.data.R.color.white);
                concernText = state ? "已关注" : "关注";
                if (state) {
                    concernBackground = AppCompatResources.getDrawable(mConcernButton.getContext(),
                            R.drawable.background_gray_e3_20);
                } else {
                    concernBackground = AppCompatResources.getDrawable(mConcernButton.getContext(),
                            R.drawable.background_concern_3_0);
                }
            }
            if ((dirtyFlags & 8464) != 0) {
                // virtualType is registered under id 8 (bit 256); virtualTypeId stays 0 when it is
                // missing and is passed to AvatarView.setRing.
                ObservableInt vmVirtualTypeId = (vm != null) ? vm.virtualType : null;
                updateRegistration(8, vmVirtualTypeId);

                if ((vmVirtualTypeId) != null) {
                    virtualTypeId = (vmVirtualTypeId).get();
                }
            }
            if ((dirtyFlags & 8720) != 0) {
                // employeeNick is registered under id 9 (bit 512) and is shown in mNameText.
                ObservableField<String> vmName = (vm != null) ? vm.employeeNick : null;
                updateRegistration(9, vmName);

                java.lang.String nameGet = null;
                if ((vmName) != null) {
                    nameGet = (vmName).get();
                }

                vmNameGet = nameGet;

            }
            if ((dirtyFlags & 9232) != 0) {
                // advName is registered under id 10 (bit 1024) and goes to the parent's titleText.
                ObservableField<String> vmTitle = (vm != null) ? vm.advName : null;
                updateRegistration(10, vmTitle);

                java.lang.String titleGet = null;
                if ((vmTitle) != null) {
                    titleGet = (vmTitle).get();
                }

                vmTitleGet = titleGet;

            }
            if ((dirtyFlags & 10256) != 0) {
                // browseCount is registered under id 11 (bit 2048); the second pass writes it into
                // mDateText.
                ObservableField<String> vmSeeCount = (vm != null) ? vm.browseCount : null;
                updateRegistration(11, vmSeeCount);

                java.lang.String seeCountGet = null;
                if ((vmSeeCount) != null) {
                    seeCountGet = (vmSeeCount).get();
                }

                seeCountText = seeCountGet;

            }
            if ((dirtyFlags & 12304) != 0) {
                // typeOneCover is registered under id 12 (bit 4096; the mask is 12304 = 8192 +
                // 4096 + 16). Its value becomes the video player's URL, and a null or empty value
                // hides the player.
                ObservableField<String> vmVideoUrl = (vm != null) ? vm.typeOneCover : null;
                updateRegistration(12, vmVideoUrl);

                java.lang.String urlGet = null;
                if ((vmVideoUrl) != null) {
                    urlGet = (vmVideoUrl).get();
                }

                videoUrl = urlGet;

                boolean videoEmpty = TextUtils.isEmpty(videoUrl);

                if ((dirtyFlags & 12304) != 0) {
                    if (videoEmpty) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                vmVideoUrlIsEmptyInt8Visible0 = videoEmpty ? View.GONE : View.VISIBLE;
            }

        }
        // batch finished
        if ((dirtyFlags & 8192) != 0) {
            // Only the full-refresh bit applies here because the back listener never depends on
            // the model; setting a new model with bit 16 leaves it untouched.
            this.mBackButton.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 8208) != 0) {
            // All four handlers are replaced together. When vm was null, each of them is set to
            // null.
            this.mAvatarImage.setOnClickListener(vmOnCoverClickedListener);
            this.mLikeContainer.setOnClickListener(vmOnLikeClickedListener);
            this.mAvatarView.setOnClickListener(vmOnProfileClickedListener);
            this.mConcernButton.setOnClickListener(vmOnFollowClickedListener);
        }
        if ((dirtyFlags & 8209) != 0) {
            BindingAdapters.bindImageUrl(this.mAvatarImage, vmImageUrlGet, 0, 0, 0.0f);
        }
        if ((dirtyFlags & 8212) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mLikeIcon, vmLikedDrawable);
        }
        if ((dirtyFlags & 8216) != 0) {
            TextViewBindingAdapter.setText(this.mLikeCount, vmLikeCountGet);
        }
        if ((dirtyFlags & 8464) != 0) {
            // The ring type and the avatar URL have separate masks, so a change to one does not
            // redo the other.
            AvatarView.setRing(this.mAvatarView, virtualTypeId);
        }
        if ((dirtyFlags & 8272) != 0) {
            AvatarView.setAvatar(this.mAvatarView, vmAvatarUrlGet, 0);
        }
        if ((dirtyFlags & 8720) != 0) {
            TextViewBindingAdapter.setText(this.mNameText, vmNameGet);
        }
        if ((dirtyFlags & 8336) != 0) {
            ViewBindingAdapter.setBackground(this.mConcernButton, concernBackground);
            TextViewBindingAdapter.setText(this.mConcernButton, concernText);
            this.mConcernButton.setTextColor(concernTextColor);
        }
        if ((dirtyFlags & 10256) != 0) {
            TextViewBindingAdapter.setText(this.mDateText, seeCountText);
        }
        if ((dirtyFlags & 8240) != 0) {
            TextViewBindingAdapter.setText(this.mContentText, vmCreateDateGet);
        }
        if ((dirtyFlags & 8210) != 0) {
            BindingAdapters2.bindTbsWebviewHtmlText(mWebView, vmHtmlTextGet0);
            // The HTML is passed to the web view even when it is empty, and visibility is applied
            // after it, so an empty body leaves the view hidden.
            this.mWebView.setVisibility(vmHtmlTextIsEmptyInt8Visible0);
        }
        if ((dirtyFlags & 12304) != 0) {
            JzvdBindingAdapters.setJzvdUrl(mVideoPlayer, videoUrl);
            // The URL is set before visibility, matching the web view block; a null or empty URL
            // still reaches setJzvdUrl while the player is GONE.
            this.mVideoPlayer.setVisibility(vmVideoUrlIsEmptyInt8Visible0);
        }
        if ((dirtyFlags & 9232) != 0) {
            TextViewBindingAdapter.setText(this.titleText, vmTitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the full-refresh bit 8192.
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 8192 instead of adding to them; since every value
            // mask includes 8192, that alone refreshes everything on the next pass.
            mPendingFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, through setVm; any other id is left alone and reported as
        // false.
        if (3 == variableId) {
            setVm((com.bravobex.person.view.advertisement.detail.AdvDetailActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bravobex.person.view.advertisement.detail.AdvDetailActVM vm) {
        // The model is registered under id 4 before being stored, so its own notifications arrive
        // in onChangeVm. Bit 16 is part of every value mask, so a new model causes all of its
        // observables to be reread and re-registered.
        updateRegistration(4, vm);
        this.mVm = vm;
        synchronized (this) {
            mPendingFlags |= 16L;
        }
        // Tells observers of this binding that variable 3 has changed, and then schedules the
        // rebind that picks up bit 16.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration, and each handler turns it
        // into bit 1<<id. An id outside 0 to 12 returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeVmImageUrl((ObservableField) object, fieldId);
            case 1:
                return onChangeVmHtmlText((ObservableField) object, fieldId);
            case 2:
                return onChangeVmLiked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmLikeCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeVm((com.bravobex.person.view.advertisement.detail.AdvDetailActVM) object, fieldId);
            case 5:
                return onChangeVmCreateDate((ObservableField) object, fieldId);
            case 6:
                return onChangeVmAvatarUrl((ObservableField) object, fieldId);
            case 7:
                return onChangeVmConcerned((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeVmVirtualTypeId((ObservableInt) object, fieldId);
            case 9:
                return onChangeVmName((ObservableField) object, fieldId);
            case 10:
                return onChangeVmTitle((ObservableField) object, fieldId);
            case 11:
                return onChangeVmSeeCount((ObservableField) object, fieldId);
            case 12:
                return onChangeVmVideoUrl((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmImageUrl(ObservableField<String> vmImageUrl, int fieldId) {
        // Only fieldId 0 marks this observable dirty, setting bit 1 (1<<0); any other fieldId
        // returns false. The handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHtmlText(ObservableField<String> vmHtmlText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLiked(ObservableBoolean vmLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLikeCount(ObservableInt vmLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the model itself, only fieldId 0 marks it dirty by setting bit 16, which rereads
     * everything. A notification for a single property id returns false and triggers no rebind.
     */
    private boolean onChangeVm(com.bravobex.person.view.advertisement.detail.AdvDetailActVM vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCreateDate(ObservableField<String> vmCreateDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAvatarUrl(ObservableField<String> vmAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmConcerned(ObservableBoolean vmConcerned, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmVirtualTypeId(ObservableInt vmVirtualTypeId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmName(ObservableField<String> vmName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTitle(ObservableField<String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSeeCount(ObservableField<String> vmSeeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmVideoUrl(ObservableField<String> vmVideoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClicked(int arg0, View arg1) {
        // The id and view arguments are ignored, so every callback routed here calls onBackClicked
        // on the current model, and does nothing while no model is set.
        BaseViewModel parent = mVm;
        if (parent != null) {
            parent.onBackClicked();
        }
    }
}
