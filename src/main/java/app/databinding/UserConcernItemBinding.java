/*
 * Keeps the follow button of a row in step with an observable flag while the rest of the row comes
 * from plain model fields. setVm sets bit 0x2, invalidateAll sets 0x4, and a change of
 * vm.followedField sets 0x1. executeBindings takes and clears the bits under the lock. Bits 0x2 or
 * 0x4 reread the avatar, texts, visibilities and listeners, while any of the three bits
 * re-registers followedField and restyles the button. The two click listener objects are cached
 * per binding and re-pointed at each new model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.feature.data.message.model.letter.FollowItem;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

/**
 * Binds a FollowItem to one follow-list row: avatar, user name, description and a follow button
 * whose look follows vm.followedField.
 */
public class UserConcernItemBinding extends ItemCommArticalVoteMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final AvatarView mAvatar;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mConcernButton;
    // list listeners
    private AvatarClickListener mAvatarListener;
    private ConcernClickListener mConcernListener;

    public UserConcernItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 tagged views: 0 root, 1 avatar, 2 the parent's nameText, 3
        // mNameView, 4 the follow button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private UserConcernItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed source, vm.followedField at id 0. The vm itself is not observed, so edits to
        // its plain fields appear only after setVm or invalidateAll.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.mAvatar = (AvatarView) bindings[1];
        this.mAvatar.setTag(null);
        this.mConcernButton = (TextView) bindings[4];
        this.mConcernButton.setTag(null);
        this.mNameView = (TextView) bindings[3];
        this.mNameView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which falls inside every mask in
                // executeBindings, so the next pass rewrites the whole row.
                mDirtyFlags = 0x4L;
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
        // Only id 3 is handled; other ids return false, and a value that is not a FollowItem
        // throws ClassCastException.
        if (3 == variableId) {
            setVm((FollowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FollowItem Vm) {
        // Stores the model and sets bit 0x2; the new model's followedField is registered during
        // the next executeBindings, not here.
        this.voteMemberVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot and holds vm.followedField.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBConcerned((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBConcerned(ObservableBoolean VmBConcerned, int fieldId) {
        // An ObservableBoolean reports its own set with field id 0, so only that notification
        // marks the button dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change arriving during the
            // pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowItem vm = voteMemberVm;
        String vmDescription;
        String vmAvatarUrl;
        String vmUserName;
        int vmUserType;
        int descriptionVisibility;
        int concernVisibility;
        String concernText;
        Drawable concernBackground;
        int concernTextColor;
        ConcernClickListener concernListener;
        AvatarClickListener avatarListener;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means a new vm or an invalidate; only then are the model's plain fields and
            // listeners read again.
            long vmDirty = dirtyFlags & 0x6L;
            if (vmDirty != 0) {
                boolean vmShowConcern;
                if (vm != null) {
                    // vm.enabled shows or hides the follow button, vm.positionName goes to
                    // mNameView, vm.avatarUrl and vm.count feed the avatar image and ring, and
                    // vm.userName goes to nameText.
                    vmShowConcern = vm.enabled;
                    vmDescription = vm.positionName;
                    vmAvatarUrl = vm.avatarUrl;
                    // Listener objects are created on first use and kept; bind re-points them at
                    // the new model and returns the same instance.
                    ConcernClickListener concernListenerImpl = mConcernListener;
                    if (concernListenerImpl == null) {
                        concernListenerImpl = new ConcernClickListener();
                        mConcernListener = concernListenerImpl;
                    }
                    concernListener = concernListenerImpl.bind(vm);
                    vmUserName = vm.userName;
                    vmUserType = vm.count;
                    AvatarClickListener avatarListenerImpl = mAvatarListener;
                    if (avatarListenerImpl == null) {
                        avatarListenerImpl = new AvatarClickListener();
                        mAvatarListener = avatarListenerImpl;
                    }
                    avatarListener = avatarListenerImpl.bind(vm);
                } else {
                    // A null vm clears every text and listener, and its false vmShowConcern hides
                    // the follow button with GONE.
                    vmUserName = null;
                    vmUserType = 0;
                    vmShowConcern = false;
                    vmDescription = null;
                    concernListener = null;
                    avatarListener = null;
                    vmAvatarUrl = null;
                }
                if (vmDirty != 0) {
                    dirtyFlags |= vmShowConcern ? 0x100L : 0x80L;
                }
                concernVisibility = vmShowConcern ? View.VISIBLE : View.GONE;
                // An empty or null positionName hides mNameView with GONE: "" gives GONE and "x"
                // gives VISIBLE.
                boolean descriptionEmpty = TextUtils.isEmpty(vmDescription);
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= descriptionEmpty ? 0x400L : 0x200L;
                }
                descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            } else {
                vmUserName = null;
                vmUserType = 0;
                concernVisibility = 0;
                vmDescription = null;
                concernListener = null;
                avatarListener = null;
                descriptionVisibility = 0;
                vmAvatarUrl = null;
            }
            // This part runs for any of the three bits, so every new vm has its followedField
            // registered in slot 0 in place of the old model's field; a null vm or field empties
            // the slot and gives the not-followed look.
            ObservableBoolean vmBConcerned;
            if (vm != null) {
                vmBConcerned = vm.followedField;
            } else {
                vmBConcerned = null;
            }
            updateRegistration(0, vmBConcerned);
            boolean bConcerned;
            if (vmBConcerned != null) {
                bConcerned = vmBConcerned.get();
            } else {
                bConcerned = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (bConcerned) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Followed gives text_stress text, background_gray_e3_20 and the first fixed label;
            // not followed gives white text, background_concern_3_0 and the second label.
            concernTextColor = getColorFromResource(this.mConcernButton, bConcerned ? R.color.text_stress : com.bravobex.data.R.color.white);
            concernText = bConcerned ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            concernBackground = bConcerned
                    ? AppCompatResources.getDrawable(this.mConcernButton.getContext(), R.drawable.background_gray_e3_20)
                    : AppCompatResources.getDrawable(this.mConcernButton.getContext(), R.drawable.background_concern_3_0);
        } else {
            // None of these placeholders reach a view, because each write below is guarded by a
            // mask that this branch has already failed.
            concernListener = null;
            concernBackground = null;
            vmUserName = null;
            vmUserType = 0;
            concernVisibility = 0;
            vmDescription = null;
            concernTextColor = 0;
            concernText = null;
            avatarListener = null;
            descriptionVisibility = 0;
            vmAvatarUrl = null;
        }
        // When only followedField changed (bit 0x1) this block is skipped, so a follow toggle
        // rewrites only the button's style and label below and leaves the rest of the row
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The whole row and the avatar share avatarListener, so tapping either one calls
            // vm.onItemClicked; the follow button uses concernListener instead.
            this.mRootLayout.setOnClickListener(avatarListener);
            AvatarView.setClickListener(this.mAvatar, avatarListener);
            AvatarView.setRing(this.mAvatar, vmUserType);
            AvatarView.setAvatar(this.mAvatar, vmAvatarUrl, 0);
            TextViewBindingAdapter.setText(this.mNameView, vmDescription);
            this.mNameView.setVisibility(descriptionVisibility);
            this.mConcernButton.setOnClickListener(concernListener);
            this.mConcernButton.setVisibility(concernVisibility);
            TextViewBindingAdapter.setText(this.nameText, vmUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mConcernButton, concernBackground);
            TextViewBindingAdapter.setText(this.mConcernButton, concernText);
            this.mConcernButton.setTextColor(concernTextColor);
        }
    }
    // Listener Stub Implementations
    public static class AvatarClickListener implements View.OnClickListener {
        private FollowItem viewModel;
        public AvatarClickListener bind(FollowItem value) {
            viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            viewModel.onItemClicked(view);
        }
    }
    /**
     * Forwards a follow-button click to vm.onFollowClicked, with the same null rule in bind.
     */
    public static class ConcernClickListener implements View.OnClickListener {
        private FollowItem viewModel;
        public ConcernClickListener bind(FollowItem value) {
            viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            viewModel.onFollowClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bConcerned
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
