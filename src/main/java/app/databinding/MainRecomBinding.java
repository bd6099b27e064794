/*
 * Binds the item_main_recom layout to a PositionClickItem and keeps no named child views. All four
 * factory overloads and both bindView overloads converge on the same layout id; the shorter ones
 * fill in the default binding component. The item enters through the abstract
 * setRecommendViewModel, implemented in a concrete subclass. getRecommendViewModel reads it back
 * from the public field.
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

import app.main.news.PositionClickItem;

public abstract class MainRecomBinding extends ViewDataBinding {
  /**
   * Public and mutable. Direct assignment bypasses setRecommendViewModel and whatever the subclass
   * does there.
   */
  @Bindable
  public PositionClickItem mRecommendViewModel;

  public MainRecomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainRecomBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainRecomBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainRecomBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_main_recom under root. If root is null, LayoutInflater ignores attachToRoot
    // and returns the view unattached.
    return (MainRecomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_recom, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MainRecomBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MainRecomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_recom, null, false, bindingComponent);
  }

  public static MainRecomBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainRecomBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    return (MainRecomBinding)bind(bindingComponent, view, R.layout.item_main_recom);
  }

  @Nullable
  public PositionClickItem getRecommendViewModel() {
    return mRecommendViewModel;
  }

  public abstract void setRecommendViewModel(@Nullable PositionClickItem recommendViewModel);
}
