/*
 * Declares the typed view holder for the active post detail screen: each public final field keeps
 * one view from the activity_comm_active_post_detail layout, set once by the constructor, and mVm
 * holds the bindable view model behind an abstract setVm. The static inflate and bind methods are
 * the entry points; the short overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind that one layout and cast the result to this type. getVm only
 * reads mVm, so it returns null until something has stored a model there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.view.active.ActivePostDetailActVM;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.widgets.AvatarView;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivePostDetailActBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final FrameLayout backView;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView collectButton;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final ReplyDialogFragment replyDialog;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;
    @Bindable
    public ActivePostDetailActVM mVm;

    /**
     * Arguments arrive in a fixed order that differs from the field order, and several carry other
     * names: et becomes replyText, ll becomes likeLayout, tv becomes commentCountText and
     * toolbarCollBtn becomes collectButton. Swapping two views of the same type, such as et and
     * tv, would still compile but bind the wrong view.
     */
    public ActivePostDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarView avatar,
            FrameLayout backIV, LinearLayout bottomBar, TextView et, LinearLayout ll,
            ReplyDialogFragment replyDialog, RelativeLayout titleBar, TextView titleTV, ImageView toolbarCollBtn,
            ImageView toolbarLikeBtn, ImageView toolbarShareBtn, TextView tv, WebView wv) {
        // The base class receives the binding component, the root view and the count of observable
        // local fields before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.backView = backIV;
        this.bottomBar = bottomBar;
        this.replyText = et;
        this.likeLayout = ll;
        this.replyDialog = replyDialog;
        this.titleBar = titleBar;
        this.titleText = titleTV;
        this.collectButton = toolbarCollBtn;
        this.likeButton = toolbarLikeBtn;
        this.shareButton = toolbarShareBtn;
        this.commentCountText = tv;
        this.webView = wv;
    }

    public abstract void setVm(@Nullable ActivePostDetailActVM vm);

    @Nullable
    public ActivePostDetailActVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivePostDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Routes to the deprecated four-argument overload with the default component, so both
        // paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivePostDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivePostDetailActBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_comm_active_post_detail, since the
        // deprecated overload binds against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivePostDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivePostDetailActBinding) ViewDataBinding.inflateInternal(inflater, com.bravobex.person.R.layout.activity_comm_active_post_detail,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivePostDetailActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root's layout parameters are not resolved against a container;
        // the caller places the root itself.
        return (ActivePostDetailActBinding) ViewDataBinding.inflateInternal(inflater, com.bravobex.person.R.layout.activity_comm_active_post_detail,
                null, false, component);
    }

    @Deprecated
    public static ActivePostDetailActBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view belongs to this layout.
        return (ActivePostDetailActBinding) bind(component, view,
                com.bravobex.person.R.layout.activity_comm_active_post_detail);
    }
}
