/*
 * Binds a layout holding a list, a refresh layout, an empty view and an included toolbar to a
 * CommentActVM. setViewModel registers the model for change notices and raises dirty bit 0.
 * executeBindings then clears the bits under a lock and pushes the model's adapter into the list
 * and the model into the toolbar binding. The toolbar binding shares this binding's lifecycle
 * owner, invalidation and pending-work check.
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
import com.bravobex.person.view.main.message.comm.CommentActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCommentBindingImpl extends ActivityCommMsgCommentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{2}, new int[]{R.layout.view_my_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final MyToolbarBinding toolbarBinding;

  // bit 0: view model changed, bit 1: everything invalidated
  private long mDirtyFlags = -1L;

  public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots filled by mapBindings are 0 root, 1 list, 2 toolbar binding, 3 refresh layout and 4
    // empty view. The 1 is the local field count, used by the view model registration in slot 0.
    super(bindingComponent, root, 1, (EmptyView) bindings[4], (ListView) bindings[1], (SmartRefreshLayout) bindings[3]);
    this.listView.setTag(null);
    this.toolbarBinding = (MyToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x2, so the first executeBindings sets the adapter and the toolbar model
    // even if no view model was ever given.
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
      return onChangeVm((CommentActVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(CommentActVM Vm, int fieldId) {
    // Only field id 0 marks the model dirty. Any other id returns false, so this binding reports
    // no change for it.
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
    // Only variable id 3 is taken. Any other id returns false, so the caller can tell the value
    // was not applied.
    if (3 == variableId) {
      setViewModel((com.bravobex.person.view.main.message.comm.CommentActVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.bravobex.person.view.main.message.comm.CommentActVM Vm) {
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
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
      // the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.bravobex.person.view.main.message.comm.CommentActVM vm = mViewModel;
    ListAdapter vmAdapterPojo = null;

    // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so this block runs.
    // A null model sets a null adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        vmAdapterPojo = vm.adapter;
      }

      this.listView.setAdapter(vmAdapterPojo);
      this.toolbarBinding.setViewModel(vm);
    }
    // Sits outside the flag check so the toolbar's own pending changes are applied even when
    // nothing here is dirty.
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
        // Assigns rather than ORs, which drops bit 0, but bit 1 alone already makes the next pass
        // redo every binding.
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
