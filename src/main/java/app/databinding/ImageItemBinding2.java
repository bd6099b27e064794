/*
 * Binds an image tile to a ClickHandler, using a large icon image and a smaller delete image. A
 * position of -1 turns the tile into an add slot with a fixed drawable, the text "0000" as its
 * image source and a hidden delete image. Any other position shows the URL held in the handler's
 * observable selectedText field, with the delete image visible. setImageViewModel raises bit 0x2
 * and invalidateAll raises 0x4, and a change of the watched field comes in through onFieldChange
 * as 0x1. executeBindings derives extra branch bits from the position and writes only the views
 * whose inputs changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.binding.BindingAdapters;
import app.ui.binding.ClickHandler;

import com.bravobex.person.R;

public class ImageItemBinding2 extends FeedbackImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final ImageView deleteImage;
    // listeners
    private ItemClickListener mItemClickHandler;
    /**
     * Two cached listeners: mItemClickHandler calls clickLeft and goes on deleteImage, and
     * mRefreshClickHandler calls clickRight and goes on iconImage.
     */
    private RefreshClickListener mRefreshClickHandler;

    private long mDirtyFlags = -1;
    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 views (root, icon, delete) by index for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    @Override
    public void executeBindings() {

        long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            android.graphics.drawable.Drawable ivImgImgViewModelPositionEqualsNegOneIvImgImgViewModelSelectedText0 = null;
            ClickHandler viewModel = this.mImageViewModel;

        java.lang.String intToStringViewModelPositionPlus13 = null;

        int viewModelPositionEqualsNegOneViewGoneViewVisible = 0;
        boolean ivImgImgViewModelPositionEqualsNegOne = false;

        ImageItemBinding2.ItemClickListener ivImgImgViewModelClickLeft = null;

        ImageItemBinding2.RefreshClickListener ivImgImgViewModelClickRight = null;

        ObservableField<String> viewModelImgUrl = null;

        java.lang.String viewModelVmImgUrlGetString0 = null;


        // Bits: 0x1 means imgUrl changed, 0x2 means setImageViewModel, 0x4 means invalidateAll. 0x7 matches
        // any change. 0x6 excludes a bare imgUrl change, so a URL update only reloads the image
        // and leaves listeners, drawable and visibility alone.
        if ((dirtyFlags & 0x7L) != 0) {

                // The listeners are rebound only for a new handler or a full rebind, so a URL-only
                // change keeps the current listeners.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::clickLeft
                        ivImgImgViewModelClickLeft = ((mItemClickHandler == null) ? (mItemClickHandler = new ItemClickListener()) : mItemClickHandler).bind(viewModel);
                        // read viewModel::clickRight
                        ivImgImgViewModelClickRight = ((mRefreshClickHandler == null) ? (mRefreshClickHandler = new RefreshClickListener()) : mRefreshClickHandler).bind(viewModel);
                    }
                }


                    // read viewModel.position == (-1)
                    ivImgImgViewModelPositionEqualsNegOne = ((viewModel != null) ? (viewModel.position) : (0)) == ((-1));
                // The position check always runs, even for a URL-only change, and it uses 0 when
                // there is no handler, so a null handler counts as a normal slot (0 is not -1).
                // The bits set below live only in the local copy and record which branch was
                // taken.
                if((dirtyFlags & 0x6L) != 0) {
                    if(ivImgImgViewModelPositionEqualsNegOne) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // Bit 0x80 (position not -1) gates the URL read below. For example, position 2
                // with only 0x1 dirty sets 0x80 and re-reads the URL, while position -1 sets 0x100
                // instead and skips it.
                if((dirtyFlags & 0x7L) != 0) {
                    if(ivImgImgViewModelPositionEqualsNegOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: position -1 gives GONE and the add drawable loaded from iconImage's
                // context. Position 3 gives VISIBLE and a null drawable.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.position == (-1) ? View.GONE : View.VISIBLE
                    viewModelPositionEqualsNegOneViewGoneViewVisible = ((ivImgImgViewModelPositionEqualsNegOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.position == (-1) ? @drawable/ic_background_feedback_add_img : null
                    ivImgImgViewModelPositionEqualsNegOneIvImgImgViewModelSelectedText0 = ((ivImgImgViewModelPositionEqualsNegOne) ? (AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_background_feedback_add_img)) : (null));
                }
        }
        // the image url is only observed while the position is not -1
        if ((dirtyFlags & 0x80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.selectedText;
                    }
                    // Watching the field under local id 0 means a later change to it reaches
                    // onFieldChange with id 0, which raises bit 0x1 and triggers another pass.
                    updateRegistration(0, viewModelImgUrl);

                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelVmImgUrlGetString0 = viewModelImgUrl.get();
                    }
        }
        // This value feeds bindImageUrl. It stays null for a normal slot when there is no handler,
        // the field is null, or the field holds null.
        if ((dirtyFlags & 0x7L) != 0) {
                    if(ivImgImgViewModelPositionEqualsNegOne) {
                            // read viewModel.position == (-1) ? "0000" : viewModel.imgUrl.get()
                            intToStringViewModelPositionPlus13 = "0000";
                    }
                    else {
                            intToStringViewModelPositionPlus13 = viewModelVmImgUrlGetString0;
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For a normal slot the drawable is null, which clears any add drawable left from an
            // earlier position before bindImageUrl loads the URL image further down.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, ivImgImgViewModelPositionEqualsNegOneIvImgImgViewModelSelectedText0);
                this.iconImage.setOnClickListener(ivImgImgViewModelClickRight);
            this.deleteImage.setOnClickListener(ivImgImgViewModelClickLeft);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // Visibility follows the same position check: GONE for -1 and VISIBLE otherwise.
            this.deleteImage.setVisibility(viewModelPositionEqualsNegOneViewGoneViewVisible);
        }
        // The image source is sent again on every pass, including a URL-only one, and it comes
        // after setImageDrawable in the same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.bindImageUrl(this.iconImage, intToStringViewModelPositionPlus13, 0, 0, 10.0f);
        }
    }
    /**
     * Only local field 0, the URL field, is watched. Returning true marks the binding dirty so the
     * library schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with fieldId 0, which is reported for a change of the field's whole value,
     * raises bit 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeVmImgUrl(androidx.databinding.ObservableField<java.lang.String> VmImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 3 is accepted. Other ids return false, and an object that is not a
        // ClickHandler fails the cast.
        if (3 == variableId) {
            setImageViewModel((ClickHandler) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any of bits 0x1, 0x2 or 0x4 (or the initial all-ones value) is still waiting
        // for executeBindings.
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
            // 0x4 is the full-rebind bit here because 0x1 and 0x2 belong to imgUrl and setImageViewModel.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * The handler is stored before bit 0x2 is raised, so the next pass rebinds listeners,
     * visibility and drawable from the new handler. notifyPropertyChanged(3) informs observers,
     * and requestRebind schedules that pass.
     */
    @Override
    public void setImageViewModel(@Nullable ClickHandler Vm) {
        this.mImageViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call gets 1, the number of observable field slots, because the URL field is
        // watched under id 0. Tags are cleared after each view is captured, then setRootTag links
        // the root to this binding.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.deleteImage = (ImageView) bindings[2];
        this.deleteImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Wired to deleteImage. It forwards the click to the handler's clickLeft, and bind returns
     * null for a null handler so the view ends up with no listener.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ClickHandler viewModel;
        public ItemClickListener bind(ClickHandler viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.clickLeft(arg0); 
        }
    }
    /**
     * Wired to iconImage. It forwards the click to the handler's clickRight, with the same null
     * rule in bind as ItemClickListener.
     */
    public static class RefreshClickListener implements android.view.View.OnClickListener{
        private ClickHandler viewModel;
        public RefreshClickListener bind(ClickHandler viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.clickRight(arg0); 
        }
    }
}
