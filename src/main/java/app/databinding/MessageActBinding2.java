/*
 * Binds a message screen's layout to a MessageActVM, filling a title TextView, a ListView, an
 * EmptyView and a back-button FrameLayout from the view model's title string, list adapter and two
 * boolean switches. Changes arrive either through setVm or through listeners registered on the
 * view model's observable fields. Each path sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock and refreshes only the
 * views whose bits are set. Back-button clicks go through a ClickHandler into onClicked, which
 * forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.binding.ListAdapter;
import app.callback.ClickHandler;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.MessageActVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.vm.base.BaseViewModel;

public class MessageActBinding2 extends MessageActBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The view with id R.id.v is placed in slot 5 of the bindings array, found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v, 5);
    }


    @NonNull
    private final LinearLayout rootContainer;

    @NonNull
    private final FrameLayout backButton;

    @Nullable
    private final View.OnClickListener backClickListener;

    @NonNull
    private final TextView titleView;

    /**
     * Bit meanings, from the code below: 1 titleText changed, 2 view model replaced or changed, 4
     * emptyVisible changed, 8 backVisible changed, 16 full invalidation. The start value of -1
     * (every bit set) is overwritten with 16 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MessageActBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 root LinearLayout, 1 back FrameLayout, 2 title
        // TextView, 3 ListView, 4 EmptyView, 5 the R.id.v view.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private MessageActBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 4 is the number of observable slots, ids 0 to 3 as dispatched in onFieldChange;
        // array slots 4, 3 and 5 become the superclass's emptyView, listView and the R.id.v view.
        super(bindingComponent, root, 4,
            ((EmptyView) bindings[4]),
            ((ListView) bindings[3]),
            ((View) bindings[5]));

        // Each bound view's tag is reset to null once it has been captured from the array.
        emptyView.setTag(null);
        listView.setTag(null);

        rootContainer = ((LinearLayout) bindings[0]);
        rootContainer.setTag(null);

        backButton = ((FrameLayout) bindings[1]);
        backButton.setTag(null);

        titleView = ((TextView) bindings[2]);
        titleView.setTag(null);

        setRootTag(root);
        // Source id 1 labels the back button, but onClicked ignores the id, so every click through
        // this handler is handled as a back click.
        backClickListener = new ClickHandler(this, 1);
        // Sets the flags to 16 so the first executeBindings refreshes every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Handler for slot 1, the view model itself. Only field id 0, which data binding uses for a
     * whole-object change, sets bit 2; any other id returns false and requests no rebind.
     */
    private boolean onChangeVm(MessageActVM vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (backVisible): a whole-object change sets bit 8.
     */
    private boolean onChangeVmShowBackBtn(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (emptyVisible): a whole-object change sets bit 4.
     */
    private boolean onChangeVmShowEmptyView(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (titleText): a whole-object change sets bit 1.
     */
    private boolean onChangeVmTitleText(ObservableField<String> vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first, then writes: for each group whose bits are set it reads the view model and
     * re-registers listeners, and then it pushes the collected values into the views. Example: if
     * only emptyVisible flipped, the flags are 4, so 4 & 22 selects the empty-view group, while 4
     * & 19, 4 & 18 and 4 & 26 are zero and the title, adapter and back button stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ListAdapter vmAdapterGet = null;
        String vmTitleTextGet = null;
        int vmEmptyViewVisibilityInt8Int0 = 0;
        int vmEmptyViewVisibilityInt0Int8 = 0;
        boolean vmEmptyViewGet = false;
        int vmShowBackBtnVisibilityInt8Int0 = 0;
        ObservableBoolean vmShowBackBtn = null;
        ObservableBoolean vmShowEmptyView = null;
        boolean vmShowBackBtnGet = false;
        ObservableField<String> vmTitleText = null;
        // Taking and zeroing the flags under the lock the onChange handlers use means that a
        // change arriving during a pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageActVM vm = this.mVm;

        // 31 is the union of all five bits. Each group mask below combines 16 and 2 with one
        // observable's bit, so a new view model or a full invalidation refreshes every group.
        if ((dirtyFlags & 31) != 0) {


            if ((dirtyFlags & 19) != 0) {

                if (vm != null) {
                    // read VM.titleText
                    vmTitleText = vm.titleText;
                }
                // Re-registers slot 0 on whatever title field the view model now holds, so a later
                // change to it reaches onChangeVmTitleText.
                updateRegistration(0, vmTitleText);


                if (vmTitleText != null) {
                    // read VM.titleText.get()
                    vmTitleTextGet = vmTitleText.get();
                }
            }
            // The adapter is a plain field, not an observable, so mask 18 has no bit of its own
            // and the adapter is reread only on bit 2 or 16.
            if ((dirtyFlags & 18) != 0) {

                if (vm != null) {
                    // read VM.adapter
                    vmAdapterGet = vm.adapter;
                }
            }
            if ((dirtyFlags & 22) != 0) {

                if (vm != null) {
                    // read VM.emptyVisible
                    vmShowEmptyView = vm.emptyVisible;
                }
                updateRegistration(2, vmShowEmptyView);


                if (vmShowEmptyView != null) {
                    // read VM.emptyVisible.get()
                    vmEmptyViewGet = vmShowEmptyView.get();
                }
                if ((dirtyFlags & 22) != 0) {
                    if (vmEmptyViewGet) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    }
                }


                // read VM.emptyVisible ? View.VISIBLE : View.GONE
                vmEmptyViewVisibilityInt8Int0 = (vmEmptyViewGet) ? (View.VISIBLE) : (View.GONE);
                // read VM.emptyVisible ? View.GONE : View.VISIBLE
                vmEmptyViewVisibilityInt0Int8 = (vmEmptyViewGet) ? (View.GONE) : (View.VISIBLE);
            }
            // Same pattern for the back button on slot 3.
            if ((dirtyFlags & 26) != 0) {

                if (vm != null) {
                    // read VM.backVisible
                    vmShowBackBtn = vm.backVisible;
                }
                updateRegistration(3, vmShowBackBtn);


                if (vmShowBackBtn != null) {
                    // read VM.backVisible.get()
                    vmShowBackBtnGet = vmShowBackBtn.get();
                }
                if ((dirtyFlags & 26) != 0) {
                    if (vmShowBackBtnGet) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }


                // read VM.backVisible ? View.VISIBLE : View.GONE
                vmShowBackBtnVisibilityInt8Int0 = (vmShowBackBtnGet) ? (View.VISIBLE) : (View.GONE);
            }
        }


        // The two values are opposites. With emptyVisible true the EmptyView is shown and the
        // ListView is GONE, and with false it is the reverse. With no view model the flag stays
        // false, so the list shows and the empty view is gone.
        if ((dirtyFlags & 22) != 0) {
            this.emptyView.setVisibility(vmEmptyViewVisibilityInt8Int0);
            this.listView.setVisibility(vmEmptyViewVisibilityInt0Int8);
        }
        if ((dirtyFlags & 18) != 0) {

            this.listView.setAdapter(vmAdapterGet);
        }
        // Bit 16 is set only by invalidateAll, so the listener is attached on the first pass and
        // on full invalidations, never on ordinary field changes.
        if ((dirtyFlags & 16) != 0) {

            this.backButton.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 26) != 0) {

            // A null view model or null backVisible leaves the flag false, which hides the button
            // with GONE.
            this.backButton.setVisibility(vmShowBackBtnVisibilityInt8Int0);
        }
        if ((dirtyFlags & 19) != 0) {

            // A null view model or null titleText passes null as the text.
            TextViewBindingAdapter.setText(this.titleView, vmTitleTextGet);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Reads mVm as its BaseViewModel supertype and calls onBackClicked only when a view model
        // is bound, so a click before setVm does nothing.
        BaseViewModel vm = this.mVm;
        boolean javaLangObjectNull = ((vm) != (null));
        // vm != null
        if (javaLangObjectNull) {


            vm.onBackClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSet = false;
        switch (variableId) {

            // Id 3 is the only variable accepted, the same id setVm announces through
            // notifyPropertyChanged; any other id returns false.
            case 3:

                setVm(((MessageActVM) variable));
                return true;

        }
        return setVariableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, including right after
        // construction, because invalidateAll leaves 16.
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Routes a registered observable's change to its slot's handler: 0 titleText, 1 the view
        // model, 2 emptyVisible, 3 backVisible. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmTitleText(
                    (ObservableField) obj
                    , fieldId);
            case 1:
                return onChangeVm(
                    (MessageActVM) obj
                    , fieldId);
            case 2:
                return onChangeVmShowEmptyView(
                    (ObservableBoolean) obj
                    , fieldId);
            case 3:
                return onChangeVmShowBackBtn(
                    (ObservableBoolean) obj
                    , fieldId);
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MessageActVM vm) {
        // Registers the new view model on slot 1 before storing it, then sets bit 2. Every group
        // mask contains bit 2, so the next pass rereads the title, the adapter and both visibility
        // flags from it.
        updateRegistration(1, vm);
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
