/*
 * Ties the workstand page layout to a WorkStandFragmentVM and offers static factories that inflate
 * that layout or bind an existing view. The class keeps no child view references, only the
 * bindable view model field. Every factory ends in ViewDataBinding with layout id
 * fragment_comm_workstand, and uses the default component when none is passed.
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
import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkStandFragmentVM;

public abstract class FragmentCommWorkstandBinding extends ViewDataBinding {

    /**
     * Null until a view model is assigned; getWorkStandVM returns this field directly.
     */
    @Bindable
    public WorkStandFragmentVM mWorkStandVM;

    /**
     * No child views are kept, so only the component, root and local field count go to the parent
     * constructor.
     */
    public FragmentCommWorkstandBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the concrete binding for this layout supplies the body that applies the view
     * model.
     */
    public abstract void setWorkStandVM(@Nullable WorkStandFragmentVM workStandVM);

    @Nullable
    public WorkStandFragmentVM getWorkStandVM() {
        return mWorkStandVM;
    }

    @NonNull
    public static FragmentCommWorkstandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root, this path inflates a detached view tree that the caller must add to a
        // parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommWorkstandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommWorkstandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated tree is added to root; with
        // a null root nothing is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_workstand, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommWorkstandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_workstand, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static FragmentCommWorkstandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from fragment_comm_workstand; the one-argument bind
        // reaches this line with the default component.
        return (FragmentCommWorkstandBinding)ViewDataBinding.bind(component, view, R.layout.fragment_comm_workstand);
    }

    public static FragmentCommWorkstandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
