/*
 * Binds the main screen to a MainFragVM: it wires click listeners on the top bar and its texts,
 * hands two activity items to included item_main_active bindings, sets the recommendation list
 * adapter and shows or hides the divider and two containers from three ObservableBoolean flags.
 * Each source owns one dirty bit (hasUnread 1, hasSecondActivity 2, hasFirstActivity 4, view model
 * 8) and bit 16 means rebind everything. Setters and observable callbacks only raise bits and
 * request a rebind; executeBindings takes the bits under the lock, recomputes just the affected
 * values and then lets the two child bindings run their own passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;
import app.main.news.PositionClickItem;
import app.main.news.TagClickItem;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.main.MainFragVM;
import com.bravobex.vm.view.TTFTextView;
import com.youth.banner.Banner;

public class MainFragBinding extends FragmentMainBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TTFTextView titleView;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView leftText;
    @NonNull
    private final LinearLayout topBar;
    @NonNull
    private final TextView rightText;
    @NonNull
    private final FrameLayout flipperContainer;
    /**
     * Included layouts taken from binding slots 11 and 12; they are run, invalidated and given the
     * lifecycle owner together with this binding.
     */
    @Nullable
    private final ItemMainActiveBinding activeItem1Binding;
    @NonNull
    private final FrameLayout bannerContainer;
    @Nullable
    private final ItemMainActiveBinding activeItem2Binding;
    @NonNull
    private final TextView msgText;
    /**
     * A ClickHandler that reports back through onClicked; it does not depend on the view model, so
     * it is attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener rootClickListener;
    /**
     * The four listener holders are created on first use and rebound to the current view model on
     * every pass that has bit 8 or 16.
     */
    private DataClickListener dataClickListener;
    private MainFragBinding.TestClickListener testClickListener;
    private LeftClickListener leftClickListener;
    private MsgClickListener msgClickListener;
    private long dirtyFlags = -1L;

    public MainFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    static {
        // 21 slots: 0 to 9 are tagged views, 10 the recycler view, 11 and 12 the included item
        // bindings, and 13 to 20 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The containers in slots 7 and 8 each include one item_main_active layout, whose bindings
        // land in slots 11 and 12.
        sIncludes.setIncludes(7, new String[]{"item_main_active"}, new int[]{11}, new int[]{R.layout.item_main_active});
        sIncludes.setIncludes(8, new String[]{"item_main_active"}, new int[]{12}, new int[]{R.layout.item_main_active});
        // Maps each view id to its slot so mapBindings can place views that carry no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sunIV1, 13);
        sViewsWithIds.put(R.id.sunIV2, 14);
        sViewsWithIds.put(R.id.sunIV3, 15);
        sViewsWithIds.put(R.id.sunIV4, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.gifIV, 18);
        sViewsWithIds.put(R.id.vf, 19);
        sViewsWithIds.put(R.id.tv, 20);
    }

    public static class DataClickListener implements View.OnClickListener {
        private MainFragVM vm;

        public DataClickListener bind(MainFragVM value) {
            this.vm = value;
            // Like the other three holders, bind returns null for a null view model, so the view
            // gets no listener rather than one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.openNewsList(arg0);
        }
    }

    public static class TestClickListener implements View.OnClickListener {
        private MainFragVM vm;

        public MainFragBinding.TestClickListener bind(MainFragVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.test(arg0);
        }
    }

    public static class LeftClickListener implements View.OnClickListener {
        private MainFragVM vm;

        public LeftClickListener bind(MainFragVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.openParty(arg0);
        }
    }

    public static class MsgClickListener implements View.OnClickListener {
        private MainFragVM vm;

        public MsgClickListener bind(MainFragVM value) {
            this.vm = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            vm.onMsgClicked(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean bNewMsg = null;
        boolean bNewMsgGet = false;
        int topBarViewVISIBILITYDividerAndroidViewVISIBLEViewGONE = 0;
        MainFragVM vm = this.mViewModel;
        FooterQuickAdapter<PositionClickItem> recomAdapter = null;
        MainFragBinding.DataClickListener vmDataClickListener = null;
        TagClickItem activeItem1 = null;
        ObservableBoolean showActiveItem1 = null;
        boolean showActiveItem1Get = false;
        ObservableBoolean showActiveItem2 = null;
        int flipperContainerViewVISIBILITYShowActiveItem1AndroidViewVISIBLEViewINVISIBLE = 0;
        int bannerContainerViewVISIBILITYShowActiveItem2AndroidViewVISIBLEViewINVISIBLE = 0;
        boolean showActiveItem2Get = false;
        MainFragBinding.TestClickListener vmTestAndroidViewViewOnClickListener = null;
        MainFragBinding.MsgClickListener vmOnMsgClickedAndroidViewViewOnClickListener = null;
        MainFragBinding.LeftClickListener vmLeftClickListener = null;
        TagClickItem activeItem2 = null;
        // 31 is the union of all five bits; each inner block tests its own source bit plus 8 and
        // 16. For example, hasFirstActivity turning true raises only bit 4: 4 & 24 is 0 so the
        // listeners are left alone, 4 & 28 is 4 so the flipper visibility is recomputed, and the
        // 25 and 26 blocks are skipped.
        if ((dirtyFlags & 31L) != 0) {
            // With a null view model the listener locals, activity items and adapter stay null, so
            // the 24 block below clears the listeners and hands null to the children and the list.
            if ((dirtyFlags & 24L) != 0 && vm != null) {
                if (this.dataClickListener == null) {
                    this.dataClickListener = new MainFragBinding.DataClickListener();
                }
                vmDataClickListener = this.dataClickListener.bind(vm);
                if (this.testClickListener == null) {
                    this.testClickListener = new MainFragBinding.TestClickListener();
                }
                vmTestAndroidViewViewOnClickListener = this.testClickListener.bind(vm);
                if (this.leftClickListener == null) {
                    this.leftClickListener = new MainFragBinding.LeftClickListener();
                }
                vmLeftClickListener = this.leftClickListener.bind(vm);
                activeItem1 = vm.firstActivity;
                activeItem2 = vm.secondActivity;
                if (this.msgClickListener == null) {
                    this.msgClickListener = new MainFragBinding.MsgClickListener();
                }
                vmOnMsgClickedAndroidViewViewOnClickListener = this.msgClickListener.bind(vm);
                recomAdapter = vm.recomAdapter;
            }
            if ((dirtyFlags & 25L) != 0) {
                if (vm != null) {
                    bNewMsg = vm.hasUnread;
                }
                // Moves observation slot 0 onto the current hasUnread, so a later change of that
                // flag reaches onFieldChange as localFieldId 0.
                updateRegistration(0, bNewMsg);
                if (bNewMsg != null) {
                    bNewMsgGet = bNewMsg.get();
                }
                if ((dirtyFlags & 25L) != 0) {
                    if (bNewMsgGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // A missing flag reads as false, which hides the divider with GONE.
                topBarViewVISIBILITYDividerAndroidViewVISIBLEViewGONE = bNewMsgGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 28L) != 0) {
                if (vm != null) {
                    showActiveItem1 = vm.hasFirstActivity;
                }
                updateRegistration(2, showActiveItem1);
                if (showActiveItem1 != null) {
                    showActiveItem1Get = showActiveItem1.get();
                }
                if ((dirtyFlags & 28L) != 0) {
                    if (showActiveItem1Get) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // INVISIBLE rather than GONE keeps the container's space in the layout while no
                // first activity is shown.
                flipperContainerViewVISIBILITYShowActiveItem1AndroidViewVISIBLEViewINVISIBLE = showActiveItem1Get ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 26L) != 0) {
                if (vm != null) {
                    showActiveItem2 = vm.hasSecondActivity;
                }
                // Slot 1 watches hasSecondActivity, matching case 1 in onFieldChange; slot 2 above
                // watches hasFirstActivity.
                updateRegistration(1, showActiveItem2);
                if (showActiveItem2 != null) {
                    showActiveItem2Get = showActiveItem2.get();
                }
                if ((dirtyFlags & 26L) != 0) {
                    if (showActiveItem2Get) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                bannerContainerViewVISIBILITYShowActiveItem2AndroidViewVISIBLEViewINVISIBLE = showActiveItem2Get ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Listeners, child items and the adapter depend only on the view model, so bits 8 and 16
        // gate them.
        if ((dirtyFlags & 24L) != 0) {
            // Top bar and right text share the data listener, so both call openNewsList.
            this.backText.setOnClickListener(vmTestAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(vmOnMsgClickedAndroidViewViewOnClickListener);
            this.leftText.setOnClickListener(vmLeftClickListener);
            this.topBar.setOnClickListener(vmDataClickListener);
            this.rightText.setOnClickListener(vmDataClickListener);
            this.activeItem1Binding.setActiveItem(activeItem1);
            this.activeItem2Binding.setActiveItem(activeItem2);
            BindingAdapters2.bindRecyclerViewAdapter(this.recyclerView, recomAdapter);
        }
        if ((dirtyFlags & 25L) != 0) {
            this.divider.setVisibility(topBarViewVISIBILITYDividerAndroidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.flipperContainer.setVisibility(flipperContainerViewVISIBILITYShowActiveItem1AndroidViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 26L) != 0) {
            this.bannerContainer.setVisibility(bannerContainerViewVISIBILITYShowActiveItem2AndroidViewVISIBLEViewINVISIBLE);
        }
        // Only the full-rebind bit attaches the reload handler, since nothing in the view model
        // affects it.
        if ((dirtyFlags & 16L) != 0) {
            this.msgText.setOnClickListener(this.rootClickListener);
        }
        // Runs on every pass so the included bindings apply whatever setActiveItem or their own
        // observers marked dirty, within this same pass.
        ViewDataBinding.executeBindingsOn(this.activeItem1Binding);
        ViewDataBinding.executeBindingsOn(this.activeItem2Binding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.activeItem1Binding.setLifecycleOwner(lifecycleOwner);
        this.activeItem2Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClicked(int i, View v) {
        MainFragVM vm = this.mViewModel;
        boolean vmNotNull = vm != null;
        if (vmNotNull) {
            vm.reload();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((MainFragVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, so callers waiting on this binding
        // cover the children too.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.activeItem1Binding.hasPendingBindings()) {
            return true;
        }
        if (this.activeItem2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any partial bits with the full-rebind bit, then invalidates both children
            // so they redraw as well.
            this.dirtyFlags = 16;
        }
        this.activeItem1Binding.invalidateAll();
        this.activeItem2Binding.invalidateAll();
        this.requestRebind();
    }

    private boolean onChangeVm(MainFragVM vm, int fieldId) {
        // Only a whole-object notification, fieldId 0, marks the source dirty; notifications for
        // single properties return false and change nothing, and the three handlers below follow
        // the same rule.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeBNewMsg(ObservableBoolean haveLetter, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onChangeShowActiveItem1(ObservableBoolean showActiveItem1, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeShowActiveItem2(ObservableBoolean showActiveItem2, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hasUnread, 1 hasSecondActivity,
        // 2 hasFirstActivity, 3 the view model; each handler raises that source's bit.
        switch (localFieldId) {
            case 0:
                return onChangeBNewMsg((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeShowActiveItem2((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeShowActiveItem1((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVm((MainFragVM) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainFragVM viewModel) {
        // Registering slot 3 before storing means a whole-object change on the new view model
        // raises bit 8 and redoes every binding derived from it.
        this.updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private MainFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of observable slots, plus the views the superclass keeps: the
        // id-mapped slots 13 to 20 and the recycler view in slot 10.
        super(bindingComponent, root, 4, (Banner) bindings[17], (ImageView) bindings[18], (RecyclerView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (TextView) bindings[20], (ViewFlipper) bindings[19]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.titleView = (TTFTextView) bindings[2];
        this.titleView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.leftText = (TextView) bindings[4];
        this.leftText.setTag(null);
        this.topBar = (LinearLayout) bindings[5];
        this.topBar.setTag(null);
        this.rightText = (TextView) bindings[6];
        this.rightText.setTag(null);
        this.flipperContainer = (FrameLayout) bindings[7];
        this.flipperContainer.setTag(null);
        this.activeItem1Binding = (ItemMainActiveBinding) bindings[11];
        this.setContainedBinding(this.activeItem1Binding);
        this.bannerContainer = (FrameLayout) bindings[8];
        this.bannerContainer.setTag(null);
        this.activeItem2Binding = (ItemMainActiveBinding) bindings[12];
        this.setContainedBinding(this.activeItem2Binding);
        this.msgText = (TextView) bindings[9];
        this.msgText.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll so it already exists when a full-rebind pass attaches it to
        // msgText.
        this.rootClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }
}
