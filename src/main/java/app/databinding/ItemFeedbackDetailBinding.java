/*
 * Abstract binding for the item_feedback_detail layout, holding one bindable FeedbackStatus and no
 * typed view fields. A subclass implements setFeedback, and getFeedback returns the stored field.
 * Static inflate and bind helpers build or attach the binding, and the overloads that take no
 * component pass DataBindingUtil's default one.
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

import app.ui.binding.FeedbackStatus;
import com.bravobex.person.R;

public abstract class ItemFeedbackDetailBinding extends ViewDataBinding {
  /**
   * The layout is driven only through this variable, which stays null until set.
   */
  @Bindable
  public FeedbackStatus feedback;

  /**
   * The subclass passes in the number of observable slots it watches.
   */
  public ItemFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this to bind the layout.
   */
  public abstract void setFeedback(@Nullable FeedbackStatus feedback);

  @Nullable
  public FeedbackStatus getFeedback() {
    return feedback;
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_feedback_detail into parent according to attachToParent and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_detail, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_feedback_detail layout.
   */
  public static ItemFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of another class fails the cast.
    return (ItemFeedbackDetailBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback_detail);
  }
}
