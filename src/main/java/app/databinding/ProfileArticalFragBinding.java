/*
 * Typed holder for the fragment_profile_artical layout that exposes its MySmartRefreshLayout and a
 * ProfileFragVM slot. Every inflate overload resolves to ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload to ViewDataBinding.bind. The concrete subclass they return
 * gets the refresh layout through the constructor and implements setViewModel; getViewModel reads
 * the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ProfileArticalFragBinding extends ViewDataBinding {
    /**
     * The only view exposed, final and set once, so callers can start or finish refreshing on it
     * directly.
     */
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    /**
     * Bindable and null until a view model is assigned.
     */
    @Bindable
    public ProfileFragVM viewModel;

    public ProfileArticalFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MySmartRefreshLayout refreshLayout
    ) {
        // The base class gets the root and the observed-field count before the refresh layout is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ProfileArticalFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileArticalFragBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // Parent is null and attachToRoot is false, so the root comes back detached.
        return (ProfileArticalFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_artical,
                null, false, bindingComponent);
    }

    @NonNull
    public static ProfileArticalFragBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileArticalFragBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflater attaches the view to root only when attachToRoot is true.
        return (ProfileArticalFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_artical,
                root, attachToRoot, bindingComponent);
    }

    public static ProfileArticalFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileArticalFragBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout and casts the result.
        return (ProfileArticalFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_profile_artical);
    }

    @Nullable
    public ProfileFragVM getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the concrete subclass.
     */
    public abstract void setViewModel(@Nullable ProfileFragVM viewModel);
}
