/*
 * Exposes the views of the activity_comm_new_post_active_detail layout and a view-model slot as a
 * data-binding class. Every inflate and bind factory ends in the Data Binding library with that
 * layout id. The overloads without a component fetch DataBindingUtil's default component and pass
 * it to the deprecated overloads. The constructor only stores the eight views it is given; setVm
 * is left abstract.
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
import com.bravobex.person.view.community.view.post.active.NewPostActiveDetailActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;

public abstract class ActivityCommNewPostActiveDetailBinding extends ViewDataBinding {

/**
 * getVm returns this field as it stands. It is null until something assigns it, and setVm is left
 * abstract for a concrete binding to implement.
 */
@Bindable
public NewPostActiveDetailActVM vm;

    @NonNull
    public final EditText contentEditText;

    @NonNull
    public final FrameLayout emojiFrameLayout;

    @NonNull
    public final GridView emojiGridView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView moduleRecyclerView;

    @NonNull
    public final SelectTopicCarouselView selectedTopicCarouselView;

    /**
     * Views arrive in the same order as the final fields they fill. _localFieldCount tells
     * ViewDataBinding how many observable slots a concrete binding may register, and
     * _bindingComponent is the component carried through the factories below.
     */
    public ActivityCommNewPostActiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText contentET
        , FrameLayout emojiFL
        , GridView emojiGV
        , FrameLayout fl
        , CollapsingToolbarLayout layout
        , LinearLayout lv
        , RecyclerView moduleRL
        , SelectTopicCarouselView selectedTopicView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditText = contentET;
        this.emojiFrameLayout = emojiFL;
        this.emojiGridView = emojiGV;
        this.frameLayout = fl;
        this.collapsingToolbarLayout = layout;
        this.linearLayout = lv;
        this.moduleRecyclerView = moduleRL;
        this.selectedTopicCarouselView = selectedTopicView;
    }

    @Nullable
    public NewPostActiveDetailActVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable NewPostActiveDetailActVM vm);

    @NonNull
    public static ActivityCommNewPostActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the deprecated two-argument overload with the default component. The
        // layout is inflated with no parent and is not attached, so the caller must add getRoot()
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommNewPostActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommNewPostActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here or in the next method. inflateInternal inflates the
        // layout id into root, attaching only when attachToRoot is true, and returns the binding
        // the library created for the inflated views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post_active_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommNewPostActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_new_post_active_detail, null, false, component);
    }

    public static ActivityCommNewPostActiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommNewPostActiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Used for a view already inflated from this layout; the library builds the binding for
        // that view and layout id.
        return (ActivityCommNewPostActiveDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_comm_new_post_active_detail);
    }
}
