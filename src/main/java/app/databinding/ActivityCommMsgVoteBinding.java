/*
 * Declares the binding for the activity_comm_msg_vote layout: it keeps the layout's empty view,
 * list view and refresh layout as final fields and holds a bindable VoteActVM in mVm. Every static
 * bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). setVm is abstract,
 * so a concrete subclass decides how a new view model is stored and rebound, while getVm only
 * reads mVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.comm.VoteActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommMsgVoteBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView mEmptyView;
    @NonNull
    public final ListView mListView;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @Bindable
    public VoteActVM mVm;

    /**
     * The views arrive already resolved and are stored as given. localFieldCount goes to
     * ViewDataBinding as the number of observable slots a subclass can register.
     */
    public ActivityCommMsgVoteBinding(Object bindingComponent, View root, int localFieldCount
            , EmptyView mEmptyView, ListView mListView, SmartRefreshLayout mRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mEmptyView = mEmptyView;
        this.mListView = mListView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @Deprecated
    public static ActivityCommMsgVoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommMsgVoteBinding) ViewDataBinding.bind(component, view, R.layout.activity_comm_msg_vote);
    }

    public static ActivityCommMsgVoteBinding bind(@NonNull View view) {
        // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated tree unattached and without a
        // parent's layout params.
        return (ActivityCommMsgVoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_vote, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCommMsgVoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comm_msg_vote, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommMsgVoteBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the subclass built for this layout supplies how the view model is stored and
     * the views rebound.
     */
    public abstract void setVm(@Nullable VoteActVM Vm);

    @Nullable
    public VoteActVM getVm() {
        return mVm;
    }
}
