/*
 * Binds an ItemClickModel into a picture tile with a delete button. setPostImage marks the model
 * dirty and schedules a rebind. executeBindings then loads the picture and sets the button's
 * visibility. The two click handlers send taps to the bound model's first or second click method.
 * The listeners are attached only on a full rebind, because onClicked looks up the current model
 * at each tap.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.callback.ClickHandler;
import app.community.model.ItemClickModel;

/**
 * Binding of the item_comm_post_img layout: a post's picture (its label is the picture's path or
 * address), which opens it when tapped, and its delete button, shown while the picture is enabled.
 */
public class ItemCommPostImgBinding2 extends ItemCommPostImgBinding implements ClickHandler.ClickCallback {
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView deleteView;
    @Nullable
    private final View.OnClickListener imageClick;
    @Nullable
    private final View.OnClickListener deleteClick;

    /** 0x1 a new picture, 0x2 a full rebind. */
    private long mDirtyFlags = -1L;

    public ItemCommPostImgBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the picture and the delete text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCommPostImgBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the base class gets a count of 0.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.deleteView = (TextView) bindings[2];
        this.deleteView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 match the two branches of onClicked.
        this.imageClick = new ClickHandler(this, 1);
        this.deleteClick = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setPostImage((ItemClickModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPostImage(@Nullable ItemClickModel postImage) {
        this.mPostImage = postImage;
        synchronized(this) {
            // Any value, null included, sets the bit; with null, the next pass passes null to the
            // image loader and hides the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickModel postImage = mPostImage;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a new model or a full rebind; the label goes to bindImageUrl as the image
            // source, with the remaining arguments fixed at 0, 0 and 0f.
            BindingAdapters.bindImageUrl(this.imageView, postImage != null ? postImage.label : null, 0, 0, 0f);
            // With enabled false or no model, the delete button is hidden, so only the picture's
            // own click remains.
            this.deleteView.setVisibility(postImage != null && postImage.enabled ? View.VISIBLE : View.GONE);
        }
        // The mask is 0x2 alone, not 0x3, because the listeners do not change with the model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(imageClick);
            this.deleteView.setOnClickListener(deleteClick);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source id 1 is the picture, 2 its delete button.
        ItemClickModel postImage = mPostImage;
        // Taps with no model bound do nothing.
        if (postImage == null) {
            return;
        }
        // Any id other than 1 is treated as the delete button.
        if (sourceId == 1) {
            postImage.onFirstItemClicked(callbackArg_0);
        } else {
            postImage.onSecondItemClicked(callbackArg_0);
        }
    }
}
