package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM;
import com.bravobex.person.widgets.EmptyView;

/**
 * Base binding for R.layout.fragment_comm_my_concern_ads, exposing the empty and list views. The
 * subclass supplies setVm.
 */
public abstract class ConcernAdsFragBinding extends ViewDataBinding {
  @d.b.i0
  public final EmptyView emptyView;

  @d.b.i0
  public final ListView listView;

  @d.l.c_2
  public ConcernAdsFragVM mVm;

  public ConcernAdsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ListView lv) {
    // _localFieldCount has to match the observed slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = lv;
  }

  public abstract void setVm(@d.b.j0 ConcernAdsFragVM MVm);

  @d.b.j0
  public ConcernAdsFragVM getVm() {
    return mVm;
  }

  @d.b.i0
  public static ConcernAdsFragBinding inflate(@d.b.i0 LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, d.l.l_2.i());
  }

  @d.b.i0
  public static ConcernAdsFragBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.l_2.i());
  }

  public static ConcernAdsFragBinding bind(@d.b.i0 View view) {
    return bind(view, d.l.l_2.i());
  }

  @Deprecated
  @d.b.i0
  public static ConcernAdsFragBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_ads, null, false, bindingComponent);
  }

  @Deprecated
  @d.b.i0
  public static ConcernAdsFragBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot, @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_ads, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ConcernAdsFragBinding bind(@d.b.i0 View view, @d.b.j0 Object bindingComponent) {
    // The cast holds only when the view came from fragment_comm_my_concern_ads.
    return (ConcernAdsFragBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_comm_my_concern_ads);
  }
}
