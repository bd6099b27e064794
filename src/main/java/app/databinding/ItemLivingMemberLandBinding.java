/*
 * Base binding for the item_living_member_land layout. It holds one bindable SimpleLineItem and
 * exposes no view fields. The overloads without a component obtain
 * DataBindingUtil.getDefaultComponent(), and all inflation ends in ViewDataBinding.inflateInternal
 * with this layout id. bind wraps a view that was already inflated from the layout. A concrete
 * subclass implements setLineItem to push the item into the views, while getLineItem only returns
 * mLineItem, which is null until something has been set.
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
import com.bravobex.person.view.custom.SimpleLineItem;

public abstract class ItemLivingMemberLandBinding extends ViewDataBinding {
    @Bindable
    public SimpleLineItem mLineItem;

    /**
     * Passes only the observable-slot count, because no views are kept as fields.
     */
    public ItemLivingMemberLandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLineItem(@Nullable SimpleLineItem lineItem);

    @Nullable
    public SimpleLineItem getLineItem() {
        // Reads the stored item back and does not rebind.
        return mLineItem;
    }

    @NonNull
    public static ItemLivingMemberLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivingMemberLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach flag pass through unchanged, together with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLivingMemberLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_living_member_land, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemLivingMemberLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_living_member_land, null, false, component);
    }

    public static ItemLivingMemberLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLivingMemberLandBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the item_living_member_land layout id and casts it to this
        // class.
        return (ItemLivingMemberLandBinding)bind(component, view, R.layout.item_living_member_land);
    }
}
