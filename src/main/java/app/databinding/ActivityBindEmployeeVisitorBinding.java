/*
 * Gives typed access to the views and the bound view model of the activity_bind_employee_visitor
 * layout: the centre view and the two text inputs are exposed as final fields. A concrete subclass
 * is what pushes the model into those views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that has already been
 * inflated from it. The overloads without a component fill one in from
 * DataBindingUtil.getDefaultComponent(). After creation, callers set the model through
 * setViewModel, and getViewModel returns whatever was last stored in mViewModel, which is null
 * until then.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.bind.BindEmployeeVisitorActVM;

public abstract class ActivityBindEmployeeVisitorBinding extends ViewDataBinding {
    @NonNull
    public final View centerView;

    @NonNull
    public final EditText empIdField;

    @NonNull
    public final EditText idField;

    @Bindable
    public BindEmployeeVisitorActVM mViewModel;

    /**
     * The subclass passes in the views it located in the inflated hierarchy. etEmpId is stored in
     * empIdField and etId in idField, so swapping the two arguments would swap the fields.
     */
    public ActivityBindEmployeeVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount, View centerView, EditText etEmpId, EditText etId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerView = centerView;
        this.empIdField = etEmpId;
        this.idField = etId;
    }

    /**
     * Left abstract because the implementation must also register the model for change events and
     * schedule a rebind, not just store it in mViewModel.
     */
    public abstract void setViewModel(@Nullable BindEmployeeVisitorActVM viewModel);

    @Nullable
    public BindEmployeeVisitorActVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBindEmployeeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindEmployeeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindEmployeeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_employee_visitor, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBindEmployeeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller has to add
        // the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_employee_visitor, null, false, component);
    }

    public static ActivityBindEmployeeVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindEmployeeVisitorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it to this class.
        return (ActivityBindEmployeeVisitorBinding)bind(component, view, R.layout.activity_bind_employee_visitor);
    }
}
