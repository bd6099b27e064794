/*
 * Binds an entry layout to an AdvItemViewModel: avatar, nickname, creation date, synopsis, cover
 * image, and an HTML title shown in a web view held by the parent binding. setViewModel raises bit
 * 0x1 and invalidateAll raises 0x2, and either one makes executeBindings recompute and push every
 * value. Whether the cover URL ends in "mp4" decides if the divider and moreImage are shown. Taps
 * on the root, name text and web view call onPrimaryAction, and moreImage calls onSecondaryAction,
 * each through a listener object kept across rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.advertisement.AdvItemViewModel;
import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;

import com.bravobex.person.R;
import com.bravobex.person.widgets.CCircleImageView;
import com.tencent.smtt.sdk.WebView;

public class MineHeaderBinding extends AdFormSingleLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id nameLL has no bound value, but this entry places it at index 9 of the
        // bindings array so the constructor can hand it to the parent class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameLL, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final CCircleImageView avatarImage;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final View divider;
    @NonNull
    private final ImageView moreImage;
    // listeners
    private ItemClickListener mItemClickHandler;
    private RefreshClickListener mRefreshClickHandler;

    private long mDirtyFlags = -1;
    public MineHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: indexes 0 to 8 hold the bound views and index 9 holds nameLL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }
    @Override
    public void executeBindings() {

        long dirtyFlags;
            // Snapshot and clear under the lock, so a setViewModel that arrives during this pass sets new
            // bits and causes another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            AdvItemViewModel viewModel = this.mViewModel;
            java.lang.String viewModelCreateDate = null;

            java.lang.String viewModelCover = null;

            boolean viewModelCoverEndsWithMp4 = false;

            MineHeaderBinding.ItemClickListener viewModelOnPrimaryActionAndroidViewViewAndroidViewView = null;

            java.lang.String viewModelHtmlTitle = null;

            java.lang.String viewModelSynopsis = null;

            MineHeaderBinding.RefreshClickListener viewModelOnSecondaryActionAndroidViewViewAndroidViewView = null;

            java.lang.String viewModelAvatar = null;

            java.lang.String viewModelEmployeeNick = null;

            int viewModelCoverEndsWithMp4ViewVisibleViewGone = 0;

        // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll. Either one recomputes every
        // value. With a null viewModel all texts are null, no click listeners are set, and divider
        // and moreImage are GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each field is read once into a local, so the view writes below use one consistent
            // snapshot even if the model changes during the pass.
            if (viewModel != null) {
                // read viewModel.createDate
                viewModelCreateDate = viewModel.createDate;
                // read viewModel.cover
                viewModelCover = viewModel.cover;
                // read viewModel.htmlTitle
                viewModelHtmlTitle = viewModel.htmlTitle;
                // read viewModel::onPrimaryAction
                viewModelOnPrimaryActionAndroidViewViewAndroidViewView = (((mItemClickHandler == null) ? (mItemClickHandler = new ItemClickListener()) : mItemClickHandler).bind(viewModel));
                // read viewModel.synopsis
                viewModelSynopsis = viewModel.synopsis;
                // read viewModel::onSecondaryAction
                viewModelOnSecondaryActionAndroidViewViewAndroidViewView = (((mRefreshClickHandler == null) ? (mRefreshClickHandler = new RefreshClickListener()) : mRefreshClickHandler).bind(viewModel));
                // read viewModel.avatar
                viewModelAvatar = viewModel.avatar;
                // read viewModel.employeeNick
                viewModelEmployeeNick = viewModel.employeeNick;
            }

            // The match is a case-sensitive suffix test. For example, "clip.mp4" gives true and
            // VISIBLE, while "clip.MP4", "photo.jpg" or a null cover give false and GONE. Any
            // string ending in those three letters matches.
            if (viewModelCover != null) {
                // read viewModel.cover.endsWith("mp4")
                viewModelCoverEndsWithMp4 = viewModelCover.endsWith("mp4");
            }
        // The branch bits 0x4 and 0x8 are set only in the local copy, so the stored flags are left
        // untouched.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelCoverEndsWithMp4) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read viewModel.cover.endsWith("mp4") ? View.VISIBLE : View.GONE
            viewModelCoverEndsWithMp4ViewVisibleViewGone = ((viewModelCoverEndsWithMp4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same primary listener goes on the root, nameText and webView, so a tap on any of
            // them calls onPrimaryAction.
            this.rootLayout.setOnClickListener(viewModelOnPrimaryActionAndroidViewViewAndroidViewView);
            this.nameText.setOnClickListener(viewModelOnPrimaryActionAndroidViewViewAndroidViewView);
            // nameText shows the synopsis, and phoneText below shows createDate.
            TextViewBindingAdapter.setText(this.nameText, viewModelSynopsis);
            // The avatar call passes the icon_default_avatar drawable id as its second argument,
            // while the cover call passes 0 there.
            BindingAdapters.bindImageUrl(this.avatarImage, viewModelAvatar, 0, R.drawable.icon_default_avatar, 0.0f);
            TextViewBindingAdapter.setText(this.nicknameText, viewModelEmployeeNick);
            TextViewBindingAdapter.setText(this.phoneText, viewModelCreateDate);
            BindingAdapters.bindImageUrl(this.coverImage, viewModelCover, 0, 0, 0.0f);
            this.divider.setVisibility(viewModelCoverEndsWithMp4ViewVisibleViewGone);
            // moreImage gets both the secondary listener and the mp4-based visibility, so when it
            // is GONE its listener is set but cannot be tapped.
            this.moreImage.setOnClickListener(viewModelOnSecondaryActionAndroidViewViewAndroidViewView);
            this.moreImage.setVisibility(viewModelCoverEndsWithMp4ViewVisibleViewGone);
            // htmlTitle is handed to BindingAdapters2 to render into the web view that the parent
            // binding owns.
            BindingAdapters2.bindTbsWebviewHtmlText(this.webView, viewModelHtmlTitle);
            this.webView.setOnClickListener(viewModelOnPrimaryActionAndroidViewViewAndroidViewView);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 3 is accepted. Any other id returns false, and an object that is not an
        // AdvItemViewModel fails the cast.
        if (3 == variableId) {
            setViewModel((AdvItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * The model is stored before bit 0x1 is raised so the next pass reads it. Observers are then
     * told about property 3, and a rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable AdvItemViewModel Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    private MineHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call receives the nameLL layout from index 9 and the web view from index 1.
        // The web view field lives in the parent, so its tag is cleared through this.webView once
        // the super call has assigned it.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (WebView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.avatarImage = (CCircleImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nicknameText = (TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.coverImage = (ImageView) bindings[6];
        this.coverImage.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.moreImage = (ImageView) bindings[8];
        this.moreImage.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Forwards clicks to the model's onPrimaryAction. bind returns null for a null model, which
     * leaves the root, nameText and webView without a listener.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private AdvItemViewModel viewModel;
        public ItemClickListener bind(AdvItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPrimaryAction(arg0); 
        }
    }
    /**
     * Forwards clicks on moreImage to the model's onSecondaryAction, with the same null rule in
     * bind.
     */
    public static class RefreshClickListener implements android.view.View.OnClickListener{
        private AdvItemViewModel viewModel;
        public RefreshClickListener bind(AdvItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSecondaryAction(arg0); 
        }
    }
}
