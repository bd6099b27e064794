/*
 * Binds the item_comm_msg_share layout to a ClickableItem without exposing any views. The inflate
 * overloads create the view tree and bindView binds an existing one, both passing this layout id
 * to ViewDataBinding. The item is held in a bindable field that getVm returns, and a subclass
 * implements setVm.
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

import app.feature.data.message.model.letter.ClickableItem;

import com.bravobex.person.R;

public abstract class ItemCommMsgShareBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ClickableItem msgShareVm;

    /**
     * No views are passed, so the layout is reached only through the root view and the bound item.
     */
    public ItemCommMsgShareBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public ClickableItem getVm() {
        return msgShareVm;
    }

    /**
     * Implemented by a subclass, which owns how the item's values reach the layout.
     */
    public abstract void setVm(@Nullable ClickableItem vm);

    @NonNull
    public static ItemCommMsgShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemCommMsgShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        // With attachToRoot false, root only contributes layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_share, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static ItemCommMsgShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemCommMsgShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent, so it must be attached by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_share, null, 
        false, component);
    }
    
    public static ItemCommMsgShareBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemCommMsgShareBinding bindView(@NonNull View view, @Nullable Object component) {
        // Works only for views inflated from item_comm_msg_share, whose layout id picks this
        // binding.
        return (ItemCommMsgShareBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_msg_share);
    }
}
