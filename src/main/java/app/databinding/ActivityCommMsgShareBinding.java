/*
 * Binds the share-message screen layout to its views and to a ShareActVM view model. An
 * empty-state view, a list and a pull-to-refresh container are fixed at construction, while the
 * model lives in a bindable field that concrete subclasses fill through setVm. The inflate
 * overloads with a component argument call ViewDataBinding.inflateInternal with the same layout
 * resource, and the shorter forms pass DataBindingUtil's default component to them. The bind
 * overloads wrap a view that has already been inflated.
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
import com.bravobex.person.view.main.message.comm.ShareActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommMsgShareBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView mEmptyView;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @Bindable
  public ShareActVM mVm;

  public ActivityCommMsgShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView mEmptyView, ListView mListView, SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEmptyView = mEmptyView;
    this.mListView = mListView;
    this.mRefreshLayout = mRefreshLayout;
  }

  /**
   * Implemented by the concrete subclass. getVm only reads mVm, so it returns whatever the
   * subclass stored there, or null before any model is set.
   */
  public abstract void setVm(@Nullable ShareActVM vm);

  @Nullable
  public ShareActVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommMsgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommMsgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflate(inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommMsgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityCommMsgShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_share, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCommMsgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return (ActivityCommMsgShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_share, null, false, _bindingComponent);
  }

  public static ActivityCommMsgShareBinding bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommMsgShareBinding bind(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The cast holds only when the binding mapped for _root is for activity_comm_msg_share, so
    // _root should come from an inflation of that layout.
    return (ActivityCommMsgShareBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.activity_comm_msg_share);
  }
}
