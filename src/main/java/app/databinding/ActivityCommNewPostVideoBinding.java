/*
 * Binds the video post editor's views to a NewVideoPostActVM and sends their clicks and typed text
 * back to it. Observed fields mark bits in mDirtyFlags through onFieldChange, setVm and
 * invalidateAll mark their own bits, and requestRebind later runs executeBindings, which takes and
 * clears the bits and refreshes only the sections their mask hits. The included title bar keeps
 * its own binding, invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.text.TextUtils;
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

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.NewVideoPostActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.callback.ClickHandler;

/**
 * Binding of the activity_comm_new_post_video layout, the video post editor: the title bar (发帖,
 * and 发布 as its right text), the title and the text edited two-way, the video tile (picks a
 * video, or previews the picked one), the board-and-topic button with the chosen board and topics,
 * the subject and emoji buttons, and the emoji panel.
 */
public class ActivityCommNewPostVideoBinding extends NewVideoPostActBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 the root, 1 to 11 the views tagged binding_N, 12 the title bar included in
        // slot 1, 13 and 14 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The title bar is included inside the view in slot 1; mapBindings puts its binding, not a
        // view, in slot 12.
        sIncludes.setIncludes(1, new String[] {"view_my_toolbar"}, new int[] {12},
                new int[] {R.layout.view_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These two views carry ids instead of binding tags and go to the superclass as the topic
        // carousel and the emoji grid.
        sViewsWithIds.put(R.id.selectedTopicView, 13);
        sViewsWithIds.put(R.id.emojiGrid, 14);
    }

    @Nullable
    private final MyToolbarBinding toolbar;
    @NonNull
    private final EditText titleEdit;
    @NonNull
    private final FrameLayout videoTile;
    @NonNull
    private final ImageView videoImage;
    @NonNull
    private final TextView videoLabel;
    @NonNull
    private final TextView boardButton;
    @NonNull
    private final TextView subjectButton;
    @NonNull
    private final TextView emojiButton;
    /**
     * Handler i carries source id i + 1; executeBindings attaches them in the order onClicked
     * expects.
     */
    @NonNull
    private final View.OnClickListener[] clicks = new View.OnClickListener[5];

    /**
     * Bits 0x1 to 0x20 are the observed fields by their local ids: 0 title, 1 description (the
     * title's error), 2 content, 3 videoUrl, 4 sectionName, 5 emojiPanelVisibility. 0x40 is a new
     * view model, 0x80 a full rebind.
     */
    private long mDirtyFlags = -1L;

    // The typed title and text go back into the view model, which publishes them.
    private final InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mVm is read when the text changes, so watchers installed once follow whichever model
            // setVm set last; with no model or field the text is dropped.
            NewVideoPostActVM vm = mVm;
            if (vm != null && vm.title != null) {
                vm.title.set(TextViewBindingAdapter.getTextString(titleEdit));
            }
        }
    };
    private final InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            NewVideoPostActVM vm = mVm;
            if (vm != null && vm.content != null) {
                // setValue writes at once and is allowed here because text changes arrive on the
                // main thread.
                vm.content.setValue(TextViewBindingAdapter.getTextString(contentEditText));
            }
        }
    };

    public ActivityCommNewPostVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCommNewPostVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local field ids, 0 to 5, whose observers the base class keeps.
        super(bindingComponent, root, 6
            , (EditText) bindings[3]
            , (FrameLayout) bindings[11]
            , (GridView) bindings[14]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (SelectTopicCarouselView) bindings[13]);
        this.toolbar = (MyToolbarBinding) bindings[12];
        // As a contained binding, a rebind the toolbar requests is scheduled on this binding and
        // runs inside its pass.
        setContainedBinding(this.toolbar);
        this.titleEdit = (EditText) bindings[2];
        this.videoTile = (FrameLayout) bindings[4];
        this.videoImage = (ImageView) bindings[5];
        this.videoLabel = (TextView) bindings[6];
        this.boardButton = (TextView) bindings[7];
        this.subjectButton = (TextView) bindings[9];
        this.emojiButton = (TextView) bindings[10];
        // Slots 0 to 11 are views with binding tags, cleared once mapped; slot 12 holds a binding,
        // so casting it to View would fail.
        for (int i = 0; i <= 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        for (int i = 0; i < clicks.length; i++) {
            clicks[i] = new ClickHandler(this, i + 1);
        }
        // Runs last because invalidateAll uses toolbar; the first pass then binds everything and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone is enough, since every section's mask contains it, e.g. 0xc1 is title
            // 0x1, new model 0x40 and full rebind 0x80.
            mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own flags, so it is invalidated too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 3 is accepted; any other returns false so the caller knows nothing was
        // set.
        if (3 == variableId) {
            setVm((NewVideoPostActVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable NewVideoPostActVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x40 is in every section's mask, so the next pass re-reads and re-registers each
            // field from the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field's local id is the position of its dirty bit.
        if (fieldId != 0 || localFieldId > 5) {
            // Reached for a field id other than 0, which observables use for a change of their
            // value, or a local id above 5.
            return false;
        }
        synchronized(this) {
            // E.g. a new videoUrl, local id 3, sets 1 << 3 = 0x8, and only the 0xc8 section
            // reruns.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change during the pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewVideoPostActVM vm = mVm;
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> title = vm != null ? vm.title : null;
            // updateRegistration moves the listener for local id 0 onto this model's field and
            // drops the old model's; null just unregisters.
            updateRegistration(0, title);
            // setText skips text equal to the current one, so the value titleWatcher wrote back
            // does not loop or reset the cursor.
            TextViewBindingAdapter.setText(titleEdit, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The error checkObservableStringNull puts in description is shown on the title.
            ObservableField<String> description = vm != null ? vm.description : null;
            updateRegistration(1, description);
            BindingAdapters2.bindETError(titleEdit, description != null ? description.get() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // LiveData notifies only while a lifecycle owner is set, as the activity does.
            MutableLiveData<String> content = vm != null ? vm.content : null;
            updateLiveDataRegistration(2, content);
            TextViewBindingAdapter.setText(contentEditText, content != null ? content.getValue() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<String> videoUrl = vm != null ? vm.videoUrl : null;
            updateRegistration(3, videoUrl);
            // Read once so image and label agree; onClicked's first case makes the same emptiness
            // test.
            String videoUrlGet = videoUrl != null ? videoUrl.get() : null;
            BindingAdapters.bindImageUrl(videoImage, videoUrlGet, 0, 0, 0f);
            TextViewBindingAdapter.setText(videoLabel, TextUtils.isEmpty(videoUrlGet) ? "选择视频" : "预览视频");
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> sectionName = vm != null ? vm.sectionName : null;
            updateRegistration(4, sectionName);
            TextViewBindingAdapter.setText(boardButton, sectionName != null ? sectionName.get() : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableInt emojiPanelVisibility = vm != null ? vm.emojiPanelVisibility : null;
            updateRegistration(5, emojiPanelVisibility);
            // Without a model or field the emoji panel stays hidden.
            emojiLayout.setVisibility(emojiPanelVisibility != null ? emojiPanelVisibility.get() : View.GONE);
        }
        // Only a new model or a full rebind reaches this; the topic adapter is not observed, so
        // replacing it on the same model shows nothing until setVm or invalidateAll.
        if ((dirtyFlags & 0xc0L) != 0) {
            toolbar.setViewModel(vm);
            moduleList.setAdapter(vm != null ? vm.topicAdapter : null);
        }
        // Watchers and click listeners go on once, in the first pass; they read mVm when they
        // fire, so a new model needs no new listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(titleEdit, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(contentEditText, null, null, null, contentWatcher);
            // The order must match the source ids: the video tile gets 1 and the emoji panel 5.
            View[] clickable = {videoTile, boardButton, subjectButton, emojiButton, emojiLayout};
            for (int i = 0; i < clickable.length; i++) {
                clickable[i].setOnClickListener(clicks[i]);
            }
        }
        // Runs the toolbar's pending bindings in this same pass, so the model set on it above
        // shows now.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source ids: 1 the video tile, 2 the board-and-topic button, 3 the subject button, 4 the
        // emoji button, 5 the emoji panel's shade.
        NewVideoPostActVM vm = mVm;
        // Clicks before a model is set do nothing.
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // An empty tile picks a video; a picked one is previewed (where it can be dropped).
                if (TextUtils.isEmpty(vm.videoUrl.get())) vm.onNewVideoClicked(callbackArg_0);
                else vm.onPreviewVideoClicked(callbackArg_0);
                break;
            case 2:
                vm.onSelectModuleAndTopicClicked(callbackArg_0);
                break;
            case 3:
                vm.onSelectSubjectClicked(callbackArg_0);
                break;
            case 4:
                vm.onEmojiToggleClicked(callbackArg_0);
                break;
            case 5:
                vm.hideEmojiPanel();
                break;
        }
    }
}
