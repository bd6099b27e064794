/*
 * Binds a two-tab fragment layout to its view model. The model's selectedTab integer decides which
 * of two tab labels gets the highlighted colour and background, the model's adapter is installed
 * on the RecyclerView, and taps on the tabs call selectTab with 0 or 1. Observers from the data
 * binding library report changes through onFieldChange, which ORs a bit into dirtyFlags and
 * returns true so a rebind gets scheduled. executeBindings later takes those bits and touches only
 * the views whose inputs changed. setVm swaps the observed model, and invalidateAll forces the
 * full pass that the constructor triggers.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.main.fragments.comm.page.CommRecomFragmentVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class CommRecomBinding extends FragmentCommRecomBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.smartRefreshLayout, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView firstTab;
    @NonNull
    private final TextView secondTab;
    // listeners
    @Nullable
    private final View.OnClickListener firstTabListener;
    @Nullable
    private final View.OnClickListener secondTabListener;
    // status bit expressed by long.
    private long dirtyFlags = -1L;

    public CommRecomBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 5 views: the tagged views at
        // indexes 0 to 3 and the refresh layout, found by id, at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CommRecomBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 watches the model
        // and slot 1 watches its selectedTab field, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (MySmartRefreshLayout) bindings[4]
                );
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTab = (TextView) bindings[1];
        this.firstTab.setTag(null);
        this.secondTab = (TextView) bindings[2];
        this.secondTab.setTag(null);
        setRootTag(root);
        // listeners
        firstTabListener = new ClickHandler(this, 1);
        // Each ClickHandler carries a source id that comes back as sourceId in onClicked: 1 for
        // the first tab and 2 for the second.
        secondTabListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 means the model was replaced or reported a whole-model change, 0x2
     * means selectedTab changed, and 0x4 means full invalidation. The higher bits only record
     * which branch was taken during a pass.
     */
    private boolean onChangeVmNewOrHot(ObservableInt VmNewOrHot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(CommRecomFragmentVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommRecomFragmentVM vm = commRecomVm;
        long newOrHotDirty = dirtyFlags & 0x7L;
        int firstTabColor;
        int secondTabColor;
        Drawable secondTabBackground;
        Drawable firstTabBackground;
        FooterQuickAdapter<MainListItem> adapter;

        if (newOrHotDirty != 0L) {
            // read vm.newOrHot
            ObservableInt VmNewOrHot = (vm != null) ? vm.selectedTab : null;
            // Registering slot 1 again on every pass moves the observer to the current model's
            // selectedTab field, or drops it when the model is null.
            updateRegistration(1, VmNewOrHot);
            int vmNewOrHot = (VmNewOrHot != null) ? VmNewOrHot.get() : 0;
            // first tab is highlighted for 0, second tab for 1
            boolean secondTabSelected = vmNewOrHot == 1;
            // Example: a value of 1 styles the second tab orange on light_orange_15 and the first
            // tab text_info_2 on round_white_25. A null model or field reads as 0, which
            // highlights the first tab. A value of 2 leaves both tabs unselected.
            boolean firstTabSelected = vmNewOrHot == 0;
            if (newOrHotDirty != 0L) {
                if (secondTabSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (firstTabSelected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            secondTabColor = secondTabSelected ? getColorFromResource(this.secondTab, R.color.orange) : getColorFromResource(this.secondTab, R.color.text_info_2);
            Context context = this.secondTab.getContext();
            secondTabBackground = secondTabSelected ? AppCompatResources.getDrawable(context, R.drawable.background_light_orange_15)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_round_white_25);
            if (firstTabSelected) {
                firstTabColor = getColorFromResource(this.firstTab, R.color.orange);
            } else {
                firstTabColor = getColorFromResource(this.firstTab, R.color.text_info_2);
            }
            firstTabBackground = firstTabSelected ? AppCompatResources.getDrawable(this.firstTab.getContext(), R.drawable.background_light_orange_15)
                    : AppCompatResources.getDrawable(this.firstTab.getContext(), R.drawable.bg_round_white_25);
            // The adapter is read only when the model itself changed or everything was invalidated
            // (0x5). A selectedTab change alone leaves the RecyclerView's adapter as it is.
            if ((dirtyFlags & 0x5L) != 0L && vm != null) {
                // read vm.adapter
                adapter = vm.adapter;
            } else {
                adapter = null;
            }
        } else {
            // These defaults are never applied, because every block below that uses them is
            // guarded by a mask inside 0x7, and that mask is zero in this branch.
            firstTabBackground = null;
            secondTabBackground = null;
            adapter = null;
            secondTabColor = 0;
            firstTabColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            ViewBindingAdapter.setBackground(this.firstTab, firstTabBackground);
            this.firstTab.setTextColor(firstTabColor);
            ViewBindingAdapter.setBackground(this.secondTab, secondTabBackground);
            this.secondTab.setTextColor(secondTabColor);
        }
        // Listeners are set only on a full invalidation, since the ClickHandlers are created once
        // and onClicked reads the current model at tap time.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.firstTab.setOnClickListener(firstTabListener);
            this.secondTab.setOnClickListener(secondTabListener);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // With no model bound, a tap on either tab does nothing.
        switch(sourceId) {
            case 1: {
                CommRecomFragmentVM vm = commRecomVm;
                if (vm != null) {
                    vm.selectTab(0);
                }
                break;
            }
            case 2: {
                CommRecomFragmentVM vm = commRecomVm;
                if (vm != null) {
                    vm.selectTab(1);
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((CommRecomFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CommRecomFragmentVM Vm) {
        updateRegistration(0, Vm);
        this.commRecomVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CommRecomFragmentVM) object, fieldId);
            case 1 :
                return onChangeVmNewOrHot((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x4 falls inside every mask executeBindings checks, so
            // this one bit repaints the tabs, reloads the adapter and sets the listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
