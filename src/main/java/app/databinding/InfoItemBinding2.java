/*
 * Concrete LifeNoticeItemBinding that shows one MenuEntry as a row with a cover image, a source
 * line and a title. The constructor maps the four views out of the root, clears their tags and
 * calls invalidateAll, so the first pass writes every view. setLifeNotice, or setVariable with id
 * 3, stores the entry, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the dirty bits under a lock and pushes the entry's label, icon and title into the views.
 * Access to mDirtyFlags is synchronized on this, so setters and the rebind can run on different
 * threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.data.R;

import app.binding.BindingAdapters;
import app.life.page.MenuEntry;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoItemBinding2 extends LifeNoticeItemBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up only by id.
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
    @NonNull
    private final TextView sourceView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a changed lifeNotice and bit 0x2 marks a full invalidation; it starts at -1 so
     * every bit is set before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public InfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views taken from root, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
        );
        this.coverView = (ImageView) bindings[2];
        // Each bound view's tag is cleared after lookup so the view can hold ordinary tags.
        this.coverView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceView = (TextView) bindings[3];
        this.sourceView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write all three views even before a MenuEntry is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending 0x1 bit, but 0x2 & 0x3 is still
            // non-zero, so the next pass runs in full.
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows it was
        // ignored.
        if (3 == variableId) {
            setLifeNotice((MenuEntry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifeNotice(@Nullable MenuEntry LifeNotice) {
        this.lifeNotice = LifeNotice;
        synchronized(this) {
            // For example, with flags at 0 this makes them 0x1, and 0x1 & 0x3 is non-zero, so the
            // next pass rebinds.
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
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a setter that runs during the pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuEntry lifeNotice = this.lifeNotice;
        java.lang.String lifeNoticeSource = null;
        java.lang.String lifeNoticeCoverUrl = null;
        java.lang.String lifeNoticeTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entry all three strings stay null and null values are passed to the
            // image and text setters.
            if (lifeNotice != null) {
                // read lifeNotice.label
                lifeNoticeSource = lifeNotice.label;
                // read lifeNotice.icon
                lifeNoticeCoverUrl = lifeNotice.icon;
                // read lifeNotice.title
                lifeNoticeTitle = lifeNotice.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The last argument converts the dp_10 dimension to pixels with
            // Resources.getDimension.
            BindingAdapters.bindImageUrl(this.coverView, lifeNoticeCoverUrl, 0, 0, this.coverView.getResources().getDimension(R.dimen.dp_10));
            TextViewBindingAdapter.setText(this.sourceView, lifeNoticeSource);
            TextViewBindingAdapter.setText(this.titleView, lifeNoticeTitle);
        }
    }
}
