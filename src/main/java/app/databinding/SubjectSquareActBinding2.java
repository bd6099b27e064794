package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters2;
import app.binding.ListAdapter;
import app.model.base.EditorActionCallback;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.SubjectSquareActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds a SubjectSquareActVM to the search box, clear icon and list. Each pending change is one
 * bit of mDirtyFlags: 0x1 for keyword, 0x2 for vm, and 0x4 set by invalidateAll().
 */
public class SubjectSquareActBinding2 extends SubjectSquareActBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Indices 4 to 7 must stay below the 8 passed to m0 in the constructor. Indices 0 to 3
        // belong to the views that have no entry here.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.backIV, 4);
        viewsWithIds.put(R.id.smartRefreshLayout, 5);
        viewsWithIds.put(R.id.loadingView, 6);
        viewsWithIds.put(R.id.emptyView, 7);
    }

    // writes the text typed into the search box back to vm.keyword
    private androidx.databinding.InverseBindingListener searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String get = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getSearchEdit(SubjectSquareActBinding2.this));
            SubjectSquareActVM viewModel = mVm;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel == null ? null : viewModel.keyword
            ObservableField<String> viewModelSearchTextStr = null;

            // With no vm, or a vm whose keyword is null, the typed text is dropped rather than
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchTextStr = viewModel.keyword;

                viewModelJavaLangObjectNull = (viewModelSearchTextStr) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSearchTextStr.set(get);
                }
            }
        }
    };
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.EditText searchEdit;
    @androidx.annotation.NonNull
    private final android.widget.ImageView clearIV;

    public SubjectSquareActBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is one more than the highest binding index used, which is 7 for emptyView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private SubjectSquareActBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the local field ids 0 (keyword) and 1 (vm) that onFieldChange dispatches.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[4]
                , (com.bravobex.person.widgets.EmptyView) bindings[7]
                , (com.bravobex.person.widgets.LoadingView) bindings[6]
                , (android.widget.ListView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
        this.listView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.clearIV = (android.widget.ImageView) bindings[2];
        this.clearIV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static android.widget.EditText getSearchEdit(SubjectSquareActBinding2 instance) {
        return instance.searchEdit;
    }

    /**
     * Any fieldId other than 0 leaves the flags untouched and returns false.
     */
    private boolean onChangeVm(SubjectSquareActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmKeyword(ObservableField<String> VmSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes only the groups whose mask meets the snapshot: 0x7 for keyword text and clear
     * icon, 0x6 for list and editor listeners, and 0x4 alone for the text-change watcher.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving while the
        // views update sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field localization
        String viewModelSearchTextStrGet = null;
        android.widget.AdapterView.OnItemClickListener viewModelItemClickListener = null;
        com.bravobex.person.view.community.view.subject.SubjectSquareActVM viewModel = mVm;
        app.binding.ListAdapter viewModelAdapter = null;
        boolean viewModelSearchTextStrGetBoolean = false;
        app.model.base.EditorActionCallback viewModelPresenter = null;
        int viewModelSearchTextStrGetBooleanViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelSearchTextStr = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.keyword
            viewModelSearchTextStr = (viewModel != null) ? viewModel.keyword : null;

            // Local field id 0 here is the id that onFieldChange routes to onChangeVmKeyword.
            updateRegistration(0, viewModelSearchTextStr);

            // A null vm or keyword leaves this null, and TextUtils.isEmpty counts null as empty,
            // so clearIV is GONE. A keyword of "a" makes it VISIBLE.
            viewModelSearchTextStrGet = (viewModelSearchTextStr != null) ? viewModelSearchTextStr.get() : null;
            // read TextUtils.isEmpty(viewModelSearchTextStrGet)
            viewModelSearchTextStrGetBoolean = android.text.TextUtils.isEmpty(viewModelSearchTextStrGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSearchTextStrGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read TextUtils.isEmpty(viewModelSearchTextStrGet) ? View.GONE : View.VISIBLE
            viewModelSearchTextStrGetBooleanViewGONEViewVISIBLE = ((viewModelSearchTextStrGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no vm all three stay null and are still applied, clearing the list adapter
                // and both listeners.
                if (viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelItemClickListener = viewModel.itemClickListener;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.presenter;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.BindingAdapters2.bindListViewOnItemClickListener(this.listView, viewModelItemClickListener);
            this.listView.setAdapter(viewModelAdapter);
            app.binding.BindingAdapters2.bindEditTextOnEditorActionListener(this.searchEdit, viewModelPresenter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextStrGet);
            this.clearIV.setVisibility(viewModelSearchTextStrGetBooleanViewGONEViewVISIBLE);
        }
        // Only invalidateAll() sets bit 0x4, so searchTextAttrChanged is handed over once per full rebind,
        // not again when just the vm changes.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextAttrChanged);
        }
    }

    /**
     * Only variable id 3 is accepted and any other id returns false. A value of another type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // 3 is the id of the vm variable
        if (3 == variableId) {
            setVm((SubjectSquareActVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * True while any change bit is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning instead of OR-ing loses nothing, because 0x4 alone passes every mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is vm.keyword and 1 is the vm itself, matching the updateRegistration calls in executeBindings() and setVm.
     * Other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeVm((SubjectSquareActVM) object, fieldId);
        }
        return onChangeVmKeyword((ObservableField) object, fieldId);
    }

    /**
     * Marks only bit 0x2, so executeBindings() rereads the new vm's keyword, adapter and listeners but does not
     * pass the text watcher again. Property 3 is the same id that setVariable accepts.
     */
    @Override
    public void setVm(@androidx.annotation.Nullable SubjectSquareActVM Vm) {
        updateRegistration(1, Vm);
        mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
