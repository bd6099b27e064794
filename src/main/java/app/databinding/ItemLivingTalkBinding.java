/*
 * Binds a living talk item layout to a NotificationSpanBuilder and offers static factories to
 * inflate that layout or bind an existing view. The class keeps only the bindable livingTalkVM
 * field, no child views. Every factory ends in ViewDataBinding with the fixed layout id
 * item_living_talk, and substitutes the default component when the caller passes none.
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

import living.booking.NotificationSpanBuilder;

public abstract class ItemLivingTalkBinding extends ViewDataBinding {

    /**
     * Typed as NotificationSpanBuilder; null until assigned, and returned as is by
     * getLivingTalkVM.
     */
    @Bindable
    public NotificationSpanBuilder mLivingTalkVM;

    /**
     * No child views are kept, so just the component, root and local field count are forwarded.
     */
    public ItemLivingTalkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the concrete binding for this layout provides how the value reaches the views.
     */
    public abstract void setLivingTalkVM(@Nullable NotificationSpanBuilder livingTalkVM);

    @Nullable
    public NotificationSpanBuilder getLivingTalkVM() {
        return mLivingTalkVM;
    }

    @NonNull
    public static ItemLivingTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload, so the caller must attach the returned root to a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivingTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLivingTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no parent to act on, and the tree comes back
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_living_talk, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemLivingTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_living_talk, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static ItemLivingTalkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_living_talk; the one-argument bind reaches
        // here with the default component.
        return (ItemLivingTalkBinding)ViewDataBinding.bind(component, view, R.layout.item_living_talk);
    }

    public static ItemLivingTalkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
