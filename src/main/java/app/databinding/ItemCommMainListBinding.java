/*
 * Binds a community list row to a MainListItem and exposes nine child views: an avatar, name,
 * title and content text, two vote option labels, two support counts, and a center view between
 * the vote options. Static factories inflate the layout item_comm_main_list_3_0 or bind an
 * existing view, all through ViewDataBinding, and use the default component when none is given.
 * After creating the binding, callers set the row model with setMainListItem; the view fields are
 * fixed from construction on.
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
import com.bravobex.person.widgets.AvatarView;

public abstract class ItemCommMainListBinding extends ViewDataBinding {

    /**
     * Typed AvatarView rather than a platform widget; it is filled from the avatarRL constructor
     * argument.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView leftSupportCount;

    /**
     * Unlike its TextView neighbours this is a plain View, so only View methods are available on
     * it without a cast.
     */
    @NonNull
    public final View listVoteCenter;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rightSupportCount;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView voteLeftText;

    @NonNull
    public final TextView voteRightText;

    /**
     * The row model; null until assigned, and getMainListItem returns it directly.
     */
    @Bindable
    public MainListItem mMainListItem;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores the nine
     * views.
     */
    public ItemCommMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AvatarView avatarRL, TextView contentTV, TextView leftSupportCountTV,
            View listVoteCenterV, TextView nameTV, TextView rightSupportCountTV,
            TextView titleTV, TextView voteLeftText, TextView voteRightText) {
        // Each argument maps to one field by position: avatarRL to avatarView, contentTV to
        // contentText, leftSupportCountTV and rightSupportCountTV to the two counts,
        // listVoteCenterV to listVoteCenter, nameTV to nameText, titleTV to titleText; the two
        // vote label arguments keep their names.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarRL;
        this.contentText = contentTV;
        this.leftSupportCount = leftSupportCountTV;
        this.listVoteCenter = listVoteCenterV;
        this.nameText = nameTV;
        this.rightSupportCount = rightSupportCountTV;
        this.titleText = titleTV;
        this.voteLeftText = voteLeftText;
        this.voteRightText = voteRightText;
    }

    /**
     * Abstract, so the concrete binding for this layout supplies how the row model reaches the
     * views.
     */
    public abstract void setMainListItem(@Nullable MainListItem mainListItem);

    @Nullable
    public MainListItem getMainListItem() {
        return mMainListItem;
    }

    @NonNull
    public static ItemCommMainListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates through the deprecated two-argument overload with the default component, so the
        // row starts detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This method and the next both name item_comm_main_list_3_0, so a change of layout id
        // must be made in both.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_list_3_0, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCommMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_main_list_3_0, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type
     * Object.
     * <br />
     * <br />
     * This method is deprecated.
     */
    @Deprecated
    public static ItemCommMainListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_comm_main_list_3_0; bind(view) reaches here
        // with the default component.
        return (ItemCommMainListBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_main_list_3_0);
    }

    public static ItemCommMainListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
