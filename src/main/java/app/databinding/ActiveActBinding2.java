/*
 * Binds an ActiveActVM to a screen made of a refresh layout, a list, an empty-state view and an
 * included toolbar binding, using a dirty-flag scheme. Setting the view model, or a change in one
 * of its observable booleans, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the values whose bits are set,
 * re-registers observers on them and pushes the results to the views. The toolbar binding is a
 * contained child: invalidation, pending-binding checks, lifecycle owner and execution are all
 * forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.FooterQuickAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.comm.ActiveActVM;

public class ActiveActBinding2 extends ActiveActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root view in slot 0 includes view_my_toolbar, whose binding is
        // stored in slot 4, and no views are mapped by id alone, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {4}, new int[] {R.layout.view_my_toolbar});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final MyToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.bravobex.person.widgets.EmptyView emptyView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * mapBindings walks the inflated tree and fills a 5-element array indexed by binding slot: 0
     * root layout, 1 refresh layout, 2 empty view, 3 list, 4 toolbar binding.
     */
    public ActiveActBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActiveActBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, matching localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.bravobex.person.widgets.MySmartRefreshLayout) bindings[1]
            );
        this.toolbarBinding = (MyToolbarBinding) bindings[4];
        // Marks the toolbar as a child of this binding; executeBindings also runs it explicitly at
        // the end of every pass.
        setContainedBinding(toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free for other use.
        this.rootLayout.setTag(null);
        this.emptyView = (com.bravobex.person.widgets.EmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidate bit, so the first executeBindings applies every binding,
        // including the one-time enableRefresh(false).
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x10 alone is enough because every group mask in
        // executeBindings (0x11, 0x13, 0x15, 0x19 and 0x10 itself) contains it.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar counts as pending here too, even when this
        // binding's own bits are all clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false, so the caller can
        // tell it was not applied.
        if (3 == variableId) {
            setVm((com.bravobex.person.view.main.message.comm.ActiveActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setVm(@Nullable ActiveActVM Vm) {
        // Slot 0 observes the view model itself; updateRegistration moves the listener off any
        // previous model, so only the current one can set bit 0x1.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 loadFailed, 2
        // loading, 3 hasMore. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.bravobex.person.view.main.message.comm.ActiveActVM) object, fieldId);
            case 1 :
                return onChangeShowEmptyView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHasMoreData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.bravobex.person.view.main.message.comm.ActiveActVM Vm, int fieldId) {
        // Only whole-object notifications (fieldId 0, which ObservableBoolean.set sends) mark the
        // bit; any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmptyView(androidx.databinding.ObservableBoolean VmShowEmptyView, int fieldId) {
        // Bit 0x2 feeds the empty-view and list visibility group (mask 0x13).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        // Bit 0x4 reaches only the stopLoad call (mask 0x15).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMoreData(androidx.databinding.ObservableBoolean VmHasMoreData, int fieldId) {
        // Bit 0x8 reaches the two load-more calls (mask 0x19).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int vmShowEmptyViewInt1 = 0;
        com.bravobex.person.view.main.message.comm.ActiveActVM vm = this.mVm;
        boolean vmShowEmptyViewBoolean = false;
        int vmShowEmptyViewInt0 = 0;
        boolean vmHasMoreDataBoolean = false;
        app.binding.FooterQuickAdapter vmAdapter = null;
        boolean vmLoadingBoolean = false;

        // 0x1f covers bits 0 to 4; when none is set, no value is read. Each inner mask joins the
        // full-invalidate bit 0x10, the view-model bit 0x1 and one observable's bit, e.g. 0x13 =
        // 0x10 | 0x2 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                ObservableBoolean vmShowEmptyView = null;
                if (vm != null) {
                    // read vm.loadFailed
                    vmShowEmptyView = vm.loadFailed;
                }
                // Re-registering on each pass points slot 1 at whatever ObservableBoolean
                // vm.loadFailed now holds, or clears it when there is none; a null field leaves
                // the boolean false.
                updateRegistration(1, vmShowEmptyView);
                if (vmShowEmptyView != null) {
                    vmShowEmptyViewBoolean = vmShowEmptyView.get();
                }
                // Example: loadFailed true gives emptyView VISIBLE and recyclerView GONE; false,
                // or no view model, gives the reverse, so exactly one of the two is shown.
                if(vmShowEmptyViewBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                    // read vm.showEmptyView ? View.GONE : View.VISIBLE
                    vmShowEmptyViewInt0 = ((vmShowEmptyViewBoolean) ? (View.GONE) : (View.VISIBLE));
                    // read vm.showEmptyView ? View.VISIBLE : View.GONE
                    vmShowEmptyViewInt1 = ((vmShowEmptyViewBoolean) ? (View.VISIBLE) : (View.GONE));
            }

            // The adapter is a plain field, not observed, so it is re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read vm.adapter
                    vmAdapter = ((vm != null) ? (vm.adapter) : (null));
            }

            if ((dirtyFlags & 0x15L) != 0) {
                ObservableBoolean vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.loading;
                }
                updateRegistration(2, vmLoading);
                if (vmLoading != null) {
                    vmLoadingBoolean = vmLoading.get();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean vmHasMore = null;
                if (vm != null) {
                    // read vm.hasMore
                    vmHasMore = vm.hasMore;
                }
                updateRegistration(3, vmHasMore);
                if (vmHasMore != null) {
                    vmHasMoreDataBoolean = vmHasMore.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Toolbar view model, list adapter and refresh listener all follow the view model, so
            // a new model rewires all three, and a null model passes null to each.
            this.toolbarBinding.setViewModel(vm);
            this.recyclerView.setAdapter(vmAdapter);
            com.bravobex.person.widgets.MySmartRefreshLayout.bindListener(this.smartRefreshLayout, vm);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.emptyView.setVisibility(vmShowEmptyViewInt1);
            this.recyclerView.setVisibility(vmShowEmptyViewInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // One hasMore value drives both load-more enabling and the no-more-data state; with no
            // view model or a null field, both receive false.
            com.bravobex.person.widgets.MySmartRefreshLayout.enableLoadMore(this.smartRefreshLayout, vmHasMoreDataBoolean);
            com.bravobex.person.widgets.MySmartRefreshLayout.hasMoreData(this.smartRefreshLayout, vmHasMoreDataBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Pull-to-refresh is switched off only on a full invalidate, so later view-model
            // changes never touch it.
            com.bravobex.person.widgets.MySmartRefreshLayout.enableRefresh(this.smartRefreshLayout, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // stopLoad gets the current loading value, false when the view model or its field is
            // absent.
            com.bravobex.person.widgets.MySmartRefreshLayout.stopLoad(this.smartRefreshLayout, vmLoadingBoolean);
        }
        // The toolbar's own pending changes run last, after its view model was set above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.showEmptyView
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm.hasMore
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.showEmptyView is false
        flag 6 (0x40L): vm.showEmptyView is true
        flag 7 (0x80L): vm.showEmptyView is false
        flag 8 (0x100L): vm.showEmptyView is true
    flag mapping end*/
    //end
}
