/*
 * Concrete binding for the signature screen. It keeps an EditText and a character counter in step
 * with SignActVM, and writes edits back through an inverse-binding listener. The vm's LiveData
 * signature field is observed with updateLiveDataRegistration, its ObservableInt count with
 * updateRegistration, and the vm itself under local id 1; their notifications set dirty bits that
 * executeBindings consumes in a single pass under the lock. The text watcher is installed only on
 * full invalidation, and the included toolbar binding is invalidated, given the lifecycle owner
 * and executed alongside this one.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bravobex.person.R;
import com.bravobex.person.view.mine.sign.SignActVM;

/**
 * Binds SignActVM to two views: the signEdit text, two-way with vm.signature, and a "count/20"
 * counter. Bit 0x1 means signStr changed, 0x2 means vm, 0x4 means textCountI, and 0x8 means full
 * invalidation.
 */
public class SignActBinding extends CustomSignActBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Runs after the user edits signEdit. It reads mViewModel at that moment and skips the write
   * when either the vm or its signature field is null, so edits made before a vm is bound are not
   * stored.
   */
  private InverseBindingListener signTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.signature: writes the edited text back into it
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(signEdit);
            // localize variables for thread safety
            SignActVM viewModel = mViewModel;
            // viewModel.signature
            final MutableLiveData<String> viewModelSignStr = viewModel != null ? viewModel.signature : null;

            if ((viewModel != null) && (viewModelSignStr != null)) {
              viewModelSignStr.setValue(callbackArg_0);
            }
        }
    };

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final MyToolbarBinding mboundView2;

  @NonNull
  private final EditText signEdit;

  @NonNull
  private final TextView textCount;

  private long mDirtyFlags = -1;

  static {
    sIncludes.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{3}, new int[]{R.layout.view_my_toolbar});
    sViewsWithIds = null;
  }

  public SignActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SignActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 covers the signature LiveData (0), the vm (1) and the count (2).
    super(bindingComponent, root, 3);
    this.mboundView2 = (MyToolbarBinding) bindings[3];
    setContainedBinding(this.mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.signEdit = (EditText) bindings[1];
    this.signEdit.setTag(null);
    this.textCount = (TextView) bindings[2];
    this.textCount.setTag(null);
    setRootTag(root);
    // Schedules the first bind with bit 0x8, which is the bit that installs the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((SignActVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData changes reach this binding only once a lifecycle owner has been set here.
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmSignStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVm((SignActVM) object, fieldId);
      case 2 :
        return onChangeVmTextCount((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSignStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmSignStr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVm(SignActVM Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTextCount(androidx.databinding.ObservableInt VmTextCountI, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SignActVM Vm) {
    // Observes the new vm under local id 1, replacing any earlier registration there.
    updateRegistration(1, Vm);
    super.mViewModel = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmTextCountText = null;
    int textColor = 0;
    MutableLiveData<String> vmSignStr = null;
    String vmSignStrGetValue = null;
    SignActVM vm = mViewModel;
    ObservableInt vmTextCount = null;
    if ((dirtyFlags & 0xfL) != 0) {
        // Mask 0xb: the signature text is re-read on a signature change, a vm change or full
        // invalidation, but not on a count change alone.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                // read vm.signature
                vmSignStr = vm.signature;
            }
            // Moves the LiveData registration to the current vm's signature, or clears it when
            // that is null.
            updateLiveDataRegistration(0, vmSignStr);

            if (vmSignStr != null) {
                // read vm.signature.getValue()
                vmSignStrGetValue = vmSignStr.getValue();
            }
        }

        // Mask 0xe: the counter is recomputed on a vm change, a count change or full invalidation.
        long textCountFlags = dirtyFlags & 0xeL;
        if (textCountFlags != 0) {
            if (vm != null) {
                // read vm.signatureCount
                vmTextCount = vm.signatureCount;
            }
            updateRegistration(2, vmTextCount);

            // A null vm or a null count field leaves count at 0, which shows "0/20".
            int count = 0;
            if (vmTextCount != null) {
                // read vm.signatureCount.get()
                count = vmTextCount.get();
            }

            // read (vm.signatureCount.get()) + ("/20")
            vmTextCountText = count + "/20";
            boolean limitReached = count >= 20;
            if (textCountFlags != 0) {
                dirtyFlags |= limitReached ? 0x20L : 0x10L;
            }
            // the counter turns red once the 20 character limit is reached
            textColor = limitReached ? Color.RED : Color.parseColor("#888888");
        }
    }
    // Mask 0xa: the toolbar vm is updated only when the vm itself changed or on full invalidation.
    if ((dirtyFlags & 0xaL) != 0) {
        this.mboundView2.setViewModel(vm);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // TextViewBindingAdapter.setText leaves the text alone when it already matches, so a value
        // just written back by signTextCallback does not reset the cursor.
        TextViewBindingAdapter.setText(this.signEdit, vmSignStrGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // After each text change the watcher calls signTextCallback, which writes to vm.signature;
        // that LiveData change then sets bit 0x1 and rebinds the text.
        TextViewBindingAdapter.setTextWatcher(this.signEdit, null, null, null, signTextCallback);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.textCount, vmTextCountText);
        // textColor is valid here only because this block uses the same 0xe mask under which it
        // was computed; otherwise it would be 0.
        this.textCount.setTextColor(textColor);
    }
    // Runs the toolbar's pending bindings after its vm was assigned above.
    executeBindingsOn(mboundView2);
  }
  /* flag mapping
      flag 0 (0x1L): vm.signature
      flag 1 (0x2L): vm
      flag 2 (0x4L): vm.signatureCount
      flag 3 (0x8L): null
    flag mapping end*/
}
