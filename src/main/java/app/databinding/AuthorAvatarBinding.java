/*
 * Shows a NamedModel as a row of three views: a LinearLayout root, an ImageView that loads the
 * model's avatarUrl and a TextView that shows its name. setAvatar stores the model, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * pending bits under the instance lock and pushes both fields to the views when either bit is set.
 * The model is not observed, so edits to its fields after setAvatar only appear after another
 * setAvatar or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.community.model.NamedModel;

import com.bravobex.person.R;

public class AuthorAvatarBinding extends ItemCommMainAvatarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Pending-change bits: 0x1 means a new avatar model and 0x2 means a full refresh; the all-ones
     * start value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AuthorAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped; sIncludes and sViewsWithIds are both null, so nothing is
        // included and no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AuthorAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared because nothing is registered; onFieldChange
        // therefore never reports a change.
        super(bindingComponent, root, 0
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to find these views in mapBindings are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String avatarUrl = null;
        String name = null;
        // Copying and zeroing the bits in one locked step means a setAvatar that arrives during a
        // bind keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NamedModel model = mAvatar;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, both values stay null, so the image adapter receives a null url and
            // the text view gets null text.
            if (model != null) {
                name = model.name;
                avatarUrl = model.avatarUrl;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The same drawable is passed for both drawable arguments; getDimension resolves dp_20
            // to pixels for the last argument.
            BindingAdapters.bindImageUrl(this.mboundView1, avatarUrl, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, this.mboundView1.getResources().getDimension(R.dimen.dp_20));
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only variable id 3 is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (3 == variableId) {
            setAvatar((NamedModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setAvatar(@Nullable NamedModel model) {
        this.mAvatar = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): null
    flag mapping end
    */
}
