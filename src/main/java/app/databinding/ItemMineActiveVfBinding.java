/*
 * Binds one item_mine_active_vf entry to a VoteCountdownView.ItemState and exposes its single
 * TextView as valueText. New views come from the inflate overloads on
 * R.layout.item_mine_active_vf, and existing ones are wrapped through bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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
import app.person.mine.VoteCountdownView;

/**
 * 我的页面活动轮播单项
 */
public abstract class ItemMineActiveVfBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueText;

    /**
     * Typed as the nested VoteCountdownView.ItemState; null until setViewModel is called.
     */
    @Bindable
    public VoteCountdownView.ItemState mViewModel;

    /**
     * Stores the one view it receives. _localFieldCount goes to ViewDataBinding for its tracking
     * of observed variables.
     */
    public ItemMineActiveVfBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    /**
     * Abstract, so a subclass decides how an ItemState reaches the field and valueText.
     */
    public abstract void setViewModel(@Nullable VoteCountdownView.ItemState viewModel);

    @Nullable
    public VoteCountdownView.ItemState getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMineActiveVfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With true, the entry is attached to root immediately. With false, adding it is left to
        // the caller, while root's layout params are still taken.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMineActiveVfBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the entry is detached and has no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineActiveVfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_active_vf, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMineActiveVfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_active_vf, null, false, component);
    }

    public static ItemMineActiveVfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMineActiveVfBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_mine_active_vf, because the result is cast to this
        // class.
        return (ItemMineActiveVfBinding)ViewDataBinding.bind(component, view, R.layout.item_mine_active_vf);
    }
}
