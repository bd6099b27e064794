/*
 * Base binding for the item_comm_main_avatar layout. It carries one bindable NamedModel and
 * exposes no views as fields. The inflate overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with this
 * layout id. bind wraps a view that is already inflated from the layout. A concrete subclass
 * implements setAvatar to push the model into the views, and getAvatar just returns what was last
 * stored in mAvatar, which is null before any call.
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

import app.community.model.NamedModel;
import com.bravobex.person.R;

public abstract class ItemCommMainAvatarBinding extends ViewDataBinding {
    @Bindable
    public NamedModel mAvatar;

    /**
     * Only the observable-slot count is passed on, because this layout keeps no view references.
     */
    public ItemCommMainAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAvatar(@Nullable NamedModel avatar);

    @Nullable
    public NamedModel getAvatar() {
        return mAvatar;
    }

    @NonNull
    public static ItemCommMainAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommMainAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachment choice is passed through unchanged, and only the default component is
        // added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommMainAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_avatar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCommMainAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_avatar, null, false, component);
    }

    public static ItemCommMainAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommMainAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the item_comm_main_avatar layout id and casts it to this class.
        return (ItemCommMainAvatarBinding)bind(component, view, R.layout.item_comm_main_avatar);
    }
}
