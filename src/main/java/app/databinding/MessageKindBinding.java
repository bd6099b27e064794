/*
 * Gives typed access to the views of the activity_message_kind layout and holds its bindable
 * MessageKindActVM. The layout supplies ten ImageViews, seven LinearLayouts, one TextView and one
 * plain View, all stored as final fields. Static bind and inflate factories resolve the binding
 * through ViewDataBinding with the activity_message_kind layout id. Overloads lacking a component
 * use DataBindingUtil's default one. Setting the model is left to the abstract setVm, while getVm
 * only returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.MessageKindActVM;

/**
 * Abstract; instances come from the factories, which cast the ViewDataBinding result and throw
 * ClassCastException if the layout is bound to another class.
 */
public abstract class MessageKindBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView ivCollection;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivFans;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivVote;
    @NonNull
    public final ImageView ivYes;
    @NonNull
    public final LinearLayout letterBigLL;
    @NonNull
    public final LinearLayout letterLL;
    @NonNull
    public final LinearLayout lv1;
    @NonNull
    public final LinearLayout lv2;
    @NonNull
    public final LinearLayout lv3;
    @NonNull
    public final LinearLayout lv4;
    @NonNull
    public final LinearLayout lvVote;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final View view;
    /**
     * Null until assigned. Nothing in this class watches the field, so a new model reaches the
     * views only through whatever setVm is implemented to do.
     */
    @Bindable
    public MessageKindActVM vm;

    /**
     * Takes nineteen views after the three ViewDataBinding arguments and assigns them by position.
     * Many share the ImageView or LinearLayout type, so swapping two arguments of the same type
     * still compiles and silently puts a view in the wrong field. The last parameter, v, is stored
     * in the field named view.
     */
    public MessageKindBinding(Object bindingComponent, View root, int localFieldCount, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView ivCollection, ImageView ivComment, ImageView ivFans, ImageView ivShare, ImageView ivVote, ImageView ivYes, LinearLayout letterBigLL, LinearLayout letterLL, LinearLayout lv1, LinearLayout lv2, LinearLayout lv3, LinearLayout lv4, LinearLayout lvVote, TextView rightText, View v) {
        // ViewDataBinding must be initialised with the component, root and local field count
        // before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivCollection = ivCollection;
        this.ivComment = ivComment;
        this.ivFans = ivFans;
        this.ivShare = ivShare;
        this.ivVote = ivVote;
        this.ivYes = ivYes;
        this.letterBigLL = letterBigLL;
        this.letterLL = letterLL;
        this.lv1 = lv1;
        this.lv2 = lv2;
        this.lv3 = lv3;
        this.lv4 = lv4;
        this.lvVote = lvVote;
        this.rightText = rightText;
        this.view = v;
    }

    public static MessageKindBinding bind(@NonNull View view) {
        // Identical to the deprecated two-argument bind using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageKindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MessageKindBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_message_kind);
    }

    @NonNull
    public static MessageKindBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument inflate, so the result has no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot reach LayoutInflater unchanged. When root is null nothing is
        // attached, even if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MessageKindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_kind, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MessageKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MessageKindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_kind, null, false, component);
    }

    @Nullable
    public MessageKindActVM getVm() {
        return this.vm;
    }

    /**
     * Abstract; the implementing subclass defines how a new MessageKindActVM is applied.
     */
    public abstract void setVm(@Nullable MessageKindActVM vm);
}
