/*
 * Typed binding base for the item_new_post_select_subject_3_0 layout, carrying one
 * SubjectClickModel variable. The static inflate and bind overloads give that layout id to
 * ViewDataBinding and cast what comes back. A concrete subclass implements setSubjectModel, and
 * the getter reads the public field directly.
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

import app.community.model.SubjectClickModel;
import com.bravobex.person.R;

public abstract class NewPostSubjectItemBinding extends ViewDataBinding {
    @NonNull
    public static NewPostSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and inflates with no parent, leaving
        // attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewPostSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewPostSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because inflateInternal returns the binding generated for
        // item_new_post_select_subject_3_0, which extends this class.
        return (NewPostSubjectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_post_select_subject_3_0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewPostSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NewPostSubjectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_post_select_subject_3_0, null, false, component);
    }

    public static NewPostSubjectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPostSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_new_post_select_subject_3_0 inflation; any other view
        // breaks the cast or the lookup.
        return (NewPostSubjectItemBinding) ViewDataBinding.bind(component, view, R.layout.item_new_post_select_subject_3_0);
    }

    /**
     * Only declared here; the concrete subclass provides the body.
     */
    public abstract void setSubjectModel(@Nullable SubjectClickModel subjectModel);

    @Nullable
    public SubjectClickModel getSubjectModel() {
        // Returns the field as is, which is null until a model has been stored.
        return subjectModel;
    }

    @Bindable
    public SubjectClickModel subjectModel;


    /**
     * Passes only the root and the observable-field count on; this layout exposes no child views
     * as fields.
     */
    public NewPostSubjectItemBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }
}
