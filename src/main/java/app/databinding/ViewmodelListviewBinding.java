/*
 * Base binding for the viewmodel_listview layout. It exposes an empty-state view, a ListView and a
 * refresh layout, and holds a bindable MyListViewModel. The inflate overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view that is already inflated
 * from the layout. A concrete subclass implements setViewModel to connect the model to these
 * views, and getViewModel returns the last value stored in mViewModel, which is null until a model
 * is set.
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
import com.bravobex.person.view.base.MyListViewModel;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class ViewmodelListviewBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @Bindable
    public MyListViewModel mViewModel;

    /**
     * The three views arrive in the order emptyView, listView, refreshLayout and are stored under
     * the same names, so the subclass must keep that order.
     */
    public ViewmodelListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, ListView listView, MySmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable MyListViewModel viewModel);

    @Nullable
    public MyListViewModel getViewModel() {
        // A plain read of the field, which does not trigger binding.
        return mViewModel;
    }

    @NonNull
    public static ViewmodelListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewmodelListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach choice pass through, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewmodelListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewmodel_listview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewmodelListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the parent is null and attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewmodel_listview, null, false, component);
    }

    public static ViewmodelListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewmodelListviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for viewmodel_listview and casts it to this class.
        return (ViewmodelListviewBinding)bind(component, view, R.layout.viewmodel_listview);
    }
}
