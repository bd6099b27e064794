/*
 * Drives a title bar, made of a container and title and right-hand text views, from a
 * BaseViewModel's visibility, titleText, rightText and rightTextVisible observables. Each
 * observable is registered in its own slot; a change reaches onFieldChange, which sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes those bits, reads again only the
 * properties whose masks match, and writes only the matching views. setViewModel and invalidateAll
 * are the other ways in: one sets the model bit and the other sets the invalidate-all bit, and
 * both make every mask match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.vm.base.BaseViewModel;

public class TitleBarBindingImpl extends LayoutToolbarBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings collects just the three tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView rightView;

    /**
     * Pending-change bits as listed in the flag mapping; -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1;
    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root and fills a three-entry array with the container and both text views, in
        // tag order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 for the view model, and 1 to 4 for visibility, rightText,
        // titleText and rightTextVisible.
        super(bindingComponent, root, 5
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.rightView = (TextView) bindings[2];
        this.rightView.setTag(null);
        // The root tag lets later bind lookups find this binding; invalidateAll then forces the
        // first pass to set every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every apply mask in executeBindings includes it.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; an unknown slot reports no change, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((BaseViewModel) object, fieldId);
            case 1 :
                return onChangeVmVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmRightText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmTitleText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmRightTextVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications mark the view model dirty; a specific property id returns
     * false and leaves dirtyFlags alone.
     */
    private boolean onChangeVm(BaseViewModel Vm, int fieldId) {
        // fieldId 0 stands for all properties of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibility(ObservableInt VmVisibility, int fieldId) {
        // Each observable follows the same rule: fieldId 0 sets its own bit, 0x2 here, and returns
        // true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightText(ObservableField<String> VmRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleText(ObservableField<String> VmTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightTextVisible(ObservableInt VmRightTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel Vm) {
        // Moves the slot-0 listener from the previous view model to this one, so the old model's
        // changes stop reaching the binding.
        updateRegistration(0, Vm);
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every apply mask, so all four properties are read again from the
            // new model.
            dirtyFlags |= 0x1L;
        }
        // 3 is the binding id of the vm variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is known; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vmTitleTextGet = null;
        ObservableField<String> vmRightText = null;
        int vmVisibilityGet = 0;
        String vmRightTextGet = null;
        BaseViewModel vm = this.mViewModel;
        int vmRightTextVisibleGet = 0;
        ObservableField<String> vmTitleText = null;
        ObservableInt vmVisibility = null;
        ObservableInt vmRightTextVisible = null;

        // 0x3f covers all six flags; each inner mask pairs one property bit with 0x1 for a new
        // model and 0x20 for invalidate all.
        if ((dirtyFlags & 0x3fL) != 0) {


                // read vm.visibility

                if ((dirtyFlags & 0x23L) != 0) {
                    // With no view model, the slot is unregistered and the value stays 0, which is
                    // View.VISIBLE.
                    vmVisibility = (vm != null) ? vm.visibility : null;
                    // Registering again follows a swap of the ObservableInt inside the same view
                    // model.
                    updateRegistration(1, vmVisibility);


                    if (vmVisibility != null) {
                        // read vm.visibility.get()
                        vmVisibilityGet = vmVisibility.get();
                    }
                }
                // read vm.rightText

                if ((dirtyFlags & 0x25L) != 0) {
                    // Example: only rightText changes, so onFieldChange sets 0x4 and dirtyFlags is
                    // 0x4; of the four masks only 0x25 matches, so only rightView's text is
                    // rewritten.
                    vmRightText = (vm != null) ? vm.rightText : null;
                    updateRegistration(2, vmRightText);


                    if (vmRightText != null) {
                        // read vm.rightText.get()
                        vmRightTextGet = vmRightText.get();
                    }
                }
                // read vm.titleText

                if ((dirtyFlags & 0x29L) != 0) {
                    // A null model or a null field leaves the title text null, which clears the
                    // title.
                    vmTitleText = (vm != null) ? vm.titleText : null;
                    updateRegistration(3, vmTitleText);


                    if (vmTitleText != null) {
                        // read vm.titleText.get()
                        vmTitleTextGet = vmTitleText.get();
                    }
                }
                // read vm.rightTextVisible

                if ((dirtyFlags & 0x31L) != 0) {
                    vmRightTextVisible = (vm != null) ? vm.rightTextVisible : null;
                    updateRegistration(4, vmRightTextVisible);


                    if (vmRightTextVisible != null) {
                        // read vm.rightTextVisible.get()
                        vmRightTextVisibleGet = vmRightTextVisible.get();
                    }
                }
        }
        // The same masks decide which views are written, so an unchanged property leaves its view
        // untouched.
        if ((dirtyFlags & 0x23L) != 0) {

            this.container.setVisibility(vmVisibilityGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmTitleTextGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.rightView, vmRightTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.rightView.setVisibility(vmRightTextVisibleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.visibility
        flag 2 (0x4L): vm.rightText
        flag 3 (0x8L): vm.titleText
        flag 4 (0x10L): vm.rightTextVisible
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
