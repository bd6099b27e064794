/*
 * Binds the item_comm_search_user layout to an OptionModel. Static inflate methods make the view
 * tree and bindView binds one already made, each through ViewDataBinding with this layout id. The
 * name text view is exposed as a field, and the model sits in a bindable field returned by getVm,
 * with setVm supplied by a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.community.model.OptionModel;

import com.bravobex.person.R;

public abstract class ItemCommSearchUserBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView nameText;
    // variables
    @Bindable
    public OptionModel searchUserVm;

    /**
     * Gets the name text view from the inflated tree; localFieldCount reserves slots for
     * observables.
     */
    public ItemCommSearchUserBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    @Nullable
    public OptionModel getVm() {
        return searchUserVm;
    }

    /**
     * Abstract; whatever the subclass does here is what updates the row when it is reused for
     * another model.
     */
    public abstract void setVm(@Nullable OptionModel vm);

    @NonNull
    public static ItemCommSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemCommSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_user, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static ItemCommSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's parent-dependent attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemCommSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_user, null, 
        false, component);
    }
    
    public static ItemCommSearchUserBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemCommSearchUserBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views from item_comm_search_user.
        return (ItemCommSearchUserBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_search_user);
    }
}
