/*
 * Holds the views of the activity_comm_search screen and the SearchActVM attached to it. The
 * constructor receives the back container, the EmptyView hint and two TagFlowLayout instances and
 * keeps them in final fields, so they stay fixed for the life of the binding. Instances come from
 * the inflate methods, which create the layout, or from bindView, which attaches to a view that
 * already exists. All routes use the default binding component unless one is passed.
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

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.SearchActVM;
import com.bravobex.person.widgets.EmptyView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class CommSearchBinding extends ViewDataBinding {
  @Bindable
  public SearchActVM mViewModel;

  /**
   * Final and set once in the constructor, like the other three view fields, so it cannot be
   * reassigned after construction.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final EmptyView hintView;

  /**
   * Two separate flow layouts of the same type. This class puts nothing in either; filling them is
   * left to callers.
   */
  @NonNull
  public final TagFlowLayout tagLayout1;

  @NonNull
  public final TagFlowLayout tagLayout2;

  public CommSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backLayout, EmptyView hintView, TagFlowLayout tagLayout1,
      TagFlowLayout tagLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.hintView = hintView;
    this.tagLayout1 = tagLayout1;
    this.tagLayout2 = tagLayout2;
  }

  @NonNull
  public static CommSearchBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommSearchBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommSearchBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CommSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_search, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CommSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_search, null, false, bindingComponent);
  }

  public static CommSearchBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommSearchBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    return (CommSearchBinding)bind(bindingComponent, view, R.layout.activity_comm_search);
  }

  @Nullable
  public SearchActVM getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented in a concrete subclass. getViewModel returns the mViewModel field, so it reflects
   * this call only if the subclass stores the value there.
   */
  public abstract void setViewModel(@Nullable SearchActVM viewModel);
}
