/*
 * Abstract binding for the item_main_active layout that exposes one bindable TagClickItem and no
 * view references. A subclass implements setActiveItem, and getActiveItem returns the stored
 * field. The static inflate and bind helpers create or attach the binding, and the overloads
 * without a component fill in DataBindingUtil's default component.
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

import app.main.news.TagClickItem;
import com.bravobex.person.R;

public abstract class ItemMainActiveBinding extends ViewDataBinding {
  /**
   * Null until setActiveItem is called; it is the layout's only data.
   */
  @Bindable
  public TagClickItem activeItem;

  /**
   * Only the observable slot count goes to the base class.
   */
  public ItemMainActiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this to bind the layout.
   */
  public abstract void setActiveItem(@Nullable TagClickItem activeItem);

  @Nullable
  public TagClickItem getActiveItem() {
    return activeItem;
  }

  @NonNull
  public static ItemMainActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_main_active into parent per attachToParent and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_active, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_active, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_main_active layout.
   */
  public static ItemMainActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type fails if the binding found belongs to another class.
    return (ItemMainActiveBinding)ViewDataBinding.bind(component, view, R.layout.item_main_active);
  }
}
