/*
 * Binds the item_history_text layout to a single String. The text lives in mText: only the
 * abstract setText writes it, and getText reads it back, returning null before any text is set.
 * The static inflate and bind overloads without a component use DataBindingUtil's default
 * component. They delegate to the overloads that pass this layout id to ViewDataBinding.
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

public abstract class HistoryTextItemBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  public HistoryTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static HistoryTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_text, null, false, component);
  }

  public static HistoryTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from item_history_text instead of inflating a new one,
    // and casts the result to this type.
    return (HistoryTextItemBinding) ViewDataBinding.bind(component, view, R.layout.item_history_text);
  }
}
