/*
 * Gives typed access to the view_my_tab_item layout, together with a TabEntry in the vm field; no
 * child views are exposed. The inflate overloads build the layout, and bind wraps an existing view
 * of it. The forms without a component argument use the DataBindingUtil default component, and
 * every path casts the library's result to this type. setVm is left abstract.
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
import app.common.dialog.TabEntry;

public abstract class ViewMyTabItemBinding extends ViewDataBinding {
  @Bindable
  public TabEntry vm;

  public ViewMyTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable TabEntry vm);

  @Nullable
  public TabEntry getVm() {
    return vm;
  }

  @NonNull
  public static ViewMyTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMyTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewMyTabItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_tab_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMyTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return (ViewMyTabItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_tab_item, null, false, component);
  }

  public static ViewMyTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMyTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes an explicit component; the one-argument bind forwards here with the default one.
    return (ViewMyTabItemBinding)ViewDataBinding.bind(component, view, R.layout.view_my_tab_item);
  }
}
