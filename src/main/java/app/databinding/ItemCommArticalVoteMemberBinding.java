/*
 * Binds one row of the item_comm_artical_vote_member layout to a FollowItem. The inflate methods
 * create the row view, usually under a list parent, and bindView binds a row already inflated;
 * both go through ViewDataBinding with this layout id. The name text view is kept as a field, and
 * the item is held in a bindable field read by getVm, while setVm is left to a subclass.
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

import app.feature.data.message.model.letter.FollowItem;

import com.bravobex.person.R;

public abstract class ItemCommArticalVoteMemberBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView nameText;
    // variables
    @Bindable
    public FollowItem voteMemberVm;

    /**
     * The name text view comes from the inflated row; localFieldCount sets the number of
     * observable slots.
     */
    public ItemCommArticalVoteMemberBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    @Nullable
    public FollowItem getVm() {
        return voteMemberVm;
    }

    /**
     * A subclass implements it, so each recycled row is refreshed by calling this with its new
     * item.
     */
    public abstract void setVm(@Nullable FollowItem vm);

    @NonNull
    public static ItemCommArticalVoteMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows, root is normally the parent list with attachToRoot false, so the row
        // takes the parent's layout parameters without being added twice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemCommArticalVoteMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_artical_vote_member, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static ItemCommArticalVoteMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Row inflated without a parent gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemCommArticalVoteMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_artical_vote_member, null, 
        false, component);
    }
    
    public static ItemCommArticalVoteMemberBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemCommArticalVoteMemberBinding bindView(@NonNull View view, @Nullable Object component) {
        // Only rows built from item_comm_artical_vote_member bind to this type.
        return (ItemCommArticalVoteMemberBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_artical_vote_member);
    }
}
