/*
 * Wraps the item_comm_my_collection_list layout, keeping a direct reference to its nameText
 * TextView and a bindable MainListItem, the same item type WorkStandItemBinding uses. Instances
 * are built by the inflate overloads or attached to an existing view by bind. The component-free
 * overloads substitute the library's default component.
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

public abstract class MyCollectionListItemBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the reference stays fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final TextView nameText;

  @Bindable
  public MainListItem item;

  public MyCollectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  /**
   * The concrete subclass implements how the item is stored and applied; the getter below only
   * reads the field.
   */
  public abstract void setItem(@Nullable MainListItem item);

  @Nullable
  public MainListItem getItem() {
    return item;
  }

  @NonNull
  public static MyCollectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_my_collection_list, null, false, component);
  }

  @NonNull
  public static MyCollectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers that never configured one still get a binding
    // for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_my_collection_list, root, attachToRoot, component);
  }

  public static MyCollectionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCollectionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyCollectionListItemBinding)bind(component, view, R.layout.item_comm_my_collection_list);
  }
}
