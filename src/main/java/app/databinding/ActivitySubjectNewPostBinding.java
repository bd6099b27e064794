/*
 * Declares the binding for the activity_subject_new_post layout, holding its back view, empty
 * view, loading view, list view and refresh layout as final fields and a bindable
 * SubjectNewPostActVM in mVm. The bind and inflate overloads funnel into ViewDataBinding.bind or
 * inflateInternal with that layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed. setVm is abstract and left to a concrete subclass; getVm simply reads mVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.SubjectNewPostActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySubjectNewPostBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mBackView;
    @NonNull
    public final EmptyView mEmptyView;
    @NonNull
    public final LoadingView mLoadingView;
    @NonNull
    public final ListView mListView;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @Bindable
    public SubjectNewPostActVM mVm;

    /**
     * The five view references are stored unchanged. localFieldCount is handed to ViewDataBinding
     * as the count of observable slots a subclass may register.
     */
    public ActivitySubjectNewPostBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout mBackView, EmptyView mEmptyView, LoadingView mLoadingView
            , ListView mListView, SmartRefreshLayout mRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mBackView = mBackView;
        this.mEmptyView = mEmptyView;
        this.mLoadingView = mLoadingView;
        this.mListView = mListView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @Deprecated
    public static ActivitySubjectNewPostBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySubjectNewPostBinding) ViewDataBinding.bind(component, view, R.layout.activity_subject_new_post);
    }

    public static ActivitySubjectNewPostBinding bind(@NonNull View view) {
        // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubjectNewPostBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflated with no parent and attachToRoot false, so the returned binding's root view is
        // detached.
        return (ActivitySubjectNewPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject_new_post, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySubjectNewPostBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The public overload taking root and attachToRoot reaches this one with the default
        // component.
        return (ActivitySubjectNewPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject_new_post, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubjectNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubjectNewPostBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract: a concrete binding decides how the view model is stored and the views rebound.
     */
    public abstract void setVm(@Nullable SubjectNewPostActVM Vm);

    @Nullable
    public SubjectNewPostActVM getVm() {
        // Returns mVm without checks, so it is null until mVm is assigned.
        return mVm;
    }
}
