/*
 * Binds a feedback list item layout to a FeedbackStatus value and offers static factories to
 * inflate that layout or bind an existing view. Aside from the bindable feedbackVM field, it keeps
 * no view references. Each inflate and bind overload passes the fixed layout id item_feedback to
 * ViewDataBinding, with the default component filled in when none is given.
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

import app.ui.binding.FeedbackStatus;

public abstract class ItemFeedbackBinding extends ViewDataBinding {

    /**
     * Null until a FeedbackStatus is assigned; getFeedbackVM returns this field directly.
     */
    @Bindable
    public FeedbackStatus mFeedbackVM;

    /**
     * Only the component, root and local field count go to the parent, since this binding stores
     * no child views.
     */
    public ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the concrete binding for this layout supplies how the status is applied to the
     * views.
     */
    public abstract void setFeedbackVM(@Nullable FeedbackStatus feedbackVM);

    @Nullable
    public FeedbackStatus getFeedbackVM() {
        return mFeedbackVM;
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: the two-argument overload it reaches passes a null root and false for
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This method and the next both name item_feedback, so a change of layout id must be made
        // in both.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static ItemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_feedback; bind(view) reaches here with the
        // default component.
        return (ItemFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback);
    }

    public static ItemFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
