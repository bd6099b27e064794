/*
 * Abstract data-binding base for the activity_comm_subject_square layout. It exposes the back
 * button frame, empty view, loading view, list view and SmartRefreshLayout as public final fields,
 * along with a bindable SubjectSquareActVM whose setter subclasses supply. Inflate and bind
 * helpers without a component use the default DataBindingComponent and forward to deprecated
 * overloads. Those build or attach the binding for R.layout.activity_comm_subject_square and cast
 * it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.SubjectSquareActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SubjectSquareActBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout backButton;

  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  @androidx.annotation.NonNull
  public final LoadingView loadingView;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.databinding.Bindable
  public SubjectSquareActVM mVm;

  /**
   * The slot count passes to ViewDataBinding as is; the parameters backIV, lv and
   * smartRefreshLayout are stored as backButton, listView and refreshLayout.
   */
  public SubjectSquareActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backIV, EmptyView emptyView, LoadingView loadingView, ListView lv,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backIV;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.listView = lv;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setVm(@androidx.annotation.Nullable SubjectSquareActVM MVm);

  @androidx.annotation.Nullable
  public SubjectSquareActVM getVm() {
    return mVm;
  }

  @androidx.annotation.NonNull
  public static SubjectSquareActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The default component's static type is DataBindingComponent, so overload resolution picks
    // the Object variant, not the ViewGroup one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SubjectSquareActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SubjectSquareActBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SubjectSquareActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Nothing is attached here, because the parent is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_subject_square, null, false, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SubjectSquareActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_subject_square, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static SubjectSquareActBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
    // The binding produced for activity_comm_subject_square is cast to SubjectSquareActBinding.
    return (SubjectSquareActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_subject_square);
  }
}
