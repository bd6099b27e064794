/*
 * Gives typed access to the item_comm_msg_vote layout: an AvatarView, three text views for name,
 * original content and time, and a LetterMentionItem in the vm field. The inflate overloads create
 * the views, and bind wraps an existing view of that layout. The shorter forms pass the
 * DataBindingUtil default component, which can be null, and every form casts the library's result
 * to this type. A subclass implements setVm, and getVm returns the field.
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
import com.bravobex.person.widgets.AvatarView;
import app.feature.data.message.model.letter.LetterMentionItem;

public abstract class ItemCommMsgVoteBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originContent;

  @NonNull
  public final TextView time;

  @Bindable
  public LetterMentionItem vm;

  public ItemCommMsgVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView ivRL, TextView nameTV, TextView originContentTV, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views arrive in the order avatar, name, original content, time. The three TextView arguments
    // share a type, so a swapped order would still compile but put text in the wrong view.
    this.avatar = ivRL;
    this.name = nameTV;
    this.originContent = originContentTV;
    this.time = timeTV;
  }

  public abstract void setVm(@Nullable LetterMentionItem vm);

  @Nullable
  public LetterMentionItem getVm() {
    return vm;
  }

  @NonNull
  public static ItemCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommMsgVoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_vote, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommMsgVoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_vote, null, false, component);
  }

  public static ItemCommMsgVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommMsgVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_comm_msg_vote layout, since the lookup is by that
    // layout id.
    return (ItemCommMsgVoteBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_msg_vote);
  }
}
