/*
 * Connects a LikeMeActVM to a layout holding a search EditText, a clear ImageView, a ListView and
 * an included toolbar binding. setViewModel, and change notices from the view model or its
 * searchNick and searchKeyword fields, set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * Typed text flows back into searchNick, and the toolbar binding follows this one for view model,
 * lifecycle owner, invalidation, pending state and execution.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.model.base.EditorActionCallback;
import app.binding.BindingAdapters;
import app.binding.ListAdapter;
import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.LikeMeActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LikeMeBinding extends LikeMeActBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView2;

  @Nullable
  private final MyToolbarBinding toolbarBinding;

  @NonNull
  private final EditText mboundView1;

  private LikeMeClickListener mVmClearSearchAndroidViewViewOnClickListener;

  private InverseBindingListener android_TextAttrChanged;

  /**
   * Bits: 0x1 searchNick changed, 0x2 view model changed, 0x4 searchKeyword changed, 0x8 full
   * invalidation. After construction, the bits are read and written under synchronized(this).
   */
  private long mDirtyFlags;

  static {
    // Seven binding slots; view_my_toolbar is included under the root (slot 0) and lands in slot
    // 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    ViewDataBinding.IncludedLayouts includedLayouts = sIncludes;
    includedLayouts.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {4}, new int[] {R.layout.view_my_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
  }

  public LikeMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot contents, per the private constructor's casts: 0 root LinearLayout, 1 EditText, 2
    // ImageView, 3 ListView, 4 toolbar binding, 5 refresh layout, 6 empty view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LikeMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 for vm.searchNick, 1 for the view model, 2 for vm.searchKeyword.
    super(bindingComponent, root, 3, (EmptyView)bindings[6], (ListView)bindings[3], (SmartRefreshLayout)bindings[5]);
    // Two-way binding: copies the edited text back into the view model
    this.android_TextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
            // Runs on each text change once attached. The text is stored only when both the view
            // model and its searchNick field exist; otherwise the edit is not copied anywhere.
            String text = TextViewBindingAdapter.getTextString(LikeMeBinding.this.mboundView1);
            LikeMeActVM likeMeActVM = LikeMeBinding.this.viewModel;
            boolean fieldPresent = false;
            boolean present = false;
            if (likeMeActVM != null)
              present = true; 
            if (present) {
              ObservableField<String> observableField = likeMeActVM.searchNick;
              present = fieldPresent;
              if (observableField != null)
                present = true; 
              if (present)
                observableField.set(text); 
            } 
          }
        };
    this.mDirtyFlags = -1L;
    // mapBindings found these views through their tags, so the tags are cleared once the views are
    // held in fields.
    this.listView.setTag(null);
    MyToolbarBinding likeMeToolbarBinding = (MyToolbarBinding)bindings[4];
    this.toolbarBinding = likeMeToolbarBinding;
    setContainedBinding(likeMeToolbarBinding);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView)bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // invalidateAll sets the dirty flags to 0x8. That bit lies in every mask executeBindings() tests (0xA, 0xB, 0xE, 0xF),
    // so the first pass runs every branch.
    invalidateAll();
  }

  /**
   * Slot 2 is registered to vm.searchKeyword. fieldId 0 sets 0x4, which only the 0xE error step
   * tests; other ids are ignored.
   */
  private boolean onChangeSearchTextErrStr(ObservableField<String> searchTextErrStr, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Slot 0 is registered to vm.searchNick. fieldId 0 sets 0x1, which only the 0xB mask picks up,
   * so typing refreshes the text and clear icon but not the adapter or listeners.
   */
  private boolean onChangeSearchTextStr(ObservableField<String> searchTextStr, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Slot 1 is the view model itself, registered by setViewModel. fieldId 0 sets 0x2, the same bit
   * setViewModel sets.
   */
  private boolean onChangeVm(LikeMeActVM vm, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are taken and zeroed under the lock, so a change arriving while views update sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    LikeMeActVM vm = this.viewModel;
    int clearVisibility = 0;
    LikeMeClickListener clearClickListener;
    ListAdapter listAdapter;
    EditorActionCallback editorActionCallback;
    String searchText;
    String searchTextErr;
    // Example: after setViewModel only 0x2 is set. Masking it with 0xA, 0xB and 0xE gives nonzero
    // results, so adapter, listeners, text and error all refresh; masking with 0x8 gives zero, so
    // the watcher is not attached again.
    if ((dirtyFlags & 0xFL) != 0L) {
      // A null view model leaves the adapter, editor callback and click listener null, and the 0xA
      // step below then sets those nulls on the views.
      if ((dirtyFlags & 0xAL) != 0L && vm != null) {
        // One listener instance is cached and rebound to the current view model on each pass.
        LikeMeClickListener likeMeClickListener = this.mVmClearSearchAndroidViewViewOnClickListener;
        if (likeMeClickListener == null) {
          likeMeClickListener = new LikeMeClickListener();
          this.mVmClearSearchAndroidViewViewOnClickListener = likeMeClickListener;
        } 
        clearClickListener = likeMeClickListener.bindVm(vm);
        listAdapter = vm.adapter;
        editorActionCallback = vm.itemHandler;
      } else {
        clearClickListener = null;
        listAdapter = null;
        editorActionCallback = null;
      } 
      long textDirtyFlags = dirtyFlags & 0xBL;
      if (textDirtyFlags != 0L) {
        ObservableField<String> searchTextStr;
        if (vm != null) {
          searchTextStr = vm.searchNick;
        } else {
          searchTextStr = null;
        } 
        // Registering on every text pass moves observation to the current searchNick when the view
        // model or field was replaced. A null field drops the registration.
        updateRegistration(0, searchTextStr);
        if (searchTextStr != null) {
          searchText = searchTextStr.get();
        } else {
          searchText = null;
        } 
        // Example: searchNick holds "" or null, so empty is true and clearVisibility becomes 8
        // (View.GONE), hiding the clear icon. With "ab", it stays 0 and the icon is visible.
        boolean empty = TextUtils.isEmpty(searchText);
        if (textDirtyFlags != 0L) {
          dirtyFlags |= empty ? 32L : 16L;
        } 
        if (empty) {
          clearVisibility = 8;
        } 
      } else {
        searchText = null;
      } 
      if ((dirtyFlags & 0xEL) != 0L) {
        ObservableField<String> searchTextErrStr;
        if (vm != null) {
          searchTextErrStr = vm.searchKeyword;
        } else {
          searchTextErrStr = null;
        } 
        updateRegistration(2, searchTextErrStr);
        if (searchTextErrStr != null) {
          searchTextErr = searchTextErrStr.get();
        } else {
          searchTextErr = null;
        } 
      } else {
        searchTextErr = null;
      } 
    } else {
      clearClickListener = null;
      listAdapter = null;
      searchText = null;
      searchTextErr = null;
      editorActionCallback = null;
    } 
    if ((dirtyFlags & 0xAL) != 0L) {
      this.listView.setAdapter(listAdapter);
      this.toolbarBinding.setViewModel(vm);
      // Editor actions on the search field go to vm.itemHandler, and the clear icon gets the
      // cached listener or null.
      app.binding.BindingAdapters2.bindEditTextOnEditorActionListener(this.mboundView1, editorActionCallback);
      this.mboundView2.setOnClickListener(clearClickListener);
    } 
    if ((dirtyFlags & 0xEL) != 0L) {
      app.binding.BindingAdapters2.bindETError(this.mboundView1, searchTextErr);
    } 
    if ((dirtyFlags & 0xBL) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView1, searchText);
      this.mboundView2.setVisibility(clearVisibility);
    } 
    // The watcher is attached only on full invalidation; later passes leave the watcher already on
    // the EditText in place.
    if ((dirtyFlags & 0x8L) != 0L)
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, this.android_TextAttrChanged); 
    // Runs the toolbar's pending bindings within this pass, so it shows the view model just handed
    // to it.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return (this.toolbarBinding.hasPendingBindings()) ? true : false;
  }

  /**
   * Overwrites the flags rather than ORing them. Any earlier bits are replaced by 0x8, which still
   * covers every branch of executeBindings().
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    } 
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2)
          return false; 
        return onChangeSearchTextErrStr((ObservableField<String>)object, fieldId);
      } 
      return onChangeVm((LikeMeActVM)object, fieldId);
    } 
    return onChangeSearchTextStr((ObservableField<String>)object, fieldId);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 3 is the id setViewModel reports to notifyPropertyChanged. Other ids return false, telling
    // the caller the variable is not handled here.
    if (3 == variableId) {
      setViewModel((LikeMeActVM)variable);
      return true;
    } 
    return false;
  }

  @Override
  public void setViewModel(@Nullable LikeMeActVM vm) {
    // Slot 1 moves observation from the previous view model to this one, so its change notices
    // reach onChangeVm.
    updateRegistration(1, vm);
    this.viewModel = vm;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * onClick assumes a non-null vm. executeBindings() attaches this listener only after bindVm with a non-null vm
   * and otherwise clears the click listener.
   */
  public static class LikeMeClickListener implements View.OnClickListener {
    private LikeMeActVM vm;

    @Override
    public void onClick(View view) {
      this.vm.clearSearch(view);
    }

    public LikeMeClickListener bindVm(LikeMeActVM value) {
      this.vm = value;
      if (value == null)
        return null; 
      return this;
    }
  }
}
