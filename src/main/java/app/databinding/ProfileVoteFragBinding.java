/*
 * Binds a profile vote list screen: the view model's loading flag switches between an empty view
 * and the RecyclerView, its items adapter is set on the list, and its hasMore and refreshing flags
 * drive the footer, load-more and stop-load state of the refresh layout. setViewModel registers
 * the model in slot 0, and executeBindings registers its three ObservableBoolean fields in slots 1
 * to 3. A change in any of these reaches onFieldChange, sets one dirty bit and schedules a rebind.
 * executeBindings then reads and clears the bits under the lock and updates only the views whose
 * mask is hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import com.bravobex.person.view.community.view.profile.fragments.ProfileVoteFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class ProfileVoteFragBinding extends ProfileVoteFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final EmptyView mEmptyView;

  @NonNull
  private final RecyclerView mRecyclerView;

  // Dirty bits: 0x1 vm, 0x2 showEmptyView, 0x4 finishLoadMore, 0x8 hasMoreData, 0x10 full rebind
  private long mDirtyFlags = -1L;

  public ProfileVoteFragBinding(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root
  ) {
    // Three views are mapped: bindings[0] is the refresh layout handed to the superclass,
    // bindings[1] the empty view and bindings[2] the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProfileVoteFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed slots, matching the local field ids 0 to 3 dispatched in
    // onFieldChange.
    super(bindingComponent, root, 4
        , (MySmartRefreshLayout) bindings[0]);
    this.mEmptyView = (EmptyView) bindings[1];
    this.mEmptyView.setTag(null);
    this.mRecyclerView = (RecyclerView) bindings[2];
    this.mRecyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 is part of every mask in executeBindings, so a full rebind refreshes all views
      // and is the only case that disables pull-to-refresh.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((ProfileVoteFragVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileVoteFragVM viewModel) {
    // Registering slot 0 replaces the listener on any previously set model, so notifications from
    // the old model stop marking this binding dirty.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVm((ProfileVoteFragVM) object, fieldId);
      case 1:
        return onChangeVmShowEmptyView((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeVmFinishLoadMore((ObservableBoolean) object, fieldId);
      case 3:
        return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(ProfileVoteFragVM object, int fieldId) {
    // Only field id 0 sets the bit; any other id returns false and no rebind is scheduled.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmShowEmptyView(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmFinishLoadMore(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmHasMoreData(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileVoteFragVM vm = viewModel;
    boolean vmShowEmptyViewGet = false;
    FooterQuickAdapter vmRecyclerViewAdapter = null;
    int vmShowEmptyViewVmRecyclerViewVisible = 0;
    int vmShowEmptyViewVmEmptyViewVisible = 0;
    boolean refreshLayoutStopLoadFinishLoadMore = false;
    ObservableBoolean vmShowEmptyView = null;
    ObservableBoolean vmFinishLoadMore = null;
    boolean refreshLayoutHasMoreVmHasMoreData = false;
    ObservableBoolean vmHasMoreData = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // Mask 0x13 means the model bit, the loading-flag bit or a full rebind; for example, a
      // change to loading alone sets 0x2 and runs only this block and the visibility update below.
      if ((dirtyFlags & 0x13L) != 0) {
        if (vm != null) {
          vmShowEmptyView = vm.loading;
        }
        // Registration is redone on each pass so slot 1 follows whatever field object the current
        // model holds; with a null vm it registers null and the views fall back to empty view GONE
        // and list VISIBLE.
        updateRegistration(1, vmShowEmptyView);

        if (vmShowEmptyView != null) {
          vmShowEmptyViewGet = vmShowEmptyView.get();
        }
        if ((dirtyFlags & 0x13L) != 0) {
          if (vmShowEmptyViewGet) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
        }
        // While loading is true the empty view shows and the list is GONE; otherwise the reverse.
        vmShowEmptyViewVmEmptyViewVisible = (vmShowEmptyViewGet) ? View.VISIBLE : View.GONE;
        vmShowEmptyViewVmRecyclerViewVisible = (vmShowEmptyViewGet) ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (vm != null) {
          vmFinishLoadMore = vm.refreshing;
        }
        updateRegistration(2, vmFinishLoadMore);

        if (vmFinishLoadMore != null) {
          refreshLayoutStopLoadFinishLoadMore = vmFinishLoadMore.get();
        }
      }
      if ((dirtyFlags & 0x11L) != 0) {
        if (vm != null) {
          vmRecyclerViewAdapter = vm.items;
        }
      }
      // Mask 0x19: with a null model or null field, hasMore defaults to false, and that value goes
      // to both the list footer and the refresh layout.
      if ((dirtyFlags & 0x19L) != 0) {
        if (vm != null) {
          vmHasMoreData = vm.hasMore;
        }
        updateRegistration(3, vmHasMoreData);

        if (vmHasMoreData != null) {
          refreshLayoutHasMoreVmHasMoreData = vmHasMoreData.get();
        }
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {
      this.mEmptyView.setVisibility(vmShowEmptyViewVmEmptyViewVisible);
      this.mRecyclerView.setVisibility(vmShowEmptyViewVmRecyclerViewVisible);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      FooterQuickAdapter.setRecyclerViewFooter(mRecyclerView, refreshLayoutHasMoreVmHasMoreData);
      MySmartRefreshLayout.hasMoreData(this.refreshLayout, refreshLayoutHasMoreVmHasMoreData);
    }
    // The adapter is reset only when the model changes or on a full rebind, so flag updates leave
    // the list's adapter in place.
    if ((dirtyFlags & 0x11L) != 0) {
      this.mRecyclerView.setAdapter(vmRecyclerViewAdapter);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      MySmartRefreshLayout.enableRefresh(refreshLayout, false);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // With a null model or null refreshing field, stopLoad receives false.
      MySmartRefreshLayout.stopLoad(this.refreshLayout, refreshLayoutStopLoadFinishLoadMore);
    }
  }
}
