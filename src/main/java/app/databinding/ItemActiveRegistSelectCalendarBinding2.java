/*
 * Binds one reminder row to an ActionItemViewModel: the edit area hides for a read-only row, the
 * error shows only when there is one, and an add button shows while the row is expanded. Four
 * observed fields mark bits in mDirtyFlags, setCalendarItem and invalidateAll mark the item and
 * full-rebind bits, and executeBindings redoes only the matching sections. Taps on the time,
 * delete and add views reach onClicked with source ids 1, 2 and 3.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.action.ActionItemViewModel;
import app.callback.ClickHandler;

/**
 * Binding of the item_active_regist_select_calendar layout: an editable reminder shows its time
 * (tapped to pick it), its delete button and its error; the expanded row offers to add another.
 */
public class ItemActiveRegistSelectCalendarBinding2 extends ItemActiveRegistSelectCalendarBinding
        implements ClickHandler.ClickCallback {
    @NonNull
    private final LinearLayout editLayout;
    @NonNull
    private final TextView remindTimeText;
    @NonNull
    private final TextView deleteText;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final TextView addText;
    @Nullable
    private final View.OnClickListener editClick;
    @Nullable
    private final View.OnClickListener deleteClick;
    @Nullable
    private final View.OnClickListener addClick;

    /**
     * Bits 0x1 to 0x8 are the observed fields by their local ids: 0 readOnly, 1 remindTime,
     * 2 errorText, 3 expanded. 0x10 is a new item, 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemActiveRegistSelectCalendarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, each a tagged view; no layout is included and no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemActiveRegistSelectCalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field ids, 0 to 3.
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        this.editLayout = (LinearLayout) bindings[1];
        this.editLayout.setTag(null);
        this.remindTimeText = (TextView) bindings[2];
        this.remindTimeText.setTag(null);
        this.deleteText = (TextView) bindings[3];
        this.deleteText.setTag(null);
        this.errorText = (TextView) bindings[4];
        this.errorText.setTag(null);
        this.addText = (TextView) bindings[5];
        this.addText.setTag(null);
        setRootTag(root);
        this.editClick = new ClickHandler(this, 1);
        this.deleteClick = new ClickHandler(this, 2);
        this.addClick = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone suffices, being in every section's mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included binding, so only this binding's flags count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setCalendarItem((ActionItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCalendarItem(@Nullable ActionItemViewModel calendarItem) {
        this.mCalendarItem = calendarItem;
        synchronized(this) {
            // 0x10 is in every section's mask, so a new item re-reads all four fields and a
            // recycled row drops its old item's listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field's local id is the position of its dirty bit.
        if (fieldId != 0 || localFieldId > 3) {
            // Reached for a field id other than 0 or a local id above 3.
            return false;
        }
        synchronized(this) {
            // E.g. expanded, local id 3, sets 0x8, rerunning only the 0x38 section.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionItemViewModel calendarItem = mCalendarItem;
        if ((dirtyFlags & 0x31L) != 0) {
            // A read-only row (the trailing one) has no time to edit.
            ObservableBoolean readOnly = calendarItem != null ? calendarItem.readOnly : null;
            updateRegistration(0, readOnly);
            // A missing item or field counts as not read-only, so the edit area shows.
            boolean readOnlyGet = readOnly != null && readOnly.get();
            this.editLayout.setVisibility(readOnlyGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> remindTime = calendarItem != null ? calendarItem.remindTime : null;
            updateRegistration(1, remindTime);
            TextViewBindingAdapter.setText(this.remindTimeText, remindTime != null ? remindTime.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> error = calendarItem != null ? calendarItem.errorText : null;
            updateRegistration(2, error);
            String errorGet = error != null ? error.get() : null;
            TextViewBindingAdapter.setText(this.errorText, errorGet);
            // Hidden for a null or empty error, shown for any other text.
            this.errorText.setVisibility(TextUtils.isEmpty(errorGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean expanded = calendarItem != null ? calendarItem.expanded : null;
            updateRegistration(3, expanded);
            // Shown only when expanded is present and true.
            this.addText.setVisibility(expanded != null && expanded.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed once, in the first pass; the handlers look up mCalendarItem when tapped.
            this.remindTimeText.setOnClickListener(editClick);
            this.deleteText.setOnClickListener(deleteClick);
            this.addText.setOnClickListener(addClick);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source ids: 1 the time, 2 the delete button, 3 the add button.
        ActionItemViewModel calendarItem = mCalendarItem;
        // Taps with no item set do nothing.
        if (calendarItem == null) {
            return;
        }
        if (sourceId == 1) {
            calendarItem.onEdit(callbackArg_0);
        } else if (sourceId == 2) {
            calendarItem.delete(callbackArg_0);
        } else {
            // Any id other than 1 and 2 is handled as the add button, the only other handler.
            calendarItem.onItemClick(callbackArg_0);
        }
    }
}
