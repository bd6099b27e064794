/*
 * Binds one community list entry (a MainListItem) to a row of twenty views: title, author name,
 * content text, badges, a video player, up to three photos and like and collect controls. The
 * entry arrives through setItem or setVariable. That call, or a change in one of eight observable
 * fields of the entry, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots those bits, registers each observable through updateRegistration so its changes come
 * back via onFieldChange, and updates only the views whose inputs changed. Clicks flow back to the
 * entry through three listener classes and, for the photos, through onClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;

import java.util.ArrayList;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;

/**
 * Dirty bits: local field ids 0 to 7 used with updateRegistration map to 0x1 through 0x80, 0x100
 * marks a new item, and 0x200 marks a full rebind. Bits above 0x200 are only ever set on the local
 * copy inside executeBindings and are never stored back into mDirtyFlags.
 */
public class CommunityItemBinding extends MyCollectionListItemBinding implements app.callback.ClickHandler.ClickCallback {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
     * table; each view's array slot comes from the layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private app.databinding.CommunityItemBinding.ItemClickListener mItemItemClickCallbackAppCallbackClickCallbackNullClickCallback14;
    /**
     * The three listener holders are created the first time an item is bound and then reused for
     * every later item, with setValue retargeting them to the current entry.
     */
    private app.databinding.CommunityItemBinding.CollClickListener mItemCollClickCallbackAppCallbackClickCallbackNullClickCallback12;
    private app.databinding.CommunityItemBinding.LikeClickListener mItemLikeClickCallbackAppCallbackClickCallbackNullClickCallback10;
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleText;
    @NonNull
    private final cn.jzvd.JzvdStd mVideoView;
    @NonNull
    private final android.widget.TextView mDisCountText;
    @NonNull
    private final android.widget.LinearLayout mLikeLayout;
    @NonNull
    private final android.widget.ImageView mLikeIcon;
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mLikeGifIcon;
    @NonNull
    private final android.widget.TextView mLikeCountText;
    @NonNull
    private final android.widget.LinearLayout mCollLayout;
    @NonNull
    private final android.widget.ImageView mCollIcon;
    @NonNull
    private final android.widget.TextView mCollCountText;
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mRecommendGif;
    @NonNull
    private final android.widget.TextView mRecommendTopText;
    @NonNull
    private final android.widget.ImageView mEssenceIcon;
    @NonNull
    private final android.widget.TextView mVideoLengthText;
    @NonNull
    private final android.widget.LinearLayout mVideoLayout;
    @NonNull
    private final android.widget.ImageView mPhotoView1;
    @NonNull
    private final android.widget.ImageView mPhotoView2;
    @NonNull
    private final android.widget.ImageView mPhotoView3;
    /**
     * The photo listeners are built once in the constructor with a fixed source id and read item
     * only at click time in onClicked, so they never need rebinding when the item changes.
     */
    @Nullable
    private final android.view.View.OnClickListener photoClickListener1;
    @Nullable
    private final android.view.View.OnClickListener photoClickListener2;
    @Nullable
    private final android.view.View.OnClickListener photoClickListener3;

