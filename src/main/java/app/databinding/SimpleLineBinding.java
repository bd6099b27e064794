/*
 * Shows a SimpleLineItem's title in a single TextView. Setting the item or calling invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then clears the bits under the lock and
 * writes the title, or null when no item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.view.custom.SimpleLineItem;

public class SimpleLineBinding extends SearchHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mTextView;

    /**
     * 0x1 marks a new line item and 0x2 a full refresh; the constructor's invalidateAll replaces
     * the -1 start value.
     */
    private long mDirtyFlags = -1;

    public SimpleLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, because the title is a plain field, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so an item set during the bind
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravobex.person.view.custom.SimpleLineItem Vm = mLineItem;
        java.lang.String VmTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                    if (Vm != null) {
                        // read lineItem.title
                        VmTitle = Vm.title;
                    }
        }
        // Either bit rewrites the text. The title is read once per pass, so a later change to it
        // shows only after another set or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mTextView, VmTitle);
        }
    }
}
