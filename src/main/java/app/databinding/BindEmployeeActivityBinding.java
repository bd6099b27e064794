/*
 * Holds the activity_bind_employee layout, its three child views and a BindEmployeeActVM, made
 * either by inflating the layout afresh or by wrapping a view already built from it. Every static
 * factory ends in the data binding library with the same layout resource. The overloads without a
 * component argument supply the library's default component and forward to the matching overload
 * that takes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.bind.BindEmployeeActVM;

public abstract class BindEmployeeActivityBinding extends ViewDataBinding {
  @NonNull
  public final View centerView;

  @NonNull
  public final EditText empIdEdit;

  @NonNull
  public final EditText idEdit;

  /**
   * Read by getViewModel; writing this public field directly bypasses setViewModel, so whatever
   * the concrete subclass does there to refresh the views is skipped.
   */
  @Bindable
  public BindEmployeeActVM viewModel;

  /**
   * The superclass call comes first as Java requires, then each final view field is stored once
   * and never reassigned.
   */
  public BindEmployeeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerView, EditText empIdEdit, EditText idEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.empIdEdit = empIdEdit;
    this.idEdit = idEdit;
  }

  public abstract void setViewModel(@Nullable BindEmployeeActVM viewModel);

  @Nullable
  public BindEmployeeActVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BindEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app has installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root gets no parent layout
    // parameters, so the caller must add getRoot() to its own container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_employee, null, false, component);
  }

  @NonNull
  public static BindEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_employee, root, attachToRoot, component);
  }

  public static BindEmployeeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindEmployeeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindEmployeeActivityBinding)bind(component, view, R.layout.activity_bind_employee);
  }
}
