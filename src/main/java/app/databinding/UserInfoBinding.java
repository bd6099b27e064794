/*
 * Binds a ClickableItem into a message row with an avatar, a nickname, a time and a title. The
 * item's text field feeds the avatar image, type the avatar ring, subText the name, tag the time
 * and hint the title. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings rewrites every bound view when either bit is set. Two lazily created listeners
 * are rebound to the current item on each pass; one reaches onItemLongClicked and the other
 * onItemClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.data.message.model.letter.ClickableItem;

import com.bravobex.person.widgets.AvatarView;

public class UserInfoBinding extends ItemCommMsgLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    @NonNull
    private final TextView mTitle;
    // listeners
    private UserInfoSecondClickListener mFirstListener;
    private UserInfoFirstClickListener mSecondListener;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views. Indexes 1, 2 and 3 are handed to the superclass
        // constructor, which owns avatarView, nameText and timeText. Indexes 0 and 4 become mRoot
        // and mTitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (AvatarView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[4];
        this.mTitle.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is assigned rather than ORed, so it replaces the all-ones
            // initial value.
            mDirtyFlags = 0x2L;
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
        // Only variable id 3 is accepted. Any other id returns false, telling the caller this
        // binding ignored it.
        if (3 == variableId) {
            setViewModel((ClickableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickableItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is enough to trigger a full rewrite, because executeBindings tests only the
            // combined mask 0x3.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so a view model set during this
            // pass leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        int viewModelSex = 0;
        String viewModelHeadImg = null;
        ClickableItem viewModel = mViewModel;
        String viewModelNickname = null;
        String viewModelTime = null;
        String viewModelTitle = null;
        UserInfoSecondClickListener viewModelOnTitleClicked = null;
        UserInfoFirstClickListener viewModelOnItemClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves every value at its default: null texts and avatar URL, ring value
            // 0 and null listeners passed to every click setter.
            if (viewModel != null) {
                // read viewModel.headImg
                viewModelHeadImg = viewModel.text;
                // read viewModel.time
                viewModelTime = viewModel.tag;
                // read viewModel.title
                viewModelTitle = viewModel.hint;
                // read viewModel.nickname
                viewModelNickname = viewModel.subText;
                // read viewModel.sex
                viewModelSex = viewModel.type;

                // mSecondListener holds the UserInfoFirstClickListener type and mFirstListener the
                // UserInfoSecondClickListener type. Each is created once and then reused.
                if (mSecondListener == null) {
                    mSecondListener = new UserInfoFirstClickListener();
                }
                // bindTo retargets the shared listener at this item and returns it, so no new
                // object is made per rebind.
                viewModelOnItemClicked = mSecondListener.bindTo(viewModel);

                if (mFirstListener == null) {
                    mFirstListener = new UserInfoSecondClickListener();
                }
                viewModelOnTitleClicked = mFirstListener.bindTo(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Avatar, name and time all forward to onItemLongClicked (the profile); only the title uses
            // onItemClicked. A null view model clears every listener and text.
            AvatarView.setClickListener(this.avatarView, viewModelOnItemClicked);
            AvatarView.setRing(this.avatarView, viewModelSex);
            AvatarView.setAvatar(this.avatarView, viewModelHeadImg, 0);
            this.mTitle.setOnClickListener(viewModelOnTitleClicked);
            TextViewBindingAdapter.setText(this.mTitle, viewModelTitle);
            this.nameText.setOnClickListener(viewModelOnItemClicked);
            TextViewBindingAdapter.setText(this.nameText, viewModelNickname);
            this.timeText.setOnClickListener(viewModelOnItemClicked);
            TextViewBindingAdapter.setText(this.timeText, viewModelTime);
        }
    }

    // Listener Stub Implementations
    public static class UserInfoSecondClickListener implements android.view.View.OnClickListener {
        private ClickableItem mViewModel;

        public UserInfoSecondClickListener bindTo(ClickableItem value) {
            mViewModel = value;
            // A null item yields null, so the title gets no listener rather than one that points
            // at nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onItemClicked(arg0);
        }
    }

    public static class UserInfoFirstClickListener implements android.view.View.OnClickListener {
        private ClickableItem mViewModel;

        public UserInfoFirstClickListener bindTo(ClickableItem value) {
            mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through mSecondListener, the instance that executeBindings hands to the
            // avatar, name and time views.
            mViewModel.onItemLongClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
