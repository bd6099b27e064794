/*
 * Binds a post-sharing screen to its view model. The share button's label depends on whether any
 * post is selected, the RecyclerView and the empty view are toggled by an empty flag, and the
 * refresh layout follows hasMore and loading. Five observable slots, the model and four of its
 * fields, feed onFieldChange, and each sets one dirtyFlags bit. executeBindings takes those bits
 * and reads only the fields behind them. It applies each view update under a mask that joins the
 * field's own bit with the model bit 0x2 and the full-refresh bit 0x20. The back button reports
 * through onClicked, while the share button uses a reused LetterShareClickListener pointed at the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;
import app.feature.data.message.model.vote.PostItem;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.view.main.message.letter.LetterSharePostActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.vm.base.BaseViewModel;

public class LetterShareBinding extends ActivityLetterSharePostBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The tab layout has no binding tag, so it is found by id, lands at index 6 and is passed
        // straight to the superclass constructor.
        viewIds.put(com.bravobex.person.R.id.tl, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final MySmartRefreshLayout refreshLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final EmptyView emptyView;
    @NonNull
    private final TextView shareButton;
    // listeners
    private LetterShareBinding.LetterShareClickListener shareClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    // status bit expressed by long.
    private long dirtyFlags = -1L;

    public LetterShareBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the size of the bindings array: indexes 0 to 5 hold the tagged views and index 6
        // holds the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private LetterShareBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, that onFieldChange dispatches.
        super(bindingComponent, root, 5
                , (TabLayout) bindings[6]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.refreshLayout = (MySmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.emptyView = (EmptyView) bindings[4];
        this.emptyView.setTag(null);
        this.shareButton = (TextView) bindings[5];
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 selectedIndex, 0x2 model, 0x4 hasMore, 0x8 empty, 0x10 loading, 0x20
     * full invalidation. Bits 0x40 and above only note which branches were taken during a pass.
     */
    private boolean onChangeVmSelectedPosts(ObservableInt VmSelectedPosts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(LetterSharePostActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmpty(ObservableBoolean VmEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing the bits under the lock keeps notifications that arrive
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LetterSharePostActVM vm = letterSharePostVm;
        String shareText;
        boolean vmHasMoreData;
        int recyclerViewVisibility;
        int emptyViewVisibility;
        FooterQuickAdapter<PostItem> adapter;
        LetterShareBinding.LetterShareClickListener clickListener;
        boolean vmLoading;

        // 0x3f covers all six input bits. If none is set, no field is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x23 combines selectedIndex, model and full refresh.
            long selectedPostsDirty = dirtyFlags & 0x23L;
            if (selectedPostsDirty != 0L) {
                // read vm.selectedPosts
                ObservableInt VmSelectedPosts = (vm != null) ? vm.selectedIndex : null;
                // Slot 0 is registered again on the current model's selectedIndex field. With no
                // model, the slot is cleared.
                updateRegistration(0, VmSelectedPosts);
                // Any count other than 0 gives the same result. With selectedIndex at 3,
                // noPostSelected is false and the label is the prefix literal, then "1", then the
                // closing literal. A null model or field counts as 0.
                boolean noPostSelected = ((VmSelectedPosts != null) ? VmSelectedPosts.get() : 0) == 0;
                if (selectedPostsDirty != 0L) {
                    dirtyFlags |= noPostSelected ? 0x800L : 0x400L;
                }
                // share label shows "0" while nothing is selected, "1" otherwise
                String shareTextPrefix = "\u5206\u4eab\uff08" + (noPostSelected ? "0" : "1");
                shareText = shareTextPrefix + "\uff09";
            } else {
                shareText = null;
            }
            if ((dirtyFlags & 0x26L) != 0L) {
                // read vm.hasMoreData
                ObservableBoolean VmHasMoreData = (vm != null) ? vm.hasMore : null;
                updateRegistration(2, VmHasMoreData);
                vmHasMoreData = (VmHasMoreData != null) ? VmHasMoreData.get() : false;
            } else {
                vmHasMoreData = false;
            }
            // 0x2a combines empty, model and full refresh.
            long emptyDirty = dirtyFlags & 0x2aL;
            if (emptyDirty != 0L) {
                // read vm.empty
                ObservableBoolean VmEmpty = (vm != null) ? vm.empty : null;
                updateRegistration(3, VmEmpty);
                boolean vmEmpty = (VmEmpty != null) ? VmEmpty.get() : false;
                if (emptyDirty != 0L) {
                    if (vmEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // The two visibilities are always opposite. When empty is true, the list is hidden
                // and the empty view is shown. When it is false or the field is missing, the
                // reverse holds.
                recyclerViewVisibility = vmEmpty ? View.GONE : View.VISIBLE;
                emptyViewVisibility = vmEmpty ? View.VISIBLE : View.GONE;
            } else {
                // These are placeholders only. The visibility block below checks the same 0x2a
                // mask, so they are never applied.
                recyclerViewVisibility = 0;
                emptyViewVisibility = 0;
            }
            // When the model changed or everything was invalidated, one LetterShareClickListener
            // is created on first use and pointed at the model again on each pass. With a null
            // model, both the adapter and the listener stay null, which clears the RecyclerView's
            // adapter and the share button's listener.
            if ((dirtyFlags & 0x22L) != 0L && vm != null) {
                // read vm.adapter
                adapter = vm.adapter;
                LetterShareBinding.LetterShareClickListener listener = shareClickListener;
                if (listener == null) {
                    listener = new LetterShareBinding.LetterShareClickListener();
                    shareClickListener = listener;
                }
                clickListener = listener.withVm(vm);
            } else {
                adapter = null;
                clickListener = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                // read vm.loading
                ObservableBoolean VmLoading = (vm != null) ? vm.loading : null;
                updateRegistration(4, VmLoading);
                vmLoading = (VmLoading != null) ? VmLoading.get() : false;
            } else {
                vmLoading = false;
            }
        } else {
            shareText = null;
            adapter = null;
            clickListener = null;
            vmHasMoreData = false;
            recyclerViewVisibility = 0;
            emptyViewVisibility = 0;
            vmLoading = false;
        }
        // Only invalidateAll sets 0x20. The back listener and the refresh setting never change,
        // so they are applied once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.backButton.setOnClickListener(backClickListener);
            MySmartRefreshLayout.enableRefresh(this.refreshLayout, false);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // Hands the model, possibly null, to MySmartRefreshLayout.bindListener whenever the
            // model is replaced, together with the adapter and the share listener that also come
            // from it.
            MySmartRefreshLayout.bindListener(this.refreshLayout, vm);
            this.recyclerView.setAdapter(adapter);
            this.shareButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // Load-more is enabled exactly when hasMoreData is true. It is false when the model or
            // the field is null.
            MySmartRefreshLayout.enableLoadMore(this.refreshLayout, vmHasMoreData);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // Runs on a loading, model or full-refresh change and passes the current loading
            // value. A missing field passes false.
            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmLoading);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.shareButton, shareText);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // Only the back button goes through ClickHandler, with source id 1, so sourceId is not
        // checked. The model is read at tap time through its BaseViewModel type, and with none
        // bound the tap is ignored.
        BaseViewModel model = letterSharePostVm;
        if (model != null) {
            model.onBackClicked();
        }
    }
    /**
     * One instance is kept per binding and reused across passes. withVm returns null for a null
     * model, so the share button then gets no listener instead of this instance.
     */
    public static class LetterShareClickListener implements View.OnClickListener {
        private LetterSharePostActVM value;
        public LetterShareClickListener withVm(LetterSharePostActVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to onConfirm on whichever model withVm stored last.
            this.value.onConfirm(arg0);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed through setVm. Any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setVm((LetterSharePostActVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LetterSharePostActVM Vm) {
        // Slot 1 moves its observer to the new model before the field is stored. Bit 0x2 then
        // forces every field to be read and registered again, since the fields belong to the new
        // model.
        updateRegistration(1, Vm);
        this.letterSharePostVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedPosts((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVm((LetterSharePostActVM) object, fieldId);
            case 2 :
                return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmEmpty((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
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
            // Assigning 0x20 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
