/*
 * Gives typed access to the item_letter_share_post layout: left and right vote text views, their
 * support-count text views, a centre view, and a PostItem held for the layout's expressions.
 * Creation runs through the base class, either inflating the layout via inflateInternal or
 * wrapping an inflated root via bind. The short overloads fill in DataBindingUtil's default
 * component. The constructor only stores the five resolved views in final fields, and binding the
 * model is left to the abstract setViewModel.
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

import app.feature.data.message.model.vote.PostItem;

import com.bravobex.person.R;

public abstract class LetterSharePostItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView leftSupportCountTextView;

	/**
	 * Typed only as View, so callers get no widget-specific methods without a cast.
	 */
	@NonNull
	public final View listVoteCenterView;

	@NonNull
	public final TextView rightSupportCountTextView;

	@NonNull
	public final TextView voteLeftTextView;

	@NonNull
	public final TextView voteRightTextView;

	@Bindable
	public PostItem viewModel;

	/**
	 * The view arguments are positional and several share a type. Swapping
	 * leftSupportCountTextView with rightSupportCountTextView, or the two vote views, would still
	 * compile but would wire the wrong widgets to these fields.
	 */
	public LetterSharePostItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount, TextView leftSupportCountTextView, View listVoteCenterView,
			TextView rightSupportCountTextView, TextView voteLeftTextView,
			TextView voteRightTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftSupportCountTextView = leftSupportCountTextView;
		this.listVoteCenterView = listVoteCenterView;
		this.rightSupportCountTextView = rightSupportCountTextView;
		this.voteLeftTextView = voteLeftTextView;
		this.voteRightTextView = voteRightTextView;
	}

	public static LetterSharePostItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LetterSharePostItemBinding bind(@NonNull View view, @Nullable Object component) {
		return (LetterSharePostItemBinding) ViewDataBinding.bind(component, view, R.layout.item_letter_share_post);
	}

	@NonNull
	public static LetterSharePostItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LetterSharePostItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable PostItem viewModel);

	@Nullable
	public PostItem getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static LetterSharePostItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (LetterSharePostItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_letter_share_post, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static LetterSharePostItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and returns the item root detached.
		return (LetterSharePostItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_letter_share_post, null, false, component);
	}
}
