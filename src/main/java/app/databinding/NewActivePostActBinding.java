/*
 * Binds the activity post screen's views to a NewActivePostActVM. It reads that view model's
 * observable fields into text views, edit texts, an image view, two RecyclerViews and click
 * listeners, and pushes the typed text of four edit texts back into the view model. Changes are
 * tracked as bits in mDirtyFlags: setViewModel, invalidateAll and the onChange handlers set bits,
 * and executeBindings takes and clears them under the object lock. It then re-reads only the
 * fields whose masks match and applies each value to its view under that same mask. An included
 * toolbar binding, titleBar, gets the same vm and lifecycle owner and is invalidated and rebound
 * alongside this binding, while six small listener classes forward clicks to the vm.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.community.model.ItemClickModel;

import com.bravobex.person.BR;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.active.NewActivePostActVM;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.person.widgets.CCircleImageView;

/**
 * Holds as a private final field each view that has a binding expression; the bottom bar, scroll
 * view and included toolbar binding are handed to the ActivePostActBinding constructor instead.
 */
public class NewActivePostActBinding extends ActivePostActBinding {

    /**
     * Describes one include inside the root view (index 0): the view_my_toolbar layout, whose
     * binding is placed in slot 15 of the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id rather than by tag; bottomBar lands in
     * slot 16 and sv in slot 17, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These listener objects stay null until executeBindings first sees a non-null vm, then are
     * kept and reused for every later vm, with only their vm reference replaced.
     */
    private NewActivePostActBinding.EndTimeClickListener endTimeClickListener;
    private NewActivePostActBinding.StartTimeClickListener startTimeClickListener;
    private NewActivePostActBinding.ButtonClickListener buttonClickListener;
    private NewActivePostActBinding.ImgClickListener imgClickListener;
    private NewActivePostActBinding.ContentClickListener contentClickListener;
    private NewActivePostActBinding.TopicClickListener topicClickListener;
    // writes the text of firstEditText back to viewModel.place2
    private InverseBindingListener firstEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the EditText's current text into a String, so each text change
            // produces a fresh value to store.
            String firstEditTextText = TextViewBindingAdapter.getTextString(NewActivePostActBinding.getFirstEditText(NewActivePostActBinding.this));
            // localize variables for thread safety
            NewActivePostActVM viewModel = NewActivePostActBinding.this.viewModel;
            // If no vm is set yet, or its detailAddress field is null, the edit is dropped and
            // only the view keeps the text.
            if (viewModel != null) {
                // The target is detailAddress, the same field executeBindings shows in
                // firstEditText under bit 0x10000, so the value flows in both directions.
                ObservableField<String> viewModelPlace2 = viewModel.detailAddress;
                if (viewModelPlace2 != null) {
                    // Setting the field notifies slot 16, which marks 0x10000 and schedules a
                    // rebind; TextViewBindingAdapter.setText then finds the text unchanged and
                    // leaves the view alone, so the cursor stays put and the loop ends.
                    viewModelPlace2.set(firstEditTextText);
                }
            }
        }
    };
    // writes the text of countLimitEditText back to viewModel.countLimit
    private InverseBindingListener countLimitEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String countLimitEditTextText = TextViewBindingAdapter.getTextString(NewActivePostActBinding.getCountLimitEditText(NewActivePostActBinding.this));
            // localize variables for thread safety
            NewActivePostActVM viewModel = NewActivePostActBinding.this.viewModel;
            if (viewModel != null) {
                // The limit is stored in activityNumberLimit as the raw String typed, with no
                // parsing here, so empty or non-numeric input reaches the vm unchanged.
                ObservableField<String> viewModelCountLimit = viewModel.activityNumberLimit;
                if (viewModelCountLimit != null) {
                    viewModelCountLimit.set(countLimitEditTextText);
                }
            }
        }
    };
    // writes the text of contactWayEditText back to viewModel.contactWay
    private InverseBindingListener contactWayEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contactWayEditTextText = TextViewBindingAdapter.getTextString(NewActivePostActBinding.getContactWayEditText(NewActivePostActBinding.this));
            // localize variables for thread safety
            NewActivePostActVM viewModel = NewActivePostActBinding.this.viewModel;
            if (viewModel != null) {
                // Writes to the same contactWay field that slot 1 observes and that
                // executeBindings shows back under bit 0x2.
                ObservableField<String> viewModelContactWay = viewModel.contactWay;
                if (viewModelContactWay != null) {
                    viewModelContactWay.set(contactWayEditTextText);
                }
            }
        }
    };
    // writes the text of fourthEditText back to viewModel.postTitle
    private InverseBindingListener fourthEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fourthEditTextText = TextViewBindingAdapter.getTextString(NewActivePostActBinding.getFourthEditText(NewActivePostActBinding.this));
            // localize variables for thread safety
            NewActivePostActVM viewModel = NewActivePostActBinding.this.viewModel;
            if (viewModel != null) {
                // The typed text goes to vm.title, the field observed in slot 15 and shown back in
                // fourthEditText under bit 0x8000.
                ObservableField<String> viewModelPostTitle = viewModel.title;
                if (viewModelPostTitle != null) {
                    viewModelPostTitle.set(fourthEditTextText);
                }
            }
        }
    };

    static {
        // 18 is the number of view slots that mapBindings fills; the constructor reads slots 0 to
        // 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"view_my_toolbar"}, new int[]{15}, new int[]{R.layout.view_my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBar, 16);
        sViewsWithIds.put(R.id.sv, 17);
    }

    /**
     * One bit per observable slot: bit 0x1 << n for slot n from 0 to 18, so 0x8 is the vm itself
     * and 0x400 the toolbar, plus 0x80000 for a full rebind. It starts at -1 (every bit set) until
     * the constructor's invalidateAll replaces it with 0x80000. Every access is under synchronized
     * (this), so bits set while executeBindings runs are not lost.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final Button button;
    @NonNull
    private final LinearLayout topicLayout;
    @NonNull
    private final TextView tvTextLimit;
    @NonNull
    private final EditText firstEditText;
    @NonNull
    private final EditText countLimitEditText;
    @NonNull
    private final EditText contactWayEditText;
    @NonNull
    private final CCircleImageView userIcon;
    @NonNull
    private final EditText fourthEditText;
    @NonNull
    private final TextView fifthEditText;
    @NonNull
    private final TextView tvEndTimeValue;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView secondEditText;
    @NonNull
    private final RecyclerView imageList;
    @NonNull
    private final RecyclerView thirdEditText;

    /**
     * mapBindings walks the inflated root and fills an array of 18 views, including the toolbar
     * binding described by sIncludes and the id-mapped views from sViewsWithIds.
     */
    public NewActivePostActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private NewActivePostActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots, 0 to 18, matching the cases in onFieldChange;
        // slots 16, 17 and 15 supply the superclass's bottom bar, scroll view and toolbar binding.
        super(bindingComponent, root, 19
                , (LinearLayout) bindings[16]
                , (ScrollView) bindings[17]
                , (MyToolbarBinding) bindings[15]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found, so it no longer carries
        // the marker mapBindings matched on.
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.topicLayout = (LinearLayout) bindings[10];
        this.topicLayout.setTag(null);
        this.tvTextLimit = (TextView) bindings[11];
        this.tvTextLimit.setTag(null);
        this.firstEditText = (EditText) bindings[12];
        this.firstEditText.setTag(null);
        this.countLimitEditText = (EditText) bindings[13];
        this.countLimitEditText.setTag(null);
        this.contactWayEditText = (EditText) bindings[14];
        this.contactWayEditText.setTag(null);
        this.userIcon = (CCircleImageView) bindings[2];
        this.userIcon.setTag(null);
        this.fourthEditText = (EditText) bindings[3];
        this.fourthEditText.setTag(null);
        this.fifthEditText = (TextView) bindings[4];
        this.fifthEditText.setTag(null);
        this.tvEndTimeValue = (TextView) bindings[5];
        this.tvEndTimeValue.setTag(null);
        this.contentLayout = (LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.secondEditText = (TextView) bindings[7];
        this.secondEditText.setTag(null);
        this.imageList = (RecyclerView) bindings[8];
        this.imageList.setTag(null);
        this.thirdEditText = (RecyclerView) bindings[9];
        this.thirdEditText.setTag(null);
        // Links the included toolbar binding to this one as a child binding.
        setContainedBinding(titleBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks a full rebind so the first executeBindings pass fills every view; until then the
        // views show only their layout defaults.
        invalidateAll();
    }

    /**
     * These static getters let the anonymous inverse listeners reach the private EditText fields
     * of the enclosing instance.
     */
    public static EditText getFirstEditText(NewActivePostActBinding binding) {
        return binding.firstEditText;
    }

    public static EditText getCountLimitEditText(NewActivePostActBinding binding) {
        return binding.countLimitEditText;
    }

    public static EditText getContactWayEditText(NewActivePostActBinding binding) {
        return binding.contactWayEditText;
    }

    public static EditText getFourthEditText(NewActivePostActBinding binding) {
        return binding.fourthEditText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 0x80000 alone; every apply mask in
            // executeBindings contains 0x80000, so this single bit refreshes every view and also
            // reattaches the text watchers.
            mDirtyFlags = 0x80000L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately; its pending work runs
        // at the end of executeBindings through executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unprocessed bit, including the toolbar's 0x400, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own set, pending work inside the toolbar binding still counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 3 is accepted, and it goes through setViewModel; any other id returns
        // false so the caller knows nothing was set, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((NewActivePostActVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot n leads to the
        // handler that sets bit 0x1 << n; for example vm.contactWay is registered in slot 1, so
        // its change arrives as case 1 and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeVmImgUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmContactWay((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmContentBuilder((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeVm((NewActivePostActVM) object, fieldId);
            case 4 :
                return onChangeVmPlaceErrStr((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmShowImgList((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmStartTimeErrStr((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVmPostTitleErrStr((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmEndTime((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVmCountLimit((ObservableField<String>) object, fieldId);
            case 10 :
                // Slot 10 belongs to the toolbar binding; its bit 0x400 is left out of the 0xffbff
                // mask in executeBindings, so by itself it leads only to the closing
                // executeBindingsOn(titleBar) call.
                return onChangeTitleBar((MyToolbarBinding) object, fieldId);
            case 11 :
                return onChangeVmPlace2ErrStr((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeVmImgPlaceholderId((ObservableInt) object, fieldId);
            case 13 :
                return onChangeVmStartTime((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeVmPlace((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeVmPostTitle((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeVmPlace2((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeVmEndTimeErrStr((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeVmShowTopicList((ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler marks its slot's bit only for BR._all, the id an ObservableField or
     * ObservableBoolean sends when set; any other field id is ignored and returns false, so no
     * rebind follows.
     */
    private boolean onChangeVmImgUrl(ObservableField<String> VmImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactWay(ObservableField<String> VmContactWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentBuilder(ObservableField<SpannableStringBuilder> VmContentBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of every field mask in executeBindings, so a whole-object notification from
     * the vm re-reads all of its fields.
     */
    private boolean onChangeVm(NewActivePostActVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlaceErrStr(ObservableField<String> VmPlaceErrStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowImgList(ObservableBoolean VmShowImgList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartTimeErrStr(ObservableField<String> VmStartTimeErrStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPostTitleErrStr(ObservableField<String> VmPostTitleErrStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndTime(ObservableField<String> VmEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountLimit(ObservableField<String> VmCountLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(MyToolbarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlace2ErrStr(ObservableField<String> VmPlace2ErrStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * bannerRes shares a group with titleImage (mask 0x81009), so a change to either one rebinds
     * userIcon with both current values.
     */
    private boolean onChangeVmImgPlaceholderId(ObservableInt VmImgPlaceholderId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartTime(ObservableField<String> VmStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlace(ObservableField<String> VmPlace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPostTitle(ObservableField<String> VmPostTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlace2(ObservableField<String> VmPlace2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndTimeErrStr(ObservableField<String> VmEndTimeErrStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowTopicList(ObservableBoolean VmShowTopicList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NewActivePostActVM Vm) {
        // Slot 3 is pointed at the new vm, or cleared when it is null, so only the current vm's
        // whole-object notifications reach onChangeVm.
        updateRegistration(3, Vm);
        this.viewModel = Vm;
        synchronized (this) {
            // Bit 0x8 alone makes the next pass re-read every vm field, re-register all slots and
            // rewire the listeners, even when the same vm is passed in again.
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's own property observers that variable 3 changed.
        notifyPropertyChanged(3);
        // Only schedules executeBindings, so several setter calls in a row can be handled by one
        // pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so both bindings follow the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change arriving during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works against one vm, even if setViewModel runs meanwhile.
        NewActivePostActVM vm = viewModel;
        // Every local below is assigned on every path before use; a value computed under a mask is
        // applied only under that same mask, so the null, 0 and false defaults in the else
        // branches never reach a view.
        FooterQuickAdapter<ItemClickModel> vmImgAdapter;
        SpannableStringBuilder vmContentBuilderGet;
        ButtonClickListener vmOnButtonClick;
        ContentClickListener vmOnContentClick;
        TopicClickListener vmOnTopicClick;
        String vmPlaceErrStrGet;
        int imgListVisibility;
        String vmStartTimeErrStrGet;
        int topicListVisibility;
        String vmEndTimeGet;
        String vmCountLimitGet;
        String vmStartTimeGet;
        String vmPlaceGet;
        String vmEndTimeErrStrGet;
        String vmContactWayGet;
        String vmPostTitleErrStrGet;
        String vmPlace2ErrStrGet;
        String vmPostTitleGet;
        String vmImgUrlGet;
        EndTimeClickListener vmOnEndTimeClick;
        StartTimeClickListener vmOnStartTimeClick;
        ImgClickListener vmOnImgClick;
        FooterQuickAdapter<SimpleLineItem> vmTopicAdapter;
        String vmPlace2Get;
        int vmImgPlaceholderIdGet;
        // every flag except the title bar's own one (0x400)
        if ((dirtyFlags & 0xffbffL) != 0L) {
            // Example: after invalidateAll the flags are 0x80000, which matches 0x81009, so
            // titleImage and bannerRes are both read; after only a bannerRes change the flags are
            // 0x1000, which also matches, while the contactWay mask 0x8000a does not.
            if ((dirtyFlags & 0x81009L) != 0L) {
                ObservableField<String> vmImgUrl;
                ObservableInt vmImgPlaceholderId;
                if (vm != null) {
                    vmImgUrl = vm.titleImage;
                    vmImgPlaceholderId = vm.bannerRes;
                } else {
                    vmImgUrl = null;
                    vmImgPlaceholderId = null;
                }
                // Re-registering slots 0 and 12 points them at the current vm's fields, or clears
                // them when vm is null, so fields of a replaced vm stop setting bits.
                updateRegistration(0, vmImgUrl);
                updateRegistration(12, vmImgPlaceholderId);
                if (vmImgUrl != null) {
                    vmImgUrlGet = vmImgUrl.get();
                } else {
                    vmImgUrlGet = null;
                }
                if (vmImgPlaceholderId != null) {
                    vmImgPlaceholderIdGet = vmImgPlaceholderId.get();
                } else {
                    // A missing placeholder field falls back to 0.
                    vmImgPlaceholderIdGet = 0;
                }
            } else {
                vmImgUrlGet = null;
                vmImgPlaceholderIdGet = 0;
            }
            // Each following block has the same shape: its own bit plus 0x8 and 0x80000, read the
            // field from vm when non-null, re-register its slot, then take the current value or
            // null.
            if ((dirtyFlags & 0x8000aL) != 0L) {
                ObservableField<String> vmContactWay;
                if (vm != null) {
                    vmContactWay = vm.contactWay;
                } else {
                    vmContactWay = null;
                }
                updateRegistration(1, vmContactWay);
                if (vmContactWay != null) {
                    vmContactWayGet = vmContactWay.get();
                } else {
                    vmContactWayGet = null;
                }
            } else {
                vmContactWayGet = null;
            }
            if ((dirtyFlags & 0x8000cL) != 0L) {
                ObservableField<SpannableStringBuilder> vmContentBuilder;
                if (vm != null) {
                    vmContentBuilder = vm.details;
                } else {
                    vmContentBuilder = null;
                }
                updateRegistration(2, vmContentBuilder);
                if (vmContentBuilder != null) {
                    vmContentBuilderGet = vmContentBuilder.get();
                } else {
                    vmContentBuilderGet = null;
                }
            } else {
                vmContentBuilderGet = null;
            }
            // Listeners and both adapters depend only on the vm, so they refresh only on 0x8 or
            // 0x80000, and only when vm is non-null.
            if ((dirtyFlags & 0x80008L) != 0L && vm != null) {
                EndTimeClickListener endTimeListener = this.endTimeClickListener;
                if (endTimeListener == null) {
                    endTimeListener = new EndTimeClickListener();
                    this.endTimeClickListener = endTimeListener;
                }
                // Each listener object is created once and reused, and only its vm reference is
                // swapped. Because vm is non-null here, setViewModel returns the listener itself.
                vmOnEndTimeClick = endTimeListener.setVm(vm);
                StartTimeClickListener startTimeListener = this.startTimeClickListener;
                if (startTimeListener == null) {
                    startTimeListener = new StartTimeClickListener();
                    this.startTimeClickListener = startTimeListener;
                }
                vmOnStartTimeClick = startTimeListener.setVm(vm);
                // topicAdapter and imageAdapter are plain fields, not observables, so replacing
                // one on the same vm is not picked up until setViewModel or invalidateAll runs.
                vmTopicAdapter = vm.topicAdapter;
                ButtonClickListener buttonListener = this.buttonClickListener;
                if (buttonListener == null) {
                    buttonListener = new ButtonClickListener();
                    this.buttonClickListener = buttonListener;
                }
                vmOnButtonClick = buttonListener.setVm(vm);
                vmImgAdapter = vm.imageAdapter;
                ImgClickListener imgListener = this.imgClickListener;
                if (imgListener == null) {
                    imgListener = new ImgClickListener();
                    this.imgClickListener = imgListener;
                }
                vmOnImgClick = imgListener.setVm(vm);
                ContentClickListener contentListener = this.contentClickListener;
                if (contentListener == null) {
                    contentListener = new ContentClickListener();
                    this.contentClickListener = contentListener;
                }
                vmOnContentClick = contentListener.setVm(vm);
                TopicClickListener topicListener = this.topicClickListener;
                if (topicListener == null) {
                    topicListener = new TopicClickListener();
                    this.topicClickListener = topicListener;
                }
                vmOnTopicClick = topicListener.setVm(vm);
            } else {
                // With a null vm every listener and adapter value is null, and the apply step
                // below then clears all click listeners and both adapters.
                vmOnContentClick = null;
                vmOnTopicClick = null;
                vmOnEndTimeClick = null;
                vmOnStartTimeClick = null;
                vmImgAdapter = null;
                vmOnImgClick = null;
                vmTopicAdapter = null;
                vmOnButtonClick = null;
            }
            // addressError, slot 4, bit 0x10, shown on tvTextLimit.
            if ((dirtyFlags & 0x80018L) != 0L) {
                ObservableField<String> vmPlaceErrStr;
                if (vm != null) {
                    vmPlaceErrStr = vm.addressError;
                } else {
                    vmPlaceErrStr = null;
                }
                updateRegistration(4, vmPlaceErrStr);
                if (vmPlaceErrStr != null) {
                    vmPlaceErrStrGet = vmPlaceErrStr.get();
                } else {
                    vmPlaceErrStrGet = null;
                }
            } else {
                vmPlaceErrStrGet = null;
            }
            // The hasImages value becomes a visibility: true gives 0 (View.VISIBLE), while false
            // or a missing field gives 8 (View.GONE).
            long showImgListFlags = dirtyFlags & 0x80028L;
            if (showImgListFlags != 0L) {
                ObservableBoolean vmShowImgList;
                if (vm != null) {
                    vmShowImgList = vm.hasImages;
                } else {
                    vmShowImgList = null;
                }
                updateRegistration(5, vmShowImgList);
                boolean vmShowImgListGet;
                if (vmShowImgList != null) {
                    vmShowImgListGet = vmShowImgList.get();
                } else {
                    vmShowImgListGet = false;
                }
                if (showImgListFlags != 0L) {
                    dirtyFlags |= vmShowImgListGet ? 2097152L : 1048576L;
                }
                if (!vmShowImgListGet) {
                    imgListVisibility = 8;
                } else {
                    imgListVisibility = 0;
                }
            } else {
                imgListVisibility = 0;
            }
            // startTimeError, slot 6, bit 0x40.
            if ((dirtyFlags & 0x80048L) != 0L) {
                ObservableField<String> vmStartTimeErrStr;
                if (vm != null) {
                    vmStartTimeErrStr = vm.startTimeError;
                } else {
                    vmStartTimeErrStr = null;
                }
                updateRegistration(6, vmStartTimeErrStr);
                if (vmStartTimeErrStr != null) {
                    vmStartTimeErrStrGet = vmStartTimeErrStr.get();
                } else {
                    vmStartTimeErrStrGet = null;
                }
            } else {
                vmStartTimeErrStrGet = null;
            }
            // titleError, slot 7, bit 0x80.
            if ((dirtyFlags & 0x80088L) != 0L) {
                ObservableField<String> vmPostTitleErrStr;
                if (vm != null) {
                    vmPostTitleErrStr = vm.titleError;
                } else {
                    vmPostTitleErrStr = null;
                }
                updateRegistration(7, vmPostTitleErrStr);
                if (vmPostTitleErrStr != null) {
                    vmPostTitleErrStrGet = vmPostTitleErrStr.get();
                } else {
                    vmPostTitleErrStrGet = null;
                }
            } else {
                vmPostTitleErrStrGet = null;
            }
            // deadline, slot 8, bit 0x100, shown in tvEndTimeValue.
            if ((dirtyFlags & 0x80108L) != 0L) {
                ObservableField<String> vmEndTime;
                if (vm != null) {
                    vmEndTime = vm.deadline;
                } else {
                    vmEndTime = null;
                }
                updateRegistration(8, vmEndTime);
                if (vmEndTime != null) {
                    vmEndTimeGet = vmEndTime.get();
                } else {
                    vmEndTimeGet = null;
                }
            } else {
                vmEndTimeGet = null;
            }
            // activityNumberLimit, slot 9, bit 0x200; this is also the field that
            // countLimitEditTextAttrChanged writes.
            if ((dirtyFlags & 0x80208L) != 0L) {
                ObservableField<String> vmCountLimit;
                if (vm != null) {
                    vmCountLimit = vm.activityNumberLimit;
                } else {
                    vmCountLimit = null;
                }
                updateRegistration(9, vmCountLimit);
                if (vmCountLimit != null) {
                    vmCountLimitGet = vmCountLimit.get();
                } else {
                    vmCountLimitGet = null;
                }
            } else {
                vmCountLimitGet = null;
            }
            // detailAddressError, slot 11, bit 0x800.
            if ((dirtyFlags & 0x80808L) != 0L) {
                ObservableField<String> vmPlace2ErrStr;
                if (vm != null) {
                    vmPlace2ErrStr = vm.detailAddressError;
                } else {
                    vmPlace2ErrStr = null;
                }
                updateRegistration(11, vmPlace2ErrStr);
                if (vmPlace2ErrStr != null) {
                    vmPlace2ErrStrGet = vmPlace2ErrStr.get();
                } else {
                    vmPlace2ErrStrGet = null;
                }
            } else {
                vmPlace2ErrStrGet = null;
            }
            // startTime, slot 13, bit 0x2000, shown in fifthEditText.
            if ((dirtyFlags & 0x82008L) != 0L) {
                ObservableField<String> vmStartTime;
                if (vm != null) {
                    vmStartTime = vm.startTime;
                } else {
                    vmStartTime = null;
                }
                updateRegistration(13, vmStartTime);
                if (vmStartTime != null) {
                    vmStartTimeGet = vmStartTime.get();
                } else {
                    vmStartTimeGet = null;
                }
            } else {
                vmStartTimeGet = null;
            }
            // address, slot 14, bit 0x4000, shown in tvTextLimit.
            if ((dirtyFlags & 0x84008L) != 0L) {
                ObservableField<String> vmPlace;
                if (vm != null) {
                    vmPlace = vm.address;
                } else {
                    vmPlace = null;
                }
                updateRegistration(14, vmPlace);
                if (vmPlace != null) {
                    vmPlaceGet = vmPlace.get();
                } else {
                    vmPlaceGet = null;
                }
            } else {
                vmPlaceGet = null;
            }
            // title, slot 15, bit 0x8000.
            if ((dirtyFlags & 0x88008L) != 0L) {
                ObservableField<String> vmPostTitle;
                if (vm != null) {
                    vmPostTitle = vm.title;
                } else {
                    vmPostTitle = null;
                }
                updateRegistration(15, vmPostTitle);
                if (vmPostTitle != null) {
                    vmPostTitleGet = vmPostTitle.get();
                } else {
                    vmPostTitleGet = null;
                }
            } else {
                vmPostTitleGet = null;
            }
            // detailAddress, slot 16, bit 0x10000.
            if ((dirtyFlags & 0x90008L) != 0L) {
                ObservableField<String> vmPlace2;
                if (vm != null) {
                    vmPlace2 = vm.detailAddress;
                } else {
                    vmPlace2 = null;
                }
                updateRegistration(16, vmPlace2);
                if (vmPlace2 != null) {
                    vmPlace2Get = vmPlace2.get();
                } else {
                    vmPlace2Get = null;
                }
            } else {
                vmPlace2Get = null;
            }
            // deadlineError, slot 17, bit 0x20000.
            if ((dirtyFlags & 0xa0008L) != 0L) {
                ObservableField<String> vmEndTimeErrStr;
                if (vm != null) {
                    vmEndTimeErrStr = vm.deadlineError;
                } else {
                    vmEndTimeErrStr = null;
                }
                updateRegistration(17, vmEndTimeErrStr);
                if (vmEndTimeErrStr != null) {
                    vmEndTimeErrStrGet = vmEndTimeErrStr.get();
                } else {
                    vmEndTimeErrStrGet = null;
                }
            } else {
                vmEndTimeErrStrGet = null;
            }
            // hasTopics, slot 18, bit 0x40000, decides imageList's visibility the same way
            // hasImages decides thirdEditText's: true gives 0, false or missing gives 8.
            long showTopicListFlags = dirtyFlags & 0xc0008L;
            if (showTopicListFlags != 0L) {
                ObservableBoolean vmShowTopicList;
                if (vm != null) {
                    vmShowTopicList = vm.hasTopics;
                } else {
                    vmShowTopicList = null;
                }
                updateRegistration(18, vmShowTopicList);
                boolean vmShowTopicListGet;
                if (vmShowTopicList != null) {
                    vmShowTopicListGet = vmShowTopicList.get();
                } else {
                    vmShowTopicListGet = false;
                }
                if (showTopicListFlags != 0L) {
                    dirtyFlags |= vmShowTopicListGet ? 8388608L : 4194304L;
                }
                topicListVisibility = vmShowTopicListGet ? 0 : 8;
            } else {
                topicListVisibility = 0;
            }
        } else {
            // Reached when only the toolbar bit 0x400 is set, or no bit at all; no apply mask
            // below can match then, so these defaults are never used.
            vmOnContentClick = null;
            vmPlaceErrStrGet = null;
            vmPlaceGet = null;
            vmPlace2ErrStrGet = null;
            vmPlace2Get = null;
            vmOnButtonClick = null;
            vmOnStartTimeClick = null;
            vmOnEndTimeClick = null;
            vmImgAdapter = null;
            vmTopicAdapter = null;
            vmOnImgClick = null;
            vmOnTopicClick = null;
            vmEndTimeErrStrGet = null;
            vmStartTimeGet = null;
            vmStartTimeErrStrGet = null;
            vmPostTitleGet = null;
            vmPostTitleErrStrGet = null;
            vmImgPlaceholderIdGet = 0;
            vmImgUrlGet = null;
            vmContactWayGet = null;
            vmCountLimitGet = null;
            vmEndTimeGet = null;
            topicListVisibility = 0;
            imgListVisibility = 0;
            vmContentBuilderGet = null;
        }
        // Listeners and adapters are attached for 0x8 or 0x80000; with a null vm all of them are
        // null, which detaches them from the views.
        if ((dirtyFlags & 0x80008L) != 0L) {
            this.button.setOnClickListener(vmOnButtonClick);
            this.topicLayout.setOnClickListener(vmOnTopicClick);
            this.userIcon.setOnClickListener(vmOnImgClick);
            this.fifthEditText.setOnClickListener(vmOnStartTimeClick);
            this.tvEndTimeValue.setOnClickListener(vmOnEndTimeClick);
            this.contentLayout.setOnClickListener(vmOnContentClick);
            // secondEditText shares contentLayout's listener, so a tap on either one calls
            // onDetailClicked.
            this.secondEditText.setOnClickListener(vmOnContentClick);
            // imageList receives topicAdapter and thirdEditText receives imageAdapter; their
            // visibilities follow hasTopics and hasImages in the same pairing.
            this.imageList.setAdapter(vmTopicAdapter);
            this.thirdEditText.setAdapter(vmImgAdapter);
            // The toolbar gets the same vm, null included, before its own bindings run at the end
            // of this pass.
            this.titleBar.setViewModel(vm);
        }
        if ((dirtyFlags & 0x80018L) != 0L) {
            // tvTextLimit is driven by two fields: addressError goes to bindETError here, and
            // address is set as text in a separate step with its own mask.
            BindingAdapters2.bindETError(this.tvTextLimit, vmPlaceErrStrGet);
        }
        if ((dirtyFlags & 0x84008L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTextLimit, vmPlaceGet);
        }
        if ((dirtyFlags & 0x80808L) != 0L) {
            // firstEditText shows detailAddressError and detailAddress, and its text is two-way
            // through firstEditTextAttrChanged.
            BindingAdapters2.bindETError(this.firstEditText, vmPlace2ErrStrGet);
        }
        if ((dirtyFlags & 0x90008L) != 0L) {
            TextViewBindingAdapter.setText(this.firstEditText, vmPlace2Get);
        }
        // Watchers are attached only on a full rebind. They read this.viewModel when an edit
        // happens, so a later setViewModel needs no new watcher.
        if ((dirtyFlags & 0x80000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countLimitEditText, null, null, null, countLimitEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contactWayEditText, null, null, null, contactWayEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null, fourthEditTextAttrChanged);
        }
        // countLimitEditText shows activityNumberLimit; a value the user just typed comes back
        // equal, so setText leaves the view as it is.
        if ((dirtyFlags & 0x80208L) != 0L) {
            TextViewBindingAdapter.setText(this.countLimitEditText, vmCountLimitGet);
        }
        // contactWayEditText shows vm.contactWay, which contactWayEditTextAttrChanged also writes.
        if ((dirtyFlags & 0x8000aL) != 0L) {
            TextViewBindingAdapter.setText(this.contactWayEditText, vmContactWayGet);
        }
        if ((dirtyFlags & 0x81009L) != 0L) {
            // userIcon is loaded from titleImage with bannerRes passed for both resource
            // arguments; when bannerRes is missing both are 0.
            BindingAdapters.bindImageUrl(this.userIcon, vmImgUrlGet, vmImgPlaceholderIdGet, vmImgPlaceholderIdGet, 0.0F);
        }
        // fourthEditText shows titleError and title, with the text two-way through
        // fourthEditTextAttrChanged.
        if ((dirtyFlags & 0x80088L) != 0L) {
            BindingAdapters2.bindETError(this.fourthEditText, vmPostTitleErrStrGet);
        }
        if ((dirtyFlags & 0x88008L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthEditText, vmPostTitleGet);
        }
        // fifthEditText shows startTimeError and startTime; it has no watcher, so its text comes
        // only from the vm, and taps go to StartTimeClickListener.
        if ((dirtyFlags & 0x80048L) != 0L) {
            BindingAdapters2.bindETError(this.fifthEditText, vmStartTimeErrStrGet);
        }
        if ((dirtyFlags & 0x82008L) != 0L) {
            TextViewBindingAdapter.setText(this.fifthEditText, vmStartTimeGet);
        }
        // tvEndTimeValue is handled like fifthEditText, using deadlineError and deadline.
        if ((dirtyFlags & 0xa0008L) != 0L) {
            BindingAdapters2.bindETError(this.tvEndTimeValue, vmEndTimeErrStrGet);
        }
        if ((dirtyFlags & 0x80108L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEndTimeValue, vmEndTimeGet);
        }
        if ((dirtyFlags & 0x8000cL) != 0L) {
            // The SpannableStringBuilder from vm.details goes through bindTextviewSpannable rather
            // than setText.
            BindingAdapters2.bindTextviewSpannable(this.secondEditText, vmContentBuilderGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            // 0 shows imageList and 8 hides it, following hasTopics.
            this.imageList.setVisibility(topicListVisibility);
        }
        if ((dirtyFlags & 0x80028L) != 0L) {
            // 0 shows thirdEditText and 8 hides it, following hasImages.
            this.thirdEditText.setVisibility(imgListVisibility);
        }
        // The toolbar runs its own pending bindings last, after setViewModel(vm) above has given it the
        // current vm.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class TopicClickListener implements View.OnClickListener {
        /**
         * TopicClickListener is set on topicLayout and calls onAddressClicked; this field holds
         * the vm it forwards to, replaced on each vm-level pass and never set to null by
         * executeBindings.
         */
        private NewActivePostActVM Vm;

        /**
         * Returns this when given a vm and null otherwise, so the result can go straight to
         * setOnClickListener, where null removes the listener.
         */
        public NewActivePostActBinding.TopicClickListener setVm(NewActivePostActVM Vm) {
            this.Vm = Vm;
            return Vm == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached after setViewModel was given a non-null vm, since that is the only case in
            // which the listener is put on a view.
            this.Vm.onAddressClicked(arg0);
        }
    }
    /**
     * Set on both contentLayout and secondEditText; forwards taps to onDetailClicked.
     */
    public static class ContentClickListener implements View.OnClickListener {
        private NewActivePostActVM Vm;

        public NewActivePostActBinding.ContentClickListener setVm(NewActivePostActVM Vm) {
            this.Vm = Vm;
            return Vm == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Vm is non-null here for the same reason as in TopicClickListener.onClick.
            this.Vm.onDetailClicked(arg0);
        }
    }
    /**
     * Set on userIcon; forwards taps to onPreviewClicked.
     */
    public static class ImgClickListener implements View.OnClickListener {
        private NewActivePostActVM Vm;

        public NewActivePostActBinding.ImgClickListener setVm(NewActivePostActVM Vm) {
            this.Vm = Vm;
            return Vm == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.Vm.onPreviewClicked(arg0);
        }
    }
    /**
     * Set on button; forwards taps to onSubmitClicked.
     */
    public static class ButtonClickListener implements View.OnClickListener {
        private NewActivePostActVM Vm;

        public NewActivePostActBinding.ButtonClickListener setVm(NewActivePostActVM Vm) {
            this.Vm = Vm;
            return Vm == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.Vm.onSubmitClicked(arg0);
        }
    }
    /**
     * Set on fifthEditText; forwards taps to onStartTimeClicked.
     */
    public static class StartTimeClickListener implements View.OnClickListener {
        private NewActivePostActVM Vm;

        public NewActivePostActBinding.StartTimeClickListener setVm(NewActivePostActVM Vm) {
            this.Vm = Vm;
            return Vm == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.Vm.onStartTimeClicked(arg0);
        }
    }
    /**
     * Set on tvEndTimeValue; forwards taps to onDeadlineClicked.
     */
    public static class EndTimeClickListener implements View.OnClickListener {
        private NewActivePostActVM Vm;

        public NewActivePostActBinding.EndTimeClickListener setVm(NewActivePostActVM Vm) {
            this.Vm = Vm;
            return Vm == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.Vm.onDeadlineClicked(arg0);
        }
    }
}
