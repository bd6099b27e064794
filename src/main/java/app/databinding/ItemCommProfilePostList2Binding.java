/*
 * Provides the base binding for the item_comm_profile_post_list_2 layout, exposing a TextView as
 * content and holding a MainListItem in vm. The static inflate overloads create the binding from
 * the layout, and bind attaches to an already inflated view. Callers then give the model to setVm
 * on the concrete subclass, and getVm returns the stored field.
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

public abstract class ItemCommProfilePostList2Binding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Public field. Writing it directly skips setVm, so any refresh done there does not happen.
   */
  @Bindable
  public MainListItem vm;

  public ItemCommProfilePostList2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTV) {
    super(_bindingComponent, _root, _localFieldCount);
    // The contentTV argument is stored as content, the only view exposed here.
    this.content = contentTV;
  }

  public abstract void setVm(@Nullable MainListItem vm);

  @Nullable
  public MainListItem getVm() {
    return vm;
  }

  @NonNull
  public static ItemCommProfilePostList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout parameters. Whether the root joins it depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommProfilePostList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_profile_post_list_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommProfilePostList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommProfilePostList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back unattached for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_profile_post_list_2, null, false, component);
  }

  public static ItemCommProfilePostList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommProfilePostList2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_comm_profile_post_list_2, since the library result is cast
    // to this type.
    return (ItemCommProfilePostList2Binding)ViewDataBinding.bind(component, view, R.layout.item_comm_profile_post_list_2);
  }
}
