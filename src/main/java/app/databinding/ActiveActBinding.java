/*
 * Declares the typed binding for the activity_comm_msg_active layout, which exposes its refresh
 * layout view and an ActiveActVM variable. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When the caller gives no component,
 * DataBindingUtil's default component is used. A concrete subclass supplies setVm.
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
import com.bravobex.person.view.main.message.comm.ActiveActVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class ActiveActBinding extends ViewDataBinding {
  @NonNull
  public final MySmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the view model last passed to the concrete setVm. getVm returns it, so it is null until
   * one is set.
   */
  @Bindable
  public ActiveActVM mVm;

  /**
   * The refresh layout arrives already resolved, so the field stays fixed for the life of the
   * binding.
   */
  public ActiveActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setVm(@Nullable ActiveActVM vm);

  @Nullable
  public ActiveActVM getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static ActiveActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiveActBinding>inflateInternal(inflater, R.layout.activity_comm_msg_active, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActiveActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiveActBinding>inflateInternal(inflater, R.layout.activity_comm_msg_active, null, false, component);
  }

  public static ActiveActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_comm_msg_active.
    return (ActiveActBinding)bind(component, view, R.layout.activity_comm_msg_active);
  }
}
