/*
 * Binds a search-and-list screen's view model to a layout holding a keyword box, a clear icon, a
 * refresh layout, an empty view and a RecyclerView. Changes arrive through setViewModel or the
 * five observed slots and set bits in mDirtyFlags: 0x1 keyword, 0x2 view model, 0x4 hasMore, 0x8
 * loadFailed, 0x10 refreshing and 0x20 full rebind. executeBindings takes and clears those bits,
 * reads only the values whose bits are set, and then pushes them into the views. Typing goes the
 * other way: the inverse listener writes the box's text back into the keyword field, which marks
 * 0x1 again.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.base.EditorActionCallback;
import app.binding.FooterQuickAdapter;
import app.binding.BindingAdapters2;
import app.community.model.SubjectItemModel;

public class ConcernSubjectFragBinding2 extends ConcernSubjectFragBinding{

    /**
     * Both tables are null, so mapBindings finds all six views through their binding tags and
     * there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.bravobex.person.widgets.EmptyView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    /**
     * Cached clear listener, created on first use and then only re-pointed at the current view
     * model.
     */
    private ClearClickListener clearClass;
    // writes the text typed into the search box back to VM's keyword
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text. If the view model or its keyword field is null, the
            // edit is dropped and nothing is written back.
            String textValue = TextViewBindingAdapter.getTextString(mboundView1);
            // VM's keyword
            androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
            com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM vmSend = null;

            vmSend = viewModel;
            if (vmSend != null) {
                vmKeyword = vmSend.keyword;
                if (vmKeyword != null) {
                    vmKeyword.set(textValue);
                }

            }
        }
    };



    public ConcernSubjectFragBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, indexes 0 to 5; index 3 is the refresh layout held by the parent
        // class, and the rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConcernSubjectFragBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, localFieldIds 0 to 4, that onFieldChange routes
        // to its handlers.
        super(bindingComponent, root, 5
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find each view once that view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.bravobex.person.widgets.EmptyView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass that this requests can touch
        // each of them.
        invalidateAll();
    }
    // Invalidate flag for dirty checking bindings.
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM ViewModel) {

        // Slot 1 observes the view model object itself. Registering a new one replaces the
        // previous observer, and passing null removes it.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new view model recomputes the
            // whole screen except the watcher setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 from invalidateAll, means executeBindings still has
            // work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Assigns rather than ORs. 0x20 is part of every mask, and it alone gates the text watcher
        // and refresh setup, so those run only on a full rebind.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls: 0 keyword, 1 view model, 2
        // hasMore, 3 loadFailed, 4 refreshing.
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVmChanged((com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM) object, fieldId);
            case 2 :
                return onHasMoreChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onShowEmptyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.databinding.ObservableField<java.lang.String> VmSearchTextStr, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the keyword dirty; other property ids are
        // ignored and return false.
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
    private boolean onVmChanged(com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change on the view model is treated like setting a new
                        // one.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHasMoreChanged(androidx.databinding.ObservableBoolean VmHasMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks hasMore so only the 0x26 sections rerun.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowEmptyChanged(androidx.databinding.ObservableBoolean VmShowEmptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the loadFailed field that drives the empty view and list
                        // visibility.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks refreshing so the 0x32 section recomputes the stop-load value.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmShowSearchDeleteView = false;
        androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
        int vmShowEmptyViewViewVISIBLEViewGONE = 0;
        FooterQuickAdapter<SubjectItemModel> vmAdapter = null;
        com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM vm = viewModel;
        androidx.databinding.ObservableBoolean vmLoading = null;
        androidx.databinding.ObservableBoolean vmHasMore = null;
        // read VM's keyword
        java.lang.String vmKeywordGet = null;
        int vmShowSearchDeleteViewViewVISIBLEViewGONE = 0;
        boolean vmLoadingGet = false;
        androidx.databinding.ObservableBoolean vmShowEmptyView = null;
        EditorActionCallback vmPageListener = null;
        boolean vmHasMoreGet = false;
        ClearClickListener vmOnClearClickAndroidViewViewOnClickListenerNull = null;
        int vmLoadingViewGONEVmShowEmptyViewViewVISIBLE = 0;
        boolean vmShowEmptyViewGet = false;

        // 0x3f covers all six dirty bits, 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x22 means the view model changed or everything is invalid; only then are the
                // listener, adapter and page listener re-read.
                if ((dirtyFlags & 0x22L) != 0) {

                    if (vm != null) {
                        // read VM.onClearClick(){}
                        vmOnClearClickAndroidViewViewOnClickListenerNull = clearClass;
                        // Reuses the cached listener so each pass does not allocate a new object.
                        if (vmOnClearClickAndroidViewViewOnClickListenerNull == null) {
                            vmOnClearClickAndroidViewViewOnClickListenerNull = new ClearClickListener();
                            clearClass = vmOnClearClickAndroidViewViewOnClickListenerNull;
                        }
                        // setVm returns the listener itself here, because this branch runs only
                        // when vm is non-null.
                        vmOnClearClickAndroidViewViewOnClickListenerNull = vmOnClearClickAndroidViewViewOnClickListenerNull.setVm(vm);
                        // read VM.adapter
                        vmAdapter = vm.adapter;
                        // read VM.pageListener
                        vmPageListener = vm.pageListener;
                    }
                }
            // 0x23 is keyword, view model or full rebind.
            if((dirtyFlags & 0x23L) != 0) {
                    // read VM's keyword
                    vmKeyword = ((vm != null) ? vm.keyword : null);
                    // Re-registers slot 0 on the current keyword field, so replacing the field
                    // moves the observer; a null field clears the slot.
                    updateRegistration(0, vmKeyword);
                    // read keyword.get()
                    vmKeywordGet = ((vmKeyword != null) ? vmKeyword.get() : null);
                    // read TextUtils.isEmpty(keyword.get())
                    vmShowSearchDeleteView = TextUtils.isEmpty(vmKeywordGet);
                if((dirtyFlags & 0x23L) != 0) {
                    // Example: keyword "" gives isEmpty true and visibility 8 (GONE); keyword "ab"
                    // gives false and 0 (VISIBLE).
                    if(vmShowSearchDeleteView) {
                                dirtyFlags |= 0x200L;
                            // clear button hidden while the keyword is empty
                            vmShowSearchDeleteViewViewVISIBLEViewGONE = 8;
                    }
                    else {
                                dirtyFlags |= 0x100L;
                            vmShowSearchDeleteViewViewVISIBLEViewGONE = 0;
                    }
                }
            }
            // 0x26 is hasMore, view model or full rebind; a null view model or field yields false.
            if((dirtyFlags & 0x26L) != 0) {
                    // read VM's hasMore
                    vmHasMore = ((vm != null) ? vm.hasMore : null);
                    updateRegistration(2, vmHasMore);
                    // read hasMore.get()
                    vmHasMoreGet = ((vmHasMore != null) ? vmHasMore.get() : false);
            }
            // 0x2a is loadFailed, view model or full rebind; the empty view follows the view
            // model's loadFailed field.
            if((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        // read VM's showEmptyView
                        vmShowEmptyView = vm.loadFailed;
                    }
                    updateRegistration(3, vmShowEmptyView);
                    // read showEmptyView.get()
                    vmShowEmptyViewGet = ((vmShowEmptyView != null) ? vmShowEmptyView.get() : false);
                if((dirtyFlags & 0x2aL) != 0) {
                    // Example: loadFailed true gives the empty view 0 (VISIBLE) and the list GONE;
                    // false gives the empty view 8 and the list VISIBLE.
                    if(vmShowEmptyViewGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                        // read showEmptyView ? View.VISIBLE : View.GONE
                        vmShowEmptyViewViewVISIBLEViewGONE = 0;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                        // read showEmptyView ? View.VISIBLE : View.GONE
                        vmShowEmptyViewViewVISIBLEViewGONE = 8;
                    }
                }
                // read showEmptyView ? View.GONE : View.VISIBLE
                vmLoadingViewGONEVmShowEmptyViewViewVISIBLE = vmShowEmptyViewGet ? View.GONE : View.VISIBLE;
            }
            // 0x32 is refreshing, view model or full rebind; a null view model or field yields
            // false.
            if((dirtyFlags & 0x32L) != 0) {
                    // read VM's loading
                    vmLoading = ((vm != null) ? vm.refreshing : null);
                    updateRegistration(4, vmLoading);
                    // read loading.get()
                    vmLoadingGet = ((vmLoading != null) ? vmLoading.get() : false);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // With a null view model every value here is still null, so the editor listener, click
            // listener and adapter are all cleared.
            BindingAdapters2.bindEditTextOnEditorActionListener(this.mboundView1, vmPageListener);
            this.mboundView2.setOnClickListener(vmOnClearClickAndroidViewViewOnClickListenerNull);
            this.mboundView5.setAdapter(vmAdapter);
            com.bravobex.person.widgets.MySmartRefreshLayout.bindListener(this.refreshLayout, vm);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is shown, which stops the
            // inverse listener and this call from feeding each other.
            TextViewBindingAdapter.setText(this.mboundView1, vmKeywordGet);
            this.mboundView2.setVisibility(vmShowSearchDeleteViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attaches the inverse listener only on a full rebind, so it is added once per
            // invalidateAll and not on each keyword change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            com.bravobex.person.widgets.MySmartRefreshLayout.enableRefresh(this.refreshLayout, false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Empty view and list always get opposite visibilities from the same loadFailed value.
            this.mboundView4.setVisibility(vmShowEmptyViewViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmLoadingViewGONEVmShowEmptyViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.bravobex.person.widgets.MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the current refreshing value, which is false when the view model or field
            // is null.
            com.bravobex.person.widgets.MySmartRefreshLayout.stopLoad(this.refreshLayout, vmLoadingGet);
        }
    }
    // Listener Stub Implementations
    public static class ClearClickListener implements android.view.View.OnClickListener {
        /**
         * Set only through setVm; onClick calls through this reference without a null check.
         */
        private com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM vm;
        @Override
        public void onClick(android.view.View arg0) {
            this.vm.onClearClick(arg0);
        }

        public ClearClickListener setVm(com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM value) {
            this.vm = value;
            // Returns null for a null view model, so a caller that sets the result as a click
            // listener clears it instead of binding a listener that would throw.
            return this.vm == null ? null : this;
        }
    }
}
