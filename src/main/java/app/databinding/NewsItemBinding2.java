/*
 * Holds the item_news layout's cover image, three text views and a bindable ViewTagItem, so
 * callers reach those views directly instead of looking them up. New bindings come from the
 * inflate overloads, which build a fresh tree, or from bind, which wraps a view already inflated
 * from item_news. The overloads without a component argument pass the library's default component
 * onward.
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
import app.news.ViewTagItem;

public abstract class NewsItemBinding2 extends ViewDataBinding {
  /**
   * Typed to CCircleImageView rather than ImageView, so members declared on that class are
   * callable without a cast.
   */
  @NonNull
  public final CCircleImageView coverImage;

  @NonNull
  public final TextView eyesText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ViewTagItem viewModel;

  /**
   * Parameter order fixes which view lands in which field: cover image first, then the eyes,
   * source and title texts.
   */
  public NewsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CCircleImageView coverImage, TextView eyesText, TextView sourceText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.eyesText = eyesText;
    this.sourceText = sourceText;
    this.titleText = titleText;
  }

  /**
   * Abstract; the concrete subclass stores the model and applies it, and getViewModel only returns
   * the stored field.
   */
  public abstract void setViewModel(@Nullable ViewTagItem viewModel);

  @Nullable
  public ViewTagItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  public static NewsItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The binding the library returns for item_news is narrowed to this class.
    return (NewsItemBinding2)bind(component, view, R.layout.item_news);
  }
}
