/*
 * Provides the base binding for the item_medal layout, holding a MedalItemHolder in vm and
 * exposing no views. The static inflate and bind methods return the concrete binding through the
 * data binding library. setVm there supplies the model, and getVm reads the field back.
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

import app.community.medal.MedalItemHolder;
import com.bravobex.person.R;

public abstract class ItemMedalBinding extends ViewDataBinding {
  /**
   * Public, so assigning it directly bypasses setVm and whatever that method does.
   */
  @Bindable
  public MedalItemHolder vm;

  public ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MedalItemHolder vm);

  @Nullable
  public MedalItemHolder getVm() {
    return vm;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. The parent only lends layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the root is returned detached and gets no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_medal, null, false, component);
  }

  public static ItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_medal, casting the library's result to this type.
    return (ItemMedalBinding)ViewDataBinding.bind(component, view, R.layout.item_medal);
  }
}
