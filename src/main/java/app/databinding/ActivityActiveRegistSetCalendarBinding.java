/*
 * Declares the typed binding for the activity_active_regist_set_calendar layout. It keeps the
 * layout's confirm button and title bar as final fields and has a bindable view-model slot, and a
 * concrete subclass decides how that view model reaches the views. Callers get an instance from
 * the static inflate overloads, which all end in ViewDataBinding.inflateInternal with this layout
 * id, or from bind on a view already inflated from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.active.ActiveRegistSetCalendarActVM;

public abstract class ActivityActiveRegistSetCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Nothing in this class writes this field, so it stays null until a subclass stores a value;
   * getViewModel returns it unchanged.
   */
  @Bindable
  public ActiveRegistSetCalendarActVM mViewModel;

  /**
   * Receives the views the subclass found in the inflated layout and keeps them final;
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  public ActivityActiveRegistSetCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = btn;
    this.titleBar = titleBar;
  }

  /**
   * Abstract: the subclass applies the view model to the views and must assign mViewModel for
   * getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable ActiveRegistSetCalendarActVM viewModel);

  @Nullable
  public ActiveRegistSetCalendarActVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActiveRegistSetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component has a non-Object static type, but the call still resolves to the
    // two-argument Object overload, so the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveRegistSetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies the layout parameters, and attachToRoot decides whether the
    // new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveRegistSetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take an explicit component are deprecated; the non-deprecated ones reach
    // them with DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_regist_set_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityActiveRegistSetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_regist_set_calendar, null, false, component);
  }

  public static ActivityActiveRegistSetCalendarBinding bind(@NonNull View view) {
    // Works on a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveRegistSetCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActiveRegistSetCalendarBinding)bind(component, view, R.layout.activity_active_regist_set_calendar);
  }
}
