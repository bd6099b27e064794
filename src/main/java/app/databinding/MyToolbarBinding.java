/*
 * Binds the view_my_toolbar layout, exposing its rightText TextView and separator View plus a
 * bindable MyBaseViewModel. Because the model is typed to that base class, an instance of any
 * subclass of it can be passed to setViewModel. Factories either inflate the layout or wrap an
 * existing view, and the overloads without a component argument add the library default and
 * forward.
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

import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

public abstract class MyToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView rightText;

  /**
   * Kept as a plain View, so only View-level properties such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View separatorView;

  @Bindable
  public MyBaseViewModel viewModel;

  public MyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rightText, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightText = rightText;
    this.separatorView = separatorView;
  }

  public abstract void setViewModel(@Nullable MyBaseViewModel viewModel);

  @Nullable
  public MyBaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and no attachment; the returned root must be added to a parent by the caller
    // before it can be shown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_toolbar, null, false, component);
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_toolbar, root, attachToRoot, component);
  }

  public static MyToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyToolbarBinding)bind(component, view, R.layout.view_my_toolbar);
  }
}
