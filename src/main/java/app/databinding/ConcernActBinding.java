/*
 * Abstract data-binding base for the activity_comm_msg_concern layout. It exposes the layout's
 * empty view, list view and SmartRefreshLayout as public final fields and holds a bindable
 * ConcernActVM, leaving setVm to subclasses. The static inflate and bind overloads without a
 * component fill in the default DataBindingComponent and fall through to the deprecated overloads.
 * Those inflate or bind with R.layout.activity_comm_msg_concern and return the result as this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.comm.ConcernActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ConcernActBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.databinding.Bindable
  public ConcernActVM mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass uses; the parameters lv and smartRefreshLayout land in listView and refreshLayout.
   */
  public ConcernActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ListView lv, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = lv;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setVm(@androidx.annotation.Nullable ConcernActVM MVm);

  @androidx.annotation.Nullable
  public ConcernActVM getVm() {
    return mVm;
  }

  @androidx.annotation.NonNull
  public static ConcernActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // getDefaultComponent() returns a DataBindingComponent, which is not a ViewGroup, so this call
    // resolves to the two-argument Object overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ConcernActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ConcernActBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ConcernActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_concern, null, false, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ConcernActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_concern, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ConcernActBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
    // The binding returned for this layout id is cast to ConcernActBinding, so the view is
    // expected to come from this layout.
    return (ConcernActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_msg_concern);
  }
}
