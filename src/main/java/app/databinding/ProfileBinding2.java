/*
 * Binds the activity_profile layout to a ProfileActVM and exposes no named child views. The
 * factories either inflate activity_profile afresh, optionally under a parent, or wrap an existing
 * view through bindView. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The view model is handed in through the abstract
 * setViewModel and read back by getViewModel from the public field.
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
import com.bravobex.person.view.mine.profile.ProfileActVM;

/**
 * Abstract, so the layout is only usable through a concrete subclass that implements setViewModel.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
  @Bindable
  public ProfileActVM mViewModel;

  public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileBinding2 inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileBinding2 inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Of the two inflate paths, this is the one that forwards root and attachToRoot to the
    // inflater; the other passes null and false.
    return (ProfileBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProfileBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ProfileBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  public static ProfileBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding2 bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from activity_profile; the cast presumes bind returns a ProfileBinding2
    // for that layout.
    return (ProfileBinding2)bind(bindingComponent, view, R.layout.activity_profile);
  }

  @Nullable
  public ProfileActVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ProfileActVM viewModel);
}
