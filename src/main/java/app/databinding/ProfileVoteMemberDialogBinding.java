/*
 * Gives typed access to the background frame, close icon and container of the
 * dialog_profile_vote_member_dialog layout, and holds a bindable VoteMemberViewModel. That model
 * type is nested in ProfileVoteMemberDialog. Static factories bind an existing view or inflate the
 * layout through ViewDataBinding with that layout id. DataBindingUtil's default component is
 * filled in when none is given.
 */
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

import app.community.profile.ProfileVoteMemberDialog.VoteMemberViewModel;
import com.bravobex.person.R;

/**
 * Abstract; the factories cast the ViewDataBinding result, so a layout bound to a different class
 * raises ClassCastException.
 */
public abstract class ProfileVoteMemberDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bg;
    @NonNull
    public final ImageView closeIV;
    @NonNull
    public final LinearLayout ll;
    /**
     * Null until assigned; getVm hands it back unchanged.
     */
    @Bindable
    public VoteMemberViewModel vm;

    /**
     * Stores the three views positionally after initialising ViewDataBinding with the component,
     * root and local field count.
     */
    public ProfileVoteMemberDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bg, ImageView closeIV, LinearLayout ll) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.closeIV = closeIV;
        this.ll = ll;
    }

    public static ProfileVoteMemberDialogBinding bind(@NonNull View view) {
        // Equivalent to the deprecated bind called with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileVoteMemberDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProfileVoteMemberDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_profile_vote_member_dialog);
    }

    @NonNull
    public static ProfileVoteMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument inflate, which uses no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileVoteMemberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through; a null root leaves the view unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileVoteMemberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileVoteMemberDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profile_vote_member_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProfileVoteMemberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProfileVoteMemberDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profile_vote_member_dialog, null, false, component);
    }

    @Nullable
    public VoteMemberViewModel getVm() {
        return this.vm;
    }

    /**
     * Abstract; subclasses determine how a new model is applied to the dialog views.
     */
    public abstract void setVm(@Nullable VoteMemberViewModel vm);
}
