/*
 * Declares the typed binding for the item_medal_level layout. It exposes no view fields, only a
 * bindable MedalItemHolder that a concrete subclass applies through setViewModel. Instances come
 * from inflate, which goes through ViewDataBinding.inflateInternal with R.layout.item_medal_level,
 * or from bind on a view already inflated from it.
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

import app.community.medal.MedalItemHolder;

import com.bravobex.person.R;

public abstract class ItemMedalLevelBinding extends ViewDataBinding {
  /**
   * It stays null until the subclass assigns it; getViewModel returns whatever was stored, without
   * a copy.
   */
  @Bindable
  public MedalItemHolder mViewModel;

  /**
   * Only the component, root view and observed-field count are forwarded, since no views are
   * exposed.
   */
  public ItemMedalLevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the subclass applies the holder and must write mViewModel for getViewModel to return
   * it.
   */
  public abstract void setViewModel(@Nullable MedalItemHolder viewModel);

  @Nullable
  public MedalItemHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload, inflating the item with no parent and leaving it detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies the layout parameters, and the view joins it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_medal_level, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_medal_level, null, false, component);
  }

  public static ItemMedalLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedalLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for item_medal_level on this view and casts it.
    return (ItemMedalLevelBinding)bind(component, view, R.layout.item_medal_level);
  }
}
