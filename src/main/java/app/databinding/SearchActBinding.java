/*
 * Binds a SearchActVM to a search bar layout. The layout has an edit field with two-way binding to
 * vm.keyword, a clear button shown only when the keyword is non-empty, a submit button, a back
 * area, and three id-located views handed to the parent binding. Setting the view model, or a
 * change in keyword, searchText or hintText, sets a bit in dirtyFlags and requests a rebind;
 * executeBindings takes and clears the bits, reads only the affected values, re-registers
 * observers and updates the views. Typing flows back through textWatcher into vm.keyword, and
 * clicks reach view model methods through two reusable listener classes and onClicked.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.SearchActVM;
import com.bravobex.vm.base.BaseViewModel;

import app.model.base.EditorActionCallback;

public class SearchActBinding extends CommSearchBinding implements app.callback.ClickHandler.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts; three views without binding expressions are found by id and put
        // into slots 5, 6 and 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tfLayout1, 5);
        sViewsWithIds.put(R.id.hintTV1, 6);
        sViewsWithIds.put(R.id.tfLayout2, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText searchEdit;
    @NonNull
    private final android.widget.ImageView clearButton;
    @NonNull
    private final android.widget.ImageView submitButton;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    // listeners
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse side of the keyword binding: each text change is copied into vm.keyword, and
            // nothing happens when the view model or its keyword field is null. That set raises
            // bit 0x1, and the rebind writes the same text back through
            // TextViewBindingAdapter.setText, which leaves the view alone when the text is
            // unchanged, so the round trip stops there.
            String textWatcherText = TextViewBindingAdapter.getTextString(searchEdit);
                    SearchActVM viewModel = SearchActBinding.this.mViewModel;
                    boolean viewModelBoolean = false;
                    viewModelBoolean = (viewModel != null) ? true : false;
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
                    if (viewModelBoolean) {
                        viewModelKeyword = viewModel.keyword;
                        viewModelBoolean = (viewModelKeyword != null) ? true : false;
                        if (viewModelBoolean) {
                            viewModelKeyword.set(textWatcherText);
                        }
                    }
        }
    };
    /**
     * Created on the first bind with a non-null view model and reused afterwards; setVm repoints
     * them to the current model.
     */
    private ClearClickListener clearClickListener;
    private SubmitClickListener submitListener;
    public SearchActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: 0 root, 1 back layout, 2 edit field, 3 clear button,
        // 4 submit button, 5 to 7 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots, matching cases 0 to 3 in onFieldChange; slots 1, 6, 5 and 7 go to the
        // parent binding's fields in that order.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[1]
            , (com.bravobex.person.widgets.EmptyView) bindings[6]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            );
        // Clears the marker mapBindings used to locate each view.
        this.backLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[2];
        this.searchEdit.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.submitButton = (android.widget.ImageView) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its ClickCallback and source id 1, and attached to the
        // back layout on the first full bind.
        this.backClickListener = new app.callback.ClickHandler(this, 1);
        // Starts with only the full-invalidate bit, so the first pass installs the one-time back
        // listener and text watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which every group mask in executeBindings (0x12,
                // 0x13, 0x16, 0x1a and 0x10) contains, so the next pass rebinds everything.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.community.view.search.SearchActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 vm.keyword, 1 the view model, 2
        // vm.searchText, 3 vm.hintText. Each handler sets its bit only for whole-object
        // notifications (fieldId 0, which ObservableField.set sends); other ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.bravobex.person.view.community.view.search.SearchActVM) object, fieldId);
            case 2 :
                return onChangeSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchTextErr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.databinding.ObservableField<java.lang.String> VmSearchTextStr, int fieldId) {
        // Bit 0x1 feeds the keyword group (mask 0x13): edit text and clear-button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.bravobex.person.view.community.view.search.SearchActVM Vm, int fieldId) {
        // Bit 0x2 is part of every value group, since each value is read through the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHint(androidx.databinding.ObservableField<java.lang.String> VmSearchHintStr, int fieldId) {
        // Bit 0x4 updates only the edit field's hint (mask 0x16).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTextErr(androidx.databinding.ObservableField<java.lang.String> VmSearchTextErrStr, int fieldId) {
        // Bit 0x8 updates only the error text passed to bindETError (mask 0x1a).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change arriving during the update
        // sets new bits and causes another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmSearchTextErrStrGet = null;
        int vmKeywordInt0 = 0;
        SearchActBinding.ClearClickListener vmClearClickAndroidViewViewOnClickListenerNull = null;
        boolean vmKeywordAndroidTextTextUtilsIsEmptyJavaLangStringWrap = false;
        com.bravobex.person.view.community.view.search.SearchActVM vm = this.mViewModel;
        java.lang.String vmSearchTextGet = null;
        java.lang.String vmKeywordGet = null;
        SearchActBinding.SubmitClickListener vmClearClickPersonAndroidViewViewOnClickListener = null;
        EditorActionCallback vmViewHandler = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Listeners and the editor-action handler depend only on the view model; with no model
            // they stay null, so both buttons lose their click listeners and null goes to the
            // editor-action binding.
            if ((dirtyFlags & 0x12L) != 0) {
                if (vm != null) {
                    vmClearClickAndroidViewViewOnClickListenerNull = this.clearClickListener;
                    if (vmClearClickAndroidViewViewOnClickListenerNull == null) {
                        vmClearClickAndroidViewViewOnClickListenerNull = new ClearClickListener();
                        this.clearClickListener = vmClearClickAndroidViewViewOnClickListenerNull;
                    }
                    // The same listener instances are reattached each time; setVm only swaps which
                    // view model they call.
                    vmClearClickAndroidViewViewOnClickListenerNull = vmClearClickAndroidViewViewOnClickListenerNull.setVm(vm);

                    vmClearClickPersonAndroidViewViewOnClickListener = this.submitListener;
                    if (vmClearClickPersonAndroidViewViewOnClickListener == null) {
                        vmClearClickPersonAndroidViewViewOnClickListener = new SubmitClickListener();
                        this.submitListener = vmClearClickPersonAndroidViewViewOnClickListener;
                    }
                    vmClearClickPersonAndroidViewViewOnClickListener = vmClearClickPersonAndroidViewViewOnClickListener.setVm(vm);

                    // read vm.viewHandler
                    vmViewHandler = vm.viewHandler;
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {
                ObservableField<String> vmKeyword = null;
                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.keyword;
                }
                // Re-registering points slot 0 at the current keyword field, or clears it when
                // there is none.
                updateRegistration(0, vmKeyword);
                if (vmKeyword != null) {
                    vmKeywordGet = vmKeyword.get();
                }

                // read TextUtils.isEmpty(vm.keyword.get())
                vmKeywordAndroidTextTextUtilsIsEmptyJavaLangStringWrap = TextUtils.isEmpty(vmKeywordGet);
                // Example: a null or empty keyword gives isEmpty true and the clear button GONE;
                // any text gives VISIBLE.
                if(vmKeywordAndroidTextTextUtilsIsEmptyJavaLangStringWrap) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                    // read TextUtils.isEmpty(vm.keyword.get()) ? View.GONE : View.VISIBLE
                    vmKeywordInt0 = ((vmKeywordAndroidTextTextUtilsIsEmptyJavaLangStringWrap) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x16L) != 0) {
                    ObservableField<String> vmSearchText = null;
                    if (vm != null) {
                        // read vm.searchText
                        vmSearchText = vm.searchText;
                    }
                    // Slot 2 watches vm.searchText, whose value becomes the edit field's hint, not
                    // its text.
                    updateRegistration(2, vmSearchText);


                    if (vmSearchText != null) {
                        // read vm.searchText.get()
                        vmSearchTextGet = vmSearchText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> vmSearchTextErr = null;
                    if (vm != null) {
                        // read vm.searchTextErr
                        vmSearchTextErr = vm.hintText;
                    }
                    // Slot 3 watches vm.hintText, and its value is what bindETError receives for
                    // the edit field.
                    updateRegistration(3, vmSearchTextErr);


                    if (vmSearchTextErr != null) {
                        // read vm.searchTextErr.get()
                        vmSearchTextErrStrGet = vmSearchTextErr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full invalidate: neither depends on view-model values, and the watcher
            // reads mViewModel afresh on every change.
            this.backLayout.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.binding.BindingAdapters2.bindETError(this.searchEdit, vmSearchTextErrStrGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Keyboard editor actions on the field are handed to vm.viewHandler through
            // bindEditTextOnEditorActionListener.
            app.binding.BindingAdapters2.bindEditTextOnEditorActionListener(this.searchEdit, vmViewHandler);
            this.clearButton.setOnClickListener(vmClearClickAndroidViewViewOnClickListenerNull);
            this.submitButton.setOnClickListener(vmClearClickPersonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.searchEdit.setHint(vmSearchTextGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Forward half of the two-way binding: vm.keyword is written into the field that
            // textWatcher reads from.
            TextViewBindingAdapter.setText(this.searchEdit, vmKeywordGet);
            this.clearButton.setVisibility(vmKeywordInt0);
        }
    }
    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.community.view.search.SearchActVM ViewModel) {
        // Slot 1 observes the view model itself; updateRegistration moves the listener off the
        // previous model, so only the current one can set bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * sourceId is ignored, so every click routed here calls vm.onBackClicked(), and nothing
     * happens without a view model; the model is used only through its BaseViewModel type.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        BaseViewModel vm = mViewModel;
        boolean vmBoolean = false;
        vmBoolean = (vm != null) ? true : false;
        if (vmBoolean) {
            vm.onBackClicked();
        }

    }
    /**
     * Forwards clear-button clicks, with the clicked view, to vm.onClearClick. setVm returns null
     * for a null model, so the caller can drop the click listener in one step; onClick relies on
     * setVm having received a non-null model first.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private com.bravobex.person.view.community.view.search.SearchActVM vm;
        @Override
        public void onClick(android.view.View arg0) { 
            vm.onClearClick(arg0);
        }
    
        public SearchActBinding.ClearClickListener setVm(com.bravobex.person.view.community.view.search.SearchActVM value) {
            vm = value;
            return ((value == null) ? null : this);
        }
    }
    /**
     * Forwards submit-button clicks, with the clicked view, to vm.onClearHistoryClick; setVm
     * follows the same null rule as ClearClickListener.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.bravobex.person.view.community.view.search.SearchActVM vm;
        @Override
        public void onClick(android.view.View arg0) { 
            vm.onClearHistoryClick(arg0);
        }
    
        public SubmitClickListener setVm(com.bravobex.person.view.community.view.search.SearchActVM value) {
            vm = value;
            return ((value == null) ? null : this);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.keyword
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.searchText
        flag 3 (0x8L): vm.searchTextErr
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(vm.keyword.get()) is false
        flag 6 (0x40L): TextUtils.isEmpty(vm.keyword.get()) is true
    flag mapping end*/
    //end
}
