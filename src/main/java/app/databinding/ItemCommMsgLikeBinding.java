/*
 * Binds a row of the item_comm_msg_like layout, giving typed access to its avatarView, nameText
 * and timeText and holding a ClickableItem as the bindable model. Rows come from the static
 * inflate overloads or from bind on an existing view. Each of these resolves a binding component
 * and passes the layout id to the base class, which constructs the instance. The three views stay
 * fixed for the life of the binding, while setViewModel, implemented by a subclass, changes the
 * item shown.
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

import app.feature.data.message.model.letter.ClickableItem;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

public abstract class ItemCommMsgLikeBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public ClickableItem mViewModel;

  /**
   * Views arrive by position. nameText and timeText are both TextView, so their order can be
   * swapped without a compile error.
   */
  public ItemCommMsgLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  /**
   * The annotation accepts null. Rebinding is left to the subclass.
   */
  public abstract void setViewModel(@Nullable ClickableItem viewModel);

  @Nullable
  public ClickableItem getViewModel() {
    // Null until an item has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ItemCommMsgLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_like, null, false, component);
  }

  /**
   * For a row view inflated elsewhere.
   */
  public static ItemCommMsgLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommMsgLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the item_comm_msg_like layout.
    return (ItemCommMsgLikeBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_msg_like);
  }
}
