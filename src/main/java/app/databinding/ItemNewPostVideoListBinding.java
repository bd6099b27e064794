/*
 * Gives typed access to the item_new_post_video_list layout, plus a SubjectItem held in the vm
 * field. No view fields are exposed, so the binding carries only the view model and the root.
 * Instances come from the inflate overloads, or from bind on a view already built from that
 * layout. Each path ends in a library call whose result is cast to this type, and a subclass
 * implements setVm.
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
import app.community.item.SubjectItem;

public abstract class ItemNewPostVideoListBinding extends ViewDataBinding {
  @Bindable
  public SubjectItem vm;

  public ItemNewPostVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount goes to the base class, which tracks that many observable slots.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SubjectItem vm);

  @Nullable
  public SubjectItem getVm() {
    return vm;
  }

  @NonNull
  public static ItemNewPostVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewPostVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPostVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewPostVideoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_new_post_video_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewPostVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemNewPostVideoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_new_post_video_list, null, false, component);
  }

  public static ItemNewPostVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewPostVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_new_post_video_list layout id, so view must come from that
    // layout.
    return (ItemNewPostVideoListBinding)ViewDataBinding.bind(component, view, R.layout.item_new_post_video_list);
  }
}
