/*
 * Binds one TagClickItem to a row made of a container, a circular image and a name label.
 * setActiveItem or setVariable(3, …) raises dirty bit 0x1 and requests a rebind, and invalidateAll
 * raises 0x2. executeBindings later takes and clears those bits under the instance lock. If either
 * bit is set, it pushes the item's value as the image URL, its name as the label text, and a click
 * listener that forwards to dispatchClick. A null item clears all three.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarTitleBinding extends ItemMainActiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView avatar;
    @NonNull
    private final android.widget.TextView nameView;
    // listeners
    private app.databinding.AvatarTitleBinding.AvatarClickListener mActiveItemDispatchClickAndroidViewViewOnClickListener;

    public AvatarTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array in layout order. The private
        // constructor casts it by index: 0 is the container, 1 the image and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AvatarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable or LiveData is watched, and onFieldChange
        // accordingly returns false.
        super(bindingComponent, root, 0);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.bravobex.person.widgets.CCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views are filled even before an item is set. With no item
        // they get null text, a null image URL and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, and the model is still rebound because 0x2
                // also passes the 0x3 mask in executeBindings.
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
        // Only id 3 is handled. Any other id leaves the binding untouched and returns false.
        if (3 == variableId) {
            setActiveItem((app.main.news.TagClickItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActiveItem(@Nullable app.main.news.TagClickItem ActiveItem) {
        this.activeItem = ActiveItem;
        synchronized(this) {
            // Synchronized because executeBindings reads and clears mDirtyFlags under the same
            // lock, so a set that lands during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 before the rebind request. The views change only when
        // executeBindings runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterGetTextActiveItemName = null;
        app.databinding.AvatarTitleBinding.AvatarClickListener activeItemDispatchClickAndroidViewViewOnClickListener = null;
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterGetTextActiveItemValue = null;
        // Reads the field once so the whole pass uses one item even if setActiveItem runs
        // meanwhile.
        app.main.news.TagClickItem activeItem = this.activeItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (activeItem != null) {
                    // read activeItem.value
                    androidXDatabindingAdaptersTextViewBindingAdapterGetTextActiveItemName = activeItem.value;
                    // read activeItem::dispatchClick
                    if (mActiveItemDispatchClickAndroidViewViewOnClickListener == null) {
                        // The listener object is created on first use and then repointed at each
                        // new item instead of being allocated on every pass.
                        mActiveItemDispatchClickAndroidViewViewOnClickListener = new app.databinding.AvatarTitleBinding.AvatarClickListener();
                    }
                    // setValue returns null for a null item, but here the item is non-null, so the
                    // shared listener comes back.
                    activeItemDispatchClickAndroidViewViewOnClickListener = mActiveItemDispatchClickAndroidViewViewOnClickListener.setValue(activeItem);
                    // read activeItem.name
                    androidXDatabindingAdaptersTextViewBindingAdapterGetTextActiveItemValue = activeItem.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(activeItemDispatchClickAndroidViewViewOnClickListener);
            // The item's value field is used as the image URL, and the other three arguments are
            // fixed at 0, 0 and 10.0f.
            app.binding.BindingAdapters.bindImageUrl(this.avatar, androidXDatabindingAdaptersTextViewBindingAdapterGetTextActiveItemName, 0, 0, 10.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, androidXDatabindingAdaptersTextViewBindingAdapterGetTextActiveItemValue);
        }
    }
    // Listener Stub Implementations
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private app.main.news.TagClickItem value;
        public AvatarClickListener setValue(app.main.news.TagClickItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue received a non-null item, so value is set whenever this
            // listener is on a view.
            this.value.dispatchClick(arg0); 
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activeItem
        flag 1 (0x2L): null
    flag mapping end*/
}
