/*
 * Base binding for the item_party layout. It exposes two text views and holds one bindable
 * PartyVM. Inflation without a component takes DataBindingUtil.getDefaultComponent(), and every
 * inflate path ends in ViewDataBinding.inflateInternal with this layout id. bind wraps a view that
 * is already inflated from the layout. A concrete subclass implements setParty to fill the views
 * from the model, and getParty returns whatever mParty last held, which is null before any set.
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

import app.core.module.ui.main.party.PartyVM;
import com.bravobex.person.R;

public abstract class ItemPartyBinding extends ViewDataBinding {
    @NonNull
    public final TextView eyesView;

    @NonNull
    public final TextView tagView;

    @Bindable
    public PartyVM mParty;

    /**
     * eyesView is followed by tagView, and they are stored in the fields of the same names, so the
     * subclass must pass them in that order.
     */
    public ItemPartyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView eyesView, TextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eyesView = eyesView;
        this.tagView = tagView;
    }

    public abstract void setParty(@Nullable PartyVM party);

    @Nullable
    public PartyVM getParty() {
        // Reads the field back and does not rebind.
        return mParty;
    }

    @NonNull
    public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag are passed through, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_party, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller adds the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_party, null, false, component);
    }

    public static ItemPartyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPartyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for item_party and casts it to this class.
        return (ItemPartyBinding)bind(component, view, R.layout.item_party);
    }
}
