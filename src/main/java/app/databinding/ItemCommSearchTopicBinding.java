/*
 * Binds a row of the item_comm_search_topic layout, which exposes no view fields, so the root view
 * from the base class is the only view reachable here. Its sole state is the bindable TitleModel.
 * Rows are created by the static inflate overloads or wrapped by bind, all passing the layout id
 * and a binding component to the base class. Changing the model goes through setViewModel, which a
 * subclass implements.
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

import app.community.model.TitleModel;

import com.bravobex.person.R;

public abstract class ItemCommSearchTopicBinding extends ViewDataBinding {
  @Bindable
  public TitleModel mViewModel;

  /**
   * Only the root view and count go to the base class, because there are no views to store.
   */
  public ItemCommSearchTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The annotation allows null.
   */
  public abstract void setViewModel(@Nullable TitleModel viewModel);

  @Nullable
  public TitleModel getViewModel() {
    // Null until a TitleModel has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ItemCommSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and attachToRoot decides
    // whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout attributes wait until the caller attaches the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_topic, null, false, component);
  }

  public static ItemCommSearchTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommSearchTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_comm_search_topic.
    return (ItemCommSearchTopicBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_search_topic);
  }
}
