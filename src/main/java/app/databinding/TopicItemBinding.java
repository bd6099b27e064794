/*
 * Binds a FollowItem to a list row showing an avatar, a name, a content line, an optional tag line
 * and a follow button. Bit 0x1 tracks the observable followedField, 0x2 a new item and 0x4 a full
 * rebind. executeBindings reads the item's plain fields only when 0x2 or 0x4 is set. The button's
 * text, colour and background are recomputed on any set bit. Two cached listeners route row and
 * avatar taps to onItemClicked and button taps to onFollowClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.feature.data.message.model.letter.FollowItem;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

public class TopicItemBinding extends ConcernMsgItemBinding{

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
    private final android.widget.TextView mboundView5;
    /**
     * Listener objects kept across passes and re-pointed at each new item instead of being
     * recreated.
     */
    private TopicClickListener topicClass;
    private TopicFollowListener topicClass1;



    public TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding index 4 becomes the parent's contentTextView and index 2 its nameTextView; the 1
        // is the single observable slot used for followedField.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on the parent-held views as well as on those kept here.
        this.contentTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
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
            // Only variable id 3 is accepted, cast to FollowItem; a different id returns false.
            this.setViewModel((FollowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks, 0x7 and 0x6, so a new item refreshes every view in the
            // row.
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
        // 0x4 also falls inside both masks, so a full rebind redoes everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item's followedField, registered during executeBindings.
                return onConcernedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onConcernedChanged(androidx.databinding.ObservableBoolean VmBConcerned, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A followedField change sets only 0x1, which reruns the 0x7 button-style
                        // section but not the 0x6 text and listener section.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock; changes arriving mid-pass set new bits for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContent = null;
        java.lang.String vmUserName = null;
        java.lang.String vmIsConcernedIsConcernTextViewTextStress = null;
        int vmSubjectEmptySummaryViewGONESummaryViewVISIBLE = 0;
        java.lang.String vmSummary = null;
        FollowItem vm = viewModel;
        java.lang.String vmAvatarUrl = null;
        int vmState = 0;
        int vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress = 0;
        Drawable vmIsConcernedContextResourcesDrawableR = null;
        TopicClickListener vmTopicClickListenerAndroidViewViewOnClickListenerNull = null;
        boolean vmSubjectEmpty = false;
        TopicFollowListener vmTopicFollowListenerAndroidViewViewOnClickListenerNull = null;
        androidx.databinding.ObservableBoolean vmBConcerned = null;
        boolean vmBConcernedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // Plain item fields are read only on a new item or a full rebind, because they are
                // not observable.
                if ((dirtyFlags & 0x6L) != 0) {

                    // With a null item every value keeps its default, so texts, listeners and the
                    // avatar URL are bound as null.
                    if (vm != null) {
                        // read VM.subject
                        vmContent = vm.subject;
                        // read VM.tag
                        vmSummary = vm.tag;
                        // read VM.avatarUrl
                        vmAvatarUrl = vm.avatarUrl;
                        // read VM.TopicFollowListener
                        vmTopicFollowListenerAndroidViewViewOnClickListenerNull = topicClass1;
                        // First pass creates the follow listener; later passes reuse it.
                        if (vmTopicFollowListenerAndroidViewViewOnClickListenerNull == null) {
                            vmTopicFollowListenerAndroidViewViewOnClickListenerNull = new TopicFollowListener();
                            topicClass1 = vmTopicFollowListenerAndroidViewViewOnClickListenerNull;
                        }
                        vmTopicFollowListenerAndroidViewViewOnClickListenerNull = vmTopicFollowListenerAndroidViewViewOnClickListenerNull.setVm(vm);
                        // read VM.userName
                        vmUserName = vm.userName;
                        // read VM.count
                        vmState = vm.count;
                        // read VM.TopicClickListener
                        vmTopicClickListenerAndroidViewViewOnClickListenerNull = topicClass;
                        if (vmTopicClickListenerAndroidViewViewOnClickListenerNull == null) {
                            vmTopicClickListenerAndroidViewViewOnClickListenerNull = new TopicClickListener();
                            topicClass = vmTopicClickListenerAndroidViewViewOnClickListenerNull;
                        }
                        vmTopicClickListenerAndroidViewViewOnClickListenerNull = vmTopicClickListenerAndroidViewViewOnClickListenerNull.setVm(vm);
                    }
                    // read TextUtils.isEmpty(VM.tag)
                    vmSubjectEmpty = TextUtils.isEmpty(vmSummary);
                    if((dirtyFlags & 0x6L) != 0) {
                        // Example: tag null or "" hides the tag line (8, GONE); tag "x" shows it
                        // (0, VISIBLE).
                        if(vmSubjectEmpty) {
                                dirtyFlags |= 0x40L;
                            // read TextUtils.isEmpty(VM.tag) ? View.GONE : View.VISIBLE
                            vmSubjectEmptySummaryViewGONESummaryViewVISIBLE = 8;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                            // read TextUtils.isEmpty(VM.tag) ? View.GONE : View.VISIBLE
                            vmSubjectEmptySummaryViewGONESummaryViewVISIBLE = 0;
                        }
                    }
                }
                // read VM's B_concerned
                vmBConcerned = ((vm != null) ? vm.followedField : null);
                // Re-registered on every pass so a new item's followedField replaces the old
                // observer; a null item registers null.
                updateRegistration(0, vmBConcerned);
                // read B_concerned.get()
                vmBConcernedGet = ((vmBConcerned != null) ? vmBConcerned.get() : false);
            if((dirtyFlags & 0x7L) != 0) {
                // A null item or field reads as false, so the button falls back to the
                // not-followed text, white text colour and concern background.
                if(vmBConcernedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    // followed: "已关注"
                    vmIsConcernedIsConcernTextViewTextStress = "\u5df2\u5173\u6ce8";
                    // read B_concerned ? @color/text_stress : @color/white
                    vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress = getColorFromResource(this.mboundView5, R.color.text_stress);
                    // read B_concerned ? Gray20 : Concern
                    vmIsConcernedContextResourcesDrawableR = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.background_gray_e3_20);
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    // not followed: "关注"
                    vmIsConcernedIsConcernTextViewTextStress = "\u5173\u6ce8";
                    // read B_concerned ? @color/text_stress : @color/white
                    vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress = getColorFromResource(this.mboundView5, com.bravobex.data.R.color.white);
                    // read B_concerned ? Gray20 : Concern
                    vmIsConcernedContextResourcesDrawableR = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.background_concern_3_0);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Background, colour and text are applied together so the button never mixes followed
            // and not-followed styles.
            ViewBindingAdapter.setBackground(this.mboundView5, vmIsConcernedContextResourcesDrawableR);

            this.mboundView5.setTextColor(vmIsConcernedViewTextColorAndroidColorWhiteViewTextStress);
            TextViewBindingAdapter.setText(this.mboundView5, vmIsConcernedIsConcernTextViewTextStress);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.contentTextView, vmContent);
            // The same click listener is given to the row and the avatar, so both reach
            // onItemClicked.
            this.mboundView0.setOnClickListener(vmTopicClickListenerAndroidViewViewOnClickListenerNull);
            AvatarView.setClickListener(this.mboundView1, vmTopicClickListenerAndroidViewViewOnClickListenerNull);
            // The avatar's ring receives the item's count value, and setAvatar receives the URL
            // with 0 as its last argument.
            AvatarView.setRing(this.mboundView1, vmState);
            AvatarView.setAvatar(this.mboundView1, vmAvatarUrl, 0);
            TextViewBindingAdapter.setText(this.mboundView3, vmSummary);
            this.mboundView3.setVisibility(vmSubjectEmptySummaryViewGONESummaryViewVISIBLE);
            // The button's listener goes to onFollowClicked; with a null item it is cleared.
            this.mboundView5.setOnClickListener(vmTopicFollowListenerAndroidViewViewOnClickListenerNull);
            TextViewBindingAdapter.setText(this.nameTextView, vmUserName);
        }
    }
    // Listener Stub Implementations
    public static class TopicFollowListener implements android.view.View.OnClickListener{
        private FollowItem vm;
        @Override
        public void onClick(android.view.View arg0) {
            // vm is non-null whenever this listener is attached, because setVm returns null for a
            // null item.
            this.vm.onFollowClicked(arg0);
        }

        public TopicFollowListener setVm(FollowItem value) {
            this.vm = value;
            // Returning null lets the caller clear a view's listener when the item is null.
            return this.vm == null ? null : this;
        }
    }
    public static class TopicClickListener implements android.view.View.OnClickListener{
        private FollowItem vm;
        @Override
        public void onClick(android.view.View arg0) {
            // Routes row and avatar taps to the item's own handler, passing the tapped view.
            this.vm.onItemClicked(arg0);
        }

        public TopicClickListener setVm(FollowItem value) {
            this.vm = value;
            return this.vm == null ? null : this;
        }
    }
}
