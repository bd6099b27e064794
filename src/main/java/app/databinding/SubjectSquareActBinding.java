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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.activity_comm_subject_square. It exposes the back button, empty,
 * loading, list and refresh views to code, and leaves setVm to the subclass.
 */
public abstract class SubjectSquareActBinding extends ViewDataBinding {
  @d.b.i0
  public final FrameLayout backButton;

  @d.b.i0
  public final EmptyView emptyView;

  @d.b.i0
  public final LoadingView loadingView;

  @d.b.i0
  public final ListView listView;

  @d.b.i0
  public final SmartRefreshLayout refreshLayout;

  @d.l.c_2
  public SubjectSquareActVM mVm;

  public SubjectSquareActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backIV, EmptyView emptyView, LoadingView loadingView, ListView lv,
      SmartRefreshLayout smartRefreshLayout) {
    // _localFieldCount sizes the observed slots, so it has to match what the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backIV;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.listView = lv;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setVm(@d.b.j0 SubjectSquareActVM MVm);

  @d.b.j0
  public SubjectSquareActVM getVm() {
    return mVm;
  }

  @d.b.i0
  public static SubjectSquareActBinding inflate(@d.b.i0 LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, d.l.l_2.i());
  }

  @d.b.i0
  public static SubjectSquareActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.l_2.i());
  }

  public static SubjectSquareActBinding bind(@d.b.i0 View view) {
    return bind(view, d.l.l_2.i());
  }

  @Deprecated
  @d.b.i0
  public static SubjectSquareActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_subject_square, null, false, bindingComponent);
  }

  @Deprecated
  @d.b.i0
  public static SubjectSquareActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot, @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_subject_square, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static SubjectSquareActBinding bind(@d.b.i0 View view, @d.b.j0 Object bindingComponent) {
    // The cast holds only when the view came from activity_comm_subject_square.
    return (SubjectSquareActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_subject_square);
  }
}
