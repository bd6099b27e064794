/*
 * Binds one avatar list item to a ClickableItemModel: setConcernAvatar stores the model and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, reads title, subtitle, count and a click
 * listener from the model, then pushes them into the AvatarView and the name TextView. The three
 * views are taken from mapBindings by index and never change after construction; the single
 * OnClickListenerImpl is created on first use and reused on later passes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.community.model.ClickableItemModel;

public class AvatarTextItemBinding extends app.databinding.ItemConcernAvatarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.bravobex.person.widgets.AvatarView avatar;
    @NonNull
    private final android.widget.TextView nameText;

    private OnClickListenerImpl clickListener;

    /**
     * Starts at -1L, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    public AvatarTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AvatarTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.bravobex.person.widgets.AvatarView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills the views, with null texts
        // and a ring count of 0 if no model was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setConcernAvatar((ClickableItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConcernAvatar(@Nullable ClickableItemModel Vm) {
        // Only the dirty bits are guarded by the lock; the views are not touched until
        // executeBindings runs.
        this.mConcernAvatar = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter called during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String concernAvatarSubtitle = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerItem = null;
        java.lang.String concernAvatarTitle = null;
        int concernAvatarCount = 0;
        app.community.model.ClickableItemModel concernAvatar = mConcernAvatar;

        // Mask 0x3 covers both bits: after setConcernAvatar alone the flags are 0x1, after
        // invalidateAll 0x2, and either case re-reads the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults, so the avatar gets a null
                // listener, ring count 0 and a null title, and nameText gets null text.
                if (concernAvatar != null) {
                    // read concernAvatar.title
                    concernAvatarTitle = concernAvatar.title;
                    // read concernAvatar.subtitle
                    concernAvatarSubtitle = concernAvatar.subtitle;
                    // read concernAvatar.count
                    concernAvatarCount = concernAvatar.count;
                    // read concernAvatar::onItemClicked
                    androidViewViewOnClickListenerItem = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).bindItem(concernAvatar));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bravobex.person.widgets.AvatarView.setClickListener(this.avatar, androidViewViewOnClickListenerItem);
            com.bravobex.person.widgets.AvatarView.setRing(this.avatar, concernAvatarCount);
            // The avatar image is set from the model's title, while the subtitle goes to nameText.
            com.bravobex.person.widgets.AvatarView.setAvatar(this.avatar, concernAvatarTitle, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, concernAvatarSubtitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickableItemModel item;
        public OnClickListenerImpl bindItem(ClickableItemModel item) {
            this.item = item;
            // Returning null for a null item leaves the view with no listener rather than one that
            // would call through a null item.
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item bound most recently; since the instance is
            // reused, a later bindItem redirects avatar clicks to the new item.
            this.item.onItemClicked(arg0);
        }
    }

}
