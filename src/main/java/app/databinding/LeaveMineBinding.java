/*
 * Binds a LeaveMineFragmentVM to a layout holding a coin-count text and two clickable rows. The
 * view model and its coinCount field are observed in slots 0 and 1, and each change sets a dirty
 * bit: 0x1 for the model, 0x2 for coinCount and 0x4 for a full rebind. executeBindings then
 * refreshes only what those bits cover. Row clicks pass through ClickHandler with source ids 1 and
 * 2 to onClicked, which reads the current model at click time.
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

import app.callback.ClickHandler;

import com.bravobex.person.view.main.leave.LeaveMineFragmentVM;

public class LeaveMineBinding extends LeaveMineFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mLayout0;
    @NonNull
    private final LinearLayout mLayout1;
    @NonNull
    private final TextView mCoinText;
    @NonNull
    private final LinearLayout mLayout2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public LeaveMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views into an array in tag order, and the private
        // constructor casts them by index, so the count and the index order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeaveMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the model and slot 1 is coinCount,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mLayout0 = (LinearLayout) bindings[0];
        this.mLayout0.setTag((Object) null);
        this.mLayout1 = (LinearLayout) bindings[1];
        this.mLayout1.setTag((Object) null);
        this.mCoinText = (TextView) bindings[2];
        this.mCoinText.setTag((Object) null);
        this.mLayout2 = (LinearLayout) bindings[3];
        this.mLayout2.setTag((Object) null);
        this.setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values onClicked switches on, so they must
        // stay in step with its cases.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops any other pending bits, but 0x4 lies inside every mask
                // executeBindings tests, so a full pass still rebuilds everything.
                this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false so the caller can tell the
        // variable is not used by this layout.
        if (3 == variableId) {
            setViewModel((LeaveMineFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LeaveMineFragmentVM) object, fieldId);
            case 1 :
                return onChangeVmCoinStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LeaveMineFragmentVM vm, int fieldId) {
        // Only whole-object notifications (field id 0) mark the model dirty, and the returned true
        // asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoinStr(ObservableField<String> vmCoinStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LeaveMineFragmentVM vm) {
        // Moving the slot-0 observer before storing the model stops the old model from triggering
        // rebinds of this view.
        updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveMineFragmentVM viewModel = mViewModel;
        String viewModelCoinCountGet = null;
        // The 0x7 mask means any bit rereads the text. For example, if only coinCount changed, the
        // flags are 0x2: 0x2 & 0x7 is nonzero, so the text is refreshed, while 0x2 & 0x4 is zero,
        // so the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelCoinCount = null;
            if (viewModel != null) {
                viewModelCoinCount = viewModel.coinCount;
            }
            // coinCount is re-registered on every pass so the observer follows the current model's
            // field. With a null model the slot is cleared and the text is set to null.
            updateRegistration(1, viewModelCoinCount);
            if (viewModelCoinCount != null) {
                viewModelCoinCountGet = viewModelCoinCount.get();
            }
        }
        // Listeners are attached only on a full rebind because the ClickHandler objects never
        // change and look up the model only when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mLayout1.setOnClickListener(mCallback1);
            this.mLayout2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mCoinText, viewModelCoinCountGet);
        }
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LeaveMineFragmentVM vm = mViewModel;

                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                // A click that arrives while no model is set does nothing, because the model was
                // read into a local and checked for null first.
                if (vmJavaLangObjectNull) {




                    vm.openBeanDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LeaveMineFragmentVM vm = mViewModel;

                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.openOrders();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vmCoinStr
        flag 2 (0x4L): null
    flag mapping end*/
}
