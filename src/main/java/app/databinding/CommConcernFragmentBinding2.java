/*
 * Connects a concern-page view model to its layout and keeps the views in step with the model's
 * observable fields. The constructor maps 19 views from the root, hands eleven of them to the
 * superclass, creates two click handlers and requests a first binding pass. Each observable read
 * from the view model is registered under a local id from 0 to 5. When one reports a change, its
 * onChange method sets a matching bit in dirtyFlags. executeBindings then takes and clears those
 * bits under the instance lock, recomputes only the values that depend on the set bits, and writes
 * them into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.response.comm2_2.SubjectDynamicRes;
import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.binding.ListAdapter;
import app.callback.ClickHandler;

public class CommConcernFragmentBinding2 extends CommConcernFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includeBindings = null;
    /**
     * Views that have an id but no binding expression are listed here so that mapBindings puts
     * them in array slots 15 to 18, the slots the constructor reads for them.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bravobex.person.R.id.header, 15);
        viewsWithIds.put(com.bravobex.person.R.id.titleIv1, 16);
        viewsWithIds.put(com.bravobex.person.R.id.titleIv2, 17);
        viewsWithIds.put(com.bravobex.person.R.id.smartRefreshLayout, 18);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener subjectClickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout dynamicLayout;
    @NonNull
    private final android.widget.TextView dynamicText;
    @NonNull
    private final android.widget.LinearLayout concernLayout;
    @Nullable
    private final android.view.View.OnClickListener concernClickListener;
    @NonNull
    private final android.widget.RelativeLayout concernRecomLayout;
    @NonNull
    private final android.widget.RelativeLayout subjectLayout;
    @NonNull
    private final android.widget.TextView subjectText;
    @NonNull
    private final android.widget.ImageView subjectIcon;
    // cached listener for the subject text and icon clicks
    private CommConcernClickListener vmClickCache;

    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree and fills an array of 19 slots: slot 0 is the root, tagged
     * views go to their own indexes, and the ids in viewsWithIds go to 15–18.
     */
    public CommConcernFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includeBindings, viewsWithIds));
    }
    /**
     * Takes the filled array and assigns each slot to a typed view field. The casts must match
     * what sits at each index, or construction fails with a ClassCastException.
     */
    private CommConcernFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids (0–5) that onFieldChange dispatches. The
        // slot order passed here must match the superclass constructor's parameter order.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.bravobex.person.widgets.MySmartRefreshLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other code.
        this.concernedRecyclerView.setTag(null);
        this.contentTextView1.setTag(null);
        this.contentTextView2.setTag(null);
        this.listView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectLayout = (android.widget.RelativeLayout) bindings[11];
        this.subjectLayout.setTag(null);
        this.dynamicLayout = (android.widget.LinearLayout) bindings[3];
        this.dynamicLayout.setTag(null);
        this.dynamicText = (android.widget.TextView) bindings[4];
        this.dynamicText.setTag(null);
        this.subjectText = (android.widget.TextView) bindings[5];
        this.subjectText.setTag(null);
        this.subjectIcon = (android.widget.ImageView) bindings[6];
        this.subjectIcon.setTag(null);
        this.concernLayout = (android.widget.LinearLayout) bindings[7];
        this.concernLayout.setTag(null);
        this.concernRecomLayout = (android.widget.RelativeLayout) bindings[8];
        this.concernRecomLayout.setTag(null);
        this.recomRecyclerView.setTag(null);
        this.titleTextView1.setTag(null);
        this.titleTextView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        subjectClickListener = new ClickHandler(this, 2);
        // The ids given here (2 for the subject layout, 1 for the concern-recommend layout) are
        // the sourceId values that onClicked switches on.
        concernClickListener = new ClickHandler(this, 1);
        // Sets only flag 6 rather than keeping the initial -1. Flag 6 (0x40) is part of every mask
        // that executeBindings tests, so the first pass still writes every view.
        invalidateAll();
    }

    /**
     * Rebuilds all bindings. 0x40 passes all masks checked in executeBindings (0x45, 0x46, 0x44,
     * 0x4c, 0x54, 0x64, 0x40), so every value is recomputed and both fixed click listeners are set
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits. That loses nothing, because 0x40
                // already selects every binding step.
                dirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still has to be updated.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this layout uses for its view model. For any other id the method
        // returns false, which tells the caller the variable does not belong to this binding.
        if (3 == variableId) {
            setViewModel((com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM ViewModel) {
        // Registers the new view model under local id 2, so its change notifications come back
        // through onFieldChange case 2. It must happen before the rebind so the listener follows
        // the current instance.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in every mask except the one for the fixed listeners, so replacing
            // the view model recomputes every value derived from it.
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the view model property (id 3) has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration. An id outside 0–5
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSub1((androidx.databinding.ObservableField<com.bravobex.data.response.comm2_2.SubjectDynamicRes>) object, fieldId);
            case 1 :
                return onChangeVmNeedConcernList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM) object, fieldId);
            case 3 :
                return onChangeVmNeedRecomList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmSub2((androidx.databinding.ObservableField<com.bravobex.data.response.comm2_2.SubjectDynamicRes>) object, fieldId);
            case 5 :
                return onChangeVmNewTopicPostCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSub1(androidx.databinding.ObservableField<com.bravobex.data.response.comm2_2.SubjectDynamicRes> VmSub1, int fieldId) {
        // Only a whole-object notification (BR._all) marks the first subject as dirty.
        // ObservableField reports set() this way; a notification for any other property id returns
        // false and leaves the flags as they are.
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedConcernList(androidx.databinding.ObservableBoolean VmNeedConcernList, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts only to BR._all. A notification for a single property of the view model does not
     * trigger a rebind here.
     */
    private boolean onChangeVm(com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM Vm, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedRecomList(androidx.databinding.ObservableBoolean VmNeedRecomList, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSub2(androidx.databinding.ObservableField<com.bravobex.data.response.comm2_2.SubjectDynamicRes> VmSub2, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewTopicPostCount(androidx.databinding.ObservableInt VmNewTopicPostCount, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied into a local and cleared in one locked step. A change that arrives
        // while this pass runs then sets fresh bits and causes another pass, instead of being
        // wiped out by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every branch below works on the same instance even if
        // setViewModel runs meanwhile.
        com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM vm = mViewModel;
        int vmSub1Visibility;
        java.lang.String vmSub1Text;
        android.widget.AdapterView.OnItemClickListener vmListItemClickListener;
        ListAdapter vmListAdapter;
        FooterQuickAdapter vmRecomAdapter;
        int vmNeedRecomListVisibility;
        java.lang.String vmSub1SubjectName;
        int vmNeedConcernListVisibility;
        java.lang.String vmSub2SubjectName;
        int vmSub2Visibility;
        java.lang.String vmSub2Text;
        CommConcernClickListener vmOnViewClick;
        FooterQuickAdapter vmConcernAdapter;
        java.lang.String vmNewTopicPostCountText;

        // 0x7f covers flags 0–6. If none of them is set, the else branch fills in defaults, and
        // none of the view updates below pass their masks.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The second subject's visibility starts as GONE here and is switched to VISIBLE
            // further down only when a second subject exists.
            vmSub2Visibility = View.GONE;

            // 0x45 means flag 0 (first subject changed), flag 2 (view model replaced) or flag 6
            // (full invalidate).
            if ((dirtyFlags & 0x45L) != 0) {

                // read vm.subject1
                ObservableField<SubjectDynamicRes> vmSub1 = null;
                if (vm != null) {
                    vmSub1 = vm.firstSubject;
                }
                // Registering again on every pass keeps id 0 attached to the field object of the
                // current view model. A null field drops the registration.
                updateRegistration(0, vmSub1);

                // read vm.subject1.get()
                SubjectDynamicRes vmSub1Get = null;
                if (vmSub1 != null) {
                    vmSub1Get = vmSub1.get();
                }
                // When there is no first subject, the count defaults to 0 and the name to null, so
                // the text below still builds and shows 0.
                int vmSub1DynamicNumber = 0;
                vmSub1SubjectName = null;
                if (vmSub1Get != null) {
                    vmSub1DynamicNumber = vmSub1Get.dynamicNumber;
                    vmSub1SubjectName = vmSub1Get.subjectName;
                }
                // read vm.subject1.get() == null
                boolean vmSub1GetJavaLangObjectNull = (vmSub1Get) == (null);
                if ((dirtyFlags & 0x45L) != 0) {
                    if (vmSub1GetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // One visibility value drives three layouts: the dynamic, concern and
                // concern-recommend layouts are all hidden when the first subject is null.
                vmSub1Visibility = (vmSub1GetJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE);
                // read "更新了" + (vm.subject1.get().dynamicNumber) + "篇文章"
                vmSub1Text = "更新了" + vmSub1DynamicNumber + "篇文章";
            }
            else {
                // These defaults are never written to views, because the update block for these
                // values tests the same 0x45 mask.
                vmSub1Visibility = 0;
                vmSub1Text = null;
                vmSub1SubjectName = null;
            }

            // 0x46 selects flag 1 (needConcernList changed), flag 2 or flag 6.
            if ((dirtyFlags & 0x46L) != 0) {

                // read vm.needConcernList
                ObservableBoolean vmNeedConcernList = null;
                if (vm != null) {
                    vmNeedConcernList = vm.needConcernList;
                }
                // Keeps id 1 registered on the current view model's boolean, so toggling it sets
                // flag 1.
                updateRegistration(1, vmNeedConcernList);

                // read vm.needConcernList.get()
                boolean vmNeedConcernListGet = false;
                if (vmNeedConcernList != null) {
                    vmNeedConcernListGet = vmNeedConcernList.get();
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if (vmNeedConcernListGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A true value shows the concerned-avatar list. False, or a null field, hides it
                // with GONE.
                vmNeedConcernListVisibility = (vmNeedConcernListGet) ? (View.VISIBLE) : (View.GONE);
            }
            else {
                vmNeedConcernListVisibility = 0;
            }

            // 0x44 is set only when the view model is replaced or everything is invalidated. The
            // adapters and listeners read here are plain fields, so they are not observed. A null
            // view model takes the else branch, and the views below then get null adapters and
            // listeners.
            if ((dirtyFlags & 0x44L) != 0 && vm != null) {
                // read vm.listItemClickListener
                vmListItemClickListener = vm.onItemClicked;
                // read vm::onViewClick
                if (vmClickCache == null) {
                    // One listener instance is reused across passes, so a rebind does not allocate
                    // a new one.
                    vmClickCache = new CommConcernClickListener();
                }
                // bindVm points the cached listener at the current view model and returns it. It
                // would return null only for a null model, which this branch already excludes.
                vmOnViewClick = vmClickCache.bindVm(vm);
                // read vm.listAdapter
                vmListAdapter = vm.postAdapter;
                // read vm.recomAdapter
                vmRecomAdapter = vm.recommendAdapter;
                // read vm.concernAdapter
                vmConcernAdapter = vm.avatarAdapter;
            }
            else {
                vmConcernAdapter = null;
                vmOnViewClick = null;
                vmListItemClickListener = null;
                vmListAdapter = null;
                vmRecomAdapter = null;
            }

            // 0x4c selects flag 2, flag 3 (showRecommend changed) or flag 6.
            if ((dirtyFlags & 0x4cL) != 0) {

                // read vm.needRecomList
                ObservableBoolean vmNeedRecomList = null;
                if (vm != null) {
                    vmNeedRecomList = vm.showRecommend;
                }
                updateRegistration(3, vmNeedRecomList);

                // read vm.needRecomList.get()
                boolean vmNeedRecomListGet = false;
                if (vmNeedRecomList != null) {
                    vmNeedRecomListGet = vmNeedRecomList.get();
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (vmNeedRecomListGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Shows the recommend list only while showRecommend is true; a missing field
                // counts as false.
                vmNeedRecomListVisibility = (vmNeedRecomListGet) ? (View.VISIBLE) : (View.GONE);
            }
            else {
                vmNeedRecomListVisibility = 0;
            }

            // 0x54 selects flag 2, flag 4 (second subject changed) or flag 6.
            if ((dirtyFlags & 0x54L) != 0) {

                // read vm.subject2
                ObservableField<SubjectDynamicRes> vmSub2 = null;
                if (vm != null) {
                    vmSub2 = vm.secondSubject;
                }
                updateRegistration(4, vmSub2);

                // read vm.subject2.get()
                SubjectDynamicRes vmSub2Get = null;
                if (vmSub2 != null) {
                    vmSub2Get = vmSub2.get();
                }
                int vmSub2DynamicNumber = 0;
                vmSub2SubjectName = null;
                if (vmSub2Get != null) {
                    vmSub2SubjectName = vmSub2Get.subjectName;
                    vmSub2DynamicNumber = vmSub2Get.dynamicNumber;
                }
                // read vm.subject2.get() == null
                boolean vmSub2GetJavaLangObjectNull = (vmSub2Get) == (null);
                if ((dirtyFlags & 0x54L) != 0) {
                    if (vmSub2GetJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Only the visible case is assigned here. Otherwise the GONE set at the start of
                // this branch stays.
                if (!vmSub2GetJavaLangObjectNull) {
                    vmSub2Visibility = View.VISIBLE;
                }
                // read "更新了" + (vm.subject2.get().dynamicNumber) + "篇文章"
                vmSub2Text = "更新了" + vmSub2DynamicNumber + "篇文章";
            }
            else {
                // These values are never applied, because the second-subject update block tests
                // the same 0x54 mask.
                vmSub2Text = null;
                vmSub2SubjectName = null;
                vmSub2Visibility = 0;
            }

            // 0x64 selects flag 2, flag 5 (totalSubjects changed) or flag 6. A null ObservableInt
            // counts as 0; for example, 12 becomes prefix + "12" + suffix.
            if ((dirtyFlags & 0x64L) != 0) {

                // read vm.newTopicPostCount
                ObservableInt vmNewTopicPostCount = null;
                if (vm != null) {
                    vmNewTopicPostCount = vm.totalSubjects;
                }
                updateRegistration(5, vmNewTopicPostCount);

                // read "更新了" + (vm.newTopicPostCount.get()) + "篇内容"
                vmNewTopicPostCountText = "更新了" + ((vmNewTopicPostCount != null) ? (vmNewTopicPostCount.get()) : (0)) + "篇内容";
            }
            else {
                vmNewTopicPostCountText = null;
            }
        }
        else {
            // Nothing tracked is dirty. The locals are assigned only so the code compiles; no
            // update block below passes its mask.
            vmSub2Visibility = 0;
            vmOnViewClick = null;
            vmNewTopicPostCountText = null;
            vmSub1Visibility = 0;
            vmSub1Text = null;
            vmNeedConcernListVisibility = 0;
            vmConcernAdapter = null;
            vmSub1SubjectName = null;
            vmSub2Text = null;
            vmSub2SubjectName = null;
            vmListItemClickListener = null;
            vmListAdapter = null;
            vmRecomAdapter = null;
            vmNeedRecomListVisibility = 0;
        }
        // Each write block tests the same mask that produced its values, so a view is touched only
        // when its source was recomputed in this pass.
        if ((dirtyFlags & 0x44L) != 0) {

            this.concernedRecyclerView.setAdapter(vmConcernAdapter);
            BindingAdapters2.bindListViewOnItemClickListener(this.listView, vmListItemClickListener);
            this.listView.setAdapter(vmListAdapter);
            // The subject text and the subject icon share one listener, so tapping either one
            // calls openNewPost on the current view model.
            this.subjectText.setOnClickListener(vmOnViewClick);
            this.subjectIcon.setOnClickListener(vmOnViewClick);
            this.recomRecyclerView.setAdapter(vmRecomAdapter);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.concernedRecyclerView.setVisibility(vmNeedConcernListVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView1, vmSub1Text);
            // Using one value for all three layouts keeps them shown or hidden together.
            this.dynamicLayout.setVisibility(vmSub1Visibility);
            this.concernLayout.setVisibility(vmSub1Visibility);
            this.concernRecomLayout.setVisibility(vmSub1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView1, vmSub1SubjectName);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView2, vmSub2Text);
            this.subjectLayout.setVisibility(vmSub2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView2, vmSub2SubjectName);
        }
        // Only flag 6 reaches this block, so the two ClickHandler listeners are set only on a full
        // invalidate. They look up mViewModel when clicked, so they need no rebinding when the
        // model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.subjectLayout.setOnClickListener(subjectClickListener);
            this.concernRecomLayout.setOnClickListener(concernClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicText, vmNewTopicPostCountText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.recomRecyclerView.setVisibility(vmNeedRecomListVisibility);
        }
    }

    /**
     * Receives clicks from both ClickHandler instances. sourceId 1 comes from the
     * concern-recommend layout and 2 from the subject layout.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1 : {
                // localize variables for thread safety
                // vm
                com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM vm = mViewModel;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // The view model is read into a local before the null check, so the check and the
                // call use the same instance. A click before any view model is set does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The concern-recommend layout selects tab 1.
                    vm.onSubjectTabClick(1);
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;
                // vm
                com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM vm_1 = mViewModel;

                vmJavaLangObjectNull_1 = (vm_1) != (null);
                if (vmJavaLangObjectNull_1) {
                    // The subject layout selects tab 2.
                    vm_1.onSubjectTabClick(2);
                }
                break;
            }
        }
    }

    /**
     * Click listener that forwards to openNewPost on a stored view model, passing the clicked view
     * along. One instance is cached per binding and repointed by bindVm on each rebind.
     */
    public static class CommConcernClickListener implements android.view.View.OnClickListener {
        private com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM vm;
        public CommConcernClickListener bindVm(com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM value) {
            this.vm = value;
            // Returning null for a null view model lets the caller install no listener instead of
            // one that has nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The stored view model is non-null here, because executeBindings calls bindVm only
            // with a non-null model before installing this listener.
            vm.openNewPost(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.subject1
        flag 1 (0x2L): vm.needConcernList
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.needRecomList
        flag 4 (0x10L): vm.subject2
        flag 5 (0x20L): vm.newTopicPostCount
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.subject1.get() == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): vm.subject1.get() == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.needConcernList.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.needConcernList.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.needRecomList.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.needRecomList.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.subject2.get() == null ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): vm.subject2.get() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
