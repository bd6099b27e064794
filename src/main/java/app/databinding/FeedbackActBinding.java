/*
 * Binds the activity_feedback layout to a FeedbackActVM. Unlike bindings with named views, it
 * exposes no view fields, so callers reach the hierarchy only through the root the base class
 * keeps. There are two entry routes: bind wraps an existing view and inflate creates one. The
 * short overloads delegate after filling in DataBindingUtil's default component.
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
import com.bravobex.person.view.mine.feedback.FeedbackActVM;

public abstract class FeedbackActBinding extends ViewDataBinding {

	@Bindable
	public FeedbackActVM viewModel;

	/**
	 * With no views to store, the constructor only forwards the component, root and
	 * observable-field count to the base class.
	 */
	public FeedbackActBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static FeedbackActBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FeedbackActBinding bind(@NonNull View view, @Nullable Object component) {
		return (FeedbackActBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedback);
	}

	@NonNull
	public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Declared abstract, so assigning the model depends on the concrete subclass; getViewModel
	 * only reads the field.
	 */
	public abstract void setViewModel(@Nullable FeedbackActVM viewModel);

	@Nullable
	public FeedbackActVM getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (FeedbackActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passes a null parent and false, so the inflated activity_feedback root comes back
		// detached.
		return (FeedbackActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
	}
}
