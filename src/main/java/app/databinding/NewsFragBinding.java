/*
 * Wraps fragment_news with typed fields for its RecyclerView and MySmartRefreshLayout, plus a
 * NewsFragVM used by the layout's expressions. Inflation goes through inflateInternal and wrapping
 * an existing view goes through bind, each with the layout id fixed. Overloads without a component
 * obtain DataBindingUtil's default and forward.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.news.NewsFragVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class NewsFragBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Declared as the MySmartRefreshLayout subclass, so its own methods are reachable without a
	 * cast.
	 */
	@NonNull
	public final MySmartRefreshLayout smartRefreshLayout;

	@Bindable
	public NewsFragVM viewModel;

	/**
	 * Both views arrive already resolved. The base constructor receives only the component, the
	 * root and the observable-field count.
	 */
	public NewsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView recyclerView, MySmartRefreshLayout smartRefreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.smartRefreshLayout = smartRefreshLayout;
	}

	public static NewsFragBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static NewsFragBinding bind(@NonNull View view, @Nullable Object component) {
		return (NewsFragBinding) ViewDataBinding.bind(component, view, R.layout.fragment_news);
	}

	@NonNull
	public static NewsFragBinding inflate(@NonNull LayoutInflater inflater) {
		// The one-argument form inflates without a parent, by way of the component overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static NewsFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable NewsFragVM viewModel);

	/**
	 * Nullable because the field holds no model until one has been stored.
	 */
	@Nullable
	public NewsFragVM getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static NewsFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (NewsFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static NewsFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (NewsFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, null, false, component);
	}
}
