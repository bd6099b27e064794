/*
 * Binds the item_profile_vote layout to a MainListItem and keeps direct handles to three
 * TextViews: monthView, titleView and yearView. The constructor stores those views in final
 * fields, so callers reach them without a lookup and they cannot be swapped later. New instances
 * come from the inflate methods or from bindView on an existing view. All of them are funnelled to
 * the same layout id, with the default component unless one is supplied.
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
import com.bravobex.person.view.community.item.MainListItem;

public abstract class ProfileVoteBinding extends ViewDataBinding {
  /**
   * Stays null until assigned. Nothing in this class fills the three TextViews from it.
   */
  @Bindable
  public MainListItem mListItem;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView yearView;

  /**
   * The argument order is month, title, year. Because all three are TextView, a caller that swaps
   * two of them still compiles but stores the wrong views.
   */
  public ProfileVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView monthView, TextView titleView, TextView yearView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthView = monthView;
    this.titleView = titleView;
    this.yearView = yearView;
  }

  @NonNull
  public static ProfileVoteBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileVoteBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileVoteBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProfileVoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_vote, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProfileVoteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ProfileVoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_vote, null, false, bindingComponent);
  }

  public static ProfileVoteBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileVoteBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    return (ProfileVoteBinding)bind(bindingComponent, view, R.layout.item_profile_vote);
  }

  @Nullable
  public MainListItem getListItem() {
    return mListItem;
  }

  public abstract void setListItem(@Nullable MainListItem listItem);
}
