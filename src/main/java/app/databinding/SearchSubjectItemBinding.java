/*
 * Binds item_comm_search_subject to a TitleModel and exposes no child views; only the model is
 * settable. Creation goes either through bind on an existing view or through inflate via
 * inflateInternal. The shorter overloads add DataBindingUtil's default component before
 * forwarding.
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

import app.community.model.TitleModel;

import com.bravobex.person.R;

public abstract class SearchSubjectItemBinding extends ViewDataBinding {

	@Bindable
	public TitleModel viewModel;

	public SearchSubjectItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static SearchSubjectItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SearchSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Expects a view already inflated from item_comm_search_subject, and casts the returned
		// binding to this class.
		return (SearchSubjectItemBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_search_subject);
	}

	@NonNull
	public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		// Inflates with a parent; attachToRoot decides whether the new view is added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable TitleModel viewModel);

	@Nullable
	public TitleModel getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (SearchSubjectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_subject, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// The parent is fixed to null and attachToRoot to false, so the item root is returned
		// unattached.
		return (SearchSubjectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_search_subject, null, false, component);
	}
}
