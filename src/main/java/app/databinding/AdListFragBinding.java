/*
 * Gives typed access to a layout holding one RecyclerView and a bindable ad-list view model. A
 * caller either inflates R.layout.fragment_ad_list or binds a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that call ViewDataBinding and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.list.AdListFragVM;

public abstract class AdListFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView advertisementRecyclerView;

  /**
   * Returned by getViewModel and written only through the abstract setViewModel that a subclass
   * implements, so it stays null until that setter runs.
   */
  @Bindable
  public AdListFragVM mViewModel;

  public AdListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView advertisementRecyclerView) {
    // The local field count goes to the base class, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementRecyclerView = advertisementRecyclerView;
  }

  public abstract void setViewModel(@Nullable AdListFragVM viewModel);

  @Nullable
  public AdListFragVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdListFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and no attach, so the
    // returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the inflater take layout params from it, and attachToRoot decides
    // whether the new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AdListFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ad_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdListFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ad_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_ad_list; nothing new is inflated here.
   */
  public static AdListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdListFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdListFragBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ad_list);
  }
}
