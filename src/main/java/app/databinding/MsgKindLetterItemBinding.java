/*
 * Binds item_msg_kind_letter to a LetterItem model without exposing any child views as fields.
 * Each bind overload wraps an existing root, and each inflate overload creates one through
 * inflateInternal. The overloads without a component delegate after asking DataBindingUtil for the
 * default one.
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

import app.feature.data.message.model.letter.LetterItem;

import com.bravobex.person.R;

public abstract class MsgKindLetterItemBinding extends ViewDataBinding {

	/**
	 * Public and mutable. getViewModel returns it unchanged, so reads reflect the last value
	 * stored here.
	 */
	@Bindable
	public LetterItem viewModel;

	public MsgKindLetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static MsgKindLetterItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MsgKindLetterItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks up the binding for this view and layout id, then narrows the base type to this
		// class.
		return (MsgKindLetterItemBinding) ViewDataBinding.bind(component, view, R.layout.item_msg_kind_letter);
	}

	@NonNull
	public static MsgKindLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MsgKindLetterItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable LetterItem viewModel);

	@Nullable
	public LetterItem getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static MsgKindLetterItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		// When attachToRoot is true and root is non-null, the view is added to root as part of
		// inflation.
		return (MsgKindLetterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_kind_letter, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static MsgKindLetterItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (MsgKindLetterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_kind_letter, null, false, component);
	}
}
