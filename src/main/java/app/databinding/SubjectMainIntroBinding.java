/*
 * Gives typed access to the JzvdStd view of the fragment_sub_main_intro layout and holds its
 * bindable SubjectMainIntroduceFragVM. Static factories bind an existing view or inflate the
 * layout, all resolving through ViewDataBinding with that layout id. Factories without a component
 * argument use DataBindingUtil's default one. getVm returns the stored model, while setVm is
 * abstract and left to subclasses.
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

import cn.jzvd.JzvdStd;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.page.SubjectMainIntroduceFragVM;

/**
 * Abstract; bind and inflate cast the ViewDataBinding result, which throws ClassCastException if
 * the layout maps to another class.
 */
public abstract class SubjectMainIntroBinding extends ViewDataBinding {

    @NonNull
    public final JzvdStd jzvd;
    /**
     * Null until assigned, and returned unchanged by getVm.
     */
    @Bindable
    public SubjectMainIntroduceFragVM vm;

    /**
     * Initialises ViewDataBinding first, then stores the single JzvdStd view.
     */
    public SubjectMainIntroBinding(Object bindingComponent, View root, int localFieldCount, JzvdStd jzvd) {
        super(bindingComponent, root, localFieldCount);
        this.jzvd = jzvd;
    }

    public static SubjectMainIntroBinding bind(@NonNull View view) {
        // Same as the deprecated bind called with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubjectMainIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SubjectMainIntroBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_sub_main_intro);
    }

    @NonNull
    public static SubjectMainIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated two-argument inflate, which passes a null parent and false
        // for attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubjectMainIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed unchanged. With a null root, LayoutInflater ignores
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubjectMainIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SubjectMainIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_main_intro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SubjectMainIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SubjectMainIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_main_intro, null, false, component);
    }

    @Nullable
    public SubjectMainIntroduceFragVM getVm() {
        return this.vm;
    }

    /**
     * Abstract; the implementing subclass decides what happens when the model changes.
     */
    public abstract void setVm(@Nullable SubjectMainIntroduceFragVM vm);
}
