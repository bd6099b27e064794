/*
 * Shows a detail page built from an observable view model: its title, deptName, readTimesText,
 * createTime and publishDeptName strings go to text views, hasAttachment toggles a view's
 * visibility, and htmlContent is loaded into a WebView. A back button forwards taps to the view
 * model. Each observable field has its own slot from 0 to 7 with a matching dirty bit from 0x1 to
 * 0x80. The view model itself is slot 4 (0x10), and 0x100 is the full-refresh bit. Change
 * callbacks only set bits; executeBindings reads and clears them under a lock and updates just the
 * views those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters2;
import app.callback.ClickHandler;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkstandDetailActVM;
import com.bravobex.vm.base.BaseViewModel;
import com.tencent.smtt.sdk.WebView;

public class WorkstandDetailBinding extends WorkstandDetailActBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @Nullable
    private final View.OnClickListener mBackClickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView titleView4;
    @NonNull
    private final TextView createDateView;
    @NonNull
    private final TextView orgView;
    @NonNull
    private final TextView orgViewTwo;
    /**
     * Pending-change bitmask guarded by this object's monitor. Each section mask in
     * executeBindings ORs one slot bit with 0x10 and 0x100; for example, title uses 0x100|0x10|0x1
     * = 273.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The two id-only layouts have no bound values but are still mapped, at fixed indexes 9
        // and 10 of the bindings array.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.titleLL, 9);
        sViewIds.put(R.id.seeCountLL, 10);
    }

    public WorkstandDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array. Slots 0 to 8 are the views bound below, and slots 9
        // and 10 are the two LinearLayouts registered in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    private WorkstandDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots tracked, matching localFieldId 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8,
                (TextView) bindings[8],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[9],
                (TextView) bindings[3],
                (WebView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.attachmentView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleView4 = (TextView) bindings[2];
        this.titleView4.setTag(null);
        this.createDateView = (TextView) bindings[4];
        this.createDateView.setTag(null);
        this.orgView = (TextView) bindings[5];
        this.orgView.setTag(null);
        this.orgViewTwo = (TextView) bindings[6];
        this.orgViewTwo.setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first pass, which carries bit
        // 0x100, finds it ready to attach.
        this.mBackClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a change reported during this pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String vmTitleName = null;
        boolean vmHasAttachmentGet = false;
        int vmHasAttachmentAttachmentViewAndroidVisibleGoneViewVISIBLEViewGONE = 0;
        WorkstandDetailActVM vm = this.viewModel;
        java.lang.String vmCreateDateGet = null;
        ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmHtmlTextStrGet = null;
        java.lang.String vmOrgGet = null;
        java.lang.String vmSeeCountGet = null;
        java.lang.String vmNameGet = null;
        ObservableField<java.lang.String> vmSeeCount = null;
        ObservableField<java.lang.String> vmCreateDate = null;
        ObservableField vmOrg = null;
        ObservableField<java.lang.String> vmHtmlTextStr = null;
        ObservableBoolean vmHasAttachment = null;
        ObservableField<java.lang.String> vmName = null;
        // 511 covers bits 0x1 to 0x100. With a null view model every value stays null or false, so
        // the texts are set to null and the attachment view is GONE, but the org line still gets
        // its prefix.
        if ((dirtyFlags & 511L) != 0) {


            // Example: only title changes, setting 0x1. 1 & 273 is nonzero, while 1 ANDed with
            // 274, 276, 280, 304, 336 and 400 is zero, so only titleView is rewritten below.
            if ((dirtyFlags & 273L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleName = vmTitle.get();
                }
            }
            if ((dirtyFlags & 274L) != 0) {

                if (vm != null) {
                    // read vm.org
                    vmOrg = vm.publishDeptName;
                }
                // publishDeptName is a raw ObservableField, so its value is cast to String when
                // read.
                updateRegistration(1, vmOrg);


                // Java concatenation below turns a null value into the text null after the fixed
                // prefix; a value X shows as the prefix followed by X.
                if (vmOrg != null) {
                    // read vm.org.get()
                    vmOrgGet = (java.lang.String) vmOrg.get();
                }


                // read ("发布组织：") + (vm.org.get())
                vmOrgGet = "发布组织：" + vmOrgGet;
            }
            if ((dirtyFlags & 276L) != 0) {

                if (vm != null) {
                    // read vm.seeCount
                    vmSeeCount = vm.readTimesText;
                }
                updateRegistration(2, vmSeeCount);


                if (vmSeeCount != null) {
                    // read vm.seeCount.get()
                    vmSeeCountGet = vmSeeCount.get();
                }
            }
            // 280 is 0x100|0x10|0x8, so only content changes, a new view model or a full refresh
            // re-read the HTML.
            if ((dirtyFlags & 280L) != 0) {

                if (vm != null) {
                    // read vm.htmlTextStr
                    vmHtmlTextStr = vm.htmlContent;
                }
                updateRegistration(3, vmHtmlTextStr);


                if (vmHtmlTextStr != null) {
                    // read vm.htmlTextStr.get()
                    vmHtmlTextStrGet = vmHtmlTextStr.get();
                }
            }
            if ((dirtyFlags & 304L) != 0) {

                if (vm != null) {
                    // read vm.createDate
                    vmCreateDate = vm.createTime;
                }
                updateRegistration(5, vmCreateDate);


                if (vmCreateDate != null) {
                    // read vm.createDate.get()
                    vmCreateDateGet = vmCreateDate.get();
                }
            }
            // 336 is 0x100|0x10|0x40. A true value gives VISIBLE; false or a null field gives
            // GONE.
            if ((dirtyFlags & 336L) != 0) {

                if (vm != null) {
                    // read vm.hasAttachment
                    vmHasAttachment = vm.hasAttachment;
                }
                updateRegistration(6, vmHasAttachment);


                if (vmHasAttachment != null) {
                    // read vm.hasAttachment.get()
                    vmHasAttachmentGet = vmHasAttachment.get();
                }
                if ((dirtyFlags & 336L) != 0) {
                    if (vmHasAttachmentGet) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }



                // read vm.hasAttachment.get() ? View.VISIBLE : View.GONE
                vmHasAttachmentAttachmentViewAndroidVisibleGoneViewVISIBLEViewGONE = ((vmHasAttachmentGet) ? (View.VISIBLE) : (View.GONE));
            }
            // deptName, in slot 7, is written to titleView4 below.
            if ((dirtyFlags & 400L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.deptName;
                }
                updateRegistration(7, vmName);


                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
            }
        }
        // The apply stage reuses the read masks: deptName goes to titleView4, readTimesText to
        // createDateView, createTime to orgView, the prefixed publishDeptName to orgViewTwo and
        // title to titleView.
        if ((dirtyFlags & 336L) != 0) {

            this.attachmentView.setVisibility(vmHasAttachmentAttachmentViewAndroidVisibleGoneViewVISIBLEViewGONE);
        }
        // Only bit 0x100 selects this, so the listener is attached by full-refresh passes;
        // setViewModel sets only 0x10 and does not re-attach it.
        if ((dirtyFlags & 256L) != 0) {

            this.backButton.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 400L) != 0) {

            TextViewBindingAdapter.setText(this.titleView4, vmNameGet);
        }
        if ((dirtyFlags & 276L) != 0) {

            TextViewBindingAdapter.setText(this.createDateView, vmSeeCountGet);
        }
        if ((dirtyFlags & 304L) != 0) {

            TextViewBindingAdapter.setText(this.orgView, vmCreateDateGet);
        }
        if ((dirtyFlags & 274L) != 0) {

            TextViewBindingAdapter.setText(this.orgViewTwo, vmOrgGet);
        }
        if ((dirtyFlags & 273L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmTitleName);
        }
        if ((dirtyFlags & 280L) != 0) {

            // The HTML string, which may be null, is handed with the WebView to a static helper on
            // BindingAdapters2.
            BindingAdapters2.bindTbsWebviewHtmlText(this.webView, vmHtmlTextStrGet);
        }
    }

    /**
     * Copying viewModel into a local first means a setViewModel on another thread cannot null it
     * between the check and the call. sourceId is not checked, so any click routed here calls
     * onBackClicked.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((WorkstandDetailActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // 0x100 alone gives a full pass, because every section mask and the click-listener
            // mask 256 include it.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 title, 1 publishDeptName, 2 readTimesText, 3
        // htmlContent, 4 the view model, 5 createTime, 6 hasAttachment, 7 deptName.
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle(
                        (ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmOrg(
                        (ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmSeeCount(
                        (ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmHtmlTextStr(
                        (ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVm(
                        (WorkstandDetailActVM) object, fieldId);
            case 5:
                return onChangeVmCreateDate(
                        (ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmHasAttachment(
                        (ObservableBoolean) object, fieldId);
            case 7:
                return onChangeVmName(
                        (ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmTitle(ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0, the whole-object notice from set or notifyChange, is accepted; returning
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmOrg(ObservableField<java.lang.String> VmOrg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSeeCount(ObservableField<java.lang.String> VmSeeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmHtmlTextStr(ObservableField<java.lang.String> VmHtmlTextStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm(WorkstandDetailActVM Vm, int fieldId) {
        // 0x10 is in every value mask, so a whole-view-model notice re-reads all seven values.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmCreateDate(ObservableField<java.lang.String> VmCreateDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmHasAttachment(ObservableBoolean VmHasAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmName(ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable WorkstandDetailActVM ViewModel) {
        // Slot 4 makes the view model's own notifyChange arrive as localFieldId 4. Setting 0x10
        // re-reads every value on the pass that requestRebind schedules, and
        // notifyPropertyChanged(3) reports that variable 3 changed.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
