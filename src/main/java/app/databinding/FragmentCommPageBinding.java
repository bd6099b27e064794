/*
 * Gives typed access to the recyclerView and refreshLayout views of the fragment_comm_page layout
 * and to the page's bindable view model. Every static inflate and bind overload funnels into a
 * base-class call with that layout id and a binding component, the default one unless the caller
 * passes its own. The base class then builds the object through the constructor, which records the
 * two views. The model is set later through the abstract setViewModel and can be swapped without
 * re-inflating.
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
import com.bravobex.person.view.main.fragments.comm.page.CommPageFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.person.widgets.RecyclerViewAtViewPager2;

public abstract class FragmentCommPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @Bindable
  public CommPageFragmentVM mViewModel;

  /**
   * The two views are stored in argument order and are final, so a different view needs a new
   * binding.
   */
  public FragmentCommPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewAtViewPager2 recyclerView, MySmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implemented by a subclass. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable CommPageFragmentVM viewModel);

  @Nullable
  public CommPageFragmentVM getViewModel() {
    // Null until a model has been assigned.
    return mViewModel;
  }

  /**
   * Uses the default component, no parent and no attachment.
   */
  @NonNull
  public static FragmentCommPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout attributes unresolved until the caller adds
    // the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_page, null, false, component);
  }

  /**
   * For a view already inflated from fragment_comm_page. The two-argument form casts the
   * base-class result to this type.
   */
  public static FragmentCommPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommPageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_comm_page);
  }
}
