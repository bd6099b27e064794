package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.comm.ConcernActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.activity_comm_msg_concern. The subclass supplies setVm.
 */
public abstract class ConcernActBinding extends ViewDataBinding {
  @d.b.i0
  public final EmptyView emptyView;

  @d.b.i0
  public final ListView listView;

  @d.b.i0
  public final SmartRefreshLayout refreshLayout;

  @d.l.c_2
  public ConcernActVM mVm;

  public ConcernActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ListView lv, SmartRefreshLayout smartRefreshLayout) {
    // _localFieldCount has to equal the number of observed slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = lv;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setVm(@d.b.j0 ConcernActVM MVm);

  /**
   * Returns whatever was last stored in mVm, or null if the field was never assigned.
   */
  @d.b.j0
  public ConcernActVM getVm() {
    return mVm;
  }

  @d.b.i0
  public static ConcernActBinding inflate(@d.b.i0 LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, d.l.l_2.i());
  }

  @d.b.i0
  public static ConcernActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.l_2.i());
  }

  public static ConcernActBinding bind(@d.b.i0 View view) {
    return bind(view, d.l.l_2.i());
  }

  @Deprecated
  @d.b.i0
  public static ConcernActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_concern, null, false, bindingComponent);
  }

  @Deprecated
  @d.b.i0
  public static ConcernActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot, @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_concern, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ConcernActBinding bind(@d.b.i0 View view, @d.b.j0 Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_comm_msg_concern.
    return (ConcernActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_msg_concern);
  }
}
