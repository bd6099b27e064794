/*
 * Binds the search screen layout to a SearchVM and exposes five views as fields: the text input,
 * the tag container, the result list, the SearchView and the tag flow layout. Callers either
 * inflate a new tree from the activity_search layout or bind an existing view. The shorter inflate
 * and bind overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding. setViewModel is abstract, and getViewModel returns
 * whatever that implementation stored in the viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.search.SearchVM;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class SearchActBinding2 extends ViewDataBinding {

  @Bindable
  public SearchVM viewModel;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * Each view argument is assigned to its public field in order, and the fields never change
   * afterwards; _localFieldCount is passed up to size the observable registrations.
   */
  public SearchActBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, LinearLayout llFlTag, RecyclerView recyclerView,
      SearchView searchView, TagFlowLayout tfLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = et;
    this.tagContainer = llFlTag;
    this.resultList = recyclerView;
    this.searchView = searchView;
    this.tagFlowLayout = tfLayout;
  }

  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    // Null until a model has been assigned to the field.
    return viewModel;
  }

  @NonNull
  public static SearchActBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchActBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, bindingComponent);
  }

  public static SearchActBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind looks the binding up for activity_search, so the cast fits only views
    // of that layout.
    return (SearchActBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_search);
  }
}
