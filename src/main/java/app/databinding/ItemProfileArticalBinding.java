/*
 * Binds a profile article row to a MainListItem and exposes three text views, for the month, the
 * title and the year. Static factories inflate the layout item_profile_artical_3_0 or bind an
 * existing view; all of them end in ViewDataBinding and use the default component when none is
 * given. Callers create the binding, then set the row model; the three view fields stay fixed from
 * construction on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;

public abstract class ItemProfileArticalBinding extends ViewDataBinding {

    /**
     * Filled from the monthTV constructor argument; final, so it stays the same view for the life
     * of the binding.
     */
    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView yearText;

    /**
     * Same model type as the community list row; null until assigned, and returned unchanged by
     * getMainListItem.
     */
    @Bindable
    public MainListItem mMainListItem;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then maps monthTV,
     * titleTV and yearTV to monthText, titleText and yearText by position.
     */
    public ItemProfileArticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView monthTV, TextView titleTV, TextView yearTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = monthTV;
        this.titleText = titleTV;
        this.yearText = yearTV;
    }

    /**
     * Abstract, so the concrete binding for this layout supplies how the item is applied to the
     * three text views.
     */
    public abstract void setMainListItem(@Nullable MainListItem mainListItem);

    @Nullable
    public MainListItem getMainListItem() {
        return mMainListItem;
    }

    @NonNull
    public static ItemProfileArticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates through the deprecated two-argument overload with the default component,
        // leaving the row without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileArticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProfileArticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This method and the next both name item_profile_artical_3_0, so a change of layout id
        // must be made in both.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_artical_3_0, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemProfileArticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_artical_3_0, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static ItemProfileArticalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_profile_artical_3_0; bind(view) reaches this
        // line with the default component.
        return (ItemProfileArticalBinding)ViewDataBinding.bind(component, view, R.layout.item_profile_artical_3_0);
    }

    public static ItemProfileArticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
