/*
 * Abstract binding for the item_comm_main_list layout, exposing its content and name text views
 * and one bindable MainListItem. The constructor stores the two views it is given; a subclass
 * implements setItem, and getItem returns the field. The static inflate and bind overloads that
 * take no component use DataBindingUtil's default one. They all end in ViewDataBinding calls with
 * the item_comm_main_list layout id.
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

public abstract class ItemCommMainListBinding2 extends ViewDataBinding {
  /**
   * Both text views are declared non-null and are stored exactly as passed to the constructor.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * Written by the subclass's setItem and null until then.
   */
  @Bindable
  public MainListItem item;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  public ItemCommMainListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.name = name;
  }

  /**
   * Implemented by the subclass that binds this layout.
   */
  public abstract void setItem(@Nullable MainListItem item);

  @Nullable
  public MainListItem getItem() {
    return item;
  }

  @NonNull
  public static ItemCommMainListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommMainListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommMainListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is item_comm_main_list; the class name differs from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommMainListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_list, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_comm_main_list layout.
   */
  public static ItemCommMainListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommMainListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so a binding of another class fails the cast.
    return (ItemCommMainListBinding2)ViewDataBinding.bind(component, view, R.layout.item_comm_main_list);
  }
}
