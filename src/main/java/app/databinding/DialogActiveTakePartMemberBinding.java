package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ActiveTakePartDialog.MemberListPresenter;
import com.bravobex.person.R;

/**
 * Base binding for the dialog_active_take_part_member layout. Its variable is a
 * MemberListPresenter, and the subclass supplies setVm.
 */
public abstract class DialogActiveTakePartMemberBinding extends ViewDataBinding {

@Bindable
public MemberListPresenter vm;

    @NonNull
    public final FrameLayout backgroundLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * bg, iv and ll are stored as backgroundLayout, imageView and linearLayout.
     */
    public DialogActiveTakePartMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bg
        , ImageView iv
        , LinearLayout ll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = bg;
        this.imageView = iv;
        this.linearLayout = ll;
    }

    @Nullable
    public MemberListPresenter getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable MemberListPresenter vm);

    @NonNull
    public static DialogActiveTakePartMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogActiveTakePartMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogActiveTakePartMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, the layout params declared on the top view are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_active_take_part_member, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogActiveTakePartMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view tree with no parent. The caller attaches it, for example as dialog
        // content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_active_take_part_member, null, false, component);
    }

    public static DialogActiveTakePartMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogActiveTakePartMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view. The view must come from dialog_active_take_part_member.
        return (DialogActiveTakePartMemberBinding)ViewDataBinding.bind(component, view, R.layout.dialog_active_take_part_member);
    }
}
