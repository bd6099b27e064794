/*
 * Binds the new-post screen's views to a NewPostActVM. Each observed field or LiveData on the view
 * model sets its own bit in dirtyFlags, and executeBindings reads and applies only the values
 * whose bits are set. Those values go to the title and content editors, the avatar, the emoji
 * panel, the three adapters and the click listeners. Two inverse listeners copy typed text back
 * into the view model, and two ClickHandler callbacks route photo and emoji-panel taps through
 * onClicked. The included toolbar binding gets the same view model, lifecycle owner, invalidation
 * and pending check, and runs after this binding's own pass.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.NewPostActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;
import com.bravobex.person.widgets.CCircleImageView;

import java.util.List;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;

/**
 * 发帖页面的数据绑定
 */
public class NewPostActBinding extends CommNewPostBinding implements ClickHandler.ClickCallback {

    // region binding数据绑定记录
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 21 slots. The constructor casts slots 0 to 16 from views that carry
        // binding expressions, the toolbar include takes slot 17, and the id-only views below take
        // slots 18 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The toolbar layout included under slot 1 is bound into slot 17, which the constructor
        // casts to MyToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"view_my_toolbar"},
                        new int[]{17}, new int[]{R.layout.view_my_toolbar});
        // These views have an id but no expression, so they are collected by id into slots 18, 19
        // and 20 and passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 18);
        sViewsWithIds.put(R.id.selectedTopicView, 19);
        sViewsWithIds.put(R.id.emojiGV, 20);
    }
    // endregion

    public static EditText getTitleEdit(NewPostActBinding binding) {
        // Used by titleWatcher to read the title editor's text.
        return binding.titleEdit;
    }

    // region binding属性
    private InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Runs from the text watcher that executeBindings installs on contentEt. It stores the
            // current text in vm.postContent, which sets bit 0x002 and writes the text back to the
            // editor. TextViewBindingAdapter.setText skips text that has not changed, so the round
            // trip stops there. LiveData.setValue must run on the main thread, where text watchers
            // fire.
            String contentText = TextViewBindingAdapter.getTextString(contentEt);
            NewPostActVM vm = NewPostActBinding.this.vm;
            if (vm != null) {//ViewModel是空，文本就不绑定
                MutableLiveData<String> vmContentStrGet = vm.postContent;
                if (vmContentStrGet != null) {//文本属性是空，文本就不绑定
                    vmContentStrGet.setValue(contentText);//文本双向绑定设置值回传
                }
            }
        }
    };

    /**
     * Same write-back as contentWatcher, but into the ObservableField postTitle, whose change sets
     * bit 0x010. With no view model or a null field, the typed text is dropped.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String titleText = TextViewBindingAdapter.getTextString(getTitleEdit(NewPostActBinding.this));
            NewPostActVM vm = NewPostActBinding.this.vm;

            if (vm != null) {
                ObservableField<String> vmTitleStrGet = vm.postTitle;
                if (vmTitleStrGet != null) {
                    vmTitleStrGet.set(titleText);
                }
            }
        }
    };

    // endregion


    private boolean onVmContentStrChanged(MutableLiveData<String> VmContentStr, int fieldId) {
        // fieldId 0 is the whole-value change notification. Only that id sets this slot's bit and
        // returns true to ask for a rebind; any other id returns false and leaves dirtyFlags
        // alone. Slot 1, the content LiveData, maps to bit 0x002.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x002;
            }
            return true;
        }
        return false;
    }

    private boolean onVmEmojiFLShownChanged(ObservableInt VmEmojiFLShown, int fieldId) {
        // Slot 0, the emoji panel visibility, maps to bit 0x001.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x001;
            }
            return true;
        }
        return false;
    }

    private boolean onVmChanged(NewPostActVM Vm, int fieldId) {
        // Slot 2 is the view model itself. Its bit 0x004 is in every mask in executeBindings
        // except 0x080, so a model-wide change refreshes all views but does not reinstall the
        // watchers and callbacks.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x004;
            }
            return true;
        }
        return false;
    }

    private boolean onVmAvatarUrlStrChanged(ObservableField<String> VmAvatarUrlStr, int fieldId) {
        // Slot 3, the avatar URL, maps to bit 0x008.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x008;
            }
            return true;
        }
        return false;
    }

    private boolean onVmTitleStrChanged(ObservableField<String> VmTitleStr, int fieldId) {
        // Slot 4, the post title, maps to bit 0x010.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x010;
            }
            return true;
        }
        return false;
    }

    private boolean onVmTitleErrStrChanged(ObservableField<String> VmTitleErrStr, int fieldId) {
        // Slot 5, the title hint, maps to bit 0x020.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x020;
            }
            return true;
        }
        return false;
    }

    private boolean onVmContentErrStrChanged(MutableLiveData<String> VmContentErrStr, int fieldId) {
        // Slot 6, the content hint LiveData, maps to bit 0x040.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x040;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The pending bits are copied and cleared under the lock. A change that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewPostActVM vm = this.vm;
        String contentErrVal = null;
        AddClickListener addClick = null;
        FooterQuickAdapter subjectRecyclerAdapter = null;
        BaseQuickAdapter topicRecyclerAdapter = null;
        PostClickListener postClick = null;
        PickClickListener emojiToggleClick = null;
        SendClickListener sendClick = null;
        FooterQuickAdapter photoRecyclerAdapter = null;
        String VmContentStrVm = null;
        int emojiFLShown = 0;
        String photoRecyclerSize = null;
        String TitleStr = null;
        String titleErrVal = null;
        String AvatarUrlStrGet = null;
        // Each mask below is one field's bit plus 0x004 (model replaced) and 0x080
        // (invalidateAll). For example, a title edit alone (0x010) enters only the 0x094 blocks.
        if ((dirtyFlags & 0x0ff) != 0) {
            if ((dirtyFlags & 0x084) != 0) {

                List imageItemsData = null;
                if (vm != null) {
                    photoRecyclerAdapter = vm.photoAdapter;
                    topicRecyclerAdapter = vm.topicAdapter;
                    subjectRecyclerAdapter = vm.subjectAdapter;

                    // The listener holders are created once and rebound to the current model. When
                    // vm is null, these locals and the adapters stay null, so the views' click
                    // listeners and adapters are cleared further down.
                    emojiToggleClick = (emojiToggleClickHolder == null ? (emojiToggleClickHolder = new PickClickListener()) : emojiToggleClickHolder).bind(vm);
                    imageItemsData = vm.photoItems;
                    addClick = (addClickHolder == null ? (addClickHolder = new AddClickListener()) : addClickHolder).bind(vm);
                    postClick = (postClickHolder == null ? (postClickHolder = new PostClickListener()) : postClickHolder).bind(vm);
                    sendClick = (sendClickHolder == null ? (sendClickHolder = new SendClickListener()) : sendClickHolder).bind(vm);
                }

                // Counter text: three photo items give "3/9", and a null model or null list gives
                // "0/9".
                photoRecyclerSize = (imageItemsData != null ? imageItemsData.size() : 0) + "/9";
            }
            if ((dirtyFlags & 0x085) != 0) {

                ObservableInt VmEmojiFLShownVm = null;
                if (vm != null) {
                    VmEmojiFLShownVm = vm.emojiPanelVisibility;
                }
                // Registering slot 0 again moves the listener onto the current model's field.
                // Passing null drops it, so a replaced model's old field no longer triggers this
                // binding.
                updateRegistration(0, VmEmojiFLShownVm);


                if (VmEmojiFLShownVm != null) {
                    // With no field, the value stays 0, which is View.VISIBLE.
                    emojiFLShown = VmEmojiFLShownVm.get();
                }
            }
            if ((dirtyFlags & 0x086) != 0) {

                MutableLiveData<String> VmContentStr = null;
                if (vm != null) {
                    VmContentStr = vm.postContent;
                }
                // LiveData slots are observed through the lifecycle owner given to
                // setLifecycleOwner, while the ObservableField slots are observed directly.
                updateLiveDataRegistration(1, VmContentStr);


                if (VmContentStr != null) {
                    VmContentStrVm = VmContentStr.getValue();
                }
            }
            if ((dirtyFlags & 0x08C) != 0) {

                ObservableField<String> AvatarUrlStrVm = null;
                if (vm != null) {
                    AvatarUrlStrVm = vm.avatarUrl;
                }
                updateRegistration(3, AvatarUrlStrVm);


                if (AvatarUrlStrVm != null) {
                    AvatarUrlStrGet = AvatarUrlStrVm.get();
                }
            }
            if ((dirtyFlags & 0x094) != 0) {

                ObservableField<String> TitleStrVm = null;
                if (vm != null) {
                    TitleStrVm = vm.postTitle;
                }
                updateRegistration(4, TitleStrVm);


                if (TitleStrVm != null) {
                    TitleStr = TitleStrVm.get();
                }
            }
            if ((dirtyFlags & 0x0a4) != 0) {

                ObservableField<String> titleErrStrVm = null;
                if (vm != null) {
                    titleErrStrVm = vm.titleHint;
                }
                updateRegistration(5, titleErrStrVm);


                if (titleErrStrVm != null) {
                    titleErrVal = titleErrStrVm.get();
                }
            }
            if ((dirtyFlags & 0x0c4) != 0) {

                MutableLiveData<String> contentErrStrVm = null;
                if (vm != null) {
                    contentErrStrVm = vm.contentHint;
                }
                updateLiveDataRegistration(6, contentErrStrVm);


                if (contentErrStrVm != null) {
                    contentErrVal = contentErrStrVm.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x0c4) != 0) {
            BindingAdapters2.bindETError(contentEt, contentErrVal);
        }
        if ((dirtyFlags & 0x086) != 0) {

            TextViewBindingAdapter.setText(contentEt, VmContentStrVm);
        }
        // Only invalidateAll sets 0x080, which happens once in the constructor and on any later
        // full invalidation. The watchers and the two ClickHandler callbacks do not depend on
        // which model is bound, so they are not reinstalled when the model changes.
        if ((dirtyFlags & 0x080) != 0) {


            TextViewBindingAdapter.setTextWatcher(contentEt, null, null, null, contentWatcher);

            emojiFrame.setOnClickListener(mCallback3);
            photoView.setOnClickListener(mCallback2);

            TextViewBindingAdapter.setTextWatcher(titleEdit, null, null, null, titleWatcher);

        }
        if ((dirtyFlags & 0x085) != 0) {

            // emojiFLShown holds a View visibility constant taken directly from
            // vm.emojiPanelVisibility.
            emojiFrame.setVisibility(emojiFLShown);
        }
        if ((dirtyFlags & 0x084) != 0) {

            // The toolbar shares this view model, and its own bindings are applied by
            // executeBindingsOn at the end of this method.
            includedToolbar.setViewModel(vm);

            subjectRecycler.setAdapter(subjectRecyclerAdapter);

            // addClick is shared by the topic-add view and the camera view, and postClick by the
            // delete and cancel views, so each pair calls the same view-model handler.
            topicAddView.setOnClickListener(addClick);
            emojiToggle.setOnClickListener(emojiToggleClick);
            cameraView.setOnClickListener(addClick);

            deleteView.setOnClickListener(postClick);


            topicRecycler.setAdapter(photoRecyclerAdapter);
            // 已选图片数量
            TextViewBindingAdapter.setText(countText, photoRecyclerSize);
            cancelView.setOnClickListener(postClick);
            submitView.setOnClickListener(sendClick);

            moduleList.setAdapter(topicRecyclerAdapter);

        }


        if ((dirtyFlags & 0x08C) != 0) {
            BindingAdapters.bindImageUrl(avatarView, AvatarUrlStrGet, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0.0F);
        }

        if ((dirtyFlags & 0x0A4) != 0) {
            BindingAdapters2.bindETError(titleEdit, titleErrVal);
        }

        if ((dirtyFlags & 0x094) != 0) {
            TextViewBindingAdapter.setText(titleEdit, TitleStr);
        }

        // Flushes the included toolbar's pending bindings in this same pass, so it reflects the
        // view model just set on it.
        executeBindingsOn(includedToolbar);
    }


    // region ButtonClick

    @Override
    public final void onClicked(int sourceId, View view) {
        // sourceId is the id given to each ClickHandler in the constructor. Id 1 comes from
        // photoView and calls pickPhotos; id 2 comes from emojiFrame and calls hideEmojiPanel.
        // With no model, either tap does nothing.
        switch (sourceId) {
            case 1: {
                NewPostActVM vm = this.vm;
                boolean vmNotNull = (vm != null);
                if (vmNotNull) {
                    vm.pickPhotos();
                }
                break;
            }
            case 2: {
                NewPostActVM vm1 = this.vm;
                final boolean vm1NotNull = (vm1 != null);
                if (vm1NotNull) {
                    vm1.hideEmojiPanel();
                }
                break;
            }
        }
    }

    /**
     * Each listener class holds one view model. bind returns null for a null model, so in that
     * case the view is given no listener at all.
     */
    public static class SendClickListener implements View.OnClickListener {
        private NewPostActVM viewModel;
        public SendClickListener bind(NewPostActVM viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onAppointmentClicked(arg0);
        }
    }

    public static class AddClickListener implements View.OnClickListener{

        private NewPostActVM viewModel;
        public AddClickListener bind(NewPostActVM viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onSelectSubjectClicked(v);
        }
    }

    public static  class PostClickListener implements View.OnClickListener{

        private NewPostActVM viewModel;
        public PostClickListener bind(NewPostActVM viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onSelectModuleAndTopicClicked(v);
        }
    }

    public static  class PickClickListener implements View.OnClickListener{

        private NewPostActVM viewModel;
        public PickClickListener bind(NewPostActVM viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onEmojiToggleClicked(v);
        }
    }

    // 复用的点击监听
    private PickClickListener emojiToggleClickHolder;
    private AddClickListener addClickHolder;
    private PostClickListener postClickHolder;
    private SendClickListener sendClickHolder;

    // endregion

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 3 is accepted, and it is routed to setVm. Any other id returns false to
        // show it was not set.
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((NewPostActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable NewPostActVM Vm) {
        // The model is registered in slot 2 so its whole-object notifications set bit 0x004, and
        // the same bit is set here directly. notifyPropertyChanged(3) then informs observers of
        // this binding, and requestRebind schedules executeBindings.
        updateRegistration(2, Vm);
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x004;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both this binding and the toolbar need the owner before their LiveData slots can be
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used by updateRegistration, updateLiveDataRegistration
        // and setVm. An unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0: {
                return onVmEmojiFLShownChanged((ObservableInt) object, fieldId);
            }
            case 1: {
                return onVmContentStrChanged((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onVmChanged((NewPostActVM) object, fieldId);
            }
            case 3: {
                return onVmAvatarUrlStrChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onVmTitleStrChanged((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onVmTitleErrStrChanged((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onVmContentErrStrChanged((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    // region default
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Holds one bit per observed source, plus 0x080 for a full rebind. The initial -1 is replaced
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final MyToolbarBinding includedToolbar;
    @NonNull
    private final RecyclerView subjectRecycler;
    @NonNull
    private final TextView topicAddView;
    @NonNull
    private final ImageView photoView;
    @NonNull
    private final ImageView emojiToggle;
    @NonNull
    private final ImageView cameraView;
    @NonNull
    private final ImageView deleteView;
    @NonNull
    private final CCircleImageView avatarView;
    @NonNull
    private final EditText titleEdit;
    @NonNull
    private final RecyclerView topicRecycler;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView cancelView;
    @NonNull
    private final TextView submitView;

    public NewPostActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 21 slots using sIncludes and sViewsWithIds, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NewPostActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of registration slots, 0 to 6, that onFieldChange dispatches.
        super(bindingComponent, root, 7
                , (EditText) bindings[4]
                , (FrameLayout) bindings[16]
                , (GridView) bindings[20]
                , (FrameLayout) bindings[0]
                , (CollapsingToolbarLayout) bindings[18]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[7]
                , (SelectTopicCarouselView) bindings[19]
        );


        // Each bound view's layout-assigned tag is cleared, and setRootTag then marks the root
        // with this binding.
        this.contentEt.setTag(null);
        this.emojiFrame.setTag(null);
        this.topicFrame.setTag(null);
        this.topicList.setTag(null);
        this.includedToolbar = (MyToolbarBinding) bindings[17];
        setContainedBinding(this.includedToolbar);
        this.subjectRecycler = (RecyclerView) bindings[10];
        this.subjectRecycler.setTag(null);
        this.topicAddView = (TextView) bindings[11];
        this.topicAddView.setTag(null);
        this.photoView = (ImageView) bindings[12];
        this.photoView.setTag(null);
        this.emojiToggle = (ImageView) bindings[13];
        this.emojiToggle.setTag(null);
        this.cameraView = (ImageView) bindings[14];
        this.cameraView.setTag(null);
        this.deleteView = (ImageView) bindings[15];
        this.deleteView.setTag(null);
        this.avatarView = (CCircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.titleEdit = (EditText) bindings[3];
        this.titleEdit.setTag(null);
        this.topicRecycler = (RecyclerView) bindings[5];
        this.topicRecycler.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.cancelView = (TextView) bindings[8];
        this.cancelView.setTag(null);
        this.submitView = (TextView) bindings[9];
        this.submitView.setTag(null);
        this.moduleList.setTag(null);
        setRootTag(root);

        // The ids given here are the sourceId values that onClicked switches on.
        this.mCallback3 = new ClickHandler(this, 2);
        this.mCallback2 = new ClickHandler(this, 1);
        // Runs the first full rebind, which also installs the watchers and click callbacks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so callers that wait on this binding
        // also wait for the toolbar.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in. 0x080 is in every mask in
            // executeBindings, so on its own it makes every value be re-read and applied.
            dirtyFlags = 0x080;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }
    // endregion


}
