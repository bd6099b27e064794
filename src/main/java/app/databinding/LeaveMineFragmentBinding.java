/*
 * Binds the fragment_leave_mine layout to a LeaveMineFragmentVM and keeps no view references of
 * its own. The view model lives in mViewModel and is written only through the abstract
 * setViewModel, which a subclass implements. Instances come from an inflate overload or from bind
 * on an existing view. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the ones that call ViewDataBinding with this layout id.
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
import com.bravobex.person.view.main.leave.LeaveMineFragmentVM;

public abstract class LeaveMineFragmentBinding extends ViewDataBinding {
  @Bindable
  public LeaveMineFragmentVM mViewModel;

  public LeaveMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LeaveMineFragmentVM viewModel);

  @Nullable
  public LeaveMineFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeaveMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeaveMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent; as with LayoutInflater, attachToRoot decides whether the
    // view is added to root or root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leave_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaveMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leave_mine, null, false, component);
  }

  public static LeaveMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fragment_leave_mine layout to this type.
    return (LeaveMineFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_leave_mine);
  }
}
