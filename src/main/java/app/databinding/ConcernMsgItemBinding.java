/*
 * Wraps the item_comm_msg_concern layout as a typed binding that exposes its two text views as
 * fields and holds a FollowItem model for the layout's expressions. Every bind and inflate
 * overload ends in the base class's bind or inflateInternal with that one layout id. The shorter
 * overloads only fill in the default binding component from DataBindingUtil before forwarding.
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

public abstract class ConcernMsgItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView contentTextView;

	@NonNull
	public final TextView nameTextView;

	/**
	 * getViewModel reads this back without any notification. Assigning a new model goes through
	 * the abstract setViewModel, which a concrete subclass implements.
	 */
	@Bindable
	public FollowItem viewModel;

	/**
	 * _localFieldCount goes straight to the base constructor, which uses it to size its tracking
	 * of observable fields. The two text views arrive already looked up and are only stored here.
	 */
	public ConcernMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView contentTextView, TextView nameTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentTextView = contentTextView;
		this.nameTextView = nameTextView;
	}

	public static ConcernMsgItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ConcernMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
		// The result is cast to this type, so the view must belong to a layout bound to this
		// class.
		return (ConcernMsgItemBinding) ViewDataBinding.bind(component, view, R.layout.item_comm_msg_concern);
	}

	@NonNull
	public static ConcernMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ConcernMsgItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(@Nullable FollowItem viewModel);

	@Nullable
	public FollowItem getViewModel() {
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static ConcernMsgItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (ConcernMsgItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_concern, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static ConcernMsgItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ConcernMsgItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_concern, null, false, component);
	}
}
