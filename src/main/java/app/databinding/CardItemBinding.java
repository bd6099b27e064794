/*
 * Binds one card layout to a PositionClickItem: the avatar image, a label, a value followed by a
 * fixed suffix, and a click handler on the whole card. Setting the item through setVariable or
 * setRecommendViewModel raises bit 0x1 and asks for a rebind, and invalidateAll raises bit 0x2.
 * executeBindings then takes the flags once under the object lock, reads the item's fields and
 * pushes all four view updates together. Clicks go through one cached ItemClickListener that
 * forwards to the item's dispatchClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.main.news.PositionClickItem;

import com.bravobex.person.widgets.CCircleImageView;

public class CardItemBinding extends MainRecomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final CCircleImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView subtitleText;
    // listeners
    private ItemClickListener mItemClickHandler;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings pass fills every view.
     */
    private long mDirtyFlags = -1;
    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views (root, avatar, name, subtitle) into an array, and the
        // private constructor casts them by those same indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    @Override
    public void executeBindings() {

        long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            PositionClickItem viewModel = this.mRecommendViewModel;
        java.lang.String recommendViewModelNameLongcheng = null;

        CardItemBinding.ItemClickListener viewModelDispatchClickAndroidViewViewAndroidViewView = null;

        java.lang.String viewModelCount = null;

        java.lang.String viewModelName = null;

        java.lang.String viewModelLabel = null;


        // Bit 0x1 (setRecommendViewModel) or bit 0x2 (invalidateAll) recomputes all four values together. A null
        // viewModel leaves every value null.
        if ((dirtyFlags & 0x3L) != 0) {


                // The listener object is created once, kept in mItemClickHandler and rebound to
                // each new item, so repeated rebinds reuse it. With a null item the subtitle still
                // gets text: Java string concatenation turns the null value into "null", followed
                // by the suffix.
                if (viewModel != null) {
                    // read viewModel::dispatchClick
                    viewModelDispatchClickAndroidViewViewAndroidViewView = (((mItemClickHandler == null) ? (mItemClickHandler = new ItemClickListener()) : mItemClickHandler).bind(viewModel));
                    // read viewModel.value
                    viewModelCount = viewModel.value;
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }


                // read viewModel.value + "星河币"
                recommendViewModelNameLongcheng = viewModelCount + "星河币";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener, which is what a null item produces, removes any earlier click
            // handler from the card.
            this.rootLayout.setOnClickListener(viewModelDispatchClickAndroidViewViewAndroidViewView);
            // The item's name field is what bindImageUrl receives as the image source, while
            // nameText shows the label field.
            BindingAdapters.bindImageUrl(this.avatarImage, viewModelName, 0, 0, 0.0f);
            TextViewBindingAdapter.setText(this.nameText, viewModelLabel);
            TextViewBindingAdapter.setText(this.subtitleText, recommendViewModelNameLongcheng);
        }
    }
    /**
     * Only variable id 3 is accepted. Any other id returns false so the caller can tell this
     * layout has no such variable, and an object of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (3 == variableId) {
            setRecommendViewModel((PositionClickItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        // True from any set or invalidate call until the next executeBindings clears the flags.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * The field is written before the flag is raised, so a pass that sees bit 0x1 also reads the
     * new item. notifyPropertyChanged(3) tells observers of this binding about the change, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void setRecommendViewModel(@Nullable PositionClickItem Vm) {
        this.mRecommendViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * The super call gets 0 as the number of observed fields, because nothing here is observable;
     * each view's tag is cleared after it is captured, and setRootTag links the root back to this
     * binding.
     */
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CCircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Forwards a click to the bound item's dispatchClick. bind returns null for a null item, so
     * its result can go straight into setOnClickListener.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private PositionClickItem viewModel;
        public ItemClickListener bind(PositionClickItem viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.dispatchClick(arg0); 
        }
    }
}
