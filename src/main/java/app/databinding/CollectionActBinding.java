/*
 * Binds the collection-message screen layout to a CollectionActVM and exposes the empty-state
 * view, the list view and the pull-to-refresh container as fields. The inflate methods build the
 * view tree from the layout resource, and bind attaches to a view that is already inflated. The
 * shorter overloads pass the default binding component on to the deprecated overloads, which do
 * the work through ViewDataBinding. setViewModel is left to a concrete subclass, and getViewModel
 * reads back the field it sets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.comm.CollectionActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CollectionActBinding extends ViewDataBinding {

  @Bindable
  public CollectionActVM viewModel;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three views come from the inflated layout and are stored once; _localFieldCount goes to
   * ViewDataBinding so it can size its observable-field registrations.
   */
  public CollectionActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ListView lv, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = lv;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable CollectionActVM viewModel);

  /**
   * Only returns the viewModel field, so it is null until a model is assigned there.
   */
  @Nullable
  public CollectionActVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CollectionActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectionActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_collection, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CollectionActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_collection, null, false, bindingComponent);
  }

  public static CollectionActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionActBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_comm_msg_collection, the layout id
    // this lookup uses.
    return (CollectionActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_msg_collection);
  }
}
