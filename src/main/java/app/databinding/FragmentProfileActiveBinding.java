/*
 * Wraps the fragment_profile_active layout, exposing its refreshLayout view and a bindable model
 * slot. Construction happens only through the static inflate and bind overloads. Each supplies the
 * layout id and a binding component, and the base class creates the instance and passes the view
 * to the constructor. After that, the view reference stays fixed, while the model can be replaced
 * through setViewModel, which a subclass implements.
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
import com.bravobex.person.view.community.view.profile.fragments.ProfileActiveFragVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class FragmentProfileActiveBinding extends ViewDataBinding {
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @Bindable
  public ProfileActiveFragVM mViewModel;

  /**
   * refreshLayout is the only view handed in. The root view and field count go straight to the
   * base class.
   */
  public FragmentProfileActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  /**
   * The annotation allows null. What setting the model refreshes is defined by the subclass.
   */
  public abstract void setViewModel(@Nullable ProfileActiveFragVM viewModel);

  @Nullable
  public ProfileActiveFragVM getViewModel() {
    // Null until a model has been assigned.
    return mViewModel;
  }

  /**
   * Default component, no parent and not attached to anything.
   */
  @NonNull
  public static FragmentProfileActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_active, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_active, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one.
   */
  public static FragmentProfileActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_profile_active.
    return (FragmentProfileActiveBinding)ViewDataBinding.bind(component, view, R.layout.fragment_profile_active);
  }
}
