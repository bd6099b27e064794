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

/**
 * Base binding for R.layout.activity_select_topic. It exposes the empty, input, list and save
 * views, and leaves setVm to the subclass.
 */
public abstract class SelectTopicActBinding extends ViewDataBinding {
  @d.b.i0
  public final EmptyView emptyView;

  @d.b.i0
  public final EditText editText;

  @d.b.i0
  public final ListView listView;

  @d.b.i0
  public final TextView saveView;

  @d.l.c_2
  public SelectTopicActVM mVm;

  public SelectTopicActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, EditText et, ListView lv, TextView saveTV) {
    // _localFieldCount has to match the observed slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.editText = et;
    this.listView = lv;
    this.saveView = saveTV;
  }

  public abstract void setVm(@d.b.j0 SelectTopicActVM MVm);

  @d.b.j0
  public SelectTopicActVM getVm() {
    return mVm;
  }

  @d.b.i0
  public static SelectTopicActBinding inflate(@d.b.i0 LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, d.l.l_2.i());
  }

  @d.b.i0
  public static SelectTopicActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.l_2.i());
  }

  public static SelectTopicActBinding bind(@d.b.i0 View view) {
    return bind(view, d.l.l_2.i());
  }

  @Deprecated
  @d.b.i0
  public static SelectTopicActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_topic, null, false, bindingComponent);
  }

  @Deprecated
  @d.b.i0
  public static SelectTopicActBinding inflate(@d.b.i0 LayoutInflater inflater,
      @d.b.j0 ViewGroup root, boolean attachToRoot, @d.b.j0 Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_topic, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static SelectTopicActBinding bind(@d.b.i0 View view, @d.b.j0 Object bindingComponent) {
    // The cast holds only when the view came from activity_select_topic.
    return (SelectTopicActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_select_topic);
  }
}
