/*
 * Keeps a list screen's refresh layout, empty-state view and RecyclerView in step with an
 * observable view model. Change callbacks and setViewModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits under a lock, re-reads only
 * the view-model values the set bits select, and pushes them to the views. Bits 0x1 to 0x8 follow
 * the view model and its three ObservableBoolean fields, and 0x10 is the full-refresh bit.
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

import com.bravobex.person.view.community.view.search.ActiveFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class ActiveFragBinding extends ActiveResultFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Pending-change bitmask guarded by this object's monitor: 0x1 view model, 0x2 showEmptyView,
     * 0x4 stopLoad, 0x8 hasMoreData, 0x10 full refresh.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewIds = null;
    }

    public ActiveFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: 0 is the refresh layout, 1 the empty view and 2 the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private ActiveFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots tracked, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4,
                (EmptyView) bindings[1],
                (MySmartRefreshLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.emptyView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with 0x10, which every section mask below includes, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a change reported during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean vmShowEmptyViewGet = false;
        boolean vmHasMoreDataGet = false;
        ActiveFragVM vm = this.viewModel;
        ObservableBoolean vmStopLoad = null;
        int vmShowEmptyViewEmptyViewAndroidVisibleGoneViewVISIBLEViewGONE = 0;
        FooterQuickAdapter vmAdapter = null;
        boolean vmStopLoadGet = false;
        ObservableBoolean vmHasMoreData = null;
        ObservableBoolean vmShowEmptyView = null;
        int vmShowEmptyViewRecyclerViewAndroidVisibleVISIBLEViewGone = 0;
        // 31 covers bits 0x1 to 0x10. With a null view model every value keeps its default, so the
        // empty view ends GONE, the list VISIBLE and the adapter null.
        if ((dirtyFlags & 31L) != 0) {


            // 19 is 0x10|0x2|0x1. Example: showEmptyView changes and sets only 0x2; 2 & 19 is
            // nonzero, while 2 & 21, 2 & 17 and 2 & 25 are zero, so stopLoad, the adapter and
            // hasMoreData are left alone.
            if ((dirtyFlags & 19L) != 0) {

                if (vm != null) {
                    // read vm.showEmptyView
                    vmShowEmptyView = vm.getShowEmptyView();
                }
                // Re-registering slot 1 on each pass makes a new view model's observable the one
                // whose changes set 0x2.
                updateRegistration(1, vmShowEmptyView);


                if (vmShowEmptyView != null) {
                    // read vm.showEmptyView.get()
                    vmShowEmptyViewGet = vmShowEmptyView.get();
                }
                if ((dirtyFlags & 19L) != 0) {
                    if (vmShowEmptyViewGet) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                    }
                }



                // read vm.showEmptyView.get() ? View.VISIBLE : View.GONE
                vmShowEmptyViewEmptyViewAndroidVisibleGoneViewVISIBLEViewGONE = ((vmShowEmptyViewGet) ? (View.VISIBLE) : (View.GONE));
                // read vm.showEmptyView.get() ? View.GONE : View.VISIBLE
                vmShowEmptyViewRecyclerViewAndroidVisibleVISIBLEViewGone = ((vmShowEmptyViewGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 21L) != 0) {

                if (vm != null) {
                    // read vm.stopLoad
                    vmStopLoad = vm.getStopLoad();
                }
                updateRegistration(2, vmStopLoad);


                if (vmStopLoad != null) {
                    // read vm.stopLoad.get()
                    vmStopLoadGet = vmStopLoad.get();
                }
            }
            // The adapter is not observable, so only the view-model and full-refresh bits bring it
            // back.
            if ((dirtyFlags & 17L) != 0) {

                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
            }
            if ((dirtyFlags & 25L) != 0) {

                if (vm != null) {
                    // read vm.hasMoreData
                    vmHasMoreData = vm.getHasMoreData();
                }
                updateRegistration(3, vmHasMoreData);


                if (vmHasMoreData != null) {
                    // read vm.hasMoreData.get()
                    vmHasMoreDataGet = vmHasMoreData.get();
                }
            }
        }
        // The apply stage repeats the read masks, so a view is touched only when its source was
        // re-read; the empty view and the list always get opposite visibilities.
        if ((dirtyFlags & 19L) != 0) {

            this.emptyView.setVisibility(vmShowEmptyViewEmptyViewAndroidVisibleGoneViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(vmShowEmptyViewRecyclerViewAndroidVisibleVISIBLEViewGone);
        }
        if ((dirtyFlags & 17L) != 0) {

            this.recyclerView.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 25L) != 0) {

            MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreDataGet);
        }
        if ((dirtyFlags & 21L) != 0) {

            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmStopLoadGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted; returning false tells the caller any other id was
        // not handled.
        if (3 == variableId) {
            setViewModel((ActiveFragVM) variable);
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
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 to 3 its three
        // ObservableBoolean fields.
        switch (localFieldId) {
            case 0:
                return onChangeVm(
                        (ActiveFragVM) object, fieldId);
            case 1:
                return onChangeVmShowEmptyView(
                        (ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmStopLoad(
                        (ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmHasMoreData(
                        (ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ActiveFragVM Vm, int fieldId) {
        // Only fieldId 0, the whole-object notice that set and notifyChange send, marks a slot
        // dirty; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmShowEmptyView(ObservableBoolean VmShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmStopLoad(ObservableBoolean VmStopLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ActiveFragVM ViewModel) {
        // Slot 0 makes the view model's own notifyChange set 0x1, which every section mask
        // contains, so a new view model re-reads all values on the pass that requestRebind
        // schedules.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
