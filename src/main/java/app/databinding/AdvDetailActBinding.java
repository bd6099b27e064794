/*
 * Abstract data-binding class for the activity_adv_detail layout. It holds the two LinearLayouts
 * and the TextView taken from that layout, plus the bindable vm variable, and leaves setVm to a
 * concrete subclass. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or bind with the same layout id, and the default component is used when none is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.detail.AdvDetailActVM;

public abstract class AdvDetailActBinding extends ViewDataBinding {
  @Bindable
  public AdvDetailActVM mVm;

  @NonNull
  public final LinearLayout seeCountLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The views are handed in by the generated subclass after it has mapped them from the root, so
   * these fields are fixed for the life of the binding.
   */
  public AdvDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout seeCountLayout, LinearLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeCountLayout = seeCountLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Subclasses must store the new value in mVm, because getVm only reads that field back.
   */
  public abstract void setVm(@Nullable AdvDetailActVM vm);

  @Nullable
  public AdvDetailActVM getVm() {
    return mVm;
  }

  @NonNull
  public static AdvDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvDetailActBinding>inflateInternal(inflater, R.layout.activity_adv_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Using a null parent means the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<AdvDetailActBinding>inflateInternal(inflater, R.layout.activity_adv_detail, null, false, component);
  }

  public static AdvDetailActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvDetailActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_adv_detail.
    return (AdvDetailActBinding)bind(component, view, R.layout.activity_adv_detail);
  }
}
