/*
 * Binds a FollowItemViewModel to a user row with an avatar, a name, a subtitle and a follow
 * button. Bit 0x1 tracks the observable followed flag, 0x2 a new view model and 0x4 a full rebind.
 * The button's colour and background follow the flag on any set bit. Its text, visibility and
 * listener, like the other plain fields, are refreshed only on 0x2 or 0x4. Cached listeners send
 * button taps to onFollow and row or avatar taps to onUnfollow.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.action.FollowItemViewModel;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

public class UserItemBinding extends JoinMemberItemBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final AvatarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Listener instances reused across passes; setVm re-points each at the current view model.
     */
    private ItemClickListener itemClass;
    private FollowClickListener followClass;



    public UserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding index 2 is the parent's nameTextView; the single observable slot is used for the
        // followed flag.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate flag for dirty checking bindings.
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Variable id 3 is the only one handled; any other id returns false.
            setViewModel((FollowItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowItemViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which is inside both the 0x7 and 0x6 masks, so the whole
            // row rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // 0x4 marks a full rebind and sits inside both masks as well.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConcernedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onConcernedChanged(androidx.databinding.ObservableBoolean VmBConcerned, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A followed-flag change sets only 0x1. That recolours the button but
                        // leaves its text, which comes from the plain followText field, until the
                        // next 0x2 or 0x4 pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared atomically, so later changes trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAvatarUrl = null;
        int vmEnabledViewVISIBLEViewGONE = 0;
        java.lang.String vmName = null;
        int vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress = 0;
        java.lang.String vmSubtitle = null;
        FollowItemViewModel vm = viewModel;
        int vmState = 0;
        java.lang.String vmFollowText = null;
        ItemClickListener vmItemListenerAndroidViewViewOnClickListenerNull = null;
        Drawable vmIsConcernedContextResourcesDrawableR = null;
        FollowClickListener vmFollowListenerAndroidViewViewOnClickListenerNull = null;
        boolean vmEnabled = false;
        androidx.databinding.ObservableBoolean vmBConcerned = null;
        boolean vmBConcernedGet = false;

        // 0x7 means any bit is set; the followed flag and button style are always recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                // Plain fields are read only when the view model itself changed or everything is
                // invalid.
                if ((dirtyFlags & 0x6L) != 0) {

                    // A null view model leaves every field at its default: null texts, null
                    // listeners, state 0 and enabled false.
                    if (vm != null) {
                        // read VM.enabled
                        vmEnabled = vm.enabled;
                        // read VM.followText
                        vmFollowText = vm.followText;
                        // read VM.subtitle
                        vmSubtitle = vm.subtitle;
                        // read VM.avatarUrl
                        vmAvatarUrl = vm.avatarUrl;
                        // read VM.FollowListener
                        vmFollowListenerAndroidViewViewOnClickListenerNull = followClass;
                        // Lazily creates the follow listener once and then reuses it.
                        if (vmFollowListenerAndroidViewViewOnClickListenerNull == null) {
                            vmFollowListenerAndroidViewViewOnClickListenerNull = new FollowClickListener();
                            followClass = vmFollowListenerAndroidViewViewOnClickListenerNull;
                        }
                        vmFollowListenerAndroidViewViewOnClickListenerNull = vmFollowListenerAndroidViewViewOnClickListenerNull.setVm(vm);
                        // read VM.nickname
                        vmName = vm.nickname;
                        // read VM.state
                        vmState = vm.state;
                        // read VM.ItemListener
                        vmItemListenerAndroidViewViewOnClickListenerNull = itemClass;
                        // Same lazy creation for the row listener, which the row and the avatar
                        // share.
                        if (vmItemListenerAndroidViewViewOnClickListenerNull == null) {
                            vmItemListenerAndroidViewViewOnClickListenerNull = new ItemClickListener();
                            itemClass = vmItemListenerAndroidViewViewOnClickListenerNull;
                        }
                        vmItemListenerAndroidViewViewOnClickListenerNull = vmItemListenerAndroidViewViewOnClickListenerNull.setVm(vm);
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        // Example: enabled true gives the follow button 0 (VISIBLE); enabled
                        // false, including a null view model, gives 8 (GONE).
                        if(vmEnabled) {
                                dirtyFlags |= 0x40L;
                            // read VM.enabled ? View.VISIBLE : View.GONE
                            vmEnabledViewVISIBLEViewGONE = 0;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                            // read VM.enabled ? View.VISIBLE : View.GONE
                            vmEnabledViewVISIBLEViewGONE = 8;
                        }
                    }
                }
                // read VM's B_concerned
                vmBConcerned = ((vm != null) ? vm.followed : null);
                // Moves slot 0's observer to the current view model's followed field; null
                // unregisters it.
                updateRegistration(0, vmBConcerned);
                // read B_concerned.get()
                vmBConcernedGet = ((vmBConcerned != null) ? vmBConcerned.get() : false);
            if((dirtyFlags & 0x7L) != 0) {
                // A true flag picks the text_stress colour and the gray background; false, or a
                // null field, picks white text and the concern background.
                if(vmBConcernedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    // read B_concerned ? @color/text_stress : @color/white
                    vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress = getColorFromResource(this.mboundView4, R.color.text_stress);
                    // read B_concerned ? Gray20 : Concern
                    vmIsConcernedContextResourcesDrawableR = AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.background_gray_e3_20);
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                    // read B_concerned ? @color/text_stress : @color/white
                    vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress = getColorFromResource(this.mboundView4, com.bravobex.data.R.color.white);
                    // read B_concerned ? Gray20 : Concern
                    vmIsConcernedContextResourcesDrawableR = AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.background_concern_3_0);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Button background and text colour are applied on every pass, since any dirty bit can
            // change them.
            ViewBindingAdapter.setBackground(this.mboundView4, vmIsConcernedContextResourcesDrawableR);

            this.mboundView4.setTextColor(vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same item listener serves the row and the avatar, so both call onUnfollow.
            this.mboundView0.setOnClickListener(vmItemListenerAndroidViewViewOnClickListenerNull);
            AvatarView.setClickListener(this.mboundView1, vmItemListenerAndroidViewViewOnClickListenerNull);
            AvatarView.setRing(this.mboundView1, vmState);
            AvatarView.setAvatar(this.mboundView1, vmAvatarUrl, 0);
            TextViewBindingAdapter.setText(this.mboundView3, vmSubtitle);
            // Follow taps go to onFollow; with a null view model the listener is cleared.
            this.mboundView4.setOnClickListener(vmFollowListenerAndroidViewViewOnClickListenerNull);
            TextViewBindingAdapter.setText(this.mboundView4, vmFollowText);
            // The button's visibility comes from the enabled field, which is read only on 0x2 or
            // 0x4 passes.
            this.mboundView4.setVisibility(vmEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameTextView, vmName);
        }
    }
    // Listener Stub Implementations
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private FollowItemViewModel vm;
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only when bound, and setVm leaves it unbound for a null view model, so vm is
            // set here.
            this.vm.onFollow(arg0);
        }

        public FollowClickListener setVm(FollowItemViewModel value) {
            this.vm = value;
            // Returns null for a null view model so the button's listener is removed instead of
            // pointing at nothing.
            return this.vm == null ? null : this;
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private FollowItemViewModel vm;
        @Override
        public void onClick(android.view.View arg0) {
            // Row and avatar taps both reach onUnfollow on the bound view model.
            this.vm.onUnfollow(arg0);
        }

        public ItemClickListener setVm(FollowItemViewModel value) {
            this.vm = value;
            return this.vm == null ? null : this;
        }
    }
}
