/*
 * Binds one calendar item layout to an ActionItemViewModel and gives static factories to inflate
 * that layout or wrap an existing view. Apart from the bindable calendarItem field, it keeps no
 * view references. Each inflate and bind overload passes the fixed layout id
 * item_active_regist_select_calendar to ViewDataBinding, and substitutes the default component
 * when the caller supplies none, so a change of layout id touches three call sites.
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

import app.action.ActionItemViewModel;

public abstract class ItemActiveRegistSelectCalendarBinding extends ViewDataBinding {

    /**
     * Holds the item model for this row; null until assigned, and returned unchanged by
     * getCalendarItem.
     */
    @Bindable
    public ActionItemViewModel mCalendarItem;

    /**
     * Forwards only the component, root and local field count, because this binding exposes no
     * child view fields.
     */
    public ItemActiveRegistSelectCalendarBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Declared abstract; the concrete binding for this layout provides how the item is stored and
     * applied.
     */
    public abstract void setCalendarItem(@Nullable ActionItemViewModel calendarItem);

    @Nullable
    public ActionItemViewModel getCalendarItem() {
        return mCalendarItem;
    }

    @NonNull
    public static ItemActiveRegistSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload, so the result has no parent until the caller attaches
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActiveRegistSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActiveRegistSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_active_regist_select_calendar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemActiveRegistSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_active_regist_select_calendar, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static ItemActiveRegistSelectCalendarBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects the view to have come from item_active_regist_select_calendar;
        // bind(view) reaches here with the default component.
        return (ItemActiveRegistSelectCalendarBinding)ViewDataBinding.bind(component, view, R.layout.item_active_regist_select_calendar);
    }

    public static ItemActiveRegistSelectCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
