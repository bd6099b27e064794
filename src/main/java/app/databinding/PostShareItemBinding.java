/*
 * Fills a share-notice row from a ClickableItem: avatar, subtitle, name, a content line made of
 * the sharer's name plus a fixed suffix, and an action text. setVm marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings snapshots and clears those bits under the lock, derives every value
 * from the model and writes the views only when one of the two bits was set. Two reusable click
 * listener objects are created on the first bind and re-pointed at each new model; the action view
 * uses ShareClickListener and the other views use ItemClickListener. Model fields are not
 * observed, so edits to them need another setVm.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.data.message.model.letter.ClickableItem;

import com.bravobex.person.widgets.AvatarView;

public class PostShareItemBinding extends ItemCommMsgShareBinding  {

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
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mContentView;
    @NonNull
    private final TextView mActionView;
    // list listeners
    private ShareClickListener mListenerA;
    private ItemClickListener mListenerB;

    public PostShareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 6 tagged views by binding tag: 0 root, 1 avatar, 2 subtitle, 3
        // name, 4 content, 5 action.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private PostShareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mActionView = (TextView) bindings[5];
        this.mActionView.setTag(null);
        this.mAvatar = (AvatarView) bindings[1];
        this.mAvatar.setTag(null);
        this.mContentView = (TextView) bindings[4];
        this.mContentView.setTag(null);
        this.mNameView = (TextView) bindings[3];
        this.mNameView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, which is inside the 0x3 write mask, so the
                // next pass rewrites every view.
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
        // Only id 3 is handled; other ids return false, and a value that is not a ClickableItem
        // throws ClassCastException.
        if (3 == variableId) {
            setVm((ClickableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ClickableItem Vm) {
        // Only the reference is stored; the model is not registered for change events, so later
        // edits to its fields appear only after setVm or invalidateAll runs again.
        this.msgShareVm = Vm;
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step, so a setVm that runs during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ClickableItem vm = msgShareVm;
        java.lang.String vmName = null;
        ItemClickListener listenerB = null;
        long vmDirty = dirtyFlags & 0x3L;
        java.lang.String vmAvatarUrl;
        java.lang.String vmAction;
        java.lang.String vmSubTitle;
        int vmUserType;
        int nameVisibility;
        ShareClickListener listenerA;
        java.lang.String vmContent;


        if (vmDirty != 0) {
            java.lang.String vmUserName;
            if (vm != null) {
                // vm.label fills the name view, vm.text is the avatar URL, vm.subText builds the
                // content line, vm.hint is the action text, vm.tag the subtitle and vm.type the
                // avatar ring.
                vmName = vm.label;
                vmAvatarUrl = vm.text;
                vmUserName = vm.subText;
                vmAction = vm.hint;
                vmSubTitle = vm.tag;
                vmUserType = vm.type;
                // Each listener object is created once per binding and kept in a field; bind swaps
                // in the new model and returns the same instance, so rebinding a recycled row
                // allocates nothing.
                ItemClickListener listenerBImpl = mListenerB;
                if (listenerBImpl == null) {
                    listenerBImpl = new ItemClickListener();
                    mListenerB = listenerBImpl;
                }
                listenerB = listenerBImpl.bind(vm);
                ShareClickListener listenerAImpl = mListenerA;
                if (listenerAImpl == null) {
                    listenerAImpl = new ShareClickListener();
                    mListenerA = listenerAImpl;
                }
                listenerA = listenerAImpl.bind(vm);
            } else {
                // With a null vm every listener is null, which removes click handling from all
                // five views, and the texts, URL and ring fall back to null and 0.
                vmUserName = null;
                listenerA = null;
                vmAvatarUrl = null;
                listenerB = null;
                vmAction = null;
                vmSubTitle = null;
                vmUserType = 0;
            }
            // An empty or null vm.label makes nameVisibility GONE, so the name view takes no
            // space; any other label shows it.
            boolean nameEmpty = TextUtils.isEmpty(vmName);
            // For a subText of "abc" the content line is "abc", a space, then the fixed suffix.
            vmContent = (vmUserName) + (" \u5206\u4eab\u4e86\u4f60\u7684\u5e16\u5b50");
            if (vmDirty != 0) {
                dirtyFlags |= nameEmpty ? 0x8L : 0x4L;
            }
            // TextUtils.isEmpty(vm.name) ? GONE : VISIBLE
            nameVisibility = nameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // These placeholders are never written to the views, because the write step below is
            // guarded by the same 0x3 mask that chose this branch.
            vmName = null;
            vmContent = null;
            listenerA = null;
            vmAvatarUrl = null;
            vmAction = null;
            vmSubTitle = null;
            nameVisibility = 0;
            vmUserType = 0;
        }
        // All views are written together; the avatar, subtitle, name and content views share
        // listenerB, and only the action view gets listenerA.
        if ((dirtyFlags & 0x3L) != 0) {
            AvatarView.setClickListener(this.mAvatar, listenerB);
            AvatarView.setRing(this.mAvatar, vmUserType);
            AvatarView.setAvatar(this.mAvatar, vmAvatarUrl, 0);
            this.mSubtitleView.setOnClickListener(listenerB);
            TextViewBindingAdapter.setText(this.mSubtitleView, vmSubTitle);
            this.mNameView.setOnClickListener(listenerB);
            TextViewBindingAdapter.setText(this.mNameView, vmName);
            this.mNameView.setVisibility(nameVisibility);
            this.mContentView.setOnClickListener(listenerB);
            TextViewBindingAdapter.setText(this.mContentView, vmContent);
            this.mActionView.setOnClickListener(listenerA);
            TextViewBindingAdapter.setText(this.mActionView, vmAction);
        }
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements View.OnClickListener {
        private ClickableItem viewModel;
        public ShareClickListener bind(ClickableItem value) {
            viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            viewModel.onItemClicked(view);
        }
    }
    /**
     * Click handler for the avatar, subtitle, name and content views; it forwards each click to
     * vm.onItemLongClicked with the clicked view and follows the same null rule in bind.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private ClickableItem viewModel;
        public ItemClickListener bind(ClickableItem value) {
            viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            viewModel.onItemLongClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
