/*
 * Binds the views of its layout to an AdvListActVM. mapBindings gathers eight views into an array,
 * the constructor splits them between the superclass and its own fields, and invalidateAll queues
 * a first full pass. Changes arrive through setVm, through a whole-object notification from the
 * registered view model, or through invalidateAll; each sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears those bits and reapplies only what they cover:
 * the header's back listener, the search listener and the RecyclerView adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.view.advertisement.list.AdvBannerHeader;
import com.bravobex.person.view.advertisement.list.AdvListActVM;
import com.bravobex.vm.base.BaseViewModel;

import app.callback.ClickHandler;
import app.community.model.TopicItemModel;
import app.binding.FooterQuickAdapter;

public class AdvListActBinding2 extends AdvListActBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids so mapBindings finds those views by id and places them at slots 4 to 7 of
     * the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // back click, dispatched to onClicked
    @Nullable
    private final View.OnClickListener mCallback;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mHeaderImage;
    @NonNull
    private final LinearLayout mNumPerLineBar;
    // listeners
    private AdvListSearchClickListener mSearchClickListener;
    // 0x1: vm changed or set, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.bravobex.person.R.id.ivItemLayout, 4);
        sViewsWithIds.put(com.bravobex.person.R.id.ivSelectUser, 5);
        sViewsWithIds.put(com.bravobex.person.R.id.advBannerHeader, 6);
        sViewsWithIds.put(com.bravobex.person.R.id.flFragmentContainer, 7);
    }

    public AdvListActBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 3 are views found by their tags, 4 to 7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdvListActBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, in which setVm registers the view model.
        super(bindingComponent, root, 1, (AdvBannerHeader) bindings[6], (android.widget.FrameLayout) bindings[7], (ImageView) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mHeaderImage = (ImageView) bindings[1];
        this.mHeaderImage.setTag(null);
        this.mNumPerLineBar = (LinearLayout) bindings[2];
        this.mNumPerLineBar.setTag(null);
        this.topicRV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((AdvListActVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(AdvListActVM Vm, int fieldId) {
        // Only field id 0, a change of the whole object, marks the view model dirty; notifications
        // for single properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false so the caller knows
        // nothing was set.
        if (3 == variableId) {
            setVm((AdvListActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AdvListActVM Vm) {
        // Registering slot 0 first moves the observer from the old view model to the new one, so
        // later whole-object changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set while bindings run for the next pass
        // instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvListSearchClickListener bindVmOnSearchAndroidViewViewNullClickViewOnClickListener = null;
        AdvListActVM Vm = vm;
        FooterQuickAdapter<TopicItemModel> adapter = null;

        // With a null vm both values stay null, so the pass below removes the bar's listener and
        // the adapter.
        if ((dirtyFlags & 0x3L) != 0 && Vm != null) {

            // read bindVmOnSearchAndroidViewViewNullClickViewOnClickListener
            bindVmOnSearchAndroidViewViewNullClickViewOnClickListener = ((mSearchClickListener == null) ? (mSearchClickListener = new AdvListSearchClickListener()) : mSearchClickListener).bind(Vm);

            // read vm.topicAdapter
            adapter = Vm.topicAdapter;
        }
        // 0x2 is set only by invalidateAll, so the fixed back listener is attached on a full pass
        // and not on each setVm.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mHeaderImage.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mNumPerLineBar.setOnClickListener(bindVmOnSearchAndroidViewViewNullClickViewOnClickListener);
            topicRV.setAdapter(adapter);
        }
    }

    @Override
    public final void onClicked(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        final BaseViewModel model = vm;
        // A null vm, as before any setVm, makes the click do nothing.
        if (model != null) {
            model.onBackClicked();
        }
    }

    public static class AdvListSearchClickListener implements View.OnClickListener {
        private AdvListActVM vm;

        @Override
        public void onClick(View arg0) {
            this.vm.onSearchClicked(arg0);
        }

        public AdvListSearchClickListener bind(AdvListActVM value) {
            this.vm = value;
            // Returning null for a null model means the caller sets no listener; the same instance
            // is reused and rebound on later passes.
            return (value == null) ? null : this;
        }
    }
}
