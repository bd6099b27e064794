/*
 * Binds the activity_comm_select_module layout, whose only referenced view is a list, to a
 * SelectModuleActVM kept in mViewModel. The inflate overloads and bind all funnel into
 * ViewDataBinding with this layout's id, and overloads without a component substitute
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.SelectModuleActVM;

public abstract class ActivityCommSelectModuleBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @Bindable
  public SelectModuleActVM mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's observable-field listener array; ll is stored as
   * listView and must be the list from the same layout as _root.
   */
  public ActivityCommSelectModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = ll;
  }

  public abstract void setViewModel(@Nullable SelectModuleActVM viewModel);

  /**
   * Null until a SelectModuleActVM has been assigned to mViewModel.
   */
  @Nullable
  public SelectModuleActVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommSelectModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot reach the inflater unchanged: with true the new view is added to root,
   * with false root only supplies layout parameters for it.
   */
  @NonNull
  public static ActivityCommSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommSelectModuleBinding>inflateInternal(inflater, R.layout.activity_comm_select_module, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommSelectModuleBinding>inflateInternal(inflater, R.layout.activity_comm_select_module, null, false, component);
  }

  /**
   * Only valid on the root of an inflated activity_comm_select_module layout, since the result is
   * cast to this type.
   */
  public static ActivityCommSelectModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommSelectModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommSelectModuleBinding)bind(component, view, R.layout.activity_comm_select_module);
  }
}
