/*
 * Keeps a search field, its clear icon, a list and an empty view in step with a ConcernAdsFragVM.
 * Change notifications arrive through onFieldChange, which sends each local field id to an
 * onChange method that ORs one bit into mDirtyFlags. setVm and invalidateAll also set bits and
 * request a rebind. executeBindings takes and clears the flags under the lock, reads only the vm
 * values whose masks match, and pushes them into the views. Typing in the search field flows the
 * other way, through searchTextAttrChanged into vm.keyword, which in turn marks the keyword bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters2;
import app.binding.ListAdapter;
import app.model.base.EditorActionCallback;
import com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM;
import com.bravobex.person.widgets.EmptyView;

/**
 * Binds a ConcernAdsFragVM to the search box, clear icon, list and empty view. mDirtyFlags bits
 * are 0x1 for keyword, 0x2 for vm, 0x4 for searchTextErrStr, 0x8 for loadFailed, and 0x10 set by
 * invalidateAll().
 */
public class ConcernAdsFragBinding2 extends ConcernAdsFragBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id-to-slot map is given here; mapBindings fills a five-slot bindings array, indices 0 to
     * 4, that the private constructor unpacks.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    /**
     * Created on the first rebind that has a vm and then reused. Its setVm returns null for a null
     * vm, so the clear icon then gets no listener.
     */
    private ConcernAdsFragClickListener clickListener;
    // writes the text typed into the search box back to vm.keyword
    private androidx.databinding.InverseBindingListener searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of the search field, because the 0x10 pass of executeBindings
            // hands this listener to setTextWatcher.
            String get = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getSearchEdit(ConcernAdsFragBinding2.this));
            ConcernAdsFragVM viewModel = mVm;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel == null ? null : viewModel.keyword
            ObservableField<String> viewModelSearchTextStr = null;

            // A null vm or a null keyword field drops the typed text without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchTextStr = viewModel.keyword;

                viewModelJavaLangObjectNull = (viewModelSearchTextStr) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Setting keyword notifies local field 0, so onChangeVmKeyword sets bit 0x1
                    // and the next rebind passes the keyword text back to setText.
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

    public ConcernAdsFragBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 is the number of view slots: root layout 0, search field 1, clear icon 2, empty
        // view 3, list 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ConcernAdsFragBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0 to 3 dispatched by onFieldChange: keyword, vm, searchTextErrStr
        // and loadFailed.
        super(bindingComponent, root, 4
                , (com.bravobex.person.widgets.EmptyView) bindings[3]
                , (android.widget.ListView) bindings[4]
        );
        this.emptyView.setTag(null);
        this.listView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.clearIV = (android.widget.ImageView) bindings[2];
        this.clearIV.setTag(null);
        setRootTag(root);
        // Called last, after every final view field is assigned, because it sets bit 0x10 and
        // requests the first full rebind that touches all of them.
        invalidateAll();
    }

    /**
     * Local field 3 is vm.loadFailed. Bit 0x8 is in mask 0x1a only, so it reaches just the empty
     * view and list visibility.
     */
    private boolean onChangeVmLoadFailed(ObservableBoolean VmShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public static android.widget.EditText getSearchEdit(ConcernAdsFragBinding2 instance) {
        return instance.searchEdit;
    }

    /**
     * Local field 1 is the vm itself. Bit 0x2 is in every mask except 0x10, so it rereads all vm
     * values. Any fieldId other than 0 returns false and marks nothing.
     */
    private boolean onChangeVm(ConcernAdsFragVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is the error-text field. Bit 0x4 is only in mask 0x16.
     */
    private boolean onChangeVmSearchTextErrStr(ObservableField<String> VmSearchTextErrStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is vm.keyword. Bit 0x1 is only in mask 0x13, which covers the search text and
     * clear icon visibility.
     */
    private boolean onChangeVmKeyword(ObservableField<String> VmSearchTextStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each view group has its own mask: the group's bit plus 0x2 (vm) and 0x10 (invalidateAll). These are
     * 0x13 for keyword, 0x16 for error text, 0x1a for loadFailed, 0x12 for the list, editor and
     * clear listeners, and 0x10 alone for the text watcher. For example, a change to
     * searchTextErrStr alone (0x4) reaches only setEditTextError.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // rest of this method runs sets a fresh bit for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field localization
        boolean viewModelShowEmptyViewGet = false;
        int viewModelShowEmptyViewGetBooleanViewGONEViewVISIBLE = 0;
        int viewModelShowEmptyViewGetBooleanViewVISIBLEViewGONE = 0;
        String viewModelSearchTextErrStrGet = null;
        app.binding.ListAdapter viewModelAdapter = null;
        String viewModelSearchTextStrGet = null;
        boolean viewModelSearchTextStrGetBoolean = false;
        int viewModelSearchTextStrGetBooleanViewGONEViewVISIBLE = 0;
        ConcernAdsFragClickListener viewModelClickListener = null;
        // mVm is read once, so every value in this pass comes from the same vm even if setVm runs
        // meanwhile.
        com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM viewModel = mVm;
        app.model.base.EditorActionCallback viewModelPageListener = null;
        ObservableBoolean viewModelShowEmptyView = null;
        ObservableField<String> viewModelSearchTextStr = null;
        ObservableField<String> viewModelSearchTextErrStr = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // With a null vm, the adapter, page listener and click listener stay null, so the
            // list, editor action and clear icon are unbound below.
            if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                if(this.clickListener == null)
                    this.clickListener = new ConcernAdsFragClickListener();
                viewModelClickListener = this.clickListener.setVm(viewModel);
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.pageListener
                viewModelPageListener = viewModel.pageListener;
            }

            if ((dirtyFlags & 0x13L) != 0) {
                // read vm.keyword
                viewModelSearchTextStr = (viewModel != null) ? viewModel.keyword : null;

                // Each updateRegistration index must equal the local field id that onFieldChange dispatches: 0 for keyword, 2
                // for searchTextErrStr, 3 for loadFailed, and 1 for the vm in setVm.
                updateRegistration(0, viewModelSearchTextStr);

                // A null vm or keyword field counts as empty text. setText gets null, and
                // TextUtils.isEmpty(null) is true, so the clear icon is hidden.
                viewModelSearchTextStrGet = (viewModelSearchTextStr != null) ? viewModelSearchTextStr.get() : null;
                // read TextUtils.isEmpty(vm.keyword.get())
                viewModelSearchTextStrGetBoolean = android.text.TextUtils.isEmpty(viewModelSearchTextStrGet);
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSearchTextStrGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read TextUtils.isEmpty(vm.keyword.get()) ? View.GONE : View.VISIBLE
                viewModelSearchTextStrGetBooleanViewGONEViewVISIBLE = ((viewModelSearchTextStrGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x16L) != 0) {
                // read vm.searchTextErrStr
                viewModelSearchTextErrStr = (viewModel != null) ? viewModel.hint : null;

                // Re-registering on each matching pass moves the slot-2 observer to whichever
                // field the current vm holds.
                updateRegistration(2, viewModelSearchTextErrStr);

                // The field read here is vm.hint. Its text, or null, goes to bindETError below.
                viewModelSearchTextErrStrGet = (viewModelSearchTextErrStr != null) ? viewModelSearchTextErrStr.get() : null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.loadFailed
                viewModelShowEmptyView = (viewModel != null) ? viewModel.loadFailed : null;

                updateRegistration(3, viewModelShowEmptyView);

                // A null vm or loadFailed field counts as false, which shows the list and hides
                // the empty view.
                viewModelShowEmptyViewGet = (viewModelShowEmptyView != null) ? viewModelShowEmptyView.get() : false;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowEmptyViewGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // list is hidden and empty view shown while vm.loadFailed is set
                viewModelShowEmptyViewGetBooleanViewGONEViewVISIBLE = ((viewModelShowEmptyViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: loadFailed true gives emptyView VISIBLE and listView GONE; false gives
                // the reverse.
                viewModelShowEmptyViewGetBooleanViewVISIBLEViewGONE = ((viewModelShowEmptyViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyView.setVisibility(viewModelShowEmptyViewGetBooleanViewVISIBLEViewGONE);
            this.listView.setVisibility(viewModelShowEmptyViewGetBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs only after setVm or invalidateAll, because no observable field bit is in mask
            // 0x12.
            this.listView.setAdapter(viewModelAdapter);
            app.binding.BindingAdapters2.bindEditTextOnEditorActionListener(this.searchEdit, viewModelPageListener);
            this.clearIV.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            app.binding.BindingAdapters2.bindETError(this.searchEdit, viewModelSearchTextErrStrGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: keyword abc gives setText(abc) and a VISIBLE clear icon; an empty keyword
            // gives GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextStrGet);
            this.clearIV.setVisibility(viewModelSearchTextStrGetBooleanViewGONEViewVISIBLE);
        }
        // Only invalidateAll() sets 0x10, so the watcher is passed once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // 3 is the id of the vm variable
        if (3 == variableId) {
            // The cast throws ClassCastException if the object is not a ConcernAdsFragVM. Any
            // other id returns false and changes nothing.
            setVm((ConcernAdsFragVM) variable);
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
     * 16 is bit 0x10, which is part of every mask in executeBindings(), so assigning it instead of OR-ing loses
     * no pending change.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the slots passed to updateRegistration. Each handler returns true only
        // for fieldId 0, and an unknown id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeVmLoadFailed((ObservableBoolean) object, fieldId);
                }
                return onChangeVmSearchTextErrStr((ObservableField) object, fieldId);
            }
            return onChangeVm((ConcernAdsFragVM) object, fieldId);
        }
        return onChangeVmKeyword((ObservableField) object, fieldId);
    }

    @Override
    public void setVm(@androidx.annotation.Nullable ConcernAdsFragVM Vm) {
        // Registering the vm under local id 1 lets its own change notifications reach onChangeVm.
        updateRegistration(1, Vm);
        mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 3 is the same id that setVariable accepts for the vm.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now, so several changes can be merged
        // into one pass.
        super.requestRebind();
    }

    /**
     * Holds the vm so that the clear icon can call onClearClick. One instance is reused across
     * rebinds and repointed by setVm.
     */
    public static class ConcernAdsFragClickListener implements android.view.View.OnClickListener {
        private com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM value;
        public ConcernAdsFragClickListener setVm(com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM value) {
            this.value = value;
            // Returning null for a null vm makes setOnClickListener remove the clear icon's
            // listener.
            return ((value) == null) ? (null) : (this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
