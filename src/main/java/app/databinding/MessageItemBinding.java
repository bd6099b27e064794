/*
 * Binds a list item to a LetterItem: avatar with ring, name, time, spannable content and an unread
 * counter. One listener on every view calls the item's onAvatarClicked. The item's unreadCount, an
 * ObservableInt, is registered in slot 0 during executeBindings, so a change to it sets 0x1
 * through onFieldChange and refreshes only the counter, while setViewModel sets 0x2 and refreshes
 * everything. executeBindings derives extra bits 0x8 to 0x40 from the count inside its local copy
 * of the flags and uses them to pick the counter text.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.widgets.AvatarView;

import app.feature.data.message.model.letter.LetterItem;
import app.binding.BindingAdapters2;

public class MessageItemBinding extends MsgKindLetterItemBinding


 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final AvatarView mAvatar;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mTimeView;
    @NonNull
    private final TextView mUnreadBadge;
    @NonNull
    private final TextView mCountView;
    // listeners
    private MessageItemClickListener mVmClickListener;
    // 0x1: vm.unreadCount changed, 0x2: vm set, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public MessageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view, assigned by index to the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 given to the superclass matches the single observed slot, 0, which onFieldChange handles.
     */
    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mAvatar = (AvatarView) bindings[1];
        this.mAvatar.setTag(null);
        this.mNameView = (TextView) bindings[2];
        this.mNameView.setTag(null);
        this.mTimeView = (TextView) bindings[3];
        this.mTimeView.setTag(null);
        this.mUnreadBadge = (TextView) bindings[4];
        this.mUnreadBadge.setTag(null);
        this.mCountView = (TextView) bindings[5];
        this.mCountView.setTag(null);
        setRootTag(root);
        // This leaves only 0x4 set. 0x4 passes both the 0x7 and 0x6 masks in executeBindings, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmUnreadCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUnreadCount(ObservableInt VmUnreadCount, int fieldId) {
        // Only field id 0, the ObservableInt changing as a whole, marks the count dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // Variable id 3 is routed to setViewModel; any other id is refused with false.
            setViewModel((LetterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LetterItem Vm) {
        // The count observer is not moved here; executeBindings does that through
        // updateRegistration once the rebind runs.
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so a count change during the pass
            // triggers another one.
            mDirtyFlags = 0;
        }
        int vmUnreadCountGet = 0;
        boolean isVmUnreadCountGreaterThan99 = false;
        int countViewVisibility = 0;
        SpannableStringBuilder vmContent = null;
        java.lang.String vmAvatarUrl = null;
        int vmVirtualTypeId = 0;
        java.lang.String vmName = null;
        java.lang.String vmTime = null;
        MessageItemClickListener vmClickListener = null;

        LetterItem Vm = viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // read vm.unreadCount
            ObservableInt vmUnreadCount = ((Vm != null) ? Vm.unreadCount : null);
            // Registers the current item's counter in slot 0, replacing any earlier one; a null
            // item or counter leaves the slot empty and the count reads as 0.
            updateRegistration(0, vmUnreadCount);
            vmUnreadCountGet = ((vmUnreadCount != null) ? vmUnreadCount.get() : 0);
            boolean isVmUnreadCountGreaterThan0 = vmUnreadCountGet > 0;
            isVmUnreadCountGreaterThan99 = vmUnreadCountGet > 99;

            // The derived bits live only in the local copy: 0x10 or 0x8 for a count above zero or
            // not, 0x40 or 0x20 for above 99 or not.
            if (isVmUnreadCountGreaterThan0) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (isVmUnreadCountGreaterThan99) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // Example: a count of 0 hides the counter with GONE, while 1 or more shows it.
            countViewVisibility = (isVmUnreadCountGreaterThan0) ? View.VISIBLE : View.GONE;

            // Nested inside the 0x7 check, so a bare count change (0x1) skips these reads and
            // leaves the other views alone.
            if ((dirtyFlags & 0x6L) != 0 && Vm != null) {
                vmContent = Vm.content;
                vmAvatarUrl = Vm.avatarUrl;
                vmVirtualTypeId = Vm.virtualTypeId;
                vmName = Vm.name;
                vmTime = Vm.time;
                vmClickListener = ((mVmClickListener == null) ? (mVmClickListener = new MessageItemClickListener()) : mVmClickListener).bind(Vm);
            }
        }

        // counts above 99 are shown as "99"
        java.lang.String countText = ((dirtyFlags & 0x20L) != 0) ? "" + vmUnreadCountGet : null;
        // Example: 42 sets 0x20, giving '42'; 150 sets 0x40 instead, so the text starts as null
        // above and is then replaced here.
        if ((dirtyFlags & 0x7L) != 0) {
            if (isVmUnreadCountGreaterThan99) {
                countText = "99";
            }
        } else {
            countText = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener goes on the root and all five child views, so a tap anywhere on
            // the item calls onAvatarClicked.
            mRoot.setOnClickListener(vmClickListener);
            AvatarView.setRing(mAvatar, vmVirtualTypeId);
            this.mAvatar.setOnClickListener(vmClickListener);
            AvatarView.setAvatar(mAvatar
                    , vmAvatarUrl, 0);
            this.mNameView.setOnClickListener(vmClickListener);
            TextViewBindingAdapter.setText(this.mNameView, vmName);
            this.mTimeView.setOnClickListener(vmClickListener);
            TextViewBindingAdapter.setText(this.mTimeView, vmTime);
            // The field named mUnreadBadge receives the item's content, set through
            // BindingAdapters2.bindTextviewSpannable.
            BindingAdapters2.bindTextviewSpannable(this.mUnreadBadge, vmContent);
            this.mUnreadBadge.setOnClickListener(vmClickListener);
            this.mCountView.setOnClickListener(vmClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Text and visibility are reapplied whenever any of 0x1, 0x2 or 0x4 is set, which
            // covers count-only changes.
            TextViewBindingAdapter.setText(this.mCountView, countText);
            this.mCountView.setVisibility(countViewVisibility);
        }
    }

    public static class MessageItemClickListener implements View.OnClickListener {
        private LetterItem item;

        @Override
        public void onClick(View arg0) {
            // The listener is attached only when bind received a non-null item.
            this.item.onAvatarClicked(arg0);
        }

        public MessageItemClickListener bind(LetterItem value) {
            this.item = value;
            return (value == null) ? null : this;
        }
    }

}
