/*
 * Binds the item_bean_detail layout to a BeanDetailVM and exposes its six text views as text1 to
 * text6. The static factories either inflate R.layout.item_bean_detail or bind an existing view of
 * it. When no binding component is given, they take DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import app.feature.mine.bean.BeanDetailVM;

/**
 * Abstract, so instances are concrete subclasses, and those are what the inflate and bind
 * factories return.
 */
public abstract class ItemBeanDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;

    @Bindable
    public BeanDetailVM mViewModel;

    /**
     * All six parameters share the TextView type. Passing them out of order still compiles but
     * puts views in the wrong fields, so callers must keep text1 to text6 in sequence.
     */
    public ItemBeanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text1,
        TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    /**
     * The model type is BeanDetailVM. getViewModel returns whatever the subclass has stored, or
     * null.
     */
    public abstract void setViewModel(@Nullable BeanDetailVM viewModel);

    @Nullable
    public BeanDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bean_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With root null, the inflated root gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bean_detail, null, false, component);
    }

    public static ItemBeanDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBeanDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Use only with a view inflated from item_bean_detail, because the result is cast to this
        // class.
        return (ItemBeanDetailBinding)ViewDataBinding.bind(component, view, R.layout.item_bean_detail);
    }
}
