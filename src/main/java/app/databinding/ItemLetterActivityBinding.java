/*
 * Binds the item_letter_activity row shown in private messages to a PostDetailItem and exposes an
 * avatar view, a content frame and a resend image. The inflate overloads build the row from
 * R.layout.item_letter_activity, and the bind overloads wrap an existing one. Overloads without a
 * component call DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;
import app.feature.data.message.model.letter.PostDetailItem;

/**
 * 私信中的活动单项布局
 *
 *
 */
public abstract class ItemLetterActivityBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView myAvatarView;
    @NonNull
    public final FrameLayout myContentLayout;
    @NonNull
    public final ImageView resendImage;

    @Bindable
    public PostDetailItem mViewModel;

    /**
     * Each view parameter has a distinct type, so a wrong argument order fails to compile rather
     * than swapping fields.
     */
    public ItemLetterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AvatarView myAvatarView, FrameLayout myContentLayout, ImageView resendImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myAvatarView = myAvatarView;
        this.myContentLayout = myContentLayout;
        this.resendImage = resendImage;
    }

    /**
     * Abstract, so the subclass stores the PostDetailItem. Before that, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable PostDetailItem viewModel);

    @Nullable
    public PostDetailItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemLetterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component at call time, so a component set later through
        // DataBindingUtil.setDefaultComponent applies to later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLetterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is detached and gets no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLetterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path for this row ends here or in the two-argument variant below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_letter_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemLetterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_letter_activity, null, false, component);
    }

    public static ItemLetterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLetterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_letter_activity row, because the result is cast to this class.
        return (ItemLetterActivityBinding)ViewDataBinding.bind(component, view, R.layout.item_letter_activity);
    }
}
