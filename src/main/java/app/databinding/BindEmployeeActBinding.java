/*
 * Binds an employee-binding screen to its view model. Two edit fields mirror the view model's
 * employeeNo and idCardNumber LiveData in both directions, the submit button's background follows
 * canSubmit, and clicks on the title and submit button go to the view model. Setters and change
 * callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose bits are set.
 * The inverse listeners work the other way, copying edited text back into the LiveData, which in
 * turn marks the matching dirty bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bravobex.person.R;
import com.bravobex.person.view.main.bind.BindEmployeeActVM;

/**
 * Also serves as the click callback for both ClickHandler listeners built in the constructor, and
 * receives their source ids in onClicked.
 */
public class BindEmployeeActBinding extends BindEmployeeActivityBinding implements app.callback.ClickHandler.ClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 of the array returned by mapBindings holds centerView, which the private
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.centerView, 5);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener mEmpIdListener = new InverseBindingListener() {
        // Runs when the employee number field's text changes: reads the current text as a string
        // and stores it in viewModel.employeeNo. If either the view model or that LiveData is
        // null, nothing happens.
        @Override
        public void onChange() {
            // Inverse of viewModel.employeeNo
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(empIdEdit);
            // localize variables for thread safety
            // viewModel.employeeNo
            MutableLiveData<java.lang.String> viewModelEmployeeNo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindEmployeeActVM viewModel = BindEmployeeActBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmployeeNo = viewModel.employeeNo;

                if (viewModelEmployeeNo != null) {
                    // setValue notifies this binding through local field 0, which sets dirty bit
                    // 0x1 and schedules a pass that writes the same text back into empIdEdit.
                    viewModelEmployeeNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mIdCodeListener = new InverseBindingListener() {
        // Same as the employee number listener, but reads idEdit and writes
        // viewModel.idCardNumber. It does nothing when the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.idCardNumber
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idCardNumber
            MutableLiveData<java.lang.String> viewModelIdCardNumber = null;
            // viewModel
            BindEmployeeActVM viewModel = BindEmployeeActBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdCardNumber = viewModel.idCardNumber;

                if (viewModelIdCardNumber != null) {
                    // The resulting notification arrives as local field 3 and sets dirty bit 0x8.
                    viewModelIdCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // bit 0: employeeNo, bit 1: canSubmit, bit 2: view model, bit 3: idCardNumber, bit 4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.Button submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mSubmitListener;

    public BindEmployeeActBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array by slot: 0 root, 1 title, 2 and 3 the two
        // edit fields, 4 submit button, 5 centerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindEmployeeActBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable field ids (0 to 3) that this binding tracks, which
        // matches the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.empIdEdit.setTag(null);
        this.idEdit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        // Bound views have their tags cleared once they are found; setRootTag then ties the root
        // view to this binding.
        setRootTag(root);
        // listeners
        mBackListener = new app.callback.ClickHandler(this, 1);
        mSubmitListener = new app.callback.ClickHandler(this, 2);
        // Starts the first pass with only the full-rebind bit. That bit alone attaches the text
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x10. Every mask in executeBindings
                // includes 0x10, so the next pass refreshes every view and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; executeBindings resets the flags to zero
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted. Any other id returns false so the
        // caller knows it was not handled.
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.main.bind.BindEmployeeActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.main.bind.BindEmployeeActVM ViewModel) {
        // Registers the new view model as local field 2, replacing any earlier registration for
        // that id. Its whole-object changes then reach onVmChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15, 0x16 and 0x1c. A new view model therefore re-reads and
            // re-registers employeeNo, canSubmit and idCardNumber in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the registration calls: 0 employeeNo, 1 canSubmit, 2 the view model,
        // 3 idCardNumber. A true result means the field was marked dirty; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onEmpIdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onButtonEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onVmChanged((com.bravobex.person.view.main.bind.BindEmployeeActVM) object, fieldId);
            case 3 :
                return onIdCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEmpIdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployeeNo, int fieldId) {
        // Only fieldId 0 marks employeeNo dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(androidx.databinding.ObservableBoolean ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmChanged(com.bravobex.person.view.main.bind.BindEmployeeActVM ViewModel, int fieldId) {
        // A change to a single property of the view model returns false. Only a whole-object
        // notification (fieldId 0) re-reads its three fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIdCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIdCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives during this
            // pass sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmployeeNo = null;
        com.bravobex.person.view.main.bind.BindEmployeeActVM viewModel = this.viewModel;
        java.lang.String viewModelEmployeeNoGetValue = null;
        java.lang.String viewModelIdCardNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIdCardNumber = null;
        androidx.databinding.ObservableBoolean viewModelCanSubmit = null;
        android.graphics.drawable.Drawable viewVectorDrawableGetButtonViewVectorDrawableButtonInt1Row1 = null;
        boolean viewModelCanSubmitGet = false;

        // 0x1f covers all five bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 means employeeNo, view model or full rebind. Example: after setViewModel only
            // 0x4 is set; 0x4 & 0x15 = 0x4, which is nonzero, so employeeNo is read again.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.employeeNo
                        viewModelEmployeeNo = viewModel.employeeNo;
                    }
                    // Runs even when the LiveData is null, so local id 0 always tracks whatever
                    // employeeNo currently is.
                    updateLiveDataRegistration(0, viewModelEmployeeNo);


                    if (viewModelEmployeeNo != null) {
                        // read viewModel.employeeNo.getValue()
                        viewModelEmployeeNoGetValue = viewModelEmployeeNo.getValue();
                    }
            }
            // 0x16 means canSubmit, view model or full rebind. A missing view model or canSubmit
            // leaves viewModelCanSubmitGet false, which selects the light orange drawable.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.canSubmit;
                    }
                    updateRegistration(1, viewModelCanSubmit);


                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.get()
                        viewModelCanSubmitGet = viewModelCanSubmit.get();
                    }


                    if ((dirtyFlags & 0x16L) != 0) {
                        if(viewModelCanSubmitGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.canSubmit.get() ? @drawable/background_bg_orange_10 : @drawable/background_bg_light_orange_10
                    viewVectorDrawableGetButtonViewVectorDrawableButtonInt1Row1 = (viewModelCanSubmitGet) ? (AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.background_bg_orange_10)) : (AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.background_bg_light_orange_10));
            }
            // 0x1c means idCardNumber, view model or full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCardNumber
                        viewModelIdCardNumber = viewModel.idCardNumber;
                    }
                    updateLiveDataRegistration(3, viewModelIdCardNumber);


                    if (viewModelIdCardNumber != null) {
                        // read viewModel.idCardNumber.getValue()
                        viewModelIdCardNumberGetValue = viewModelIdCardNumber.getValue();
                    }
            }
        }
        // All writes happen after all reads. A null value caused by a missing view model or
        // LiveData is passed to setText unchanged.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empIdEdit, viewModelEmployeeNoGetValue);
        }
        // The watchers and click listeners are attached only on a full rebind, because these
        // listener objects are created once in the constructor and never replaced.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.empIdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEmpIdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mIdCodeListener);
            this.titleView.setOnClickListener(mBackListener);
            this.submitButton.setOnClickListener(mSubmitListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idEdit, viewModelIdCardNumberGetValue);
        }
        // The background drawable was chosen in the read phase under the same 0x16 mask.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, viewVectorDrawableGetButtonViewVectorDrawableButtonInt1Row1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Source ids match those given to the ClickHandlers in the constructor: 1 calls
        // onBackClicked and 2 calls submit. A null view model makes either click do nothing, and
        // other ids are ignored.
        switch (sourceId) {
            case 1: {
                // viewModel
                com.bravobex.person.view.main.bind.BindEmployeeActVM anonViewModel = BindEmployeeActBinding.this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (anonViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    anonViewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.bravobex.person.view.main.bind.BindEmployeeActVM anonViewModel = BindEmployeeActBinding.this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (anonViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    anonViewModel.submit();
                }
                break;
            }
        }
    }
}
