/*
 * Connects the fragment_profile_ads layout to a ProfileAdFragVM. Static inflate methods create the
 * view tree, and bindView attaches to an existing tree, each going through ViewDataBinding with
 * this layout id. Only the refresh layout is exposed as a field. The view model is stored in a
 * bindable field that getVm returns, and setVm is implemented by a subclass.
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

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileAdFragVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class FragmentProfileAdsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MySmartRefreshLayout smartRefreshLayout;
    // variables
    @Bindable
    public ProfileAdFragVM profileAdsVm;

    /**
     * The refresh layout is handed in already found; localFieldCount tells the base class how many
     * observables it will watch.
     */
    public FragmentProfileAdsBinding(Object bindingComponent, View root, int localFieldCount, 
        MySmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Nullable
    public ProfileAdFragVM getVm() {
        return profileAdsVm;
    }

    /**
     * Left to a subclass; this class only offers read access through getVm.
     */
    public abstract void setVm(@Nullable ProfileAdFragVM vm);

    @NonNull
    public static FragmentProfileAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when the app has not installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentProfileAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        // When attachToRoot is false, root contributes only layout parameters and the caller
        // attaches the view later.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_ads, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static FragmentProfileAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentProfileAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the tree with no parent, so the root view's layout parameters come only from its
        // own attributes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_ads, null, 
        false, component);
    }
    
    public static FragmentProfileAdsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentProfileAdsBinding bindView(@NonNull View view, @Nullable Object component) {
        // Relies on the view having been inflated from fragment_profile_ads, which the layout id
        // here selects.
        return (FragmentProfileAdsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_profile_ads);
    }
}
