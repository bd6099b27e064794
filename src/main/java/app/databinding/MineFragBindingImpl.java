/*
 * Binds a screen to a MineFragVM, copying the view model's observable counts, texts, flags and
 * image URLs into text views, images and visibilities, and sending clicks back to view-model
 * methods. Each watched observable is registered under a local id from 0 to 16 through
 * updateRegistration. When one of them changes, onFieldChange sends it to a small handler that
 * sets that id's bit in mDirtyFlags. The next executeBindings pass takes and clears those flags
 * and refreshes only the views whose masks overlap them. setViewModel swaps the model and marks
 * the model bit, which every mask includes, so the whole model is re-read and re-registered.
 * Clicks take two routes: twelve ClickHandler instances report a fixed id to onClicked, which
 * reads mViewModel at click time, while the nested listener classes keep the model given to setVm
 * in the last pass and call it with the clicked view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.callback.ClickHandler;

import com.bravobex.person.view.main.fragments.mine.MineFragVM;

/**
 * Implements ClickCallback so that every ClickHandler built in the constructor reports back here
 * through onClicked with its own id.
 */
public class MineFragBindingImpl extends MineFragBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 33 to 39 of the bindings array. These views have ids but no
     * bound expressions, and the private constructor passes each of those slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.llName, 33);
        sViewsWithIds.put(com.bravobex.person.R.id.commLL, 34);
        sViewsWithIds.put(com.bravobex.person.R.id.beanCountLL, 35);
        sViewsWithIds.put(com.bravobex.person.R.id.viewFlipper, 36);
        sViewsWithIds.put(com.bravobex.person.R.id.beanCountInnerLL, 37);
        sViewsWithIds.put(com.bravobex.data.R.id.scrollView, 38);
        sViewsWithIds.put(com.bravobex.person.R.id.billLL, 39);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Shows vm.followCount.
     */
    @NonNull
    private final TextView nameText2;
    /**
     * Shows vm.likeCount.
     */
    @NonNull
    private final TextView accountText;
    /**
     * Its click runs vm.openCollection through OnClickListenerW.
     */
    @NonNull
    private final LinearLayout itemLayoutOne;
    /**
     * Shows vm.collectionCount.
     */
    @NonNull
    private final TextView levelText;
    /**
     * Its click runs vm.openProfile through OnClickListenerM.
     */
    @NonNull
    private final LinearLayout itemLayoutTwo;
    /**
     * Shows vm.resourceCount.
     */
    @NonNull
    private final TextView countText;
    /**
     * Its click goes to handler id 5, which calls openBeanDetail.
     */
    @NonNull
    private final LinearLayout itemLayoutThree;
    /**
     * Shows vm.coin as decimal text.
     */
    @NonNull
    private final TextView valueText;
    /**
     * Its click runs vm.openMedal through OnClickListenerV.
     */
    @NonNull
    private final LinearLayout itemLayoutFour;
    /**
     * Shows vm.medalCount as decimal text.
     */
    @NonNull
    private final TextView bodyText;
    /**
     * Its click runs vm.openHonor through OnClickListenerS.
     */
    @NonNull
    private final LinearLayout itemLayoutFive;
    /**
     * Shows vm.honorCount as decimal text.
     */
    @NonNull
    private final TextView captionText;
    /**
     * Its click goes to handler id 6, which calls openOrders.
     */
    @NonNull
    private final LinearLayout itemLayoutSix;
    /**
     * Its click runs vm.openLifeOrders through OnClickListenerT.
     */
    @NonNull
    private final LinearLayout itemLayoutSeven;
    /**
     * Its click runs vm.onMsgClicked through OnMsgClickListener.
     */
    @NonNull
    private final LinearLayout itemLayoutEight;
    /**
     * Visible only while vm.hasUnread is true; it is gone for false, a null field or a null model.
     */
    @NonNull
    private final ImageView badgeImage;
    /**
     * Its click goes to handler id 7, which calls openProfileEdit.
     */
    @NonNull
    private final LinearLayout itemLayoutNine;
    /**
     * Its click goes to handler id 8, which calls openLiveList.
     */
    @NonNull
    private final LinearLayout itemLayoutTen;
    /**
     * Its click goes to handler id 9, which calls openAppointment.
     */
    @NonNull
    private final LinearLayout itemLayoutEleven;
    /**
     * Loads the vm.avatarMedal image, is gone when that string is null or empty, and shares
     * openMedal with itemLayoutFour.
     */
    @NonNull
    private final ImageView avatarImage2;
    /**
     * Its click goes to handler id 10, which calls openOrders just as id 6 does.
     */
    @NonNull
    private final LinearLayout itemLayoutTwelve;
    /**
     * Its click goes to handler id 11, which calls openFeedback.
     */
    @NonNull
    private final LinearLayout itemLayoutThirteen;
    /**
     * Its click goes to handler id 12, which calls openAbout.
     */
    @NonNull
    private final LinearLayout itemLayoutFourteen;
    /**
     * Its click goes to handler id 4, which calls openSettings.
     */
    @NonNull
    private final ImageView vipIconImage;
    /**
     * Its click runs vm.openFans through OnClickListenerY.
     */
    @NonNull
    private final LinearLayout itemLayoutFifteen;
    /**
     * Shows vm.fansCount.
     */
    @NonNull
    private final TextView descText;
    /**
     * Its click runs vm.openConcern through OnClickListenerX.
     */
    @NonNull
    private final LinearLayout itemLayoutSixteen;
    // click callbacks, each dispatching its source id to onClicked
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback7;
    // click listeners
    private OnClickListenerS mOnClickListenerS;
    /**
     * The listener objects are created on the first pass that has a non-null view model and are
     * reused after that. Later passes only call setVm to point them at the current model.
     */
    private OnClickListenerM mOnClickListenerM;
    private OnClickListenerW mOnClickListenerW;
    private OnClickListenerT mOnClickListenerT;
    private OnClickListenerV mOnClickListenerV;
    private OnClickListenerX mOnClickListenerX;
    private OnClickListenerY mOnClickListenerY;
    private OnMsgClickListener mOnMsgClickListener;
    /**
     * Each bit marks one watched source, and bit n is 1 << n for the local id given to
     * updateRegistration. So id 9 (avatarUrl) is 0x200, id 16 (nickname) is 0x10000, 0x10 is
     * the view model itself, and 0x20000 means rebind everything. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 40-slot array, indexes 0 to 39, from the inflated root. The private
     * constructor then takes each view out by its index.
     */
    public MineFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Replaces the flags instead of ORing into them. Every mask in executeBindings includes
     * 0x20000, so this one bit refreshes every view. It is also the only bit that attaches the
     * fixed ClickHandler listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that every writer uses. Any set bit, including the
     * initial -1, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the same id setViewModel announces through
     * notifyPropertyChanged. The cast throws if the object isn't a MineFragVM. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((MineFragVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineFragVM viewModel) {
        // Registers the new model under local id 4 before storing it, so its own notifications
        // reach vmChanged and set 0x10.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 appears in every field mask, so the next pass re-reads every observable of the
            // new model and re-registers each id on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The 17 matches local ids 0 to 16 handled in onFieldChange. The twelve slots passed along
     * become the superclass fields used below, such as avatarImage, genderImage, signText,
     * nameText and flipperLayout.
     */
    private MineFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[37]
                , (RelativeLayout) bindings[35]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[34]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[33]
                , (ScrollView) bindings[38]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[16]
                , (ViewFlipper) bindings[36]
        );
        // Each bound view's tag is cleared once the view has been taken from the bindings array.
        this.avatarImage.setTag(null);
        this.genderImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0]; // root
        this.rootLayout.setTag(null);
        this.nameText2 = (TextView) bindings[10];
        this.nameText2.setTag(null);
        this.accountText = (TextView) bindings[11];
        this.accountText.setTag(null);
        this.itemLayoutOne = (LinearLayout) bindings[12];
        this.itemLayoutOne.setTag(null);
        this.levelText = (TextView) bindings[13];
        this.levelText.setTag(null);
        this.itemLayoutTwo = (LinearLayout) bindings[14];
        this.itemLayoutTwo.setTag(null);
        this.countText = (TextView) bindings[15];
        this.countText.setTag(null);
        this.itemLayoutThree = (LinearLayout) bindings[17];
        this.itemLayoutThree.setTag(null);
        this.valueText = (TextView) bindings[18];
        this.valueText.setTag(null);
        this.itemLayoutFour = (LinearLayout) bindings[19];
        this.itemLayoutFour.setTag(null);
        this.bodyText = (TextView) bindings[20];
        this.bodyText.setTag(null);
        this.itemLayoutFive = (LinearLayout) bindings[21];
        this.itemLayoutFive.setTag(null);
        this.captionText = (TextView) bindings[22];
        this.captionText.setTag(null);
        this.itemLayoutSix = (LinearLayout) bindings[23];
        this.itemLayoutSix.setTag(null);
        this.itemLayoutSeven = (LinearLayout) bindings[24];
        this.itemLayoutSeven.setTag(null);
        this.itemLayoutEight = (LinearLayout) bindings[25];
        this.itemLayoutEight.setTag(null);
        this.badgeImage = (ImageView) bindings[26];
        this.badgeImage.setTag(null);
        this.itemLayoutNine = (LinearLayout) bindings[27];
        this.itemLayoutNine.setTag(null);
        this.itemLayoutTen = (LinearLayout) bindings[28];
        this.itemLayoutTen.setTag(null);
        this.itemLayoutEleven = (LinearLayout) bindings[29];
        this.itemLayoutEleven.setTag(null);
        this.avatarImage2 = (ImageView) bindings[3];
        this.avatarImage2.setTag(null);
        this.itemLayoutTwelve = (LinearLayout) bindings[30];
        this.itemLayoutTwelve.setTag(null);
        this.itemLayoutThirteen = (LinearLayout) bindings[31];
        this.itemLayoutThirteen.setTag(null);
        this.itemLayoutFourteen = (LinearLayout) bindings[32];
        this.itemLayoutFourteen.setTag(null);
        this.vipIconImage = (ImageView) bindings[6];
        this.vipIconImage.setTag(null);
        this.itemLayoutFifteen = (LinearLayout) bindings[7];
        this.itemLayoutFifteen.setTag(null);
        this.descText = (TextView) bindings[8];
        this.descText.setTag(null);
        this.itemLayoutSixteen = (LinearLayout) bindings[9];
        this.itemLayoutSixteen.setTag(null);
        this.signText.setTag(null);
        this.nameText.setTag(null);
        this.flipperLayout.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.mCallback5 = new ClickHandler(this, 5);
        // Each handler keeps only its id, which onClicked switches on. The order in which they are
        // created has no effect.
        this.mCallback12 = new ClickHandler(this, 12);
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback10 = new ClickHandler(this, 10);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback11 = new ClickHandler(this, 11);
        this.mCallback7 = new ClickHandler(this, 7);
        // Runs last so the first pass sees every final field and handler already assigned. It
        // leaves the flags at 0x20000 and asks for the first rebind.
        invalidateAll();
    }

    /**
     * Runs one refresh pass. The first half reads the view-model values each dirty mask needs into
     * locals. The second half writes those locals to the views under the same masks, so a view is
     * touched only when one of its sources changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during the pass
        // sets a fresh bit for the next pass instead of being erased by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String vmCount3Str = null;
        OnClickListenerS vmOpenHonor = null;
        OnClickListenerW vmOpenCollection = null;
        String vmUsernameStr = null;
        String honorCountText = null;
        String medalCountText = null;
        String beanCountText = null;
        OnClickListenerM vmOpenProfile = null;
        int newMsgVisibility = 0;
        String vmCount2Str = null;
        Drawable genderDrawable = null;
        OnClickListenerT vmOpenLifeOrders = null;
        OnClickListenerV vmOpenMedal = null;
        String vmUserStatusStr = null;
        int medalVisibility = 0;
        String vmCount5Str = null;
        int showActiveVisibility = 0;
        String vmAvatarStr = null;
        int vmAvatarHolder = 0;
        String vmMedalUrlStr = null;
        String vmCount4Str = null;
        String vmCount1Str = null;
        OnClickListenerX vmOpenConcern = null;
        OnClickListenerY vmOpenFans = null;
        OnMsgClickListener vmOnMsgClicked = null;
        // The model is read once, so all blocks in this pass see the same instance even if
        // setViewModel runs meanwhile.
        MineFragVM vm = mViewModel;

        // 0x3ffff covers bits 0 to 17, meaning local ids 0 to 16 plus the rebind-all bit, so any
        // real change enters this section.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // 0x20011 means loadingPosts changed (bit 0), the model changed (0x10) or a full
            // rebind was requested.
            if ((dirtyFlags & 0x20011L) != 0) {
                // read vm.loadingPosts
                ObservableBoolean vmShowActiveVF = null;
                if (vm != null) {
                    vmShowActiveVF = vm.loadingPosts;
                }
                // Re-registers id 0 on the current loadingPosts, so a later change to it reaches
                // vmShowActiveChanged. This matters after the model has been swapped.
                updateRegistration(0, vmShowActiveVF);
                boolean vmShowActiveVFGet = false;
                if (vmShowActiveVF != null) {
                    vmShowActiveVFGet = vmShowActiveVF.get();
                }
                if ((dirtyFlags & 0x20011L) != 0) {
                    if (vmShowActiveVFGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Hidden unless loadingPosts exists and is true; a null view model hides the
                // layout.
                showActiveVisibility = !vmShowActiveVFGet ? View.GONE : View.VISIBLE;
            }
            // Example: if vm.coin is 7, beanCountText becomes "7". A null model or a null field
            // gives "0" rather than empty text.
            if ((dirtyFlags & 0x20012L) != 0) {
                // read vm.coin
                ObservableInt vmBeanCountI = null;
                if (vm != null) {
                    vmBeanCountI = vm.coin;
                }
                updateRegistration(1, vmBeanCountI);
                beanCountText = "" + (vmBeanCountI != null ? vmBeanCountI.get() : 0);
            }
            // likeCount stays null when the model or the field is null. That null is passed on to
            // accountText unchanged.
            if ((dirtyFlags & 0x20014L) != 0) {
                // read vm.likeCount
                ObservableField<String> vmCount3 = null;
                if (vm != null) {
                    vmCount3 = vm.likeCount;
                }
                updateRegistration(2, vmCount3);
                if (vmCount3 != null) {
                    vmCount3Str = vmCount3.get();
                }
            }
            // Bit 0x8 comes from vmBNewMsgChanged2 and drives only badgeImage.
            if ((dirtyFlags & 0x20018L) != 0) {
                // read vm.hasUnread
                ObservableBoolean vmBNewMsg = null;
                if (vm != null) {
                    vmBNewMsg = vm.hasUnread;
                }
                updateRegistration(3, vmBNewMsg);
                boolean vmBNewMsgGet = false;
                if (vmBNewMsg != null) {
                    vmBNewMsgGet = vmBNewMsg.get();
                }
                if ((dirtyFlags & 0x20018L) != 0) {
                    if (vmBNewMsgGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Only a true value shows the badge. Unread false, a null field and a null model
                // all give GONE.
                newMsgVisibility = !vmBNewMsgGet ? View.GONE : View.VISIBLE;
            }
            // The listeners are built only when a model exists. With a null model these locals
            // stay null, and the matching setOnClickListener calls below remove any listener
            // attached earlier.
            if ((dirtyFlags & 0x20010L) != 0 && vm != null) {
                if (mOnClickListenerX == null) {
                    mOnClickListenerX = new OnClickListenerX();
                }
                // setVm returns the same reused listener object pointed at vm, so the views keep
                // one listener instance per action across model swaps.
                vmOpenConcern = mOnClickListenerX.setVm(vm);
                if (mOnMsgClickListener == null) {
                    mOnMsgClickListener = new OnMsgClickListener();
                }
                vmOnMsgClicked = mOnMsgClickListener.setVm(vm);
                if (mOnClickListenerY == null) {
                    mOnClickListenerY = new OnClickListenerY();
                }
                vmOpenFans = mOnClickListenerY.setVm(vm);
                if (mOnClickListenerS == null) {
                    mOnClickListenerS = new OnClickListenerS();
                }
                vmOpenHonor = mOnClickListenerS.setVm(vm);
                if (mOnClickListenerM == null) {
                    mOnClickListenerM = new OnClickListenerM();
                }
                vmOpenProfile = mOnClickListenerM.setVm(vm);
                if (mOnClickListenerW == null) {
                    mOnClickListenerW = new OnClickListenerW();
                }
                vmOpenCollection = mOnClickListenerW.setVm(vm);
                if (mOnClickListenerT == null) {
                    mOnClickListenerT = new OnClickListenerT();
                }
                vmOpenLifeOrders = mOnClickListenerT.setVm(vm);
                if (mOnClickListenerV == null) {
                    mOnClickListenerV = new OnClickListenerV();
                }
                vmOpenMedal = mOnClickListenerV.setVm(vm);
            }
            // Example: gender 1 selects icon_gender_man. Any other value, including 2 or the 0
            // used for a null model or field, selects icon_gender_woman.
            if ((dirtyFlags & 0x20030L) != 0) {
                // read vm.gender
                ObservableInt vmSexI = null;
                if (vm != null) {
                    vmSexI = vm.gender;
                }
                updateRegistration(5, vmSexI);
                int vmSexIGet = vmSexI != null ? vmSexI.get() : 0;
                boolean vmSexIsMan = vmSexIGet == 1;
                if ((dirtyFlags & 0x20030L) != 0) {
                    if (vmSexIsMan) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // The drawable is resolved through genderImage's own context, so the resource
                // lookup uses that view's theme and configuration.
                genderDrawable = AppCompatResources.getDrawable(genderImage.getContext(),
                        vmSexIsMan ? com.bravobex.person.R.drawable.icon_gender_man
                        : com.bravobex.person.R.drawable.icon_gender_woman);
            }
            // signature is read into vmUserStatusStr and shown in signText.
            if ((dirtyFlags & 0x20050L) != 0) {
                // read vm.signature
                ObservableField<String> vmUserStatus = null;
                if (vm != null) {
                    vmUserStatus = vm.signature;
                }
                updateRegistration(6, vmUserStatus);
                if (vmUserStatus != null) {
                    vmUserStatusStr = vmUserStatus.get();
                }
            }
            // followCount ends up in nameText2, not in either name view.
            if ((dirtyFlags & 0x20090L) != 0) {
                // read vm.followCount
                ObservableField<String> vmCount2 = null;
                if (vm != null) {
                    vmCount2 = vm.followCount;
                }
                updateRegistration(7, vmCount2);
                if (vmCount2 != null) {
                    vmCount2Str = vmCount2.get();
                }
            }
            // resourceCount ends up in countText.
            if ((dirtyFlags & 0x20110L) != 0) {
                // read vm.resourceCount
                ObservableField<String> vmCount5 = null;
                if (vm != null) {
                    vmCount5 = vm.resourceCount;
                }
                updateRegistration(8, vmCount5);
                if (vmCount5 != null) {
                    vmCount5Str = vmCount5.get();
                }
            }
            // 0x21210 combines avatarUrl (id 9, 0x200), avatarRes (id 12, 0x1000), the model bit
            // and rebind-all. Both avatar inputs are read together because bindImageUrl needs both
            // of them in one call.
            if ((dirtyFlags & 0x21210L) != 0) {
                // read vm.avatarUrl and vm.avatarRes
                ObservableInt vmAvatarHolderI = null;
                ObservableField<String> vmAvatar = null;
                if (vm != null) {
                    vmAvatar = vm.avatarUrl;
                    vmAvatarHolderI = vm.avatarRes;
                }
                updateRegistration(9, vmAvatar);
                updateRegistration(12, vmAvatarHolderI);
                // A null field leaves the URL null, and a null avatarRes leaves vmAvatarHolder at
                // 0.
                vmAvatarStr = vmAvatar != null ? vmAvatar.get() : null;
                if (vmAvatarHolderI != null) {
                    vmAvatarHolder = vmAvatarHolderI.get();
                }
            }
            // 0x20410 is avatarMedal (id 10), the model bit and rebind-all. Both the medal's
            // visibility and its image depend on it.
            if ((dirtyFlags & 0x20410L) != 0) {
                // read vm.avatarMedal
                ObservableField<String> vmMedalUrl = null;
                if (vm != null) {
                    vmMedalUrl = vm.avatarMedal;
                }
                updateRegistration(10, vmMedalUrl);
                if (vmMedalUrl != null) {
                    vmMedalUrlStr = vmMedalUrl.get();
                }
                // Example: null or "" gives GONE, while any non-empty URL makes the medal view
                // visible.
                boolean vmMedalUrlEmpty = TextUtils.isEmpty(vmMedalUrlStr);
                if ((dirtyFlags & 0x20410L) != 0) {
                    if (vmMedalUrlEmpty) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                medalVisibility = vmMedalUrlEmpty ? View.GONE : View.VISIBLE;
            }
            // Example: a medalCount of 3 becomes "3" in bodyText. A null model or field gives "0".
            if ((dirtyFlags & 0x20810L) != 0) {
                // read vm.medalCount
                ObservableInt vmMedalCountI = null;
                if (vm != null) {
                    vmMedalCountI = vm.medalCount;
                }
                updateRegistration(11, vmMedalCountI);
                medalCountText = "" + (vmMedalCountI != null ? vmMedalCountI.get() : 0);
            }
            // collectionCount (id 13, 0x2000) feeds levelText.
            if ((dirtyFlags & 0x22010L) != 0) {
                // read vm.collectionCount
                ObservableField<String> vmCount4 = null;
                if (vm != null) {
                    vmCount4 = vm.collectionCount;
                }
                updateRegistration(13, vmCount4);
                if (vmCount4 != null) {
                    vmCount4Str = vmCount4.get();
                }
            }
            // fansCount (id 14, 0x4000) feeds descText.
            if ((dirtyFlags & 0x24010L) != 0) {
                // read vm.fansCount
                ObservableField<String> vmCount1 = null;
                if (vm != null) {
                    vmCount1 = vm.fansCount;
                }
                updateRegistration(14, vmCount1);
                if (vmCount1 != null) {
                    vmCount1Str = vmCount1.get();
                }
            }
            // Example: honorCount 12 becomes "12" in captionText, and a null model or field gives
            // "0".
            if ((dirtyFlags & 0x28010L) != 0) {
                // read vm.honorCount
                ObservableInt vmHonorCountI = null;
                if (vm != null) {
                    vmHonorCountI = vm.honorCount;
                }
                updateRegistration(15, vmHonorCountI);
                honorCountText = "" + (vmHonorCountI != null ? vmHonorCountI.get() : 0);
            }
            // nickname (id 16, 0x10000) feeds nameText.
            if ((dirtyFlags & 0x30010L) != 0) {
                // read vm.nickname
                ObservableField<String> vmUsername = null;
                if (vm != null) {
                    vmUsername = vm.nickname;
                }
                updateRegistration(16, vmUsername);
                if (vmUsername != null) {
                    vmUsernameStr = vmUsername.get();
                }
            }
        }
        // Only rebind-all attaches these handlers. They read mViewModel when clicked, so a model
        // swap never needs to re-attach them.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.itemLayoutThree.setOnClickListener(mCallback5);
            this.itemLayoutSix.setOnClickListener(mCallback6);
            this.itemLayoutNine.setOnClickListener(mCallback7);
            this.itemLayoutTen.setOnClickListener(mCallback8);
            this.itemLayoutEleven.setOnClickListener(mCallback9);
            this.itemLayoutTwelve.setOnClickListener(mCallback10);
            this.itemLayoutThirteen.setOnClickListener(mCallback11);
            this.itemLayoutFourteen.setOnClickListener(mCallback12);
            this.vipIconImage.setOnClickListener(mCallback4);
            this.signText.setOnClickListener(mCallback3);
            this.nameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x21210L) != 0) {
            // Passes the avatarRes value and the dp_40 dimension, resolved to pixels by
            // getDimension, along with the URL.
            BindingAdapters.bindImageUrl(this.avatarImage, vmAvatarStr, 0, vmAvatarHolder,
                    this.avatarImage.getResources().getDimension(com.bravobex.data.R.dimen.dp_40));
        }
        if ((dirtyFlags & 0x20030L) != 0) {
            // Runs on every gender or model change, even when the icon chosen stays the same.
            ImageViewBindingAdapter.setImageDrawable(this.genderImage, genderDrawable);
        }
        if ((dirtyFlags & 0x20090L) != 0) {
            // nameText2 receives followCount, despite its name.
            TextViewBindingAdapter.setText(this.nameText2, vmCount2Str);
        }
        if ((dirtyFlags & 0x20014L) != 0) {
            TextViewBindingAdapter.setText(this.accountText, vmCount3Str);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // When the model is null, every listener local here is null, so these calls clear the
            // views' click listeners.
            this.itemLayoutOne.setOnClickListener(vmOpenCollection);
            this.itemLayoutTwo.setOnClickListener(vmOpenProfile);
            this.itemLayoutFour.setOnClickListener(vmOpenMedal);
            this.itemLayoutFive.setOnClickListener(vmOpenHonor);
            this.itemLayoutSeven.setOnClickListener(vmOpenLifeOrders);
            this.itemLayoutEight.setOnClickListener(vmOnMsgClicked);
            // avatarImage2 shares the openMedal listener object with itemLayoutFour.
            this.avatarImage2.setOnClickListener(vmOpenMedal);
            this.itemLayoutFifteen.setOnClickListener(vmOpenFans);
            this.itemLayoutSixteen.setOnClickListener(vmOpenConcern);
        }
        if ((dirtyFlags & 0x22010L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, vmCount4Str);
        }
        if ((dirtyFlags & 0x20110L) != 0) {
            TextViewBindingAdapter.setText(this.countText, vmCount5Str);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            // valueText gets the coin text built earlier, "0" when there is no source.
            TextViewBindingAdapter.setText(this.valueText, beanCountText);
        }
        if ((dirtyFlags & 0x20810L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, medalCountText);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, honorCountText);
        }
        if ((dirtyFlags & 0x20018L) != 0) {
            // newMsgVisibility is GONE or VISIBLE, as worked out in the hasUnread block.
            this.badgeImage.setVisibility(newMsgVisibility);
        }
        if ((dirtyFlags & 0x20410L) != 0) {
            // Visibility is applied before the image is loaded. An empty URL is still passed to
            // bindImageUrl while the view is gone.
            this.avatarImage2.setVisibility(medalVisibility);
            // Unlike the avatar, the medal passes 0 in the avatarRes position, along with the dp_8
            // dimension from the person module.
            BindingAdapters.bindImageUrl(this.avatarImage2, vmMedalUrlStr, 0, 0,
                    this.avatarImage2.getResources().getDimension(com.bravobex.person.R.dimen.dp_8));
        }
        if ((dirtyFlags & 0x24010L) != 0) {
            TextViewBindingAdapter.setText(this.descText, vmCount1Str);
        }
        if ((dirtyFlags & 0x20050L) != 0) {
            // signText shows signature, and its click goes to handler id 3.
            TextViewBindingAdapter.setText(this.signText, vmUserStatusStr);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // nameText shows nickname, and its click goes to handler id 2.
            TextViewBindingAdapter.setText(this.nameText, vmUsernameStr);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            // flipperLayout uses the visibility worked out from loadingPosts.
            this.flipperLayout.setVisibility(showActiveVisibility);
        }
    }

    /**
     * sourceId is the number a ClickHandler was built with. Ids 1, 2 and 7 all lead to
     * openProfileEdit, and ids 6 and 10 both lead to openOrders. Unknown ids are
     * ignored.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // mViewModel is read when the click happens, not when the handler is built, so a click
        // with no model does nothing.
        switch (sourceId) {
            case 1: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openProfileEdit();
                }
                break;
            }
            case 2: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openProfileEdit();
                }
                break;
            }
            case 3: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openSign();
                }
                break;
            }
            case 4: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openSettings();
                }
                break;
            }
            case 5: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openBeanDetail();
                }
                break;
            }
            case 6: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openOrders();
                }
                break;
            }
            case 7: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openProfileEdit();
                }
                break;
            }
            case 8: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openLiveList();
                }
                break;
            }
            case 9: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openAppointment();
                }
                break;
            }
            case 10: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openOrders();
                }
                break;
            }
            case 11: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openFeedback();
                }
                break;
            }
            case 12: {
                MineFragVM vm = mViewModel;
                if (vm != null) {
                    vm.openAbout();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Casts the observable according to the local id it was registered under and routes it to
        // the handler that sets that id's bit. Ids outside 0 to 16 return false, so nothing is
        // marked dirty.
        switch(localFieldId) {
            case 0
            :
                return vmShowActiveChanged(
                        (ObservableBoolean) observable
                        , fieldId
                );
            case 1
            :
                return vmBeanCountChanged(
                        (ObservableInt) observable
                        , fieldId
                );
            case 2
            :
                return vmCount3Changed(
                        (ObservableField) observable
                        , fieldId
                );
            case 3
            :
                return vmBNewMsgChanged2(
                        (ObservableBoolean) observable
                        , fieldId
                );
            case 4
            :
                return vmChanged(
                        (MineFragVM) observable
                        , fieldId
                );
            case 5
            :
                return vmSexChanged(
                        (ObservableInt) observable
                        , fieldId
                );
            case 6
            :
                return vmUserStatusChanged(
                        (ObservableField) observable
                        , fieldId
                );
            case 7
            :
                return vmCount2Changed(
                        (ObservableField) observable
                        , fieldId
                );
            case 8
            :
                return vmCount5Changed(
                        (ObservableField) observable
                        , fieldId
                );
            case 9
            :
                return vmAvatarChanged(
                        (ObservableField) observable
                        , fieldId
                );
            case 10
            :
                return vmMedalUrlChanged(
                        (ObservableField) observable
                        , fieldId
                );
            case 11
            :
                return vmMedalCountChanged(
                        (ObservableInt) observable
                        , fieldId
                );
            case 12
            :
                return vmAvatarHolderChanged(
                        (ObservableInt) observable
                        , fieldId
                );
            case 13
            :
                return vmCount4Changed(
                        (ObservableField) observable
                        , fieldId
                );
            case 14
            :
                return vmCount1Changed(
                        (ObservableField) observable
                        , fieldId
                );
            case 15
            :
                return vmHonorCountChanged(
                        (ObservableInt) observable
                        , fieldId
                );
            case 16
            :
                return vmUsernameChanged(
                        (ObservableField) observable
                        , fieldId
                );
        }
        // Reached only for an unknown local id.
        return false;
    }

    /**
     * Handles id 0 (loadingPosts). Only fieldId 0, which a plain set on an observable wrapper
     * reports, sets bit 0x1. Any other fieldId returns false and leaves the flags alone.
     */
    private boolean vmShowActiveChanged(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 1 (coin) and sets 0x2, which triggers the beanCountText block and valueText.
     */
    private boolean vmBeanCountChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 2 (likeCount) and sets 0x4, which refreshes accountText.
     */
    private boolean vmCount3Changed(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 3 (hasUnread) and sets 0x8, which refreshes badgeImage's visibility.
     */
    private boolean vmBNewMsgChanged2(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 4, the model itself. Only fieldId 0 sets 0x10, and that bit re-reads every block.
     * A notification for any other property id is ignored.
     */
    private boolean vmChanged(MineFragVM observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 5 (gender) and sets 0x20, which selects the gender icon again.
     */
    private boolean vmSexChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 6 (signature) and sets 0x40, which refreshes signText.
     */
    private boolean vmUserStatusChanged(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 7 (followCount) and sets 0x80, which refreshes nameText2.
     */
    private boolean vmCount2Changed(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 8 (resourceCount) and sets 0x100, which refreshes countText.
     */
    private boolean vmCount5Changed(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 9 (avatarUrl) and sets 0x200. Together with 0x1000 from avatarRes, it reloads
     * avatarImage.
     */
    private boolean vmAvatarChanged(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 10 (avatarMedal) and sets 0x400, which refreshes both the medal view's visibility
     * and its image.
     */
    private boolean vmMedalUrlChanged(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 11 (medalCount) and sets 0x800, which refreshes bodyText.
     */
    private boolean vmMedalCountChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 12 (avatarRes) and sets 0x1000. Changing it alone also reloads the avatar URL,
     * because both share the 0x21210 mask.
     */
    private boolean vmAvatarHolderChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 13 (collectionCount) and sets 0x2000, which refreshes levelText.
     */
    private boolean vmCount4Changed(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 14 (fansCount) and sets 0x4000, which refreshes descText.
     */
    private boolean vmCount1Changed(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 15 (honorCount) and sets 0x8000, which refreshes captionText.
     */
    private boolean vmHonorCountChanged(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 16 (nickname) and sets 0x10000, the highest per-field bit, which refreshes
     * nameText.
     */
    private boolean vmUsernameChanged(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards a click on itemLayoutTwo to openProfile on the model stored by the last setVm.
     */
    public static class OnClickListenerM implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerM setVm(MineFragVM value) {
            this.value = value;
            // Returns null for a null model, so the caller attaches no listener, and returns
            // itself otherwise so it can be chained straight into setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached only when setVm returned this, that is, when the stored model was non-null
            // in that pass.
            value.openProfile(arg0);
        }
    }

    /**
     * Forwards a click on itemLayoutFive to openHonor, with the clicked view as the argument.
     */
    public static class OnClickListenerS implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerS setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.openHonor(arg0);
        }
    }

    /**
     * Forwards a click on itemLayoutEight to onMsgClicked.
     */
    public static class OnMsgClickListener implements View.OnClickListener {
        private MineFragVM value;

        public OnMsgClickListener setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onMsgClicked(arg0);
        }
    }

    /**
     * Forwards a click on itemLayoutSixteen to openConcern.
     */
    public static class OnClickListenerX implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerX setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.openConcern(arg0);
        }
    }

    /**
     * Forwards a click on itemLayoutFifteen to openFans.
     */
    public static class OnClickListenerY implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerY setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.openFans(arg0);
        }
    }

    /**
     * Forwards a click on itemLayoutOne to openCollection.
     */
    public static class OnClickListenerW implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerW setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.openCollection(arg0);
        }
    }

    /**
     * A single instance serves both itemLayoutFour and avatarImage2 and forwards either click to
     * openMedal.
     */
    public static class OnClickListenerV implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerV setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.openMedal(arg0);
        }
    }

    /**
     * Forwards a click on itemLayoutSeven to openLifeOrders.
     */
    public static class OnClickListenerT implements View.OnClickListener {
        private MineFragVM value;

        public OnClickListenerT setVm(MineFragVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.openLifeOrders(arg0);
        }
    }
}
