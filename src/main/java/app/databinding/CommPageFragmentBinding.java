/*
 * Keeps the community page's RecyclerView adapter in step with a CommPageFragmentVM. setViewModel,
 * or a whole-object change on the view model, raises a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes viewModel.adapter into
 * the list. Bit 0x1 marks a view model change and 0x2 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.FooterQuickAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.main.fragments.comm.page.CommPageFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.person.widgets.RecyclerViewAtViewPager2;

public class CommPageFragmentBinding extends FragmentCommPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the refresh layout is looked up by id, into slot 2 of the three-slot bindings array;
    // slot 0 is the root and slot 1 the recycler view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smartRefreshLayout, 2);
  }

  @NonNull
  private final LinearLayout mRoot;
  // value must be protected by this
  private long mDirtyFlags = -1L;

  public CommPageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed slots; only slot 0, the view model, is watched.
    super(bindingComponent, root, 1
        , (RecyclerViewAtViewPager2) bindings[1]
        , (MySmartRefreshLayout) bindings[2]
        );
    this.recyclerView.setTag(null);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, so the -1L start value is dropped and 0x2 alone stands for
            // a full rebind.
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
    // Variable id 3 is the only one this layout accepts; any other id returns false so the caller
    // knows nothing was set.
    if (3 == variableId) {
        setViewModel((CommPageFragmentVM) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommPageFragmentVM Vm) {
    // Slot 0 moves the change listener onto the new view model, so a later whole-object change
    // reaches onChangeVm.
    updateRegistration(0, Vm);
    this.mViewModel = Vm;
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
        return onChangeVm((CommPageFragmentVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(CommPageFragmentVM Vm, int fieldId) {
    // Only field id 0, a change of all properties, marks the adapter dirty; single-property ids
    // return false and are ignored.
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
      // The flags are read and reset in one locked step, so a change that arrives during the bind
      // is kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommPageFragmentVM viewModel = this.mViewModel;
    FooterQuickAdapter<MainListItem> viewModelAdapter = null;

    // Mask 0x3 covers a view model change or a full invalidation; with a null view model the
    // adapter stays null and the list is emptied.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.adapter;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.adapter
      this.recyclerView.setAdapter(viewModelAdapter);
    }
  }
}
