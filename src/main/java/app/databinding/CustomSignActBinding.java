/*
 * Gives a SignActVM access to the activity_custom_sign layout through data binding. Unlike
 * bindings that expose child views, this class keeps no view fields and carries only the bindable
 * model. The inflate overloads build the tree, and the bind overloads attach to one already
 * inflated; both use the default component when none is given.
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
import com.bravobex.person.view.mine.sign.SignActVM;

/**
 * 设置签名页面
 *
 * @see SignActVM
 *
 */
public abstract class CustomSignActBinding extends ViewDataBinding {
    @Bindable
    public SignActVM mViewModel;

    /**
     * Takes no child views, so the binding holds nothing beyond what ViewDataBinding keeps for the
     * root.
     */
    public CustomSignActBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so a concrete subclass stores the model. mViewModel stays null before that.
     */
    public abstract void setViewModel(@Nullable SignActVM viewModel);

    @Nullable
    public SignActVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CustomSignActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSignActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSignActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_sign, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomSignActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With root null and attachToRoot false, the returned binding's root view has no parent
        // yet.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_sign, null, false, component);
    }

    public static CustomSignActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomSignActBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view created from activity_custom_sign.
        return (CustomSignActBinding)ViewDataBinding.bind(component, view, R.layout.activity_custom_sign);
    }
}
