/*
 * Binds the fragment_comm_my_concern_subject layout, exposing its SmartRefreshLayout and holding a
 * ConcernSubjectFragVM for the layout's expressions. Views are either inflated from the layout
 * through inflateInternal or wrapped through bind when they already exist. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates to the fuller
 * overload, so every path ends in one of the same two base-class calls.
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

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ConcernSubjectFragBinding extends ViewDataBinding {

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@Bindable
	public ConcernSubjectFragVM viewModel;

	public ConcernSubjectFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.refreshLayout = refreshLayout;
	}

	public static ConcernSubjectFragBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ConcernSubjectFragBinding bind(@NonNull View view, @Nullable Object component) {
		return (ConcernSubjectFragBinding) ViewDataBinding.bind(component, view, R.layout.fragment_comm_my_concern_subject);
	}

	@NonNull
	public static ConcernSubjectFragBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * With attachToRoot true, the inflated hierarchy is added to root. With false, root only
	 * supplies layout parameters and the returned view stays detached.
	 */
	@NonNull
	public static ConcernSubjectFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable ConcernSubjectFragVM viewModel);

	/**
	 * Returns the field as last stored, which is null until a model has been stored in it.
	 */
	@Nullable
	public ConcernSubjectFragVM getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static ConcernSubjectFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (ConcernSubjectFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_subject, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static ConcernSubjectFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// No parent is passed, so the root view is returned unattached.
		return (ConcernSubjectFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comm_my_concern_subject, null, false, component);
	}
}
