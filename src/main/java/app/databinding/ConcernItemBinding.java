/*
 * Fills a follow-list row from a FollowItem: avatar, nickname, signature text and a follow button
 * whose label, text colour and background switch on the item's followedField ObservableBoolean.
 * Three dirty bits drive executeBindings: 0x1 when that observable changes, 0x2 when a view model
 * is set, and 0x4 on invalidateAll. Each binding pass registers the observable as local field 0,
 * so its changes come back through onFieldChange and onChangeConcerned and refresh only the follow
 * button. Two lazily created click listeners are reused and repointed at the current item on every
 * pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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

public class ConcernItemBinding extends ItemCommArticalDetailLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mLayout;
    @NonNull
    private final AvatarView mAvatar;
    @NonNull
    private final TextView mConcernText;
    // listeners
    private OnClickListenerImpl1 mFirstListener;
    private OnClickListenerImpl mSecondListener;

    public ConcernItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views. Indexes 3 and 2 are handed to the superclass as
        // contentText and nameText, and indexes 0, 1 and 4 are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConcernItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields this binding tracks, matching the single
        // followedField registration in executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.contentText.setTag(null);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mAvatar = (AvatarView) bindings[1];
        this.mAvatar.setTag(null);
        this.mConcernText = (TextView) bindings[4];
        this.mConcernText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the full-refresh bit. Assigning it drops older bits, which is harmless because
            // 0x4 falls inside both masks that executeBindings tests.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
        if (3 == variableId) {
            setViewModel((FollowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read every FollowItem field, not just the follow
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the followedField observable registered in executeBindings. No other
        // local id is registered, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeConcerned((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConcerned(ObservableBoolean Concerned, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean sends when its value is
        // set. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelConcernViewGONEViewVISIBLE = 0;
        boolean viewModelConcernedGet = false;
        String viewModelNickname = null;
        Drawable concernTextConcernTextAndroidBackground = null;
        String viewModelHeadImg = null;
        FollowItem viewModel = mViewModel;
        String viewModelSign = null;
        String concernTextConcernTextJavaLangStringConcern = null;
        ObservableBoolean viewModelConcerned = null;
        int viewModelConcernColorArgbConcernColorArg = 0;
        int viewModelSex = 0;
        OnClickListenerImpl1 viewModelOnFollowClick = null;
        OnClickListenerImpl viewModelOnItemClicked = null;
        boolean viewModelShowConcern = false;

        // Example: after only followedField changes, dirtyFlags is 0x1. This block runs, but the
        // 0x6 part is skipped, so only the follow button's label, colour and background are
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null item every value keeps its default: the follow button becomes GONE,
                // the texts clear and both listeners stay null.
                if (viewModel != null) {
                    // read viewModel.showConcern
                    viewModelShowConcern = viewModel.enabled;
                    // read viewModel.sign
                    viewModelSign = viewModel.subject;
                    // read viewModel.headImg
                    viewModelHeadImg = viewModel.avatarUrl;
                    // read viewModel.onFollowClick(v)
                    if (mFirstListener == null) {
                        // Created once and reused; setValue repoints it at the current item on
                        // each pass.
                        mFirstListener = new OnClickListenerImpl1();
                    }
                    viewModelOnFollowClick = mFirstListener.setValue(viewModel);
                    // read viewModel.nickname
                    viewModelNickname = viewModel.userName;
                    // read viewModel.sex
                    viewModelSex = viewModel.count;
                    // read viewModel.onItemClicked(v)
                    if (mSecondListener == null) {
                        mSecondListener = new OnClickListenerImpl();
                    }
                    viewModelOnItemClicked = mSecondListener.setValue(viewModel);
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelShowConcern) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showConcern ? View.VISIBLE : View.GONE
                viewModelConcernViewGONEViewVISIBLE = viewModelShowConcern ? View.VISIBLE : View.GONE;
            }

            // read viewModel.concerned
            if (viewModel != null) {
                // This is read outside the 0x6 check so the registration below is refreshed on
                // every pass, including one triggered only by the observable itself.
                viewModelConcerned = viewModel.followedField;
            }
            // Registers followedField as local field 0 so its changes reach onFieldChange. A new
            // item's observable replaces the previous registration, and a null value drops it.
            updateRegistration(0, viewModelConcerned);

            if (viewModelConcerned != null) {
                // A missing observable counts as not followed, giving the not-followed colour,
                // label and background.
                viewModelConcernedGet = viewModelConcerned.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelConcernedGet) {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x200L;
                }
            }

            // read viewModel.concerned ? @color/text_stress : @color/white
            viewModelConcernColorArgbConcernColorArg = ViewDataBinding.getColorFromResource(mConcernText, viewModelConcernedGet ? R.color.text_stress : com.bravobex.data.R.color.white);
            // read viewModel.concerned ? followed text : follow text
            concernTextConcernTextJavaLangStringConcern = viewModelConcernedGet ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            // read viewModel.concerned ? @drawable/background_gray_e3_20 : @drawable/background_concern_3_0
            concernTextConcernTextAndroidBackground = viewModelConcernedGet ? AppCompatResources.getDrawable(mConcernText.getContext(), R.drawable.background_gray_e3_20) : AppCompatResources.getDrawable(mConcernText.getContext(), R.drawable.background_concern_3_0);
        }

        // This block needs bit 0x2 or 0x4, because these views depend on fields read in the 0x6
        // block. A pass caused only by followedField (0x1) leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModelSign);
            this.mLayout.setOnClickListener(viewModelOnItemClicked);
            // The avatar and the whole row share the same listener, which calls onItemClicked.
            AvatarView.setClickListener(this.mAvatar, viewModelOnItemClicked);
            AvatarView.setRing(this.mAvatar, viewModelSex);
            AvatarView.setAvatar(this.mAvatar, viewModelHeadImg, 0);
            this.mConcernText.setOnClickListener(viewModelOnFollowClick);
            this.mConcernText.setVisibility(viewModelConcernViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameText, viewModelNickname);
        }
        // Example: followedField true gives R.color.text_stress, the background_gray_e3_20
        // drawable and the first label string. False gives white, background_concern_3_0 and the
        // second label.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mConcernText, concernTextConcernTextAndroidBackground);
            TextViewBindingAdapter.setText(this.mConcernText, concernTextConcernTextJavaLangStringConcern);
            this.mConcernText.setTextColor(viewModelConcernColorArgbConcernColorArg);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FollowItem value;

        public OnClickListenerImpl setValue(FollowItem value) {
            this.value = value;
            // A null item yields a null listener, so setOnClickListener removes the handler
            // instead of leaving one bound to no item.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FollowItem value;

        public OnClickListenerImpl1 setValue(FollowItem value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue, but clicks go to onFollowClicked; it
            // is set only on the follow button.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
