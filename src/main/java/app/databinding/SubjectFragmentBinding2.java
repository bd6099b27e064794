/*
 * Binds a subject list fragment's view model to its views. The ListView gets vm.adapter and
 * vm.adapterItemClickListener, and the container LinearLayout gets a click listener that calls
 * onSquareClick on the vm. setViewModel registers the vm in slot 0 and sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings applies all three bindings together whenever either
 * bit is set, and does nothing otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters2;
import app.binding.ListAdapter;

import com.bravobex.person.view.main.fragments.comm.page.SubjectFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class SubjectFragmentBinding2 extends SubjectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id lookups, mapBindings finds the three views only by their
        // binding tags, filling slots 0 to 2, which the constructor reads.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Callback Implementations
    public static class SubjectClickListener implements View.OnClickListener {
        private SubjectFragmentVM vm;
        /**
         * A null vm yields a null listener, which clears the container's click. onClick reads vm
         * without a null check, so it relies on having been bound to a non-null vm.
         */
        public SubjectClickListener bind(SubjectFragmentVM value) {

            this.vm = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            this.vm.onSquareClick(arg0);
        }
    }
    /**
     * Created on the first pass that has a non-null vm, then reused and rebound on each later
     * pass.
     */
    private SubjectFragmentBinding2.SubjectClickListener clickListener;

    public SubjectFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubjectFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, which holds the view model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (ListView) bindings[2]
            , (MySmartRefreshLayout) bindings[0]
            );
        this.llContainer.setTag(null);
        this.lvList.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with just 0x2, so the first pass runs with a
            // null view model and clears the adapter, the item listener and the container click.
            mDirtyFlags = 0x2L;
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
        // Variable id 3 goes to setViewModel; any other id is left unhandled and reported as
        // false.
        if (3 == variableId) {
            setViewModel((SubjectFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubjectFragmentVM Vm) {
        updateRegistration(0, Vm);
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SubjectFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SubjectFragmentVM Vm, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // vm.adapterItemClickListener
        AdapterView.OnItemClickListener vmAdapterItemClickListener = null;
        // vm.adapter
        ListAdapter vmAdapter = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        SubjectFragmentVM vm = viewModel;
        SubjectFragmentBinding2.SubjectClickListener clickListenerBindVm = null;

        // For example, after setViewModel the snapshot is 0x1, and 0x1 & 0x3 != 0. The listener,
        // the adapter and the item click listener are then read from the vm and applied together.
        if ((dirtyFlags & 0x3L) != 0) {


            // read vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.adapterItemClickListener
                vmAdapterItemClickListener = vm.adapterItemClickListener;
                // read vm.adapter
                vmAdapter = vm.adapter;


                // the listener instance is created once and rebound to the current vm
                if (clickListener == null) {
                    clickListenerBindVm = clickListener = new SubjectFragmentBinding2.SubjectClickListener();
                }
                else {
                    clickListenerBindVm = clickListener;
                }
                clickListenerBindVm = clickListenerBindVm.bind(vm);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.llContainer.setOnClickListener(clickListenerBindVm);
            // The item click listener is set before the adapter; both are null when there is no
            // view model.
            BindingAdapters2.bindListViewOnItemClickListener(this.lvList, vmAdapterItemClickListener);
            this.lvList.setAdapter(vmAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