    /**
     * mapBindings walks root and fills a 20-slot array whose indices the private constructor
     * relies on; a layout change that moves a view breaks the casts below.
     */
    public CommunityItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected view type. Slot 11 goes to the parent as nameText, and the
     * 8 passed up is the number of observable slots this binding registers in executeBindings.
     */
    private CommunityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            ,(android.widget.TextView) bindings[11]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Every view's layout tag is cleared once its view has been captured, here and for each
        // view below.
        this.mRootLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mVideoView = (cn.jzvd.JzvdStd) bindings[10];
        this.mVideoView.setTag(null);
        this.mDisCountText = (android.widget.TextView) bindings[12];
        this.mDisCountText.setTag(null);
        this.mLikeLayout = (android.widget.LinearLayout) bindings[13];
        this.mLikeLayout.setTag(null);
        this.mLikeIcon = (android.widget.ImageView) bindings[14];
        this.mLikeIcon.setTag(null);
        this.mLikeGifIcon = (pl.droidsonroids.gif.GifImageView) bindings[15];
        this.mLikeGifIcon.setTag(null);
        this.mLikeCountText = (android.widget.TextView) bindings[16];
        this.mLikeCountText.setTag(null);
        this.mCollLayout = (android.widget.LinearLayout) bindings[17];
        this.mCollLayout.setTag(null);
        this.mCollIcon = (android.widget.ImageView) bindings[18];
        this.mCollIcon.setTag(null);
        this.mCollCountText = (android.widget.TextView) bindings[19];
        this.mCollCountText.setTag(null);
        this.mRecommendGif = (pl.droidsonroids.gif.GifImageView) bindings[2];
        this.mRecommendGif.setTag(null);
        this.mRecommendTopText = (android.widget.TextView) bindings[3];
        this.mRecommendTopText.setTag(null);
        this.mEssenceIcon = (android.widget.ImageView) bindings[4];
        this.mEssenceIcon.setTag(null);
        this.mVideoLengthText = (android.widget.TextView) bindings[5];
        this.mVideoLengthText.setTag(null);
        this.mVideoLayout = (android.widget.LinearLayout) bindings[6];
        this.mVideoLayout.setTag(null);
        this.mPhotoView1 = (android.widget.ImageView) bindings[7];
        this.mPhotoView1.setTag(null);
        this.mPhotoView2 = (android.widget.ImageView) bindings[8];
        this.mPhotoView2.setTag(null);
        this.mPhotoView3 = (android.widget.ImageView) bindings[9];
        this.mPhotoView3.setTag(null);
        this.nameText.setTag(null);
        // Attaches this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        photoClickListener1 = new app.callback.ClickHandler(this, 2);
        photoClickListener2 = new app.callback.ClickHandler(this, 3);
        // The ids passed here are the sourceId values in onClicked. Id 1 opens photo index
        // 0, id 2 index 1 and id 3 index 2. That is why photoClickListener3 is attached to the
        // first photo.
        photoClickListener3 = new app.callback.ClickHandler(this, 1);
        // mDirtyFlags starts as -1, so hasPendingBindings is already true. This call replaces it
        // with 0x200 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x200 rather than ORing it is enough, because every mask tested in
        // executeBindings includes 0x200, so that bit alone makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a leftover 0x100 or 0x200, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled here, the same id setItem passes to notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false so the caller knows the variable
        // does not belong here.
        if (3 == variableId) {
            setItem((com.bravobex.person.view.community.item.MainListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bravobex.person.view.community.item.MainListItem Item) {
        // The field is written before the dirty bit is set, so the next pass reads the new entry.
        // The old entry's observables are swapped out by the updateRegistration calls in that
        // pass.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 bShowText, 1 collCountStr, 2
        // bColled, 3 videoLengthStr, 4 disCountStr, 5 bShowCollBtn, 6 likeCountStr, 7 bLiked. Any
        // other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVmBShowText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemVmCollCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemVmBColled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemVmVideoLengthStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemVmDisCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemVmBShowCollBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemVmLikeCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemVmBLiked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, which is the whole-value change ObservableField and ObservableBoolean
     * report when set. It marks 0x2, and returning true tells the caller a rebind is needed. The
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeItemVmCollCountStr(androidx.databinding.ObservableField<java.lang.String> ItemVmCollCountStr, int fieldId) {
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
     * bColled selects the collect icon drawable, bit 0x4.
     */
    private boolean onChangeItemVmBColled(androidx.databinding.ObservableBoolean ItemVmBColled, int fieldId) {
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
     * bShowCollBtn shows or removes the whole collect layout, bit 0x20.
     */
    private boolean onChangeItemVmBShowCollBtn(androidx.databinding.ObservableBoolean ItemVmBShowCollBtn, int fieldId) {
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
    private boolean onChangeItemVmLikeCountStr(androidx.databinding.ObservableField<java.lang.String> ItemVmLikeCountStr, int fieldId) {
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
     * bLiked switches between the static and animated like icons, bit 0x80.
     */
    private boolean onChangeItemVmBLiked(androidx.databinding.ObservableBoolean ItemVmBLiked, int fieldId) {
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
    /**
     * bShowText controls whether the content text is shown, bit 0x1.
     */
    private boolean onChangeItemVmBShowText(androidx.databinding.ObservableBoolean ItemVmBShowText, int fieldId) {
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
    private boolean onChangeItemVmDisCountStr(androidx.databinding.ObservableField<java.lang.String> ItemVmDisCountStr, int fieldId) {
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
     * videoLengthStr feeds the player's time label, bit 0x8.
     */
    private boolean onChangeItemVmVideoLengthStr(androidx.databinding.ObservableField<java.lang.String> ItemVmVideoLengthStr, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item is read once, and the whole pass works from this one reference.
        MainListItem itemVm = item;
        int contentTextVisibility = 0;
        String itemVmCollCountStr2 = null;
        int itemVmRecommendTop = 0;
        int itemVmEssence = 0;
        SpannableStringBuilder itemVmContentBuilder = null;
        String itemVmTitleStr = null;
        String itemVmNameStr = null;
        ItemClickListener itemClickListener = null;
        CollClickListener collClickListener = null;
        LikeClickListener likeClickListener = null;
        ArrayList<GetPostRes.PhotoUrls> itemVmVideoUrls = null;
        ArrayList<GetPostRes.PhotoUrls> itemVmImgUrls = null;
        boolean hasVideo = false;
        boolean hasFirstImg = false;
        boolean hasSecondImg = false;
        boolean hasThirdImg = false;
        int recommendGifVisibility = 0;
        int recommendTopTextVisibility = 0;
        int essenceVisibility = 0;
        int videoViewVisibility = 0;
        int imgLayoutVisibility = 0;
        int photo1Visibility = 0;
        int photo2Visibility = 0;
        int photo3Visibility = 0;
        Drawable itemVmCollIcon = null;
        String itemVmVideoLengthStr2 = null;
        String itemVmDisCountStr2 = null;
        int collLayoutVisibility = 0;
        String itemVmLikeCountStr2 = null;
        int likeIconVisibility = 0;
        int likeGifIconVisibility = 0;

        // 0x3ff covers every stored bit, so with none set nothing is computed or written.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each observable block tests 0x300 plus its own bit, so it runs on a new item, on a
            // full rebind, or when that one observable changed.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean itemVmBShowText = null;
                boolean itemVmBShowTextGet = false;
                if (itemVm != null) {
                    itemVmBShowText = itemVm.bShowText;
                }
                // Registers slot 0 on the current observable, replacing any earlier one. Passing
                // null when the item or its field is null drops the old registration.
                updateRegistration(0, itemVmBShowText);

                if (itemVmBShowText != null) {
                    itemVmBShowTextGet = itemVmBShowText.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (itemVmBShowTextGet) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // A null item or field counts as false. GONE is used instead of INVISIBLE, so
                // hidden content text gives up its space.
                contentTextVisibility = itemVmBShowTextGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> itemVmCollCountStr1 = null;
                if (itemVm != null) {
                    itemVmCollCountStr1 = itemVm.collCountStr;
                }
                // A null item or null collCountStr leaves the collect count text null.
                updateRegistration(1, itemVmCollCountStr1);

                if (itemVmCollCountStr1 != null) {
                    itemVmCollCountStr2 = itemVmCollCountStr1.get();
                }
            }
            // The plain fields read here are not observable. They refresh only on setItem or
            // invalidateAll, so changing them in place on the same entry leaves the row stale
            // until one of those is called.
            if ((dirtyFlags & 0x300L) != 0) {
                // With a null item every value keeps its default: null text and listeners, zero
                // flags and no lists. That hides the badges, the video and the image row.
                if (itemVm != null) {
                    itemVmRecommendTop = itemVm.recommendTop;
                    itemVmContentBuilder = itemVm.contentBuilder;
                    if (mItemItemClickCallbackAppCallbackClickCallbackNullClickCallback14 == null) {
                        mItemItemClickCallbackAppCallbackClickCallbackNullClickCallback14 = new ItemClickListener();
                    }
                    itemClickListener = mItemItemClickCallbackAppCallbackClickCallbackNullClickCallback14.setValue(itemVm);
                    itemVmEssence = itemVm.essence;
                    itemVmTitleStr = itemVm.titleStr;
                    itemVmNameStr = itemVm.nameStr;
                    if (mItemCollClickCallbackAppCallbackClickCallbackNullClickCallback12 == null) {
                        mItemCollClickCallbackAppCallbackClickCallbackNullClickCallback12 = new CollClickListener();
                    }
                    collClickListener = mItemCollClickCallbackAppCallbackClickCallbackNullClickCallback12.setValue(itemVm);
                    itemVmVideoUrls = itemVm.videoUrls;
                    if (mItemLikeClickCallbackAppCallbackClickCallbackNullClickCallback10 == null) {
                        mItemLikeClickCallbackAppCallbackClickCallbackNullClickCallback10 = new LikeClickListener();
                    }
                    likeClickListener = mItemLikeClickCallbackAppCallbackClickCallbackNullClickCallback10.setValue(itemVm);
                    itemVmImgUrls = itemVm.imgUrls;
                }

                // recommendTop 2 shows the text badge and 3 shows the GIF badge, and any other
                // value hides both. Only essence 1 shows the essence icon; for example,
                // recommendTop 3 with essence 0 shows the GIF alone.
                boolean recommendTopIs2 = itemVmRecommendTop == 2;
                boolean recommendTopIs3 = itemVmRecommendTop == 3;
                boolean isEssence = itemVmEssence == 1;
                if ((dirtyFlags & 0x300L) != 0) {
                    if (recommendTopIs2) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (recommendTopIs3) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (isEssence) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }

                // A null list counts as empty, so the size tests below never touch a null list.
                int videoUrlsSize = itemVmVideoUrls != null ? itemVmVideoUrls.size() : 0;
                int imgUrlsSize = itemVmImgUrls != null ? itemVmImgUrls.size() : 0;

                recommendGifVisibility = recommendTopIs3 ? View.VISIBLE : View.GONE;
                essenceVisibility = isEssence ? View.VISIBLE : View.GONE;
                recommendTopTextVisibility = recommendTopIs2 ? View.VISIBLE : View.GONE;
                // Example: three image URLs make all three image flags true. One URL makes only
                // hasFirstImg true, and an empty list also sets noImg.
                hasVideo = videoUrlsSize > 0;
                hasThirdImg = imgUrlsSize > 2;
                boolean noImg = imgUrlsSize == 0;
                hasFirstImg = imgUrlsSize > 0;
                hasSecondImg = imgUrlsSize > 1;
                if ((dirtyFlags & 0x300L) != 0) {
                    // 0x2000 is set only when the video list is non-empty, and it is what later
                    // allows videoUrls.get(0).
                    if (hasVideo) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    // 0x8000000 is what later allows imgUrls.get(2), so the third entry is read
                    // only when the size is above 2.
                    if (hasThirdImg) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (noImg) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    // 0x20000000000 gates the later imgUrls.get(0), so the first entry is read
                    // only when the list is non-empty.
                    if (hasFirstImg) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    // 0x80000000 gates the later imgUrls.get(1), so the second entry is read only
                    // when the size is above 1.
                    if (hasSecondImg) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                videoViewVisibility = hasVideo ? View.VISIBLE : View.GONE;
                // Missing photo slots become INVISIBLE rather than GONE, so the three slots keep
                // their positions. Only the whole image row (mVideoLayout) goes GONE when there
                // are no images. For example, two URLs give VISIBLE, VISIBLE, INVISIBLE.
                photo3Visibility = hasThirdImg ? View.VISIBLE : View.INVISIBLE;
                imgLayoutVisibility = noImg ? View.GONE : View.VISIBLE;
                photo1Visibility = hasFirstImg ? View.VISIBLE : View.INVISIBLE;
                photo2Visibility = hasSecondImg ? View.VISIBLE : View.INVISIBLE;
            }
            // A null item or null bColled is treated as not collected.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean itemVmBColled = null;
                boolean itemVmBColledGet = false;
                if (itemVm != null) {
                    itemVmBColled = itemVm.bColled;
                }
                updateRegistration(2, itemVmBColled);

                if (itemVmBColled != null) {
                    itemVmBColledGet = itemVmBColled.get();
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (itemVmBColledGet) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // Picks the selected or normal collect drawable and loads it with mCollIcon's
                // context on every pass where this block runs.
                int itemVmCollIconUnselectedValue = itemVmBColledGet ? R.drawable.icon_comm_artical_detail_collection_selected : R.drawable.icon_comm_artical_detail_collection_normal;
                itemVmCollIcon = AppCompatResources.getDrawable(mCollIcon.getContext(), itemVmCollIconUnselectedValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> itemVmVideoLengthStr1 = null;
                if (itemVm != null) {
                    itemVmVideoLengthStr1 = itemVm.videoLengthStr;
                }
                updateRegistration(3, itemVmVideoLengthStr1);

                if (itemVmVideoLengthStr1 != null) {
                    itemVmVideoLengthStr2 = itemVmVideoLengthStr1.get();
                }
            }
            // A null item or null disCountStr leaves the discount count text null.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> itemVmDisCountStr1 = null;
                if (itemVm != null) {
                    itemVmDisCountStr1 = itemVm.disCountStr;
                }
                updateRegistration(4, itemVmDisCountStr1);

                if (itemVmDisCountStr1 != null) {
                    itemVmDisCountStr2 = itemVmDisCountStr1.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean itemVmBShowCollBtn = null;
                boolean itemVmBShowCollBtnGet = false;
                if (itemVm != null) {
                    itemVmBShowCollBtn = itemVm.bShowCollBtn;
                }
                updateRegistration(5, itemVmBShowCollBtn);

                if (itemVmBShowCollBtn != null) {
                    itemVmBShowCollBtnGet = itemVmBShowCollBtn.get();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (itemVmBShowCollBtnGet) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }

                // GONE removes the whole collect layout, icon and count together.
                collLayoutVisibility = itemVmBShowCollBtnGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> itemVmLikeCountStr1 = null;
                if (itemVm != null) {
                    itemVmLikeCountStr1 = itemVm.likeCountStr;
                }
                updateRegistration(6, itemVmLikeCountStr1);

                if (itemVmLikeCountStr1 != null) {
                    itemVmLikeCountStr2 = itemVmLikeCountStr1.get();
                }
            }
            // A null item or null bLiked is treated as not liked.
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableBoolean itemVmBLiked = null;
                boolean itemVmBLikedGet = false;
                if (itemVm != null) {
                    itemVmBLiked = itemVm.bLiked;
                }
                updateRegistration(7, itemVmBLiked);

                if (itemVmBLiked != null) {
                    itemVmBLikedGet = itemVmBLiked.get();
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    if (itemVmBLikedGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // The two like icons are exclusive: liked shows the GIF and removes the static
                // icon, and not liked does the reverse.
                likeIconVisibility = itemVmBLikedGet ? View.GONE : View.VISIBLE;
                likeGifIconVisibility = itemVmBLikedGet ? View.VISIBLE : View.GONE;
            }
        }
        // photo urls are only read when the matching list is long enough
        String itemVmVideoPhotoUrl = null;
        // This branch runs only when 0x2000 was set above, which needs a non-empty video list, so
        // get(0) is in range. A null first entry leaves the cover URL null.
        if ((dirtyFlags & 0x2000L) != 0) {
            GetPostRes.PhotoUrls videoUrl = null;
            if (itemVmVideoUrls != null) {
                videoUrl = itemVmVideoUrls.get(0);
            }
            if (videoUrl != null) {
                itemVmVideoPhotoUrl = videoUrl.photoUrl;
            }
        }
        String thirdPhotoUrl = null;
        // This branch runs only when the list has more than two entries. A null entry at index 2
        // leaves the URL null.
        if ((dirtyFlags & 0x8000000L) != 0) {
            GetPostRes.PhotoUrls thirdImg = null;
            if (itemVmImgUrls != null) {
                thirdImg = itemVmImgUrls.get(2);
            }
            if (thirdImg != null) {
                thirdPhotoUrl = thirdImg.photoUrl;
            }
        }
        String firstPhotoUrl = null;
        // This branch runs only when the image list is non-empty, so get(0) is safe to call.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            GetPostRes.PhotoUrls firstImg = null;
            if (itemVmImgUrls != null) {
                firstImg = itemVmImgUrls.get(0);
            }
            if (firstImg != null) {
                firstPhotoUrl = firstImg.photoUrl;
            }
        }
        String secondPhotoUrl = null;
        // This branch runs only when the list has at least two entries, so get(1) is in range.
        if ((dirtyFlags & 0x80000000L) != 0) {
            GetPostRes.PhotoUrls secondImg = null;
            if (itemVmImgUrls != null) {
                secondImg = itemVmImgUrls.get(1);
            }
            if (secondImg != null) {
                secondPhotoUrl = secondImg.photoUrl;
            }
        }
        String videoCoverUrl = null;
        String firstImgUrl = null;
        String secondImgUrl = null;
        String thirdImgUrl = null;
        if ((dirtyFlags & 0x300L) != 0) {
            // Slots without a URL get the empty string rather than null. When the flag is true,
            // the looked-up value passes through and can still be null if the entry or its
            // photoUrl was null.
            videoCoverUrl = hasVideo ? itemVmVideoPhotoUrl : "";
            thirdImgUrl = hasThirdImg ? thirdPhotoUrl : "";
            secondImgUrl = hasSecondImg ? secondPhotoUrl : "";
            firstImgUrl = hasFirstImg ? firstPhotoUrl : "";
        }
        // Writes everything that depends on the item's plain fields. mVideoLengthText receives the
        // content builder, and mVideoLayout receives the image-row visibility.
        if ((dirtyFlags & 0x300L) != 0) {
            // Null when there is no item, which detaches any earlier row click listener; the like
            // and collect layouts below behave the same way.
            this.mRootLayout.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.mTitleText, itemVmTitleStr);
            JzvdBindingAdapters.setJzvdUrl(this.mVideoView, videoCoverUrl);
            this.mVideoView.setVisibility(videoViewVisibility);
            this.mLikeLayout.setOnClickListener(likeClickListener);
            this.mCollLayout.setOnClickListener(collClickListener);
            this.mRecommendGif.setVisibility(recommendGifVisibility);
            this.mRecommendTopText.setVisibility(recommendTopTextVisibility);
            this.mEssenceIcon.setVisibility(essenceVisibility);
            BindingAdapters2.bindTextviewSpannable(this.mVideoLengthText, itemVmContentBuilder);
            this.mVideoLayout.setVisibility(imgLayoutVisibility);
            // Each photo gets its URL or the empty string from above, and then its visibility.
            BindingAdapters.bindImageUrlResize(this.mPhotoView1, firstImgUrl);
            this.mPhotoView1.setVisibility(photo1Visibility);
            BindingAdapters.bindImageUrlResize(this.mPhotoView2, secondImgUrl);
            this.mPhotoView2.setVisibility(photo2Visibility);
            BindingAdapters.bindImageUrlResize(this.mPhotoView3, thirdImgUrl);
            this.mPhotoView3.setVisibility(photo3Visibility);
            TextViewBindingAdapter.setText(this.nameText, itemVmNameStr);
        }
        // The video length goes to the player separately from the cover URL because it is
        // observable and can change alone under bit 0x8.
        if ((dirtyFlags & 0x308L) != 0) {
            JzvdBindingAdapters.setJzvdTime(this.mVideoView, itemVmVideoLengthStr2);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mDisCountText, itemVmDisCountStr2);
        }
        // Both like icons are written together so they never show the same state.
        if ((dirtyFlags & 0x380L) != 0) {
            this.mLikeIcon.setVisibility(likeIconVisibility);
            this.mLikeGifIcon.setVisibility(likeGifIconVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mLikeCountText, itemVmLikeCountStr2);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mCollLayout.setVisibility(collLayoutVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mCollIcon, itemVmCollIcon);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mCollCountText, itemVmCollCountStr2);
        }
        // The content text's visibility follows bShowText, separately from its text, which is set
        // in the 0x300 block.
        if ((dirtyFlags & 0x301L) != 0) {
            this.mVideoLengthText.setVisibility(contentTextVisibility);
        }
        // This block runs only after invalidateAll. It attaches the fixed photo listeners and
        // calls bindImageUrl with a null URL and the dp_6 dimension: photo 2 passes
        // icon_default_avatar twice, and photos 1 and 3 pass 0. When both blocks are due in one
        // pass, these calls run after the bindImageUrlResize calls above.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mPhotoView1.setOnClickListener(photoClickListener3);
            BindingAdapters.bindImageUrl(this.mPhotoView1, null, 0, 0, this.mPhotoView1.getResources().getDimension(R.dimen.dp_6));
            this.mPhotoView2.setOnClickListener(photoClickListener1);
            BindingAdapters.bindImageUrl(this.mPhotoView2, null, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, this.mPhotoView2.getResources().getDimension(R.dimen.dp_6));
            this.mPhotoView3.setOnClickListener(photoClickListener2);
            BindingAdapters.bindImageUrl(this.mPhotoView3, null, 0, 0, this.mPhotoView3.getResources().getDimension(R.dimen.dp_6));
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            MainListItem itemVm = item;
            if (itemVm != null) {
                itemVm.onPhotoClicked(callbackArg_0, 0);
            }
        }
        else if (sourceId == 2) {
            MainListItem itemVm = item;
            if (itemVm != null) {
                itemVm.onPhotoClicked(callbackArg_0, 1);
            }
        }
        else if (sourceId == 3) {
            MainListItem itemVm = item;
            if (itemVm != null) {
                itemVm.onPhotoClicked(callbackArg_0, 2);
            }
        }
    }

    // callback impls
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * The entry that row clicks are forwarded to; one instance per binding is retargeted
         * through setValue on every item pass.
         */
        private com.bravobex.person.view.community.item.MainListItem value;
        /**
         * Returns null for a null entry so the result can go straight to setOnClickListener,
         * meaning a listener is attached only while it has a target.
         */
        public ItemClickListener setValue(com.bravobex.person.view.community.item.MainListItem value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, value is non-null while the listener is attached, because
            // executeBindings calls setValue only with a non-null entry.
            this.value.onItemClicked(arg0); 
        }
    }
    public static class LikeClickListener implements android.view.View.OnClickListener{
        /**
         * Same scheme as ItemClickListener, holding the entry for the like layout.
         */
        private com.bravobex.person.view.community.item.MainListItem value;
        public LikeClickListener setValue(com.bravobex.person.view.community.item.MainListItem value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards like taps to the entry's onLikeCLicked with the tapped view.
            this.value.onLikeCLicked(arg0); 
        }
    }
    public static class CollClickListener implements android.view.View.OnClickListener{
        /**
         * Same scheme again, holding the entry for the collect layout.
         */
        private com.bravobex.person.view.community.item.MainListItem value;
        public CollClickListener setValue(com.bravobex.person.view.community.item.MainListItem value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards collect taps to the entry's onCollClicked with the tapped view.
            this.value.onCollClicked(arg0); 
        }
    }
}
