/*
 * Exposes an empty view, a list view and a refresh layout from activity_live_list, plus a
 * LiveListActVM slot, as a data-binding class. Its inflate and bind factories resolve through
 * DataBindingUtil's default component to the library with that layout id. Writing the view model
 * is left to the abstract setVm.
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
import com.bravobex.person.view.live.activity.LiveListActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class ActivityLiveListBinding extends ViewDataBinding {

/**
 * Returned unchanged by getVm; it stays null until assigned.
 */
@Bindable
public LiveListActVM vm;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    /**
     * The three views are stored in parameter order. _localFieldCount is the number of observable
     * slots a concrete binding may register.
     */
    public ActivityLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyView emptyView
        , ListView lv
        , MySmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = lv;
        this.refreshLayout = smartRefreshLayout;
    }

    @Nullable
    public LiveListActVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable LiveListActVM vm);

    @NonNull
    public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true. The other inflate
        // overloads reach this call or the one below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root view must be added to a container by
        // the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_list, null, false, component);
    }

    public static ActivityLiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLiveListBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_list);
    }
}
