/*
 * Keeps the employee-number and ID-card inputs and the submit button's background in step with
 * BindEmployeeVisitorActVM, in both directions. A model change reaches onFieldChange, which sets a
 * bit in dirtyFlags and lets a rebind be scheduled. executeBindings later takes a snapshot of
 * those bits and clears them, re-reads only the values whose bits are set, moves the observers to
 * the current objects and writes the views. Text the user types goes back to the model's LiveData
 * through the two inverse listeners. Taps on the back text and the submit button reach onClicked
 * through ClickHandler ids 1 and 2. Every read and write of dirtyFlags here is synchronized on
 * this.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import com.bravobex.person.R;
import com.bravobex.person.view.main.bind.BindEmployeeVisitorActVM;

public class ActivityBindEmployeeVisitorBindingImpl extends ActivityBindEmployeeVisitorBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // centerView has an id instead of a binding tag, so mapBindings finds it by that id and
        // puts it at index 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerView, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView backText;
    @NonNull
    private final Button submitButton;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * When the user edits empIdField, this copies its current text into viewModel.employeeNo. If
     * the model or its LiveData is null, the text is dropped, so nothing is stored until a model
     * is bound.
     */
    private InverseBindingListener empIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.employeeNo.getValue()
            String employeeNoValue = TextViewBindingAdapter.getTextString(empIdField);
            // 1 : (viewModel != null)
            // 2 : (viewModel.employeeNo) != null

            BindEmployeeVisitorActVM viewModel = ActivityBindEmployeeVisitorBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEmployeeNoJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmployeeNoJavaLangObjectNull = (viewModel.employeeNo) != (null);
                if (viewModelEmployeeNoJavaLangObjectNull) {


                    viewModel.employeeNo.setValue(((String) employeeNoValue));
                }
            }
        }
    };
    /**
     * Does the same write-back from idField into viewModel.idCardNumber, and also drops the text
     * silently when either reference is null.
     */
    private InverseBindingListener idCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idCardNumber.getValue()
            String idCodeValue = TextViewBindingAdapter.getTextString(idField);
            // 1 : (viewModel != null)
            // 2 : (viewModel.idCardNumber) != null

            BindEmployeeVisitorActVM viewModel = ActivityBindEmployeeVisitorBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelIdCardNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdCardNumberJavaLangObjectNull = (viewModel.idCardNumber) != (null);
                if (viewModelIdCardNumberJavaLangObjectNull) {


                    viewModel.idCardNumber.setValue(((String) idCodeValue));
                }
            }
        }
    };
    // state: 0x1 employeeNo, 0x2 canSubmit, 0x4 view model, 0x8 idCardNumber, 0x10 full rebind
    private long dirtyFlags = -1L;

    public ActivityBindEmployeeVisitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array: 0 is the root layout, 1 the back
        // text, 2 the employee-number field, 3 the ID field, 4 the submit button and 5 centerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBindEmployeeVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, and it matches the registration indices used below:
        // 0 for employeeNo, 1 for canSubmit, 2 for the view model and 3 for idCardNumber.
        super(bindingComponent, root, 4
                , (View) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
        );
        // Clears the layout tags once mapping has found the views.
        this.empIdField.setTag(null);
        this.idField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        submitClickListener = new ClickHandler(this, 2);
        // Marks a full rebind (0x10), so the first executeBindings pass reads every value and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * A fieldId of 0 means the whole object changed. Only in that case is the view-model bit set
     * and true returned so that a rebind follows; any other id returns false and leaves dirtyFlags
     * unchanged.
     */
    private boolean onChangeViewModel(BindEmployeeVisitorActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onChangeViewModel, for the canSubmit bit 0x2.
     */
    private boolean onChangeButtonEnabled(ObservableBoolean VmButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule, for the employeeNo bit 0x1.
     */
    private boolean onChangeEmpId(MutableLiveData<String> VmEmpId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule, for the idCardNumber bit 0x8.
     */
    private boolean onChangeIdCode(MutableLiveData<String> VmIdCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears it under the lock. A change that arrives while this pass
        // runs then sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<java.lang.String> vmEmployeeNo = null;
        java.lang.String vmEmployeeNoGet = null;
        com.bravobex.person.view.main.bind.BindEmployeeVisitorActVM vm = mViewModel;
        androidx.databinding.ObservableBoolean vmButtonEnabledGet = null;
        LiveData<java.lang.String> vmIdCardNumber = null;
        java.lang.String vmIdCardNumberGet = null;
        boolean vmButtonEnabledGetBoolean = false;
        Drawable submitButtonBackground = null;

        // 0x1f covers every input bit, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 means full rebind, view model or employeeNo. For example, if only idCardNumber
            // changes (0x8), then 0x8 & 0x15 = 0 and the employee field is not touched.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read vm.employeeNo
                    vmEmployeeNo = (vm != null) ? vm.employeeNo : null;
                    // Moves observer slot 0 onto the current LiveData, or releases it when the
                    // model or the field is null, so a replaced model stops driving this view.
                    updateLiveDataRegistration(0, vmEmployeeNo);


                    if (vmEmployeeNo != null) {
                        // read vm.employeeNo.getValue()
                        vmEmployeeNoGet = vmEmployeeNo.getValue();
                    }
            }
            // 0x16 means full rebind, view model or canSubmit.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read vm.canSubmit
                    vmButtonEnabledGet = ((vm != null) ? vm.canSubmit : null);
                    updateRegistration(1, vmButtonEnabledGet);


                    if (vmButtonEnabledGet != null) {
                        // read vm.canSubmit.get()
                        vmButtonEnabledGetBoolean = vmButtonEnabledGet.get();
                    }
                if ((dirtyFlags & 0x16L) != 0) {
                    if(vmButtonEnabledGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // With no model or no canSubmit, the boolean stays false and the light-orange
                    // background is chosen. When canSubmit is true, the orange background is
                    // chosen.
                    submitButtonBackground = AppCompatResources.getDrawable(this.submitButton.getContext(), vmButtonEnabledGetBoolean ? R.drawable.background_bg_orange_10 : R.drawable.background_bg_light_orange_10);
            }
            // 0x1c means full rebind, view model or idCardNumber.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read vm.idCardNumber
                    vmIdCardNumber = (vm != null) ? vm.idCardNumber : null;
                    // Moves observer slot 3 to the current idCardNumber LiveData, or releases it
                    // when there is none.
                    updateLiveDataRegistration(3, vmIdCardNumber);


                    if (vmIdCardNumber != null) {
                        // read vm.idCardNumber.getValue()
                        vmIdCardNumberGet = vmIdCardNumber.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes null text when the model or employeeNo is null.
            TextViewBindingAdapter.setText(this.empIdField, vmEmployeeNoGet);
        }
        // The watchers and click listeners never change, so they are attached only on a full
        // rebind (bit 0x10), which invalidateAll sets.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.empIdField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, empIdListener);
            TextViewBindingAdapter.setTextWatcher(this.idField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeListener);
            this.backText.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.idField, vmIdCardNumberGet);
        }
        // Uses the same mask as the read above, so the background is only applied in a pass that
        // actually computed it.
        if ((dirtyFlags & 0x16L) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg0) {
        // Ids other than 1 and 2 do nothing, and a click with no bound model is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BindEmployeeVisitorActVM vm1 = mViewModel;
                boolean vmJavaLangObjectNull1 = false;



                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {


                    vm1.submit();
                }
            }
        } else {
            BindEmployeeVisitorActVM vm = mViewModel;
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onBackClicked();
            }
        }
    }
    // Property setters
    @Override
    public void setViewModel(@Nullable BindEmployeeVisitorActVM Vm) {
        // Registers the new model in slot 2 before storing it, which replaces the observer on any
        // previous model.
        updateRegistration(2, Vm);
        this.mViewModel = Vm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding about property id 3, the viewModel variable, and then
        // schedules a rebind that re-reads every value whose mask includes 0x4.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, counts as pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x10 alone already selects every block in
                // executeBindings, so older bits add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the same indices passed to updateRegistration and
        // updateLiveDataRegistration. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeEmpId((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeButtonEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((BindEmployeeVisitorActVM) object, fieldId);
            case 3:
                return onChangeIdCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so a caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((BindEmployeeVisitorActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
