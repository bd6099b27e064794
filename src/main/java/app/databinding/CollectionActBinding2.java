/*
 * Binds the collection screen to a CollectionActVM: it hands the model's adapter to the ListView
 * and the model itself to the included toolbar binding. Pending work is kept as bits in
 * dirtyFlags, where 0x1 means the view model changed and 0x2 means full invalidation.
 * requestRebind schedules executeBindings, which takes and clears those bits under the object
 * lock. Invalidation, lifecycle owner and pending-binding checks are all passed on to the toolbar
 * binding so it stays in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.comm.CollectionActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectionActBinding2 extends CollectionActBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseIntArray;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final MyToolbarBinding viewMyToolbar;

    static {
        // mapBindings fills five slots: 0 is the root layout, 1 the list view, 2 the included
        // toolbar, 3 the refresh layout and 4 the empty view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{2}, new int[]{R.layout.view_my_toolbar});
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.smartRefreshLayout, 3);
        sparseIntArray.put(R.id.emptyView, 4);
    }

    public CollectionActBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private CollectionActBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the view model is observed, under local field id 0.
        super(bindingComponent, root, 1
                , (EmptyView) bindings[4]
                , (ListView) bindings[1]
                , (SmartRefreshLayout) bindings[3]
        );
        // Clears the tag that mapBindings used to find this view in the layout.
        this.listView.setTag(null);
        this.viewMyToolbar = (MyToolbarBinding) bindings[2];
        setContainedBinding(viewMyToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewMyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; both bits fall under the 0x3 mask, so the next
            // executeBindings rebinds everything either way.
            dirtyFlags = 2;
        }
        viewMyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewMyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CollectionActVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CollectionActVM viewModel, int fieldId) {
        // Field id 0 is the library's whole-object change, so only that marks the view model
        // dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a copy of the flags and clears them inside the lock, so a change that arrives
        // while binding runs sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListAdapter viewModelAdapter = null;
        CollectionActVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null, the list gets a null adapter and the toolbar a null
            // model.
            this.listView.setAdapter(viewModelAdapter);
            this.viewMyToolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, in this same pass, instead of waiting for its
        // own scheduled rebind.
        ViewDataBinding.executeBindingsOn(viewMyToolbar);
    }

    @Override
    public void setViewModel(@Nullable CollectionActVM viewModel) {
        // Registers on the new model under local field 0, so its change notifications come back
        // through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false and sets nothing.
        if (3 == variableId) {
            setViewModel((CollectionActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
