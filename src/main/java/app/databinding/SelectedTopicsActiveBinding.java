/*
 * Binds the item_comm_post_selected_topics_active layout to a SimpleLineItem and exposes only the
 * root view. The inflate factories create the layout, and bindView attaches to one that already
 * exists. The versions without a component argument default it through
 * DataBindingUtil.getDefaultComponent(). The line item passes in through the abstract setLineItem
 * and back out through getLineItem, which reads the public mLineItem field.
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

public abstract class SelectedTopicsActiveBinding extends ViewDataBinding {
  /**
   * Public field read by getLineItem; writing it directly does not run setLineItem.
   */
  @Bindable
  public SimpleLineItem mLineItem;

  public SelectedTopicsActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SelectedTopicsActiveBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectedTopicsActiveBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, which holds the layout id and performs the
    // inflation.
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectedTopicsActiveBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SelectedTopicsActiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_post_selected_topics_active, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SelectedTopicsActiveBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null root and attachToRoot false, so the view tree comes back unattached and the
    // caller adds getRoot() to a parent.
    return (SelectedTopicsActiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_post_selected_topics_active, null, false, bindingComponent);
  }

  public static SelectedTopicsActiveBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectedTopicsActiveBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SelectedTopicsActiveBinding)bind(bindingComponent, view, R.layout.item_comm_post_selected_topics_active);
  }

  @Nullable
  public SimpleLineItem getLineItem() {
    return mLineItem;
  }

  public abstract void setLineItem(@Nullable SimpleLineItem lineItem);
}
