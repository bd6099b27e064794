/*
 * Connects a search view model to a layout that includes a toolbar. The toolbar gets its own child
 * binding, and this class keeps that child in step. Bit 0x1 marks a replaced view model and bit
 * 0x2 a full invalidate. executeBindings passes the view model to the toolbar, sets the title's
 * click listener, and then runs the toolbar's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also forward to the toolbar binding. A tap on the title text reaches
 * onClicked and calls clearHistory.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickHandler;

public class SearchFragmentBinding extends SearchActBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includeBindings;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The root (slot 0) contains one include of the view_my_toolbar layout, and its binding is
        // placed in slot 2. The table size of 8 matches the slot count passed to mapBindings.
        includeBindings = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includeBindings.setIncludes(0
            , new String[] {"view_my_toolbar"}
            , new int[] {2}
            , new int[] {com.bravobex.person.R.layout.view_my_toolbar});
        // Plain id-only views fill slots 3–7, which the constructor passes to the superclass.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bravobex.person.R.id.et, 3);
        viewsWithIds.put(com.bravobex.person.R.id.searchView, 4);
        viewsWithIds.put(com.bravobex.person.R.id.llFlTag, 5);
        viewsWithIds.put(com.bravobex.person.R.id.tfLayout, 6);
        viewsWithIds.put(com.bravobex.person.R.id.recyclerView, 7);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @Nullable
    private final MyToolbarBinding toolbar;

    // dirty flag
    private  long dirtyFlags = -1L;

    public SearchFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includeBindings, viewsWithIds));
    }
    private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable ids; only the view model (id 0) is observed.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            );
        this.toolbar = (MyToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both masks in executeBindings (0x3 and 0x2), so a full invalidate
                // passes the view model to the toolbar and also sets the title listener.
                dirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so its own views are rebuilt along with
        // this layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending while the toolbar still has work, even when this binding's flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.main.search.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.main.search.SearchVM ViewModel) {
        // Registers the view model under local id 0, so its notifications come back through
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model property (id 3) has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so its lifecycle-aware bindings
        // follow the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.bravobex.person.view.main.search.SearchVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.bravobex.person.view.main.search.SearchVM Vm, int fieldId) {
        // Only a whole-object notification marks the view model as dirty; other property ids are
        // ignored.
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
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
        com.bravobex.person.view.main.search.SearchVM vm = viewModel;

        // 0x3 is true when the view model was replaced or everything was invalidated. The toolbar
        // then receives the current view model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setViewModel(vm);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The fixed click handler is attached only on a full invalidate. It reads the view
            // model at click time.
            this.titleText.setOnClickListener(clickCallback);
        }
        // Runs after setViewModel on the toolbar, so the toolbar's pass uses the view model just
        // handed to it.
        executeBindingsOn(toolbar);
    }

    /**
     * Only one ClickHandler exists (id 1), so sourceId is not checked.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.bravobex.person.view.main.search.SearchVM vm = viewModel;

        // A click before any view model is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.clearHistory();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
