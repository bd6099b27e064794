/*
 * Binds a search screen to a SubjectNewPostActVM. The search box is bound two ways to vm.keyword,
 * and the clear icon is shown only while the keyword is non-empty. The list adapter, the editor
 * action and the clear click all come from the view model. Slot 0 watches vm.keyword (bit 0x1),
 * slot 1 watches the view model (bit 0x2), and bit 0x4 marks a full invalidation. Typed text flows
 * back through searchTextAttrChanged, which is attached only on a full invalidation.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import app.model.base.EditorActionCallback;
import app.binding.BindingAdapters2;
import app.binding.ListAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.SubjectNewPostActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubjectNewPostBinding extends ActivitySubjectNewPostBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The four views found only by id take slots 4 to 7; the root, the search box, the clear icon
    // and the list sit in slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backIV, 4);
    sViewsWithIds.put(R.id.smartRefreshLayout, 5);
    sViewsWithIds.put(R.id.loadingView, 6);
    sViewsWithIds.put(R.id.emptyView, 7);
  }

  @NonNull
  private final LinearLayout mRoot;
  @NonNull
  private final EditText mSearchEdit;
  @NonNull
  private final ImageView mClearIcon;
  // value must be protected by this
  private long mDirtyFlags = -1L;
  /**
   * Created on the first bind that has a view model, then reused; setValue swaps the view model it
   * forwards to.
   */
  private SearchClearListener mClearListener;

  public SubjectNewPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SubjectNewPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: slot 0 for vm.keyword and slot 1 for the view model.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[4]
        , (EmptyView) bindings[7]
        , (LoadingView) bindings[6]
        , (ListView) bindings[3]
        , (SmartRefreshLayout) bindings[5]
        );
    this.mListView.setTag(null);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mSearchEdit = (EditText) bindings[1];
    this.mSearchEdit.setTag(null);
    this.mClearIcon = (ImageView) bindings[2];
    this.mClearIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, so 0x4 alone means a full rebind.
            mDirtyFlags = 0x4L;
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
    if (3 == variableId) {
        setVm((SubjectNewPostActVM) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable SubjectNewPostActVM Vm) {
    // The view model takes slot 1; its keyword field is registered in slot 0 during
    // executeBindings.
    updateRegistration(1, Vm);
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVm((SubjectNewPostActVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchText(ObservableField<String> VmSearchText, int fieldId) {
    // Setting keyword raises bit 0x1, which refreshes the text and the clear icon but not the
    // adapter or the listeners.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVm(SubjectNewPostActVM Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmSearchText = null;
    SubjectNewPostActVM vm = mVm;
    int searchTextIsEmptyViewVisibleGONEVISIBLE = 0;
    ObservableField<String> vmSearchText1 = null;
    ListAdapter vmAdapter = null;
    boolean searchTextIsEmpty = false;
    EditorActionCallback vmSearchClickCallback = null;
    SearchClearListener AndroidViewViewOnClickCallbackVmClearSearch = null;
    SearchClearListener vmClearListenerValue = null;

    // Mask 0x7 matches any input change. For example, keyword "ab" gives VISIBLE for the clear
    // icon, while null or "" gives GONE because TextUtils.isEmpty treats both as empty.
    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.searchText
          vmSearchText1 = vm.keyword;
        }
        // Moves slot 0 onto the current view model's keyword; with a null view model the slot is
        // cleared and the text becomes null.
        updateRegistration(0, vmSearchText1);


        if (vmSearchText1 != null) {
          // read vm.searchText.get()
          vmSearchText = vmSearchText1.get();
        }


        // read TextUtils.isEmpty(vm.searchText.get())
        searchTextIsEmpty = TextUtils.isEmpty(vmSearchText);
        if((dirtyFlags & 0x7L) != 0) {
          if(searchTextIsEmpty) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }


        // read TextUtils.isEmpty(vm.searchText.get()) ? View.GONE : View.VISIBLE
        searchTextIsEmptyViewVisibleGONEVISIBLE = ((searchTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // The adapter, the editor callback and the clear listener depend only on the view model
    // object, so a keyword change alone (0x1) skips them.
    if ((dirtyFlags & 0x6L) != 0) {



        if (vm != null) {
          // read vm.adapter
          vmAdapter = vm.adapter;
          // read vm.searchClickCallback
          vmSearchClickCallback = vm.presenter;
          // read vm::clearSearch
          vmClearListenerValue = (mClearListener == null) ? (mClearListener = new SearchClearListener()) : mClearListener;
          // With a null vm this block is skipped, and the null listener then removes the clear
          // icon's click handler.
          AndroidViewViewOnClickCallbackVmClearSearch = vmClearListenerValue.setValue(vm);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // read vm.adapter
      this.mListView.setAdapter(vmAdapter);
      BindingAdapters2.bindEditTextOnEditorActionListener(this.mSearchEdit, vmSearchClickCallback);
      this.mClearIcon.setOnClickListener(AndroidViewViewOnClickCallbackVmClearSearch);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // TextViewBindingAdapter.setText leaves the box alone when it already holds the same text,
      // so text written back by the watcher does not bounce back into the view.
      TextViewBindingAdapter.setText(this.mSearchEdit, vmSearchText);
      this.mClearIcon.setVisibility(searchTextIsEmptyViewVisibleGONEVISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The watcher is attached once per full invalidation, which is enough because it reads mVm
      // each time it fires.
      TextViewBindingAdapter.setTextWatcher(this.mSearchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextAttrChanged);
    }
  }
  /**
   * Reads the box's current text and stores it into vm.keyword; if the view model or keyword is
   * null, the edit is dropped.
   */
  private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.searchText
      //         is vm.searchText.set((java.lang.String) callbackArg_0)
      String callbackArg0 = TextViewBindingAdapter.getTextString(getSearchEdit(SubjectNewPostBinding.this));
      // localize variables for thread safety
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm.searchText != null
      boolean vmSearchTextJavaLangObjectNull = false;
      // vm
      SubjectNewPostActVM vm = mVm;
      // vm.searchText
      ObservableField<String> vmSearchText = null;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vmSearchText = vm.keyword;
        vmSearchTextJavaLangObjectNull = (vmSearchText) != (null);
        if (vmSearchTextJavaLangObjectNull) {




          // Setting keyword notifies slot 0, which marks bit 0x1 and schedules a rebind that
          // updates the clear icon.
          vmSearchText.set(((String) (callbackArg0)));
        }
      }
    }
  };
  /**
   * Static accessor that lets the anonymous inverse listener reach the private search box.
   */
  public static EditText getSearchEdit(SubjectNewPostBinding binding){
    return binding.mSearchEdit;
  }
/**
 * Forwards clicks to vm.clearSearch with the clicked view; setValue returns null for a null view
 * model so the icon can be left with no listener.
 */
public static class SearchClearListener implements View.OnClickListener{
    private SubjectNewPostActVM vm;
    public SearchClearListener setValue(SubjectNewPostActVM value) {
      this.vm = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // executeBindings attaches this listener only after setValue has been given a non-null view
      // model.
      this.vm.clearSearch(arg0); 
    }
}
}
