/*
 * Typed holder for the activity_like_me layout that exposes its empty view, list view and
 * SmartRefreshLayout, plus a LikeMeActVM slot. The static inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both with
 * this layout id. They return a concrete subclass that passes the views to the constructor and
 * implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.LikeMeActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class LikeMeActBinding extends ViewDataBinding {
    /**
     * The three public final view fields are set once and then used directly by callers to fill
     * the list and control refresh.
     */
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ListView listView;
    /**
     * Typed as the library SmartRefreshLayout rather than the MySmartRefreshLayout used by other
     * bindings in this package.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Bindable, read back by getViewModel, and null until a view model is assigned.
     */
    @Bindable
    public LikeMeActVM viewModel;

    public LikeMeActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyView emptyView
            , ListView listView
            , SmartRefreshLayout refreshLayout
    ) {
        // Hands the root and the observed-field count to the base class before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static LikeMeActBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LikeMeActBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view is neither attached nor given container layout
        // params.
        return (LikeMeActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_like_me,
                null, false, bindingComponent);
    }

    @NonNull
    public static LikeMeActBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LikeMeActBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot straight to the inflater.
        return (LikeMeActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_like_me,
                root, attachToRoot, bindingComponent);
    }

    public static LikeMeActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LikeMeActBinding bind(@NonNull View view,
                                        @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout rather than creating new views.
        return (LikeMeActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_like_me);
    }

    @Nullable
    public LikeMeActVM getViewModel() {
        return viewModel;
    }

    /**
     * The concrete subclass provides the implementation.
     */
    public abstract void setViewModel(@Nullable LikeMeActVM viewModel);
}
