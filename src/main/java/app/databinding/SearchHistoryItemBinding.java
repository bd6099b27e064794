/*
 * Binds the item_search_history row layout to a SimpleLineItem. The item lives in mLineItem, which
 * is written only through the abstract setLineItem and read back by getLineItem. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default component. They then
 * delegate to the overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id.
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

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
  @Bindable
  public SimpleLineItem mLineItem;

  public SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLineItem(@Nullable SimpleLineItem lineItem);

  @Nullable
  public SimpleLineItem getLineItem() {
    return mLineItem;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot set to true adds the row to root, while false only uses
    // root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  public static SearchHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from item_search_history and casts the result to this
    // type.
    return (SearchHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.item_search_history);
  }
}
