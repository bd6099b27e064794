/*
 * Binds a ProfileDialogVoteMemberItem to a row with an avatar, a title, a medal image and a ticket
 * line. setVoteMember or setVariable(3, …) raises dirty bit 0x1, and invalidateAll raises 0x2.
 * executeBindings takes and clears the bits under lock and, for either bit, reads the item and
 * updates every view. The ticket line is built from ticketCount between two fixed string pieces,
 * and the medal image is hidden when medalStr is null or empty. The container, the avatar and the
 * info layout share one listener that forwards to onItemClicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VoteMemberBinding extends ItemProfileDialogVoteMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.bravobex.person.widgets.AvatarView avatar;
    @NonNull
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView medalIcon;
    @NonNull
    private final android.widget.TextView ticketView;
    // listeners
    private app.databinding.VoteMemberBinding.VoteMemberClickListener mVoteMemberOnItemClickedAndroidViewViewOnClickListener;

    public VoteMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are gathered in layout order and read back by indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoteMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so only setVoteMember or invalidateAll starts a pass.
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.bravobex.person.widgets.AvatarView) bindings[1];
        this.avatar.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.medalIcon = (android.widget.ImageView) bindings[4];
        this.medalIcon.setTag(null);
        this.ticketView = (android.widget.TextView) bindings[5];
        this.ticketView.setTag(null);
        setRootTag(root);
        // The first pass runs under 0x2, so the views are filled even with no member set, showing
        // a count of 0 and no medal.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing a pending 0x1 still rebinds the member, because 0x2 also passes the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; other ids return false and change nothing.
        if (3 == variableId) {
            setVoteMember((com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoteMember(@Nullable com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem VoteMember) {
        this.voteMember = VoteMember;
        synchronized(this) {
            // ORed under the same lock that executeBindings uses, so a set made during a pass is
            // picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the first part of the ticket line; the suffix is appended after the medal check.
        java.lang.String d = null;
        int medalStrIsEmptyMedalStrLengthVmoteMemberMedalStrIsEmpty0 = 0;
        java.lang.String droidMedalStrLengthIsEmptyH = null;
        java.lang.String voteMemberMedalStr = null;
        boolean medalStrIsEmpty = false;
        java.lang.String avatarStr = null;
        app.databinding.VoteMemberBinding.VoteMemberClickListener voteMemberOnItemClickedAndroidViewViewOnClickListener = null;
        int voteMemberVirtualTypeId = 0;
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterGetTextVoteMemberTitle = null;
        // Read once so the pass works on one item throughout.
        com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem voteMember = this.voteMember;
        int voteMemberTicketCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the count stays 0, the strings stay null and the listener stays
                // null, which removes the click handlers from all three views.
                if (voteMember != null) {
                    // read voteMember.ticketCount
                    voteMemberTicketCount = voteMember.ticketCount;
                    // read voteMember.title
                    androidXDatabindingAdaptersTextViewBindingAdapterGetTextVoteMemberTitle = voteMember.title;
                    // read voteMember.avatarStr
                    avatarStr = voteMember.avatarStr;
                    // read voteMember.virtualTypeId
                    voteMemberVirtualTypeId = voteMember.virtualTypeId;
                    // read voteMember.medalStr
                    voteMemberMedalStr = voteMember.medalStr;
                    // read voteMember::onItemClicked
                    if (mVoteMemberOnItemClickedAndroidViewViewOnClickListener == null) {
                        // Created once, then repointed at each new item on later passes.
                        mVoteMemberOnItemClickedAndroidViewViewOnClickListener = new app.databinding.VoteMemberBinding.VoteMemberClickListener();
                    }
                    voteMemberOnItemClickedAndroidViewViewOnClickListener = mVoteMemberOnItemClickedAndroidViewViewOnClickListener.setValue(voteMember);
                }


                // read "贡献了" + (voteMember.ticketCount)
                d = "贡献了" + voteMemberTicketCount;


                // read TextUtils.isEmpty(voteMember.medalStr)
                medalStrIsEmpty = android.text.TextUtils.isEmpty(voteMemberMedalStr);
            if((dirtyFlags & 0x3L) != 0) {
                if(medalStrIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(voteMember.medalStr) ? View.GONE : View.VISIBLE
                medalStrIsEmptyMedalStrLengthVmoteMemberMedalStrIsEmpty0 = ((medalStrIsEmpty) ? (View.GONE) : (View.VISIBLE));


                // read "贡献了" + (voteMember.ticketCount) + "票"
                droidMedalStrLengthIsEmptyH = d + "票";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three click targets receive the same listener instance, or null together.
            this.container.setOnClickListener(voteMemberOnItemClickedAndroidViewViewOnClickListener);
            // The avatar's listener, ring and image go through static AvatarView methods rather
            // than View setters.
            com.bravobex.person.widgets.AvatarView.setClickListener(this.avatar, voteMemberOnItemClickedAndroidViewViewOnClickListener);
            com.bravobex.person.widgets.AvatarView.setRing(this.avatar, voteMemberVirtualTypeId);
            // Passes avatarStr with a fixed 0 as the third argument.
            com.bravobex.person.widgets.AvatarView.setAvatar(this.avatar, avatarStr, 0);
                this.infoLayout.setOnClickListener(voteMemberOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidXDatabindingAdaptersTextViewBindingAdapterGetTextVoteMemberTitle);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the medal. Any
            // non-empty string, even whitespace, shows it.
            this.medalIcon.setVisibility(medalStrIsEmptyMedalStrLengthVmoteMemberMedalStrIsEmpty0);
            // The medal URL is still handed to the image adapter while the icon is hidden.
            app.binding.BindingAdapters.bindImageUrl(this.medalIcon, voteMemberMedalStr, 0, 0, 0.0f);
            // For ticketCount 5 the line reads "贡献了5票". Plain int concatenation adds no grouping,
            // so 12000 appears as 12000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketView, droidMedalStrLengthIsEmptyH);
        }
    }
    // Listener Stub Implementations
    public static class VoteMemberClickListener implements android.view.View.OnClickListener{
        private com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem value;
        public VoteMemberClickListener setValue(com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onItemClicked of the item last given to setValue.
            this.value.onItemClicked(arg0); 
        }
    }
    /**
     * All bits are set initially, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
