/*
 * Abstract data-binding base for the activity_select_topic layout. It keeps the layout's empty
 * view, text input, list view and save text view as public final fields and a bindable
 * SelectTopicActVM, with setVm left abstract. The short inflate and bind forms add the default
 * DataBindingComponent and pass through to deprecated forms that inflate or bind
 * R.layout.activity_select_topic through ViewDataBinding and return this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.SelectTopicActVM;
import com.bravobex.person.widgets.EmptyView;

public abstract class SelectTopicActBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  @androidx.annotation.NonNull
  public final EditText editText;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final TextView saveView;

  @androidx.databinding.Bindable
  public SelectTopicActVM mVm;

  /**
   * The count of observable slots passes to ViewDataBinding unchanged; the parameters et, lv and
   * saveTV are stored as editText, listView and saveView.
   */
  public SelectTopicActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, EditText et, ListView lv, TextView saveTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.editText = et;
    this.listView = lv;
    this.saveView = saveTV;
  }

  public abstract void setVm(@androidx.annotation.Nullable SelectTopicActVM MVm);

  /**
   * Returns whatever mVm holds, which is null until something assigns it.
   */
  @androidx.annotation.Nullable
  public SelectTopicActVM getVm() {
    return mVm;
  }

  @androidx.annotation.NonNull
  public static SelectTopicActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Because the default component is a DataBindingComponent rather than a ViewGroup, this
    // reaches the two-argument Object overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SelectTopicActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SelectTopicActBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SelectTopicActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to place the root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_topic, null, false, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SelectTopicActBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_topic, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static SelectTopicActBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
    // The binding looked up for activity_select_topic is cast to this class.
    return (SelectTopicActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_select_topic);
  }
}
