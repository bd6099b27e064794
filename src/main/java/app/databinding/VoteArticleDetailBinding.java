/*
 * Connects the fragment_comm_artical_detail_vote layout to a VoteCountdownItem and a VoteFragVM,
 * and keeps the background and voteMemberInfo LinearLayouts as final fields. The two bindable
 * values are stored, read and set separately, and either can be null. Instances come from the
 * inflate factories or from bindView on an existing view. Every path passes the same layout id to
 * ViewDataBinding and casts the result back to this type.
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
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.article.detail.VoteFragVM;

public abstract class VoteArticleDetailBinding extends ViewDataBinding {
  @Bindable
  public VoteCountdownItem mCountdownItem;

  /**
   * Null until assigned; getVoteViewModel returns the field as it stands.
   */
  @Bindable
  public VoteFragVM mVoteViewModel;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout voteMemberInfo;

  /**
   * background comes before voteMemberInfo in the argument list. Both are LinearLayout, so
   * swapping them still compiles.
   */
  public VoteArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, LinearLayout voteMemberInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.voteMemberInfo = voteMemberInfo;
  }

  @NonNull
  public static VoteArticleDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoteArticleDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoteArticleDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VoteArticleDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_artical_detail_vote, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VoteArticleDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VoteArticleDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_artical_detail_vote, null, false, bindingComponent);
  }

  public static VoteArticleDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoteArticleDetailBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from fragment_comm_artical_detail_vote, since bind looks up
    // the binding for that layout id.
    return (VoteArticleDetailBinding)bind(bindingComponent, view, R.layout.fragment_comm_artical_detail_vote);
  }

  @Nullable
  public VoteCountdownItem getCountdownItem() {
    return mCountdownItem;
  }

  @Nullable
  public VoteFragVM getVoteViewModel() {
    return mVoteViewModel;
  }

  public abstract void setCountdownItem(@Nullable VoteCountdownItem countdownItem);

  /**
   * Separate from setCountdownItem; binding both values takes two calls.
   */
  public abstract void setVoteViewModel(@Nullable VoteFragVM voteViewmodel);
}
