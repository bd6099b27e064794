/*
 * Binds the activity_settings layout to a SettingsActVM and exposes the logout and withdraw
 * buttons and the toolbar. The toolbar field is a MyToolbarBinding rather than a view, so it is a
 * nested binding object for that part of the layout. Inflate and bind overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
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
import com.bravobex.person.view.mine.settings.SettingsActVM;

/**
 * 设置中心页面
 *
 * @see SettingsActVM
 *
 */
public abstract class SettingsActBinding extends ViewDataBinding {
    @NonNull
    public final Button logoutButton;
    /**
     * Holds a binding, not a View, so the toolbar's views are reached through that binding's own
     * members.
     */
    @NonNull
    public final MyToolbarBinding toolbar;
    @NonNull
    public final Button withdrawButton;

    @Bindable
    public SettingsActVM mViewModel;

    /**
     * logoutButton and withdrawButton share the Button type. Swapping them compiles but stores
     * each button in the other's field.
     */
    public SettingsActBinding(Object _bindingComponent, View _root, int _localFieldCount, Button logoutButton,
            MyToolbarBinding toolbar, Button withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.toolbar = toolbar;
        this.withdrawButton = withdrawButton;
    }

    /**
     * Abstract, so the subclass stores the SettingsActVM. getViewModel returns null before that.
     */
    public abstract void setViewModel(@Nullable SettingsActVM viewModel);

    @Nullable
    public SettingsActVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root. With false, root only lends layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static SettingsActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsActBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_settings, because the result is cast to this
        // class.
        return (SettingsActBinding)ViewDataBinding.bind(component, view, R.layout.activity_settings);
    }
}
