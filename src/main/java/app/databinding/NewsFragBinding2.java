/*
 * Connects a news screen's layout to its view model through a view binding with no bound
 * expressions. The constructor maps a root layout, a refresh layout and a RecyclerView.
 * setViewModel only stores the reference, and executeBindings just clears the dirty flags without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class NewsFragBinding2 extends NewsFragBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;



    public NewsFragBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the untagged root at 0, plus the two id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsFragBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared; the refresh layout and RecyclerView go to the parent
        // class's fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (MySmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Maps view ids to binding indexes 1 and 2, so mapBindings places these views by id
        // instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // Invalidate flag for dirty checking bindings.
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.main.fragments.news.NewsFragVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.main.fragments.news.NewsFragVM ViewModel) {

        // Stores the reference only; no dirty bit is set and no rebind is requested, so the layout
        // does not react to the change.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // 0x2 is the full-rebind bit; the requested pass only resets the flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.bravobex.person.view.main.fragments.news.NewsFragVM) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.bravobex.person.view.main.fragments.news.NewsFragVM Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a whole-object change on slot 0.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroes the flags under the lock so hasPendingBindings reports false after each pass.
            mDirtyFlags = 0;
        }
    }
}
