/*
 * Binds a MainListItem to a rounded card row showing a photo from the first entry of vm.imgUrls,
 * the title, the member count, an avatar with its ring, the time and the name. A tap on the whole
 * card calls the item's onItemClicked. Only vm.memberCount is observable, in slot 0; the other
 * fields are plain reads, so they refresh only after setViewModel or invalidateAll. Inside
 * executeBindings, the extra bits 0x10 and 0x8 record whether the image list has entries, and 0x10
 * guards the read of its first element.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.AvatarView;
import com.minminaya.widget.GeneralRoundLinearLayout;

import java.util.ArrayList;

public class MainListItemBinding2 extends ItemCommSearchActiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final GeneralRoundLinearLayout mContainer;
    @NonNull
    private final ImageView mPhoto;
    @NonNull
    private final TextView mTitle;
    @NonNull
    private final TextView mMemberCount;
    @NonNull
    private final AvatarView mAvatar;
    /**
     * Created on the first bind that has an item and reused after that; each rebind only swaps the
     * item it forwards clicks to.
     */
    private MainItemClickListener mItemClickListener;
    @NonNull
    private final TextView mTime;
    // flag 0x1: vm.memberCount, 0x2: vm, 0x4: initial binding
    private long mDirtyFlags = -1L;
    public MainListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 7 tagged views of the card; indexes 0 to 6 are cast to their
        // widget types in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for vm.memberCount.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            );
        this.mContainer = (GeneralRoundLinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mPhoto = (ImageView) bindings[1];
        this.mPhoto.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mMemberCount = (TextView) bindings[3];
        this.mMemberCount.setTag(null);
        this.mAvatar = (AvatarView) bindings[4];
        this.mAvatar.setTag(null);
        this.mTime = (TextView) bindings[6];
        this.mTime.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        MainListItem vm = mViewModel;
        // vm.nameStr
        java.lang.String vmNameStr;
        // vm.avatarUrl
        java.lang.String vmAvatarUrl;
        // vm.timeStr
        java.lang.String vmTimeStr;
        // vm.virtualTypeId
        int vmVirtualTypeId;
        // vm.imgUrls
        ArrayList<GetPostRes.PhotoUrls> vmImgUrls;
        // vm.titleStr
        java.lang.String vmTitleStr;
        // click listener
        MainItemClickListener vmOnItemClicked;
        // vm.imgUrls.size() > 0
        boolean vmImgUrlsSize0;
        // vm.memberCount != null ? vm.memberCount.get() : null
        java.lang.String vmMemberCountGet;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x6 means the item changed or this is the first bind. A member-count change
            // alone, bit 0x1, skips all these plain reads.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    vmNameStr = vm.nameStr;
                    vmAvatarUrl = vm.avatarUrl;
                    vmTimeStr = vm.timeStr;
                    vmVirtualTypeId = vm.virtualTypeId;
                    vmImgUrls = vm.imgUrls;
                    vmTitleStr = vm.titleStr;
                    if (mItemClickListener == null) {
                        mItemClickListener = new MainItemClickListener();
                    }
                    // setItem returns null for a null item, but this branch has already checked
                    // the item, so the card always gets the listener here.
                    vmOnItemClicked = mItemClickListener.setItem(vm);
                } else {
                    vmVirtualTypeId = 0;
                    vmImgUrls = null;
                    vmNameStr = null;
                    vmAvatarUrl = null;
                    vmTitleStr = null;
                    vmOnItemClicked = null;
                    vmTimeStr = null;
                }
                // read vm.imgUrls.size() > 0
                vmImgUrlsSize0 = (vmImgUrls != null ? vmImgUrls.size() : 0) > 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(vmImgUrlsSize0) {
                            // 0x10 means the list has at least one entry and allows the next block
                            // to read index 0; 0x8 marks the empty case.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            } else {
                vmVirtualTypeId = 0;
                vmImgUrls = null;
                vmNameStr = null;
                vmAvatarUrl = null;
                vmTitleStr = null;
                vmOnItemClicked = null;
                vmTimeStr = null;
                vmImgUrlsSize0 = false;
            }
            // This runs on every pass, because 0x7 covers all three bits, so slot 0 always tracks
            // the current item's memberCount field.
            ObservableField<String> vmMemberCount = vm != null ? vm.memberCount : null;
            updateRegistration(0, vmMemberCount);
            vmMemberCountGet = vmMemberCount != null ? vmMemberCount.get() : null;
        } else {
            vmMemberCountGet = null;
            vmVirtualTypeId = 0;
            vmImgUrls = null;
            vmNameStr = null;
            vmAvatarUrl = null;
            vmTitleStr = null;
            vmOnItemClicked = null;
            vmTimeStr = null;
            vmImgUrlsSize0 = false;
        }
        // vm.imgUrls[0].photoUrl
        java.lang.String vmImgUrlsPhotoUrl;
        if ((dirtyFlags & 0x10L) != 0) {
            // read vm.imgUrls[0]
            GetPostRes.PhotoUrls vmImgUrls0 = vmImgUrls != null ? vmImgUrls.get(0) : null;
            vmImgUrlsPhotoUrl = vmImgUrls0 != null ? vmImgUrls0.photoUrl : null;
        } else {
            vmImgUrlsPhotoUrl = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read vm.imgUrls.size() > 0 ? vm.imgUrls[0].photoUrl : ""
            if (!vmImgUrlsSize0) {
                vmImgUrlsPhotoUrl = "";
            }
        } else {
            // The null set here is never passed on, because the image is rebound only under the
            // same 0x6 mask.
            vmImgUrlsPhotoUrl = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mContainer.setOnClickListener(vmOnItemClicked);
            BindingAdapters.bindImageUrlResize(this.mPhoto, vmImgUrlsPhotoUrl);
            TextViewBindingAdapter.setText(this.mTitle, vmTitleStr);
            // The ring is set from virtualTypeId before setAvatar is called with the avatar URL
            // and a 0 argument.
            AvatarView.setRing(this.mAvatar, vmVirtualTypeId);
            AvatarView.setAvatar(this.mAvatar, vmAvatarUrl, 0);
            TextViewBindingAdapter.setText(this.mTime, vmTimeStr);
            TextViewBindingAdapter.setText(this.nameText, vmNameStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any dirty bit, so a member-count change updates only this text while
            // the other views keep their values.
            TextViewBindingAdapter.setText(this.mMemberCount, vmMemberCountGet);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 maps to the item; other ids return false.
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.community.item.MainListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial bit 0x4, which both 0x6 and 0x7 contain, so the first pass binds
            // every view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberCount(androidx.databinding.ObservableField<java.lang.String> ObservableFieldString, int fieldId) {
        // Only field id 0, the whole-object notification, marks the count dirty; other property
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.community.item.MainListItem ViewModel) {
        // The item itself is not registered; bit 0x2 alone makes the next pass reread its plain
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
        public static class MainItemClickListener implements android.view.View.OnClickListener{
        private MainListItem item;

        public MainItemClickListener setItem(MainListItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is non-null while this listener is on the card, because setItem returns null
            // instead of itself for a null item.
            this.item.onItemClicked(arg0);
        }
    }
}
