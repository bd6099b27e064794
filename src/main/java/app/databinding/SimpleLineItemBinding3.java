/*
 * Binds a two-view list item, a frame holding a circular image, to a SimpleLineItem kept in the
 * parent class's mPostItem field. The item's title string is passed to
 * BindingAdapters.bindImageUrl as the image source, and a reusable click stub forwards taps on the
 * image to the item's onItemClicked. No observables are registered, so the views refresh only when
 * setPostItem or invalidateAll sets a pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.person.widgets.CCircleImageView;

public class SimpleLineItemBinding3 extends ItemSimplePostImgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CCircleImageView mIconImage;
    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * Created lazily on the first pass with a non-null item, then reused and re-pointed through
     * bind.
     */
    private ItemClickListener mItemClickListener;
    /**
     * -1 has every bit set, so the first executeBindings runs the mask-3 block.
     */
    private long mPendingFlags = -1;

    public SimpleLineItemBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SimpleLineItemBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);

        this.mIconImage = (CCircleImageView) bindings[1];
        this.mIconImage.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener {
        private SimpleLineItem item;

        /**
         * Returning null for a null item lets executeBindings clear the image's click handler;
         * onClick relies on bind having been given a non-null item.
         */
        public ItemClickListener bind(SimpleLineItem item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onItemClicked(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        String postItemTitle = null;
        SimpleLineItem postItem = this.mPostItem;
        ItemClickListener postItemVmVMClicked = null;
        // Mask 3 is bit 1 (new item) plus bit 2 (full refresh). With a null item, the title and
        // the listener stay null, so the handler is cleared and bindImageUrl receives null.
        if ((dirtyFlags & 3) != 0 && postItem != null) {
            postItemTitle = postItem.title;
            if (mItemClickListener == null) {
                mItemClickListener = new ItemClickListener();
            }
            postItemVmVMClicked = mItemClickListener.bind(postItem);
        }

        if ((dirtyFlags & 3) != 0) {
            this.mIconImage.setOnClickListener(postItemVmVMClicked);
            BindingAdapters.bindImageUrl(this.mIconImage, postItemTitle, 0, 0, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because the only mask in executeBindings is 3, which includes
            // it.
            mPendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPostItem((SimpleLineItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPostItem(@Nullable SimpleLineItem postItem) {
        this.mPostItem = postItem;
        synchronized (this) {
            mPendingFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is ever registered, so there are no field changes
        // to report.
        return false;
    }

}
