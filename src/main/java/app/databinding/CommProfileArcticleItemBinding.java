/*
 * Binds the item_comm_profile_arctive_list row layout to a MainListItem and exposes the row's
 * title TextView. The constructor stores the view it receives as titleTextView. The item lives in
 * mItem and is written only by the abstract setItem. The inflate and bind overloads without a
 * component fall back to DataBindingUtil's default component. They then delegate to the overloads
 * that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;

public abstract class CommProfileArcticleItemBinding extends ViewDataBinding {
  /**
   * Final and public, so callers reach the title view directly without looking it up; it is set
   * once in the constructor.
   */
  @NonNull
  public final TextView titleTextView;

  @Bindable
  public MainListItem mItem;

  public CommProfileArcticleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  public abstract void setItem(@Nullable MainListItem item);

  @Nullable
  public MainListItem getItem() {
    return mItem;
  }

  @NonNull
  public static CommProfileArcticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommProfileArcticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommProfileArcticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot set to true adds the row to root, while false only uses
    // root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_profile_arctive_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommProfileArcticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_profile_arctive_list, null, false, component);
  }

  public static CommProfileArcticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommProfileArcticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommProfileArcticleItemBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_profile_arctive_list);
  }
}
