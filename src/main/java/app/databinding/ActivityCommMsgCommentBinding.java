/*
 * Binds the activity_comm_msg_comment layout to a CommentActVM: it holds the layout's empty view,
 * list view and refresh layout, and keeps the bound view model in mViewModel. An instance comes
 * either from inflating the layout through an inflate overload or from attaching to an
 * already-inflated root through bind. Every overload that takes no component passes
 * DataBindingUtil's default one, and all of them end in the call that carries this layout's id.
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
import com.bravobex.person.view.main.message.comm.CommentActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommMsgCommentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public CommentActVM mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its array of observable-field listeners
   * from it. The three views are stored exactly as passed, so they must come from the same
   * inflated layout as _root.
   */
  public ActivityCommMsgCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ListView lv, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = lv;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable CommentActVM viewModel);

  /**
   * Returns whatever mViewModel holds, which is null until a view model is assigned.
   */
  @Nullable
  public CommentActVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommMsgCommentBinding>inflateInternal(inflater, R.layout.activity_comm_msg_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommMsgCommentBinding>inflateInternal(inflater, R.layout.activity_comm_msg_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_comm_msg_comment layout, because that layout
   * id picks the binding that is built and the result is cast to this type.
   */
  public static ActivityCommMsgCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommMsgCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommMsgCommentBinding)bind(component, view, R.layout.activity_comm_msg_comment);
  }
}
