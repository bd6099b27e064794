/*
 * Holds the views of the activity_comm_new_post_video layout used to compose a video post: a
 * content EditText, an emoji GridView and its FrameLayout, a module RecyclerView, a topic
 * carousel, a selector frame and a toolbar row, plus the bindable mVm field behind an abstract
 * setVm. The static inflate and bind overloads pass DataBindingUtil's default component to
 * deprecated variants that inflate or bind that one layout and cast the result.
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

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.NewVideoPostActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;

public abstract class NewVideoPostActBinding extends ViewDataBinding {
    @NonNull
    public final EditText contentEditText;
    @NonNull
    public final GridView emojiGrid;
    @NonNull
    public final FrameLayout emojiLayout;
    @NonNull
    public final RecyclerView moduleList;
    @NonNull
    public final SelectTopicCarouselView selectedTopicView;
    @NonNull
    public final FrameLayout selectorLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @Bindable
    public NewVideoPostActVM mVm;

    /**
     * Arguments come in a fixed order unlike the fields: emojiFL precedes emojiGV, fl becomes
     * selectorLayout and lv, a LinearLayout, becomes toolbarLayout. emojiFL and fl are both
     * FrameLayouts, so swapping them compiles but binds the wrong frame.
     */
    public NewVideoPostActBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentET,
            FrameLayout emojiFL, GridView emojiGV, FrameLayout fl, LinearLayout lv,
            RecyclerView moduleRL, SelectTopicCarouselView selectedTopicView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditText = contentET;
        this.emojiLayout = emojiFL;
        this.emojiGrid = emojiGV;
        this.selectorLayout = fl;
        this.toolbarLayout = lv;
        this.moduleList = moduleRL;
        this.selectedTopicView = selectedTopicView;
    }

    public abstract void setVm(@Nullable NewVideoPostActVM vm);

    @Nullable
    public NewVideoPostActVM getVm() {
        // Returns mVm as stored, null until a model has been set.
        return mVm;
    }

    @NonNull
    public static NewVideoPostActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Routes to the deprecated overload with the default component, so both paths inflate the
        // same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewVideoPostActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewVideoPostActBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_comm_new_post_video, since the deprecated
        // overload binds against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewVideoPostActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (NewVideoPostActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post_video, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static NewVideoPostActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment: the caller places the returned root itself.
        return (NewVideoPostActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post_video, null, false, component);
    }

    @Deprecated
    public static NewVideoPostActBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewVideoPostActBinding) bind(component, view, R.layout.activity_comm_new_post_video);
    }
}
