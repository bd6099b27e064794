/*
 * Binds a list screen's layout to a ConcernActVM. The constructor maps the root LinearLayout, the
 * list, the refresh and empty views and an included toolbar binding into slots, then marks
 * everything dirty. setVm and observed vm changes set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, then pushes the vm's adapter into the list and the
 * vm itself into the toolbar binding. The toolbar binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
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
import com.bravobex.person.view.main.message.comm.ConcernActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConcernActBinding2 extends ConcernActBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // the toolbar layout is included at binding index 2 of the root view
    sIncludes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {2},
        new int[] {R.layout.view_my_toolbar});
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no bound expressions; the map puts them in slots 3 and 4 so
    // mapBindings can fill them.
    sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final MyToolbarBinding mboundView2;

  // bit 0: vm changed, bit 1: everything invalidated
  private long mDirtyFlags = -1;

  public ConcernActBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ConcernActBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: only the vm, at local id 0.
    super(bindingComponent, root, 1
        , (EmptyView) bindings[4]
        , (ListView) bindings[1]
        , (SmartRefreshLayout) bindings[3]
        );
    // Clears the layout tags on the list and root views once they are mapped; setRootTag then tags
    // the root with this binding.
    this.listView.setTag(null);
    this.mboundView2 = (MyToolbarBinding) bindings[2];
    // Registers the included toolbar binding as a child of this one.
    setContainedBinding(this.mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the list and toolbar receive the vm, still null here, without
    // any caller asking.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending bit 0 is dropped; bit 1 alone still passes the
      // 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;
    }
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar also counts, since executeBindings flushes it.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 3 is the only one this layout accepts; any other id is ignored and false is
    // returned.
    if (3 == variableId) {
      setVm((ConcernActVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ConcernActVM Vm) {
    // Moves the local field 0 observer from the old vm to this one, so that later change events
    // reach onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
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
        return onChangeVm((ConcernActVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(ConcernActVM Vm, int fieldId) {
    // Only field id 0 marks the vm dirty; a change to any other single property returns false and
    // causes no rebind.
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
    // Flags are copied and cleared under the lock, so a change that arrives mid-bind sets a fresh
    // bit for the next pass. For example, setVm after a bind turns 0 into 0x1, and 0x1 & 0x3 is
    // nonzero, so the adapter is applied again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConcernActVM vm = this.mVm;
    // This stays null when vm is null, and the list is then given a null adapter.
    ListAdapter vmAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {



            if (vm != null) {
              // read vm.adapter
              vmAdapter = vm.adapter;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.listView.setAdapter(vmAdapter);
      this.mboundView2.setViewModel(vm);
    }
    // Runs on every pass whatever the dirty bits, so the toolbar applies its own pending changes.
    ViewDataBinding.executeBindingsOn(mboundView2);
  }
}
