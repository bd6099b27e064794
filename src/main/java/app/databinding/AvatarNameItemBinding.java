/*
 * Fills a row that has an avatar and one text view from an OptionModel: vm.position picks the
 * avatar ring, vm.label is the avatar URL and vm.value goes to nameText. setVm and setVariable
 * store the model and set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings, which the
 * data binding framework runs after requestRebind, takes and clears those bits under the lock and
 * then pushes the values to the views. Fields inside the model are not observed, so edits to them
 * show only after another setVm or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.community.model.OptionModel;

import com.bravobex.person.widgets.AvatarView;

public class AvatarNameItemBinding extends ItemCommSearchUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final AvatarView mAvatar;

    public AvatarNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the layout into an array indexed by their
        // binding tag: 0 is the root, 1 the avatar and 2 the text view the parent keeps as
        // nameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private AvatarNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; none are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mAvatar = (AvatarView) bindings[1];
        // Clears the tag each view carried, which mapBindings used to place it in the array.
        this.mAvatar.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is assigned right after the parent constructor
        // returns, and this call then replaces it with 0x2 to schedule the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so any other pending bit is dropped;
                // 0x2 alone still passes the 0x3 mask in executeBindings, so every view is
                // rewritten.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3, the vm, is accepted; any other id returns false to tell the caller
        // it was not set. A value of another type throws ClassCastException here.
        if (3 == variableId) {
            setVm((OptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OptionModel Vm) {
        this.searchUserVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionModel vm = searchUserVm;
        java.lang.String vmAvatarUrl = null;
        // Either bit (0x1 for a new vm, 0x2 for invalidate) means all three view properties are
        // rewritten; with neither set the method writes nothing.
        long vmDirty = dirtyFlags & 0x3L;
        int vmUserType;
        java.lang.String vmGradeName;


        if (vmDirty != 0 && vm != null) {
            vmGradeName = vm.value;
            vmUserType = vm.position;
            vmAvatarUrl = vm.label;
        } else {
            // With a null vm the ring type is 0 and the URL and text are null, so the row is
            // cleared instead of keeping the previous model's data.
            vmGradeName = null;
            vmUserType = 0;
        }
        if (vmDirty != 0) {
            AvatarView.setRing(this.mAvatar, vmUserType);
            AvatarView.setAvatar(this.mAvatar, vmAvatarUrl, 0);
            // nameText shows the value (the user name).
            TextViewBindingAdapter.setText(this.nameText, vmGradeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
