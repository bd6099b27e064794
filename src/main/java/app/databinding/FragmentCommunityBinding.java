/*
 * Declares the typed view references and the bindable CommFragmentVM for the community fragment
 * layout, plus static helpers that inflate or bind that layout. A subclass passes the views in
 * through the constructor and implements setVm, and getVm returns the stored field. Each inflate
 * overload that takes no component forwards DataBindingUtil's default component. Both bind
 * overloads go through ViewDataBinding.bind with the fragment_community layout id and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.active.FloatCountdownView;
import com.bravobex.person.view.main.fragments.comm.CommFragmentVM;
import com.bravobex.person.widgets.MTabLayout;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatCountdownView countdownView;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final ImageView leftTopIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final MTabLayout tabLayout;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final FrameLayout topBackgroundLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written through the subclass's setVm and read by getVm; null until a view model is set.
   */
  @Bindable
  public CommFragmentVM vm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views are stored
   * exactly as passed, with no null checks.
   */
  public FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatCountdownView countdownView, LinearLayout horizontalLayout,
      ImageView leftTopIcon, ImageView searchIcon, MTabLayout tabLayout, ImageView topBackground,
      FrameLayout topBackgroundLayout, View topView, RecyclerView topicList,
      ViewFlipper viewFlipper, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.countdownView = countdownView;
    this.horizontalLayout = horizontalLayout;
    this.leftTopIcon = leftTopIcon;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.topBackground = topBackground;
    this.topBackgroundLayout = topBackgroundLayout;
    this.topView = topView;
    this.topicList = topicList;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implements this to store the view model and schedule a rebind.
   */
  public abstract void setVm(@Nullable CommFragmentVM vm);

  @Nullable
  public CommFragmentVM getVm() {
    return vm;
  }

  /**
   * The root is inflated with no parent and left unattached.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent still supplies layout parameters for the root, but the
   * root is not added to it.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_community and returns the binding made for its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_community layout.
   */
  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of any other class fails the cast.
    return (FragmentCommunityBinding)ViewDataBinding.bind(component, view, R.layout.fragment_community);
  }
}
