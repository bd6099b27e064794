/*
 * Binds a LifeAppItem into a tile. The item's icon URL loads into imageView and its title into a
 * text view. An optional iconLabel URL goes into a second image that is shown only when that
 * string is non-empty. setViewModel and invalidateAll set dirty bits 0x1 and 0x2, and
 * executeBindings applies every view when either bit is set. One ImageTextClickListener is reused
 * across passes and forwards a click on the root layout to the item's onItemClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.life.page.LifeAppItem;

public class ImageTextBinding extends ItemLifeFragmentSmartParkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final ImageView mIcon;
    @NonNull
    private final TextView mText;
    // listeners
    private ImageTextClickListener mListener;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back: index 1 goes to the superclass as imageView, and indexes 0, 2 and
        // 3 become mRoot, mIcon and mText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIcon = (ImageView) bindings[2];
        this.mIcon.setTag(null);
        this.mText = (TextView) bindings[3];
        this.mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so the full-refresh bit replaces the all-ones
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
        if (3 == variableId) {
            setViewModel((LifeAppItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LifeAppItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
            // Bits are copied and cleared under the lock, so bits set by a concurrent setViewModel
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        String viewModelImgUrl = null;
        ImageTextClickListener viewModelOnClickListenerImpl = null;
        LifeAppItem viewModel = mViewModel;
        int viewModelShowImgUrlVisibility = 0;
        String viewModelShowImgUrl = null;
        String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the URLs and title stay null and the listener stays null, so the
            // root loses its click handler and the label icon is hidden.
            if (viewModel != null) {
                if (mListener == null) {
                    mListener = new ImageTextClickListener();
                }
                // bindTo points the shared listener at this item and returns that same object, so
                // no listener is created per rebind.
                viewModelOnClickListenerImpl = mListener.bindTo(viewModel);
                // read viewModel.imgUrl
                viewModelImgUrl = viewModel.icon;
                // read viewModel.title
                viewModelTitle = viewModel.title;
                // read viewModel.showImgUrl
                viewModelShowImgUrl = viewModel.iconLabel;
            }
            // read TextUtils.isEmpty(viewModel.showImgUrl)
            boolean viewModelShowImgUrlEmpty = TextUtils.isEmpty(viewModelShowImgUrl);
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelShowImgUrlEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read TextUtils.isEmpty(viewModel.showImgUrl) ? View.GONE : View.VISIBLE
            viewModelShowImgUrlVisibility = viewModelShowImgUrlEmpty ? View.GONE : View.VISIBLE;
        }
        // Example: an iconLabel of null or "" makes TextUtils.isEmpty true, so mIcon is set GONE
        // and bindImageUrl still receives that empty value. A non-empty label makes mIcon VISIBLE
        // and loads that URL.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUrl(this.imageView, viewModelImgUrl, 0, 0, 0.0f);
            this.mRoot.setOnClickListener(viewModelOnClickListenerImpl);
            this.mIcon.setVisibility(viewModelShowImgUrlVisibility);
            BindingAdapters.bindImageUrl(this.mIcon, viewModelShowImgUrl, 0, 0, 0.0f);
            TextViewBindingAdapter.setText(this.mText, viewModelTitle);
        }
    }

    // Listener Stub Implementations
    public static class ImageTextClickListener implements android.view.View.OnClickListener {
        private LifeAppItem mViewModel;

        public ImageTextClickListener bindTo(LifeAppItem value) {
            mViewModel = value;
            // A null item gives back null, so setOnClickListener clears the handler rather than
            // keeping one that points at no item.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onItemClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
