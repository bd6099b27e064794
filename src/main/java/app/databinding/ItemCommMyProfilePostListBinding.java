/*
 * Base binding for the item_comm_my_profile_post_list layout. It exposes the name text view and
 * the circular avatar view and holds one bindable MainListItem. Inflation without a component
 * takes DataBindingUtil.getDefaultComponent(), and every path ends in
 * ViewDataBinding.inflateInternal with this layout id. bind attaches to a view that is already
 * inflated. A concrete subclass implements setListItem to fill the two views from the item, while
 * getListItem only reads mListItem back, so it returns null until an item has been set.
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
import com.bravobex.person.widgets.CCircleImageView;

public abstract class ItemCommMyProfilePostListBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    @NonNull
    public final CCircleImageView avatarView;

    @Bindable
    public MainListItem mListItem;

    /**
     * avatarView comes before nameView here, the reverse of the field order, so a subclass must
     * pass them in this order or the two casts would not match.
     */
    public ItemCommMyProfilePostListBinding(Object _bindingComponent, View _root, int _localFieldCount, CCircleImageView avatarView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    public abstract void setListItem(@Nullable MainListItem listItem);

    @Nullable
    public MainListItem getListItem() {
        // Returns the stored item without touching the views.
        return mListItem;
    }

    @NonNull
    public static ItemCommMyProfilePostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommMyProfilePostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag are passed through, and the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommMyProfilePostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_my_profile_post_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCommMyProfilePostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller places the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_my_profile_post_list, null, false, component);
    }

    public static ItemCommMyProfilePostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommMyProfilePostListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it to this class.
        return (ItemCommMyProfilePostListBinding)bind(component, view, R.layout.item_comm_my_profile_post_list);
    }
}
