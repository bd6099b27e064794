/*
 * Abstract data-binding class for the item_simple_post_img layout. It exposes no view fields, only
 * the bindable postItem variable, whose setter is supplied by a concrete subclass. The inflate and
 * bind overloads all pass item_simple_post_img to ViewDataBinding and use the default component
 * when none is given, so a row can either be inflated into a parent or bound to an existing view.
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
import com.bravobex.person.view.custom.SimpleLineItem;

public abstract class ItemSimplePostImgBinding extends ViewDataBinding {
  @Bindable
  public SimpleLineItem mPostItem;

  public ItemSimplePostImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses need to write mPostItem here, because getPostItem only returns that field.
   */
  public abstract void setPostItem(@Nullable SimpleLineItem postItem);

  @Nullable
  public SimpleLineItem getPostItem() {
    return mPostItem;
  }

  @NonNull
  public static ItemSimplePostImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimplePostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimplePostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root immediately; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSimplePostImgBinding>inflateInternal(inflater, R.layout.item_simple_post_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSimplePostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSimplePostImgBinding>inflateInternal(inflater, R.layout.item_simple_post_img, null, false, component);
  }

  public static ItemSimplePostImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimplePostImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_simple_post_img.
    return (ItemSimplePostImgBinding)bind(component, view, R.layout.item_simple_post_img);
  }
}
