/*
 * Binds one member row to a SimpleLineItem, filling a circular image from the item's title and a
 * TextView from its content. setLineItem stores the item and sets dirty bit 0x1, invalidateAll
 * sets 0x2, and executeBindings takes and clears the bits under the lock before reading the item
 * and updating both views. No observable registrations exist here, so the views change only when
 * the item is reassigned or everything is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.view.custom.SimpleLineItem;

public class ItemLivingMemberLandBindingImpl extends app.databinding.ItemLivingMemberLandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView avatar;
    @NonNull
    private final android.widget.TextView contentText;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2; in both
     * states a binding pass is pending.
     */
    private long dirtyFlags = -1L;
    public ItemLivingMemberLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views at indexes 0 to 2, which the private constructor casts in
        // that order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLivingMemberLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.bravobex.person.widgets.CCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this layout takes; any other id reports false.
        if (3 == variableId) {
            setLineItem((SimpleLineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLineItem(@Nullable SimpleLineItem Vm) {
        this.mLineItem = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together keeps a concurrent setLineItem from being lost;
            // its bit survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String lineItemContent = null;
        java.lang.String lineItemTitle = null;
        com.bravobex.person.view.custom.SimpleLineItem lineItem = mLineItem;

        // Either a new item (0x1) or invalidateAll (0x2) passes the 0x3 mask; with a null item
        // both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (lineItem != null) {
                    // read lineItem.title
                    lineItemTitle = lineItem.title;
                    // read lineItem.content
                    lineItemContent = lineItem.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title string is passed as the image URL, together with the default avatar
            // drawable as another argument to bindImageUrl.
            app.binding.BindingAdapters.bindImageUrl(this.avatar, lineItemTitle, 0, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, lineItemContent);
        }
    }

}
