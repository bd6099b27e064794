/*
 * Connects a search-result view model to a header with a back button, a clickable search area and
 * a text view showing the search text. The back button goes through a ClickHandler into onClicked,
 * which calls onBackClicked. The search area uses a cached SearchResClickListener that calls
 * onBackClick on the view model. The text comes from the observable searchText field. Bit 0x1
 * marks a replaced view model, 0x2 a change to searchText and 0x4 a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;
import com.bravobex.vm.base.BaseViewModel;
import app.callback.ClickHandler;

public class SearchResActivityBinding extends SearchResActBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includeBindings = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The tab layout and view pager have ids but no expressions; they take slots 4 and 5,
        // which the constructor passes to the superclass.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tl, 4);
        viewsWithIds.put(R.id.vp, 5);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout searchLayout;
    @NonNull
    private final android.widget.TextView searchTextView;
    // cached listener for the search layout click
    private SearchResClickListener vmClickCache;

    // dirty flag
    private  long dirtyFlags = -1L;

    public SearchResActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includeBindings, viewsWithIds));
    }
    private SearchResActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable ids: 0 for the view model and 1 for its searchText field.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[2];
        this.searchLayout.setTag(null);
        this.searchTextView = (android.widget.TextView) bindings[3];
        this.searchTextView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every mask in executeBindings (0x5, 0x7, 0x4), so every view is
                // written on the next pass.
                dirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.community.view.search.SearchResActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.community.view.search.SearchResActVM ViewModel) {
        // Registers the new view model under id 0 before requesting the rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 is the searchText field that executeBindings registers. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.bravobex.person.view.community.view.search.SearchResActVM) object, fieldId);
            case 1 :
                return onChangeVmSearchTextStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.bravobex.person.view.community.view.search.SearchResActVM Vm, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchTextStr(androidx.databinding.ObservableField<java.lang.String> VmSearchTextStr, int fieldId) {
        // The search text is marked dirty only on a whole-object notification, which
        // ObservableField sends from set().
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null unless a non-null view model is bound under the 0x5 mask, so the search
        // layout is left without a listener when there is no view model.
        SearchResClickListener vmOnBackClickAndroidViewViewAndroidViewViewAndroidViewViewOnBackClickAndroidViewViewAndroidViewViewAndroidViewView = null;
        java.lang.String vmSearchTextStrGet = null;
        com.bravobex.person.view.community.view.search.SearchResActVM vm = viewModel;

        // 0x5 is true when the view model was replaced or everything was invalidated; a change to
        // the search text alone does not rebuild the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            if (vm != null) {
                // One listener instance is reused and repointed at the current view model on each
                // pass.
                if (vmClickCache == null) {
                    vmClickCache = new SearchResClickListener();
                }
                vmOnBackClickAndroidViewViewAndroidViewViewAndroidViewViewOnBackClickAndroidViewViewAndroidViewViewAndroidViewView = vmClickCache.bindVm(vm);
            }
        }

        // 0x7 rereads the text when the search text changes, when the view model is replaced, or
        // on a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

            // read vm.searchText
            androidx.databinding.ObservableField<java.lang.String> vmSearchTextStr = null;
            if (vm != null) {
                // read vm.searchText
                vmSearchTextStr = vm.searchText;
            }
            // Registering again on every pass keeps id 1 on the field of the current view model. A
            // null field drops it, and the text is then set to null.
            updateRegistration(1, vmSearchTextStr);


            if (vmSearchTextStr != null) {
                // read vm.searchText.get()
                vmSearchTextStrGet = vmSearchTextStr.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The back button's ClickHandler is attached only on a full invalidate, because it
            // looks up the view model at click time.
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener here clears the click handling on the search layout.
            this.searchLayout.setOnClickListener(vmOnBackClickAndroidViewViewAndroidViewViewAndroidViewViewOnBackClickAndroidViewViewAndroidViewViewAndroidViewView);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTextView, vmSearchTextStrGet);
        }
    }

    /**
     * Only one ClickHandler (id 1) exists, so every call comes from the back button.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        BaseViewModel vm = viewModel;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // Called through the BaseViewModel type; nothing happens before a view model is set.
            vm.onBackClicked();
        }
    }

    /**
     * Forwards clicks on the search layout to onBackClick of a stored view model, passing the
     * clicked view.
     */
    public static class SearchResClickListener implements android.view.View.OnClickListener {
        private com.bravobex.person.view.community.view.search.SearchResActVM vm;
        public SearchResClickListener bindVm(com.bravobex.person.view.community.view.search.SearchResActVM value) {
            this.vm = value;
            // Returns null for a null view model, so no listener is installed in that case.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The stored view model is non-null here, because executeBindings calls bindVm only
            // with a non-null model.
            vm.onBackClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.searchText
        flag 2 (0x4L): null
    flag mapping end*/
}
