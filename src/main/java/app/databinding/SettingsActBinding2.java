/*
 * Concrete binding for the settings screen. It maps ten slots from the root, wires four fixed
 * click targets through ClickHandler into onClicked, and binds two text views and two clear-cache
 * click targets to a SettingsActVM. Observed sources use local ids 0 to 3 and set dirty bits 0x1,
 * 0x2, 0x4 and 0x8, while invalidateAll sets 0x10. executeBindings snapshots and clears the bits
 * under the lock, re-reads only the values whose mask overlaps them, and then writes the views.
 * The included toolbar binding shares invalidation, the lifecycle owner and execution with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickHandler;

public class SettingsActBinding2 extends SettingsActBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView3;

  @NonNull
  private final LinearLayout mboundView4;

  @NonNull
  private final LinearLayout mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final LinearLayout mboundView7;

  @NonNull
  private final TextView mboundView8;

  /**
   * The four ClickHandler listeners are built once in the constructor with source ids 1 to 4. They
   * do not depend on the vm, which is why they are attached only on a full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  /**
   * Listener stubs created on first use in executeBindings and reused afterwards, with setValue
   * swapping in whichever vm is current.
   */
  private SettingsClickListenerL mvmClearCacheAndroidViewViewOnClickListener;
  private SettingsClickListenerM mvmOnClearCacheClickAndroidViewViewOnClickListener;

  static {
    sIncludes.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{9}, new int[]{com.bravobex.person.R.layout.view_my_toolbar});
    // No extra views are looked up by id; every field comes from the numbered slots.
    sViewsWithIds = null;
  }

  public SettingsActBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SettingsActBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 matches the four sources dispatched in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[1]
        , (MyToolbarBinding) bindings[9]
        , (android.widget.Button) bindings[2]
        );
    this.logoutButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    // Registers the included toolbar so its rebinds are driven by this binding.
    setContainedBinding(this.toolbar);
    this.withdrawButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new app.callback.ClickHandler(this, 2);
    mCallback1 = new app.callback.ClickHandler(this, 1);
    mCallback3 = new app.callback.ClickHandler(this, 3);
    mCallback4 = new app.callback.ClickHandler(this, 4);
    // The initial invalidateAll sets 0x10, and that is the only bit that attaches the four
    // ClickHandler listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x10 alone is enough, because every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((com.bravobex.person.view.mine.settings.SettingsActVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the cache text field, 2 the version text field and 3 the vm. Each handler
    // marks its own bit only for field id 0 and returns false otherwise.
    switch (localFieldId) {
      case 0 :
        return onChangeVmCacheStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmToolbar((MyToolbarBinding) object, fieldId);
      case 2 :
        return onChangeVmVersionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVm((com.bravobex.person.view.mine.settings.SettingsActVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCacheStr(androidx.databinding.ObservableField<java.lang.String> VmCacheStr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmToolbar(MyToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmVersionStr(androidx.databinding.ObservableField<java.lang.String> VmCurrentVersionStr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVm(com.bravobex.person.view.mine.settings.SettingsActVM Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.bravobex.person.view.mine.settings.SettingsActVM Vm) {
    // Observes the new vm under local id 3, replacing whatever was registered there before, and
    // marks bit 0x8.
    updateRegistration(3, Vm);
    super.mViewModel = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    ObservableField<String> vmCacheStr = null;
    String vmCurrentVersionStrGet = null;
    String vmCacheStrGet = null;
    SettingsClickListenerL vmClearCacheAndroidViewViewOnClickLis = null;
    com.bravobex.person.view.mine.settings.SettingsActVM vm = mViewModel;
    ObservableField<String> vmVersionStr = null;
    SettingsClickListenerM vmOnClearCacheClickAndroidViewViewOnC = null;

    // Mask 0x1d is 0x1 | 0x4 | 0x8 | 0x10, so any change except bit 0x2 leads into reading values.
    if ((dirtyFlags & 0x1dL) != 0) {
        // Mask 0x19: the cache text is re-read when that field changes, when the vm changes, or on
        // full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                // read vm.cacheStr
                vmCacheStr = vm.cacheSize;
            }
            // This is called even when the field is null, so local id 0 always follows the current
            // vm's cacheSize object or is cleared.
            updateRegistration(0, vmCacheStr);

            if ((vmCacheStr) != (null)) {
                // read vm.cacheStr.get()
                vmCacheStrGet = vmCacheStr.get();
            }
        }
        // Mask 0x18: the clear-cache listeners depend only on the vm itself, so they are refreshed
        // on a vm change or full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            // read vm != null ? vm::onClearCacheClick : null
            vmOnClearCacheClickAndroidViewViewOnC = null;
            if ((vm) != (null)) {
                // setValue returns null for a null vm, which leaves the click target with no
                // listener. The stub instance itself is kept and reused across rebinds.
                vmOnClearCacheClickAndroidViewViewOnC = ((mvmOnClearCacheClickAndroidViewViewOnClickListener == null) ? (mvmOnClearCacheClickAndroidViewViewOnClickListener = new SettingsClickListenerM()) : mvmOnClearCacheClickAndroidViewViewOnClickListener).setValue(vm);
            }
            // read vm != null ? vm::showClearCacheDialog : null
            vmClearCacheAndroidViewViewOnClickLis = null;
            if ((vm) != (null)) {
                vmClearCacheAndroidViewViewOnClickLis = ((mvmClearCacheAndroidViewViewOnClickListener == null) ? (mvmClearCacheAndroidViewViewOnClickListener = new SettingsClickListenerL()) : mvmClearCacheAndroidViewViewOnClickListener).setValue(vm);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            if (vm != null) {
                // read vm.currentVersionStr
                vmVersionStr = vm.versionText;
            }
            // Keeps local id 2 pointing at the current vm's versionText field, or clears it when
            // there is none.
            updateRegistration(2, vmVersionStr);

            if (vmVersionStr != null) {
                // read vm.currentVersionStr.get()
                vmCurrentVersionStrGet = vmVersionStr.get();
            }
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Set once per full invalidation; these listeners never change afterwards.
        this.logoutButton.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback3);
        this.mboundView4.setOnClickListener(mCallback4);
        this.withdrawButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.mboundView5.setOnClickListener(vmClearCacheAndroidViewViewOnClickLis);
        this.mboundView7.setOnClickListener(vmOnClearCacheClickAndroidViewViewOnC);
        // The toolbar receives the same vm whenever this binding's vm changes.
        this.toolbar.setViewModel(vm);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // A null vm or a null field sets the text to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmCacheStrGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmCurrentVersionStrGet);
    }
    // Executes the toolbar's pending bindings after its vm was assigned above.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public static class SettingsClickListenerL implements android.view.View.OnClickListener{
    private com.bravobex.person.view.mine.settings.SettingsActVM value;
    public SettingsClickListenerL setValue(com.bravobex.person.view.mine.settings.SettingsActVM value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This runs only with a non-null value, because executeBindings attaches the stub only when
      // setValue returned it.
      this.value.showClearCacheDialog(arg0); 
    }
  }
  public static class SettingsClickListenerM implements android.view.View.OnClickListener{
    private com.bravobex.person.view.mine.settings.SettingsActVM value;
    public SettingsClickListenerM setValue(com.bravobex.person.view.mine.settings.SettingsActVM value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Same pattern as the stub above, forwarding the click view to onClearCacheClick.
      this.value.onClearCacheClick(arg0); 
    }
  }
  // callback impls
  @Override
  public final void onClicked(int sourceId , android.view.View callbackArg_0) {

    // The source ids match the ClickHandlers built in the constructor: 1 is logoutButton, 2 is
    // withdrawButton, and 3 and 4 are the LinearLayouts in slots 3 and 4.
    switch(sourceId)
    {
      case 1: {
        // localize variables for thread safety
        // vm
        com.bravobex.person.view.mine.settings.SettingsActVM vm = mViewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // mViewModel is read at click time, so a click that arrives while no vm is set does
        // nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.showExitDialog();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // vm
        com.bravobex.person.view.mine.settings.SettingsActVM vm = mViewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.openWithdrawHint();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // vm
        com.bravobex.person.view.mine.settings.SettingsActVM vm = mViewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.openBindPhone();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // vm
        com.bravobex.person.view.mine.settings.SettingsActVM vm = mViewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.openSetPassword();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.cacheStr
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): vm.currentVersionStr
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
    flag mapping end*/
}
