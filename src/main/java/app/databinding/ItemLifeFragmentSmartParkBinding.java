/*
 * Binds a row of the item_life_fragment_smart_park layout, exposing its imageView and holding a
 * LifeAppItem as the bindable model. Every inflate overload and bind resolves a binding component
 * and hands the layout id to the base class, which creates the instance and passes the image view
 * to the constructor. The view is fixed from then on. The item can be replaced through
 * setViewModel, which a subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.life.page.LifeAppItem;

import com.bravobex.person.R;

public abstract class ItemLifeFragmentSmartParkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  public LifeAppItem mViewModel;

  /**
   * imageView is the only view stored. Everything else goes to the base class.
   */
  public ItemLifeFragmentSmartParkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * The annotation accepts null.
   */
  public abstract void setViewModel(@Nullable LifeAppItem viewModel);

  @Nullable
  public LifeAppItem getViewModel() {
    // Null until an item has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ItemLifeFragmentSmartParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeFragmentSmartParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root. Otherwise, root only sizes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLifeFragmentSmartParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_fragment_smart_park, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLifeFragmentSmartParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_life_fragment_smart_park, null, false, component);
  }

  /**
   * Wraps a row view that already exists.
   */
  public static ItemLifeFragmentSmartParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLifeFragmentSmartParkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes an item_life_fragment_smart_park root.
    return (ItemLifeFragmentSmartParkBinding)ViewDataBinding.bind(component, view, R.layout.item_life_fragment_smart_park);
  }
}
