/*
 * Fills a post list row from a MainListItem: text fields, a spannable content view, a single-image
 * preview, and several views whose visibility follows the item's numeric fields. Three observables
 * on the item (bShowText, timeLeft and memberCount) are registered in slots 0 to 2. When one
 * changes, onFieldChange sets its own dirty bit, so executeBindings refreshes only the views that
 * depend on it. Setting the item or calling invalidateAll sets the bits that redo every view. Row
 * clicks go to a reused ItemClickListener, and the avatar's ClickHandler is built with this class
 * as its callback.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;
import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.CCircleImageView;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MainListItemBinding4 extends CommProfileArcticleItemBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mTopLayout;

    @NonNull
    private final LinearLayout mBottomLayout;

    @NonNull
    private final GifImageView mPhotoView;

    @NonNull
    private final TextView mNameView;

    @NonNull
    private final ImageView mLiveIcon;

    @NonNull
    private final TextView mTitleView;

    @NonNull
    private final CCircleImageView mAvatarView;

    @NonNull
    private final TextView mMemberCountView;

    @NonNull
    private final TextView mTimeLeftView;

    private ItemClickListener mItemClickListener;

    /**
     * Bits: 0x1 bShowText, 0x2 timeLeft, 0x4 memberCount, 0x8 new item, 0x10 full refresh. Each
     * mask below combines one observable bit with 0x18; for example, 0x1a means a timeLeft change,
     * a new item or a full refresh.
     */
    private long mDirtyFlags = -1;

    /**
     * Created in the constructor with this class as callback and source id 1, and attached only on
     * a full refresh, because onClicked reads mItem when it runs rather than holding an item.
     */
    @Nullable
    private final View.OnClickListener mAvatarClickListener;

    public MainListItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainListItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots handled in onFieldChange, and bindings[2]
        // becomes the superclass's titleTextView.
        super(bindingComponent, root, 3
            ,(TextView) bindings[2]
            );
        this.mTopLayout = (LinearLayout) bindings[0];
        this.mTopLayout.setTag(null);
        this.mBottomLayout = (LinearLayout) bindings[1];
        this.mBottomLayout.setTag(null);
        this.mPhotoView = (GifImageView) bindings[3];
        this.mPhotoView.setTag(null);
        this.mNameView = (TextView) bindings[4];
        this.mNameView.setTag(null);
        this.mLiveIcon = (ImageView) bindings[5];
        this.mLiveIcon.setTag(null);
        this.mTitleView = (TextView) bindings[6];
        this.mTitleView.setTag("tv123");
        this.mAvatarView = (CCircleImageView) bindings[7];
        this.mAvatarView.setTag(null);
        this.mMemberCountView = (TextView) bindings[8];
        this.mMemberCountView.setTag(null);
        this.mTimeLeftView = (TextView) bindings[9];
        this.mTimeLeftView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mAvatarClickListener = new ClickHandler(this, 1);
        // Forces the first bind to set every view, including the avatar listener, which needs bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 sets the item; other ids return false.
        if (3 == variableId) {
            setItem((MainListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MainListItem Vm) {
        this.mItem = Vm;
        synchronized(this) {
            // Bit 0x8 redoes every view except the avatar listener, which is tied only to 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration (0 bShowText, 1 timeLeft, 2
        // memberCount); any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBShowText((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTimeLeft((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmMemberCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBShowText(ObservableBoolean VmBShowText, int fieldId) {
        // Only fieldId 0 counts as a change for these observables; other ids set no bit and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeLeft(ObservableField<String> VmTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberCount(ObservableField<String> VmMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VmBShowTextVISIBLEGONE = 0;
        String VmMemberCountGet = null;
        boolean VmBShowTextGet = false;
        String VmTimeLeftGetString = null;
        int VmImgUrlsSizeInt1VISIBLEGONE = 0;
        String VmImgUrlsGet0PhotoUrl = null;
        ArrayList<GetPostRes.PhotoUrls> VmImgUrls = null;
        int VmRecommendTopInt2VISIBLEGONE = 0;
        int VmRecommendTopInt3VISIBLEGONE = 0;
        int VmEssenceInt1VISIBLEGONE = 0;
        boolean VmImgUrlsSizeInt1 = false;
        GetPostRes.PhotoUrls VmImgUrlsGet0 = null;
        int VmImgUrlsSize = 0;
        SpannableStringBuilder VmContentBuilder = null;
        ObservableBoolean VmBShowText = null;
        ObservableField<String> VmMemberCount = null;
        ObservableField<String> VmTimeLeft = null;
        int VmRecommendTop = 0;
        boolean VmRecommendTopInt2 = false;
        boolean VmRecommendTopInt3 = false;
        int VmEssence = 0;
        boolean VmEssenceInt1 = false;
        String VmTitle = null;
        ItemClickListener VmOnItemClickedListener = null;

        MainListItem Vm = mItem;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for mask 0x19, that is a bShowText change, a new item or a full refresh.
            // Without an item the observable is null, its value reads as false, and mTitleView is
            // set to GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Vm != null) {
                        // read item.bShowText
                        VmBShowText = Vm.bShowText;
                    }
                    // Registers the current bShowText in slot 0, so its changes reach
                    // onFieldChange with localFieldId 0.
                    updateRegistration(0, VmBShowText);


                    if (VmBShowText != null) {
                        // read item.bShowText.get()
                        VmBShowTextGet = VmBShowText.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(VmBShowTextGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read item.bShowText.get() ? View.VISIBLE : View.GONE
                    VmBShowTextVISIBLEGONE = ((VmBShowTextGet) ? (View.VISIBLE) : (View.GONE));
            }

            // These item fields have no observers, so they are reread only for a new item or a
            // full refresh (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (Vm != null) {
                        // read item.recommendTop
                        VmRecommendTop = Vm.recommendTop;
                        // read item.contentBuilder
                        VmContentBuilder = Vm.contentBuilder;
                        // read item.essence
                        VmEssence = Vm.essence;
                        // read item.titleStr
                        VmTitle = Vm.titleStr;
                        // item::onItemClicked
                        if (this.mItemClickListener == null) {
                            this.mItemClickListener = new ItemClickListener();
                        }
                        // One listener instance is reused and pointed at the current item; with no
                        // item it stays null, and the row's click handler is cleared.
                        VmOnItemClickedListener = this.mItemClickListener.bind(Vm);
                        // read item.imgUrls
                        VmImgUrls = Vm.imgUrls;
                    }


                    // read item.recommendTop == 2
                    VmRecommendTopInt2 = (VmRecommendTop) == (2);
                    // read item.recommendTop == 3
                    VmRecommendTopInt3 = (VmRecommendTop) == (3);
                    // read item.essence == 1
                    VmEssenceInt1 = (VmEssence) == (1);
                // recommendTop 2 shows mNameView and hides mPhotoView, 3 does the reverse, and any
                // other value hides both; essence 1 alone shows mLiveIcon.
                if((dirtyFlags & 0x18L) != 0) {
                    if(VmRecommendTopInt2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(VmRecommendTopInt3) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(VmEssenceInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read item.imgUrls.size()
                    VmImgUrlsSize = (VmImgUrls != null) ? VmImgUrls.size() : 0;

                    // read (item.recommendTop == 2) ? View.VISIBLE : View.GONE
                    VmRecommendTopInt2VISIBLEGONE = ((VmRecommendTopInt2) ? (View.VISIBLE) : (View.GONE));
                    // read (item.recommendTop == 3) ? View.VISIBLE : View.GONE
                    VmRecommendTopInt3VISIBLEGONE = ((VmRecommendTopInt3) ? (View.VISIBLE) : (View.GONE));
                    // read (item.essence == 1) ? View.VISIBLE : View.GONE
                    VmEssenceInt1VISIBLEGONE = ((VmEssenceInt1) ? (View.VISIBLE) : (View.GONE));
                    // read item.imgUrls.size() == 1
                    VmImgUrlsSizeInt1 = (VmImgUrlsSize) == (1);
                // A null imgUrls counts as size 0. With exactly one image the avatar view is
                // shown, and bit 0x1000 lets the first entry be read below. With 0 or 3 images it
                // is hidden and given an empty URL.
                if((dirtyFlags & 0x18L) != 0) {
                    if(VmImgUrlsSizeInt1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (item.imgUrls.size() == 1) ? View.VISIBLE : View.GONE
                    VmImgUrlsSizeInt1VISIBLEGONE = ((VmImgUrlsSizeInt1) ? (View.VISIBLE) : (View.GONE));
            }

            // A null timeLeft, or a null value inside it, is concatenated as the text "null"
            // followed by the fixed suffix.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Vm != null) {
                        // read item.timeLeft
                        VmTimeLeft = Vm.timeLeft;
                    }
                    updateRegistration(1, VmTimeLeft);


                    // read (item.timeLeft.get()) + "\u7ed3\u675f"
                    VmTimeLeftGetString = ((VmTimeLeft != null) ? VmTimeLeft.get() : null) + "\u7ed3\u675f";
            }
            // The memberCount value is shown as it is; without an item the text is set to null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Vm != null) {
                        // read item.memberCount
                        VmMemberCount = Vm.memberCount;
                    }
                    updateRegistration(2, VmMemberCount);


                    // read item.memberCount.get()
                    VmMemberCountGet = (VmMemberCount != null) ? VmMemberCount.get() : null;
            }
        }
        // Bit 0x1000 is set only when the size check above found exactly one entry, so get(0) has
        // an element to read.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read item.imgUrls.get(0)
                VmImgUrlsGet0 = (VmImgUrls != null) ? VmImgUrls.get(0) : null;

                // read item.imgUrls.get(0).photoUrl
                VmImgUrlsGet0PhotoUrl = (VmImgUrlsGet0 != null) ? VmImgUrlsGet0.photoUrl : null;
        }

        // read (item.imgUrls.size() == 1) ? item.imgUrls.get(0).photoUrl : ""
        String VmImgUrlsSizeInt1PhotoUrl = ((dirtyFlags & 0x18L) != 0) ? ((VmImgUrlsSizeInt1) ? (VmImgUrlsGet0PhotoUrl) : ("")) : null;

        // Everything here comes from plain item fields, so it is redone only on bit 0x8 or 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mBottomLayout.setOnClickListener(VmOnItemClickedListener);
            this.mPhotoView.setVisibility(VmRecommendTopInt3VISIBLEGONE);
            this.mNameView.setVisibility(VmRecommendTopInt2VISIBLEGONE);
            this.mLiveIcon.setVisibility(VmEssenceInt1VISIBLEGONE);
            BindingAdapters2.bindTextviewSpannable(this.mTitleView, VmContentBuilder);
            this.mAvatarView.setVisibility(VmImgUrlsSizeInt1VISIBLEGONE);
            BindingAdapters.bindImageUrl(this.mAvatarView, VmImgUrlsSizeInt1PhotoUrl, 0, 0, 0.0f);
            TextViewBindingAdapter.setText(this.titleTextView, VmTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mTitleView.setVisibility(VmBShowTextVISIBLEGONE);
        }
        // Only a full refresh attaches the avatar listener; a new item does not need it, because
        // onClicked reads mItem at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mAvatarView.setOnClickListener(mAvatarClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mMemberCountView, VmMemberCountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mTimeLeftView, VmTimeLeftGetString);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener {
        private MainListItem mItem;

        /**
         * Stores the item and returns this, or null for a null item, ready for setOnClickListener.
         */
        public ItemClickListener bind(MainListItem value){
            this.mItem = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            // Forwards the click to the item last passed to bind.
            mItem.onItemClicked(view);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // item
        MainListItem Vm = mItem;
        // item != null
        boolean VmInt0 = false;


        // Reads mItem at click time, so the avatar click goes to whichever item is bound now; with
        // no item the click does nothing.
        VmInt0 = (Vm) != (null);
        if (VmInt0) {


            Vm.onPhotoClicked(callbackArg_0,0);
        }
    }
}
