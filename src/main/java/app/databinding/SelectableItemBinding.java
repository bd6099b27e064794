/*
 * Shows a TabEntry's text in a label and switches the icon and text colour with the entry's
 * observable selected flag. mDirtyFlags uses 0x1 when selected changes, 0x2 when setVm replaces
 * the entry, and 0x4 from invalidateAll. executeBindings redraws icon and colour on any of these
 * bits, but the text only on 0x2 or 0x4. Because the entry itself is not observed, a change to its
 * plain text shows only after setVm or invalidateAll.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.common.dialog.TabEntry;

public class SelectableItemBinding extends ViewMyTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone; the three views are found
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll. 0x8 and 0x10 are never
     * stored here; they are added only to the local copy in executeBindings to choose the
     * unselected or selected image.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView;

    public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, id 0, for the selected observable; the entry itself gets no
        // registration.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone lies in both masks 0x7 and 0x6, so icon, colour and text are all
            // rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSelected(ObservableBoolean vmSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TabEntry vm = this.vm;

        String vmTitle;
        boolean selected;
        int textColor;

        if ((dirtyFlags & 0x7L) != 0) {
            // read vm.text
            vmTitle = (dirtyFlags & 0x6L) != 0 && vm != null ? vm.text : null;

            // read vm.selected
            ObservableBoolean vmSelected = vm != null ? vm.selected : null;
            updateRegistration(0, vmSelected);
            // A null entry or null selected field counts as unselected.
            selected = vmSelected != null ? vmSelected.get() : false;

            // Exactly one of 0x8 (unselected) or 0x10 (selected) is added here, and the image
            // lookup below reads only the resource that bit names.
            if ((dirtyFlags & 0x7L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            textColor = Color.parseColor(selected ?
                    "#FF7121" : "#000000");
        } else {
            vmTitle = null;
            textColor = 0;
            selected = false;
        }

        // read vm.selected ? vm.selectedResource : vm.unselectedResource
        int img = (dirtyFlags & 0x8L) != 0 && vm != null ? vm.unselectedResource : 0;
        // Example: selected flips to true and onFieldChange sets 0x1. The step above then adds
        // 0x10, so img becomes vm.selectedResource with the first colour. Because 0x1 misses mask
        // 0x6, the text is left alone.
        int selectedImg = (dirtyFlags & 0x10L) != 0 && vm != null ? vm.selectedResource : 0;
        if ((dirtyFlags & 0x7L) != 0) {
            if (selected) {
                img = selectedImg;
            }
        } else {
            img = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindDrawableImage(this.imageView, img, 0, 0);
            textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, vmTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((TabEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TabEntry Vm) {
        // The entry is not registered. Bit 0x2 makes executeBindings reread the text and move the
        // selected listener to the new entry through updateRegistration(0, …).
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
