/*
 * Binds one SimpleLineItem to a single circular image view. The view gets a click listener that
 * calls the item's onItemClicked, and its image is loaded by passing the item's title string to
 * bindImageUrl. The item is not observed: setVm sets 0x1 or invalidateAll sets 0x2, and
 * executeBindings() acts on either through mask 0x3. One ItemClickListener per binding is created
 * on first use and pointed at each new item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.person.widgets.CCircleImageView;

public class SimpleLineItemBinding extends ItemSimpleImgBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final CCircleImageView imageView;
    private ItemClickListener listener;
    
    /**
     * Bits: 0x1 means an item was set and 0x2 means a full invalidation.
     */
    private long dirtyFlags = -1;
    public SimpleLineItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // use mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleLineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Only setVm and invalidateAll schedule a rebind.
        super(bindingComponent, root, 0);
        // bindings
        this.imageView = (CCircleImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 alone, so the first executeBindings() pass binds the view.
        invalidateAll();
    }
    
    

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared together under lock, so a setVm during this pass leaves
        // 0x1 for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null item the string and listener locals stay null, so the view gets a null image
        // string and loses its click handler.
        SimpleLineItem localVm = vm;
        String localVmTitle = null;
        ItemClickListener vmClickListener = null;

        if ((dirtyFlags & 0x3) != 0) {
                if (localVm != null) {
                    // read vm.title
                    localVmTitle = localVm.title;

                    if (this.listener == null) {
                        this.listener = new ItemClickListener();
                    }
                    vmClickListener = this.listener.bindItem(localVm);
                }
        }
        // This repeats the 0x3 test above, so with no bit set neither the listener nor the image
        // is touched.
        if ((dirtyFlags & 0x3) != 0) {
            this.imageView.setOnClickListener(vmClickListener);
            app.binding.BindingAdapters.bindImageUrl(this.imageView, localVmTitle, 0, 0, 0);
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((SimpleLineItem) variable);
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

    public static class ItemClickListener implements android.view.View.OnClickListener {
        private SimpleLineItem item;
        public ItemClickListener bindItem(SimpleLineItem item) {
            this.item = item;
            // Returns null for a null item, so setOnClickListener clears the handler instead of
            // attaching one with no target.
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.item.onItemClicked(arg0);
        }
    }
    @Override
    public void setVm(@androidx.annotation.Nullable SimpleLineItem vm) {
        // Stored without updateRegistration, so changes inside the item reach the view only after
        // another setVm or invalidateAll.
        this.vm = vm;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Id 3 is the vm variable id that setVariable also routes here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
