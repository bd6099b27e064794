/*
 * Declares the views and the variable of the activity_adv_list layout and gives static ways to
 * build a binding for it: the inflate overloads create the views from that layout, and the bind
 * overloads attach to views that already exist. Both paths go through ViewDataBinding, which
 * builds a subclass that fills the final view fields through this constructor and implements
 * setVm. The overloads without a component argument pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.list.AdvBannerHeader;
import com.bravobex.person.view.advertisement.list.AdvListActVM;

public abstract class AdvListActBinding extends ViewDataBinding {
  @NonNull
  public final AdvBannerHeader bannerHeader;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView numPerLineIV;

  @NonNull
  public final RecyclerView topicRV;

  /**
   * Read by getVm; the only way to write it here is the abstract setVm, which a subclass
   * implements to store the value and schedule a rebind.
   */
  @Bindable
  public AdvListActVM vm;

  public AdvListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvBannerHeader bannerHeader, FrameLayout fragmentView, ImageView iv,
      ImageView numPerLineIV, RecyclerView topicRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHeader = bannerHeader;
    this.fragmentView = fragmentView;
    this.iv = iv;
    this.numPerLineIV = numPerLineIV;
    this.topicRV = topicRV;
  }

  /**
   * The parameter is nullable, so layouts bound before a view model exists must handle a null vm.
   */
  public abstract void setVm(@Nullable AdvListActVM vm);

  @Nullable
  public AdvListActVM getVm() {
    return vm;
  }

  @NonNull
  public static AdvListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a root the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adv_list, null, false, component);
  }

  @NonNull
  public static AdvListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated views are added to root as they are created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adv_list, root, attachToRoot, component);
  }

  public static AdvListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvListActBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views that were already inflated from activity_adv_list, and casts the result to this
    // type.
    return (AdvListActBinding) ViewDataBinding.bind(component, view, R.layout.activity_adv_list);
  }
}
