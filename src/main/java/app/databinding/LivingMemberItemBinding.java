/*
 * Pairs the item_living_member layout with a SimpleLineItem exposed under the bindable name item,
 * and holds no child view fields. New trees come from the inflate overloads and existing ones from
 * bind. Each overload without a component argument fills in DataBindingUtil's default component
 * before forwarding.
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

public abstract class LivingMemberItemBinding extends ViewDataBinding {
  /**
   * Backing field for getItem; assigning it directly rather than through setItem skips whatever
   * the concrete subclass does in that setter.
   */
  @Bindable
  public SimpleLineItem item;

  public LivingMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SimpleLineItem item);

  @Nullable
  public SimpleLineItem getItem() {
    return item;
  }

  @NonNull
  public static LivingMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the item's root view gets no parent layout parameters; the
    // three-argument overload with the list's container keeps them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_living_member, null, false, component);
  }

  @NonNull
  public static LivingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_living_member, root, attachToRoot, component);
  }

  public static LivingMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works from an existing view and the layout resource id instead of inflating, so the
    // view must come from item_living_member.
    return (LivingMemberItemBinding)bind(component, view, R.layout.item_living_member);
  }
}
