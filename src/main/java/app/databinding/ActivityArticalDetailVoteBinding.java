/*
 * Typed binding base for the activity_artical_detail_vote layout. Every static inflate and bind
 * overload passes that layout id to ViewDataBinding and casts the result to this type, and a
 * concrete subclass implements the two abstract variable setters. The constructor receives views
 * already found in the inflated tree and pins each one to a public final field, so callers reach
 * them directly instead of looking them up. Two bindable variables, a vote countdown item and the
 * vote screen's view model, live in public fields that the getters return as they are.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.article.vote.ArticalDetailVoteActVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.MJZVDStd;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityArticalDetailVoteBinding extends ViewDataBinding {
  @NonNull
  public static ActivityArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and goes through the two-argument overload, which
    // inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when root is given, LayoutInflater also takes the layout params
    // for the inflated root view from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class generated for
    // R.layout.activity_artical_detail_vote, which extends this type.
    return (ActivityArticalDetailVoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_artical_detail_vote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArticalDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityArticalDetailVoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_artical_detail_vote, null, false, component);
  }

  public static ActivityArticalDetailVoteBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticalDetailVoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_artical_detail_vote inflation for the cast to this
    // type to hold.
    return (ActivityArticalDetailVoteBinding) ViewDataBinding.bind(component, view, R.layout.activity_artical_detail_vote);
  }

  /**
   * Implemented by the concrete subclass; getVoteCountdown reads back whatever ends up in the
   * voteCountdown field.
   */
  public abstract void setVoteCountdown(@Nullable VoteCountdownItem voteCountdown);

  @Nullable
  public VoteCountdownItem getVoteCountdown() {
    // Plain field read, so the result is null until a countdown item has been stored.
    return voteCountdown;
  }

  public abstract void setVoteVm(@Nullable ArticalDetailVoteActVM voteVm);

  @Nullable
  public ArticalDetailVoteActVM getVoteVm() {
    return voteVm;
  }

  @Bindable
  public VoteCountdownItem voteCountdown;

  /**
   * Holds the vote screen's view model installed through setVoteVm; it may be null, as the
   * getter's annotation allows.
   */
  @Bindable
  public ArticalDetailVoteActVM voteVm;

  /**
   * Called by the subclass with views it has already found; localFieldCount is the number of
   * observable fields the subclass tracks, passed on to ViewDataBinding.
   */
  public ActivityArticalDetailVoteBinding(Object _bindingComponent, View root,
      int localFieldCount,
      ImageView animView, AppBarLayout appBarLayout,
      AvatarView avatarShownRL, RelativeLayout bg,
      RelativeLayout bottomBar, CoordinatorLayout cl,
      ImageView collectionIV, LinearLayout countdownLL,
      TextView et, LinearLayout flShown, FrameLayout fragmentView,
      MJZVDStd jzvd, TextView leftSupportCountTV, View listVoteCenterV,
      LinearLayout nameLL, LinearLayout nameShownLL,
      LinearLayout nameShownLL2, TextView nameShownTV,
      ReplyDialogFragment replyDialog, TextView rightSupportCountTV,
      NestedScrollView scrollView, ImageView shareIV,
      MySmartRefreshLayout smartRefreshLayout, TextView titleTV,
      TabLayout tl, TabLayout tlShown, View topBgV, TextView tv,
      TextView voteLeftText, TextView voteRightText, ViewPager2 vp2,
      WebView wv) {
    super(_bindingComponent, root, localFieldCount);
    this.animView = animView;
    this.appBarLayout = appBarLayout;
    this.avatarShownRL = avatarShownRL;
    this.bg = bg;
    this.bottomBar = bottomBar;
    // The argument named cl is stored as coordinatorLayout, so this field's name differs from its
    // constructor parameter.
    this.coordinatorLayout = cl;
    this.collectionIV = collectionIV;
    this.countdownLL = countdownLL;
    this.et = et;
    this.flShown = flShown;
    this.fragmentView = fragmentView;
    this.jzvd = jzvd;
    this.leftSupportCountTV = leftSupportCountTV;
    this.listVoteCenterV = listVoteCenterV;
    this.nameLL = nameLL;
    this.nameShownLL = nameShownLL;
    this.nameShownLL2 = nameShownLL2;
    this.nameShownTV = nameShownTV;
    this.replyDialog = replyDialog;
    this.rightSupportCountTV = rightSupportCountTV;
    this.scrollView = scrollView;
    this.shareIV = shareIV;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTV = titleTV;
    this.tl = tl;
    this.tlShown = tlShown;
    this.topBgV = topBgV;
    this.tv = tv;
    this.voteLeftText = voteLeftText;
    this.voteRightText = voteRightText;
    this.vp2 = vp2;
    this.wv = wv;
  }

  @NonNull
  public final ImageView animView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarView avatarShownRL;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView collectionIV;

  @NonNull
  public final LinearLayout countdownLL;

  @NonNull
  public final TextView et;

  @NonNull
  public final LinearLayout flShown;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final MJZVDStd jzvd;

  @NonNull
  public final TextView leftSupportCountTV;

  @NonNull
  public final View listVoteCenterV;

  @NonNull
  public final LinearLayout nameLL;

  @NonNull
  public final LinearLayout nameShownLL;

  @NonNull
  public final LinearLayout nameShownLL2;

  @NonNull
  public final TextView nameShownTV;

  @NonNull
  public final ReplyDialogFragment replyDialog;

  @NonNull
  public final TextView rightSupportCountTV;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareIV;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TabLayout tlShown;

  @NonNull
  public final View topBgV;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView voteLeftText;

  @NonNull
  public final TextView voteRightText;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final WebView wv;
}
