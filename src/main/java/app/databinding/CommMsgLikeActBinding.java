/*
 * Binds the activity_comm_msg_like layout to a LikeActVM and keeps the layout's empty view, list
 * view and SmartRefreshLayout as final fields. The static inflate overloads build a new view tree
 * from R.layout.activity_comm_msg_like, and the bind overloads wrap a tree that already exists.
 * Overloads that take no component fetch DataBindingUtil.getDefaultComponent() and forward it to
 * the deprecated overloads that take one.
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
import com.bravobex.person.view.main.message.comm.LikeActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 帖子被点赞列表页面
 *
 * @see LikeActVM
 *
 */
public abstract class CommMsgLikeActBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    public LikeActVM mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
     * variables. The three views are stored once and stay fixed for the life of the binding.
     */
    public CommMsgLikeActBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyView emptyView, ListView listView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract, so a concrete subclass decides how the model reaches mViewModel and the views.
     * Until a model is stored, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable LikeActVM viewModel);

    @Nullable
    public LikeActVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommMsgLikeActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout params, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommMsgLikeActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommMsgLikeActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Any component, null included, is handed to inflateInternal unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_like, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommMsgLikeActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_like, null, false, component);
    }

    public static CommMsgLikeActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommMsgLikeActBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_comm_msg_like, because the result is cast to this
        // class.
        return (CommMsgLikeActBinding)ViewDataBinding.bind(component, view, R.layout.activity_comm_msg_like);
    }
}
