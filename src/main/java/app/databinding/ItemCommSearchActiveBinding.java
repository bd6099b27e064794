/*
 * Binds the item_comm_search_active row to a MainListItem and exposes its single TextView as
 * nameText. The inflate overloads build the row from R.layout.item_comm_search_active, and the
 * bind overloads wrap an existing one. Each fills in DataBindingUtil.getDefaultComponent() when no
 * component is passed, and the model sits in the bindable mViewModel field that getViewModel
 * reads.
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
import com.bravobex.person.view.community.item.MainListItem;

/**
 * 社区搜索活动单项布局
 *
 *
 */
public abstract class ItemCommSearchActiveBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @Bindable
    public MainListItem mViewModel;

    /**
     * Keeps only one view, so nameText is the whole public view surface of the row.
     */
    public ItemCommSearchActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    /**
     * Abstract, so a subclass decides how a MainListItem reaches the field and the text.
     */
    public abstract void setViewModel(@Nullable MainListItem viewModel);

    @Nullable
    public MainListItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCommSearchActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root at once. With false, the row only takes
        // root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommSearchActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommSearchActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_active, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCommSearchActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as passing null and false to the four-argument form.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_active, null, false, component);
    }

    public static ItemCommSearchActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommSearchActiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_comm_search_active, because the result is cast to this
        // class.
        return (ItemCommSearchActiveBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_search_active);
    }
}
