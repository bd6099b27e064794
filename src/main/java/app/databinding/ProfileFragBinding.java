/*
 * Drives a profile list screen from a ProfileFragVM: a two-option filter bar, a refresh layout, a
 * RecyclerView and an EmptyView. The VM itself and seven of its observable fields are registered
 * under local ids 0 to 7. Each change notification sets one bit in mDirtyFlags, and
 * executeBindings recomputes only the blocks whose mask holds that bit, the VM bit 0x8 or the
 * full-refresh bit 0x100. Clicks on the two filter labels come back through onClicked and set the
 * VM's filter index, whose change then re-colours the labels on a later pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM;
import com.bravobex.person.widgets.EmptyView;

public class ProfileFragBinding extends ProfileArticalFragBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container of the two filter labels; its visibility follows the VM's showFilter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * First filter label: highlighted when filterIndex is 0, and clicking it asks the VM for index
     * 0.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Second filter label: highlighted when filterIndex is 1, and clicking it asks the VM for
     * index 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shown only when loadState is 2, with the VM's emptyText and emptyIcon.
     */
    @NonNull
    private final EmptyView mEmptyView;
    /**
     * Shown only when loadState is 1; its adapter is the VM's items.
     */
    @NonNull
    private final RecyclerView mRecyclerView;
    /**
     * Click handlers for the two labels, built once in the constructor with ids 1 and 2, which
     * onClicked switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ProfileFragBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped into indices 0 to 6; index 4 is the refresh layout handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileFragBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local ids, 0 to 7, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.bravobex.person.widgets.MySmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mEmptyView = (com.bravobex.person.widgets.EmptyView) bindings[5];
        this.mEmptyView.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback11 = new app.callback.ClickHandler(this, 1);
        this.mCallback12 = new app.callback.ClickHandler(this, 2);
        // Bit 0x100 is in every block's mask, so the first pass fills all views and attaches the
        // listeners set only on full refresh.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM Vm) {
        // The VM itself is observed under local id 3, so its own change notifications reach
        // onChangeVm and set the same 0x8 bit as this setter.
        updateRegistration(3, Vm);
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x8 is in every block's mask, so a new VM re-reads all seven fields and
            // re-registers each observable on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x100, which alone makes every block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in setViewModel and executeBindings;
        // returning true reports that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmptyMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEmptySrc((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmViewStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVm((com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM) object, fieldId);
            case 4 :
                return onChangeVmFinishLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmHasMoreData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmBShowEssence((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmSelectedEssenceTypeI((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << localId: id 0 sets 0x1, id 5 (hasMore) sets 0x20, id 7 sets
     * 0x80, and so on.
     */
    private boolean onChangeVmEmptyMsg(androidx.databinding.ObservableField<java.lang.String> VmEmptyMsg, int fieldId) {
        // Only a notification with field id 0 sets the bit; any other id returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmptySrc(androidx.databinding.ObservableInt VmEmptySrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewStatus(androidx.databinding.ObservableInt VmViewStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFinishLoadMore(androidx.databinding.ObservableBoolean VmFinishLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasMoreData(androidx.databinding.ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBShowEssence(androidx.databinding.ObservableBoolean VmBShowEssence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedEssenceTypeI(androidx.databinding.ObservableInt VmSelectedEssenceTypeI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a later change trigger a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmEmptyMsg = null;
        java.lang.String vmEmptyMsgGet = null;
        ObservableInt vmEmptySrc = null;
        int vmEmptySrcGet = 0;
        ProfileFragVM vm = viewModel;
        ObservableInt vmViewStatus = null;
        int vmViewStatusGet = 0;
        boolean vmViewStatusInt2 = false;
        boolean vmViewStatusInt1 = false;
        int vmViewStatusInt2VisibleGone = 0;
        int vmViewStatusInt1VisibleGone = 0;
        ObservableBoolean vmFinishLoadMore = null;
        boolean vmFinishLoadMoreGet = false;
        FooterQuickAdapter vmItems = null;
        ObservableBoolean vmHasMoreData = null;
        boolean vmHasMoreDataGet = false;
        ObservableBoolean vmBShowEssence = null;
        boolean vmBShowEssenceGet = false;
        int vmBShowEssenceVisibleGone = 0;
        ObservableInt vmSelectedEssenceTypeI = null;
        int vmSelectedEssenceTypeIGet = 0;
        boolean vmSelectedEssenceTypeIInt0 = false;
        boolean vmSelectedEssenceTypeIInt1 = false;
        int vmSelectedEssenceTypeIInt0TextColor = 0;
        int vmSelectedEssenceTypeIInt1TextColor = 0;
        Drawable vmSelectedEssenceTypeIInt0Background = null;
        Drawable vmSelectedEssenceTypeIInt1Background = null;

        // 0x1ff covers all nine bits from 0x1 to 0x100; any set bit enters the recompute section.
        if (((dirtyFlags & 0x1ffL) != 0)) {


            // 0x109 is 0x100 | 0x8 | 0x1: full refresh, new VM or emptyText changed. Every block
            // below pairs its own bit with 0x8 and 0x100 the same way.
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (vm != null) {
                        // read vm.emptyMsg
                        vmEmptyMsg = vm.emptyText;
                    }
                    // Registering on each pass makes the binding follow whatever ObservableField
                    // the VM holds in emptyText right now; local id 0 routes its changes to
                    // onChangeVmEmptyMsg.
                    updateRegistration(0, vmEmptyMsg);

                    if (vmEmptyMsg != null) {
                        // read vm.emptyMsg.get()
                        vmEmptyMsgGet = vmEmptyMsg.get();
                    }
            }
            if (((dirtyFlags & 0x10aL) != 0)) {

                    if (vm != null) {
                        // read vm.emptySrc
                        vmEmptySrc = vm.emptyIcon;
                    }
                    updateRegistration(1, vmEmptySrc);

                    if (vmEmptySrc != null) {
                        // read vm.emptySrc.get()
                        vmEmptySrcGet = vmEmptySrc.get();
                    }
            }
            // Example: loadState 2 makes the empty view VISIBLE and the list GONE; 1 does the
            // reverse; any other value, including the default 0 for a null VM or null field, hides
            // both.
            if (((dirtyFlags & 0x10cL) != 0)) {

                    if (vm != null) {
                        // read vm.viewStatus
                        vmViewStatus = vm.loadState;
                    }
                    updateRegistration(2, vmViewStatus);

                    if (vmViewStatus != null) {
                        // read vm.viewStatus.get()
                        vmViewStatusGet = vmViewStatus.get();
                    }


                    // read vm.viewStatus.get() == 2
                    vmViewStatusInt2 = (vmViewStatusGet) == (2);
                    // read vm.viewStatus.get() == 1
                    vmViewStatusInt1 = (vmViewStatusGet) == (1);
                if((dirtyFlags & 0x10cL) != 0) {
                    if(vmViewStatusInt2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x10cL) != 0) {
                    if(vmViewStatusInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read vm.viewStatus.get() == 2 ? View.VISIBLE : View.GONE
                    vmViewStatusInt2VisibleGone = ((vmViewStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.viewStatus.get() == 1 ? View.VISIBLE : View.GONE
                    vmViewStatusInt1VisibleGone = ((vmViewStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The VM's refreshing value is read here and later handed to stopLoad.
            if (((dirtyFlags & 0x118L) != 0)) {

                    if (vm != null) {
                        // read vm.finishLoadMore
                        vmFinishLoadMore = vm.refreshing;
                    }
                    updateRegistration(4, vmFinishLoadMore);

                    if (vmFinishLoadMore != null) {
                        // read vm.finishLoadMore.get()
                        vmFinishLoadMoreGet = vmFinishLoadMore.get();
                    }
            }
            // items is read as a plain field and has no bit of its own, so the adapter is replaced
            // only on a new VM or full refresh (mask 0x108).
            if (((dirtyFlags & 0x108L) != 0)) {

                    if (vm != null) {
                        // read vm.items
                        vmItems = vm.items;
                    }
            }
            // One hasMore value feeds both the list footer and the refresh layout.
            if (((dirtyFlags & 0x128L) != 0)) {

                    if (vm != null) {
                        // read vm.hasMoreData
                        vmHasMoreData = vm.hasMore;
                    }
                    updateRegistration(5, vmHasMoreData);

                    if (vmHasMoreData != null) {
                        // read vm.hasMoreData.get()
                        vmHasMoreDataGet = vmHasMoreData.get();
                    }
            }
            // showFilter true shows the filter bar; false, or a null VM or field, hides it.
            if (((dirtyFlags & 0x148L) != 0)) {

                    if (vm != null) {
                        // read vm.bShowEssence
                        vmBShowEssence = vm.showFilter;
                    }
                    updateRegistration(6, vmBShowEssence);

                    if (vmBShowEssence != null) {
                        // read vm.bShowEssence.get()
                        vmBShowEssenceGet = vmBShowEssence.get();
                    }


                    // read vm.bShowEssence.get() ? View.VISIBLE : View.GONE
                    vmBShowEssenceVisibleGone = ((vmBShowEssenceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x148L) != 0) {
                    if(vmBShowEssenceGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Example: filterIndex 0 highlights the first label and greys the second; 1 does the
            // reverse; any other value, such as 2, greys both. A null VM leaves the value at 0, so
            // the first label is highlighted.
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (vm != null) {
                        // read vm.selectedEssenceTypeI
                        vmSelectedEssenceTypeI = vm.filterIndex;
                    }
                    updateRegistration(7, vmSelectedEssenceTypeI);

                    if (vmSelectedEssenceTypeI != null) {
                        // read vm.selectedEssenceTypeI.get()
                        vmSelectedEssenceTypeIGet = vmSelectedEssenceTypeI.get();
                    }


                    // read vm.selectedEssenceTypeI.get() == 0
                    vmSelectedEssenceTypeIInt0 = (vmSelectedEssenceTypeIGet) == (0);
                    // read vm.selectedEssenceTypeI.get() == 1
                    vmSelectedEssenceTypeIInt1 = (vmSelectedEssenceTypeIGet) == (1);
                if((dirtyFlags & 0x188L) != 0) {
                    if(vmSelectedEssenceTypeIInt0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Highlighted means orange text on background_main_list_topic_12, otherwise
                // text_stress_2 on background_gray_f6_12; colours and drawables are resolved
                // through each label's own view and context.
                if((dirtyFlags & 0x188L) != 0) {
                    if(vmSelectedEssenceTypeIInt1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read vm.selectedEssenceTypeI.get() == 0 ? @color/orange : @color/text_stress_2
                    vmSelectedEssenceTypeIInt0TextColor = ((vmSelectedEssenceTypeIInt0) ? (getColorFromResource(mboundView2, R.color.orange)) : (getColorFromResource(mboundView2, R.color.text_stress_2)));
                    // read vm.selectedEssenceTypeI.get() == 0 ? @drawable/background_main_list_topic_12 : @drawable/background_gray_f6_12
                    vmSelectedEssenceTypeIInt0Background = ((vmSelectedEssenceTypeIInt0) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.background_main_list_topic_12)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.background_gray_f6_12)));
                    // read vm.selectedEssenceTypeI.get() == 1 ? @color/orange : @color/text_stress_2
                    vmSelectedEssenceTypeIInt1TextColor = ((vmSelectedEssenceTypeIInt1) ? (getColorFromResource(mboundView3, R.color.orange)) : (getColorFromResource(mboundView3, R.color.text_stress_2)));
                    // read vm.selectedEssenceTypeI.get() == 1 ? @drawable/background_main_list_topic_12 : @drawable/background_gray_f6_12
                    vmSelectedEssenceTypeIInt1Background = ((vmSelectedEssenceTypeIInt1) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.background_main_list_topic_12)) : (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.background_gray_f6_12)));
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.mboundView1.setVisibility(vmBShowEssenceVisibleGone);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, vmSelectedEssenceTypeIInt0Background);
            this.mboundView2.setTextColor(vmSelectedEssenceTypeIInt0TextColor);
            ViewBindingAdapter.setBackground(this.mboundView3, vmSelectedEssenceTypeIInt1Background);
            this.mboundView3.setTextColor(vmSelectedEssenceTypeIInt1TextColor);
        }
        // These do not depend on the VM, so they are applied only on full refresh, not on every VM
        // change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            com.bravobex.person.widgets.MySmartRefreshLayout.enableRefresh(this.refreshLayout, false);
        }
        // Both visibilities come from the same loadState value, so they change together.
        if ((dirtyFlags & 0x10cL) != 0) {

            this.mEmptyView.setVisibility(vmViewStatusInt2VisibleGone);
            this.mRecyclerView.setVisibility(vmViewStatusInt1VisibleGone);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.mEmptyView.setEmptyMsg(vmEmptyMsgGet);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.mEmptyView.setImageResId(vmEmptySrcGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // The footer and the refresh layout's more-data state always receive the same boolean.
            FooterQuickAdapter.setRecyclerViewFooter(this.mRecyclerView, vmHasMoreDataGet);
            com.bravobex.person.widgets.MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreDataGet);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mRecyclerView.setAdapter(vmItems);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // stopLoad is given the VM's refreshing value whenever it or the VM changes.
            com.bravobex.person.widgets.MySmartRefreshLayout.stopLoad(this.refreshLayout, vmFinishLoadMoreGet);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the first label's handler and 2 the second's, as set in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProfileFragVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Any resulting change to filterIndex comes back through local id 7 and
                    // re-colours the labels.
                    viewModel.setFilterIndex(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProfileFragVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel.setFilterIndex(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.emptyMsg
        flag 1 (0x2L): vm.emptySrc
        flag 2 (0x4L): vm.viewStatus
        flag 3 (0x8L): vm
        flag 4 (0x10L): vm.finishLoadMore
        flag 5 (0x20L): vm.hasMoreData
        flag 6 (0x40L): vm.bShowEssence
        flag 7 (0x80L): vm.selectedEssenceTypeI
        flag 8 (0x100L): null
    flag mapping end*/
}
