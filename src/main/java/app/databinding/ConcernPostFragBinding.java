/*
 * Connects the fragment_comm_my_concern_post layout with a ConcernPostFragVM and holds the
 * layout's empty view, loading view and list view as final fields. Callers either inflate a new
 * tree or bind one that already exists. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that names
 * R.layout.fragment_comm_my_concern_post.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernPostFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;

/**
 * 我的关注-帖子页面
 *
 * @see ConcernPostFragVM
 *
 */
public abstract class ConcernPostFragBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ListView listView;

    @Bindable
    public ConcernPostFragVM mViewModel;

    /**
     * The list view arrives as lv and is stored as listView. Callers must pass emptyView,
     * loadingView and lv in this order.
     */
    public ConcernPostFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyView emptyView, LoadingView loadingView, ListView lv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.listView = lv;
    }

    /**
     * Left abstract, so the concrete subclass supplies the assignment and any view refresh. Before
     * a model is stored, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable ConcernPostFragVM viewModel);

    @Nullable
    public ConcernPostFragVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConcernPostFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConcernPostFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConcernPostFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_post, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConcernPostFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_post, null, false, component);
    }

    public static ConcernPostFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConcernPostFragBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_comm_my_concern_post, because the result is cast
        // to this class.
        return (ConcernPostFragBinding)ViewDataBinding.bind(component, view, R.layout.fragment_comm_my_concern_post);
    }
}
