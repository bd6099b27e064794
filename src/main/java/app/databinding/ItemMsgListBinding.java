/*
 * Binds a row of the item_msg_list layout that exposes no view fields, so it carries only its root
 * view and a bindable MsgListItem. Rows come from the static inflate overloads or from bind. Each
 * resolves a binding component, the default one unless given, and passes the layout id to the base
 * class. The model can be changed through setViewModel, which a subclass implements.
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
import com.bravobex.person.view.main.message.MsgListItem;

public abstract class ItemMsgListBinding extends ViewDataBinding {
  @Bindable
  public MsgListItem mViewModel;

  /**
   * No views are stored. The base class keeps the root.
   */
  public ItemMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The annotation allows null.
   */
  public abstract void setViewModel(@Nullable MsgListItem viewModel);

  @Nullable
  public MsgListItem getViewModel() {
    // Null until a MsgListItem has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the row's root layout attributes are not applied until it is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list, null, false, component);
  }

  public static ItemMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_msg_list.
    return (ItemMsgListBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_list);
  }
}
