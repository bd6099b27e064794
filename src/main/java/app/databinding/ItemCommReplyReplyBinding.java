/*
 * Declares the typed binding for the item_comm_reply_reply layout. It exposes eleven views as
 * final fields: avatar, text views, image views, an image frame and a name row. It also has a
 * bindable CommentItemModel slot whose application is left to a concrete subclass. Instances come
 * from the static inflate overloads, all of which inflate R.layout.item_comm_reply_reply through
 * ViewDataBinding.inflateInternal, or from bind on an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.community.model.CommentItemModel;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

public abstract class ItemCommReplyReplyBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView contentTextView;

  /**
   * A FrameLayout rather than an image view, so callers add or show content inside it.
   */
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView loveImageView;

  @NonNull
  public final TextView loveTextView;

  @NonNull
  public final ImageView medalImageView;

  /**
   * The name row container, kept apart from nameTextView so the whole row can be reached.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView videoPlayImageView;

  @NonNull
  public final TextView whomTextView;

  @Bindable
  public CommentItemModel mViewModel;

  /**
   * Each argument lands in the field at the same position: avatarFL becomes avatarView, imgFL
   * becomes imageFrame, nameLL becomes nameLayout, videoPlayIV becomes videoPlayImageView and
   * whomTV becomes whomTextView. With five TextViews and three ImageViews, a wrong order would
   * compile and swap views silently.
   */
  public ItemCommReplyReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarFL, TextView contentTV, FrameLayout imgFL,
      ImageView loveIV, TextView loveTV, ImageView medalIV,
      LinearLayout nameLL, TextView nameTV, TextView timeTV,
      ImageView videoPlayIV, TextView whomTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarFL;
    this.contentTextView = contentTV;
    this.imageFrame = imgFL;
    this.loveImageView = loveIV;
    this.loveTextView = loveTV;
    this.medalImageView = medalIV;
    this.nameLayout = nameLL;
    this.nameTextView = nameTV;
    this.timeTextView = timeTV;
    this.videoPlayImageView = videoPlayIV;
    this.whomTextView = whomTV;
  }

  /**
   * Abstract: the subclass maps the comment model onto the views and must set mViewModel for
   * getViewModel to report it.
   */
  public abstract void setViewModel(@Nullable CommentItemModel viewModel);

  @Nullable
  public CommentItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommReplyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes to the two-argument Object overload, so the item is inflated with no parent and
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommReplyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; the view is added to it only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommReplyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take an explicit component are deprecated; the non-deprecated ones pass
    // the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_reply_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommReplyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_reply_reply, null, false, component);
  }

  public static ItemCommReplyReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommReplyReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it.
    return (ItemCommReplyReplyBinding)bind(component, view, R.layout.item_comm_reply_reply);
  }
}
