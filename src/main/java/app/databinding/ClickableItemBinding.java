/*
 * Binds one MedalItemHolder to a medal row. The row's root layout gets a click listener that
 * forwards to the holder's dispatchClick, the image is loaded from the holder's medalImg, and the
 * text shows its label. Nothing on the holder is observed, so the row refreshes only after setVm
 * or invalidateAll sets a bit in dirtyFlags and executeBindings() runs. A single VmClickListener
 * is created lazily per binding and pointed at each new holder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.community.medal.MedalItemHolder;

public class ClickableItemBinding extends ItemMedalBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final TextView titleView;
    @androidx.annotation.NonNull
    private final LinearLayout layoutRoot;
    @androidx.annotation.NonNull
    private final ImageView imageView;
    /**
     * Created on the first bind with a holder and reused afterwards; later binds only change its
     * target.
     */
    private VmClickListener clickListener;
    
    /**
     * 0x1 means a holder was set and 0x2 means a full invalidation; executeBindings() tests both
     * with mask 0x3.
     */
    private long dirtyFlags = -1;
    public ClickableItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // use mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so only setVm or invalidateAll schedule a rebind.
        super(bindingComponent, root, 0);
        // bindings
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 alone, so the first executeBindings() pass binds every view.
        invalidateAll();
    }
    
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null holder, the image and text get null and the row's listener is set to null,
        // since nothing below fills the locals.
        MedalItemHolder localVm = vm;
        String localVmMedalImg = null;
        String localVmName = null;
        VmClickListener vmClickVmClickListener = null;

        if ((dirtyFlags & 0x3) != 0) {
                if (localVm != null) {
                    // read vm.medalImg
                    localVmMedalImg = localVm.medalImg;
                    // read vm.label
                    localVmName = localVm.label;

                    if (this.clickListener == null) {
                        this.clickListener = new VmClickListener();
                    }
                    vmClickVmClickListener = this.clickListener.bindVm(localVm);
                }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Passing a null listener removes any earlier one, so a row whose holder was cleared
            // stops reacting to clicks.
            this.layoutRoot.setOnClickListener(vmClickVmClickListener);
            app.binding.BindingAdapters.bindImageUrl(this.imageView, localVmMedalImg, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, localVmName);
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((MedalItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class VmClickListener implements android.view.View.OnClickListener {
        private MedalItemHolder vm;
        public VmClickListener bindVm(MedalItemHolder vm) {
            this.vm = vm;
            // Returns null for a null holder, so the caller attaches no handler rather than one
            // with no target.
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.vm.dispatchClick(arg0);
        }
    }
    @Override
    public void setVm(@androidx.annotation.Nullable MedalItemHolder vm) {
        // No updateRegistration is made on the holder, so later changes inside it show only after
        // another setVm or invalidateAll.
        this.vm = vm;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
