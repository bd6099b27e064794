/*
 * Abstract binding for the item_ad_form layout that holds one bindable AdvItemViewModel and offers
 * static ways to inflate or bind that layout. A subclass supplies setAdForm, and getAdForm returns
 * the stored field. Overloads that take no component pass DataBindingUtil's default component on
 * to the ones that take one.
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

import app.advertisement.AdvItemViewModel;
import com.bravobex.person.R;

public abstract class ItemAdFormBinding extends ViewDataBinding {
  /**
   * No view references are exposed, so the layout is driven only through this variable. It is null
   * until set.
   */
  @Bindable
  public AdvItemViewModel adForm;

  /**
   * Views are not passed in, only the slot count the subclass observes.
   */
  public ItemAdFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass that binds the layout's expressions.
   */
  public abstract void setAdForm(@Nullable AdvItemViewModel adForm);

  @Nullable
  public AdvItemViewModel getAdForm() {
    return adForm;
  }

  @NonNull
  public static ItemAdFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_ad_form into parent according to attachToParent and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_form, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_form, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_ad_form layout. The result is cast to this
   * type.
   */
  public static ItemAdFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdFormBinding)ViewDataBinding.bind(component, view, R.layout.item_ad_form);
  }
}
