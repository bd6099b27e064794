/*
 * Binds a list screen to a ShareActVM. The view model's adapter goes into the ListView, and the
 * view model itself goes to the included toolbar binding. setVm, a change notification from the
 * view model, or invalidateAll sets a dirty bit and schedules executeBindings. That method reads
 * and clears the bits once, applies both values, and then runs the toolbar's pending pass.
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
import com.bravobex.person.view.main.message.comm.ShareActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShareActBinding extends ActivityCommMsgShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: 0 the root layout, 1 the list view, 2 the included toolbar binding,
    // and 3 and 4 the refresh layout and empty view, which are found by id through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {2},
        new int[] {R.layout.view_my_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
  }

  @Nullable
  private final MyToolbarBinding toolbar;

  @NonNull
  private final LinearLayout rootLayout;

  public ShareActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ShareActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, which setVm uses for the view model; the refresh layout and empty view
    // go to the base class and are not bound here.
    super(bindingComponent, root, 1
        , (EmptyView) bindings[4]
        , (ListView) bindings[1]
        , (SmartRefreshLayout) bindings[3]
        );
    // Clears the tag that mapBindings used to find the list view, leaving the tag free for other
    // uses.
    this.mListView.setTag(null);
    this.toolbar = (MyToolbarBinding) bindings[2];
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListAdapter vmAdapter = null;
    ShareActVM vm = mVm;

    // 0x3 means vm was set (0x1) or a full rebind was requested by invalidateAll (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        // read vm.adapter
        vmAdapter = (vm != null) ? vm.adapter : null;
    }
    // With a null vm the list gets a null adapter; the toolbar always receives the same vm as the
    // list.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mListView.setAdapter(vmAdapter);
      this.toolbar.setViewModel(vm);
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  /**
   * The constructor's invalidateAll call replaces this with 0x2 before any pass runs.
   */
  private  long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 3 sets vm; any other id returns false and changes nothing.
      if (3 == variableId) {
        setVm((ShareActVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ShareActVM Vm) {
    // Registering on slot 0 lets the view model's notifications with field id 0 set 0x1 through
    // onChangeVm, so vm.adapter is read again.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR'ed, since 0x2 alone passes the 0x3 test; the toolbar is
        // invalidated as well.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((ShareActVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(ShareActVM object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
   flag 0 (0x1L): vm
   flag 1 (0x2L): null
  flag mapping end*/
}
