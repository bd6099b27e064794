/*
 * Binds the post image item layout to an ItemClickModel and offers static factories to inflate
 * that layout or bind an existing view. It holds no child view fields, only the bindable postImage
 * variable. Every factory ends in ViewDataBinding with layout id item_comm_post_img, and uses the
 * default component when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;

import app.community.model.ItemClickModel;

public abstract class ItemCommPostImgBinding extends ViewDataBinding {

    /**
     * The model for one image; null until assigned, and returned unchanged by getPostImage.
     */
    @Bindable
    public ItemClickModel mPostImage;

    /**
     * Only the three values ViewDataBinding needs are forwarded, since no child views are stored
     * here.
     */
    public ItemCommPostImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the concrete binding for this layout provides the body that applies the model.
     */
    public abstract void setPostImage(@Nullable ItemClickModel postImage);

    @Nullable
    public ItemClickModel getPostImage() {
        return mPostImage;
    }

    @NonNull
    public static ItemCommPostImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the deprecated two-argument overload, which inflates with a null parent and
        // without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommPostImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommPostImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated tree is added to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_post_img, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCommPostImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_post_img, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static ItemCommPostImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_comm_post_img; the one-argument bind supplies
        // the default component.
        return (ItemCommPostImgBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_post_img);
    }

    public static ItemCommPostImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
