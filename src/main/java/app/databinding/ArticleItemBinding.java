/*
 * Fills one item layout from an ActionButtonsModel: avatar and ring, name, time, title, content
 * text, and a subtitle that joins a fixed prefix with the time text. It also wires three click
 * listeners that forward to the model's first, second and third action callbacks. No model field
 * is observed, so a rebind happens only after setVm or invalidateAll set a bit in mDirtyFlags.
 * executeBindings reads every value from the model once, then applies them together; with a null
 * model the field-based texts, avatar url and listeners become null and the ring gets 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.widgets.AvatarView;

import app.community.model.ActionButtonsModel;

public class ArticleItemBinding extends SubjectDynamicItemBinding


 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mTopBar;
    @NonNull
    private final LinearLayout mBottomBar;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mSubtitleText;
    @NonNull
    private final RelativeLayout mHeaderLayout;
    @NonNull
    private final TextView mActionText;
    // listeners
    private ArticleCommentClickListener mCommentClickListener;
    private ArticleMainClickListener mCommentListener;
    private ArticleShareClickListener mShareListener;
    // 0x1: vm set, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ArticleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: bindings 0 to 4 and 8 become this class's fields, and 5 to 7 go to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * With 0 observed slots, no model field is watched, so only setVm or invalidateAll causes a rebind.
     */
    private ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AvatarView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]
        );
        // Clears the tag on each mapped view, including the three held by the superclass, before
        // setRootTag marks the root.
        this.avatarView.setTag(null);
        this.mTopBar = (LinearLayout) bindings[0];
        this.mTopBar.setTag(null);
        this.mBottomBar = (LinearLayout) bindings[1];
        this.mBottomBar.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mHeaderLayout = (RelativeLayout) bindings[4];
        this.mHeaderLayout.setTag(null);
        this.mActionText = (TextView) bindings[8];
        this.mActionText.setTag(null);
        this.nameTV.setTag(null);
        this.timeTV.setTag(null);
        setRootTag(root);
        // Leaves only 0x2 set, which passes the 0x3 test, so the first pass fills every view.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 maps to the model; other ids return false.
        if (3 == variableId) {
            setVm((ActionButtonsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ActionButtonsModel Vm) {
        // No updateRegistration here, matching the zero observed slots: the model is just stored
        // and a rebind requested.
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so any set during this pass trigger the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int secondId = 0;
        java.lang.String vmTimeText = null;
        java.lang.String vmAvatarUrl = null;
        ArticleMainClickListener bindVmOnFirstActionAndroidViewViewNullClickViewOnClickListener = null;
        java.lang.String vmContentText = null;
        ArticleCommentClickListener bindVmOnSecondActionAndroidViewViewNullClickViewOnClickListener = null;
        ArticleShareClickListener bindVmOnThirdActionAndroidViewViewNullClickViewOnClickListener = null;
        java.lang.String vmTitleTimeText = null;
        ActionButtonsModel Vm = vm;
        java.lang.String vmName = null;
        java.lang.String vmTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null Vm every read below is skipped, leaving null strings, null listeners and
            // 0 for secondId. Otherwise each of the three listeners is created on first use and
            // rebound to the current model on every pass, so the views keep the same instance.
            if (Vm != null) {

                // read vmTimeText
                vmTimeText = Vm.timeText;

                // read vmAvatarUrl
                vmAvatarUrl = Vm.avatarUrl;

                // read Vm.title
                vmTitle = Vm.title;

                // read vmContentText
                vmContentText = Vm.contentText;

                // read vm.name
                vmName = Vm.name;

                // read vmSecondId
                secondId = Vm.secondId;

                // read bindVmOnSecondActionAndroidViewViewNullClickViewOnClickListener
                bindVmOnSecondActionAndroidViewViewNullClickViewOnClickListener = ((mCommentClickListener == null) ? (mCommentClickListener = new ArticleCommentClickListener()) : mCommentClickListener).bind(Vm);

                // read bindVmOnThirdActionAndroidViewViewNullClickViewOnClickListener
                bindVmOnThirdActionAndroidViewViewNullClickViewOnClickListener = ((mShareListener == null) ? (mShareListener = new ArticleShareClickListener()) : mShareListener).bind(Vm);

                // read bindVmOnFirstActionAndroidViewViewNullClickViewOnClickListener
                bindVmOnFirstActionAndroidViewViewNullClickViewOnClickListener = ((mCommentListener == null) ? (mCommentListener = new ArticleMainClickListener()) : mCommentListener).bind(Vm);
            }

            // Built for the subtitle as the fixed prefix followed directly by timeText, the same
            // value timeTV shows on its own.
            vmTitleTimeText = "新增一篇文章      " + vmTimeText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar, name and time views all trigger the third action, the bottom bar and
            // subtitle the second, and the header layout the first.
            AvatarView.setClickListener(avatarView, bindVmOnThirdActionAndroidViewViewNullClickViewOnClickListener);
            // secondId, 0 when there is no model, sets the avatar's ring.
            AvatarView.setRing(avatarView, secondId);
            // read avatarView.setAvatarUrl(Vm.avatarUrl)
            AvatarView.setAvatar(avatarView
                    , vmAvatarUrl, 0);
            this.mBottomBar.setOnClickListener(bindVmOnSecondActionAndroidViewViewNullClickViewOnClickListener);
            TextViewBindingAdapter.setText(this.mTitleText, vmTitle);
            this.mSubtitleText.setOnClickListener(bindVmOnSecondActionAndroidViewViewNullClickViewOnClickListener);
            TextViewBindingAdapter.setText(this.mSubtitleText, vmTitleTimeText);
            this.mHeaderLayout.setOnClickListener(bindVmOnFirstActionAndroidViewViewNullClickViewOnClickListener);
            TextViewBindingAdapter.setText(this.mActionText, vmContentText);
            this.nameTV.setOnClickListener(bindVmOnThirdActionAndroidViewViewNullClickViewOnClickListener);
            TextViewBindingAdapter.setText(this.nameTV, vmName);
            this.timeTV.setOnClickListener(bindVmOnThirdActionAndroidViewViewNullClickViewOnClickListener);
            TextViewBindingAdapter.setText(this.timeTV, vmTimeText);
        }
    }

    public static class ArticleCommentClickListener implements View.OnClickListener {
        private ActionButtonsModel item;

        @Override
        public void onClick(View arg0) {
            // Runs the model's second action with the clicked view; bind decides whether this
            // listener is attached at all.
            this.item.onSecondActionClicked(arg0);
        }

        public ArticleCommentClickListener bind(ActionButtonsModel value) {
            this.item = value;
            // A null model yields null, so the view gets no listener instead of this one.
            return (value == null) ? null : this;
        }
    }

    public static class ArticleShareClickListener implements View.OnClickListener {
        private ActionButtonsModel item;

        @Override
        public void onClick(View arg0) {
            // Forwards to the third action, the one tied to the avatar, name and time views.
            this.item.onThirdActionClicked(arg0);
        }

        public ArticleShareClickListener bind(ActionButtonsModel value) {
            this.item = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Held in the field named mCommentListener, yet it forwards to the first action.
     */
    public static class ArticleMainClickListener implements View.OnClickListener {
        private ActionButtonsModel item;

        @Override
        public void onClick(View arg0) {
            this.item.onFirstActionClicked(arg0);
        }

        public ArticleMainClickListener bind(ActionButtonsModel value) {
            this.item = value;
            return (value == null) ? null : this;
        }
    }

}
