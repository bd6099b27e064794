/*
 * Binds the item_main_topic row layout to a TopicItemModel. The model is kept in mViewModel, and
 * only the abstract setViewModel, which a subclass implements, writes it. Each inflate or bind
 * overload without a component supplies DataBindingUtil's default component. It then delegates to
 * the overload that calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id.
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
import app.community.model.TopicItemModel;

public abstract class MainTopicItemBinding extends ViewDataBinding {
  @Bindable
  public TopicItemModel mViewModel;

  public MainTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TopicItemModel viewModel);

  @Nullable
  public TopicItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and false for attach, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_topic, null, false, component);
  }

  public static MainTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_main_topic instead of inflating a new one.
    return (MainTopicItemBinding) ViewDataBinding.bind(component, view, R.layout.item_main_topic);
  }
}
