/*
 * Gives typed access to the activity_beans_history layout: its myBeans text view, and a
 * BeanDetailActVM held in the vm field. Instances come either from the inflate overloads, which
 * build the view tree, or from bind, which wraps a view already inflated from that layout. Every
 * path ends in a data binding library call keyed by that layout id, and its result is cast to this
 * type. A subclass implements the abstract setVm, while getVm just returns what the field holds.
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
import com.bravobex.person.view.mine.bean.BeanDetailActVM;

public abstract class ActivityBeansHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView myBeans;

  @Bindable
  public BeanDetailActVM vm;

  public ActivityBeansHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myBeans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myBeans = myBeans;
  }

  public abstract void setVm(@Nullable BeanDetailActVM vm);

  @Nullable
  public BeanDetailActVM getVm() {
    return vm;
  }

  @NonNull
  public static ActivityBeansHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeansHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeansHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, and a null root gives none.
    return (ActivityBeansHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_beans_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBeansHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBeansHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_beans_history, null, false, component);
  }

  public static ActivityBeansHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeansHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBeansHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_beans_history);
  }
}
