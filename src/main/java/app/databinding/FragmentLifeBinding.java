/*
 * Binds the fragment_life layout to a LifeFragmentVM held in mViewModel and exposes four of its
 * views: a grid, a header row, a recycler list and a view flipper. The inflate overloads build the
 * views from this layout's id, bind wraps an existing root, and overloads without a component use
 * DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.life.LifeFragmentVM;

public abstract class FragmentLifeBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  @Bindable
  public LifeFragmentVM mViewModel;

  /**
   * Arguments map in order: gv to gridView, header to headerLayout, rv to recyclerView,
   * viewFlipper to viewFlipper. All must come from the layout rooted at _root, and
   * _localFieldCount sizes ViewDataBinding's observable-field listener array.
   */
  public FragmentLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gv, LinearLayout header, RecyclerView rv,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gv;
    this.headerLayout = header;
    this.recyclerView = rv;
    this.viewFlipper = viewFlipper;
  }

  public abstract void setViewModel(@Nullable LifeFragmentVM viewModel);

  /**
   * Returns mViewModel, null before a view model is assigned.
   */
  @Nullable
  public LifeFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * The root comes back without a parent, so the caller must attach it somewhere.
   */
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeBinding>inflateInternal(inflater, R.layout.fragment_life, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeBinding>inflateInternal(inflater, R.layout.fragment_life, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_life layout, because the result is cast to this
   * type.
   */
  public static FragmentLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLifeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLifeBinding)bind(component, view, R.layout.fragment_life);
  }
}
