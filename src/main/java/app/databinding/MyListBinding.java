/*
 * Drives a pull-to-refresh list from a MyListViewModel: the ListView gets the model's adapter and
 * item click listener, and the refresh layout receives two ObservableBoolean flags through its
 * static hasMoreData and stopLoad methods. The model and both flags are watched through
 * registration slots 0, 1 and 2, whose changes set dirty bits 0x1, 0x2 and 0x4, while
 * invalidateAll sets 0x8. executeBindings clears the bits and re-reads only the parts whose mask
 * matches, re-registering each flag observable when it reads it, so a flag object replaced on the
 * model is watched once the model is re-read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyListBinding extends app.databinding.ViewmodelListviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the emptyView id to slot 2 of the bindings array, so mapBindings finds that view by
        // its id.
        sViewsWithIds.put(com.bravobex.person.R.id.emptyView, 2);
    }

    private long dirtyFlags = -1L;
    public MyListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three registration slots used below; bindings[2],
        // [1] and [0] are passed as the EmptyView, the ListView and the refresh layout.
        super(bindingComponent, root, 3
            , (com.bravobex.person.widgets.EmptyView) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (com.bravobex.person.widgets.MySmartRefreshLayout) bindings[0]
            );
        // Only listView and refreshLayout have their tags cleared; emptyView was located by id.
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies outside the three observable bits, and every mask checked in
            // executeBindings includes it, so this forces a full pass.
            dirtyFlags = 0x8L;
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
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.base.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.base.MyListViewModel Vm) {
        // Registers the new model in slot 0 in place of any earlier one, so its change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mViewModel = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings fills slot 1 with loadMoreEnabled and slot 2 with refreshEnabled, so
        // those flags reach the handlers below.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.bravobex.person.view.base.MyListViewModel) object, fieldId);
            case 1 :
                return onStopLoadChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onHasMoreDataChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.bravobex.person.view.base.MyListViewModel Vm, int fieldId) {
        // fieldId 0 signals a change to the whole observable, so a notifyChange on the model sets
        // bit 0x1; notifications for a single property id return false and dirty nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStopLoadChanged(androidx.databinding.ObservableBoolean VmStopLoad, int fieldId) {
        // An ObservableBoolean reports each set that changes its value with fieldId 0, so each
        // such change sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasMoreDataChanged(androidx.databinding.ObservableBoolean VmHasMoreData, int fieldId) {
        // Same rule for slot 2, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the shared bits while holding the lock lets a flag change during this pass
            // set its bit again for the next one.
            this.dirtyFlags = 0;
        }
        com.bravobex.person.view.base.MyListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoadMoreEnabled = null;
        androidx.databinding.ObservableBoolean viewModelRefreshEnabled = null;
        boolean viewModelRefreshEnabledGet = false;
        app.binding.ListAdapter viewModelAdapter = null;
        boolean viewModelLoadMoreEnabledGet = false;
        android.widget.AdapterView.OnItemClickListener viewModelItemClickListener = null;

        // 0xf covers all four bits; when none is set nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is model or invalidateAll only, so toggling a flag alone never re-sets the
            // adapter or click listener.
            if ((dirtyFlags & 0x9) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClickListener
                        viewModelItemClickListener = viewModel.itemClickListener;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
            // 0xb adds bit 0x2: for example flags of 0x2 pass 0xb but fail 0x9 and 0xd, so only
            // loadMoreEnabled is re-read.
            if ((dirtyFlags & 0xb) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreEnabled
                        viewModelLoadMoreEnabled = viewModel.loadMoreEnabled;
                    }
                    // Called even when the value is null, replacing any earlier registration in
                    // slot 1 when the model or its field is gone.
                    updateRegistration(1, viewModelLoadMoreEnabled);


                    if (viewModelLoadMoreEnabled != null) {
                        // read viewModel.loadMoreEnabled.get()
                        viewModelLoadMoreEnabledGet = viewModelLoadMoreEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xd) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshEnabled
                        viewModelRefreshEnabled = viewModel.refreshEnabled;
                    }
                    // Same re-registration for slot 2 with refreshEnabled, guarded by mask 0xd,
                    // which adds bit 0x4.
                    updateRegistration(2, viewModelRefreshEnabled);


                    if (viewModelRefreshEnabled != null) {
                        // read viewModel.refreshEnabled.get()
                        viewModelRefreshEnabledGet = viewModelRefreshEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding.BindingAdapters2.bindListViewOnItemClickListener(this.listView, viewModelItemClickListener);
            // With no model the adapter passed is null, which leaves the list without an adapter.
            this.listView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // refreshEnabled's value is what hasMoreData receives; with no model or no flag it
            // receives false.
            com.bravobex.person.widgets.MySmartRefreshLayout.hasMoreData(this.refreshLayout, viewModelRefreshEnabledGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // loadMoreEnabled's value goes to stopLoad; because the masks differ, a change to one
            // flag calls only its own method.
            com.bravobex.person.widgets.MySmartRefreshLayout.stopLoad(this.refreshLayout, viewModelLoadMoreEnabledGet);
        }
    }

}
