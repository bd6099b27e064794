/*
 * Gives typed access to a profile screen's layout: an app bar, an avatar, name, sign and gender
 * views, a follow-style button, two tab layouts and a ViewPager2, plus a bindable view model. A
 * caller either inflates R.layout.activity_comm_new_profile or binds a view already inflated from
 * it. The overloads without a component supply DataBindingUtil's default component and forward to
 * the overloads that call ViewDataBinding and cast the result. Every view field is final and set
 * once in the constructor, so the references never change for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.view.community.view.profile.NewProfileActVM;
import com.bravobex.person.widgets.AvatarView;

public abstract class NewProfileActBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView concernButton;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signText;

  /**
   * tabLayout and shownTabLayout are two separate TabLayout instances from the same layout, so
   * code driving tabs must decide which one, or both, it updates.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout shownTabLayout;

  @NonNull
  public final View topBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Returned by getViewModel. Only the abstract setViewModel writes it, so it is null until a
   * subclass's setter runs.
   */
  @Bindable
  public NewProfileActVM mViewModel;

  public NewProfileActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AvatarView avatarView, ImageView backIcon, TextView concernButton,
      ImageView genderIcon, LinearLayout nameContainer, TextView nameText, TextView signText,
      TabLayout tabLayout, TabLayout shownTabLayout, View topBackground, ViewPager2 viewPager) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it; each view argument is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatarView = avatarView;
    this.backIcon = backIcon;
    this.concernButton = concernButton;
    this.genderIcon = genderIcon;
    this.nameContainer = nameContainer;
    this.nameText = nameText;
    this.signText = signText;
    this.tabLayout = tabLayout;
    this.shownTabLayout = shownTabLayout;
    this.topBackground = topBackground;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable NewProfileActVM viewModel);

  @Nullable
  public NewProfileActVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewProfileActBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which passes no parent and false for attach, so the root
    // view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewProfileActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params; attachToRoot decides whether it
    // is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewProfileActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewProfileActBinding)ViewDataBinding.inflateInternal(inflater, com.bravobex.person.R.layout.activity_comm_new_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewProfileActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NewProfileActBinding)ViewDataBinding.inflateInternal(inflater, com.bravobex.person.R.layout.activity_comm_new_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_comm_new_profile instead of inflating a new one,
   * using the default component.
   */
  public static NewProfileActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewProfileActBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewProfileActBinding)ViewDataBinding.bind(component, view, com.bravobex.person.R.layout.activity_comm_new_profile);
  }
}
