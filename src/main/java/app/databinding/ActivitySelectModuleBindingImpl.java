/*
 * Binds a layout made of a root LinearLayout, a list and an included toolbar to a
 * SelectModuleActVM. Setting the model registers it under local field 0 and raises a dirty bit.
 * The next executeBindings then gives the list the model's adapter and hands the model to the
 * toolbar binding. Lifecycle owner, invalidation and pending checks are passed on to the toolbar
 * binding as well.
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
import com.bravobex.person.view.community.view.post.SelectModuleActVM;

public class ActivitySelectModuleBindingImpl extends ActivityCommSelectModuleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The toolbar include hangs off root slot 0 and is placed in slot 2 of a three-slot array. No
    // other views need ids, hence the null map.
    sIncludes.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{2}, new int[]{R.layout.view_my_toolbar});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final MyToolbarBinding toolbarBinding;

  // bit 0: view model changed, bit 1: everything invalidated
  private long mDirtyFlags = -1L;

  public ActivitySelectModuleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivitySelectModuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the list and slot 0 the root. The single observed local field is the view model.
    super(bindingComponent, root, 1, (ListView) bindings[1]);
    this.listView.setTag(null);
    this.toolbarBinding = (MyToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 so the first pass binds the list and toolbar even while the model is
    // still null.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onChangeVm((SelectModuleActVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(SelectModuleActVM Vm, int fieldId) {
    // A notice with any field id other than 0 is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 3 leaves the binding unchanged and returns false.
    if (3 == variableId) {
      setViewModel((com.bravobex.person.view.community.view.post.SelectModuleActVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.bravobex.person.view.community.view.post.SelectModuleActVM Vm) {
    // Unregisters the previous model from slot 0 and starts observing this one, so its notices
    // reach onFieldChange.
    updateRegistration(0, Vm);
    this.mViewModel = Vm;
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
      // Taking and zeroing the flags in one locked step keeps bits set by another thread during
      // binding for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bravobex.person.view.community.view.post.SelectModuleActVM vm = mViewModel;
    ListAdapter vmAdapterPojo = null;

    // Either bit triggers the block. With a model set, its adapter goes to the list; with null,
    // the list gets a null adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        vmAdapterPojo = vm.adapter;
      }

      this.listView.setAdapter(vmAdapterPojo);
      this.toolbarBinding.setViewModel(vm);
    }
    // Runs on every pass so toolbar changes are applied even when this binding's flags were zero.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
