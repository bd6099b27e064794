/*
 * Puts the name of a SimpleNameModel into a single TextView inside a LinearLayout. setViewModel,
 * directly or through setVariable with id 3, stores the model, raises bit 0x1 and asks for a
 * rebind, while invalidateAll raises bit 0x2. On the next executeBindings either bit makes the
 * name get copied into titleText.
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

import app.community.model.SimpleNameModel;

public class SingleTextBinding extends CommMainListTopicBinding  {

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
     * Begins with all bits set, but the constructor's call to invalidateAll narrows it to 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1;
    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, with the root layout at index 0 and the title at index 1, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }
    @Override
    public void executeBindings() {

        long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            java.lang.String viewModelName = null;
            SimpleNameModel viewModel = this.mViewModel;


        // 0x1 is set by setViewModel and 0x2 by invalidateAll. With a null viewModel the title is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written only here, so changing name on the same model object is not
            // shown until setViewModel or invalidateAll runs again.
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any id other than 3 returns false, and an object of the wrong type fails the cast to
        // SimpleNameModel.
        if (3 == variableId) {
            setViewModel((SimpleNameModel) variable);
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
    public void setViewModel(@Nullable SimpleNameModel Vm) {
        // Storing the model before raising 0x1 ensures a pass that finds the bit reads this model,
        // then observers are told about property 3.
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, hence 0 here and the constant false from
        // onFieldChange.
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
