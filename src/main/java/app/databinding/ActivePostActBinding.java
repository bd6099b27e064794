/*
 * Typed holder for the activity_comm_new_post_active layout that exposes its bottom bar, scroll
 * view and included toolbar, plus a NewActivePostActVM slot. The static inflate and bind factories
 * hand the layout id to ViewDataBinding, which returns a concrete subclass of this type. That
 * subclass passes the looked-up views into the constructor and implements setViewModel;
 * getViewModel reads the same field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.active.NewActivePostActVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ActivePostActBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so each view field refers to the same view for the
     * whole life of the binding.
     */
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Binding of an included layout rather than a plain view, so the toolbar's own views are
     * reached through titleBar.
     */
    @NonNull
    public final MyToolbarBinding titleBar;
    /**
     * Marked bindable so changes can be announced by property id; it is null until a view model is
     * assigned.
     */
    @Bindable
    public NewActivePostActVM viewModel;

    public ActivePostActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomBar
            , ScrollView scrollView
            , MyToolbarBinding titleBar
    ) {
        // The base class receives the root view and the number of observable local fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivePostActBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component was registered through DataBindingUtil.setDefaultComponent,
        // which may be null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivePostActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return (ActivePostActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post_active,
                null, false, bindingComponent);
    }

    @NonNull
    public static ActivePostActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivePostActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivePostActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post_active,
                root, attachToRoot, bindingComponent);
    }

    public static ActivePostActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivePostActBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the result to this type.
        return (ActivePostActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_new_post_active);
    }

    @Nullable
    public NewActivePostActVM getViewModel() {
        return viewModel;
    }

    /**
     * Left to the concrete subclass; the abstract type only declares the slot and its getter.
     */
    public abstract void setViewModel(@Nullable NewActivePostActVM viewModel);
}
