/*
 * Binds a SimpleLineItem to a row with a circular image and a text view. The item's title is
 * loaded as the image URL, with the default avatar drawable passed to bindImageUrl, and its
 * content becomes the text. No observables are registered, so a refresh needs setItem or
 * invalidateAll, after which executeBindings reads both fields and writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.custom.SimpleLineItem;

public class SimpleLineItemBinding4 extends LivingMemberItemBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView avatarView;
    @NonNull
    private final android.widget.TextView titleView;

    public SimpleLineItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 avatarView, 2 titleView. The superclass gets no views and no
        // observable fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleLineItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.bravobex.person.widgets.CCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2. setItem sets 0x1, and mask 0x3 in executeBindings accepts
                // either.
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
        if (3 == variableId) {
            setItem((com.bravobex.person.view.custom.SimpleLineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bravobex.person.view.custom.SimpleLineItem Item) {
        // Only the reference is stored. A change to title or content inside the same item object
        // shows up only after another setItem or invalidateAll.
        this.item = Item;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setItem during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        SimpleLineItem item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves title and content null, so bindImageUrl gets a null URL and
                // setText gets null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.content
                    itemContent = item.content;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The item's title, not a field named as a URL, is what the image view loads.
            app.binding.BindingAdapters.bindImageUrl(this.avatarView, itemTitle, 0, R.drawable.icon_default_avatar, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemContent);
        }
    }
}
