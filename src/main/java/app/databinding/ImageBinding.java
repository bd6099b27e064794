/*
 * Binds a PositionClickModel onto a single ImageView, showing an image chosen by the model's
 * position and forwarding clicks to its onItemClicked. setViewModel or invalidateAll sets dirty
 * bits and requests a rebind. executeBindings takes the bits under the lock and, when the model
 * bit 0x1 or the full-refresh bit 0x2 is set, pushes the image and the listener. One
 * ImageClickListener is created lazily and reused, only its held model changing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters2;
import app.community.model.PositionClickModel;

public class ImageBinding extends EmojiItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // cached click listener
    private ImageClickListener mClickListener;

    public ImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, the root ImageView at index 0, and it is also the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass runs even when no model has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((PositionClickModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PositionClickModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x1 marks the new model for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which already covers the model bit under mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a concurrent setViewModel from being lost; it sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionClickModel vm = viewModel;
        int vmPFViewDrawableId = 0;
        ImageClickListener vmClick = null;


        if (((dirtyFlags & 0x3L) != 0)) {

                    // For a null model the image call receives 0 and the listener stays null,
                    // clearing the click handler.
                    if (vm != null) {
                        // read vm.pFViewDrawableId
                        vmPFViewDrawableId = vm.position;
                        // read vmClick
                        if (mClickListener == null) {
                            mClickListener = new ImageClickListener();
                        }
                        vmClick = mClickListener.setValue(vm);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The model's position field is passed to bindImageViewSrc as the image argument.
            BindingAdapters2.bindImageViewSrc(this.mboundView0, vmPFViewDrawableId);
            this.mboundView0.setOnClickListener(vmClick);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private PositionClickModel value;

        /**
         * Returns null for a null model so the view's listener is removed; executeBindings calls
         * it only with a non-null model.
         */
        public ImageClickListener setValue(PositionClickModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) { value.onItemClicked(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
