/*
 * Binds the item_comm_main_recom row layout to a SelectableClickModel. Each inflate or bind
 * overload without a component fills in DataBindingUtil's default component. It then delegates to
 * the overload that calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The model lives in mViewModel, and only the abstract setViewModel, which a subclass
 * implements, writes it.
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
import app.community.model.SelectableClickModel;

public abstract class CommMainRecomItemBinding extends ViewDataBinding {
  @Bindable
  public SelectableClickModel mViewModel;

  public CommMainRecomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectableClickModel viewModel);

  @Nullable
  public SelectableClickModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommMainRecomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommMainRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommMainRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_recom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommMainRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_recom, null, false, component);
  }

  public static CommMainRecomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommMainRecomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from item_comm_main_recom instead of creating a new
    // one.
    return (CommMainRecomItemBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_main_recom);
  }
}
