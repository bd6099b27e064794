/*
 * Binds a ConcernPostFragVM to a search row and a list. The search EditText both shows and edits
 * vm.keyword, and vm.hint is passed to the field through BindingAdapters2.bindETError. The clear
 * ImageView is visible only while the keyword is non-empty, and a tap on it calls the model's
 * onClearClick. The ListView takes vm.adapter. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The keyword, the model and the hint are observed in
 * registration slots 0, 1 and 2, which onFieldChange maps back to dirty bits.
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

import app.model.base.EditorActionCallback;
import app.binding.BindingAdapters2;
import app.binding.ListAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernPostFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;

public class ConcernPostBinding extends ConcernPostFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the loading and empty views need ids here; their values 4 and 5 are the slots of
        // the bindings array from which the private constructor takes those two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final EditText mSearchEdit;
    @NonNull
    private final ImageView mSearchClear;
    /**
     * Created on the first bind that has a model and reused after that; each rebind points it at
     * the current model instead of allocating a new listener.
     */
    private ConcernPostClickListener mClickListener;
    // writes the edited text back into vm.keyword
    private InverseBindingListener mSearchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in the search field, because executeBindings attaches
            // this callback as the field's after-text hook. The value written here fires slot 0,
            // which sets bit 0x1 and rebinds the text and the clear button.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mSearchEdit);
            // localize variables for thread safety
            // vm
            ConcernPostFragVM vm = mViewModel;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keyword
            ObservableField<String> vmKeyword = null;
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;

            // With no model, or a model without a keyword field, the typed text is dropped and
            // nothing is written.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmKeyword = vm.keyword;

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {

                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // flag 0x1: vm.keyword, 0x2: vm, 0x4: vm.hint, 0x8: initial binding
    private long mDirtyFlags = -1L;
    public ConcernPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout for its 6 tagged views into an array indexed by view, so
        // the private constructor can cast each slot to its widget type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConcernPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots this binding uses: keyword 0, model
        // 1 and hint 2.
        super(bindingComponent, root, 3
            , (EmptyView) bindings[5]
            , (LoadingView) bindings[4]
            , (ListView) bindings[3]
            );
        // Clearing the tags removes the markers the binder read during mapping, so these views
        // keep no leftover tag.
        this.listView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSearchEdit = (EditText) bindings[1];
        this.mSearchEdit.setTag(null);
        this.mSearchClear = (ImageView) bindings[2];
        this.mSearchClear.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with only the initial bit 0x8. Every mask in
        // executeBindings includes 0x8, so the first pass sets every view and also attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ConcernPostFragVM vm = mViewModel;
        // TextUtils.isEmpty(vm.keyword.get()) ? View.GONE : View.VISIBLE
        int vmKeywordEmptyVisibility = 0;
        // click listener for the clear button
        ConcernPostClickListener vmOnClearClick;
        // vm.adapter
        ListAdapter vmAdapter;
        // vm.pageListener
        EditorActionCallback vmPageListener;
        // vm.keyword.get()
        java.lang.String vmKeywordGet;
        // vm.hint.get()
        java.lang.String vmHintGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xa means the model changed or this is the first bind. With no model, the
            // listener, adapter and page callback all become null, which removes them from the
            // views.
            if ((dirtyFlags & 0xaL) != 0 && vm != null) {
                if (mClickListener == null) {
                    mClickListener = new ConcernPostClickListener();
                }
                // setItem returns null for a null model, so the clear button never gets a listener
                // that would call through a null item.
                vmOnClearClick = mClickListener.setItem(vm);
                // read vm.adapter
                vmAdapter = vm.adapter;
                // read vm.pageListener
                vmPageListener = vm.pageListener;
            } else {
                vmOnClearClick = null;
                vmAdapter = null;
                vmPageListener = null;
            }
            // Mask 0xb covers a keyword change, a model change or the first bind. Example: keyword
            // "abc" keeps the clear button at 0 (visible), while "" or null sets it to 8
            // (View.GONE).
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<String> vmKeyword = vm != null ? vm.keyword : null;
                // Registering slot 0 on each pass moves the observation to the current model's
                // keyword field, or drops it when there is none.
                updateRegistration(0, vmKeyword);
                // read vm.keyword != null ? vm.keyword.get() : null
                vmKeywordGet = vmKeyword != null ? vmKeyword.get() : null;
                boolean vmKeywordEmpty = TextUtils.isEmpty(vmKeywordGet);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (vmKeywordEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if (vmKeywordEmpty) {
                    vmKeywordEmptyVisibility = 8;
                }
            } else {
                vmKeywordGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> vmHint = vm != null ? vm.hint : null;
                // Slot 2 is re-registered the same way for the hint field, so a later set on
                // vm.hint marks bit 0x4.
                updateRegistration(2, vmHint);
                // read vm.hint != null ? vm.hint.get() : null
                vmHintGet = vmHint != null ? vmHint.get() : null;
            } else {
                vmHintGet = null;
            }
        } else {
            vmHintGet = null;
            vmOnClearClick = null;
            vmAdapter = null;
            vmKeywordGet = null;
            vmPageListener = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.listView.setAdapter(vmAdapter);
            BindingAdapters2.bindEditTextOnEditorActionListener(this.mSearchEdit, vmPageListener);
            this.mSearchClear.setOnClickListener(vmOnClearClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters2.bindETError(this.mSearchEdit, vmHintGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mSearchEdit, vmKeywordGet);
            this.mSearchClear.setVisibility(vmKeywordEmptyVisibility);
        }
        // Only invalidateAll sets bit 0x8, so the watcher that drives mSearchTextCallback is
        // attached on the initial pass and not again on each keyword change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mSearchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mSearchTextCallback);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.community.mine.concern.ConcernPostFragVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, which drops any pending bits, because 0x8 alone
            // already makes every section run.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the keyword, 1 the model and 2
        // the hint.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchTextStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.bravobex.person.view.community.mine.concern.ConcernPostFragVM) object, fieldId);
            case 2 :
                return onChangeSearchTextErrStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchTextStr(androidx.databinding.ObservableField<java.lang.String> ObservableFieldString, int fieldId) {
        // Only field id 0, the whole-object notification of the observable, marks the keyword
        // dirty; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(ConcernPostFragVM ConcernPostFragVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTextErrStr(androidx.databinding.ObservableField<java.lang.String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.community.mine.concern.ConcernPostFragVM ViewModel) {
        // The model is observed in slot 1, so a whole-model notification marks 0x2 and rebinds the
        // adapter, listeners, keyword and hint.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
        public static class ConcernPostClickListener implements android.view.View.OnClickListener{
        private ConcernPostFragVM item;

        public ConcernPostClickListener setItem(ConcernPostFragVM item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is non-null whenever this listener is attached, because setItem hands back null
            // instead of the listener for a null model.
            this.item.onClearClick(arg0);
        }
    }
}
