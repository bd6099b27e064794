/*
 * Binds one row built from the item_comm_artical_detail_like layout, exposing its contentText and
 * nameText views and a FollowItem as the bindable model. A row is created by a static inflate
 * overload or wrapped by bind, and both resolve a binding component before the base class builds
 * the instance. The two text views are fixed at construction. The model is meant to change as the
 * row is reused for different items, through the subclass's setViewModel.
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

import app.feature.data.message.model.letter.FollowItem;

import com.bravobex.person.R;

public abstract class ItemCommArticalDetailLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @Bindable
  public FollowItem mViewModel;

  /**
   * Text views are stored by position. contentText comes before nameText, and both have the same
   * type, so swapping the arguments would still compile.
   */
  public ItemCommArticalDetailLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.nameText = nameText;
  }

  /**
   * Called once per item shown. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable FollowItem viewModel);

  @Nullable
  public FollowItem getViewModel() {
    // Null until a FollowItem has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ItemCommArticalDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommArticalDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false gives the row correct layout parameters
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommArticalDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_artical_detail_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommArticalDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout attributes are not applied until it is placed in a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_artical_detail_like, null, false, component);
  }

  /**
   * Wraps a row view that was already inflated.
   */
  public static ItemCommArticalDetailLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommArticalDetailLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is an item_comm_artical_detail_like root.
    return (ItemCommArticalDetailLikeBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_artical_detail_like);
  }
}
