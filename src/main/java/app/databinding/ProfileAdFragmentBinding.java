/*
 * Binds a ProfileAdFragVM to a screen with two filter tabs, a refresh layout, a list and an empty
 * view. It observes the model itself in slot 0 and four of its observable fields in slots 1 to 4:
 * vm.filterIndex, vm.minItemCount, vm.hasMore and vm.refreshing. Each change sets one dirty bit,
 * and executeBindings recomputes and rewrites only the views that depend on the bits that were
 * set. Bit 0x20 comes from invalidateAll and forces a full pass, which also attaches the tab click
 * listeners and turns off pull-to-refresh. Tab clicks come back through onClicked, which calls
 * vm.setFilter with 0 or 1.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileAdFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class ProfileAdFragmentBinding extends FragmentProfileAdsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final EmptyView mEmptyView;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    private final TextView mTabFirst;
    @NonNull
    private final TextView mTabSecond;
    // listeners
    @Nullable
    private final View.OnClickListener mTabSecondListener;
    @Nullable
    private final View.OnClickListener mTabFirstListener;

    public ProfileAdFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 tagged views: 0 root, 1 first tab, 2 second tab, 3 refresh layout
        // (handed to the parent as smartRefreshLayout), 4 empty view, 5 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private ProfileAdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, ids 0 to 4, which updateRegistration fills and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (MySmartRefreshLayout) bindings[3]
            );
        this.mEmptyView = (EmptyView) bindings[4];
        this.mEmptyView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[5];
        this.mRecyclerView.setTag(null);
        this.mTabFirst = (TextView) bindings[1];
        this.mTabFirst.setTag(null);
        this.mTabSecond = (TextView) bindings[2];
        this.mTabSecond.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mTabSecondListener = new ClickHandler(this, 2);
        mTabFirstListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20; every section mask in executeBindings includes it, so the
                // whole screen is rebound.
                mDirtyFlags = 0x20L;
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
        // Only id 3 is handled; other ids return false, and a value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setVm((ProfileAdFragVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProfileAdFragVM Vm) {
        // Registering the model in slot 0 means a whole-object change notification from it reaches
        // onChangeVm, which sets the same 0x1 bit as a new vm does.
        updateRegistration(0, Vm);
        this.profileAdsVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each notification by slot id: 0 the vm, 1 vm.filterIndex, 2 vm.minItemCount, 3
        // vm.hasMore, 4 vm.refreshing. Returning true tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProfileAdFragVM) object, fieldId);
            case 1 :
                return onChangeVmSelectedTypeI((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmFinishLoadMore((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmShowEmptyView((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProfileAdFragVM Vm, int fieldId) {
        // Only field id 0, the whole-object notification, marks the vm dirty; a notification that
        // names a single property of the vm returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedTypeI(ObservableInt VmSelectedTypeI, int fieldId) {
        // An ObservableInt reports its own set with field id 0, so this is the path taken when
        // vm.filterIndex changes; it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The boolean slots follow the same pattern: minItemCount sets 0x4, hasMore 0x8 and refreshing
     * 0x10.
     */
    private boolean onChangeVmFinishLoadMore(ObservableBoolean VmFinishLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEmptyView(ObservableBoolean VmShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock so that a change arriving during
            // this pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileAdFragVM vm = profileAdsVm;
        Drawable tabSecondBackground;
        int tabSecondTextColor;
        int tabFirstTextColor;
        Drawable tabFirstBackground;
        boolean vmFinishLoadMore;
        boolean vmHasMoreData;
        int recyclerViewVisibility;
        int emptyViewVisibility;
        FooterQuickAdapter vmAdapter;

        // 0x3f covers all six bits; when none is set, every value stays at its placeholder and no
        // view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is vm, filterIndex or invalidate; the tab styling depends only on these three.
            long selectedTypeDirty = dirtyFlags & 0x23L;
            if (selectedTypeDirty != 0) {
                ObservableInt vmSelectedTypeI;
                if (vm != null) {
                    vmSelectedTypeI = vm.filterIndex;
                } else {
                    vmSelectedTypeI = null;
                }
                // Re-points slot 1 at the current vm's filterIndex so later changes arrive in
                // onFieldChange; with a null vm or field the slot is emptied and selectedType
                // falls back to 0, which styles the first tab as selected.
                updateRegistration(1, vmSelectedTypeI);
                int selectedType;
                if (vmSelectedTypeI != null) {
                    selectedType = vmSelectedTypeI.get();
                } else {
                    selectedType = 0;
                }
                // Index 1 selects the second tab and 0 the first; any other value, such as 2,
                // leaves both tabs unselected.
                boolean secondSelected = selectedType == 1;
                boolean firstSelected = selectedType == 0;
                if (selectedTypeDirty != 0) {
                    if (secondSelected) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (firstSelected) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A selected tab gets background_main_list_topic_12 with orange text, and an
                // unselected one gets background_gray_f6_12 with text_stress_2.
                Context tabSecondContext = this.mTabSecond.getContext();
                tabSecondBackground = secondSelected
                        ? AppCompatResources.getDrawable(tabSecondContext, R.drawable.background_main_list_topic_12)
                        : AppCompatResources.getDrawable(tabSecondContext, R.drawable.background_gray_f6_12);
                tabSecondTextColor = secondSelected
                        ? getColorFromResource(this.mTabSecond, R.color.orange)
                        : getColorFromResource(this.mTabSecond, R.color.text_stress_2);
                tabFirstTextColor = firstSelected
                        ? getColorFromResource(this.mTabFirst, R.color.orange)
                        : getColorFromResource(this.mTabFirst, R.color.text_stress_2);
                tabFirstBackground = firstSelected
                        ? AppCompatResources.getDrawable(this.mTabFirst.getContext(), R.drawable.background_main_list_topic_12)
                        : AppCompatResources.getDrawable(this.mTabFirst.getContext(), R.drawable.background_gray_f6_12);
            } else {
                tabFirstBackground = null;
                tabSecondBackground = null;
                tabSecondTextColor = 0;
                tabFirstTextColor = 0;
            }
            // 0x25 is vm, minItemCount or invalidate; the value read here is later handed to
            // MySmartRefreshLayout.stopLoad, and a null vm or field gives false.
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean vmFinishLoadMoreField;
                if (vm != null) {
                    vmFinishLoadMoreField = vm.minItemCount;
                } else {
                    vmFinishLoadMoreField = null;
                }
                updateRegistration(2, vmFinishLoadMoreField);
                if (vmFinishLoadMoreField != null) {
                    vmFinishLoadMore = vmFinishLoadMoreField.get();
                } else {
                    vmFinishLoadMore = false;
                }
            } else {
                vmFinishLoadMore = false;
            }
            // 0x29 is vm, hasMore or invalidate; a null vm or field counts as no more data.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean vmHasMoreDataField;
                if (vm != null) {
                    vmHasMoreDataField = vm.hasMore;
                } else {
                    vmHasMoreDataField = null;
                }
                updateRegistration(3, vmHasMoreDataField);
                if (vmHasMoreDataField != null) {
                    vmHasMoreData = vmHasMoreDataField.get();
                } else {
                    vmHasMoreData = false;
                }
            } else {
                vmHasMoreData = false;
            }
            // 0x31 is vm, refreshing or invalidate; the value of vm.refreshing decides whether the
            // empty view or the list is shown.
            long emptyViewDirty = dirtyFlags & 0x31L;
            if (emptyViewDirty != 0) {
                ObservableBoolean vmShowEmptyView;
                if (vm != null) {
                    vmShowEmptyView = vm.refreshing;
                } else {
                    vmShowEmptyView = null;
                }
                updateRegistration(4, vmShowEmptyView);
                boolean showEmptyView;
                if (vmShowEmptyView != null) {
                    showEmptyView = vmShowEmptyView.get();
                } else {
                    showEmptyView = false;
                }
                if (emptyViewDirty != 0) {
                    if (showEmptyView) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Exactly one of the two is visible: true shows the empty view and hides the list
                // with GONE, and false does the reverse.
                emptyViewVisibility = showEmptyView ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = showEmptyView ? View.GONE : View.VISIBLE;
            } else {
                recyclerViewVisibility = 0;
                emptyViewVisibility = 0;
            }
            // The adapter is read only for a new vm or an invalidate (0x21); vm.list is not
            // registered here, so swapping it needs setVm or invalidateAll.
            vmAdapter = (dirtyFlags & 0x21L) != 0 && vm != null ? vm.list : null;
        } else {
            vmAdapter = null;
            tabFirstBackground = null;
            tabSecondBackground = null;
            vmFinishLoadMore = false;
            vmHasMoreData = false;
            tabSecondTextColor = 0;
            tabFirstTextColor = 0;
            recyclerViewVisibility = 0;
            emptyViewVisibility = 0;
        }
        // Tab styles are applied only when their inputs changed, so toggling vm.hasMore does not
        // rebuild the tab drawables.
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindingAdapter.setBackground(this.mTabFirst, tabFirstBackground);
            this.mTabFirst.setTextColor(tabFirstTextColor);
            ViewBindingAdapter.setBackground(this.mTabSecond, tabSecondBackground);
            this.mTabSecond.setTextColor(tabSecondTextColor);
        }
        // Runs only on a full invalidate: the tab listeners are fixed objects, and refresh is
        // switched off each time the whole screen is rebound.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mTabFirst.setOnClickListener(mTabFirstListener);
            this.mTabSecond.setOnClickListener(mTabSecondListener);
            MySmartRefreshLayout.enableRefresh(this.smartRefreshLayout, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mEmptyView.setVisibility(emptyViewVisibility);
            this.mRecyclerView.setVisibility(recyclerViewVisibility);
        }
        // vm.hasMore drives both the list footer and the refresh layout's more-data state, so the
        // two always receive the same value.
        if ((dirtyFlags & 0x29L) != 0) {
            FooterQuickAdapter.setRecyclerViewFooter(this.mRecyclerView, vmHasMoreData);
            MySmartRefreshLayout.hasMoreData(this.smartRefreshLayout, vmHasMoreData);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mRecyclerView.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // vm.minItemCount is passed straight to stopLoad whenever the vm, that field or an
            // invalidate marked it dirty.
            MySmartRefreshLayout.stopLoad(this.smartRefreshLayout, vmFinishLoadMore);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean vmJavaLangObjectNull = false;
        // vm
        ProfileAdFragVM vm = profileAdsVm;
        // vm != null
        boolean vmJavaLangObjectNull1 = (vm) != (null);



        // Source 1 is the first tab and calls vm.setFilter(0); source 2 is the second tab and
        // calls vm.setFilter(1). The vm is read once into a local, and a null vm makes the click
        // do nothing.
        switch(sourceId) {
            case 1: {
                // vm.setFilter(0)
                vmJavaLangObjectNull = vmJavaLangObjectNull1;
                if (vmJavaLangObjectNull) {


                    vm.setFilter(0);
                }
                break;
            }
            case 2: {
                // vm.setFilter(1)
                vmJavaLangObjectNull = vmJavaLangObjectNull1;
                if (vmJavaLangObjectNull) {


                    vm.setFilter(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.selectedTypeI
        flag 2 (0x4L): vm.finishLoadMore
        flag 3 (0x8L): vm.hasMoreData
        flag 4 (0x10L): vm.showEmptyView
        flag 5 (0x20L): null
    flag mapping end*/
}
