/*
 * Binds a row layout to an app.news.ViewTagItem. Four of its text fields fill text views,
 * subtitleText is loaded as the cover image URL, and a click on the whole row calls the item's
 * applyTo. Nothing is observed, so views change only after setViewModel or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then reads every field and writes every view in
 * one pass. The click listener is created on first use and rebound to each new item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProfileItemBinding extends NewsItemBinding2{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // listeners
    private ProfileClickListener mItemClickListener;
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView dateView;

    public ProfileItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 3 and 2 go to the superclass's image and text fields. Slots 0 and 4 stay
        // here as rootLayout and dateView. Zero observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.bravobex.person.widgets.CCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        this.eyesText.setTag(null);
        this.sourceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2. setViewModel sets 0x1, and mask 0x3 accepts either.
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
        if (3 == variableId) {
            setViewModel((app.news.ViewTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.news.ViewTagItem ViewModel) {
        // Only the reference is stored. Later changes inside the same item object are not seen
        // until another setViewModel or invalidateAll.
        this.viewModel = ViewModel;
        synchronized(this) {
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
            // Taking and clearing the flags under the lock keeps a concurrent setViewModel from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        java.lang.String viewModelImageUrl = null;
        app.news.ViewTagItem viewModel = this.viewModel;
        java.lang.String viewModelSource = null;
        java.lang.String viewModelViews = null;
        ProfileClickListener viewModelAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Mapping per the code: iconUrl goes to sourceText, detailText to dateView,
                // badgeText to eyesText, titleText to titleText, and subtitleText is loaded into
                // coverImage as an image URL. A null view model leaves every value null and the
                // row without a click listener.
                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelSource = viewModel.iconUrl;
                    // read viewModel.detailText
                    viewModelDate = viewModel.detailText;
                    // read viewModel.badgeText
                    viewModelViews = viewModel.badgeText;
                    // read viewModel.titleText
                    viewModelTitle = viewModel.titleText;
                    // read viewModel.subtitleText
                    viewModelImageUrl = viewModel.subtitleText;
                    // read (viewModel != null) ? viewModel.applyTo : null
                    viewModelAndroidViewViewOnClickListener = mItemClickListener;
                    // Created once and kept in mItemClickListener, then rebound to the current
                    // item on each pass.
                    if (viewModelAndroidViewViewOnClickListener == null) {
                        viewModelAndroidViewViewOnClickListener = new ProfileClickListener();
                        mItemClickListener = viewModelAndroidViewViewOnClickListener;
                    }
                    viewModelAndroidViewViewOnClickListener = viewModelAndroidViewViewOnClickListener.bindProfile(viewModel);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.BindingAdapters.bindImageUrl(this.coverImage, viewModelImageUrl, 0, 0, 0.0f);
            this.rootLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eyesText, viewModelViews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, viewModelSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private app.news.ViewTagItem profile;

        /**
         * Returns null for a null profile, so the row gets no listener rather than one that
         * dereferences null.
         */
        public ProfileClickListener bindProfile(app.news.ViewTagItem profile) {
            this.profile = profile;
            return this.profile == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.profile.applyTo(arg0);
        }

    }
}
