/*
 * Binds a MedalItemHolder to a three-view row: the root layout gets a click listener, the icon
 * loads the model's medalImg, and the title shows its label. setViewModel sets bit 1 and
 * invalidateAll sets bit 2. executeBindings clears both under the lock and, if either was set,
 * rewrites all three views from the current model. One ItemClickListener is created on first need
 * and rebound to whichever model is current, so clicks reach that model's dispatchClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.community.medal.MedalItemHolder;

public class ClickableItemBinding2 extends ItemMedalLevelBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created lazily in executeBindings and kept for the life of the binding. bind swaps its
     * holder in place rather than making a new listener.
     */
    private ClickableItemBinding2.ItemClickListener mItemClickListener;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;
    @androidx.annotation.NonNull
    private final ImageView mIconView;
    @androidx.annotation.NonNull
    private final TextView mTitleView;

    public ClickableItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots and no id-only views: the root at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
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

        String iconUrl = null;
        ClickableItemBinding2.ItemClickListener clickListener = null;
        MedalItemHolder vm = this.mViewModel;
        String title = null;
        long vmDirty = dirtyFlags & 3L;
        // With a null model, iconUrl, title and the listener all stay null, so the row's texts and
        // image are cleared and the root loses its click listener.
        if (vmDirty != 0L && vm != null) {
            iconUrl = vm.medalImg;
            title = vm.label;
            ItemClickListener cachedListener = this.mItemClickListener;
            ItemClickListener listener = cachedListener;
            if (cachedListener == null) {
                listener = new ItemClickListener();
                this.mItemClickListener = listener;
            }

            // vm is non-null here, so bind returns the listener itself, now pointing at vm.
            clickListener = listener.bind(vm);
        }

        if (vmDirty != 0L) {
            this.mRootLayout.setOnClickListener(clickListener);
            BindingAdapters.bindImageUrl(this.mIconView, iconUrl, 0, 0, 0.0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, title);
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
            // This replaces any pending bit 1. Mask 3 in executeBindings still matches bit 2, so
            // the row is rebuilt in full.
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
        if (3 == variableId) {
            this.setViewModel((MedalItemHolder) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MedalItemHolder viewModel) {
        // The model is not registered for observation. Changes inside it appear only after another
        // setViewModel or invalidateAll.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public static class ItemClickListener implements View.OnClickListener {
        private MedalItemHolder value;

        /**
         * Returns itself for a non-null holder and null otherwise, so a null model gives the view
         * no listener.
         */
        public ClickableItemBinding2.ItemClickListener bind(MedalItemHolder holder) {
            this.value = holder;
            return holder == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the holder from the latest bind. Because one instance is reused, a click
            // targets whichever model was bound last.
            this.value.dispatchClick(view);
        }
    }
}
