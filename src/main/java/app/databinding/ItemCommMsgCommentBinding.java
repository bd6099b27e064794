/*
 * Binds one row of the comment message list, layout item_comm_msg_comment, to a LetterMentionItem.
 * The row exposes seven views: an avatar, name, time, content and origin-content texts, a content
 * layout and a reply image frame. Instances come from the inflate overloads, which build the row
 * from R.layout.item_comm_msg_comment, or from bind, which wraps a row that already exists;
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;
import app.feature.data.message.model.letter.LetterMentionItem;

/**
 * 评论消息列表单项
 *
 *
 */
public abstract class ItemCommMsgCommentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView originContentText;
    @NonNull
    public final FrameLayout replyImageLayout;
    @NonNull
    public final TextView timeText;

    @Bindable
    public LetterMentionItem mViewModel;

    /**
     * Four of the seven parameters are TextViews: contentText, nameText, originContentText and
     * timeText. Swapping any two of them compiles yet stores the wrong view in each field.
     */
    public ItemCommMsgCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, TextView contentText, AvatarView avatarView,
        TextView nameText, TextView originContentText, FrameLayout replyImageLayout,
        TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.originContentText = originContentText;
        this.replyImageLayout = replyImageLayout;
        this.timeText = timeText;
    }

    /**
     * Takes a LetterMentionItem rather than a view model class. The method is abstract, so the
     * subclass stores the item, and getViewModel gives null until then.
     */
    public abstract void setViewModel(@Nullable LetterMentionItem viewModel);

    @Nullable
    public LetterMentionItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent with attachToRoot false gives the row its layout params without adding it to
        // that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Any component, including null, goes straight to inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_comment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCommMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comm_msg_comment, null, false, component);
    }

    public static ItemCommMsgCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommMsgCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_comm_msg_comment row, because the result is cast to this class.
        return (ItemCommMsgCommentBinding)ViewDataBinding.bind(component, view, R.layout.item_comm_msg_comment);
    }
}
