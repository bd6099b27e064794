/*
 * Declares the typed binding for the item_honor_medal_event layout. It keeps two plain divider
 * views, a content and a title text view and an image view as final fields, plus a bindable
 * MedalPopupInfo slot that a concrete subclass applies. Instances come from the static inflate
 * overloads, which all inflate R.layout.item_honor_medal_event via
 * ViewDataBinding.inflateInternal, or from bind on an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import honor.medal.MedalPopupInfo;

import com.bravobex.person.R;

public abstract class ItemHonorMedalEventBinding extends ViewDataBinding {
  /**
   * A plain View with no content of its own, exposed so its state can be changed from code.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Nothing here assigns the field; it is null until the subclass stores the info, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public MedalPopupInfo mViewModel;

  /**
   * Positional mapping: bottomSap becomes bottomSeparator, iv becomes imageView and line becomes
   * lineView. The two plain Views and the two TextViews would each swap without error if passed in
   * the wrong order.
   */
  public ItemHonorMedalEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSap, TextView contentTV, ImageView iv, View line,
      TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSap;
    this.contentTextView = contentTV;
    this.imageView = iv;
    this.lineView = line;
    this.titleTextView = titleTV;
  }

  /**
   * Abstract: the subclass applies the medal info to the views and must store it in mViewModel for
   * getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable MedalPopupInfo viewModel);

  @Nullable
  public MedalPopupInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHonorMedalEventBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the Object overload with the default component, so the view has no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHonorMedalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root supplies layout parameters; attachToRoot decides whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHonorMedalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_honor_medal_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHonorMedalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_honor_medal_event, null, false, component);
  }

  public static ItemHonorMedalEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHonorMedalEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the view and casts it to this type.
    return (ItemHonorMedalEventBinding)bind(component, view, R.layout.item_honor_medal_event);
  }
}
