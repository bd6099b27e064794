/*
 * Gives typed access to the item_live_list layout: a book button text view, a circular avatar
 * image, and a LivingBookingViewModel in the vm field. Callers either inflate the layout through
 * the inflate overloads or wrap an existing view with bind. The forms without a component argument
 * use the DataBindingUtil default, and all of them cast the library's result to this type. setVm
 * is abstract, and getVm returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.widgets.CCircleImageView;
import living.booking.LivingBookingViewModel;

public abstract class ItemLiveListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookButton;

  @NonNull
  public final CCircleImageView avatar;

  @Bindable
  public LivingBookingViewModel vm;

  public ItemLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookBtn, CCircleImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor does no lookup itself: the library passes in views already found in the
    // layout, and they are only stored.
    this.bookButton = bookBtn;
    this.avatar = iv;
  }

  public abstract void setVm(@Nullable LivingBookingViewModel vm);

  @Nullable
  public LivingBookingViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the new view is added to root; otherwise root only
    // shapes its layout parameters.
    return (ItemLiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_list, null, false, component);
  }

  public static ItemLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveListBinding)ViewDataBinding.bind(component, view, R.layout.item_live_list);
  }
}
