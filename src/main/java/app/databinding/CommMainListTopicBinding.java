/*
 * Binds the item_comm_main_list_topic layout to a SimpleNameModel and exposes no named views, only
 * the root and the model. The inflate and bind methods that take no component fill in
 * DataBindingUtil.getDefaultComponent(). They then forward to the overloads that take an explicit
 * component, which do the actual inflation or binding with this layout id. The model travels in
 * through the abstract setViewModel and out through getViewModel.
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

import app.community.model.SimpleNameModel;

public abstract class CommMainListTopicBinding extends ViewDataBinding {
  @Bindable
  public SimpleNameModel mViewModel;

  /**
   * Takes no view references, unlike bindings with named children; the root view is held by the
   * superclass.
   */
  public CommMainListTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommMainListTopicBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommMainListTopicBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root. With false, root only
    // supplies layout params and the caller adds the view itself.
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommMainListTopicBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CommMainListTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_list_topic, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommMainListTopicBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CommMainListTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_list_topic, null, false, bindingComponent);
  }

  public static CommMainListTopicBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommMainListTopicBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view already inflated from item_comm_main_list_topic; the cast assumes bind
    // returns this type for that layout.
    return (CommMainListTopicBinding)bind(bindingComponent, view, R.layout.item_comm_main_list_topic);
  }

  @Nullable
  public SimpleNameModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SimpleNameModel viewModel);
}
