/*
 * Binds a CountClickModel to a chip made of a container and a label. The label is styled as
 * selected when the model's countLiveData currently holds the model's own count. Three dirty bits
 * drive executeBindings: 0x1 when the observed LiveData emits, 0x2 when a new module is set, and
 * 0x4 from invalidateAll. Title and click listener depend only on the module (mask 0x6). The
 * LiveData registration and the selected background and text colour are recomputed for any bit
 * (mask 0x7). Each pass registers the current module's LiveData in local slot 0, so its emissions
 * reach onFieldChange and restyle the chip without a new module.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

public class TagChipBinding extends ItemCommPostSelectModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.TextView label;
    // listeners
    private app.databinding.TagChipBinding.TagClickListener mModuleOnCountClickedAndroidViewViewOnClickListener;

    public TagChipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable slot, which updateLiveDataRegistration(0, …) fills with
        // the module's countLiveData.
        super(bindingComponent, root, 1);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-refresh bit, because 0x1 and 0x2 belong to the LiveData and
                // the module.
                mDirtyFlags = 0x4L;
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
            setModule((app.community.model.CountClickModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable app.community.model.CountClickModel Module) {
        this.module = Module;
        synchronized(this) {
            // A new module raises 0x2. That refreshes the title and listener and, through the 0x7
            // mask, also re-evaluates the selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; callbacks for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedIndex, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true makes the base class
        // request a rebind with bit 0x1 raised.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int droid1PBindingAdaptersExpressionInt21235SetToAndroidAttrColorAccentAndroidAttrWhite = 0;
        int moduleCount = 0;
        app.community.model.CountClickModel module = this.module;
        java.lang.Integer moduleCountLiveDataGetValue = null;
        java.lang.String moduleTitle = null;
        app.databinding.TagChipBinding.TagClickListener moduleOnCountClickedAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> moduleCountLiveData = null;
        boolean booleanModuleCountLiveDataGetValueEqualsModuleCount = false;
        android.graphics.drawable.Drawable droid1PDrawableExpressionBgRoundStrokeGray10DroidColorTransparentDroidColorAccentInt21235SetToAndroidAttrColorAccentAndroidAttrWhite = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Title and listener are refreshed only when the module changed or everything was
                // invalidated. A LiveData-only pass (0x1) leaves them as they are, and a null
                // module leaves the listener null.
                if ((dirtyFlags & 0x6L) != 0 && module != null) {
                    // read module.title
                    moduleTitle = module.title;
                    // read module::onCountClicked
                    if (mModuleOnCountClickedAndroidViewViewOnClickListener == null) {
                        mModuleOnCountClickedAndroidViewViewOnClickListener = new app.databinding.TagChipBinding.TagClickListener();
                    }
                    moduleOnCountClickedAndroidViewViewOnClickListener = mModuleOnCountClickedAndroidViewViewOnClickListener.setValue(module);
                }

                if (module != null) {
                    // read module.count
                    moduleCount = module.count;
                    // read module.countLiveData
                    moduleCountLiveData = module.countLiveData;
                }
                // Observes the current module's LiveData and drops the observer of any earlier
                // one. A null LiveData only unregisters.
                updateLiveDataRegistration(0, moduleCountLiveData);


                // read module.countLiveData.getValue()
                moduleCountLiveDataGetValue = moduleCountLiveData != null ? moduleCountLiveData.getValue() : null;
                // read safeUnbox(module.countLiveData.getValue()) == module.count
                booleanModuleCountLiveDataGetValueEqualsModuleCount = androidx.databinding.ViewDataBinding.safeUnbox(moduleCountLiveDataGetValue) == moduleCount;
            // safeUnbox turns a null LiveData value into 0, so a module with count 0 is selected
            // while the LiveData is empty. A null module is also selected, since both sides are 0.
            // For example, LiveData 2 with count 2 gives true, while LiveData 3 with count 2 gives
            // false.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanModuleCountLiveDataGetValueEqualsModuleCount) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                    // selected: orange background and white text; otherwise gray outline and black text
                    droid1PDrawableExpressionBgRoundStrokeGray10DroidColorTransparentDroidColorAccentInt21235SetToAndroidAttrColorAccentAndroidAttrWhite = AppCompatResources.getDrawable(this.label.getContext(), (booleanModuleCountLiveDataGetValueEqualsModuleCount) ? (com.bravobex.person.R.drawable.background_bg_delete_orange_10) : (com.bravobex.person.R.drawable.bg_round_stroke_gray_10));
                    // parseColor gives opaque white 0xFFFFFFFF on a match and opaque black
                    // 0xFF000000 otherwise.
                    droid1PBindingAdaptersExpressionInt21235SetToAndroidAttrColorAccentAndroidAttrWhite = Color.parseColor((booleanModuleCountLiveDataGetValueEqualsModuleCount) ? ("#FFFFFF") : ("#000000"));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null listener from a null module removes the container's click handler.
                this.container.setOnClickListener(moduleOnCountClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, moduleTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and text colour are applied on every pass, including LiveData-only ones,
            // so the chip restyles when the observed count changes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.label, droid1PDrawableExpressionBgRoundStrokeGray10DroidColorTransparentDroidColorAccentInt21235SetToAndroidAttrColorAccentAndroidAttrWhite);
            this.label.setTextColor(droid1PBindingAdaptersExpressionInt21235SetToAndroidAttrColorAccentAndroidAttrWhite);
        }
    }
    // Listener Stub Implementations
    public static class TagClickListener implements android.view.View.OnClickListener{
        private app.community.model.CountClickModel value;
        /**
         * Returns null for a null module, so the binding passes null to setOnClickListener rather
         * than a listener with no target.
         */
        public TagClickListener setValue(app.community.model.CountClickModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCountClicked of the module most recently given to
            // setValue.
            this.value.onCountClicked(arg0); 
        }
    }
    /**
     * All bits are set initially, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
