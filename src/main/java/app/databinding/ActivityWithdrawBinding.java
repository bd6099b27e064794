/*
 * Binds the activity_withdraw layout to a WithdrawActVM. The static inflate methods create a fresh
 * view tree, and bindView attaches to an existing one, each going through ViewDataBinding with the
 * same layout id. The single button is exposed as a final field, and the view model is held in a
 * bindable field that getVm returns, while setVm is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.mine.withdraw.WithdrawActVM;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button button;
    // variables
    @Bindable
    public WithdrawActVM withdrawVm;

    /**
     * Called with the button already located in the tree; localFieldCount reserves the base
     * class's observable slots.
     */
    public ActivityWithdrawBinding(Object bindingComponent, View root, int localFieldCount, 
        Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    @Nullable
    public WithdrawActVM getVm() {
        return withdrawVm;
    }

    /**
     * A subclass supplies the body, so any refresh of the layout's expressions happens there, not
     * here.
     */
    public abstract void setVm(@Nullable WithdrawActVM vm);

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which can be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving it to the caller to place the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw, null, 
        false, component);
    }
    
    public static ActivityWithdrawBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityWithdrawBinding bindView(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, which fits only views inflated from
        // activity_withdraw.
        return (ActivityWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.activity_withdraw);
    }
}
