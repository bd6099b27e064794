/*
 * Binds a CommFragmentVM to a community screen with a header, a topic list and a floating
 * countdown. Seven observables of the view model are registered under local field ids 0 to 2 and 4
 * to 7, and the view model itself under 3. Each change handler sets bit 1<<id in mDirtyFlags, and
 * 0x100 marks a full refresh from invalidateAll. executeBindings takes and clears the bits,
 * re-reads and re-registers only the observables whose masks match, then writes text, visibility,
 * the adapter and click listeners to the views. The nested listener classes are reused objects
 * that pass each tap to a method of the currently bound view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FooterQuickAdapter;
import app.community.model.TopicItemModel;

import com.google.android.material.appbar.AppBarLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.active.FloatCountdownView;
import com.bravobex.person.view.main.fragments.comm.CommFragmentVM;
import com.bravobex.person.widgets.MTabLayout;

import pl.droidsonroids.gif.GifImageView;

public class CommFragmentBinding extends FragmentCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBgFL, 12);
        sViewsWithIds.put(R.id.topBGIV, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.viewFlipper, 15);
        sViewsWithIds.put(R.id.horLL, 16);
        sViewsWithIds.put(R.id.tl, 17);
        sViewsWithIds.put(R.id.vp2, 18);
        sViewsWithIds.put(R.id.topV, 19);
    }

    /**
     * One instance per listener type, created on first need and re-pointed at each new view model
     * rather than recreated.
     */
    private TestClickListener mTestListener;
    private MatchClickListener mMatchListener;
    private FloatCountdownClickListener mFloatCountdownListener;
    private MsgClickListener mMsgListener;
    private HonorClickListener mHonorListener;
    private SearchClickListener mSearchListener;
    private LivingClickListener mLivingListener;
    @NonNull
    private final RelativeLayout mRelativeContainer;
    @NonNull
    private final LinearLayout mMatchLayout;
    @NonNull
    private final TextView mWelcomeText;
    @NonNull
    private final ImageView mHonorIcon;
    @NonNull
    private final ImageView mMsgIcon;
    @NonNull
    private final TextView mUnreadCount;
    @NonNull
    private final LinearLayout mSearchLayout;
    @NonNull
    private final GifImageView mLivingGif;
    /**
     * Starts with every bit on until the constructor's invalidateAll replaces it with 0x100. Bits
     * 0x200 and up are added only inside an executeBindings pass to record which branch a boolean
     * took.
     */
    private long mDirtyFlags = -1L;

    public CommFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array that the private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x2 reruns the live-gif visibility step.
     */
    private boolean onChangeVmShowLivingBtn(ObservableInt androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x1 reruns the match-layout visibility step.
     */
    private boolean onChangeVmShowMatchIcon(ObservableBoolean androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x40 reruns the unread badge text and visibility.
     */
    private boolean onChangeVmUnreadCountI(ObservableInt androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x20 reruns the welcome text.
     */
    private boolean onChangeVmWelcomeStr(ObservableField<String> androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Bit 0x8 is in every mask, so a new or changed view model reruns all steps, including
     * listener and adapter wiring.
     */
    private boolean onChangeVm(CommFragmentVM module, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x80 reruns the countdown time.
     */
    private boolean onChangeVmActiveDeadline(ObservableField<String> androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Bit 0x10 reruns the countdown title and its visibility.
     */
    private boolean onChangeVmActiveTitle(ObservableField<String> androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x4 reruns the topic list visibility.
     */
    private boolean onChangeVmBNeedTopicList(ObservableBoolean androidDatabindingObservables, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int vmShowMatchIconGetViewVISIBLEViewGONE = 0;
        int vmShowLivingBtnGet = 0;
        int vmBNeedTopicListGetViewVISIBLEViewGONE = 0;
        int vmActiveTitleGetViewVISIBLEViewGONE = 0;
        int vmUnreadCountIGetGT0ViewVISIBLEViewGONE = 0;

        // Taking and clearing under the lock keeps changes that arrive mid-pass for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmActiveTitleGet = null;
        String vmWelcomeStrGet = null;
        String vmActiveDeadlineGet = null;
        ObservableInt vmUnreadCountI = null;
        FooterQuickAdapter<TopicItemModel> vmQuickAdapter = null;
        TestClickListener vmTestListener = null;
        MatchClickListener vmMatchListener = null;
        FloatCountdownClickListener vmFloatCountdownListener = null;
        MsgClickListener vmMsgListener = null;
        HonorClickListener vmHonorListener = null;
        SearchClickListener vmSearchListener = null;
        LivingClickListener vmLivingListener = null;
        CommFragmentVM vm = this.vm;

        // 0x1ff covers all eight input bits plus the full-refresh bit.
        if ((dirtyFlags & 0x1ffL) != 0) {
            {
                // 0x109 means showMatchIcon, view model or full refresh; a missing observable
                // reads false and hides the match layout.
                if ((dirtyFlags & 0x109L) != 0) {
                    ObservableBoolean vmShowMatchIcon = null;
                    if (vm != null) {
                        vmShowMatchIcon = vm.showMatchIcon;
                    }
                    updateRegistration(0, vmShowMatchIcon);

                    boolean vmShowMatchIconGet = (vmShowMatchIcon != null) ? vmShowMatchIcon.get() : false;
                    if((dirtyFlags & 0x109L) != 0) {
                        if(vmShowMatchIconGet) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    vmShowMatchIconGetViewVISIBLEViewGONE = (vmShowMatchIconGet) ? View.VISIBLE : View.GONE;
                }
            }
            {
                // click listeners are cached and rebound to the current view model
                if ((dirtyFlags & 0x108L) != 0 && vm != null) {
                    // This block runs only with a non-null vm, so setVm always returns the
                    // listener itself here. With vm null every listener local and the adapter stay
                    // null, and the views lose their click handlers and the topic list its
                    // adapter.
                    if (mTestListener == null) {
                        mTestListener = new TestClickListener();
                    }
                    vmTestListener = mTestListener.setVm(vm);
                    if (mMatchListener == null) {
                        mMatchListener = new MatchClickListener();
                    }
                    vmMatchListener = mMatchListener.setVm(vm);
                    if (mFloatCountdownListener == null) {
                        mFloatCountdownListener = new FloatCountdownClickListener();
                    }
                    vmFloatCountdownListener = mFloatCountdownListener.setVm(vm);
                    if (mMsgListener == null) {
                        mMsgListener = new MsgClickListener();
                    }
                    vmMsgListener = mMsgListener.setVm(vm);
                    // The adapter reference is read only on a view model change or full refresh;
                    // it is not observed on its own.
                    vmQuickAdapter = vm.quickAdapter;
                    if (mHonorListener == null) {
                        mHonorListener = new HonorClickListener();
                    }
                    vmHonorListener = mHonorListener.setVm(vm);
                    if (mSearchListener == null) {
                        mSearchListener = new SearchClickListener();
                    }
                    vmSearchListener = mSearchListener.setVm(vm);
                    if (mLivingListener == null) {
                        mLivingListener = new LivingClickListener();
                    }
                    vmLivingListener = mLivingListener.setVm(vm);
                }
            }
            {
                // 0x10a means showLivingBtn, view model or full refresh.
                if ((dirtyFlags & 0x10aL) != 0) {
                    ObservableInt vmShowLivingBtn = null;
                    if (vm != null) {
                        vmShowLivingBtn = vm.showLivingBtn;
                    }
                    updateRegistration(1, vmShowLivingBtn);

                    // The raw int is later passed to setVisibility, so it must hold a View
                    // visibility constant; the fallback 0 equals View.VISIBLE, so a missing
                    // observable shows the gif.
                    vmShowLivingBtnGet = (vmShowLivingBtn != null) ? vmShowLivingBtn.get() : 0;
                }
            }
            {
                // 0x10c means bNeedTopicList, view model or full refresh; false or missing hides
                // the topic list.
                if ((dirtyFlags & 0x10cL) != 0) {
                    ObservableBoolean vmBNeedTopicList = null;
                    if (vm != null) {
                        vmBNeedTopicList = vm.bNeedTopicList;
                    }
                    updateRegistration(2, vmBNeedTopicList);

                    boolean vmBNeedTopicListGet = (vmBNeedTopicList != null) ? vmBNeedTopicList.get() : false;
                    if((dirtyFlags & 0x10cL) != 0) {
                        if(vmBNeedTopicListGet) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    vmBNeedTopicListGetViewVISIBLEViewGONE = (vmBNeedTopicListGet) ? View.VISIBLE : View.GONE;
                }
            }
            {
                // 0x118 means activeTitle, view model or full refresh.
                if ((dirtyFlags & 0x118L) != 0) {
                    ObservableField<String> vmActiveTitle = null;
                    if (vm != null) {
                        vmActiveTitle = vm.activeTitle;
                    }
                    updateRegistration(4, vmActiveTitle);

                    vmActiveTitleGet = (vmActiveTitle != null) ? vmActiveTitle.get() : null;

                    // isEmpty is true for null and for "", so either hides the countdown; any
                    // non-empty title shows it.
                    boolean vmActiveTitleGetIsEmpty = TextUtils.isEmpty(vmActiveTitleGet);
                    if((dirtyFlags & 0x118L) != 0) {
                            if(vmActiveTitleGetIsEmpty) {
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                            }
                    }
                    vmActiveTitleGetViewVISIBLEViewGONE = (vmActiveTitleGetIsEmpty) ? View.GONE : View.VISIBLE;
                }
            }
            {
                // 0x128 means welcomeStr, view model or full refresh; a missing observable yields
                // null text.
                if ((dirtyFlags & 0x128L) != 0) {
                    ObservableField<String> vmWelcomeStr = null;
                    if (vm != null) {
                        vmWelcomeStr = vm.welcomeStr;
                    }
                    updateRegistration(5, vmWelcomeStr);

                    vmWelcomeStrGet = (vmWelcomeStr != null) ? vmWelcomeStr.get() : null;
                }
            }
            {
                // The observable itself is kept, not just its int, because bindUnreadMessageCount
                // receives the observable.
                if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        vmUnreadCountI = vm.unreadCountI;
                    }
                    updateRegistration(6, vmUnreadCountI);

                    int vmUnreadCountIGet = (vmUnreadCountI != null) ? vmUnreadCountI.get() : 0;
                    // Example: a count of 5 shows the badge; 0, a negative value or a missing
                    // observable hides it.
                    boolean vmUnreadCountIGetGT0 = vmUnreadCountIGet > 0;
                    if((dirtyFlags & 0x148L) != 0) {
                        if(vmUnreadCountIGetGT0) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    vmUnreadCountIGetGT0ViewVISIBLEViewGONE = (vmUnreadCountIGetGT0) ? View.VISIBLE : View.GONE;
                }
            }
            {
                // 0x188 means activeDeadline, view model or full refresh.
                if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<String> vmActiveDeadline = null;
                    if (vm != null) {
                        vmActiveDeadline = vm.activeDeadline;
                    }
                    updateRegistration(7, vmActiveDeadline);

                    vmActiveDeadlineGet = (vmActiveDeadline != null) ? vmActiveDeadline.get() : null;
                }
            }
        }
        {
            if ((dirtyFlags & 0x188L) != 0) {
                // The countdown time goes to the custom view's static binder and may be null.
                FloatCountdownView.bindCountdownTime(this.countdownView, vmActiveDeadlineGet);
            }
        }
        {
            if ((dirtyFlags & 0x118L) != 0) {
                // Title text and countdown visibility come from the same read, so they always
                // change together.
                FloatCountdownView.bindCountdownTitle(this.countdownView, vmActiveTitleGet);
                this.countdownView.setVisibility(vmActiveTitleGetViewVISIBLEViewGONE);
            }
        }
        {
            // leftTopIcon and mWelcomeText share the TestClickListener, and mSearchLayout and
            // searchIcon share the SearchClickListener.
            if ((dirtyFlags & 0x108L) != 0) {
                this.countdownView.setOnClickListener(vmFloatCountdownListener);
                this.leftTopIcon.setOnClickListener(vmTestListener);
                this.mMatchLayout.setOnClickListener(vmMatchListener);
                this.mWelcomeText.setOnClickListener(vmTestListener);
                this.mHonorIcon.setOnClickListener(vmHonorListener);
                this.mMsgIcon.setOnClickListener(vmMsgListener);
                this.mSearchLayout.setOnClickListener(vmSearchListener);
                this.mLivingGif.setOnClickListener(vmLivingListener);
                this.searchIcon.setOnClickListener(vmSearchListener);
                this.topicList.setAdapter(vmQuickAdapter);
            }
        }
        {
            if ((dirtyFlags & 0x109L) != 0) {
                this.mMatchLayout.setVisibility(vmShowMatchIconGetViewVISIBLEViewGONE);
            }
        }
        {
            if ((dirtyFlags & 0x128L) != 0) {
                // A null welcome string is passed to the text adapter unchanged.
                TextViewBindingAdapter.setText(this.mWelcomeText, vmWelcomeStrGet);
            }
        }
        {
            if ((dirtyFlags & 0x148L) != 0) {
                // When vm is null the binder receives a null observable.
                CommFragmentVM.bindUnreadMessageCount(this.mUnreadCount, vmUnreadCountI);
                this.mUnreadCount.setVisibility(vmUnreadCountIGetGT0ViewVISIBLEViewGONE);
            }
        }
        {
            if ((dirtyFlags & 0x10aL) != 0) {
                // Uses the int from the view model directly as the visibility value.
                this.mLivingGif.setVisibility(vmShowLivingBtnGet);
            }
        }
        {
            if ((dirtyFlags & 0x10cL) != 0) {
                this.topicList.setVisibility(vmBNeedTopicListGetViewVISIBLEViewGONE);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x100 is in every mask, so this single bit forces every
            // step on the next pass.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including between a change callback and the
        // executeBindings it schedules.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (3 == variableId) {
            setVm((CommFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match those passed to updateRegistration in executeBindings and setVm.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowMatchIcon((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowLivingBtn((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmBNeedTopicList((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVm((CommFragmentVM) object, fieldId);
            case 4 :
                return onChangeVmActiveTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmWelcomeStr((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVmUnreadCountI((ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmActiveDeadline((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CommFragmentVM vm) {
        // Registering under local field 3 routes the view model's own change notifications to
        // onChangeVm.
        updateRegistration(3, vm);
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told about variable 3 before the rebind that applies it is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private CommFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local field ids, 0 to 7; the views after it fill the superclass fields
        // from fixed array slots, both tagged ones and the id-only ones in 12 to 19.
        super(bindingComponent, root, 8
                , (AppBarLayout) bindings[14]
                , (FloatCountdownView) bindings[11]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (MTabLayout) bindings[17]
                , (ImageView) bindings[13]
                , (FrameLayout) bindings[12]
                , (View) bindings[19]
                , (RecyclerView) bindings[9]
                , (ViewFlipper) bindings[15]
                , (ViewPager2) bindings[18]
                );
        // The tags served only to let mapBindings find these views, so they are cleared.
        this.countdownView.setTag(null);
        this.leftTopIcon.setTag(null);
        this.mRelativeContainer = (RelativeLayout) bindings[0];
        this.mRelativeContainer.setTag(null);
        this.mMatchLayout = (LinearLayout) bindings[10];
        this.mMatchLayout.setTag(null);
        this.mWelcomeText = (TextView) bindings[2];
        this.mWelcomeText.setTag(null);
        this.mHonorIcon = (ImageView) bindings[3];
        this.mHonorIcon.setTag(null);
        this.mMsgIcon = (ImageView) bindings[4];
        this.mMsgIcon.setTag(null);
        this.mUnreadCount = (TextView) bindings[5];
        this.mUnreadCount.setTag(null);
        this.mSearchLayout = (LinearLayout) bindings[6];
        this.mSearchLayout.setTag(null);
        this.mLivingGif = (GifImageView) bindings[7];
        this.mLivingGif.setTag(null);
        this.searchIcon.setTag(null);
        this.topicList.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first executeBindings set every bound property.
        invalidateAll();
    }

    /**
     * Passes a tap on the match layout to onMatchClicked. setVm returns null for a null view
     * model, so the binding can clear the click handler instead of installing a listener with no
     * view model.
     */
    public static class MatchClickListener implements View.OnClickListener{
        private CommFragmentVM vm;
        public MatchClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.onMatchClicked(arg1);
        }
    }
    /**
     * Same pattern as MatchClickListener, forwarding taps on the honor icon to honorJourney.
     */
    public static class HonorClickListener implements View.OnClickListener{
        private CommFragmentVM vm;
        public HonorClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.honorJourney(arg1);
        }
    }
    /**
     * Same pattern, forwarding taps on both the search layout and the search icon to
     * onSearchClicked.
     */
    public static class SearchClickListener implements View.OnClickListener{
        private CommFragmentVM vm;
        public SearchClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.onSearchClicked(arg1);
        }
    }
    /**
     * Same pattern, forwarding taps on the message icon to onMsgClicked.
     */
    public static class MsgClickListener implements android.view.View.OnClickListener{
        private CommFragmentVM vm;
        public MsgClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.onMsgClicked(arg1);
        }
    }
    /**
     * Same pattern, forwarding taps on the countdown view to onFloatCountdownViewClicked.
     */
    public static class FloatCountdownClickListener implements View.OnClickListener{
        private CommFragmentVM vm;
        public FloatCountdownClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.onFloatCountdownViewClicked(arg1);
        }
    }
    /**
     * Same pattern, forwarding taps on both leftTopIcon and the welcome text to the view model's
     * test method.
     */
    public static class TestClickListener implements android.view.View.OnClickListener{
        private CommFragmentVM vm;
        public TestClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.test(arg1);
        }
    }
    /**
     * Same pattern, forwarding taps on the live gif to onLivingClicked.
     */
    public static class LivingClickListener implements View.OnClickListener{
        private CommFragmentVM vm;
        public LivingClickListener setVm(CommFragmentVM vm1) {
            this.vm = vm1;
            return vm1 == null ? null : this;
        }

        @Override
        public void onClick(View arg1) {
            this.vm.onLivingClicked(arg1);
        }
    }
}
