/*
 * The bindings work in two tiers. A model change or full rebind (0x6) rereads the plain fields,
 * and any bit (0x7) rereads the observed checked field and restyles the follow button. Two cached
 * listeners route taps: the follow button goes to onFirstClicked, and both the avatar and the name
 * go to onSecondClicked. setViewModel registers nothing; checked is attached to slot 0 during each
 * executeBindings pass.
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

import app.community.model.SelectableClickModel;

import com.bravobex.person.R;
import com.bravobex.person.widgets.AvatarView;

/**
 * Binds a SelectableClickModel to a card with avatar, name, subtitle and follow button. The
 * button's look follows the observed checked field, while its visibility follows the plain
 * selected field. Dirty bits: 0x1 is checked, 0x2 is the model, and 0x4 is a full rebind.
 */
public class UserCardBinding extends CommMainRecomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mLayout0;
    @NonNull
    private final AvatarView mAvatar;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mSubtitle;
    @NonNull
    private final TextView mFollowButton;
    /**
     * Each listener is created on first use and then repointed at the current model, so rebinding
     * the same row does not allocate new listeners.
     */
    private FollowClickListener mFollowListener;
    private UserClickListener mAvatarListener;
    public static class FollowClickListener implements View.OnClickListener{
        private SelectableClickModel value;
        public FollowClickListener setValue(SelectableClickModel value) {
            this.value = value;
            // A null model yields a null listener, so the view has no click handler rather than
            // one that would fail on a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstClicked(arg0);
        }
    }
    public static class UserClickListener implements View.OnClickListener{
        private SelectableClickModel value;
        public UserClickListener setValue(SelectableClickModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondClicked(arg0);
        }
    }

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 tagged views are stored in index order: root layout, avatar, name, subtitle and
        // follow button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, slot 0, which holds the checked field.
        super(bindingComponent, root, 1);
        this.mLayout0 = (LinearLayout) bindings[0];
        this.mLayout0.setTag((Object) null);
        this.mAvatar = (AvatarView) bindings[1];
        this.mAvatar.setTag((Object) null);
        this.mNameView = (TextView) bindings[2];
        this.mNameView.setTag((Object) null);
        this.mSubtitle = (TextView) bindings[3];
        this.mSubtitle.setTag((Object) null);
        this.mFollowButton = (TextView) bindings[4];
        this.mFollowButton.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x4 is enough because it lies inside both masks, so every block in
                // executeBindings runs.
                this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((SelectableClickModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmConcerned((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConcerned(ObservableBoolean vmConcernedB, int fieldId) {
        // Only whole-object notifications (field id 0) on checked mark the button for restyling.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectableClickModel vm) {
        // Without a registration here, later changes to the model's plain fields are not seen
        // until the next setViewModel or invalidateAll.
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        String viewModelLabel = null;
        int viewModelThirdId = 0;
        int subtitleVisibility = 0;
        int followVisibility = 0;
        UserClickListener viewModelOnSecondClickedBindingCommand = null;
        FollowClickListener viewModelOnFirstClickedBindingCommand = null;
        boolean vmConcernedBGet = false;
        String followText = null;
        int followTextColor = 0;
        Drawable followBackground = null;
        ObservableBoolean vmConcerned = null;
        SelectableClickModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelConcerned = false;
                // With a null model every value keeps its default: null strings and listeners,
                // thirdId 0 and selected false. The follow button then stays visible and the
                // subtitle is hidden.
                if (viewModel != null) {
                    // read viewModel::onFirstClicked
                    viewModelOnFirstClickedBindingCommand = (((this.mFollowListener == null) ? (this.mFollowListener = new FollowClickListener()) : this.mFollowListener).setValue(viewModel));
                    // read viewModel.selected
                    viewModelConcerned = viewModel.selected;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                    // read viewModel.thirdId
                    viewModelThirdId = viewModel.thirdId;
                    // read viewModel::onSecondClicked
                    viewModelOnSecondClickedBindingCommand = (((this.mAvatarListener == null) ? (this.mAvatarListener = new UserClickListener()) : this.mAvatarListener).setValue(viewModel));
                }

                dirtyFlags |= viewModelConcerned ? 0x400L : 0x200L;
                // read viewModel.concerned ? View.GONE : View.VISIBLE
                followVisibility = viewModelConcerned ? View.GONE : View.VISIBLE;

                // isEmpty is true for both null and "". The subtitle then becomes INVISIBLE, which
                // keeps its space, so the card height does not change.
                boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
                dirtyFlags |= subtitleEmpty ? 0x10L : 0x8L;
                // read TextUtils.isEmpty(viewModel.subtitle) ? View.INVISIBLE : View.VISIBLE
                subtitleVisibility = subtitleEmpty ? View.INVISIBLE : View.VISIBLE;
            }

            if (viewModel != null) {
                // read viewModel.checked
                vmConcerned = viewModel.checked;
            }
            // Registering on every pass moves the observer to the current model's checked field,
            // or clears it when the model is null.
            this.updateRegistration(0, vmConcerned);

            // A null checked field reads as false, so the button shows its unchecked look.
            if (vmConcerned != null) {
                // read viewModel.checked.get()
                vmConcernedBGet = vmConcerned.get();
            }

            if (vmConcernedBGet) {
                    dirtyFlags |= 0x40L | 0x100L | 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L | 0x80L | 0x800L;
            }

            // The background, the label text and the text colour are all chosen from the same
            // vmConcernedBGet value, so the three stay consistent.
            followBackground = AppCompatResources.getDrawable(this.mFollowButton.getContext(),
                    vmConcernedBGet ? R.drawable.background_gray_e3_30 : R.drawable.background_concern_3_0);
            // The label is one of two fixed strings picked by checked, so it cannot come from the
            // model.
            followText = vmConcernedBGet ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            followTextColor = vmConcernedBGet ? ViewDataBinding.getColorFromResource(this.mFollowButton, R.color.text_stress) : ViewDataBinding.getColorFromResource(this.mFollowButton, com.bravobex.data.R.color.white);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar and the name share one listener, so both route to onSecondClicked.
            AvatarView.setClickListener(this.mAvatar, viewModelOnSecondClickedBindingCommand);
            AvatarView.setRing(this.mAvatar, viewModelThirdId);
            AvatarView.setAvatar(this.mAvatar, viewModelLabel, 0);
            this.mNameView.setOnClickListener(viewModelOnSecondClickedBindingCommand);
            TextViewBindingAdapter.setText(this.mNameView, viewModelTitle);
            TextViewBindingAdapter.setText(this.mSubtitle, viewModelSubtitle);
            this.mSubtitle.setVisibility(subtitleVisibility);
            this.mFollowButton.setOnClickListener(viewModelOnFirstClickedBindingCommand);
            // The button's visibility and its listener are refreshed only on model changes,
            // because they depend on selected rather than on checked.
            this.mFollowButton.setVisibility(followVisibility);
        }
        // The button's styling is applied on any bit. For example, toggling checked gives flags
        // 0x1: this block and the checked read run, while 0x1 & 0x6 is zero, so the name, avatar
        // and subtitle are left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mFollowButton, followBackground);
            TextViewBindingAdapter.setText(this.mFollowButton, followText);
            this.mFollowButton.setTextColor(followTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vmConcerned
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
