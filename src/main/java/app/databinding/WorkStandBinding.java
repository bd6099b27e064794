/*
 * Binds a work-stand fragment's RecyclerView, EmptyView and MySmartRefreshLayout to a
 * WorkStandFragmentVM. The view model and its hasMore, empty and loading observables each report
 * changes by setting a bit in mDirtyFlags and requesting a rebind. executeBindings then reads only
 * the affected values and pushes them into the views. The empty flag switches between the list and
 * the empty view, hasMore is passed to enableLoadMore, and loading is passed to stopLoad.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;

import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkStandFragmentVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class WorkStandBinding extends FragmentCommWorkstandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no included layouts and no views mapped by id; the three slots are filled only
        // from the layout's bound views.
        sViewsWithIds = null;
    }


    @NonNull
    private final MySmartRefreshLayout refreshLayout;

    @NonNull
    private final RecyclerView recyclerView;

    @NonNull
    private final EmptyView emptyView;

    /**
     * Bits: 1 hasMore changed, 2 view model replaced or changed, 4 empty changed, 8 loading
     * changed, 16 full invalidation. invalidateAll in the constructor replaces the -1 start value
     * with 16.
     */
    private long mDirtyFlags = -1L;

    public WorkStandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the refresh layout, 1 the RecyclerView, 2 the EmptyView.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private WorkStandBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 4 observable slots, ids 0 to 3 as dispatched in onFieldChange. No views are passed to
        // the superclass, so this class keeps its own references.
        super(bindingComponent, root, 4);

        refreshLayout = ((MySmartRefreshLayout) bindings[0]);
        refreshLayout.setTag(null);

        recyclerView = ((RecyclerView) bindings[1]);
        recyclerView.setTag(null);

        emptyView = ((EmptyView) bindings[2]);
        emptyView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1, the view model itself: only a whole-object change, field id 0, sets bit 2.
     */
    private boolean onChangeVm(WorkStandFragmentVM vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (hasMore): a whole-object change sets bit 1.
     */
    private boolean onChangeVmHasMore(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (loading): a whole-object change sets bit 8.
     */
    private boolean onChangeVmLoading(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (empty): a whole-object change sets bit 4.
     */
    private boolean onChangeVmShowEmptyView(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Group masks: 19 hasMore, 22 empty, 18 adapter and listener, 26 loading. Each includes 2 and
     * 16, so a new view model refreshes every group. Example: a loading change alone gives flags
     * 8, and 8 & 26 is nonzero while 8 & 19, 8 & 22 and 8 & 18 are zero, so only stopLoad runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean vmHasMoreGet = false;
        int vmEmptyViewEmptyInt0Int8 = 0;
        int vmEmptyViewEmptyInt8Int0 = 0;
        boolean vmLoadingGet = false;
        FooterQuickAdapter vmAdapterGet = null;
        boolean vmEmptyViewEmptyGet = false;
        ObservableBoolean vmHasMore = null;
        ObservableBoolean vmLoading = null;
        ObservableBoolean vmEmpty = null;
        // Snapshot and reset under the lock the change handlers use, so a change during the pass
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WorkStandFragmentVM vm = this.mWorkStandVM;

        if ((dirtyFlags & 31) != 0) {


            if ((dirtyFlags & 19) != 0) {

                if (vm != null) {
                    // read VM.hasMore
                    vmHasMore = vm.hasMore;
                }
                // Re-registers slot 0 on the current hasMore so later changes reach
                // onChangeVmHasMore.
                updateRegistration(0, vmHasMore);


                if (vmHasMore != null) {
                    // read VM.hasMore.get()
                    vmHasMoreGet = vmHasMore.get();
                }
            }
            if ((dirtyFlags & 22) != 0) {

                if (vm != null) {
                    // read VM.empty
                    vmEmpty = vm.empty;
                }
                // Registers slot 2 on the current empty observable.
                updateRegistration(2, vmEmpty);


                if (vmEmpty != null) {
                    // read VM.empty.get()
                    vmEmptyViewEmptyGet = vmEmpty.get();
                }
                if ((dirtyFlags & 22) != 0) {
                    if (vmEmptyViewEmptyGet) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    }
                }


                // read VM.empty.get() ? View.VISIBLE : View.GONE
                vmEmptyViewEmptyInt0Int8 = (vmEmptyViewEmptyGet) ? (View.VISIBLE) : (View.GONE);
                // read VM.empty.get() ? View.GONE : View.VISIBLE
                vmEmptyViewEmptyInt8Int0 = (vmEmptyViewEmptyGet) ? (View.GONE) : (View.VISIBLE);
            }
            // The adapter is a plain field, reread only on bit 2 or 16.
            if ((dirtyFlags & 18) != 0) {

                if (vm != null) {
                    // read VM.adapter
                    vmAdapterGet = vm.adapter;
                }
            }
            if ((dirtyFlags & 26) != 0) {

                if (vm != null) {
                    // read VM.loading
                    vmLoading = vm.loading;
                }
                // Registers slot 3 on the current loading observable.
                updateRegistration(3, vmLoading);


                if (vmLoading != null) {
                    // read VM.loading.get()
                    vmLoadingGet = vmLoading.get();
                }
            }
        }


        if ((dirtyFlags & 18) != 0) {

            // bindListener receives the whole view model, possibly null, and runs with the adapter
            // only on a new view model or a full invalidation.
            MySmartRefreshLayout.bindListener(this.refreshLayout, vm);
            this.recyclerView.setAdapter(vmAdapterGet);
        }
        if ((dirtyFlags & 19) != 0) {

            // A missing view model or hasMore passes false.
            MySmartRefreshLayout.enableLoadMore(this.refreshLayout, vmHasMoreGet);
        }
        if ((dirtyFlags & 26) != 0) {

            // A missing view model or loading field passes false.
            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmLoadingGet);
        }
        if ((dirtyFlags & 22) != 0) {

            // The values are opposites: empty true hides the RecyclerView with GONE and shows the
            // EmptyView, and false does the reverse. A missing view model counts as false, so the
            // list stays visible.
            this.recyclerView.setVisibility(vmEmptyViewEmptyInt8Int0);
            this.emptyView.setVisibility(vmEmptyViewEmptyInt0Int8);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSet = false;
        switch (variableId) {

            // Id 3 is the only variable accepted and goes to setWorkStandVM; any other id returns
            // false.
            case 3:

                setWorkStandVM(((WorkStandFragmentVM) variable));
                return true;

        }
        return setVariableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while bits wait for executeBindings.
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slots: 0 hasMore, 1 the view model, 2 empty, 3 loading; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmHasMore(
                    (ObservableBoolean) obj
                    , fieldId);
            case 1:
                return onChangeVm(
                    (WorkStandFragmentVM) obj
                    , fieldId);
            case 2:
                return onChangeVmShowEmptyView(
                    (ObservableBoolean) obj
                    , fieldId);
            case 3:
                return onChangeVmLoading(
                    (ObservableBoolean) obj
                    , fieldId);
        }
        return false;
    }

    @Override
    public void setWorkStandVM(@Nullable WorkStandFragmentVM vm) {
        // Registers the view model on slot 1 before storing it, then sets bit 2 so the next pass
        // rereads every group from it.
        updateRegistration(1, vm);
        this.mWorkStandVM = vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
