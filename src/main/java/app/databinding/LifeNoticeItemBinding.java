/*
 * Typed binding base for the item_life_notice layout, carrying one MenuEntry variable. The static
 * inflate and bind overloads hand that layout id to ViewDataBinding and cast the result, and a
 * concrete subclass implements setLifeNotice.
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

import app.life.page.MenuEntry;
import com.bravobex.person.R;

public abstract class LifeNoticeItemBinding extends ViewDataBinding {
    @NonNull
    public static LifeNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes DataBindingUtil's default component and inflates without a parent, so the caller
        // attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LifeNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LifeNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding generated for
        // R.layout.item_life_notice.
        return (LifeNoticeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_life_notice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LifeNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LifeNoticeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_life_notice, null, false, component);
    }

    public static LifeNoticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in has to be the root of an item_life_notice inflation.
        return (LifeNoticeItemBinding) ViewDataBinding.bind(component, view, R.layout.item_life_notice);
    }

    public abstract void setLifeNotice(@Nullable MenuEntry lifeNotice);

    @Nullable
    public MenuEntry getLifeNotice() {
        // Plain field read; null until an entry has been stored.
        return lifeNotice;
    }

    @Bindable
    public MenuEntry lifeNotice;


    /**
     * Exposes no child views as fields; only the root and the observable-field count go to
     * ViewDataBinding.
     */
    public LifeNoticeItemBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }
}
