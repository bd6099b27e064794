/*
 * Binds one LetterMentionItem onto a frame holding an avatar and three text views, copying the
 * item's fields into the views and routing their clicks back to the item. setVm or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes those bits under the
 * object lock, reads the item once and pushes its values and listeners to the views. Two cached
 * listener objects are reused across passes: one forwards clicks to onNameClicked, the other to
 * onAvatarClicked.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.data.message.model.letter.LetterMentionItem;

public class AvatarTextBinding extends ItemCommMsgVoteBinding {

    /**
     * Both lookup tables are null, so mapBindings gets nothing beyond the root and the view count
     * to find the views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // cached click listeners
    private SecondClickListener mSecondClickListener;
    /**
     * Both cached listeners are created lazily the first time executeBindings sees a non-null item
     * and then reused; later passes only swap the item they hold.
     */
    private FirstClickListener mFirstClickListener;

    public AvatarTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views mapBindings collects into the array, indexed 0 to 4, with
        // the root FrameLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AvatarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.bravobex.person.widgets.AvatarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its tag reset to null once it has been found.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.originContent.setTag(null);
        this.time.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up again from that
        // view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass,
        // so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters may change from another thread; any non-zero
        // bit means a pass is still owed.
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
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // untouched, so the caller can tell the variable was not used here.
        if (3 == variableId) {
            setVm((LetterMentionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LetterMentionItem Vm) {
        this.vm = Vm;
        // Bit 0x1 records the new item; notifyPropertyChanged informs observers of this binding,
        // and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which is harmless because 0x2 alone
                // already makes executeBindings redo everything under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks a bit.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step; a setVm arriving after this point sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOriginContent = null;
        java.lang.String vmName = null;
        java.lang.String vmTime = null;
        int vmOriginContentGetBooleanInt0 = 0;
        FirstClickListener vmOnNameClickedJavaLangObjectNullVmOnNameClicked = null;
        LetterMentionItem vm = this.vm;
        SecondClickListener vmOnAvatarClickedJavaLangObjectNullVmOnAvatarClicked = null;
        java.lang.String vmCover = null;
        boolean vmOriginContentGetBoolean = false;
        int vmLabel = 0;

        // Mask 0x3 covers both the item bit and the full-refresh bit, so either one re-reads the
        // whole item.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: texts null, ring 0 and both
                // listeners null, so the views are cleared and lose their click handlers.
                if (vm != null) {
                    // read vm.cover
                    vmCover = vm.userName;
                    // read vm.time
                    vmTime = vm.time;
                    // read vm.originContent
                    vmOriginContent = vm.question;
                    // read vm.name
                    vmName = vm.avatarUrl;
                    // read vm.label
                    vmLabel = vm.viewType;
                    if (mSecondClickListener == null) {
                        mSecondClickListener = new SecondClickListener();
                    }
                    // setValue returns the listener itself because vm is non-null here, and views
                    // already holding this instance now call into the new item.
                    vmOnAvatarClickedJavaLangObjectNullVmOnAvatarClicked = mSecondClickListener.setValue(vm);
                    // read vmOnNameClickedJavaLangObjectNullVmOnNameClicked
                    if (mFirstClickListener == null) {
                        mFirstClickListener = new FirstClickListener();
                    }
                    vmOnNameClickedJavaLangObjectNullVmOnNameClicked = mFirstClickListener.setValue(vm);
                }
                    // read vm.originContent.empty
                    vmOriginContentGetBoolean = TextUtils.isEmpty(vmOriginContent);
                // TextUtils.isEmpty treats null and "" alike, so a null item or an empty question
                // gives View.GONE for originContent, while any text such as "hi" gives
                // View.VISIBLE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmOriginContentGetBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read vm.originContent.empty ? View.GONE : View.VISIBLE
                    vmOriginContentGetBooleanInt0 = ((vmOriginContentGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The avatar image gets the item's userName, its ring gets viewType, the name view gets
        // avatarUrl, originContent gets question and time gets time.
        if ((dirtyFlags & 0x3L) != 0) {

            com.bravobex.person.widgets.AvatarView.setClickListener(this.avatar, vmOnAvatarClickedJavaLangObjectNullVmOnAvatarClicked);
            com.bravobex.person.widgets.AvatarView.setRing(this.avatar, vmLabel);
            com.bravobex.person.widgets.AvatarView.setAvatar(this.avatar, vmCover, 0);
            // Clicks on the avatar, name and time all go to onAvatarClicked; only originContent
            // reaches onNameClicked.
            this.name.setOnClickListener(vmOnAvatarClickedJavaLangObjectNullVmOnAvatarClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vmName);
            this.originContent.setOnClickListener(vmOnNameClickedJavaLangObjectNullVmOnNameClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originContent, vmOriginContent);
            this.originContent.setVisibility(vmOriginContentGetBooleanInt0);
            this.time.setOnClickListener(vmOnAvatarClickedJavaLangObjectNullVmOnAvatarClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, vmTime);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private LetterMentionItem value;

        /**
         * Returns null for a null item so a view given the result has its listener removed;
         * executeBindings only ever passes a non-null item.
         */
        public FirstClickListener setValue(LetterMentionItem value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) { value.onNameClicked(arg0); }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private LetterMentionItem value;

        /**
         * Same contract as FirstClickListener.setValue, but clicks reach onAvatarClicked.
         */
        public SecondClickListener setValue(LetterMentionItem value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) { value.onAvatarClicked(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.originContent.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): vm.originContent.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
