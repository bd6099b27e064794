/*
 * Provides the base binding for the item_simple_img layout, holding a SimpleLineItem in vm with no
 * views exposed. An instance comes from the static inflate or bind methods, and the concrete
 * subclass implements setVm to take the model. getVm returns the field's current value, null until
 * something sets it.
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
import com.bravobex.person.view.custom.SimpleLineItem;

public abstract class ItemSimpleImgBinding extends ViewDataBinding {
  /**
   * Writable from outside. A direct write skips setVm and any work the subclass does there.
   */
  @Bindable
  public SimpleLineItem vm;

  public ItemSimpleImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SimpleLineItem vm);

  @Nullable
  public SimpleLineItem getVm() {
    return vm;
  }

  @NonNull
  public static ItemSimpleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the root is not added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_simple_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_simple_img, null, false, component);
  }

  public static ItemSimpleImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_simple_img, because the result is cast to this binding type.
    return (ItemSimpleImgBinding)ViewDataBinding.bind(component, view, R.layout.item_simple_img);
  }
}
