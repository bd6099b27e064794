/*
 * Concrete binding for the like list screen. It maps five views from the root (the root
 * LinearLayout, a ListView, an included toolbar binding, a refresh layout and an empty view), then
 * keeps the list adapter and the toolbar's view model in step with a LikeActVM. Bit 0x1 is set by
 * setViewModel or by a vm notification, and bit 0x2 by invalidateAll. executeBindings clears both
 * under the lock before pushing values into the views. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravobex.person.R;

public class LikeActBinding extends CommMsgLikeActBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final MyToolbarBinding mboundView2;

  static {
    sIncludes.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{2}, new int[]{R.layout.view_my_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
  }

  public LikeActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the views indexed 0 to 4, which the private
    // constructor then casts into the parent's fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LikeActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means only the vm is observed, under local id 0.
    super(bindingComponent, root, 1
        , (com.bravobex.person.widgets.EmptyView) bindings[4]
        , (android.widget.ListView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
    this.listView.setTag(null);
    this.mboundView2 = (MyToolbarBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first full bind is scheduled here, so setAdapter runs with null even before any vm is
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included toolbar is invalidated as well, so a full rebind also refreshes its views.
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
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted; any other id returns false, so the caller can tell that the
    // variable does not belong to this layout.
    if (3 == variableId) {
      setViewModel((com.bravobex.person.view.main.message.comm.LikeActVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.bravobex.person.view.main.message.comm.LikeActVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.bravobex.person.view.main.message.comm.LikeActVM Vm, int fieldId) {
    // Only field id 0 marks the vm dirty; any other field id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.bravobex.person.view.main.message.comm.LikeActVM Vm) {
    updateRegistration(0, Vm);
    super.mViewModel = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.binding.ListAdapter adapterLike = null;
    com.bravobex.person.view.main.message.comm.LikeActVM vm = mViewModel;

    // Mask 0x3 covers both a vm change and full invalidation. With a null vm the adapter stays
    // null, so the list is cleared rather than left holding the previous vm's adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        // read vm.adapter
        adapterLike = vm.adapter;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.listView.setAdapter(adapterLike);
      this.mboundView2.setViewModel(vm);
    }
    // Runs the toolbar's own pending bindings after its vm was set above.
    executeBindingsOn(mboundView2);
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
