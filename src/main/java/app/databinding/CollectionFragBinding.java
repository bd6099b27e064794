/*
 * Binds a collection screen's view model to a search box, a clear button, a refresh layout, an
 * empty view and a list. A change to the view model or one of its observable fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the model parts whose bits
 * are set, moves its observers to the current observables and pushes the values into the views.
 * Text typed into the search box flows back through mSearchTextAttrChanged into vm.searchTitle, so
 * the search text is bound both ways. The lock on this guards mDirtyFlags between the code that
 * marks changes and the pass that applies them.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.base.EditorActionCallback;
import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;

import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.mine.collection.CollectionFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class CollectionFragBinding extends FragmentCommMineCollectionPostBinding  {

    /**
     * Both tables are null, so mapBindings fills all six view slots from the binding tags in the
     * layout rather than from an id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final EditText mSearchEdit;
    @NonNull
    private final ImageView mClearButton;
    @NonNull
    private final RecyclerView mRecycler;
    // variables
    private CollectionClickListener mVmClearSearchAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mSearchTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes; the watcher that calls it is installed in
        // executeBindings when bit 0x20 is set. It copies the current text into vm.searchTitle,
        // and does nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of vm.searchTextStr.get()
            //         is vm.searchTextStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(mSearchEdit);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchTextStr
            ObservableField<java.lang.String> vmSearchTextStr = null;
            // vm
            CollectionFragVM vm = mViewModel;
            // vm.searchTextStr != null
            boolean vmSearchTextStrJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The field written here is searchTitle, whatever the surrounding comments call
                // it; executeBindings reads the same field, so both directions stay on one
                // observable.
                vmSearchTextStr = vm.searchTitle;
                vmSearchTextStrJavaLangObjectNull = (vmSearchTextStr) != (null);
                if (vmSearchTextStrJavaLangObjectNull) {




                    vmSearchTextStr.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public CollectionFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of six slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectionFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots this binding can register (localFieldId 0 to 4).
        // Slots 3 and 4 of the view array go to the superclass, and 0, 1, 2 and 5 are kept here.
        // Each view's tag is cleared once it has been mapped.
        super(bindingComponent, root, 5
            , (EmptyView) bindings[4]
            , (MySmartRefreshLayout) bindings[3]
            );
        this.emptyView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSearchEdit = (EditText) bindings[1];
        this.mSearchEdit.setTag(null);
        this.mClearButton = (ImageView) bindings[2];
        this.mClearButton.setTag(null);
        this.mRecycler = (RecyclerView) bindings[5];
        this.mRecycler.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their values before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR'd. 0x20 is the full-invalidate bit: it
                // meets every mask in executeBindings (0x22, 0x23, 0x26, 0x2a, 0x32), and it is
                // the only bit that installs the text watcher.
                mDirtyFlags = 0x20L;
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
        // 3 is the variable id of the view model. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (3 == variableId) {
            setViewModel((CollectionFragVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CollectionFragVM Vm) {
        // Slot 1 observes the view model itself. updateRegistration drops any listener on the
        // previous object, so a later property change arrives through onChangeVm. Bit 0x2 is part
        // of every mask, so a new view model causes every model-dependent view to be re-read.
        updateRegistration(1, Vm);
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the search text field, 1 the
        // view model, 2 the stop-load flag, 3 the has-more flag and 4 the empty-view flag. A true
        // return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchTextStr((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((CollectionFragVM) object, fieldId);
            case 2 :
                return onChangeVmStopLoad((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmShowEmptyView((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchTextStr(ObservableField<java.lang.String> VmSearchTextStr, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the slot dirty. Any specific
        // property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(CollectionFragVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStopLoad(ObservableBoolean VmStopLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEmptyView(ObservableBoolean VmShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowEmptyViewViewGONEViewVISIBLE = 0;
        boolean vmStopLoadGet = false;
        boolean vmHasMoreDataGet = false;
        EditorActionCallback vmDataHandler = null;
        int vmShowEmptyViewViewVISIBLEViewGONE = 0;
        FooterQuickAdapter<MainListItem> vmAdapter = null;
        java.lang.String vmSearchTextStrGet = null;
        boolean textUtilsIsEmptyVmSearchTextStr = false;
        ObservableBoolean vmStopLoad = null;
        ObservableBoolean vmShowEmptyView = null;
        ObservableField<java.lang.String> vmSearchTextStr = null;
        ObservableBoolean vmHasMoreData = null;
        boolean vmShowEmptyViewGet = false;
        CollectionFragVM vm = mViewModel;
        CollectionClickListener vmClearSearchAndroidViewViewOnClickListener1 = null;
        int vmSearchTextStrEmptyRMtdVISIBLERMtdGone = 0;

        // 0x3f covers all six bits, so the compute phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The click listener, the editor-action handler and the adapter depend only on the
            // view model, so only bit 0x2 or 0x20 re-reads them. The listener object is reused
            // across passes. setVm returns null for a null model, which leaves the clear button
            // with no listener.
            if ((dirtyFlags & 0x22L) != 0) {
                if (vm != null) {
                    // read vm::clearSearch(android.view.View)
                    vmClearSearchAndroidViewViewOnClickListener1 = (((mVmClearSearchAndroidViewViewOnClickListener == null) ? (mVmClearSearchAndroidViewViewOnClickListener = new CollectionClickListener()) : mVmClearSearchAndroidViewViewOnClickListener).setVm(vm));
                    // read vm.dataHandler
                    vmDataHandler = vm.dataHandler;
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
            }

                    // Example: if searchTitle holds null, TextUtils.isEmpty is true and the clear
                    // button gets GONE; if it holds "abc", the button gets VISIBLE.
                    if((dirtyFlags & 0x23L) != 0) {
                        if (vm != null) {
                            // read vm.searchTextStr
                            vmSearchTextStr = vm.searchTitle;
                        }

                        // Registering slot 0 on each such pass moves the observer to whatever
                        // field the current model holds, or removes it when the value is null.
                        updateRegistration(0, vmSearchTextStr);

                        if (vmSearchTextStr != null) {
                            // read vm.searchTextStr.get()
                            vmSearchTextStrGet = vmSearchTextStr.get();
                        }


                        // read android.text.TextUtils.isEmpty(vm.searchTextStr.get())
                        textUtilsIsEmptyVmSearchTextStr = TextUtils.isEmpty(vmSearchTextStrGet);
                        if((dirtyFlags & 0x23L) != 0) {
                            if(textUtilsIsEmptyVmSearchTextStr) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read android.text.TextUtils.isEmpty(vm.searchTextStr.get())? View.GONE : View.VISIBLE
                        vmSearchTextStrEmptyRMtdVISIBLERMtdGone = ((textUtilsIsEmptyVmSearchTextStr) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }

                    // The stop-load flag comes from a static field on
                    // MySmartRefreshLayout.RefreshListener, not from vm, but it is read only when
                    // vm is non-null. With no model, slot 2 is unregistered and false is passed
                    // on.
                    if ((dirtyFlags & 0x26L) != 0) {
                        if (vm != null) {
                            // read vm.stopLoad
                            vmStopLoad = MySmartRefreshLayout.RefreshListener.disabledFlag;
                        }

                        updateRegistration(2, vmStopLoad);

                        if (vmStopLoad != null) {
                            // read vm.stopLoad.get()
                            vmStopLoadGet = vmStopLoad.get();
                        }
                    }

                    // The has-more flag is the model's refreshEnabled field; it is observed in
                    // slot 3.
                    if ((dirtyFlags & 0x2aL) != 0) {
                        if (vm != null) {
                            // read vm.hasMoreData
                            vmHasMoreData = vm.refreshEnabled;
                        }

                        updateRegistration(3, vmHasMoreData);

                        if (vmHasMoreData != null) {
                            // read vm.hasMoreData.get()
                            vmHasMoreDataGet = vmHasMoreData.get();
                        }
                    }

                    // If showEmpty is true, the empty view gets VISIBLE and the recycler gets
                    // GONE; if it is false, the reverse. So exactly one of the two is shown, and
                    // with no model the list is the one shown.
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (vm != null) {
                            // read vm.showEmptyView
                            vmShowEmptyView = vm.showEmpty;
                        }

                        updateRegistration(4, vmShowEmptyView);

                        if (vmShowEmptyView != null) {
                            // read vm.showEmptyView.get()
                            vmShowEmptyViewGet = vmShowEmptyView.get();
                        }


                        if((dirtyFlags & 0x32L) != 0) {
                            if(vmShowEmptyViewGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read vm.showEmptyView.get()? View.GONE : View.VISIBLE
                        vmShowEmptyViewViewGONEViewVISIBLE = ((vmShowEmptyViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read vm.showEmptyView.get()? View.VISIBLE : View.GONE
                        vmShowEmptyViewViewVISIBLEViewGONE = ((vmShowEmptyViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
        }
        // Each apply block uses the same mask as the compute block that produced its values, so a
        // view is only written with a value computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            this.emptyView.setVisibility(vmShowEmptyViewViewVISIBLEViewGONE);
            this.mRecycler.setVisibility(vmShowEmptyViewViewGONEViewVISIBLE);
        }
        // With a null view model these calls pass null, which clears the adapter, the click
        // listener and the editor-action handler.
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapters2.bindEditTextOnEditorActionListener(this.mSearchEdit, vmDataHandler);
            this.mClearButton.setOnClickListener(vmClearSearchAndroidViewViewOnClickListener1);
            this.mRecycler.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mSearchEdit, vmSearchTextStrGet);
            this.mClearButton.setVisibility(vmSearchTextStrEmptyRMtdVISIBLERMtdGone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is installed only on a full invalidate. Its before, on and after
            // callbacks are null, so only the inverse listener is notified.
            TextViewBindingAdapter.setTextWatcher(this.mSearchEdit, null, null, null, mSearchTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The has-more and stop-load values reach the refresh layout through static helpers on
            // MySmartRefreshLayout, not through setters on the layout.
            MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreDataGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmStopLoadGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchTextStr
        flag 1 (0x2L): vm
    flag mapping end*/
    public static class CollectionClickListener implements android.view.View.OnClickListener{
        private CollectionFragVM vm;
        /**
         * The listener stores the model and returns itself, or returns null when the model is
         * null, so the caller can assign the result directly as the view's listener.
         */
        public CollectionClickListener setVm(CollectionFragVM Vm) {
            this.vm = Vm;
            return Vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            vm.clearSearch(arg0);        
        }
    }
}
