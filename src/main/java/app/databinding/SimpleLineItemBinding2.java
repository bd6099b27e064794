/*
 * Binds a SimpleLineItem to a row of two texts and applies the item's gravity to the title.
 * setViewModel sets bit 1 and invalidateAll replaces the flags with bit 2. executeBindings takes
 * and clears the flags under the lock and, when either bit is set, rewrites the gravity and both
 * texts. The item is not observed, so edits to its fields need another setViewModel or
 * invalidateAll to show.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.view.custom.SimpleLineItem;

public class SimpleLineItemBinding2 extends ItemSimpleLineBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new item and bit 2 a full rebind. The flags are read and cleared only under
     * the instance lock.
     */
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;
    @androidx.annotation.NonNull
    private final TextView mTitleView;
    @androidx.annotation.NonNull
    private final TextView mContentView;

    public SimpleLineItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the content at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SimpleLineItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mContentView = (TextView) bindings[2];
        this.mContentView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SimpleLineItem item = this.mViewModel;
        int gravity = 0;
        String title = null;
        long vmDirty = dirtyFlags & 3L;
        String content;
        // With a null item, gravity stays 0 and both texts are cleared. TextView.setGravity treats
        // missing horizontal and vertical parts of 0 as start and top.
        if (vmDirty != 0L && item != null) {
            title = item.title;
            gravity = item.gravity;
            content = item.content;
        } else {
            content = null;
        }

        if (vmDirty != 0L) {
            // Gravity and both texts are written only when bit 1 or bit 2 was pending.
            this.mTitleView.setGravity(gravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContentView, content);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1. Mask 3 in executeBindings still matches bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 3 is the view model's variable id. Other ids are rejected with false.
        if (3 == variableId) {
            this.setViewModel((SimpleLineItem) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SimpleLineItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
