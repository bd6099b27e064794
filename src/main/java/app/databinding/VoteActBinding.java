/*
 * Binds a vote screen's view model to a list view and to an included toolbar binding. The
 * constructor maps the inflated views into a five-slot array, passes the refresh layout, empty
 * view and list to the superclass, and registers the toolbar as a contained binding. setVm, or a
 * change notified by the registered vm, sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the flags under the lock, gives the vm's adapter to the list and the vm to
 * the toolbar, and runs the toolbar's own pending bindings.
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
import com.bravobex.person.view.main.message.comm.VoteActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VoteActBinding extends ActivityCommMsgVoteBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray sViewsWithIds;

    private final MyToolbarBinding mViewMyToolbar;

    private final LinearLayout mRootLayout;

    // Bit 0: vm changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;


    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 (the root) includes view_my_toolbar at array index 2; indices 3 and 4 are found
        // by view id, and index 1 is the tagged list view.
        INCLUDES.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{2}, new int[]{R.layout.view_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }

    public VoteActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }
    private VoteActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EmptyView) bindings[4]
                , (ListView) bindings[1]
                , (SmartRefreshLayout) bindings[3]
        );
        // mapBindings has already used the tag, so it is cleared here.
        this.mListView.setTag(null);
        this.mViewMyToolbar = (MyToolbarBinding) bindings[2];
        setContainedBinding(this.mViewMyToolbar);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes values even while no vm is set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ListAdapter vmAdapter = null;
        VoteActVM vmVm = mVm;


        // Mask 3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the list
        // and toolbar are set even with a null vm, which passes null to both.
        long jobSetHaveDirtyField = dirtyFlags & 3L;

        if ((jobSetHaveDirtyField != 0) && vmVm != null) {
            vmAdapter = vmVm.adapter;
        }

        if(jobSetHaveDirtyField != 0) {
            this.mListView.setAdapter(vmAdapter);
            this.mViewMyToolbar.setViewModel(vmVm);
        }
        // Runs outside the dirty check, so changes pending in the toolbar alone are applied in
        // this pass too.
        ViewDataBinding.executeBindingsOn(mViewMyToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mViewMyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the same id that setVm notifies. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (3 == variableId) {
            setVm((VoteActVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mViewMyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // Also marks the toolbar for a full rebind, so both bindings refresh together.
        mViewMyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((VoteActVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(VoteActVM VmVm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the vm dirty; any other field id returns false and schedules
            // no rebind.
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setVm(@Nullable VoteActVM vm) {
        // Slot 0 is the one onFieldChange routes to onChangeVm. This lets later change
        // notifications from the vm set bit 0.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
