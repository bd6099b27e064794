/*
 * Provides the base binding for the item_comm_main_subject layout. It exposes six views from it: a
 * follow button text, an icon, content and title layouts, a GifImageView and the title text. A
 * SubjectItemModel is held in vm. A caller inflates or binds through the static methods, then
 * calls setVm on the concrete instance, and getVm reads the field back.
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

import app.community.model.SubjectItemModel;
import com.bravobex.person.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemCommMainSubjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView concernBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SubjectItemModel vm;

  public ItemCommMainSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView concernBtn, ImageView iv, LinearLayout ll, GifImageView newIV,
      LinearLayout titleLL, TextView titleTV) {
    // The view arguments map in order: concernBtn to concernBtn, iv to icon, ll to contentLayout,
    // newIV to gifImage, titleLL to titleLayout and titleTV to titleText. Swapping two arguments
    // would silently misassign views of the same type.
    super(_bindingComponent, _root, _localFieldCount);
    this.concernBtn = concernBtn;
    this.icon = iv;
    this.contentLayout = ll;
    this.gifImage = newIV;
    this.titleLayout = titleLL;
    this.titleText = titleTV;
  }

  /**
   * Implemented by the concrete binding. The field alone is read by getVm.
   */
  public abstract void setVm(@Nullable SubjectItemModel vm);

  @Nullable
  public SubjectItemModel getVm() {
    return vm;
  }

  @NonNull
  public static ItemCommMainSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the layout-based overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommMainSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommMainSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommMainSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the returned root view has no layout parameters from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_subject, null, false, component);
  }

  public static ItemCommMainSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommMainSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_comm_main_subject view and casts the library's result to this type.
    return (ItemCommMainSubjectBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_main_subject);
  }
}
