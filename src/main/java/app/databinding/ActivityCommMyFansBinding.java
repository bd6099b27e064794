/*
 * Ties the activity_comm_my_fans layout to a MyFansActVM view model. The static inflate methods
 * build the view tree from that layout, and bindView attaches to a tree that already exists; both
 * route through ViewDataBinding and pass the same layout id. The constructor keeps the empty view,
 * list and refresh layout as final fields, so callers reach them without looking them up. The view
 * model lives in a public bindable field that getVm reads back, while storing it is left to a
 * subclass's setVm.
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
import com.bravobex.person.view.community.mine.MyFansActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommMyFansBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    // variables
    @Bindable
    public MyFansActVM myFansVm;

    /**
     * A subclass calls this with views it has already found in the inflated tree; localFieldCount
     * tells the base class how many observable slots to track.
     */
    public ActivityCommMyFansBinding(Object bindingComponent, View root, int localFieldCount, 
        EmptyView emptyView, ListView listView, SmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Nullable
    public MyFansActVM getVm() {
        return myFansVm;
    }

    /**
     * Abstract, so storing the view model and scheduling a rebind belong to the subclass; writing
     * myFansVm directly only changes what getVm returns.
     */
    public abstract void setVm(@Nullable MyFansActVM vm);

    @NonNull
    public static ActivityCommMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which can be null when none was installed; root still
        // supplies layout parameters even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityCommMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_my_fans, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static ActivityCommMyFansBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityCommMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_my_fans, null, 
        false, component);
    }
    
    public static ActivityCommMyFansBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityCommMyFansBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from activity_comm_my_fans, the layout id passed
        // here.
        return (ActivityCommMyFansBinding) ViewDataBinding.bind(component, view, R.layout.activity_comm_my_fans);
    }
}
