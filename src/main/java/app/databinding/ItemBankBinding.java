/*
 * Declares the typed binding for the item_bank layout, which exposes no view fields, only a
 * bindable StringPair that a concrete subclass applies through setViewModel. Instances come from
 * inflate, which goes through ViewDataBinding.inflateInternal with R.layout.item_bank, or from
 * bind on an existing view.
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

import app.data.model.StringPair;

import com.bravobex.person.R;

public abstract class ItemBankBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it; getViewModel hands it back unchanged.
   */
  @Bindable
  public StringPair mViewModel;

  /**
   * Takes no view references; only the component, root and observed-field count are passed to
   * ViewDataBinding.
   */
  public ItemBankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StringPair viewModel);

  @Nullable
  public StringPair getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object overload with the default component, which gives a detached view
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given it supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bank, null, false, component);
  }

  public static ItemBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_bank on this view and casts it to this type.
    return (ItemBankBinding)bind(component, view, R.layout.item_bank);
  }
}
