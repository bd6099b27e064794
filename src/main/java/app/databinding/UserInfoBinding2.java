/*
 * Binds one FollowItem onto a row with an avatar, a name, a content line, a tag label and a follow
 * button, and forwards follow-button clicks to the item's onFollowClicked. setVm sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings snapshots the bits under the lock and redoes every view
 * when either is set. The tag label is hidden whenever the item's tag text is empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.data.message.model.letter.FollowItem;

public class UserInfoBinding2 extends ItemCommShareUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.bravobex.person.widgets.AvatarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // cached click listener
    private ClickListener mClickListener;

    public UserInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped into indices 0 to 5; indices 4 and 2 go to superclass fields, the
        // rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never marks a bit.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.bravobex.person.widgets.AvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2 even before any item is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setVm((app.feature.data.message.model.letter.FollowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.feature.data.message.model.letter.FollowItem Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the new item; requestRebind schedules the pass that reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which already covers the item bit under mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setVm during the pass sets new bits and
            // schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContent = null;
        java.lang.String vmName = null;
        java.lang.String vmBgCss = null;
        ClickListener vmOnFollowClickedJavaLangObjectNullVmOnFollowClicked = null;
        FollowItem vm = this.vm;
        java.lang.String vmCover = null;
        boolean vmBgCssEmptyBoolean = false;
        int vmLabel = 0;
        int vmBgCssEmptyBooleanInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every local at null or 0, so the texts are cleared, the tag
                // label is hidden and the follow button loses its listener.
                if (vm != null) {
                    // read vm.bgCss
                    vmBgCss = vm.tag;
                    // read vm.cover
                    vmCover = vm.avatarUrl;
                    // read vm.content
                    vmContent = vm.subject;
                    // read vmOnFollowClickedJavaLangObjectNullVmOnFollowClicked
                    if (mClickListener == null) {
                        mClickListener = new ClickListener();
                    }
                    // Non-null here, so setValue returns the cached listener now holding this
                    // item.
                    vmOnFollowClickedJavaLangObjectNullVmOnFollowClicked = mClickListener.setValue(vm);
                    // read vm.name
                    vmName = vm.userName;
                    // read vm.label
                    vmLabel = vm.count;
                }
                    // read vm.bgCss.empty
                    vmBgCssEmptyBoolean = TextUtils.isEmpty(vmBgCss);
                // Example: a tag of null or "" gives View.GONE for the tag label; a tag such as
                // "new" gives View.VISIBLE and is shown as its text.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmBgCssEmptyBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read vm.bgCss.empty ? View.GONE : View.VISIBLE
                    vmBgCssEmptyBooleanInt0 = ((vmBgCssEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // content gets subject, the avatar gets avatarUrl with ring count, the tag label gets tag
        // and name gets userName; only the follow button gets a click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, vmContent);
            com.bravobex.person.widgets.AvatarView.setRing(this.mboundView1, vmLabel);
            com.bravobex.person.widgets.AvatarView.setAvatar(this.mboundView1, vmCover, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBgCss);
            this.mboundView3.setVisibility(vmBgCssEmptyBooleanInt0);
            this.mboundView5.setOnClickListener(vmOnFollowClickedJavaLangObjectNullVmOnFollowClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vmName);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private app.feature.data.message.model.letter.FollowItem value;

        /**
         * Returns null for a null item so the button's listener is removed; executeBindings passes
         * only a non-null item.
         */
        public ClickListener setValue(app.feature.data.message.model.letter.FollowItem value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) { value.onFollowClicked(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.bgCss.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): vm.bgCss.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
