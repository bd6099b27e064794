/*
 * Shows a StringPair as two lines, primary in the name text and secondary in the description text.
 * setViewModel raises bit 1 and invalidateAll sets bit 2; executeBindings takes and clears those
 * bits under the lock and, when either is set, writes both strings, or null to both when no pair
 * is bound.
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

import app.data.model.StringPair;

public class TwoLineItemBinding extends ItemBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView descText;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public TwoLineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringPair item = this.mViewModel;
        String itemPrimary = null;
        String itemSecondary = null;
        // Mask 3 is the item bit or the full-rebind bit; a null pair leaves both strings null,
        // which empties both views.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                itemPrimary = item.primary;
                itemSecondary = item.secondary;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemPrimary);
            TextViewBindingAdapter.setText(this.descText, itemSecondary);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the view-model id also reported by notifyPropertyChanged; other ids return false so
        // the caller knows the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((StringPair) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable StringPair viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private TwoLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are passed up, matching an onFieldChange that handles none.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.setRootTag(root);
        // Called last so the first pass finds all three views assigned.
        this.invalidateAll();
    }
}
