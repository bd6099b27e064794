/*
 * Gives typed access to the item_comm_share_user layout: two text views, content and name, plus a
 * FollowItem in the vm field. Inflating builds the view tree from that layout, while bind attaches
 * to a view that was already inflated from it. The shorter overloads forward with the default
 * component from DataBindingUtil, and each path casts the library's result to this type. A
 * subclass implements the abstract setVm.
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
import app.feature.data.message.model.letter.FollowItem;

public abstract class ItemCommShareUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @Bindable
  public FollowItem vm;

  public ItemCommShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTV, TextView nameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentTV comes before nameTV. Both are TextViews, so only this order keeps content text out
    // of the name view.
    this.content = contentTV;
    this.name = nameTV;
  }

  public abstract void setVm(@Nullable FollowItem vm);

  @Nullable
  public FollowItem getVm() {
    return vm;
  }

  @NonNull
  public static ItemCommShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommShareUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_share_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and gets no parent layout parameters.
    return (ItemCommShareUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_share_user, null, false, component);
  }

  public static ItemCommShareUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommShareUserBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_share_user);
  }
}
