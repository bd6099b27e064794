/*
 * Shows the title of a SimpleLineItem in one TextView inside a LinearLayout. setLineItem, directly
 * or through setVariable with id 3, stores the item, raises bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings clears the flags under the lock and copies the
 * title into the text view when either bit was set.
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

import com.bravobex.person.view.custom.SimpleLineItem;

public class SimpleLineItemBinding6 extends SelectedTopicsActiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;

    /**
     * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll, so
     * the first pass always writes the title.
     */
    private long mDirtyFlags = -1;
    public SimpleLineItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots are mapped: index 0 is the root layout and index 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }
    @Override
    public void executeBindings() {

        long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            java.lang.String viewModelTitle = null;
            SimpleLineItem viewModel = this.mLineItem;


        // Either bit 0x1 (setLineItem) or bit 0x2 (invalidateAll) refreshes the title. A null lineItem
        // clears it to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This is the only write to titleText, so a title changed inside the same item object
            // shows up only after another setLineItem or invalidateAll.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 3 is the only accepted variable. Other ids return false, and a non-SimpleLineItem
        // object fails the cast.
        if (3 == variableId) {
            setLineItem((SimpleLineItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setLineItem(@Nullable SimpleLineItem Vm) {
        // The item is stored before bit 0x1 is raised, so the pass that sees the bit reads the new
        // item.
        this.mLineItem = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    private SimpleLineItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call gets 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
