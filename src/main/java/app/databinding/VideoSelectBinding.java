/*
 * Binds a SubjectItem to a selectable row in a video list. The row shows either a checked icon
 * alone or an avatar, name and radio icon, and the radio drawable depends on whether the item's
 * position equals its selectedIndex. setVm and changes to selectedIndex set bits in mDirtyFlags
 * and request a rebind, and executeBindings then refreshes only the views tied to those bits. A
 * selectedIndex change swaps just the radio drawable, while position, subtitle and detail are
 * re-read only when the vm is set or everything is invalidated.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.community.item.SubjectItem;

import com.bravobex.person.R;
import com.bravobex.person.widgets.CCircleImageView;

public class VideoSelectBinding extends ItemNewPostVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CCircleImageView mAvatar;
    @NonNull
    private final ImageView mCheckedIcon;
    @NonNull
    private final LinearLayout mItemContainer;
    @NonNull
    private final TextView mNameText;
    @NonNull
    private final ImageView mRadioIcon;
    @NonNull
    private final FrameLayout mRootLayout;
    // listeners
    private SelectClickListener mSelectListener;

    // runtime flags: 0x1 vm.selectedIndex, 0x2 vm, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Expects 6 tagged views; the private constructor keeps all of them itself, and 1 is the
     * number of observable slots.
     */
    public VideoSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAvatar = (CCircleImageView) bindings[1];
        this.mAvatar.setTag(null);
        this.mCheckedIcon = (ImageView) bindings[2];
        this.mCheckedIcon.setTag(null);
        this.mItemContainer = (LinearLayout) bindings[4];
        this.mItemContainer.setTag(null);
        this.mNameText = (TextView) bindings[5];
        this.mNameText.setTag(null);
        this.mRadioIcon = (ImageView) bindings[3];
        this.mRadioIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and is included in both masks used by
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the vm, is accepted; any other id returns false.
        if (3 == variableId) {
            setVm((SubjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SubjectItem vm) {
        this.vm = vm;
        synchronized(this) {
            // 0x2 makes the next pass recompute visibility, texts, the listener and the radio
            // drawable from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration and holds vm.selectedIndex.
        switch (localFieldId) {
            case 0 :
                return onVmSelectedIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onVmSelectedIndexChanged(ObservableInt VmSelectedIndex, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change that arrives during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectItem vm = this.vm;
        SelectClickListener vmSelectClick = null;
        int checkedVisibility = 0;
        Drawable radioDrawable = null;
        String vmName = null;
        int itemVisibility = 0;
        String vmImageUrl = null;

        // 0x7 covers selectedIndex (0x1), vm (0x2) and all (0x4), and 0x6 is the narrower
        // vm-or-all mask. Position and selectedIndex are read under the wide mask because the
        // radio drawable needs both.
        if ((dirtyFlags & 0x7L) != 0) {
                int vmIndex = 0;
                ObservableInt vmSelectedIndex = null;
                if (vm != null) {
                        vmIndex = vm.position;
                        vmSelectedIndex = vm.selectedIndex;
                }
                // Keeps slot 0 watching the current item's selectedIndex; a null item registers
                // null.
                updateRegistration(0, vmSelectedIndex);

                if ((dirtyFlags & 0x6L) != 0) {
                        // an index of -1 shows only the checked icon
                        boolean vmNoIndex = vmIndex == -1;
                        if ((dirtyFlags & 0x6L) != 0) {
                                if(vmNoIndex) {
                                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                        dirtyFlags |= 0x80L;
                                }
                        }
                        // Example: position -1 shows the checked icon and hides the avatar, radio
                        // and container; position 4 does the reverse.
                        checkedVisibility = ((vmNoIndex) ? (View.VISIBLE) : (View.GONE));
                        itemVisibility = ((vmNoIndex) ? (View.GONE) : (View.VISIBLE));
                }

                int vmSelectedIndexGet = 0;
                if (vmSelectedIndex != null) {
                        vmSelectedIndexGet = vmSelectedIndex.get();
                }
                // Example: position 2 with selectedIndex 2 selects the selected radio drawable,
                // and a later selectedIndex of 5 only swaps it to the normal one. With a null vm
                // both values are 0, which also counts as selected.
                boolean vmSelected = vmIndex == vmSelectedIndexGet;
                if ((dirtyFlags & 0x7L) != 0) {
                        if(vmSelected) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }

                radioDrawable = AppCompatResources.getDrawable(mRadioIcon.getContext(), ((vmSelected) ? (R.drawable.icon_new_post_video_list_radio_selected) : (R.drawable.icon_new_post_video_list_radio_normal)));

                // Texts and the click listener are rebuilt only on vm or full invalidation; a
                // selectedIndex change skips this block.
                if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                        vmImageUrl = vm.subtitle;
                        vmName = vm.detail;
                        if (mSelectListener == null) {
                                mSelectListener = new SelectClickListener();
                        }
                        vmSelectClick = mSelectListener.setValue(vm);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs under the vm-or-all mask only; with a null vm this clears the row's click
            // listener, image and name.
            this.mRootLayout.setOnClickListener(vmSelectClick);
            this.mAvatar.setVisibility(itemVisibility);
            // vm.subtitle is used as the avatar's image source, and vm.detail is used as the name
            // text.
            BindingAdapters.bindImageUrl(this.mAvatar, vmImageUrl, 0, 0, 0.0F);
            this.mCheckedIcon.setVisibility(checkedVisibility);
            this.mRadioIcon.setVisibility(itemVisibility);
            this.mItemContainer.setVisibility(itemVisibility);
            TextViewBindingAdapter.setText(this.mNameText, vmName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The drawable is set on every pass that touched selectedIndex, vm or everything.
            ImageViewBindingAdapter.setImageDrawable(this.mRadioIcon, radioDrawable);
        }
    }
    // callback impls
    public static class SelectClickListener implements View.OnClickListener {
        private SubjectItem value;
        public SelectClickListener setValue(SubjectItem value) {
            this.value = value;
            // Returns null for a null item, so the row ends up with no click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
             // Forwards the click and the clicked view to the item's onItemClick.
             value.onItemClick(arg0);
        }
    }
}
