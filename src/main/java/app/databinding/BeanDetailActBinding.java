/*
 * Fills a screen of running totals, a monthly income and cost summary, a month label and a list
 * from a BeanDetailActVM, plus an included toolbar that gets the same view model. The seven
 * observable fields it watches and the view model itself each own one bit of mDirtyFlags.
 * onFieldChange and setVm set bits and schedule a rebind; executeBindings then clears them and
 * rewrites only the views whose mask meets them. Bit 0x100 from invalidateAll forces a rewrite of
 * every view and of the click listeners. Clicks on two text views come back through ClickHandler
 * to onClicked, which opens the view model's month picker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListAdapter;
import app.callback.ClickHandler;
import com.bravobex.person.R;
import com.bravobex.person.view.mine.bean.BeanDetailActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.vm.view.TTFTextView;

public class BeanDetailActBinding extends ActivityBeansHistoryBinding implements ClickHandler.ClickCallback {

    /**
     * There are ten binding slots. The view_my_toolbar layout included under the root (slot 0)
     * becomes a child binding in slot 9, while slots 0 to 8 hold tagged views. No view is found by
     * id alone, so sViewsWithIds is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_my_toolbar"},
                new int[]{9},
                new int[]{R.layout.view_my_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView incomeLabel;
    @NonNull
    private final TextView costLabel;
    @NonNull
    private final TextView withdrawTextView;
    @NonNull
    private final TTFTextView ttfTextView;
    @NonNull
    private final TextView summaryTextView;
    @NonNull
    private final ListView listView;
    @NonNull
    private final EmptyView emptyView;
    @Nullable
    private final MyToolbarBinding toolbarBinding;
    @Nullable
    private final View.OnClickListener ttfClickListener;
    @Nullable
    private final View.OnClickListener withdrawClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. The bits are
     * 0x1 payTotal, 0x2 coinTotal, 0x4 monthLabel, 0x8 the view model, 0x10 monthPay, 0x20 empty,
     * 0x40 monthRevenue, 0x80 revenueTotal and 0x100 full refresh. Each observable bit equals 1
     * shifted left by the local field id used in its registration.
     */
    private long mDirtyFlags = -1L;

    public BeanDetailActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views and the included binding in
        // slot order; the private constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BeanDetailActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local field ids (0 to 7) used by updateRegistration and
        // onFieldChange. The view in slot 1 is handed to the parent constructor.
        super(bindingComponent, root, 8
                , (TextView) bindings[1]
        );
        this.toolbarBinding = (MyToolbarBinding) bindings[9];
        // Marks the toolbar as a child of this binding, so a rebind it requests is routed through
        // this one.
        setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once the view is held in a field; setRootTag
        // below stores this binding on the root view instead.
        this.rootLayout.setTag(null);
        this.incomeLabel = (TextView) bindings[2];
        this.incomeLabel.setTag(null);
        this.costLabel = (TextView) bindings[3];
        this.costLabel.setTag(null);
        this.withdrawTextView = (TextView) bindings[4];
        this.withdrawTextView.setTag(null);
        this.ttfTextView = (TTFTextView) bindings[5];
        this.ttfTextView.setTag(null);
        this.summaryTextView = (TextView) bindings[6];
        this.summaryTextView.setTag(null);
        this.listView = (ListView) bindings[7];
        this.listView.setTag(null);
        this.emptyView = (EmptyView) bindings[8];
        this.emptyView.setTag(null);
        this.myBeans.setTag(null);
        setRootTag(root);
        // ClickHandler reports source id 2 for ttfTextView and 1 for withdrawTextView back to
        // onClicked, which runs the same action for both.
        this.ttfClickListener = new ClickHandler(this, 2);
        this.withdrawClickListener = new ClickHandler(this, 1);

        // Sets the full-refresh bit and requests a rebind, so the first executeBindings pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state counts too, because executeBindings runs the toolbar's
        // bindings as its last step.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. 0x100 alone lies in every mask executeBindings tests, so
            // all views are rewritten even with no observable bit set.
            mDirtyFlags = 256L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration gave the observable that fired. Returning
        // true makes the library schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeVmCostStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmMyBeansStr((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVmYearMonthStr((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeVm((BeanDetailActVM) object, fieldId);
            case 4:
                return onChangeVmMonthCostStr((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVmShowEmptyView((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeVmMonthIncomeStr((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeVmIncomeStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCostStr(ObservableField<String> vmCostStr, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends from set; any other
        // id is ignored. Each handler below follows the same rule for its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMyBeansStr(ObservableField<String> vmMyBeansStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmYearMonthStr(ObservableField<String> vmYearMonthStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(BeanDetailActVM vm, int fieldId) {
        // Only a whole-object change on the view model marks it dirty. A notification for a single
        // property id returns false and is dropped.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMonthCostStr(ObservableField<String> vmMonthCostStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmShowEmptyView(ObservableBoolean vmShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMonthIncomeStr(ObservableField<String> vmMonthIncomeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIncomeStr(ObservableField<String> vmIncomeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar binding uses the same lifecycle owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A field that changes while the views are
        // being written then sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BeanDetailActVM vm = this.vm;
        String incomeText;
        String coinTotal;
        String costText;
        int emptyViewVisibility;
        String yearMonthStr;
        int listVisibility;
        String summaryText;
        ListAdapter listAdapter;
        // Each mask is 0x100, plus the view-model bit 0x8, plus the bits of the fields that value
        // reads. Example: monthPay.set sets 0x10, which meets only 0x158, so only the summary line
        // is rebuilt; the totals, label, list and visibility stay as they are.
        if ((dirtyFlags & 0x1FFL) != 0L) {
            if ((dirtyFlags & 0x109L) != 0L) {
                ObservableField<String> vmCostStr = vm != null ? vm.payTotal : null;
                // Re-registers local field 0 on whatever payTotal object the view model holds now.
                // Replacing the view model or that field therefore moves the listener, and with no
                // view model the registration is removed.
                updateRegistration(0, vmCostStr);
                String costStr = vmCostStr != null ? vmCostStr.get() : null;
                costText = costLabel.getResources().getString(R.string.bean_cost) + " " + costStr;
            } else {
                costText = null;
            }
            if ((dirtyFlags & 0x10AL) != 0L) {
                ObservableField<String> vmMyBeansStr = vm != null ? vm.coinTotal : null;
                updateRegistration(1, vmMyBeansStr);
                coinTotal = vmMyBeansStr != null ? vmMyBeansStr.get() : null;
            } else {
                coinTotal = null;
            }
            if ((dirtyFlags & 0x10CL) != 0L) {
                ObservableField<String> vmYearMonthStr = vm != null ? vm.monthLabel : null;
                updateRegistration(2, vmYearMonthStr);
                yearMonthStr = vmYearMonthStr != null ? vmYearMonthStr.get() : null;
            } else {
                yearMonthStr = null;
            }
            if ((dirtyFlags & 0x158L) != 0L) {
                ObservableField<String> vmMonthCostStr;
                ObservableField<String> vmMonthIncomeStr;
                if (vm != null) {
                    vmMonthCostStr = vm.monthPay;
                    vmMonthIncomeStr = vm.monthRevenue;
                } else {
                    vmMonthCostStr = null;
                    vmMonthIncomeStr = null;
                }
                updateRegistration(4, vmMonthCostStr);
                updateRegistration(6, vmMonthIncomeStr);
                String monthCost = vmMonthCostStr != null ? vmMonthCostStr.get() : null;
                String monthIncome = vmMonthIncomeStr != null ? vmMonthIncomeStr.get() : null;
                // Built as income label, a space, month income, four spaces, cost label, a space,
                // month cost. For monthRevenue "120" and monthPay "30" this gives the bean_income
                // text, " 120    ", the bean_cost text, then " 30".
                summaryText = summaryTextView.getResources().getString(R.string.bean_income) + " " + monthIncome;
                summaryText = summaryText + "    ";
                summaryText = summaryText + summaryTextView.getResources().getString(R.string.bean_cost);
                summaryText = summaryText + " ";
                summaryText = summaryText + monthCost;
            } else {
                summaryText = null;
            }
            if ((dirtyFlags & 0x128L) != 0L) {
                ObservableBoolean vmShowEmptyView = vm != null ? vm.empty : null;
                updateRegistration(5, vmShowEmptyView);
                // A missing view model or empty field counts as false, meaning the list is shown.
                boolean showEmptyView = vmShowEmptyView != null ? vmShowEmptyView.get() : false;
                if ((dirtyFlags & 0x128L) != 0L) {
                    if (showEmptyView) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // The two visibilities are always opposite: empty true hides the list and shows
                // the empty view, and false does the reverse.
                listVisibility = showEmptyView ? View.GONE : View.VISIBLE;
                emptyViewVisibility = showEmptyView ? View.VISIBLE : View.GONE;
            } else {
                listVisibility = 0;
                emptyViewVisibility = 0;
            }
            // The adapter is a plain field with no registration, so it is read only when the view
            // model changes or on a full refresh.
            listAdapter = (dirtyFlags & 0x108L) != 0L && vm != null ? vm.adapter : null;
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> vmIncomeStr = vm != null ? vm.revenueTotal : null;
                updateRegistration(7, vmIncomeStr);
                String incomeStr = vmIncomeStr != null ? vmIncomeStr.get() : null;
                incomeText = incomeLabel.getResources().getString(R.string.bean_income) + " " + incomeStr;
            } else {
                incomeText = null;
            }
        } else {
            emptyViewVisibility = 0;
            costText = null;
            listVisibility = 0;
            listAdapter = null;
            incomeText = null;
            yearMonthStr = null;
            summaryText = null;
            coinTotal = null;
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // The toolbar receives the same view model and the list gets its adapter each time the
            // view model is replaced.
            toolbarBinding.setViewModel(vm);
            listView.setAdapter(listAdapter);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(incomeLabel, incomeText);
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            TextViewBindingAdapter.setText(costLabel, costText);
        }
        // The listeners are final and never reassigned, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x100L) != 0L) {
            withdrawTextView.setOnClickListener(withdrawClickListener);
            ttfTextView.setOnClickListener(ttfClickListener);
        }
        if ((dirtyFlags & 0x10CL) != 0L) {
            // withdrawTextView shows monthLabel; clicking it opens the month picker through source
            // id 1.
            TextViewBindingAdapter.setText(withdrawTextView, yearMonthStr);
        }
        if ((dirtyFlags & 0x158L) != 0L) {
            TextViewBindingAdapter.setText(summaryTextView, summaryText);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            listView.setVisibility(listVisibility);
            emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x10AL) != 0L) {
            TextViewBindingAdapter.setText(myBeans, coinTotal);
        }
        // Runs the toolbar's own bindings after setViewModel above, so the toolbar shows the new
        // view model in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // vm is read at click time, so listeners created in the constructor follow later setVm
        // calls. With no view model a click does nothing.
        switch(sourceId) {
            case 1: {
                BeanDetailActVM vm = this.vm;
                if ((vm) != (null)) {
                    vm.showMonthPicker();
                }
                break;
            }
            case 2: {
                BeanDetailActVM vm = this.vm;
                if ((vm) != (null)) {
                    vm.showMonthPicker();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id of vm. A value of another type fails the cast with
        // ClassCastException, and any other id returns false to report that nothing was set.
        if (3 == variableId) {
            setVm((BeanDetailActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BeanDetailActVM Vm) {
        // Registering the view model as local field 3 routes its whole-object changes to
        // onChangeVm. Bit 0x8 lies in every value mask, so all text, the adapter and visibility
        // are recomputed; only the click listeners, gated on 0x100, are skipped.
        updateRegistration(3, Vm);
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that its variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
