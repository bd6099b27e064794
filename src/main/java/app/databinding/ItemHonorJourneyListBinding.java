/*
 * Provides the base binding for the item_honor_journey_list layout. It exposes a date
 * LinearLayout, an ImageView and a separator View, and holds a HonorMedalItem in vm. A caller
 * creates it with inflate or bind, then supplies the model through the abstract setVm, and getVm
 * returns the field as stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import honor.medal.HonorMedalItem;
import com.bravobex.person.R;

public abstract class ItemHonorJourneyListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View separator;

  @Bindable
  public HonorMedalItem vm;

  public ItemHonorJourneyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout date, ImageView iv, View sap) {
    // The arguments map in order: date to dateLayout, iv to image and sap to separator. The
    // separator is a plain View, so any view type fits that slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = date;
    this.image = iv;
    this.separator = sap;
  }

  /**
   * The concrete subclass defines what setting the model does. getVm only reads the field.
   */
  public abstract void setVm(@Nullable HonorMedalItem vm);

  @Nullable
  public HonorMedalItem getVm() {
    return vm;
  }

  @NonNull
  public static ItemHonorJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the caller needs no component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHonorJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_honor_journey_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHonorJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHonorJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, leaving placement of the root to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_honor_journey_list, null, false, component);
  }

  public static ItemHonorJourneyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHonorJourneyListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_honor_journey_list. The library result is cast to this
    // binding.
    return (ItemHonorJourneyListBinding)ViewDataBinding.bind(component, view, R.layout.item_honor_journey_list);
  }
}
