/*
 * Typed holder for the fragment_comm_search_active_result layout that exposes its empty-state view
 * and refresh container, plus an ActiveFragVM slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Either path returns a concrete subclass that receives the views in its
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.ActiveFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ActiveResultFragBinding extends ViewDataBinding {
    /**
     * Public final references, so callers can drive the empty view and refresh layout directly
     * without looking them up by id.
     */
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    /**
     * Bindable field read by getViewModel; it stays null until a view model is assigned.
     */
    @Bindable
    public ActiveFragVM viewModel;

    public ActiveResultFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyView emptyView
            , MySmartRefreshLayout refreshLayout
    ) {
        // The local field count tells the base class how many observable fields the subclass
        // listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActiveResultFragBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form delegates to the deprecated overload with the default
        // component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActiveResultFragBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Parent is null and attachToRoot is false, so the returned root is detached and carries
        // no container layout params.
        return (ActiveResultFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_search_active_result,
                null, false, bindingComponent);
    }

    @NonNull
    public static ActiveResultFragBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActiveResultFragBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Here the caller's root and attach flag are passed through unchanged.
        return (ActiveResultFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_search_active_result,
                root, attachToRoot, bindingComponent);
    }

    public static ActiveResultFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActiveResultFragBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // Used when the view hierarchy already exists, for example from another inflater, so no
        // new views are created.
        return (ActiveResultFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_comm_search_active_result);
    }

    @Nullable
    public ActiveFragVM getViewModel() {
        return viewModel;
    }

    /**
     * The concrete subclass supplies the setter body.
     */
    public abstract void setViewModel(@Nullable ActiveFragVM viewModel);
}
