/*
 * Fills one avatar row from a ClickableItem: the item's text drives the avatar picture and its
 * type drives the ring, while hint, subText and tag go into the content, name and time text views.
 * setViewModel and invalidateAll only raise bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then pushes the values and two
 * reusable click listeners to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.data.message.model.letter.ClickableItem;

import com.bravobex.person.widgets.AvatarView;

public class AvatarItemBinding extends ItemCommMsgActiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView contentText;
    /**
     * Both listener holders are created on the first non-null item and then reused; bind swaps in
     * the current item instead of allocating a listener per rebind.
     */
    private AvatarItemBinding.SecondClickListener secondClickListener;
    private AvatarItemBinding.FirstClickListener firstClickListener;
    /**
     * Bit 1 means the item changed and bit 2 means rebind everything; it starts at -1 until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public AvatarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, with the root at index 0,
        // which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Attached to the avatar, name and time views; a plain click is forwarded to the item's
     * onItemLongClicked.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private ClickableItem item;

        public SecondClickListener bind(ClickableItem value) {
            this.item = value;
            // Returning null for a null item leaves the views with no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onItemLongClicked(arg0);
        }
    }

    /**
     * Attached only to the content text, forwarding its click to onItemClicked.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private ClickableItem item;

        public AvatarItemBinding.FirstClickListener bind(ClickableItem value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onItemClicked(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a setViewModel arriving during
            // this pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvatarItemBinding.SecondClickListener itemOnItemLongClickedAndroidViewViewOnClickListener = null;
        String itemHint = null;
        int itemHead = 0;
        ClickableItem item = this.mViewModel;
        AvatarItemBinding.FirstClickListener itemOnItemClickedAndroidViewViewOnClickListener = null;
        String itemSubTime = null;
        String itemText = null;
        String itemSubText = null;
        // Mask 3 matches either the item bit or the full-rebind bit; with a null item every local
        // stays null or 0, so the views below are emptied and lose their listeners.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                itemText = item.text;
                itemSubTime = item.tag;
                itemHint = item.hint;
                itemSubText = item.subText;
                itemHead = item.type;
                if (this.secondClickListener == null) {
                    this.secondClickListener = new AvatarItemBinding.SecondClickListener();
                }
                itemOnItemLongClickedAndroidViewViewOnClickListener = this.secondClickListener.bind(item);
                if (this.firstClickListener == null) {
                    this.firstClickListener = new AvatarItemBinding.FirstClickListener();
                }
                itemOnItemClickedAndroidViewViewOnClickListener = this.firstClickListener.bind(item);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            AvatarView.setClickListener(this.avatarView, itemOnItemLongClickedAndroidViewViewOnClickListener);
            AvatarView.setRing(this.avatarView, itemHead);
            AvatarView.setAvatar(this.avatarView, itemText, 0);
            this.contentText.setOnClickListener(itemOnItemClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.contentText, itemHint);
            this.nameTextView.setOnClickListener(itemOnItemLongClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.nameTextView, itemSubText);
            this.timeTextView.setOnClickListener(itemOnItemLongClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.timeTextView, itemSubTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the view-model variable id, the same one setViewModel reports through
        // notifyPropertyChanged; any other id is declined with false.
        if (3 == variableId) {
            setViewModel((ClickableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone already makes executeBindings redo
            // every view.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so a field change can never dirty this binding.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClickableItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 3 are the avatar, name and time views kept by the superclass; index 4 is
        // the content text kept here.
        super(bindingComponent, root, 0, (AvatarView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.nameTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.setRootTag(root);
        // Runs last so the first rebind finds every view field assigned.
        this.invalidateAll();
    }
}
