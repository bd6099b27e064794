/*
 * Puts the text of a NotificationSpanBuilder into the single TextView of a talk line.
 * setLivingTalkVM marks the line dirty and schedules a rebind. executeBindings then copies the
 * text whenever the line or the whole binding is dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import living.booking.NotificationSpanBuilder;

/**
 * Binding of the item_living_talk layout: one line of the live room's talk, its text as the span
 * builder made it (the name coloured, emojis as pictures).
 */
public class ItemLivingTalkBinding2 extends ItemLivingTalkBinding {
    @NonNull
    private final TextView talkText;

    /** 0x1 a new line, 0x2 a full rebind. */
    private long mDirtyFlags = -1L;

    public ItemLivingTalkBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the talk text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLivingTalkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence the count of 0.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.talkText = (TextView) bindings[1];
        this.talkText.setTag(null);
        setRootTag(root);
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
        if (3 == variableId) {
            // Only variable id 3 is accepted; any other id returns false.
            setLivingTalkVM((NotificationSpanBuilder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLivingTalkVM(@Nullable NotificationSpanBuilder livingTalkVM) {
        this.mLivingTalkVM = livingTalkVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSpanBuilder livingTalkVM = mLivingTalkVM;
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is passed as it stands, so any spans it carries are shown; with no line,
            // the view is given null.
            TextViewBindingAdapter.setText(this.talkText, livingTalkVM != null ? livingTalkVM.text : null);
        }
    }
}
