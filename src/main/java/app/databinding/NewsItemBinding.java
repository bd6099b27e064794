/*
 * Concrete ViewMainNewsBinding that shows a NewsListBean's cover image in a single ImageView. The
 * constructor maps that one view, clears its tag and invalidates, so the first pass runs even with
 * no item set. setNewsItem, or setVariable with id 3, stores the item, marks bit 0x1 and requests
 * a rebind. executeBindings takes and resets the dirty bits under a lock and passes the item's
 * cover to BindingAdapters.bindImageUrl.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.data.response.main.NewsListBean;

import app.binding.BindingAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class NewsItemBinding extends ViewMainNewsBinding {

    /**
     * Both are null because the layout has no includes and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ImageView coverView;
    /**
     * Starts with every bit set; 0x1 means the item changed and 0x2 means a full invalidation.
     */
    private long mDirtyFlags = -1;

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 because the root ImageView is the only bound view, so it is at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.coverView = (ImageView) bindings[0];
        // Clearing the tag after lookup frees it for other uses.
        this.coverView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still passes the 0x3 mask, so the next executeBindings rebinds the cover.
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
        // Only id 3 is handled; for other ids the method returns false and does nothing.
        if (3 == variableId) {
            setNewsItem((NewsListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable NewsListBean NewsItem) {
        this.newsItem = NewsItem;
        synchronized (this) {
            // ORs in bit 0x1, so an earlier 0x2 is kept: 0x2 | 0x1 = 0x3.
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
            // The copy and reset happen together under the lock, so a setter during the pass marks
            // the flags again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String newsItemNewsCover = null;
        com.bravobex.data.response.main.NewsListBean newsItem = this.newsItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the cover null, and null is still passed to bindImageUrl.
            if (newsItem != null) {
                // read newsItem.newsCover
                newsItemNewsCover = newsItem.getNewsCover();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The radius argument is the literal 10f, not a value read from resources as in
            // InfoItemBinding2.
            BindingAdapters.bindImageUrl(this.coverView, newsItemNewsCover, 0, 0, 10f);
        }
    }
}
