/*
 * Connects the fragment_detail_vote_fragment_2 layout to two independent bindable values, a
 * VoteCountdownItem and a DetailVoteFragVM2, and exposes the voteMemberInfo container. Each value
 * has its own field, getter and abstract setter, and either may be null. The static factories
 * differ only in whether they inflate a new layout, attach it to a parent, or wrap an existing
 * view. Each resolves to this layout id and casts the result back to this type.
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
import com.bravobex.person.view.community.view.article.detail.fragments2.DetailVoteFragVM2;

public abstract class DetailVoteFragment2Binding extends ViewDataBinding {
  /**
   * Java defaults this field to null, so getCountdownItem returns null until something assigns it.
   */
  @Bindable
  public VoteCountdownItem mCountdownItem;

  @Bindable
  public DetailVoteFragVM2 mDetailVoteViewModel;

  @NonNull
  public final LinearLayout voteMemberInfo;

  public DetailVoteFragment2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout voteMemberInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteMemberInfo = voteMemberInfo;
  }

  @NonNull
  public static DetailVoteFragment2Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailVoteFragment2Binding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailVoteFragment2Binding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null. In that case attachToRoot has no effect and the view is returned detached.
    return (DetailVoteFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_vote_fragment_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DetailVoteFragment2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DetailVoteFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_vote_fragment_2, null, false, bindingComponent);
  }

  public static DetailVoteFragment2Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailVoteFragment2Binding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DetailVoteFragment2Binding)bind(bindingComponent, view, R.layout.fragment_detail_vote_fragment_2);
  }

  @Nullable
  public VoteCountdownItem getCountdownItem() {
    return mCountdownItem;
  }

  @Nullable
  public DetailVoteFragVM2 getDetailVoteViewModel() {
    return mDetailVoteViewModel;
  }

  public abstract void setCountdownItem(@Nullable VoteCountdownItem countdownItem);

  /**
   * Separate from setCountdownItem; binding both values takes two calls, and this class imposes no
   * order between them.
   */
  public abstract void setDetailVoteViewModel(@Nullable DetailVoteFragVM2 detailVoteViewmodel);
}
