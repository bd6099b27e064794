/*
 * Declares the avatar, name and time views of the item_subject_dynamic layout and an
 * ActionButtonsModel variable. A subclass built through ViewDataBinding fills the views through
 * this constructor and implements setVm. The static inflate overloads create new views from the
 * layout, and the bind overloads attach to views that already exist. The overloads without a
 * component use DataBindingUtil's default component.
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

import app.community.model.ActionButtonsModel;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

public abstract class SubjectDynamicItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView timeTV;

  /**
   * Returned by getVm; it is written only through the subclass's setVm, which may receive null.
   */
  @Bindable
  public ActionButtonsModel vm;

  public SubjectDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, TextView nameTV, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameTV = nameTV;
    this.timeTV = timeTV;
  }

  public abstract void setVm(@Nullable ActionButtonsModel vm);

  @Nullable
  public ActionButtonsModel getVm() {
    return vm;
  }

  @NonNull
  public static SubjectDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_dynamic, null, false, component);
  }

  @NonNull
  public static SubjectDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subject_dynamic, root, attachToRoot, component);
  }

  /**
   * Wraps an item view that was already inflated from item_subject_dynamic instead of creating new
   * views.
   */
  public static SubjectDynamicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubjectDynamicItemBinding) ViewDataBinding.bind(component, view, R.layout.item_subject_dynamic);
  }
}
