/*
 * Binds the calendar screen's view model to its root layout, back button and list. A new model
 * from setViewModel, or a change notification with field id 0 from the registered model, sets bit
 * 1 of mDirtyFlags, and invalidateAll replaces the flags with bit 2. requestRebind later leads to
 * executeBindings, which takes and clears the bits under the instance lock and applies only what
 * they select: the model's items become the list adapter on either bit, and the back listener is
 * attached only on bit 2. onClicked forwards to the current model's onBackClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionItemViewModel;
import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;
import com.bravobex.person.view.active.ActiveRegistSetCalendarActVM;
import com.bravobex.vm.base.BaseViewModel;

public class CalendarActivityBinding extends ActivityActiveRegistSetCalendarBinding implements ClickHandler.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar and button have ids but no binding expression. The values 3 and 4 are
        // their slots in the bindings array, which is where the constructor reads them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.titleBar, 3);
        sViewsWithIds.put(com.bravobex.person.R.id.btn, 4);
    }

    /**
     * Pending-work bits: 1 for a new or changed view model, 2 for a full rebind. Both are read and
     * reset together under the instance lock in executeBindings.
     */
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final RelativeLayout mRootLayout;
    @androidx.annotation.NonNull
    private final ImageView mBackView;
    @androidx.annotation.NonNull
    private final RecyclerView mCalendarList;
    @androidx.annotation.Nullable
    private final View.OnClickListener mBackClickListener;

    public CalendarActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills 5 slots: the root at 0, the back image at 1, the
        // list at 2, and slots 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalendarActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots, matching the single local id 0
        // that onFieldChange handles.
        super(bindingComponent, root, 1, (TextView) bindings[4], (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to tag this view for binding.
        this.mRootLayout.setTag(null);
        this.mBackView = (ImageView) bindings[1];
        this.mBackView.setTag(null);
        this.mCalendarList = (RecyclerView) bindings[2];
        this.mCalendarList.setTag(null);
        this.setRootTag(root);
        // A single handler with source id 1 serves the back button. It is created before invalidateAll, so
        // the first pass can attach it.
        this.mBackClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Any notification with field id 0 from the registered model marks bit 1, so the next pass
     * re-reads items. Other ids report no change and schedule nothing.
     */
    private boolean onChangeVm(ActiveRegistSetCalendarActVM vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ActiveRegistSetCalendarActVM vm = this.mViewModel;
        FooterQuickAdapter<ActionItemViewModel> items = null;
        // Mask 3 is hit by either bit, so both a replaced model and a full pass refresh the
        // adapter. With a null model, items stays null and the list gets a null adapter.
        long vmDirty = dirtyFlags & 3L;
        if (vmDirty != 0L && vm != null) {
            items = vm.items;
        }

        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and on
        // later full rebinds, but not when only the model changes.
        if ((dirtyFlags & 2L) != 0L) {
            this.mBackView.setOnClickListener(this.mBackClickListener);
        }

        if (vmDirty != 0L) {
            this.mCalendarList.setAdapter(items);
        }

    }

    // Invoked by the back button's click handler.
    @Override
    public final void onClicked(int sourceId, View view) {
        // sourceId is not consulted, so every call here goes to the current model's onBackClicked.
        // A null model makes the click a no-op.
        BaseViewModel vm = this.mViewModel;
        boolean hasVm;
        if (vm != null) {
            hasVm = true;
        } else {
            hasVm = false;
        }

        if (hasVm) {
            vm.onBackClicked();
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 still passes the
            // mask-3 test, so the adapter is refreshed anyway.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((ActiveRegistSetCalendarActVM) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 3 is the view model's variable id. Any other id is rejected with false and changes
        // nothing.
        if (3 == variableId) {
            this.setViewModel((ActiveRegistSetCalendarActVM) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ActiveRegistSetCalendarActVM viewModel) {
        // Local id 0 is the id onFieldChange routes to onChangeVm. It is passed before the field is assigned.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners that variable 3 changed, then schedules the pass that runs
        // executeBindings.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
