/*
 * Provides the base binding for the item_artical_detail_vote layout, exposing its AvatarView as
 * avatar and holding a PostItemModel in vm. The static inflate and bind methods produce the
 * concrete instance, whose setVm must be called to supply the model. getVm returns whatever the vm
 * field holds.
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

import app.community.model.PostItemModel;
import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

public abstract class ItemArticalDetailVoteBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  /**
   * Public and writable, so code may set it without setVm. That bypasses whatever setVm does in
   * the subclass.
   */
  @Bindable
  public PostItemModel vm;

  public ItemArticalDetailVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarFL) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's avatarFL argument becomes the avatar field. The library passes the view it
    // found in the layout.
    this.avatar = avatarFL;
  }

  public abstract void setVm(@Nullable PostItemModel vm);

  @Nullable
  public PostItemModel getVm() {
    return vm;
  }

  @NonNull
  public static ItemArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_artical_detail_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout parameters from a parent are not applied and the
    // caller places the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_artical_detail_vote, null, false, component);
  }

  public static ItemArticalDetailVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticalDetailVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast of the library result for a view already inflated from item_artical_detail_vote.
    return (ItemArticalDetailVoteBinding)ViewDataBinding.bind(component, view, R.layout.item_artical_detail_vote);
  }
}
