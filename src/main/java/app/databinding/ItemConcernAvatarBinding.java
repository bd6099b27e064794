/*
 * Base binding for the item_concern_avatar layout. It holds a single bindable ClickableItemModel
 * and exposes no views as fields. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout id, and the shorter overloads supply DataBindingUtil.getDefaultComponent() as
 * the component. bind wraps a view that was already inflated from this layout. A concrete subclass
 * implements setConcernAvatar to bind the model to the views, and getConcernAvatar returns the
 * last stored mConcernAvatar, which is null before any set.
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

import app.community.model.ClickableItemModel;
import com.bravobex.person.R;

public abstract class ItemConcernAvatarBinding extends ViewDataBinding {
    @Bindable
    public ClickableItemModel mConcernAvatar;

    /**
     * Passes only the observable-slot count, since the layout keeps no view fields.
     */
    public ItemConcernAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setConcernAvatar(@Nullable ClickableItemModel concernAvatar);

    @Nullable
    public ClickableItemModel getConcernAvatar() {
        // A plain read of the field, which does not trigger any binding.
        return mConcernAvatar;
    }

    @NonNull
    public static ItemConcernAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConcernAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemConcernAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_concern_avatar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemConcernAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_concern_avatar, null, false, component);
    }

    public static ItemConcernAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemConcernAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for item_concern_avatar and casts it to this class.
        return (ItemConcernAvatarBinding)bind(component, view, R.layout.item_concern_avatar);
    }
}
