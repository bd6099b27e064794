/*
 * Gives typed access to the views of the activity_comm_new_post layout and holds its bindable
 * NewPostActVM, with static factories that either inflate that layout or attach to a view already
 * built from it. Each factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * that layout id. Overloads without a component argument pass DataBindingUtil's default component.
 * The model is read with getVm, and setVm is abstract, so a concrete subclass supplies how a new
 * model reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.NewPostActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;

/**
 * Abstract, so instances come from the static factories below. Each factory casts what
 * ViewDataBinding returns, and that cast throws ClassCastException if the layout is bound to a
 * different binding class.
 */
public abstract class CommNewPostBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentEt;
    @NonNull
    public final FrameLayout emojiFrame;
    @NonNull
    public final GridView emojiGrid;
    @NonNull
    public final FrameLayout topicFrame;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final LinearLayout topicList;
    @NonNull
    public final RecyclerView moduleList;
    @NonNull
    public final SelectTopicCarouselView selectedTopicView;
    /**
     * Holds null until a model is assigned; getVm returns the field exactly as stored.
     */
    @Bindable
    public NewPostActVM vm;

    /**
     * Assigns the views strictly by parameter position, so callers must pass them in this order.
     * Several parameter names differ from the field names they fill, for example fl goes to
     * topicFrame and lv goes to topicList.
     */
    public CommNewPostBinding(Object bindingComponent, View root, int localFieldCount, EditText contentET, FrameLayout emojiFL, GridView emojiGV, FrameLayout fl, CollapsingToolbarLayout   layout, LinearLayout lv, RecyclerView moduleRL, SelectTopicCarouselView selectedTopicView) {
        super(bindingComponent, root, localFieldCount);
        this.contentEt = contentET;
        this.emojiFrame = emojiFL;
        this.emojiGrid = emojiGV;
        this.topicFrame = fl;
        this.toolbarLayout = layout;
        this.topicList = lv;
        this.moduleList = moduleRL;
        this.selectedTopicView = selectedTopicView;
    }

    public static CommNewPostBinding bind(@NonNull View view) {
        // Same as the deprecated two-argument bind called with DataBindingUtil's default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommNewPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommNewPostBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comm_new_post);
    }

    @NonNull
    public static CommNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument inflate, which inflates with no parent and
        // attaches nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged. With a null root, LayoutInflater attaches
        // nothing, whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommNewPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommNewPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post, null, false, component);
    }

    @Nullable
    public NewPostActVM getVm() {
        return this.vm;
    }

    /**
     * Abstract; the concrete subclass decides what storing a new model triggers.
     */
    public abstract void setVm(@Nullable NewPostActVM vm);
}
