/*
 * Wraps the item_comm_work_stand layout, keeping its nameLayout LinearLayout and nameText TextView
 * as final fields with a bindable MainListItem, the same item type MyCollectionListItemBinding
 * binds. New views come from the inflate overloads and existing ones from bind. Overloads lacking
 * a component argument use the library's default and forward.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;

public abstract class WorkStandItemBinding extends ViewDataBinding {
  /**
   * nameLayout and nameText are separate references, so code can change the container, for example
   * its visibility, independently of the text view.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @Bindable
  public MainListItem item;

  public WorkStandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nameLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.nameText = nameText;
  }

  /**
   * Abstract; the concrete subclass decides how the MainListItem reaches the views, while getItem
   * returns only the stored field.
   */
  public abstract void setItem(@Nullable MainListItem item);

  @Nullable
  public MainListItem getItem() {
    return item;
  }

  @NonNull
  public static WorkStandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkStandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_work_stand, null, false, component);
  }

  @NonNull
  public static WorkStandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkStandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls name item_comm_work_stand, and bind uses the same resource, so
    // all three must change together.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_work_stand, root, attachToRoot, component);
  }

  public static WorkStandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkStandItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkStandItemBinding)bind(component, view, R.layout.item_comm_work_stand);
  }
}
