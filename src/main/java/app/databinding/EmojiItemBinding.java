/*
 * Typed holder for the item_comm_emoji layout, with no view fields and a single PositionClickModel
 * slot. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends
 * in ViewDataBinding.bind with this layout id. The concrete subclass they return implements
 * setViewModel, and getViewModel reads the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;

import app.community.model.PositionClickModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class EmojiItemBinding extends ViewDataBinding {
    /**
     * The only state this type holds; it is bindable so that setting it can be announced, and it
     * is null until assigned.
     */
    @Bindable
    public PositionClickModel viewModel;

    public EmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view references are passed on because the layout exposes no views by id to this type.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
        // Inflated detached from any parent, so the caller must add the root to a container
        // itself.
        return (EmojiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_emoji,
                null, false, bindingComponent);
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through together with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, LayoutInflater adds the new view to root; otherwise root only
        // shapes its layout params.
        return (EmojiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_emoji,
                root, attachToRoot, bindingComponent);
    }

    public static EmojiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmojiItemBinding bind(@NonNull View view,
                                        @Nullable Object bindingComponent) {
        // Binds an existing view of this layout and casts the result.
        return (EmojiItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_comm_emoji);
    }

    @Nullable
    public PositionClickModel getViewModel() {
        return viewModel;
    }

    /**
     * Body supplied by the concrete subclass.
     */
    public abstract void setViewModel(@Nullable PositionClickModel viewModel);
}
