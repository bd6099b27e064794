/*
 * Keeps a toolbar-style layout in step with a MyBaseViewModel: title text, root background colour,
 * and the right-hand text's wording, colour, background, visibility and click action. Each
 * observable on the model is registered under a local field id. When one reports a change,
 * onFieldChange sets the matching bit in mDirtyFlags, and executeBindings later reads and clears
 * those bits, re-reading and applying only what changed. Replacing the model through setViewModel
 * marks every model-dependent bit. invalidateAll, called once from the constructor, forces a
 * complete first pass. Clicks on the content frame call onBackClicked, and clicks on the right
 * text call rightTextOnClick.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters2;
import app.callback.ClickHandler;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.vm.base.BaseViewModel;

/**
 * Concrete binding. viewModel and the rightText view come from MyToolbarBinding. It implements
 * ClickCallback so that ClickHandler can route content-frame clicks back to onClicked.
 */
public class SubjectCommentBinding extends MyToolbarBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Marks which view ids must be located during view mapping, and at which slot of the bindings
     * array each one lands.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor and set on contentFrame only during a full rebind. It reads
     * viewModel when clicked, so it never needs replacing when the model changes.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Reused across rebinds, so a model change re-points the same listener object instead of
     * allocating a new one.
     */
    private RightTextClickListener rightTextClickListener;
    // Dirty bits: 0x1 rightTextBackground, 0x2 rightText, 0x4 titleText, 0x8 rightTextColor,
    // 0x10 rightTextVisible, 0x20 vm, 0x40 backgroundColor, 0x80 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with id v at slot 4. The private constructor hands that slot to the
        // superclass.
        sViewsWithIds.put(R.id.v, 4);
    }

    public SubjectCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 root layout, 1 content frame, 2 title, 3
        // right text, 4 the view with id v.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 is the id an observable reports when its whole value changes. Only then is bit
     * 0x8 set and true returned, so the change is scheduled. Any other id is ignored. The sibling
     * handlers below follow the same pattern, each setting 1 shifted left by its local field id.
     */
    private boolean onChangeVmRightTextColor(ObservableInt vmRightTextColor, int vmRightTextColorFieldId) {
        if (vmRightTextColorFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmRightTextVisible(ObservableInt vmRightTextVisible, int vmRightTextVisibleFieldId) {
        if (vmRightTextVisibleFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmTitleText(ObservableField<String> vmTitleText, int vmTitleTextFieldId) {
        if (vmTitleTextFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-model notification sets 0x20, which every branch of executeBindings includes,
     * so all model-derived values are re-read. Notifications for individual model properties
     * return false here.
     */
    private boolean onChangeVm(MyBaseViewModel vm, int vmFieldId) {
        if (vmFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmBackgroundColor(ObservableField<String> vmBackgroundColor, int vmBackgroundColorFieldId) {
        if (vmBackgroundColorFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmRightText(ObservableField<String> vmRightText, int vmRightTextFieldId) {
        if (vmRightTextFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmRightTextBackground(ObservableInt vmRightTextBackground, int vmRightTextBackgroundFieldId) {
        if (vmRightTextBackgroundFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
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
        MyBaseViewModel vm = this.viewModel;
        SubjectCommentBinding.RightTextClickListener rightTextClickListener = null;
        // Defaults used when the model or a given observable is null: zero for ints and null for
        // strings.
        int vmRightTextColor = 0;
        int vmBackgroundColor = 0;
        int vmRightTextBackground = 0;
        String vmRightText = null;
        int vmRightTextVisible = 0;
        String vmTitleText = null;
        // 0xFF covers every dirty bit, so this block is skipped only when nothing is pending.
        if ((0xFFL & dirtyFlags) != 0L) {
            // Each mask joins the field's own bit with 0x20 (model replaced) and 0x80 (full
            // rebind). For example, if only rightTextBackground changed, dirtyFlags is 0x1: 0xA1 &
            // 0x1 is non-zero and this branch runs, while 0xA4 & 0x1 is zero, so the title is left
            // alone.
            if ((dirtyFlags & 0xA1L) != 0L) {
                ObservableInt vmRightTextBackground123 = vm != null ? vm.rightTextBackground : null;
                // Re-registers local field 0 against the current model's observable, which unhooks
                // a previous model's observable when the model was swapped or became null.
                this.updateRegistration(0, vmRightTextBackground123);
                if (vmRightTextBackground123 != null) {
                    vmRightTextBackground = vmRightTextBackground123.get();
                }
            }
            if ((dirtyFlags & 0xA2L) != 0L) {
                ObservableField<String> vmRightText2 = vm != null ? vm.rightText : null;
                this.updateRegistration(1, vmRightText2);
                if (vmRightText2 != null) {
                    vmRightText = vmRightText2.get();
                }
            }
            if ((dirtyFlags & 0xA4L) != 0L) {
                ObservableField<String> vmTitleText123 = vm != null ? vm.titleText : null;
                this.updateRegistration(2, vmTitleText123);
                if (vmTitleText123 != null) {
                    vmTitleText = vmTitleText123.get();
                }
            }
            if ((dirtyFlags & 0xA8L) != 0L) {
                ObservableInt vmRightTextColor123 = vm != null ? vm.rightTextColor : null;
                this.updateRegistration(3, vmRightTextColor123);
                if (vmRightTextColor123 != null) {
                    vmRightTextColor = vmRightTextColor123.get();
                }
            }
            if ((dirtyFlags & 0xB0L) != 0L) {
                ObservableInt vmRightTextVisible123 = vm != null ? vm.rightTextVisible : null;
                this.updateRegistration(4, vmRightTextVisible123);
                if (vmRightTextVisible123 != null) {
                    vmRightTextVisible = vmRightTextVisible123.get();
                }
            }
            // With a null model the local listener stays null, so the right text's click listener
            // is cleared below.
            if ((dirtyFlags & 0xA0L) != 0L) {
                if (vm != null) {
                    SubjectCommentBinding.RightTextClickListener _vmRightTextClickListener = this.rightTextClickListener;
                    if (_vmRightTextClickListener == null) {
                        _vmRightTextClickListener = new SubjectCommentBinding.RightTextClickListener();
                        this.rightTextClickListener = _vmRightTextClickListener;
                    }
                    rightTextClickListener = _vmRightTextClickListener.bind(vm);
                }
            }
            // 0xE0 is 0x80 | 0x40 | 0x20. The colour string is parsed here, and the result is
            // applied to the root layout as a colour drawable.
            if ((dirtyFlags & 0xE0L) != 0L) {
                ObservableField<String> vmBackgroundColor123 = vm != null ? vm.backgroundColor : null;
                this.updateRegistration(6, vmBackgroundColor123);
                vmBackgroundColor = Color.parseColor(((vmBackgroundColor123) != null) ? vmBackgroundColor123.get() : null);
            }
        }
        if ((dirtyFlags & 0xE0L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(vmBackgroundColor));
        }
        // Only a full rebind sets this, because the shared mCallback does not depend on the model.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.contentFrame.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xA4L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, vmTitleText);
        }
        if ((dirtyFlags & 0xA1L) != 0L) {
            BindingAdapters2.bindViewBackground(this.rightText, vmRightTextBackground);
        }
        if ((dirtyFlags & 0xA0L) != 0L) {
            this.rightText.setOnClickListener(rightTextClickListener);
        }
        if ((dirtyFlags & 0xA2L) != 0L) {
            TextViewBindingAdapter.setText(this.rightText, vmRightText);
        }
        if ((dirtyFlags & 0xA8L) != 0L) {
            this.rightText.setTextColor(vmRightTextColor);
        }
        if ((dirtyFlags & 0xB0L) != 0L) {
            // The observable's int is passed to setVisibility as given, so the model must hold a
            // View visibility constant.
            this.rightText.setVisibility(vmRightTextVisible);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg0) {
        BaseViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onBackClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean retValue = false;
        if (3 == variableId) {
            this.setViewModel((MyBaseViewModel) variable);
            retValue = true;
        }
        return retValue;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, including the full-rebind bit left
        // by invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. 0x80 alone is enough because every mask in
            // executeBindings contains it.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmRightTextBackground((ObservableInt) object, fieldId);
            case 1:
                return onChangeVmRightText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVmTitleText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeVmRightTextColor((ObservableInt) object, fieldId);
            case 4:
                return onChangeVmRightTextVisible((ObservableInt) object, fieldId);
            case 5:
                return onChangeVm((MyBaseViewModel) object, fieldId);
            case 6:
                return onChangeVmBackgroundColor((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable MyBaseViewModel vm) {
        // Registering the model at local field 5 before storing it lets whole-model notifications
        // reach onChangeVm. Passing null removes the old registration.
        this.updateRegistration(5, vm);
        this.viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Marks the model bit, tells observers of property 3, then schedules the rebind that
        // re-reads every field.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Forwards right-text clicks to the model it was last bound to.
     */
    public static class RightTextClickListener implements View.OnClickListener {
        private MyBaseViewModel vm;

        public RightTextClickListener bind(MyBaseViewModel value) {
            this.vm = value;
            // Returns null for a null model so that executeBindings clears the click listener
            // instead of installing one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Uses the model stored by the last bind. executeBindings installs this listener only
            // when that model was non-null.
            this.vm.rightTextOnClick(arg0);
        }
    }

    /**
     * Receives the array filled by mapBindings and casts each slot to its view type.
     */
    private SubjectCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local fields that updateRegistration uses: ids 0 to 6.
        super(bindingComponent, root, 7, (TextView)bindings[3], (View)bindings[4]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clearing the tags that the mapping step relied on leaves the views with no leftover tag.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout)bindings[1];
        this.contentFrame.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.rightText.setTag(null);
        this.setRootTag(root);
        // Source id 1 travels with each click to onClicked, which does not inspect it.
        this.mCallback = new ClickHandler(this, 1);
        // Schedules the first complete bind, so every view is populated once a model is set or the
        // rebind runs.
        this.invalidateAll();
    }

}
