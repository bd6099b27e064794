/*
 * Gives typed access to the empty view, loading view, list and refresh layout of the
 * fragment_comm_subject_main layout, and holds its bindable SubjectMainFragmentVM. Static
 * factories either inflate that layout or bind an existing view built from it. Every path ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. The convenience overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.page.SubjectMainFragmentVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.LoadingView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

/**
 * Abstract. Callers obtain instances only through bind or inflate, whose casts fail with
 * ClassCastException if the layout maps to another binding class.
 */
public abstract class CommSubjectMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MySmartRefreshLayout smartRefreshLayout;
    /**
     * Null until set; getVm returns whatever is stored, so callers must handle null.
     */
    @Bindable
    public SubjectMainFragmentVM vm;

    /**
     * The four views are taken by position and stored unchanged. A swapped argument order would
     * put a view in the wrong field only if the types match, and otherwise it fails to compile.
     */
    public CommSubjectMainFragmentBinding(Object bindingComponent, View root, int localFieldCount, EmptyView emptyView, LoadingView loadingView, RecyclerView recyclerView, MySmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static CommSubjectMainFragmentBinding bind(@NonNull View view) {
        // Equivalent to calling the deprecated bind with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommSubjectMainFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommSubjectMainFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_comm_subject_main);
    }

    @NonNull
    public static CommSubjectMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument inflate, which passes a null parent and false
        // for attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommSubjectMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot as given. A null root means nothing is attached,
        // regardless of the flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommSubjectMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommSubjectMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_subject_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommSubjectMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommSubjectMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_subject_main, null, false, component);
    }

    @Nullable
    public SubjectMainFragmentVM getVm() {
        return this.vm;
    }

    /**
     * Abstract; implementations decide how a newly set model is pushed to the views.
     */
    public abstract void setVm(@Nullable SubjectMainFragmentVM vm);
}
