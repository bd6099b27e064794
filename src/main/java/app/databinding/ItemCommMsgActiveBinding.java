/*
 * Declares the typed binding for the item_comm_msg_active layout. It keeps an avatar and two text
 * views as final fields and has a bindable ClickableItem slot, which a concrete subclass applies
 * through setViewModel. Instances come from the static inflate overloads, all ending in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on a view already built from
 * it.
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

public abstract class ItemCommMsgActiveBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * No code here writes this field; it is null until the subclass stores the item, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public ClickableItem mViewModel;

  /**
   * Arguments map by position: ivRL becomes avatarView, nameTV becomes nameTextView and timeTV
   * becomes timeTextView. Swapping the two text views would go unnoticed because they share a
   * type.
   */
  public ItemCommMsgActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView ivRL, TextView nameTV, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = ivRL;
    this.nameTextView = nameTV;
    this.timeTextView = timeTV;
  }

  /**
   * Abstract: the subclass applies the item to the views and must keep it in mViewModel for
   * getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable ClickableItem viewModel);

  @Nullable
  public ClickableItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommMsgActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the Object overload, so the row is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommMsgActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommMsgActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take an explicit component are deprecated; the others supply
    // DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_active, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommMsgActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_active, null, false, component);
  }

  public static ItemCommMsgActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommMsgActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for item_comm_msg_active on this view and casts it to this type.
    return (ItemCommMsgActiveBinding)bind(component, view, R.layout.item_comm_msg_active);
  }
}
