/*
 * Copies a FeedbackStatus record into three text views: the status text with its colour and badge
 * background, the time, and the content. It watches no observable fields, so the views change only
 * when setFeedbackVM supplies a record or the whole binding is invalidated. Both paths set a flag
 * and schedule a rebind, and executeBindings then writes every view from the record.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters2;
import app.ui.binding.FeedbackStatus;

/**
 * Binding of the item_feedback layout: a feedback record's status (its text in its colour on its
 * badge), its last update time and the preview of its content. The list opens the record.
 */
public class ItemFeedbackBinding2 extends ItemFeedbackBinding {
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contentText;

    /** 0x1 a new record, 0x2 a full rebind. */
    private long mDirtyFlags = -1L;

    public ItemFeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, and the status, time and content texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemFeedbackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        setRootTag(root);
        // Overwrites the starting flags with 0x2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setFeedbackVM((FeedbackStatus) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFeedbackVM(@Nullable FeedbackStatus feedbackVM) {
        this.mFeedbackVM = feedbackVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a record set during the pass is
            // bound by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackStatus feedbackVM = mFeedbackVM;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, feedbackVM != null ? feedbackVM.statusText : null);
            // statusColor is parsed on every pass; with no record, the colour falls back to the
            // fully transparent constant.
            this.statusText.setTextColor(Color.parseColor(feedbackVM != null ? feedbackVM.statusColor : "#00000000"));
            // The badge drawable comes from statusIcon, passed as 0 when there is no record.
            BindingAdapters2.bindViewBackground(this.statusText, feedbackVM != null ? feedbackVM.statusIcon : 0);
            // The time view shows the record's tag field.
            TextViewBindingAdapter.setText(this.timeText, feedbackVM != null ? feedbackVM.tag : null);
            TextViewBindingAdapter.setText(this.contentText, feedbackVM != null ? feedbackVM.text : null);
        }
    }
}
