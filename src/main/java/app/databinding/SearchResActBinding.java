/*
 * Binds the community search-result screen to a SearchResActVM and exposes a back-button
 * container, a tab strip and a view pager as fields. The inflate overloads create the tree from
 * activity_comm_search_result, and the bind overloads wrap a view that is already inflated. The
 * overloads without a binding component pass the default one and delegate to the deprecated forms,
 * which call ViewDataBinding. setViewModel is left abstract, and getViewModel simply reads the
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.SearchResActVM;

public abstract class SearchResActBinding extends ViewDataBinding {

  @Bindable
  public SearchResActVM viewModel;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views are assigned once from the inflated layout; _localFieldCount goes to
   * ViewDataBinding for its observable-field bookkeeping.
   */
  public SearchResActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backIV, TabLayout tl, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backIV;
    this.tabLayout = tl;
    this.viewPager = vp;
  }

  public abstract void setViewModel(@Nullable SearchResActVM viewModel);

  @Nullable
  public SearchResActVM getViewModel() {
    // Returns null until a model has been assigned to viewModel.
    return viewModel;
  }

  @NonNull
  public static SearchResActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies layout parameters only and does not receive the new
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_search_result, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchResActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_search_result, null, false, bindingComponent);
  }

  public static SearchResActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResActBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast matches only a view from activity_comm_search_result, the layout id used for the
    // lookup.
    return (SearchResActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_search_result);
  }
}
