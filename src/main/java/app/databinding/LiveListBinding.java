/*
 * Binds a list screen's view model to its views: the ListView gets vm.adapter and the included
 * toolbar binding gets the vm itself. Pending work is kept as bits in mDirtyFlags. setVm sets a
 * bit, as do a change notice from the watched vm and invalidateAll. requestRebind then leads to
 * executeBindings, which takes and clears the bits under the lock and writes to the views only
 * when bit 0x1 or 0x2 is set. The toolbar binding is nested, so invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to it.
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
import com.bravobex.person.view.live.activity.LiveListActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class LiveListBinding extends ActivityLiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots in all; the single include puts the toolbar layout into slot 2 of the
        // root at slot 0, which is why the constructor reads bindings[2] as a MyToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_my_toolbar"},
            new int[] {2},
            new int[] { R.layout.view_my_toolbar});
        // Views found by id rather than by binding expression fill slots 3 and 4, and are passed
        // to the superclass as the refresh layout and the empty view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    // views
    @NonNull
    private final LinearLayout llContainer;
    @Nullable
    private final MyToolbarBinding mboundView1;

    public LiveListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local field slots; only slot 0, the vm, is used, in setVm
        // and onFieldChange.
        super(bindingComponent, root, 1
            , (EmptyView) bindings[4]
            , (ListView) bindings[1]
            , (MySmartRefreshLayout) bindings[3]
            );
        this.listView.setTag(null);
        this.mboundView1 = (MyToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags rather than ORing into them: the all-ones
            // starting value becomes 0x2. The first pass then runs with vm still null, giving the
            // list a null adapter.
            mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((LiveListActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LiveListActVM Vm) {
        // Slot 0 now watches the new vm and drops any listener on the previous one, so a change
        // notice from it reaches onChangeVm.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LiveListActVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LiveListActVM Vm, int fieldId) {
        // Only field id 0 sets the vm bit; any other field id returns false and asks for no
        // rebind.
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
        // vm.adapter
        ListAdapter vmAdapter = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        LiveListActVM vm = this.vm;

        // 0x3 is the vm bit plus the invalidate bit. For example, after setVm the snapshot is 0x1,
        // and 0x1 & 0x3 != 0, so vm.adapter is read and set.
        if ((dirtyFlags & 0x3L) != 0) {


            // read vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.adapter
                vmAdapter = vm.adapter;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.listView.setAdapter(vmAdapter);
            this.mboundView1.setViewModel(vm);
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
