/*
 * Links the fragment_comm_recom layout to a CommRecomFragmentVM. The inflate overloads produce a
 * new view tree, and bindView binds one already inflated; both pass this layout id to
 * ViewDataBinding. The recycler view and the refresh layout wrapping it are kept as final fields
 * for direct access. The view model sits in a public bindable field read by getVm, and a subclass
 * implements setVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.CommRecomFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class FragmentCommRecomBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MySmartRefreshLayout smartRefreshLayout;
    // variables
    @Bindable
    public CommRecomFragmentVM commRecomVm;

    /**
     * Receives both views already resolved from the inflated root, so callers never need
     * findViewById for them.
     */
    public FragmentCommRecomBinding(Object bindingComponent, View root, int localFieldCount, 
        RecyclerView recyclerView, MySmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Nullable
    public CommRecomFragmentVM getVm() {
        return commRecomVm;
    }

    /**
     * Abstract; the subclass decides how setting the view model updates the bound views.
     */
    public abstract void setVm(@Nullable CommRecomFragmentVM vm);

    @NonNull
    public static FragmentCommRecomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For fragments, root is usually the container, with attachToRoot false so the fragment
        // manager adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentCommRecomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_recom, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static FragmentCommRecomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attachment down to the component-taking overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentCommRecomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_recom, null, 
        false, component);
    }
    
    public static FragmentCommRecomBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentCommRecomBinding bindView(@NonNull View view, @Nullable Object component) {
        // The result is only valid as this type when the view's layout is fragment_comm_recom.
        return (FragmentCommRecomBinding) ViewDataBinding.bind(component, view, R.layout.fragment_comm_recom);
    }
}
