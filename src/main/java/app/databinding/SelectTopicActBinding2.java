/*
 * Keeps an edit box, a topic list, a save view and an empty container in step with a
 * SelectTopicActVM. Change notifications from the vm (local field 1) and from its selectedText
 * (local field 0) set bits in mDirtyFlags. executeBindings then clears the flags under the lock,
 * rereads the vm and pushes the values into the views. Typing in the edit box flows back into
 * selectedText through searchTextAttrChanged. Clicks on the empty container go through a
 * ClickHandler with id 1 to onClicked, which calls the vm's onBackClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters2;
import app.binding.ListAdapter;
import app.callback.ClickHandler;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.SelectTopicActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.vm.base.BaseViewModel;

/**
 * Binds a SelectTopicActVM to the edit box, list, save view and empty container. mDirtyFlags bits
 * are 0x1 for selectedText, 0x2 for vm, and 0x4 set by invalidateAll().
 */
public class SelectTopicActBinding2 extends SelectTopicActBinding implements ClickHandler.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Only emptyView is placed by id, into slot 5 of the six-slot bindings array.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.emptyView, 5);
    }

    /**
     * Created on the first rebind that has a vm and reused after that. Its setVm returns null for
     * a null vm, which leaves the save view without a listener.
     */
    private SelectTopicActSaveListener saveListener;
    // writes the text typed into the edit box back to vm.selectedText
    private androidx.databinding.InverseBindingListener searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit, because the 0x4 pass of executeBindings hands this listener to
            // setTextWatcher.
            String get = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SelectTopicActBinding2.this.editText);
            SelectTopicActVM viewModel = mVm;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel == null ? null : viewModel.selectedText
            ObservableField<String> viewModelText = null;

            // A null vm or a null selectedText field drops the typed text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelText = viewModel.selectedText;

                viewModelJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Setting selectedText notifies local field 0, so bit 0x1 is set and the next
                    // rebind calls setText with the text just typed.
                    viewModelText.set(get);
                }
            }
        }
    };
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout emptyContainer;
    // callbacks
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener backClickListener;

    public SelectTopicActBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slots are root 0, emptyContainer 1, editText 2, saveView 3, listView 4 and emptyView 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SelectTopicActBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the local field ids 0 (selectedText) and 1 (vm) dispatched by onFieldChange.
        super(bindingComponent, root, 2
                , (com.bravobex.person.widgets.EmptyView) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ListView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.editText.setTag(null);
        this.listView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.saveView.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickHandler(this, 1);
        // Called after backClickListener exists, because the 0x4 pass it requests attaches that
        // listener to the empty container.
        invalidateAll();
    }

    private boolean onChangeVm(SelectTopicActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 passes masks 0x7 and 0x6, so a vm notification rereads the text, list
                // and save listener. Any fieldId other than 0 marks nothing.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmSelectedText(ObservableField<String> VmTextStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 passes only mask 0x7, so a text change just reruns setText.
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps any bit set during this pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field localization
        String viewModelTextGet = null;
        android.widget.AdapterView.OnItemClickListener viewModelItemClickListener = null;
        // mVm is read once, so this pass uses a single vm even if setVm runs concurrently.
        com.bravobex.person.view.community.view.post.SelectTopicActVM viewModel = mVm;
        SelectTopicActSaveListener viewModelSave = null;
        app.binding.ListAdapter viewModelAdapter = null;
        ObservableField<String> viewModelText = null;

        // Mask 0x7 includes every bit, so selectedText is reread and re-registered on every
        // rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x6 leaves out the selectedText bit, so typing alone does not touch the
                // adapter or listeners. With a null vm they stay null and are unbound below.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelItemClickListener = viewModel.itemClickListener;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    if(this.saveListener == null)
                        this.saveListener = new SelectTopicActSaveListener();
                    viewModelSave = this.saveListener.setVm(viewModel);
                }
            // read vm.selectedText
            viewModelText = (viewModel != null) ? viewModel.selectedText : null;

            // Local field id 0 is the one that onFieldChange routes to onChangeVmSelectedText.
            updateRegistration(0, viewModelText);

            // A null vm or field gives null, which setText receives as is.
            viewModelTextGet = (viewModelText != null) ? viewModelText.get() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelTextGet);
        }
        // Bit 0x4 comes only from invalidateAll(), so these are not reapplied when only the vm changes.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, searchTextAttrChanged);
            this.emptyContainer.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The item click listener is passed through BindingAdapters2 before the adapter is
            // set.
            app.binding.BindingAdapters2.bindListViewOnItemClickListener(this.listView, viewModelItemClickListener);
            this.listView.setAdapter(viewModelAdapter);
            this.saveView.setOnClickListener(viewModelSave);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // 3 is the id of the vm variable
        if (3 == variableId) {
            // The cast throws ClassCastException if the object is not a SelectTopicActVM. Any
            // other id returns false.
            setVm((SelectTopicActVM) variable);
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
     * Assigning loses no pending bit, since 0x4 alone passes every mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are registered here, and any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeVm((SelectTopicActVM) object, fieldId);
        }
        return onChangeVmSelectedText((ObservableField) object, fieldId);
    }

    /**
     * Sets only bit 0x2, so executeBindings() rebinds the list, save listener and selectedText but not the
     * watcher or the back listener.
     */
    @Override
    public void setVm(@androidx.annotation.Nullable SelectTopicActVM Vm) {
        // Registering the vm under local id 1 lets its own notifications reach onChangeVm.
        updateRegistration(1, Vm);
        mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 3 matches the id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Holds the vm so that the save view can call save. One instance is reused and repointed on
     * each rebind that has a vm.
     */
    public static class SelectTopicActSaveListener implements android.view.View.OnClickListener {
        private com.bravobex.person.view.community.view.post.SelectTopicActVM value;
        public SelectTopicActSaveListener setVm(com.bravobex.person.view.community.view.post.SelectTopicActVM value) {
            this.value = value;
            // Returning null for a null vm makes setOnClickListener remove the save view's
            // listener.
            return ((value) == null) ? (null) : (this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0);
        }
    }
    // callback impls

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseViewModel vm = this.mVm;
        boolean vmJavaLangObjectNull = false;

        // sourceId is not checked, because the only ClickHandler built here uses id 1. With no vm,
        // a click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onBackClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
