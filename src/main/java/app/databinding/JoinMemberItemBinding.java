/*
 * Gives typed access to item_comm_artical_active_join_member: one name text view, plus a
 * FollowItemViewModel held for binding expressions. The layout is either inflated via
 * inflateInternal or an existing root is wrapped via bind. Each overload lacking a component
 * argument calls DataBindingUtil.getDefaultComponent and forwards to its fuller sibling.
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

import app.action.FollowItemViewModel;

import com.bravobex.person.R;

public abstract class JoinMemberItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView nameTextView;

	@Bindable
	public FollowItemViewModel viewModel;

	public JoinMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView nameTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nameTextView = nameTextView;
	}

	/**
	 * Wraps a view that was already inflated, using the default component; no new views are
	 * created.
	 */
	public static JoinMemberItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static JoinMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
		return (JoinMemberItemBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_artical_active_join_member);
	}

	@NonNull
	public static JoinMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static JoinMemberItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		// Delegates with the default component. root may be null, in which case the inflated view
		// is not attached to anything.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable FollowItemViewModel viewModel);

	@Nullable
	public FollowItemViewModel getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static JoinMemberItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (JoinMemberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_artical_active_join_member, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static JoinMemberItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (JoinMemberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_artical_active_join_member, null, false, component);
	}
}
