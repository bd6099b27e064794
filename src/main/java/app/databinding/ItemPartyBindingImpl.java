/*
 * Binds one party row to a PartyVM: a cover image, the activity name, two date texts, a view
 * count, a group name and a click handler on the root FrameLayout. setParty stores the model and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reads the model once when either
 * bit is set and writes all seven values. The click handler is an OnClickListenerImpl created on
 * first use and reused on later passes. Two TextViews, eyesView and tagView, are reached through
 * superclass fields; the other views are held here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.module.ui.main.party.PartyVM;

public class ItemPartyBindingImpl extends app.databinding.ItemPartyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView avatar;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView contentText;

    private OnClickListenerImpl clickListener;

    private long dirtyFlags = -1L;
    public ItemPartyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root, 1 the image, 3 to 5 are kept here, and 2 and 6 go to
        // the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPartyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the TextViews at indexes 6 and 2, in that order, before this
        // class stores its own views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (com.bravobex.person.widgets.CCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[5];
        this.contentText.setTag(null);
        this.eyesView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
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
        // Variable id 2 selects setParty; any other id, including the 3 used by the other item
        // bindings here, returns false.
        if (2 == variableId) {
            setParty((PartyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParty(@Nullable PartyVM ItemBean) {
        // Only the dirty bit is set under the lock; the views are updated later by
        // executeBindings.
        this.mParty = ItemBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        // Reading and clearing the bits in one locked step makes a setParty during this pass
        // schedule a fresh pass rather than be dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String partyContent = null;
        java.lang.String partyEyes = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerItem = null;
        java.lang.String partyName = null;
        java.lang.String partyTag = null;
        java.lang.String partyTime = null;
        java.lang.String partyAvatarUrl = null;
        PartyVM party = mParty;

        // Mask 0x3 fires on a new party (0x1) or invalidateAll (0x2); with a null party every text
        // is null and the root gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // Values come from differently named model fields: createGroupName goes to
                // contentText, views to eyesView, remindDate to tagView, ruleDate to timeText,
                // cover to the image and activityName to nameText.
                if (party != null) {
                    // read party.content
                    partyContent = party.createGroupName;
                    // read party.eyes
                    partyEyes = party.views;
                    // read party.tag
                    partyTag = party.remindDate;
                    // read party.time
                    partyTime = party.ruleDate;
                    // read party.avatarUrl
                    partyAvatarUrl = party.cover;
                    // read party::onItemClicked
                    androidViewViewOnClickListenerItem = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).bindItem(party));
                    // read party.name
                    partyName = party.activityName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.root.setOnClickListener(androidViewViewOnClickListenerItem);
            // The cover string goes to bindImageUrl with zero for its other numeric arguments,
            // whereas the member row supplies a default avatar drawable.
            app.binding.BindingAdapters.bindImageUrl(this.avatar, partyAvatarUrl, 0, 0, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, partyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, partyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, partyContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eyesView, partyEyes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, partyTag);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PartyVM item;
        public OnClickListenerImpl bindItem(PartyVM item) {
            this.item = item;
            // A null item yields a null listener, so the root has no listener rather than one that
            // calls through null.
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onItemClicked on whichever PartyVM was bound last, passing the clicked root
            // view.
            this.item.onItemClicked(arg0);
        }
    }

}
