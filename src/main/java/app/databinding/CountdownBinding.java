/*
 * Binds a VoteCountdownView.ItemState to a row of two text views: the title text view shows
 * vm.title and valueText shows vm.time. Both fields are observed, in slots 0 and 1, so setting
 * either one marks its own dirty bit, and the next executeBindings rewrites only that text. The
 * item itself is not observed and is replaced only through setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.person.mine.VoteCountdownView;

public class CountdownBinding extends ItemMineActiveVfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view here needs an id lookup; each bound view comes from the mapped
        // bindings array.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mTitle;
    // flag 0x1: vm.title, 0x2: vm.time, 0x4: vm, 0x8: initial binding
    private long mDirtyFlags = -1L;
    public CountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the row into one array: the root at 0, the
        // title at 1 and the value text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for the title and one for the time.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so an update that arrives during this
            // pass marks new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        VoteCountdownView.ItemState vm = mViewModel;
        // vm.title != null ? vm.title.get() : null
        java.lang.String vmTitleGet = null;
        // vm.time != null ? vm.time.get() : null
        java.lang.String vmTimeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers a title change, an item change or the first bind; 0xe does the same
            // for the time. Example: a change of vm.time alone sets 0x2, so only the second block
            // runs and the title is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                // read vm.title
                ObservableField<String> vmTitle = vm != null ? vm.title : null;
                // Registering on each pass follows the current item's title field. A null item or
                // field clears slot 0, and the text becomes null.
                updateRegistration(0, vmTitle);
                // read vm.title != null ? vm.title.get() : null
                vmTitleGet = (vmTitle != null) ? (vmTitle.get()) : (null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read vm.time
                ObservableField<String> vmTime = vm != null ? vm.time : null;
                updateRegistration(1, vmTime);
                // read vm.time != null ? vm.time.get() : null
                vmTimeGet = (vmTime != null) ? (vmTime.get()) : (null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, vmTimeGet);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false and leave the binding unchanged.
        if (3 == variableId) {
            setViewModel((app.person.mine.VoteCountdownView.ItemState) variable);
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
            // Only the initial bit 0x8, which both masks contain, so the first pass writes both
            // texts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCountdown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableFieldString, int fieldId) {
        // Only the whole-object notification, field id 0, marks the title dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(androidx.databinding.ObservableField<java.lang.String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.person.mine.VoteCountdownView.ItemState Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new item rewrites the title and the time and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
