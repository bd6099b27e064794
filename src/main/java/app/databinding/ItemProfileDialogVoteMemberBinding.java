/*
 * Abstract binding for the item_profile_dialog_vote_member layout, carrying one bindable
 * ProfileDialogVoteMemberItem and no typed view fields. A subclass implements setVoteMember, and
 * getVoteMember returns the stored field. The static inflate and bind helpers build or attach the
 * binding for that layout. The overloads without a component hand DataBindingUtil's default
 * component to the ones that take it.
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
import com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem;

public abstract class ItemProfileDialogVoteMemberBinding extends ViewDataBinding {
  /**
   * The layout's only data; it stays null until setVoteMember stores an item.
   */
  @Bindable
  public ProfileDialogVoteMemberItem voteMember;

  /**
   * The subclass passes the number of observable slots it watches.
   */
  public ItemProfileDialogVoteMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this to bind the layout's expressions.
   */
  public abstract void setVoteMember(@Nullable ProfileDialogVoteMemberItem voteMember);

  @Nullable
  public ProfileDialogVoteMemberItem getVoteMember() {
    return voteMember;
  }

  @NonNull
  public static ItemProfileDialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileDialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileDialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_profile_dialog_vote_member into parent according to attachToParent and returns
    // its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_dialog_vote_member, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemProfileDialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_dialog_vote_member, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_profile_dialog_vote_member layout.
   */
  public static ItemProfileDialogVoteMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileDialogVoteMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so a binding of another class fails the cast.
    return (ItemProfileDialogVoteMemberBinding)ViewDataBinding.bind(component, view, R.layout.item_profile_dialog_vote_member);
  }
}
