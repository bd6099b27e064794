/*
 * Binds the life screen's view model to a grid, a recycler list, two clickable text views and an
 * empty view. Bit 0x2 (new view model) or 0x4 (full invalidate) re-reads the adapters, the layout
 * manager and the click listeners. Bit 0x1 (the observable in vm.loading) switches visibility
 * between the grid and the empty view. Bits are set under the lock on this and consumed by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import app.binding.ListAdapter;
import app.life.page.LifeAppItem;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.life.LifeFragmentVM;
import com.bravobex.person.widgets.EmptyView;

public class LifeFragmentBinding extends FragmentLifeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewFlipper and header are found by id rather than by binding tag, in slots 6 and 7,
        // which is why mapBindings gets eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewFlipper, 6);
        sViewsWithIds.put(R.id.header, 7);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mSubtitleText;
    @NonNull
    private final EmptyView mEmptyView;
    // variables
    private LifeClickListener mVmOpenAdListAndroidViewViewOnClickListener;
    private LifeItemClickListener mVmOpenNoticeAndroidViewViewOnClickListener;

    public LifeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LifeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots. View slots 5, 7, 1 and 6 go to the superclass as grid, header,
        // recycler and flipper, and slots 0, 2, 3 and 4 are kept here. The tags of the two views
        // found by id are not cleared because no values are bound to them.
        super(bindingComponent, root, 2
            , (GridView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[1]
            , (ViewFlipper) bindings[6]
            );
        this.gridView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mEmptyView = (EmptyView) bindings[4];
        this.mEmptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it meets both masks 0x6 and 0x7, so the first
                // pass sets every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id is reported as not set.
        if (3 == variableId) {
            setViewModel((LifeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LifeFragmentVM Vm) {
        // Slot 1 observes the view model itself, and bit 0x2 forces its adapters, listeners and
        // visibility to be re-read.
        updateRegistration(1, Vm);
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag and slot 1 is the view model; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBShowEmptyView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.bravobex.person.view.main.fragments.life.LifeFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBShowEmptyView(ObservableBoolean VmBShowEmptyView, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.bravobex.person.view.main.fragments.life.LifeFragmentVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmBShowEmptyViewViewGONEViewVISIBLE = 0;
        int vmBShowEmptyViewViewVISIBLEViewGONE = 0;
        com.bravobex.person.view.main.fragments.life.LifeFragmentVM vm = mViewModel;
        boolean vmBShowEmptyViewGet = false;
        ObservableBoolean vmBShowEmptyView = null;
        GridLayoutManager vmLayoutManager = null;
        LifeClickListener vmOpenAdListAndroidViewViewOnClickListener = null;
        LifeItemClickListener vmOpenNoticeAndroidViewViewOnClickListener = null;
        FooterQuickAdapter<LifeAppItem> vmSmartParkList = null;
        ListAdapter vmAdAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Adapters, the layout manager and the listeners depend only on the view model.
            // Listener objects are reused across passes and become null when the model is null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm::layoutManager
                    vmLayoutManager = vm.layoutManager;
                    // read vm::openAdList(android.view.View)
                    vmOpenAdListAndroidViewViewOnClickListener = (((mVmOpenAdListAndroidViewViewOnClickListener == null) ? (mVmOpenAdListAndroidViewViewOnClickListener = new LifeClickListener()) : mVmOpenAdListAndroidViewViewOnClickListener).setVm(vm));
                    // read vm::openNotice(android.view.View)
                    vmOpenNoticeAndroidViewViewOnClickListener = (((mVmOpenNoticeAndroidViewViewOnClickListener == null) ? (mVmOpenNoticeAndroidViewViewOnClickListener = new LifeItemClickListener()) : mVmOpenNoticeAndroidViewViewOnClickListener).setVm(vm));
                    // read vm.smartParkList
                    vmSmartParkList = vm.smartParkList;
                    // read vm.adAdapter
                    vmAdAdapter = vm.adAdapter;
                }
            }

                // Unlike the block above, this read runs for any dirty bit, including 0x1 alone.
                // Slot 0 is re-registered on the model's loading field, whatever the local names
                // call it.
                if (vm != null) {
                    // read vm.bShowEmptyView
                    vmBShowEmptyView = vm.loading;
                }

                updateRegistration(0, vmBShowEmptyView);

                    if (vmBShowEmptyView != null) {
                        // read vm.bShowEmptyView.get()
                        vmBShowEmptyViewGet = vmBShowEmptyView.get();
                    }


                    if((dirtyFlags & 0x7L) != 0) {
                        if(vmBShowEmptyViewGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read vm.bShowEmptyView.get()? View.GONE : View.VISIBLE
                    vmBShowEmptyViewViewGONEViewVISIBLE = ((vmBShowEmptyViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.bShowEmptyView.get()? View.VISIBLE : View.GONE
                    vmBShowEmptyViewViewVISIBLEViewGONE = ((vmBShowEmptyViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mTitleText opens the notice and mSubtitleText opens the ad list. With a null model, both
        // lose their listeners and the grid and recycler lose their adapters and the layout
        // manager.
        if ((dirtyFlags & 0x6L) != 0) {

            this.gridView.setAdapter(vmAdAdapter);
            this.mTitleText.setOnClickListener(vmOpenNoticeAndroidViewViewOnClickListener);
            this.mSubtitleText.setOnClickListener(vmOpenAdListAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(vmSmartParkList);
            this.recyclerView.setLayoutManager(vmLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if loading is true, the grid gets GONE and the empty view gets VISIBLE; if
            // it is false or there is no model, the grid is shown and the empty view is hidden.
            this.gridView.setVisibility(vmBShowEmptyViewViewGONEViewVISIBLE);
            this.mEmptyView.setVisibility(vmBShowEmptyViewViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bShowEmptyView
        flag 1 (0x2L): vm
    flag mapping end*/
    public static class LifeClickListener implements android.view.View.OnClickListener{
        private LifeFragmentVM vm;
        /**
         * Returns null for a null model, so the bound view ends up with no click listener.
         */
        public LifeClickListener setVm(LifeFragmentVM Vm) {
            this.vm = Vm;
            return Vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            vm.openAdList(arg0);        
        }
    }
    public static class LifeItemClickListener implements android.view.View.OnClickListener{
        private LifeFragmentVM vm;
        /**
         * Returns null for a null model, so the view it is assigned to loses its listener.
         */
        public LifeItemClickListener setVm(LifeFragmentVM Vm) {
            this.vm = Vm;
            return Vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            vm.openNotice(arg0);        
        }
    }
}
