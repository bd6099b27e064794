/*
 * Binds the post-detail editing screen to its view model. An EditText is kept two-way with
 * vm.detailText and shows vm.contentError, an emoji panel's visibility follows
 * vm.emojiPanelVisibility, and three RecyclerViews are fed with the photo, subject and topic
 * adapters. A photo count label and click handlers are bound as well. Four sources are watched in
 * local slots 0 to 3, each setting one dirty bit, while the vm bit 0x4 and the invalidate bit 0x10
 * re-read everything. User edits flow back into detailText, two clicks reach onClicked through
 * ClickHandler ids, and the rest use small listener classes rebound to each new vm.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravobex.person.view.community.view.post.active.NewPostActiveDetailActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;

import java.util.List;

public class NewPostActiveDetailBinding extends ActivityCommNewPostActiveDetailBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all; the toolbar include sits in the LinearLayout at slot 1 and lands
        // in slot 14, which becomes mboundView1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"view_my_toolbar"},
            new int[] {14},
            new int[] { com.bravobex.person.R.layout.view_my_toolbar});
        // Slots 15 to 17 are found by id and passed on as the collapsing toolbar layout, the topic
        // carousel and the emoji grid; no binding expression touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.layout, 15);
        sViewsWithIds.put(com.bravobex.person.R.id.selectedTopicView, 16);
        sViewsWithIds.put(com.bravobex.person.R.id.emojiGV, 17);
    }
    /**
     * Each of these listeners is created on the first pass that has a vm, then reused and rebound
     * to whichever vm is current.
     */
    private EmojiClickListener emojiClickListener;
    private TopicClickListener topicClickListener;
    private SendClickListener sendClickListener;
    public static class EmojiClickListener implements View.OnClickListener {
        private NewPostActiveDetailActVM vm;
        /**
         * Returning null for a null vm lets the caller pass null to setOnClickListener, which
         * clears the click. onClick reads this.vm without a null check, so it relies on having
         * been bound to a non-null vm.
         */
        public EmojiClickListener bind(NewPostActiveDetailActVM value) {

            this.vm = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            this.vm.showEmojiPanel(arg0);
        }
    }
    /**
     * Uses the same bind pattern as EmojiClickListener; a click passes the tapped view to
     * openSubjectSelect.
     */
    public static class TopicClickListener implements View.OnClickListener {
        private NewPostActiveDetailActVM vm;
        public TopicClickListener bind(NewPostActiveDetailActVM value) {

            this.vm = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            this.vm.openSubjectSelect(arg0);
        }
    }
    /**
     * A click calls openModuleSelect, and this one instance serves both mboundView12 and
     * mboundView6.
     */
    public static class SendClickListener implements View.OnClickListener {
        private NewPostActiveDetailActVM vm;
        public SendClickListener bind(NewPostActiveDetailActVM value) {

            this.vm = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            this.vm.openModuleSelect(arg0);
        }
    }
    // views
    @Nullable
    private final MyToolbarBinding mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RecyclerView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mcallback3;
    @Nullable
    private final View.OnClickListener mcallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.detailText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEditText);
            // vm.detailText != null
            boolean vmDetailTextJavaLangObjectNull = false;
            // vm
            NewPostActiveDetailActVM vm = NewPostActiveDetailBinding.this.vm;
            // vm.detailText
            MutableLiveData<String> vmDetailText = null;


            vmDetailTextJavaLangObjectNull = (vm) != (null);
            if (vmDetailTextJavaLangObjectNull) {

                vmDetailText = vm.detailText;

                // The same flag is reused for the second null test, this time on detailText rather
                // than on vm.
                vmDetailTextJavaLangObjectNull = (vmDetailText) != (null);
                if (vmDetailTextJavaLangObjectNull) {

                    // setValue fires the LiveData observer in slot 1, which sets bit 0x2 and leads
                    // to setText with the same string. TextViewBindingAdapter.setText returns
                    // early when the content already matches, so the round trip does not loop.
                    vmDetailText.setValue(callbackArg_0);
                }
            }
        }
    };
    // Callback Implementations
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Each branch reads vm once and does nothing when it is null, so a click that arrives
        // before setVm is ignored.
        switch(sourceId) {
        case 1:
            NewPostActiveDetailActVM vm1 = vm;
            boolean vmJavaLangObjectNull1 = false;
            vmJavaLangObjectNull1 = (vm1) != (null);
            if (vmJavaLangObjectNull1) {
                vm1.openCamera();
            }
            break;
        case 2:
            NewPostActiveDetailActVM vm = this.vm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.hideEmojiPanel();
            }
            break;
        }
    }

    public NewPostActiveDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewPostActiveDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots: 0 is emoji visibility, 1 is detailText, 2 is the
        // vm and 3 is contentError, matching onFieldChange.
        super(bindingComponent, root, 4
            , (EditText) bindings[2]
            , (FrameLayout) bindings[13]
            , (GridView) bindings[17]
            , (FrameLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (SelectTopicCarouselView) bindings[16]
            );
        this.contentEditText.setTag(null);
        this.emojiFrameLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView1 = (MyToolbarBinding) bindings[14];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.moduleRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mcallback3 = new ClickHandler(this, 1);
        mcallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x10 remains. It is the only bit that installs the text watcher and the two
            // ClickHandler listeners, and it is part of every other mask, so the first pass sets
            // every view.
            mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((NewPostActiveDetailActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewPostActiveDetailActVM Vm) {
        // Slot 2 watches the vm itself; a notice from it with field id 0 sets bit 0x4 again
        // through onChangeVm.
        updateRegistration(2, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations in slots 1 and 3 observe only while a lifecycle owner is set, so
        // the owner is also passed to the toolbar binding to observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map one-to-one onto bits: slot n sets bit 1 << n, so slot 3 (contentError) sets
        // 0x8. Each handler reacts only to field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmojiPanelVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmContentStr((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVm((NewPostActiveDetailActVM) object, fieldId);
            case 3 :
                return onChangeVmContentErrStr((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmojiPanelVisibility(ObservableInt VmEmojiPanelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentStr(MutableLiveData<String> VmContentStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(NewPostActiveDetailActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentErrStr(MutableLiveData<String> VmContentErrStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.photoAdapter
        FooterQuickAdapter vmPhotoAdapter = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.topicAdapter
        BaseQuickAdapter vmTopicAdapter = null;
        // vm
        NewPostActiveDetailActVM vm = this.vm;
        // vm.subjectAdapter
        FooterQuickAdapter vmSubjectAdapter = null;
        // vm.detailText
        MutableLiveData<String> vmDetailText = null;
        // vm.emojiPanelVisibility.get()
        int vmEmojiPanelVisibilityGet = 0;
        // vm.photoItems
        List vmPhotoItems = null;
        // vm.photoItems != null
        boolean vmPhotoItemsJavaLangObjectNull = false;
        // vm.photoItems.size()
        int vmPhotoItemsSize = 0;
        // vm.emojiPanelVisibility
        ObservableInt vmEmojiPanelVisibility = null;
        // vm.detailText.getValue()
        String vmDetailTextValue = null;
        // vm.contentError.getValue()
        String vmContentErrorValue = null;
        // vm.contentError
        MutableLiveData<String> vmContentError = null;
        EmojiClickListener emojiClickListenerBindVmAndroidViewView = null;
        String rvInfoFormat = null;
        TopicClickListener topicClickListenerBindVmAndroidViewView = null;
        SendClickListener sendClickListenerBindVmAndroidViewView = null;

        // Each inner mask is one source bit plus 0x4 and 0x10: 0x15 for emoji visibility, 0x16 for
        // detailText and 0x1c for contentError. 0x14 covers everything read directly off the vm.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {


                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.photoAdapter
                    vmPhotoAdapter = vm.photoAdapter;
                    // read vm.topicAdapter
                    vmTopicAdapter = vm.topicAdapter;
                    // read vm.subjectAdapter
                    vmSubjectAdapter = vm.subjectAdapter;


                    // the listener instance is created once and rebound to the current vm
                    if (emojiClickListener == null) {
                        emojiClickListenerBindVmAndroidViewView = emojiClickListener =
                            new EmojiClickListener();
                    }
                    else {
                        emojiClickListenerBindVmAndroidViewView = emojiClickListener;
                    }
                    // bind(vm) returns the listener itself here, because vm is non-null in this
                    // branch.
                    emojiClickListenerBindVmAndroidViewView = emojiClickListenerBindVmAndroidViewView.bind(vm);
                        // read vm.photoItems
                        vmPhotoItems = vm.photoItems;
                        if (topicClickListener == null) {
                            topicClickListenerBindVmAndroidViewView = topicClickListener =
                                new TopicClickListener();
                        }
                        else {
                            topicClickListenerBindVmAndroidViewView = topicClickListener;
                        }
                        topicClickListenerBindVmAndroidViewView = topicClickListenerBindVmAndroidViewView.bind(vm);


                        if (sendClickListener == null) {
                            sendClickListenerBindVmAndroidViewView = sendClickListener =
                                new SendClickListener();
                        }
                        else {
                            sendClickListenerBindVmAndroidViewView = sendClickListener;
                        }
                        sendClickListenerBindVmAndroidViewView = sendClickListenerBindVmAndroidViewView.bind(vm);
                }


                    // read vmPhotoItems != null
                    vmPhotoItemsJavaLangObjectNull = (vmPhotoItems) != (null);
                // When vm is null, vmPhotoItems stays null, so this test also covers the case of
                // no vm.
                if (vmPhotoItemsJavaLangObjectNull) {


                    // read vm.photoItems.size()
                    vmPhotoItemsSize = vmPhotoItems.size();
                }


                    // read vmPhotoItems != null ? vm.photoItems.size() : 0
                    vmPhotoItemsSize = vmPhotoItemsJavaLangObjectNull ? vmPhotoItemsSize : 0;
                // With three photos this gives 3/9; with no vm or a null list the count falls back
                // to 0, giving 0/9. The label is computed only under 0x14, so it follows a new vm
                // or an invalidation, not later list changes alone.
                rvInfoFormat = vmPhotoItemsSize + "/9";
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.emojiPanelVisibility
                    vmEmojiPanelVisibility = vm.emojiPanelVisibility;
                }
                // This call runs even with a null field, so switching to a vm without
                // emojiPanelVisibility drops the old listener in slot 0.
                updateRegistration(0, vmEmojiPanelVisibility);


                if (vmEmojiPanelVisibility != null) {
                    // read vm.emojiPanelVisibility.get()
                    vmEmojiPanelVisibilityGet = vmEmojiPanelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.detailText
                    vmDetailText = vm.detailText;
                }
                // This call also runs with a null LiveData, replacing the slot-1 observer so that
                // it follows only the current vm's detailText.
                updateLiveDataRegistration(1, vmDetailText);


                if (vmDetailText != null) {
                    // read vm.detailText.getValue()
                    vmDetailTextValue = vmDetailText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // read vm.contentError
                    vmContentError = vm.contentError;
                }
                updateLiveDataRegistration(3, vmContentError);


                if (vmContentError != null) {
                    // read vm.contentError.getValue()
                    vmContentErrorValue = vmContentError.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The error is applied before the text. Both run for a new vm; a contentError change
            // (0x8) drives only this line, and a detailText change (0x2) drives only the next.
            BindingAdapters2.bindETError(this.contentEditText, vmContentErrorValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.contentEditText, vmDetailTextValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installs contentEdittextandroidTextAttrChanged as the after-change hook with no
            // other watchers. Only 0x10 reaches this block, so the hook is set once per
            // invalidateAll and not on each vm change.
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentEdittextandroidTextAttrChanged);
            this.emojiFrameLayout.setOnClickListener(mcallback4);
            this.mboundView9.setOnClickListener(mcallback3);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.emojiFrameLayout.setVisibility(vmEmojiPanelVisibilityGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The listener locals are null when vm is null, so every click below is cleared along
            // with the adapters.
            this.mboundView1.setViewModel(vm);
            this.mboundView10.setOnClickListener(emojiClickListenerBindVmAndroidViewView);
            this.mboundView11.setOnClickListener(topicClickListenerBindVmAndroidViewView);
            this.mboundView12.setOnClickListener(sendClickListenerBindVmAndroidViewView);
            this.mboundView3.setAdapter(vmPhotoAdapter);
            TextViewBindingAdapter.setText(this.mboundView4, rvInfoFormat);
            this.mboundView6.setOnClickListener(sendClickListenerBindVmAndroidViewView);
            this.mboundView7.setAdapter(vmSubjectAdapter);
            this.mboundView8.setOnClickListener(topicClickListenerBindVmAndroidViewView);
            this.moduleRecyclerView.setAdapter(vmTopicAdapter);
        }
        // Runs the toolbar's own pending bindings after its view model has been set above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.emojiPanelVisibility
        flag 1 (0x2L): vm.detailText
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.contentError
        flag 4 (0x10L): null
    flag mapping end*/
}
