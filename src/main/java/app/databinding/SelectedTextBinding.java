/*
 * Binds a TopicItemModel to a single TextView that shows the item's type and acts as a selectable
 * chip. The chip looks selected when the model's observed selectedIndex equals its position. Dirty
 * bits are 0x1 for selectedIndex, 0x2 for the model and 0x4 for a full rebind. Only selectedIndex
 * is observed; the model itself is never registered, so replacing fields on it has no effect until
 * setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.community.model.TopicItemModel;

import com.bravobex.data.R;

public class SelectedTextBinding extends AdvSelectUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mText;
    /**
     * One listener instance is created lazily and then pointed at each new model through setValue,
     * so rebinding does not allocate a new listener every time.
     */
    private ItemClickListener mClickListener;
    public static class ItemClickListener implements View.OnClickListener{
        private TopicItemModel value;
        public ItemClickListener setValue(TopicItemModel value) {
            this.value = value;
            // Returning null for a null model makes the TextView receive a null listener, so it
            // has no click handler instead of one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns this
            // only for a non-null model.
            this.value.onClicked(arg0);
        }
    }

    public SelectedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only 1 tagged view exists, the root TextView itself, which is stored at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, slot 0, which holds selectedIndex.
        super(bindingComponent, root, 1);
        this.mText = (TextView) bindings[0];
        this.mText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id reports false.
        if (3 == variableId) {
            setViewModel((TopicItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedId((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedId(ObservableInt vmSelectedId, int fieldId) {
        // Only whole-object notifications (field id 0) mark selectedIndex dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopicItemModel vm) {
        // No registration is made here. The model's selectedIndex is attached to slot 0 in
        // executeBindings instead.
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = 0;
        String viewModelType = null;
        Drawable background = null;
        ObservableInt viewModelSelectedIndex = null;
        ItemClickListener textViewOnClickBindingCommand = null;
        TopicItemModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Type and listener are reread only when the model changed or a full rebind is
            // pending. A selectedIndex-only change (flags 0x1) keeps them as they are and only
            // restyles the chip.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.type
                viewModelType = viewModel.type;
                // read viewModel::onClicked
                textViewOnClickBindingCommand = (((this.mClickListener == null) ? (this.mClickListener = new ItemClickListener()) : this.mClickListener).setValue(viewModel));
            }
            int viewModelPosition = 0;
            if (viewModel != null) {
                // read viewModel.position
                viewModelPosition = viewModel.position;
                // read viewModel.selectedIndex
                viewModelSelectedIndex = viewModel.selectedIndex;
            }
            // Registering on every pass moves the observer to the current model's selectedIndex,
            // or clears it when there is none.
            this.updateRegistration(0, viewModelSelectedIndex);

            // read viewModel.selectedIndex.get() == viewModel.position
            boolean selected = (viewModelSelectedIndex != null ? viewModelSelectedIndex.get() : 0) == viewModelPosition;

            if (selected) {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x20L;
            }

            textColor = ViewDataBinding.getColorFromResource(this.mText, selected ? R.color.white : com.bravobex.person.R.color.text_stress);
            background = AppCompatResources.getDrawable(this.mText.getContext(),
                    selected ? com.bravobex.person.R.drawable.background_bg_orange_20
                    : com.bravobex.person.R.drawable.background_light_orange_15);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mText, background);
            this.mText.setTextColor(textColor);
        }
        // The listener is set before the text and only under 0x6, which is the same condition
        // under which both values were computed above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mText.setOnClickListener(textViewOnClickBindingCommand);
            TextViewBindingAdapter.setText(this.mText, viewModelType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.selectedIndex
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
