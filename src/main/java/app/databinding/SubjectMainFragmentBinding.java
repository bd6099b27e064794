/*
 * Connects a SubjectMainFragmentVM to a refresh layout holding a RecyclerView, with an EmptyView
 * and a LoadingView found by id. setVm registers the view model in observable slot 0, sets bit 0x1
 * and requests a rebind; a field-id-0 notification from the view model sets the same bit through
 * onFieldChange. executeBindings clears the pending bits under the lock and, when bit 0x1 or 0x2
 * is set, gives the RecyclerView the view model's itemAdapter, or null when no view model is set.
 * Only the adapter is bound; the empty and loading views are only exposed as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.subject.page.SubjectMainFragmentVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class SubjectMainFragmentBinding extends CommSubjectMainFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a view-model change and 0x2 a full refresh; invalidateAll in the constructor
     * replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }

    public SubjectMainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the two id-mapped views plus the two tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 counts as a change here; a notification for any other field id returns false
     * and leaves the adapter alone.
     */
    private boolean onChangeVm(SubjectMainFragmentVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        FooterQuickAdapter<MainListItem> itemAdapter = null;
        // Reading and clearing the bits together keeps a setVm made during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SubjectMainFragmentVM viewModel = vm;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the adapter becomes null, so the list is cleared rather than
            // keeping an older adapter.
            itemAdapter = viewModel != null ? viewModel.itemAdapter : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            recyclerView.setAdapter(itemAdapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Variable id 3 is the only one handled; other ids return false.
        if (3 == variableId) {
            setVm((SubjectMainFragmentVM) variable);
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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setVm, the single slot the constructor declares.
        switch (localFieldId) {
            case 0:
                return onChangeVm((SubjectMainFragmentVM) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SubjectMainFragmentVM vm) {
        // Registering first moves the listener off any previous view model, so only the current
        // one can mark this binding dirty.
        updateRegistration(0, vm);

        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private SubjectMainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1
                , (EmptyView) bindings[2]
                , (LoadingView) bindings[3]
                , (RecyclerView) bindings[1]
                , (MySmartRefreshLayout) bindings[0]
        );

        // The binding tags on the two bound views are cleared after mapBindings has used them.
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end
    */
}
