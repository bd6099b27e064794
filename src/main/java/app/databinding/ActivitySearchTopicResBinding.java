/*
 * Binds the activity_search_topic_res layout to a SearchTopicResActVM held in mViewModel, exposing
 * six of its views: a back container, an empty view, a list, a search-topic row, a refresh layout
 * and a tab layout. Inflating goes through the inflate overloads, attaching to an existing root
 * goes through bind. Both paths end in ViewDataBinding with this layout's id, and
 * DataBindingUtil's default component is used wherever the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.SearchTopicResActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchTopicResBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout searchTopicLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public SearchTopicResActVM mViewModel;

  /**
   * Arguments are stored in parameter order: backIV becomes backView, lv becomes listView,
   * searchTopicLL becomes searchTopicLayout, smartRefreshLayout becomes refreshLayout and tl
   * becomes tabLayout. _localFieldCount sizes ViewDataBinding's observable-field listener array.
   */
  public ActivitySearchTopicResBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backIV, EmptyView emptyView, ListView lv,
      LinearLayout searchTopicLL, SmartRefreshLayout smartRefreshLayout, TabLayout tl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backIV;
    this.emptyView = emptyView;
    this.listView = lv;
    this.searchTopicLayout = searchTopicLL;
    this.refreshLayout = smartRefreshLayout;
    this.tabLayout = tl;
  }

  public abstract void setViewModel(@Nullable SearchTopicResActVM viewModel);

  /**
   * Returns mViewModel as is, so it is null before a view model is assigned.
   */
  @Nullable
  public SearchTopicResActVM getViewModel() {
    return mViewModel;
  }

  /**
   * Produces a root that has no parent and is not attached; the caller places it, typically as an
   * activity's content view.
   */
  @NonNull
  public static ActivitySearchTopicResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchTopicResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through so the inflater
    // either adds the view to root or only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchTopicResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchTopicResBinding>inflateInternal(inflater, R.layout.activity_search_topic_res, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchTopicResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchTopicResBinding>inflateInternal(inflater, R.layout.activity_search_topic_res, null, false, component);
  }

  public static ActivitySearchTopicResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_search_topic_res layout; the layout id selects
   * the binding and the result is cast to this type.
   */
  @Deprecated
  public static ActivitySearchTopicResBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchTopicResBinding)bind(component, view, R.layout.activity_search_topic_res);
  }
}
