/*
 * Wraps the fragment_profile_vote layout with its MySmartRefreshLayout and a bindable
 * ProfileVoteFragVM. The refresh layout is the only child view kept as a field; other views in the
 * layout are reached through the root. inflate builds a new tree, bind wraps an existing one, and
 * the overloads without a component argument insert the library's default component.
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
import com.bravobex.person.view.community.view.profile.fragments.ProfileVoteFragVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class ProfileVoteFragmentBinding extends ViewDataBinding {
  /**
   * Typed as MySmartRefreshLayout, so members declared on that class are reachable without a cast.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @Bindable
  public ProfileVoteFragVM viewModel;

  public ProfileVoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  /**
   * The setter is the path that hands the model to the concrete subclass; the public viewModel
   * field can also be written directly, but that skips the setter.
   */
  public abstract void setViewModel(@Nullable ProfileVoteFragVM viewModel);

  @Nullable
  public ProfileVoteFragVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ProfileVoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileVoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_vote, null, false, component);
  }

  @NonNull
  public static ProfileVoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container with attachToRoot false applies its layout parameters to the root view
    // while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileVoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_vote, root, attachToRoot, component);
  }

  public static ProfileVoteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileVoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileVoteFragmentBinding)bind(component, view, R.layout.fragment_profile_vote);
  }
}
