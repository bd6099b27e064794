/*
 * Holds the views of the activity_msg layout for the message screen: an EmptyView, a ListView and
 * a divider View, all fixed at construction, plus the bindable mVm field behind an abstract setVm.
 * The static inflate and bind overloads pass DataBindingUtil's default component to deprecated
 * variants, which inflate or bind that one layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.view.main.message.MessageActVM;
import com.bravobex.person.widgets.EmptyView;

public abstract class MessageActBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final View divider;
    @NonNull
    public final ListView listView;
    @Bindable
    public MessageActVM mVm;

    /**
     * Argument order differs from field order: lv becomes listView and v becomes divider; since v
     * is a plain View, passing the ListView there by mistake would still compile.
     */
    public MessageActBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView,
            ListView lv, View v) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = lv;
        this.divider = v;
    }

    public abstract void setVm(@Nullable MessageActVM vm);

    @Nullable
    public MessageActVM getVm() {
        // Returns mVm as stored, which is null until a model has been set.
        return mVm;
    }

    @NonNull
    public static MessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageActBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_msg, since the deprecated overload binds
        // against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (MessageActBinding) ViewDataBinding.inflateInternal(inflater, com.bravobex.person.R.layout.activity_msg, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static MessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached and the caller
        // places it.
        return (MessageActBinding) ViewDataBinding.inflateInternal(inflater, com.bravobex.person.R.layout.activity_msg, null, false,
                component);
    }

    @Deprecated
    public static MessageActBinding bind(@NonNull View view, @Nullable Object component) {
        return (MessageActBinding) bind(component, view, com.bravobex.person.R.layout.activity_msg);
    }
}
