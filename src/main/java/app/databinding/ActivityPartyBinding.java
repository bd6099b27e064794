/*
 * Binds the party screen layout to a PartyActVM, whose only use here is to be handed to the
 * included toolbar binding. The refresh layout and recycler view are found by id and passed to the
 * base class with no bindings of their own. Setting or changing the view model sets bit 0x1 and
 * requests a rebind. executeBindings then clears the bits under the lock, forwards the view model
 * to the toolbar and runs the toolbar's pending bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.party.PartyActVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class ActivityPartyBinding extends PartyActBinding {
  /**
   * Four view slots. The root layout in slot 0 includes view_my_toolbar, whose binding sits in
   * slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {1}, new int[] {R.layout.view_my_toolbar});
    // Id-only views: the refresh layout goes to slot 2 and the recycler view to slot 3, matching
    // the constructor's casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smartRefresh, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  /**
   * Bit 0x1 is the view model and 0x2 a full rebind. invalidateAll replaces this starting value
   * with 2 before the first pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final MyToolbarBinding toolbar;

  public ActivityPartyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityPartyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: slot 0, the view model.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (MySmartRefreshLayout) bindings[2]
        );
    this.toolbar = (MyToolbarBinding) bindings[1];
    // Makes this binding the toolbar's container.
    setContainedBinding(toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
  public void invalidateAll() {
    synchronized(this) {
        // 2L is the full-rebind bit, which mask 0x3 in executeBindings covers.
        mDirtyFlags = 2L;
    }
    // Keeps the nested toolbar in step, so a full invalidation also rebinds it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so every other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((PartyActVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(PartyActVM viewModel, int fieldId) {
    // Only field id 0, a change to the whole view model, marks it dirty.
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
    // 3 is the view model's variable id. Any other id is refused with false.
    if (3 == variableId) {
      setViewModel((PartyActVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PartyActVM viewModel) {
    // Moves the change listener to the new view model, or removes it when the new one is null,
    // before the field is replaced.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock, so changes made during the pass are
    // kept for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PartyActVM vm = this.mViewModel;

    // Either bit leads here. For example, 0x1 after setViewModel or 0x2 after invalidateAll hands
    // the current view model, possibly null, to the toolbar.
    if ((dirtyFlags & 0x3L) != 0) {
        this.toolbar.setViewModel(vm);
    }
    // Runs the toolbar's own pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
