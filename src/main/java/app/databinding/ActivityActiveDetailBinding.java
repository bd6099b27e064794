/*
 * Provides the base binding for the activity_active_detail layout. Its static inflate and bind
 * methods obtain an instance through the data binding library, and a concrete subclass supplies
 * setVm. A caller inflates or binds first, then passes an ActiveDetailVM to setVm, and getVm
 * returns whatever the vm field currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.active.ActiveDetailVM;

public abstract class ActivityActiveDetailBinding extends ViewDataBinding {
  /**
   * Public so the subclass can store the model. Assigning it directly skips setVm and any work
   * that method does.
   */
  @Bindable
  public ActiveDetailVM vm;

  public ActivityActiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ActiveDetailVM vm);

  @Nullable
  public ActiveDetailVM getVm() {
    return vm;
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters. With attachToRoot false, the returned root is not yet
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_detail, null, false, component);
  }

  public static ActivityActiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_active_detail. The library's result is cast
    // to this binding type.
    return (ActivityActiveDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_active_detail);
  }
}
