/*
 * Holds typed references to the views of the activity_artical_detail layout together with its
 * bindable view model, so callers reach each view through a final field instead of looking it up
 * by id. A static inflate or bind call produces the instance: each overload resolves a binding
 * component and passes the layout id to the base class, which creates the object and hands the
 * views to the constructor. The view fields are fixed from then on. The model can be replaced at
 * any time through setViewModel and reads back null until it is first set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.view.article.ArticalDetailActVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.MJZVDStd;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * Abstract because setViewModel has no body here, so the object that inflate and bind return is
 * always a concrete subclass of this type.
 */
public abstract class ActivityArticalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final TextView editText;

  @NonNull
  public final FrameLayout flShown;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final MJZVDStd videoPlayer;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout nameShownLayout;

  @NonNull
  public final LinearLayout nameShownLayout2;

  @NonNull
  public final TextView nameShownText;

  @NonNull
  public final ReplyDialogFragment replyDialog;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutShown;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView text;

  @NonNull
  public final WebView webView;

  @Bindable
  public ArticalDetailActVM mViewModel;

  /**
   * Views are matched by position, and the parameter names differ from the field names: for
   * example, avatarShownRL is stored as avatarView and jzvd as videoPlayer. Swapping two arguments
   * of the same type, such as tl and tlShown, still compiles but wires the views to the wrong
   * fields.
   */
  public ActivityArticalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animView, AppBarLayout appBarLayout, AvatarView avatarShownRL, RelativeLayout bg,
      RelativeLayout bottomBar, CoordinatorLayout cl, ImageView collectionIV, TextView et,
      FrameLayout flShown, FrameLayout fragmentView, MJZVDStd jzvd, LinearLayout nameLL,
      LinearLayout nameShownLL, LinearLayout nameShownLL2, TextView nameShownTV,
      ReplyDialogFragment replyDialog, NestedScrollView scrollView, ImageView shareIV,
      MySmartRefreshLayout smartRefreshLayout, TextView titleTV, TabLayout tl, TabLayout tlShown,
      Toolbar toolbar, TextView tv, WebView wv) {
    // The binding component, root view and field count go to the base class unchanged before any
    // view is stored. The views are then kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.appBarLayout = appBarLayout;
    this.avatarView = avatarShownRL;
    this.bgLayout = bg;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = cl;
    this.collectionIcon = collectionIV;
    this.editText = et;
    this.flShown = flShown;
    this.fragmentView = fragmentView;
    this.videoPlayer = jzvd;
    this.nameLayout = nameLL;
    this.nameShownLayout = nameShownLL;
    this.nameShownLayout2 = nameShownLL2;
    this.nameShownText = nameShownTV;
    this.replyDialog = replyDialog;
    this.scrollView = scrollView;
    this.shareIcon = shareIV;
    this.refreshLayout = smartRefreshLayout;
    this.titleText = titleTV;
    this.tabLayout = tl;
    this.tabLayoutShown = tlShown;
    this.toolbar = toolbar;
    this.text = tv;
    this.webView = wv;
  }

  /**
   * The annotation allows null. Storing the model in mViewModel and refreshing the views is left
   * to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable ArticalDetailActVM viewModel);

  /**
   * Reads the field directly, so the result is null until a model has been assigned.
   */
  @Nullable
  public ArticalDetailActVM getViewModel() {
    return mViewModel;
  }

  /**
   * Shortest form: it resolves the default binding component and goes through the two-argument
   * overload, which inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given but attachToRoot is false, root only supplies layout parameters. When
   * attachToRoot is true, the inflated view is also added to root.
   */
  @NonNull
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument form are the only paths that inflate, and both are fixed
    // to R.layout.activity_artical_detail.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_artical_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout attributes on the layout's root element have nothing to resolve
    // against. The caller must attach the view with suitable parameters itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_artical_detail, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivityArticalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_artical_detail hierarchy.
    return (ActivityArticalDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_artical_detail);
  }
}
