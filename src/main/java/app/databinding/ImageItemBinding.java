/*
 * Binds one image list item: the item's position field is passed as the image resource to a single
 * ImageView, and clicks are forwarded to the item's onItemClicked. setViewModel or invalidateAll
 * sets dirty bits and requests a rebind; executeBindings later reads and clears those bits under
 * the object's lock and applies the image and listener. No fields are observed, so the view shows
 * the item as of the last rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters2;
import app.community.model.PositionClickModel;

public class ImageItemBinding extends EmojiLandItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageView mImageView;

  // Dirty bits: 0x1 item, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public ImageItemBinding(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root
  ) {
    // The root view is the only mapped view (count 1), so bindings[0] is the ImageView itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observed slots, so later changes to the item's fields are not picked up until
    // setViewModel or invalidateAll runs again.
    super(bindingComponent, root, 0
    );
    this.mImageView = (ImageView) bindings[0];
    this.mImageView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit 0x2, so the first executeBindings applies
    // everything even before an item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Variable id 3 is the only one accepted; any other id returns false so the caller knows the
    // variable was not set here.
    if (3 == variableId) {
      setViewModel((PositionClickModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PositionClickModel item) {
    this.viewModel = item;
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
      mDirtyFlags = 0;
    }
    PositionClickModel item = viewModel;
    int itemImageResId = 0;
    ClickHandler itemCL = null;

    // Mask 0x3 covers both the item bit and the full-rebind bit; with a null item the image gets
    // resource 0 and the click listener is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemImageResId = item.position;
      }
      if (item != null) {
        if (mClickListener == null) {
          // One handler is created lazily and reused, being rebound to each new item instead of
          // allocating a listener per rebind.
          mClickListener = new ClickHandler();
        }
        itemCL = mClickListener.bind(item);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters2.bindImageViewSrc(mImageView, itemImageResId);
      this.mImageView.setOnClickListener(itemCL);
    }
  }
  private ClickHandler mClickListener;
  public static class ClickHandler implements android.view.View.OnClickListener  {
    private PositionClickModel mItem;

    public ClickHandler bind(PositionClickModel item) {
      this.mItem = item;
      // Returning null for a null item lets the caller clear the view's listener rather than
      // install one with no target.
      return (item == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.mItem.onItemClicked(view);
    }
  }
}
