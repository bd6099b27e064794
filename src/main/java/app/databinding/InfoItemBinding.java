/*
 * Fills a medal event row from a MedalPopupInfo: title and content texts, a count text, and a
 * bottom layout whose visibility follows the model's enabled flag. setViewModel and invalidateAll
 * set bits that executeBindings reads and clears under the lock. Any pending bit rewrites all four
 * views from the current model in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import honor.medal.MedalPopupInfo;

/**
 * Binds a MedalPopupInfo. Bit 1 means the view model was replaced and bit 2 means a full rebind,
 * which invalidateAll sets. Mask 3 covers both bits. There are no observable fields, so onFieldChange always returns
 * false.
 */
public class InfoItemBinding extends ItemHonorMedalEventBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv, line and bottomSap carry ids but no expressions. Slots 5, 6 and 7 go to the
        // superclass together with the tagged texts in slots 3 and 4.
        sViewsWithIds.put(com.bravobex.person.R.id.iv, 5);
        sViewsWithIds.put(com.bravobex.person.R.id.line, 6);
        sViewsWithIds.put(com.bravobex.person.R.id.bottomSap, 7);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;
    @androidx.annotation.NonNull
    private final RelativeLayout mBottomLayout;
    @androidx.annotation.NonNull
    private final TextView mCountView;

    public InfoItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots in all: the root at 0, the bottom layout at 1 and the count text at 2, with the
        // rest passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so nothing in the model is watched.
        super(bindingComponent, root, 0, (View) bindings[7], (TextView) bindings[4], (ImageView) bindings[5], (View) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.contentTextView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBottomLayout = (RelativeLayout) bindings[1];
        this.mBottomLayout.setTag(null);
        this.mCountView = (TextView) bindings[2];
        this.mCountView.setTag(null);
        this.titleTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = null;
        MedalPopupInfo vm = this.mViewModel;
        String content = null;
        String countText = null;
        // Starts at 0, View.VISIBLE, and stays there only when showCount is true.
        int bottomVisibility = 0;
        long vmDirty = 3L & dirtyFlags;
        if (vmDirty != 0L) {
            // A null model leaves count at 0 and showCount false, which gives the text "0", a
            // hidden bottom layout, and null title and content.
            int count = 0;
            boolean showCount = false;
            if (vm != null) {
                title = vm.title;
                content = vm.content;
                // The count shown comes from the model's originY field.
                count = vm.originY;
                showCount = vm.enabled;
            }

            if (vmDirty != 0L) {
                if (showCount) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // For example, originY 5 with enabled true shows "5" and keeps the bottom layout
            // visible. With enabled false the layout gets GONE (8), whatever the count.
            countText = "" + count;
            if (!showCount) {
                bottomVisibility = 8;
            }
        }

        // This is the same mask as vmDirty, so the four views are written together or not at all.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, content);
            this.mBottomLayout.setVisibility(bottomVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountView, countText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1. Bit 2 still matches mask 3, so the next pass rewrites
            // every view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 3 is the view model's variable id. Other ids are rejected with false.
        if (3 == variableId) {
            this.setViewModel((MedalPopupInfo) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MedalPopupInfo viewModel) {
        // The model is not registered for observation. Edits inside it show only after another
        // setViewModel or invalidateAll.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
