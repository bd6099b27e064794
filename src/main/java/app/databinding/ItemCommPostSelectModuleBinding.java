/*
 * Abstract binding for the item_comm_post_select_module layout that carries one bindable
 * CountClickModel and no view references. A subclass implements setModule, and getModule returns
 * the stored field. Static inflate and bind helpers create or attach the binding, and the
 * overloads that take no component fill in DataBindingUtil's default component.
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

import app.community.model.CountClickModel;
import com.bravobex.person.R;

public abstract class ItemCommPostSelectModuleBinding extends ViewDataBinding {
  /**
   * The only data this layout gets; null until setModule stores a model.
   */
  @Bindable
  public CountClickModel module;

  /**
   * Only the observable slot count is passed up to ViewDataBinding.
   */
  public ItemCommPostSelectModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which binds the layout's expressions.
   */
  public abstract void setModule(@Nullable CountClickModel module);

  @Nullable
  public CountClickModel getModule() {
    return module;
  }

  @NonNull
  public static ItemCommPostSelectModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommPostSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommPostSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_comm_post_select_module into parent per attachToParent and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_post_select_module, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommPostSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_post_select_module, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_comm_post_select_module layout.
   */
  public static ItemCommPostSelectModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommPostSelectModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type fails if the binding found is of another class.
    return (ItemCommPostSelectModuleBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_post_select_module);
  }
}
