/*
 * Binds an AdListFragVM to a list screen made of a refresh layout, a RecyclerView and an empty
 * view. Each observable the screen reads has a local field id: 0 spanCount, 1 refreshing, 2
 * refreshDone, 3 the view model itself, 4 loadingMore. Its change handler sets bit 1<<id in
 * mDirtyFlags, and bit 0x20 stands for a full refresh requested through invalidateAll. A requested
 * rebind makes the base class call executeBindings, which takes and clears the bits and reapplies
 * only the view properties whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;

import com.bravobex.person.view.advertisement.list.AdListFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

/**
 * Keeps the refresh layout and the empty view privately; the RecyclerView reaches the superclass
 * and is used as advertisementRecyclerView.
 */
public class AdListFragBinding2 extends AdListFragBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects only the three tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final MySmartRefreshLayout mRefreshLayout;
    @NonNull
    private final EmptyView mEmptyView;
    /**
     * Pending-change bits, starting with every bit on until the constructor's invalidateAll
     * replaces them with 0x20. Bits 0x100 and 0x200 are added only inside one executeBindings pass
     * to record which adapter branch was picked.
     */
    private long mDirtyFlags = -1L;

    public AdListFragBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array for the private constructor: slot 0 the refresh layout,
        // slot 1 the RecyclerView, slot 2 the empty view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 is acted on; any other id returns false. Bit 0x10 reruns the stopLoad step.
     */
    private boolean onChangeVmLoading(ObservableBoolean androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings, so replacing or changing the view model
     * reruns every step.
     */
    private boolean onChangeVm(AdListFragVM module, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x2 reruns the swap between empty view and list visibility.
     */
    private boolean onChangeVmBShowEmptyView(ObservableBoolean androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 reruns enableLoadMore.
     */
    private boolean onChangeVmHasMore(ObservableBoolean androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x1 reruns the adapter choice.
     */
    private boolean onChangeVmItemCountPerLine(androidx.lifecycle.MutableLiveData<Integer> resolvable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean vmBShowEmptyViewGet = false;
        boolean itemCountFlag = false;
        boolean vmHasMoreGet = false;
        int vmBShowEmptyViewGetViewVISIBLEViewGONE = 0;

        // Reading and clearing under the lock means a change arriving during this pass sets a
        // fresh bit for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FooterQuickAdapter recyclerViewAdapter = null;
        AdListFragVM vm = mViewModel;

        boolean vmLoadingGet = false;
        FooterQuickAdapter multiColumnAdapter = null;
        FooterQuickAdapter singleColumnAdapter = null;
        LiveData vmItemCountPerLine = null;

        // 0x3f covers every input bit. When none is set, the adapter bits 0x100 and 0x200 cannot
        // be set either, so no later step runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            {
                // 0x29 means spanCount, view model or full refresh. Local field 0 is re-pointed at
                // the current LiveData, or at none when vm is null, so later value changes reach
                // onChangeVmItemCountPerLine.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        vmItemCountPerLine = vm.spanCount;
                    }
                    updateLiveDataRegistration(0, vmItemCountPerLine);

                    // safeUnbox turns a null value into 0, so an unset spanCount counts as not 1.
                    // Example: spanCount 1 sets 0x200 and picks singleLineAdapter; spanCount 2 or
                    // null sets 0x100 and picks gridAdapter.
                    itemCountFlag = ViewDataBinding.safeUnbox((vmItemCountPerLine != null) ? ((Integer) vmItemCountPerLine.getValue()) : null) == 1;
                    if((dirtyFlags & 0x29L) != 0) {
                        if(itemCountFlag) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                }
            }
            {
                // 0x2a means refreshing, view model or full refresh. A null observable reads
                // false, which leaves the empty view GONE and the list visible.
                long dirtyFlagsShowEmptyView = (dirtyFlags & 0x2aL);
                if (dirtyFlagsShowEmptyView != 0) {
                    ObservableBoolean vmBShowEmptyView = null;
                    if (vm != null) {
                        vmBShowEmptyView = vm.refreshing;
                    }
                    updateRegistration(1, vmBShowEmptyView);

                    vmBShowEmptyViewGet = (vmBShowEmptyView != null) ? vmBShowEmptyView.get() : false;
                    if((dirtyFlagsShowEmptyView) != 0) {
                        if(vmBShowEmptyViewGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                        }
                    }
                    vmBShowEmptyViewGetViewVISIBLEViewGONE = vmBShowEmptyViewGet ? View.VISIBLE : View.GONE;
                }
            }
            {
                // A missing refreshDone reads false, so load-more is switched off.
                if ((dirtyFlags & 0x2cL) != 0) {
                    ObservableBoolean vmHasMore = null;
                    if (vm != null) {
                        vmHasMore = vm.refreshDone;
                    }
                    updateRegistration(2, vmHasMore);

                    vmHasMoreGet = (vmHasMore != null) ? vmHasMore.get() : false;
                }
            }
            {
                // 0x38 joins this step's own bit 0x10 with the view model and full-refresh bits.
                if ((dirtyFlags & 0x38L) != 0) {
                    ObservableBoolean vmLoading = null;
                    if (vm != null) {
                        vmLoading = vm.loadingMore;
                    }
                    updateRegistration(4, vmLoading);

                    vmLoadingGet = (vmLoading != null) ? vmLoading.get() : false;
                }
            }
        }
        {
            // Only the adapter for the branch chosen above is fetched; the other local stays null
            // and is never read.
            if ((dirtyFlags & 0x100L) != 0) {
                if (vm != null) {
                    multiColumnAdapter = vm.gridAdapter;
                }
            }
        }
        {
            if ((dirtyFlags & 0x200L) != 0) {
                if (vm != null) {
                    singleColumnAdapter = vm.singleLineAdapter;
                }
            }
        }


        {
            if ((dirtyFlags & 0x29L) != 0) {
                // one item per line uses the single-column adapter
                recyclerViewAdapter = (itemCountFlag)? singleColumnAdapter:multiColumnAdapter;
            }
        }
        // Listener wiring depends only on the vm reference, so it reruns on a view model change or
        // a full refresh, and vm may be null here.
        if((dirtyFlags & 0x28L) != 0) {
            MySmartRefreshLayout.bindListener(this.mRefreshLayout, vm);
        }
        {
            if ((dirtyFlags & 0x2cL) != 0) {
                MySmartRefreshLayout.enableLoadMore(this.mRefreshLayout, vmHasMoreGet);
            }
        }
        {
            // Pull-to-refresh is switched off only on a full refresh, and nothing in this class
            // switches it back on.
            if ((dirtyFlags & 0x20L) != 0) {
                MySmartRefreshLayout.enableRefresh(this.mRefreshLayout, false);
            }
        }
        {
            if ((dirtyFlags & 0x38L) != 0) {
                MySmartRefreshLayout.stopLoad(this.mRefreshLayout, vmLoadingGet);
            }
        }
        {
            // The empty view and the list always get opposite visibility from the same boolean.
            if ((dirtyFlags & 0x2aL) != 0) {
                this.mEmptyView.setVisibility(vmBShowEmptyViewGetViewVISIBLEViewGONE);
                this.advertisementRecyclerView.setVisibility(vmBShowEmptyViewGet? View.GONE:View.VISIBLE);
            }
        }
        {
            // A view model change resets the adapter even when spanCount is the same; with vm null
            // the adapter becomes null.
            if ((dirtyFlags & 0x29L) != 0) {
                this.advertisementRecyclerView.setAdapter(recyclerViewAdapter);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x20 is in every mask, so this single bit forces every
            // step on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including between a change callback and the
        // executeBindings it schedules.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (3 == variableId) {
            setViewModel((AdListFragVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match those passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings and setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemCountPerLine((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVmBShowEmptyView((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHasMore((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVm((AdListFragVM) object, fieldId);
            case 4 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AdListFragVM vm) {
        // Registering under local field 3 routes the view model's own change notifications to
        // onChangeVm.
        updateRegistration(3, vm);
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told about variable 3 before the rebind that applies it is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private AdListFragBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local field ids, 0 to 4, for which the base class keeps observers.
        super(bindingComponent, root, 5
                , (RecyclerView) bindings[1]
                );
        this.mRefreshLayout = (MySmartRefreshLayout) bindings[0];
        // The tags served only to let mapBindings find these views, so they are cleared.
        this.mRefreshLayout.setTag(null);
        this.mEmptyView = (EmptyView) bindings[2];
        this.mEmptyView.setTag(null);
        this.advertisementRecyclerView.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first executeBindings set every bound property.
        invalidateAll();
    }
}
