/*
 * Binds the profile screen's views to a ProfileActVM: ten observed fields fill the avatar, the
 * editable nickname and the read-only labels, the typed nickname flows back through a watcher, and
 * a tap on the avatar row calls openPicker. Field changes and setViewModel set bits in
 * mDirtyFlags; executeBindings takes and clears them, redoes only the matching sections, then runs
 * the included title bar's binding, which gets the same view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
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

import com.bravobex.person.R;
import com.bravobex.person.view.mine.profile.ProfileActVM;

import app.binding.BindingAdapters;
import app.callback.ClickHandler;

/**
 * Binding of the activity_profile layout: the title bar (title, and Save as its right text), the
 * avatar row that opens the picker, the nickname edited two-way and the profile's fields.
 */
public class ActivityProfileBinding extends ProfileBinding2 implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 12 slots: 0 the root, 1 to 10 the views tagged binding_N, 11 the title bar included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The title bar is included directly in the root, slot 0; its binding lands in slot 11.
        sIncludes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {11},
                new int[] {R.layout.view_my_toolbar});
    }

    @Nullable
    private final MyToolbarBinding toolbar;
    @NonNull
    private final LinearLayout avatarRow;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final EditText nickNameEdit;
    @NonNull
    private final TextView employeeNameText;
    @NonNull
    private final TextView genderText;
    @NonNull
    private final TextView unitNameText;
    @NonNull
    private final TextView groupNameText;
    @NonNull
    private final TextView employeeNoText;
    @NonNull
    private final TextView jobTitleText;
    @NonNull
    private final TextView phoneText;
    @Nullable
    private final View.OnClickListener avatarClick;

    /**
     * Bits 0x1 to 0x200 are the observed fields by their local ids: 0 avatarUrl, 1 avatarRes,
     * 2 nickName, 3 employeeName, 4 gender, 5 unitName, 6 groupName, 7 employeeNo, 8 jobTitle,
     * 9 maskedPhone. 0x400 is a new view model, 0x800 a full rebind.
     */
    private long mDirtyFlags = -1L;

    // The nickname typed in the box goes back into the view model, which saveProfile reads.
    private final InverseBindingListener nickNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read when the text changes, so the watcher follows the model setViewModel set last.
            ProfileActVM viewModel = mViewModel;
            if (viewModel != null && viewModel.nickName != null) {
                viewModel.nickName.set(TextViewBindingAdapter.getTextString(nickNameEdit));
            }
        }
    };

    public ActivityProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view is found by id alone, hence the null map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private ActivityProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local field ids, 0 to 9, one per observed field.
        super(bindingComponent, root, 10);
        ((View) bindings[0]).setTag(null);
        this.toolbar = (MyToolbarBinding) bindings[11];
        // Contained, so the toolbar's rebind requests run inside this binding's pass.
        setContainedBinding(this.toolbar);
        this.avatarRow = (LinearLayout) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.nickNameEdit = (EditText) bindings[3];
        this.employeeNameText = (TextView) bindings[4];
        this.genderText = (TextView) bindings[5];
        this.unitNameText = (TextView) bindings[6];
        this.groupNameText = (TextView) bindings[7];
        this.employeeNoText = (TextView) bindings[8];
        this.jobTitleText = (TextView) bindings[9];
        this.phoneText = (TextView) bindings[10];
        // Slot 0 was cleared above; slot 11 is a binding, so the loop stops at 10.
        for (int i = 1; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // One handler, source id 1, for the avatar row.
        this.avatarClick = new ClickHandler(this, 1);
        // Called after toolbar is set, since invalidateAll uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 alone suffices, as each section's mask contains it.
            mDirtyFlags = 0x800L;
        }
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
        // True while either this binding or the toolbar has work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 3 is the only one taken.
        if (3 == variableId) {
            setViewModel((ProfileActVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileActVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every section's mask, so a new model re-reads all ten fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        // Schedules the pass rather than running it now.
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
        if (fieldId != 0 || localFieldId > 9) {
            // Reached for a field id other than 0, the id of a value change, or a local id above
            // 9.
            return false;
        }
        synchronized(this) {
            // E.g. jobTitle, local id 8, sets 0x100, which only the 0xd00 section (0x100, 0x400,
            // 0x800) matches.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock hands any later change to the next pass.
            mDirtyFlags = 0;
        }
        ProfileActVM viewModel = mViewModel;
        // Both bits share one mask because one call uses both values; a change to either reloads
        // the image, and avatarRes is 0 without a model.
        if ((dirtyFlags & 0xc03L) != 0) {
            // read viewModel.avatarUrl, and viewModel.avatarRes as its placeholder and error image
            ObservableField<String> avatarUrl = viewModel != null ? viewModel.avatarUrl : null;
            // updateRegistration also drops the listener on the previous model's field.
            updateRegistration(0, avatarUrl);
            ObservableInt avatarRes = viewModel != null ? viewModel.avatarRes : null;
            updateRegistration(1, avatarRes);
            int avatarResGet = avatarRes != null ? avatarRes.get() : 0;
            BindingAdapters.bindImageUrl(avatarImage, avatarUrl != null ? avatarUrl.get() : null, avatarResGet, avatarResGet, 0f);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ObservableField<String> nickName = viewModel != null ? viewModel.nickName : null;
            updateRegistration(2, nickName);
            // Equal text is not set again, so the value nickNameWatcher wrote back does not bounce
            // into the box.
            TextViewBindingAdapter.setText(nickNameEdit, nickName != null ? nickName.get() : null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ObservableField<String> employeeName = viewModel != null ? viewModel.employeeName : null;
            updateRegistration(3, employeeName);
            TextViewBindingAdapter.setText(employeeNameText, employeeName != null ? employeeName.get() : null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ObservableField<String> gender = viewModel != null ? viewModel.gender : null;
            updateRegistration(4, gender);
            TextViewBindingAdapter.setText(genderText, gender != null ? gender.get() : null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ObservableField<String> unitName = viewModel != null ? viewModel.unitName : null;
            updateRegistration(5, unitName);
            TextViewBindingAdapter.setText(unitNameText, unitName != null ? unitName.get() : null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ObservableField<String> groupName = viewModel != null ? viewModel.groupName : null;
            updateRegistration(6, groupName);
            TextViewBindingAdapter.setText(groupNameText, groupName != null ? groupName.get() : null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ObservableField<String> employeeNo = viewModel != null ? viewModel.employeeNo : null;
            updateRegistration(7, employeeNo);
            TextViewBindingAdapter.setText(employeeNoText, employeeNo != null ? employeeNo.get() : null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ObservableField<String> jobTitle = viewModel != null ? viewModel.jobTitle : null;
            updateRegistration(8, jobTitle);
            TextViewBindingAdapter.setText(jobTitleText, jobTitle != null ? jobTitle.get() : null);
        }
        // 0xe00 is maskedPhone's 0x200 plus the new-model and full-rebind bits.
        if ((dirtyFlags & 0xe00L) != 0) {
            ObservableField<String> maskedPhone = viewModel != null ? viewModel.maskedPhone : null;
            updateRegistration(9, maskedPhone);
            TextViewBindingAdapter.setText(phoneText, maskedPhone != null ? maskedPhone.get() : null);
        }
        // The toolbar's model changes only with a new model or a full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {
            toolbar.setViewModel(viewModel);
        }
        // Listener and watcher are installed once, in the first pass; both look up mViewModel when
        // they fire.
        if ((dirtyFlags & 0x800L) != 0) {
            avatarRow.setOnClickListener(avatarClick);
            TextViewBindingAdapter.setTextWatcher(nickNameEdit, null, null, null, nickNameWatcher);
        }
        // Applies the toolbar's pending bindings now rather than in a later frame.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source id 1 is the avatar row.
        ProfileActVM viewModel = mViewModel;
        // sourceId is not checked, the avatar row being the only view with a handler; with no
        // model the tap is ignored.
        if (viewModel != null) {
            viewModel.openPicker();
        }
    }
}
