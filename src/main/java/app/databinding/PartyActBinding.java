/*
 * Gives typed access to a party screen's layout: a RecyclerView inside a MySmartRefreshLayout,
 * plus a bindable view model. A caller either inflates R.layout.activity_party or binds an
 * existing view. The overloads without a component supply DataBindingUtil's default component and
 * forward to the overloads that call ViewDataBinding with the layout id and cast the result to
 * this type.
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
import com.bravobex.person.view.main.party.PartyActVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class PartyActBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayout;

  /**
   * Backs getViewModel and is written only through the abstract setViewModel, so it is null until
   * a subclass sets it.
   */
  @Bindable
  public PartyActVM mViewModel;

  public PartyActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MySmartRefreshLayout smartRefreshLayout) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable PartyActVM viewModel);

  @Nullable
  public PartyActVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartyActBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which passes a null parent and false for attach, so the
    // inflated root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent lets the inflater apply its layout params; attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PartyActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_party, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PartyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PartyActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_party, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_party instead of inflating one, using the default
   * component.
   */
  public static PartyActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyActBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartyActBinding)ViewDataBinding.bind(component, view, R.layout.activity_party);
  }
}
