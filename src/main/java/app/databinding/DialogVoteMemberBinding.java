/*
 * Holds the child views and the one bindable variable for the vote member dialog layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding with the fixed layout id
 * dialog_vote_member, and fills in the default binding component when the caller gives none.
 * Callers create the binding first, then hand it a VoteMemberViewModel through setVoteMember.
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

import com.bravobex.person.R;

import app.community.detail.fragment.VoteMemberDialog.VoteMemberViewModel;

public abstract class DialogVoteMemberBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the bg argument; being final, it keeps pointing at
     * that same view for the life of the binding.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Public and bindable; it stays null until a view model is assigned, and getVoteMember returns
     * it as is.
     */
    @Bindable
    public VoteMemberViewModel mVoteMember;

    /**
     * Forwards the component, root view and local field count to ViewDataBinding, then stores the
     * child views; the arguments bg, iv and ll map in that order to frameLayout, imageView and
     * linearLayout.
     */
    public DialogVoteMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bg, ImageView iv, LinearLayout ll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = bg;
        this.imageView = iv;
        this.linearLayout = ll;
    }

    /**
     * Abstract here, so the concrete binding used for this layout supplies the body that stores
     * the model and applies it to the views.
     */
    public abstract void setVoteMember(@Nullable VoteMemberViewModel voteMember);

    @Nullable
    public VoteMemberViewModel getVoteMember() {
        return mVoteMember;
    }

    @NonNull
    public static DialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component, so the
        // layout is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // This method and the next both name dialog_vote_member, and every inflate overload ends
        // in one of them, so a change of layout id must be made in both places.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vote_member, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogVoteMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vote_member, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static DialogVoteMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from dialog_vote_member; bind(view)
        // reaches this line with the default component.
        return (DialogVoteMemberBinding)ViewDataBinding.bind(component, view, R.layout.dialog_vote_member);
    }

    public static DialogVoteMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
