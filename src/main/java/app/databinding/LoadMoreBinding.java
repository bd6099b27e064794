/*
 * Binds a member-list presenter to a dialog layout: a limit text label, a refresh layout, and a
 * RecyclerView fed with vm.memberItems. Three observables of the presenter (limitText, refreshing,
 * canLoadMore) are watched in local slots 0 to 2. Each change sets its own bit, so executeBindings
 * refreshes only the views that depend on it. Bit 0x8 marks a new presenter from setVm and 0x10
 * marks invalidateAll; either one re-reads every field and re-registers the three observables. The
 * flags are swapped out and cleared under the lock before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ActiveTakePartDialog;
import app.binding.FooterQuickAdapter;

import com.bravobex.person.R;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class LoadMoreBinding extends DialogActiveTakePartMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; only ll and iv are found by id, at slots 4 and 5, while slots 0
        // to 3 hold the bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.iv, 5);
    }
    // views
    @NonNull
    private final TextView tvLimit;
    @NonNull
    private final MySmartRefreshLayout refreshLayout;
    @NonNull
    private final RecyclerView rvList;

    public LoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable slots used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        this.backgroundLayout.setTag(null);
        this.tvLimit = (TextView) bindings[1];
        this.tvLimit.setTag(null);
        this.refreshLayout = (MySmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.rvList = (RecyclerView) bindings[3];
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x10, which is part of every mask in executeBindings. The first pass
            // therefore writes every view using the null-presenter defaults: null text, false
            // booleans and a null adapter.
            mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setVm((ActiveTakePartDialog.MemberListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ActiveTakePartDialog.MemberListPresenter Vm) {
        // The presenter itself takes no registration slot here; only its three observables are
        // watched, and they are registered from executeBindings.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to a handler that ORs in its own bit: slot 0 gives 0x1, slot 1 gives 0x2
        // and slot 2 gives 0x4. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLimitText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLimitText(ObservableField<String> VmLimitText, int fieldId) {
        // Only field id 0 counts as a change; any other field id returns false and sets nothing.
        // The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.memberItems
        FooterQuickAdapter vmMemberItems = null;
        // vm.hasMoreData
        ObservableBoolean vmHasMoreData = null;
        // vm.limitText
        ObservableField<String> vmLimitText = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ActiveTakePartDialog.MemberListPresenter vm = this.vm;
        // vm.hasMoreData.get()
        boolean vmHasMoreDataGet = false;
        // vm.limitText.get()
        String vmLimitTextGet = null;
        // vm.loading
        ObservableBoolean vmLoading = null;
        // vm.loading.get()
        boolean vmLoadingGet = false;

        // 0x1f is the OR of all five bits, so every read is skipped when nothing is dirty. Each
        // inner mask is one field bit plus 0x8 and 0x10; for example, 0x1c = 0x4 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.limitText
                        vmLimitText = vm.limitText;
                    }
                    // This call runs even when vmLimitText is null, so a presenter without
                    // limitText drops the earlier listener in slot 0 rather than leaving the old
                    // observable watched.
                    updateRegistration(0, vmLimitText);


                    if (vmLimitText != null) {
                        // read vm.limitText.get()
                        vmLimitTextGet = vmLimitText.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.memberItems
                    vmMemberItems = vm.memberItems;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.refreshing;
                    }
                    updateRegistration(1, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.get()
                        vmLoadingGet = vmLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.hasMoreData
                        vmHasMoreData = vm.canLoadMore;
                    }
                    updateRegistration(2, vmHasMoreData);


                    if (vmHasMoreData != null) {
                        // read vm.hasMoreData.get()
                        vmHasMoreDataGet = vmHasMoreData.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvLimit, vmLimitTextGet);
        }
        // The listener and the adapter change only with a new presenter or a full invalidation,
        // never with an observable. With a null presenter both receive null.
        if ((dirtyFlags & 0x18L) != 0) {

            MySmartRefreshLayout.bindListener(this.refreshLayout, vm);
            this.rvList.setAdapter(vmMemberItems);
        }
        // For example, when only canLoadMore changes the snapshot is 0x4, so only this block runs;
        // the text, the adapter and the stopLoad call are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {

            MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreDataGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.limitText
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm.hasMoreData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
