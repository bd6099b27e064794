/*
 * Binds the fragment_comm_subject layout, keeping its LinearLayout container, ListView and
 * MySmartRefreshLayout as final fields alongside a bindable SubjectFragmentVM. The layout resource
 * is the one constant the factory methods share, named in three places: both inflateInternal calls
 * and the bind call. Component-free overloads supply the library's default component before
 * forwarding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.SubjectFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class SubjectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Held as a ListView, so list-specific calls such as setAdapter need no cast.
   */
  @NonNull
  public final ListView lvList;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @Bindable
  public SubjectFragmentVM viewModel;

  /**
   * The three views arrive in the order llContainer, lvList, refreshLayout and are stored as given
   * after the superclass call.
   */
  public SubjectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, ListView lvList, MySmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.lvList = lvList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implemented by the concrete subclass; getViewModel reads back only the public field, so
   * assigning that field directly skips this setter.
   */
  public abstract void setViewModel(@Nullable SubjectFragmentVM viewModel);

  @Nullable
  public SubjectFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SubjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_subject, null, false, component);
  }

  @NonNull
  public static SubjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app has installed one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_subject, root, attachToRoot, component);
  }

  public static SubjectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubjectFragmentBinding)bind(component, view, R.layout.fragment_comm_subject);
  }
}
