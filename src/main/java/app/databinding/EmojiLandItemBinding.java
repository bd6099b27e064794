/*
 * Ties the item_comm_emoji_land layout to a PositionClickModel without keeping any child view
 * fields, so callers reach the views only through the root. Instances come from inflate, which
 * builds a new tree, or from bind, which wraps an existing one. The component-free overloads pass
 * the library's default component and forward.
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
import app.community.model.PositionClickModel;

public abstract class EmojiLandItemBinding extends ViewDataBinding {
  @Bindable
  public PositionClickModel viewModel;

  /**
   * Only the root and the local field count go to the superclass, since this binding exposes no
   * child views as fields.
   */
  public EmojiLandItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete subclass supplies how a new model, or null, is pushed to the views;
   * the base class only exposes the stored field through getViewModel.
   */
  public abstract void setViewModel(@Nullable PositionClickModel viewModel);

  @Nullable
  public PositionClickModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EmojiLandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiLandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_emoji_land, null, false, component);
  }

  @NonNull
  public static EmojiLandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the item's root view and the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiLandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_emoji_land, root, attachToRoot, component);
  }

  public static EmojiLandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiLandItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmojiLandItemBinding)bind(component, view, R.layout.item_comm_emoji_land);
  }
}
