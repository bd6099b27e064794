/*
 * Holds the views of the fragment_comm_concern layout and links them to a CommConcernFragmentVM.
 * The constructor stores each view it is given in a final public field. Callers therefore reach
 * the two recycler views, the list view, the header row, the refresh layout and the title and
 * content text and image views directly. Instances come from the inflate overloads, or from bind
 * on a view already inflated from this layout. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the ones that call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class CommConcernFragmentBinding extends ViewDataBinding {
  /**
   * Like every view field below, it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView concernedRecyclerView;

  @NonNull
  public final TextView contentTextView1;

  @NonNull
  public final TextView contentTextView2;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RecyclerView recomRecyclerView;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView titleImageView1;

  @NonNull
  public final ImageView titleImageView2;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView titleTextView2;

  @Bindable
  public CommConcernFragmentVM mViewModel;

  public CommConcernFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView concernedRecyclerView, TextView contentTextView1, TextView contentTextView2,
      LinearLayout header, ListView listView, RecyclerView recomRecyclerView,
      MySmartRefreshLayout smartRefreshLayout, ImageView titleImageView1, ImageView titleImageView2,
      TextView titleTextView1, TextView titleTextView2) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.concernedRecyclerView = concernedRecyclerView;
    this.contentTextView1 = contentTextView1;
    this.contentTextView2 = contentTextView2;
    this.header = header;
    this.listView = listView;
    this.recomRecyclerView = recomRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleImageView1 = titleImageView1;
    this.titleImageView2 = titleImageView2;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
  }

  public abstract void setViewModel(@Nullable CommConcernFragmentVM viewModel);

  @Nullable
  public CommConcernFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommConcernFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommConcernFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommConcernFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent; as with LayoutInflater, attachToRoot decides whether the new
    // view is added to root or root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_concern, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommConcernFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_concern, null, false, component);
  }

  public static CommConcernFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommConcernFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type for the fragment_comm_concern layout
    // id.
    return (CommConcernFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_comm_concern);
  }
}
