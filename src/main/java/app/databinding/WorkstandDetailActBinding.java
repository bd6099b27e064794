/*
 * Typed holder for the activity_works_tand_artical_datil layout that exposes an attachment label,
 * a view-count row, a title row and text, and a Tencent X5 WebView, plus a WorkstandDetailActVM
 * slot. The static inflate overloads call ViewDataBinding.inflateInternal and the bind overloads
 * call ViewDataBinding.bind with that layout id. They return a concrete subclass that passes the
 * five views to the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkstandDetailActVM;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class WorkstandDetailActBinding extends ViewDataBinding {
    /**
     * Public final fields, assigned once in the constructor, so callers reach each view without a
     * findViewById lookup.
     */
    @NonNull
    public final TextView attachmentView;
    @NonNull
    public final LinearLayout seeCountLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleView;
    /**
     * This is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so its API and
     * settings come from that SDK.
     */
    @NonNull
    public final WebView webView;
    /**
     * Bindable and read by getViewModel; it is null until a view model is assigned.
     */
    @Bindable
    public WorkstandDetailActVM viewModel;

    public WorkstandDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView attachmentView
            , LinearLayout seeCountLayout
            , LinearLayout titleLayout
            , TextView titleView
            , WebView webView
    ) {
        // The base class takes the root and the observed-field count before the five views are
        // stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentView = attachmentView;
        this.seeCountLayout = seeCountLayout;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
        this.webView = webView;
    }

    @NonNull
    public static WorkstandDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkstandDetailActBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the root, for example
        // with setContentView.
        return (WorkstandDetailActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_works_tand_artical_datil,
                null, false, bindingComponent);
    }

    @NonNull
    public static WorkstandDetailActBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkstandDetailActBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params for the new view.
        return (WorkstandDetailActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_works_tand_artical_datil,
                root, attachToRoot, bindingComponent);
    }

    public static WorkstandDetailActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkstandDetailActBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // Wraps an existing view of this layout instead of inflating, and casts the result to this
        // type.
        return (WorkstandDetailActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_works_tand_artical_datil);
    }

    @Nullable
    public WorkstandDetailActVM getViewModel() {
        return viewModel;
    }

    /**
     * The concrete subclass provides the setter.
     */
    public abstract void setViewModel(@Nullable WorkstandDetailActVM viewModel);
}
