/*
 * Binds the fragment_comm_mine_collection_post layout to a CollectionFragVM held in mViewModel,
 * exposing only its empty view and its refresh layout, which is the MySmartRefreshLayout widget.
 * The inflate overloads create the views, bind wraps views that already exist. Both reach
 * ViewDataBinding with this layout's id, and DataBindingUtil's default component is filled in
 * wherever none is given.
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
import com.bravobex.person.view.community.mine.collection.CollectionFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class FragmentCommMineCollectionPostBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @Bindable
  public CollectionFragVM mViewModel;

  /**
   * Stores emptyView and smartRefreshLayout as passed, so both must belong to the layout rooted at
   * _root; _localFieldCount sizes ViewDataBinding's observable-field listener array.
   */
  public FragmentCommMineCollectionPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, MySmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.refreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable CollectionFragVM viewModel);

  /**
   * Null until a CollectionFragVM has been assigned.
   */
  @Nullable
  public CollectionFragVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommMineCollectionPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Suited to a fragment's view creation: pass the container as root and false for attachToRoot so
   * the view gets the container's layout parameters, and the fragment system adds it later.
   */
  @NonNull
  public static FragmentCommMineCollectionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommMineCollectionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommMineCollectionPostBinding>inflateInternal(inflater, R.layout.fragment_comm_mine_collection_post, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommMineCollectionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommMineCollectionPostBinding>inflateInternal(inflater, R.layout.fragment_comm_mine_collection_post, null, false, component);
  }

  public static FragmentCommMineCollectionPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of an inflated
   * fragment_comm_mine_collection_post layout.
   */
  @Deprecated
  public static FragmentCommMineCollectionPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommMineCollectionPostBinding)bind(component, view, R.layout.fragment_comm_mine_collection_post);
  }
}
