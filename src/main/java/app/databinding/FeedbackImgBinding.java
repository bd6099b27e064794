/*
 * Binds the item_feedback_img layout to a ClickHandler and exposes nothing beyond the root view.
 * Creation goes through inflateView or inflateViewWithRoot for a fresh layout, or through bindView
 * for a view that was already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The handler is set through the abstract setImageViewModel
 * and read back through getImageViewModel.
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

import app.ui.binding.ClickHandler;

public abstract class FeedbackImgBinding extends ViewDataBinding {
  /**
   * Typed as ClickHandler rather than a view model class. It stays null until something assigns
   * it, and writing it directly skips setImageViewModel.
   */
  @Bindable
  public ClickHandler mImageViewModel;

  public FeedbackImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeedbackImgBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackImgBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackImgBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FeedbackImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_img, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FeedbackImgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached view tree, so the caller must add getRoot() to a parent itself.
    return (FeedbackImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_img, null, false, bindingComponent);
  }

  public static FeedbackImgBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackImgBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    return (FeedbackImgBinding)bind(bindingComponent, view, R.layout.item_feedback_img);
  }

  @Nullable
  public ClickHandler getImageViewModel() {
    return mImageViewModel;
  }

  public abstract void setImageViewModel(@Nullable ClickHandler imageViewmodel);
}
