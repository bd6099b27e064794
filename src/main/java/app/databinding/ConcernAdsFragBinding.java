/*
 * Abstract data-binding base for the fragment_comm_my_concern_ads layout. It holds that layout's
 * empty view and list view as public final fields plus a bindable ConcernAdsFragVM, and leaves
 * setVm abstract. Convenience inflate and bind methods supply the default DataBindingComponent and
 * delegate to deprecated overloads that call ViewDataBinding with
 * R.layout.fragment_comm_my_concern_ads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM;
import com.bravobex.person.widgets.EmptyView;

public abstract class ConcernAdsFragBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.databinding.Bindable
  public ConcernAdsFragVM mVm;

  /**
   * The observable slot count is forwarded to ViewDataBinding unchanged; the list view parameter
   * lv is stored as listView.
   */
  public ConcernAdsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, ListView lv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = lv;
  }

  public abstract void setVm(@androidx.annotation.Nullable ConcernAdsFragVM MVm);

  @androidx.annotation.Nullable
  public ConcernAdsFragVM getVm() {
    return mVm;
  }

  @androidx.annotation.NonNull
  public static ConcernAdsFragBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The default component is typed DataBindingComponent, not ViewGroup, so the Object overload
    // is the one chosen here.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ConcernAdsFragBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ConcernAdsFragBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ConcernAdsFragBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The layout is inflated without a parent, so its layout params are not resolved against one
    // and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_ads, null, false, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ConcernAdsFragBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_ads, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ConcernAdsFragBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
    // The bound result is cast to this type, which holds when the view was inflated from this
    // fragment's layout.
    return (ConcernAdsFragBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_comm_my_concern_ads);
  }
}
