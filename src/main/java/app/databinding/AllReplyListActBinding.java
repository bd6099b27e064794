/*
 * Gives typed access to a reply-list screen's layout through three final view references and a
 * bindable view model. A caller either inflates R.layout.activity_comm_all_reply_list or wraps an
 * existing view with bind. The overloads without a component supply DataBindingUtil's default
 * component and forward to the overloads that call ViewDataBinding with this layout id and cast
 * the returned binding to this type.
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
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.ReplyItem;
import com.bravobex.person.view.community.view.article.AllReplyListActVM;

public abstract class AllReplyListActBinding extends ViewDataBinding {
  @NonNull
  public final TextView etField;

  @NonNull
  public final ReplyDialogFragment replyDialog;

  @NonNull
  public final ReplyItem replyItem;

  /**
   * Backs getViewModel. It is assigned only by the abstract setViewModel, so it reads as null
   * until a subclass's setter has been called.
   */
  @Bindable
  public AllReplyListActVM mViewModel;

  public AllReplyListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etField, ReplyDialogFragment replyDialog, ReplyItem replyItem) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it; the three views are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.etField = etField;
    this.replyDialog = replyDialog;
    this.replyItem = replyItem;
  }

  public abstract void setViewModel(@Nullable AllReplyListActVM viewModel);

  @Nullable
  public AllReplyListActVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AllReplyListActBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which passes a null parent and false for attach, so the
    // inflated root is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllReplyListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view; attachToRoot decides whether
    // the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllReplyListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AllReplyListActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_all_reply_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AllReplyListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AllReplyListActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_all_reply_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_comm_all_reply_list using the default component,
   * rather than inflating a new one.
   */
  public static AllReplyListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllReplyListActBinding bind(@NonNull View view, @Nullable Object component) {
    return (AllReplyListActBinding)ViewDataBinding.bind(component, view, R.layout.activity_comm_all_reply_list);
  }
}
