/*
 * Typed binding base for the view_main_news layout, holding one NewsListBean variable. The static
 * inflate and bind overloads send that layout id to ViewDataBinding and cast the result, while a
 * concrete subclass implements setNewsItem.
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

import com.bravobex.data.response.main.NewsListBean;
import com.bravobex.person.R;

public abstract class ViewMainNewsBinding extends ViewDataBinding {
    @NonNull
    public static ViewMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the default component and inflates without a parent, so the caller has to attach
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMainNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMainNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding generated for R.layout.view_main_news, which is why
        // the cast to this class holds.
        return (ViewMainNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_main_news, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMainNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMainNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_main_news, null, false, component);
    }

    public static ViewMainNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMainNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root view of a view_main_news inflation.
        return (ViewMainNewsBinding) ViewDataBinding.bind(component, view, R.layout.view_main_news);
    }

    public abstract void setNewsItem(@Nullable NewsListBean newsItem);

    @Nullable
    public NewsListBean getNewsItem() {
        // Direct field read; null until a news item has been stored.
        return newsItem;
    }

    @Bindable
    public NewsListBean newsItem;


    /**
     * Forwards just the root and the observable-field count; no child views are exposed as fields.
     */
    public ViewMainNewsBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }
}
