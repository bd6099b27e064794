/*
 * Gives typed access to the views of the item_ad_form_single_line layout and holds the
 * AdvItemViewModel bound to it. Callers get an instance either by inflating the layout through one
 * of the inflate methods or by wrapping an already inflated view with bindView. Every entry point
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id. Once created, the view
 * model is supplied through setViewModel, whose body lives in a concrete subclass, and read back
 * through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.tencent.smtt.sdk.WebView;

import app.advertisement.AdvItemViewModel;

public abstract class AdFormSingleLineBinding extends ViewDataBinding {
  /**
   * Read by getViewModel. Assigning it directly skips setViewModel, so whatever the subclass does
   * there does not run.
   */
  @Bindable
  public AdvItemViewModel mViewModel;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * This is the SDK WebView imported above, not android.webkit.WebView, so code typed against the
   * platform WebView does not accept it.
   */
  @NonNull
  public final WebView webView;

  public AdFormSingleLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nameLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.webView = webView;
  }

  @NonNull
  public static AdFormSingleLineBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdFormSingleLineBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdFormSingleLineBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AdFormSingleLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_form_single_line, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AdFormSingleLineBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root with attachToRoot false, so the layout's own root layout params are not
    // resolved against any parent and the tree comes back detached.
    return (AdFormSingleLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_form_single_line, null, false, bindingComponent);
  }

  public static AdFormSingleLineBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdFormSingleLineBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AdFormSingleLineBinding)bind(bindingComponent, view, R.layout.item_ad_form_single_line);
  }

  @Nullable
  public AdvItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AdvItemViewModel viewModel);
}
