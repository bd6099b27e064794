/*
 * Binds a withdrawal screen to its view model. One text view shows phoneNumber, an editable field
 * shows verifyCode and writes edits back into it, a code button shows a countdown label and calls
 * sendCode, and a second button calls commit. An included toolbar binding receives the same model,
 * and it is invalidated, checked for pending work, executed and given the lifecycle owner together
 * with this binding. Observable changes arrive through onFieldChange as one dirtyFlags bit per
 * slot. executeBindings reads and applies only what those bits, the model bit 0x8 or the
 * full-refresh bit 0x10 mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bravobex.person.R;
import com.bravobex.person.view.mine.withdraw.WithdrawActVM;

public class WithdrawBinding extends ActivityWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The root at index 0 includes the toolbar layout, whose binding goes to index 4 of the
        // bindings array. The button found by id takes index 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0,
            new String[] {"view_my_toolbar"},
            new int[] {4},
            new int[] {R.layout.view_my_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn, 5);
    }
    // views
    @Nullable
    private final MyToolbarBinding viewMyToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final EditText phoneInput;
    @NonNull
    private final TextView getCodeButton;
    // listeners
    private WithdrawBinding.WithdrawClickListener withdrawClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        // This is the write-back half of the two-way binding: each text change in phoneInput is
        // copied into the model's verifyCode. That notifies slot 2 and marks 0x4. The setText that
        // follows leaves the view alone when the text already matches, so the round trip ends
        // after one pass.
        @Override
        public void onChange() {
            // Inverse of: vm.verifyCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            WithdrawActVM vm = withdrawVm;
            if (vm != null) {
                ObservableField<String> vmCodeStr = vm.verifyCode;
                // With a null model or field, the typed text is dropped without error.
                if (vmCodeStr != null) {
                    vmCodeStr.set(callbackArg_0);
                }
            }
        }
    };
    // status bit expressed by long.
    private long dirtyFlags = -1L;

    public WithdrawBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private WithdrawBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // There are 4 observable slots: phoneNumber is 0, countdown is 1, verifyCode is 2 and the
        // model is 3.
        super(bindingComponent, root, 4
                , (Button) bindings[5]
                );
        this.viewMyToolbar = (MyToolbarBinding) bindings[4];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.viewMyToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.phoneInput = (EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.getCodeButton = (TextView) bindings[3];
        this.getCodeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 phoneNumber, 0x2 countdown, 0x4 verifyCode, 0x8 model, 0x10 full
     * invalidation. During a pass, 0x20 records a running countdown and 0x40 a finished one.
     */
    private boolean onChangeVioneNumber(ObservableField<String> VmPhoneNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmCountdown(ObservableInt VmCutdownI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(ObservableField<String> VmCodeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(WithdrawActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes made while views update start
        // a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WithdrawActVM vm = withdrawVm;
        String vmPhoneNumStr;
        String vmCodeStr;
        WithdrawBinding.WithdrawClickListener clickListener;
        boolean countdownFinished;
        int vmCutdownI;

        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                // read vm.phoneNumber
                ObservableField<String> VmPhoneNumStr = (vm != null) ? vm.phoneNumber : null;
                updateRegistration(0, VmPhoneNumStr);
                vmPhoneNumStr = (VmPhoneNumStr != null) ? VmPhoneNumStr.get() : null;
            } else {
                vmPhoneNumStr = null;
            }
            long countdownDirty = dirtyFlags & 0x1aL;
            if (countdownDirty != 0L) {
                // read vm.countdown
                ObservableInt VmCutdownI = (vm != null) ? vm.countdown : null;
                // Slot 1 is pointed at the current model's countdown field. A null model or field
                // reads as 0, which counts as finished.
                updateRegistration(1, VmCutdownI);
                vmCutdownI = (VmCutdownI != null) ? VmCutdownI.get() : 0;
                countdownFinished = vmCutdownI == 0;
                if (countdownDirty != 0L) {
                    if (countdownFinished) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                countdownFinished = false;
                vmCutdownI = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // read vm.verifyCode
                ObservableField<String> VmCodeStr = (vm != null) ? vm.verifyCode : null;
                updateRegistration(2, VmCodeStr);
                vmCodeStr = (VmCodeStr != null) ? VmCodeStr.get() : null;
            } else {
                vmCodeStr = null;
            }
            // One WithdrawClickListener is created on first use and pointed at the model again on
            // later passes. A null model yields a null listener.
            if ((dirtyFlags & 0x18L) != 0L && vm != null) {
                WithdrawBinding.WithdrawClickListener listener = withdrawClickListener;
                if (listener == null) {
                    listener = new WithdrawBinding.WithdrawClickListener();
                    withdrawClickListener = listener;
                }
                clickListener = listener.withVm(vm);
            } else {
                clickListener = null;
            }
        } else {
            vmPhoneNumStr = null;
            vmCodeStr = null;
            vmCutdownI = 0;
            clickListener = null;
            countdownFinished = false;
        }
        // remaining seconds while counting down, otherwise the "get code" label
        String codeButtonText = ((dirtyFlags & 0x20L) != 0L) ? vmCutdownI + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6" : null;
        // Example: a countdown of 45 sets 0x20, so the label is 45 followed by the suffix literal.
        // A countdown of 0 sets 0x40, and the label switches to the fixed literal. When no
        // countdown input changed, the label is null and is not applied, because the later setText
        // uses the same countdownDirty mask.
        long countdownDirty = dirtyFlags & 0x1aL;
        if (countdownDirty != 0L) {
            if (countdownFinished) {
                codeButtonText = "\u83b7\u53d6\u9a8c\u8bc1\u7801";
            }
        } else {
            codeButtonText = null;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The toolbar gets the same model, possibly null, as its view model whenever the model
            // is replaced.
            this.viewMyToolbar.setViewModel(vm);
            this.getCodeButton.setOnClickListener(clickListener);
            // The commit method reference is bound to the current model on each such pass. A null
            // model removes the listener.
            this.button.setOnClickListener(vm == null ? null : vm::commit);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // titleText shows phoneNumber, while phoneInput shows verifyCode. Both get null when
            // the model or the field is missing.
            TextViewBindingAdapter.setText(this.titleText, vmPhoneNumStr);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, vmCodeStr);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The inverse watcher is attached once per full invalidation. phoneTextWatcher reads
            // withdrawVm at change time, so it follows model replacements without being attached
            // again.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
        }
        if (countdownDirty != 0L) {
            TextViewBindingAdapter.setText(this.getCodeButton, codeButtonText);
        }
        // Runs the toolbar's own pending bindings after this binding's views are updated,
        // including the setViewModel call above.
        executeBindingsOn(viewMyToolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x10, which every mask in executeBindings includes, and passes the
            // invalidation on to the toolbar.
            dirtyFlags = 0x10L;
        }
        viewMyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (viewMyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((WithdrawActVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable WithdrawActVM Vm) {
        // Slot 3 moves its observer to the new model. Bit 0x8 then forces all three fields to be
        // read and registered again from it.
        updateRegistration(3, Vm);
        this.withdrawVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVioneNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmCountdown((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmVerifyCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVm((WithdrawActVM) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to the included toolbar as well.
        viewMyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * One instance is reused across passes. withVm stores the model and returns null when the
     * model is null, so the code button then gets no listener instead of this instance.
     */
    public static class WithdrawClickListener implements View.OnClickListener {
        private WithdrawActVM value;
        public WithdrawClickListener withVm(WithdrawActVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view to sendCode on the model that withVm stored last.
            this.value.sendCode(arg0);
        }
    }
}
