/*
 * Binds an ActivePostDetailActVM to a post detail screen whose layout yields 35 mapped views. The
 * views are cast from fixed array positions and their binding tags cleared, then a full rebind is
 * requested. Each observable the view model exposes is registered under a local slot from 0 to 26,
 * with slot 2 holding the view model itself. A change routes through onFieldChange to a per-slot
 * handler, which ORs that slot's bit into mDirtyFlags so the library schedules executeBindings.
 * executeBindings snapshots and clears the flags under a lock, recomputes only the values whose
 * bits are set, and then writes them to views in a second pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.active.ActivePostDetailActVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.vm.base.BaseViewModel;

public class ActivePostDetailActBinding2 extends ActivePostDetailActBinding implements ClickHandler.ClickCallback {

    /**
     * No layouts are included by this screen, so the library has no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression still need a fixed position in the bindings
     * array; this table gives them one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four ids are placed at indices 31 to 34, which are exactly the positions the private
        // constructor casts for the title bar, two containers and the reply dialog fragment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 31);
        sViewsWithIds.put(R.id.ll, 32);
        sViewsWithIds.put(R.id.bottomBar, 33);
        sViewsWithIds.put(R.id.replyDialog, 34);
    }

    /**
     * Cached click listeners, one per view model handler. Each is created on the first
     * executeBindings that has a non-null view model and is then reused, with withVm pointing it
     * at whatever view model is current.
     */
    private CollectionClickListener mCollectionClickListener;
    private LikeClickListener mLikeClickListener;
    private ConcernClickListener mConcernClickListener;
    private JoinCountClickListener mJoinCountClickListener;
    private MoreClickListener mMoreClickListener;
    private AvatarClickListener mAvatarClickListener;
    private RegisterClickListener mRegisterClickListener;
    private OptionClickListener mOptionClickListener;
    private CommentClickListener mCommentClickListener;

    /**
     * Holds one bit per observable slot (bits 0 to 26) plus bit 27 for a full rebind, and is read
     * or written only inside synchronized(this). Starting at -1 marks everything pending; the
     * constructor's invalidateAll then replaces it with 0x8000000L alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an array of 35 entries, indices 0 to 34,
     * which the private constructor then casts by position, so each index must match the view type
     * the layout puts there.
     */
    public ActivePostDetailActBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }


    /**
     * Views bound only by this class, each taken from a fixed index in the bindings array; the
     * others are fields of the parent binding and are passed up through super.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CCircleImageView avatarImage;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final TextView tvActiveTime;
    @NonNull
    private final TextView tvBottomTitle;
    @NonNull
    private final TextView tvDescription;
    @NonNull
    private final TextView tvTimeAgo;
    @NonNull
    private final TextView tvConcern;
    @NonNull
    private final TextView tvContact;
    @NonNull
    private final TextView tvNickname;
    @NonNull
    private final TextView tvPlace;
    @NonNull
    private final TextView tvUsername;
    @NonNull
    private final RecyclerView replyList;
    @NonNull
    private final TextView tvCommentCount;
    @NonNull
    private final ImageView ivMore;
    @NonNull
    private final EmptyView emptyView;
    @NonNull
    private final TextView tvRegister;
    @NonNull
    private final MySmartRefreshLayout refreshLayout;
    @NonNull
    private final TextView tvCommentHint;
    @NonNull
    private final TextView tvSend;
    /**
     * One ClickHandler with source id 1 that sends clicks back to onClicked; it is attached only
     * to backView, and only when a full rebind runs.
     */
    @Nullable
    private final View.OnClickListener mClickCallback;

    /**
     * The 27 passed up is the number of observable slots, 0 to 26, which matches the cases
     * onFieldChange handles; a new observable needs a new slot here, a new bit and a new case.
     */
    private ActivePostDetailActBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 27
                , (com.bravobex.person.widgets.AvatarView) bindings[16]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[32]
                , (com.bravobex.person.view.community.dialog.ReplyDialogFragment) bindings[34]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[24]
                , (com.tencent.smtt.sdk.WebView) bindings[23]
        );
        // Clearing the binding tags that mapBindings used to find each view; every bound view gets
        // this treatment, both the parent's and this class's own.
        this.avatar.setTag(null);
        this.backView.setTag(null);
        this.replyText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[10];
        this.footerLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[11];
        this.tvTitle.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[12];
        this.bottomLayout.setTag(null);
        this.tvBottomTitle = (android.widget.TextView) bindings[13];
        this.tvBottomTitle.setTag(null);
        this.tvActiveTime = (android.widget.TextView) bindings[14];
        this.tvActiveTime.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[15];
        this.tvDescription.setTag(null);
        this.tvTimeAgo = (android.widget.TextView) bindings[17];
        this.tvTimeAgo.setTag(null);
        this.tvPlace = (android.widget.TextView) bindings[18];
        this.tvPlace.setTag(null);
        this.tvConcern = (android.widget.TextView) bindings[19];
        this.tvConcern.setTag(null);
        this.tvContact = (android.widget.TextView) bindings[20];
        this.tvContact.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[21];
        this.tvNickname.setTag(null);
        this.tvUsername = (android.widget.TextView) bindings[22];
        this.tvUsername.setTag(null);
        this.replyList = (RecyclerView) bindings[25];
        this.replyList.setTag(null);
        this.tvCommentCount = (TextView) bindings[26];
        this.tvCommentCount.setTag(null);
        this.emptyView = (EmptyView) bindings[27];
        this.emptyView.setTag(null);
        this.ivMore = (ImageView) bindings[29];
        this.ivMore.setTag(null);
        this.tvRegister = (TextView) bindings[30];
        this.tvRegister.setTag(null);
        this.refreshLayout = (MySmartRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.avatarImage = (CCircleImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.tvCommentHint = (TextView) bindings[8];
        this.tvCommentHint.setTag(null);
        this.tvSend = (TextView) bindings[9];
        this.tvSend.setTag(null);
        titleText.setTag(null);
        collectButton.setTag(null);
        shareButton.setTag(null);
        likeButton.setTag(null);
        commentCountText.setTag(null);
        webView.setTag(null);
        // Storing this binding on the root view lets the library find the binding again from that
        // view.
        setRootTag(root);
        // listeners
        mClickCallback = new ClickHandler(this, 1);
        // Called last so every view field is assigned before the first executeBindings can read
        // them; it queues a pass in which all masks match.
        invalidateAll();
    }
    // Listener Stub Implementations
    public static class CollectionClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards a click to the view model's onCollectClick. The view model is held in a mutable
         * field, so one instance serves every rebind.
         */
        private ActivePostDetailActVM mVm;

        /**
         * Returns null for a null view model, so the bound view gets a null click listener rather
         * than one whose onClick would dereference a null mVm; otherwise it returns this same
         * instance, now retargeted.
         */
        public CollectionClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onCollectClick(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onLikeClick; withVm follows the same null-in, null-out
     * rule as the other listeners.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public LikeClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onLikeClick(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onFollowClick; it is attached to tvConcern, whose text,
     * colour and background track the followed flag.
     */
    public static class ConcernClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public ConcernClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onFollowClick(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onEnrollClick; executeBindings attaches this one
     * instance to both tvCommentHint and tvSend.
     */
    public static class JoinCountClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public JoinCountClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onEnrollClick(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onLetterClick; it is attached to ivMore.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public MoreClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onLetterClick(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onAvatarClick; it is handed to
     * AvatarView.setClickListener rather than set directly on the view.
     */
    public static class AvatarClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public AvatarClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onAvatarClick(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onEnrollToggle; it is attached to tvRegister, whose
     * appearance follows the enrolled flag.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public RegisterClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onEnrollToggle(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onLoadComments; executeBindings attaches it to
     * shareButton.
     */
    public static class OptionClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public OptionClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onLoadComments(arg0);
        }
    }

    /**
     * Forwards a click to the view model's onReplyPost; it is attached to replyText.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener {
        private ActivePostDetailActVM mVm;

        public CommentClickListener withVm(ActivePostDetailActVM vm) {
            mVm = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mVm.onReplyPost(arg0);
        }
    }

    /**
     * Runs in two passes. The first computes each value whose dirty mask matches; the second
     * writes each value to its views under the same mask. A value is therefore written only in a
     * pass that computed it, and slots that did not change leave their views alone.
     */
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being written sets fresh bits. Those bits lead to another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once means every block in this pass uses the same view model, even if setVm
        // runs meanwhile.
        ActivePostDetailActVM vm = this.mVm;
        // Defaults used when a block does not run. Because the writes use the same masks as the
        // computations, these defaults reach a view only when a block ran and found a null view
        // model or a null observable.
        CollectionClickListener vmOnCollectionClick = null;
        LikeClickListener vmOnLikeClick = null;
        ConcernClickListener vmOnConcernClick = null;
        JoinCountClickListener vmOnJoinCountClick = null;
        MoreClickListener vmOnMoreClick = null;
        AvatarClickListener vmOnAvatarClick = null;
        RegisterClickListener vmOnRegisterClick = null;
        OptionClickListener vmOnOptionClick = null;
        CommentClickListener vmOnCommentClick = null;
        FooterQuickAdapter vmAdapter = null;
        String vmContactWayGetValue = null;
        int vmBStoppedVisibility = 0;
        int vmShowWebviewVisibility = 0;
        int vmShowWebviewContentVisibility = 0;
        int vmBFinishedVisibility = 0;
        String vmPlaceStrGetValue = null;
        String vmActiveTimeStrGetValue = null;
        boolean vmHasMoreDataGetValue = false;
        int vmVirtualTypeIdGetValue = 0;
        int vmBRegisteringVisibility = 0;
        String vmAvatarStrGetValue = null;
        int vmConcernedBTextColor = 0;
        String vmConcernedBText = null;
        Drawable vmConcernedBBackground = null;
        String vmImgUrlGetValue = null;
        String vmTotalText = null;
        String vmJoinCountGetValue = null;
        String vmTitleStrGetValue = null;
        Drawable vmBCollectionDrawable = null;
        String vmTimeLeftText = null;
        String vmPositionStrGetValue = null;
        int vmJoinedTextColor = 0;
        Drawable vmJoinedBackground = null;
        String vmJoinedText = null;
        int vmBFullVisibility = 0;
        int vmShowConcernedBVisibility = 0;
        int vmShowEmptyViewVisibility = 0;
        Drawable vmBLikedDrawable = null;
        String vmUsernameStrGetValue = null;
        SpannableStringBuilder vmContentTextGetValue = null;
        boolean vmLoadingGetValue = false;

        // Each block below tests three bits: its own slot bit, 0x4L (vm replaced) and 0x8000000L
        // (full rebind). contactWay is slot 0, so its mask is 0x8000000L | 0x4L | 0x1L =
        // 0x8000005L. loading is slot 26, so its mask is 0x4000000L | 0x8000000L | 0x4L =
        // 0xc000004L. When only bLiked (slot 23) changes, 0x800000L is set, and only the
        // 0x8800004L tests pass. Only likeButton's drawable is then recomputed and applied. 0xfffffffL
        // is the union of bits 0 to 27, so any pending change enters here.
        if ((dirtyFlags & 0xfffffffL) != 0) {

            // When the view model is null, the observable stays null, updateRegistration clears
            // slot 0, and the text becomes null.
            if ((dirtyFlags & 0x8000005L) != 0) {
                ObservableField<String> vmContactWay = null;
                if (vm != null) {
                    // read vm.contactWay
                    vmContactWay = vm.contact;
                }
                // Registers the current observable in slot 0 in place of any earlier one, so after
                // a view model swap, changes to the old view model's field no longer mark this
                // binding dirty.
                updateRegistration(0, vmContactWay);
                if (vmContactWay != null) {
                    vmContactWayGetValue = vmContactWay.get();
                }
            }
            // Mask 0x8000006L: slot 1 (0x2), view model replaced (0x4), or full rebind. A null
            // view model or observable reads as false, so the view is hidden.
            if ((dirtyFlags & 0x8000006L) != 0) {
                ObservableBoolean vmBStopped = null;
                boolean vmBStoppedGetValue = false;
                if (vm != null) {
                    // read vm.bStopped
                    vmBStopped = vm.notStarted;
                }
                updateRegistration(1, vmBStopped);
                if (vmBStopped != null) {
                    vmBStoppedGetValue = vmBStopped.get();
                }
                // records which branch of the conditional was taken
                dirtyFlags |= vmBStoppedGetValue ? 0x200000000000L : 0x100000000000L;
                // The result is applied only to tvActiveTime.
                vmBStoppedVisibility = vmBStoppedGetValue ? View.VISIBLE : View.GONE;
            }
            // Listeners and the adapter depend only on which view model is bound, not on any
            // observable, so they are recomputed only when bit 0x4 or 0x8000000 is set. With a
            // null view model they all stay null, and the write pass then clears every one of
            // these click listeners and the adapter.
            if ((dirtyFlags & 0x8000004L) != 0 && vm != null) {
                // read vm::onCollectionClick
                vmOnCollectionClick = (((mCollectionClickListener == null) ? (mCollectionClickListener = new CollectionClickListener()) : mCollectionClickListener).withVm(vm));
                // read vm::onLikeClick
                vmOnLikeClick = (((mLikeClickListener == null) ? (mLikeClickListener = new LikeClickListener()) : mLikeClickListener).withVm(vm));
                // read vm::onConcernClick
                vmOnConcernClick = (((mConcernClickListener == null) ? (mConcernClickListener = new ConcernClickListener()) : mConcernClickListener).withVm(vm));
                // read vm::onJoinCountClick
                vmOnJoinCountClick = (((mJoinCountClickListener == null) ? (mJoinCountClickListener = new JoinCountClickListener()) : mJoinCountClickListener).withVm(vm));
                // read vm::onMoreClick
                vmOnMoreClick = (((mMoreClickListener == null) ? (mMoreClickListener = new MoreClickListener()) : mMoreClickListener).withVm(vm));
                // read vm::onAvatarClick
                vmOnAvatarClick = (((mAvatarClickListener == null) ? (mAvatarClickListener = new AvatarClickListener()) : mAvatarClickListener).withVm(vm));
                // read vm::onRegisterClick
                vmOnRegisterClick = (((mRegisterClickListener == null) ? (mRegisterClickListener = new RegisterClickListener()) : mRegisterClickListener).withVm(vm));
                // read vm.adapter
                vmAdapter = vm.imageAdapter;
                // read vm::onOptionClick
                vmOnOptionClick = (((mOptionClickListener == null) ? (mOptionClickListener = new OptionClickListener()) : mOptionClickListener).withVm(vm));
                // read vm::onCommentClick
                vmOnCommentClick = (((mCommentClickListener == null) ? (mCommentClickListener = new CommentClickListener()) : mCommentClickListener).withVm(vm));
            }
            // Mask 0x800000cL: slot 3 (0x8) plus the view model and full rebind bits. A null view
            // model reads as false, which shows the comment list and hides the web view.
            if ((dirtyFlags & 0x800000cL) != 0) {
                ObservableBoolean vmShowWebview = null;
                boolean vmShowWebviewGetValue = false;
                if (vm != null) {
                    // read vm.showWebview
                    vmShowWebview = vm.isShared;
                }
                updateRegistration(3, vmShowWebview);
                if (vmShowWebview != null) {
                    vmShowWebviewGetValue = vmShowWebview.get();
                }
                // One flag drives opposite visibilities. True shows webView and hides replyList
                // and commentCountText; false does the reverse.
                if (vmShowWebviewGetValue) {
                    dirtyFlags |= 0x20000000L | 0x800000000000L;
                } else {
                    dirtyFlags |= 0x10000000L | 0x400000000000L;
                }
                vmShowWebviewVisibility = vmShowWebviewGetValue ? View.VISIBLE : View.GONE;
                vmShowWebviewContentVisibility = vmShowWebviewGetValue ? View.GONE : View.VISIBLE;
            }
            // Slot 4 (0x10): the ended flag sets tvDescription to VISIBLE when true and to GONE
            // when false or null.
            if ((dirtyFlags & 0x8000014L) != 0) {
                ObservableBoolean vmBFinished = null;
                boolean vmBFinishedGetValue = false;
                if (vm != null) {
                    // read vm.bFinished
                    vmBFinished = vm.ended;
                }
                updateRegistration(4, vmBFinished);
                if (vmBFinished != null) {
                    vmBFinishedGetValue = vmBFinished.get();
                }
                dirtyFlags |= vmBFinishedGetValue ? 0x200000000000000L : 0x100000000000000L;
                vmBFinishedVisibility = vmBFinishedGetValue ? View.VISIBLE : View.GONE;
            }
            // Slot 5 (0x20): location text, later written to tvNickname.
            if ((dirtyFlags & 0x8000024L) != 0) {
                ObservableField<String> vmPlaceStr = null;
                if (vm != null) {
                    // read vm.placeStr
                    vmPlaceStr = vm.location;
                }
                updateRegistration(5, vmPlaceStr);
                if (vmPlaceStr != null) {
                    vmPlaceStrGetValue = vmPlaceStr.get();
                }
            }
            // Slot 6 (0x40): start time text, later written to tvContact.
            if ((dirtyFlags & 0x8000044L) != 0) {
                ObservableField<String> vmActiveTimeStr = null;
                if (vm != null) {
                    // read vm.activeTimeStr
                    vmActiveTimeStr = vm.startTime;
                }
                updateRegistration(6, vmActiveTimeStr);
                if (vmActiveTimeStr != null) {
                    vmActiveTimeStrGetValue = vmActiveTimeStr.get();
                }
            }
            // Slot 7 (0x80): hasMoreComments is passed to the refresh layout; a null observable
            // passes false.
            if ((dirtyFlags & 0x8000084L) != 0) {
                ObservableBoolean vmHasMoreData = null;
                if (vm != null) {
                    // read vm.hasMoreData
                    vmHasMoreData = vm.hasMoreComments;
                }
                updateRegistration(7, vmHasMoreData);
                if (vmHasMoreData != null) {
                    vmHasMoreDataGetValue = vmHasMoreData.get();
                }
            }
            // Slot 8 (0x100): an ObservableInt whose value, 0 when null, is handed to
            // AvatarView.setRing.
            if ((dirtyFlags & 0x8000104L) != 0) {
                ObservableInt vmVirtualTypeId = null;
                if (vm != null) {
                    // read vm.virtualTypeId
                    vmVirtualTypeId = vm.virtualTypeId;
                }
                updateRegistration(8, vmVirtualTypeId);
                if (vmVirtualTypeId != null) {
                    vmVirtualTypeIdGetValue = vmVirtualTypeId.get();
                }
            }
            // Slot 9 (0x200): enrollable drives footerLayout visibility, VISIBLE when true and
            // GONE otherwise.
            if ((dirtyFlags & 0x8000204L) != 0) {
                ObservableBoolean vmBRegistering = null;
                boolean vmBRegisteringGetValue = false;
                if (vm != null) {
                    // read vm.bRegistering
                    vmBRegistering = vm.enrollable;
                }
                updateRegistration(9, vmBRegistering);
                if (vmBRegistering != null) {
                    vmBRegisteringGetValue = vmBRegistering.get();
                }
                dirtyFlags |= vmBRegisteringGetValue ? 0x800000000000000L : 0x400000000000000L;
                vmBRegisteringVisibility = vmBRegisteringGetValue ? View.VISIBLE : View.GONE;
            }
            // Slot 10 (0x400): avatar URL, written through AvatarView.setAvatar.
            if ((dirtyFlags & 0x8000404L) != 0) {
                ObservableField<String> vmAvatarStr = null;
                if (vm != null) {
                    // read vm.avatarStr
                    vmAvatarStr = vm.avatar;
                }
                updateRegistration(10, vmAvatarStr);
                if (vmAvatarStr != null) {
                    vmAvatarStrGetValue = vmAvatarStr.get();
                }
            }
            // Slot 11 (0x800): a single followed flag selects three things at once for tvConcern:
            // text colour, one of two fixed labels, and background drawable. All three are written
            // together under the same mask, so they cannot disagree.
            if ((dirtyFlags & 0x8000804L) != 0) {
                ObservableBoolean vmConcernedB = null;
                boolean vmConcernedBGetValue = false;
                if (vm != null) {
                    // read vm.concernedB
                    vmConcernedB = vm.followed;
                }
                updateRegistration(11, vmConcernedB);
                if (vmConcernedB != null) {
                    vmConcernedBGetValue = vmConcernedB.get();
                }
                if (vmConcernedBGetValue) {
                    dirtyFlags |= 0x800000000L | 0x20000000000L | 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x10000000000L | 0x40000000000000L;
                }
                // The colour resource is resolved against tvConcern, so it follows that view's
                // context and theme.
                vmConcernedBTextColor = getColorFromResource(this.tvConcern, vmConcernedBGetValue ? R.color.text_stress : com.bravobex.data.R.color.white);
                vmConcernedBText = vmConcernedBGetValue ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
                vmConcernedBBackground = vmConcernedBGetValue
                        ? AppCompatResources.getDrawable(this.tvConcern.getContext(), R.drawable.background_gray_e3_20)
                        : AppCompatResources.getDrawable(this.tvConcern.getContext(), R.drawable.background_concern_3_0);
            }
            // Slot 12 (0x1000): image URL loaded into avatarImage through
            // BindingAdapters.bindImageUrl.
            if ((dirtyFlags & 0x8001004L) != 0) {
                ObservableField<String> vmImgUrl = null;
                if (vm != null) {
                    // read vm.imgUrl
                    vmImgUrl = vm.firstPhoto;
                }
                updateRegistration(12, vmImgUrl);
                if (vmImgUrl != null) {
                    vmImgUrlGetValue = vmImgUrl.get();
                }
            }
            // Slot 13 (0x2000): the count is wrapped in a label. For a total of 12 the text is the
            // fixed prefix followed by "(12)"; with a null view model or observable the count
            // reads as 0, giving "(0)".
            if ((dirtyFlags & 0x8002004L) != 0) {
                ObservableInt vmTotal = null;
                int vmTotalGetValue = 0;
                if (vm != null) {
                    // read vm.total
                    vmTotal = vm.commentTotal;
                }
                updateRegistration(13, vmTotal);
                if (vmTotal != null) {
                    vmTotalGetValue = vmTotal.get();
                }
                vmTotalText = ("\u8bc4\u8bba(" + vmTotalGetValue) + ")";
            }
            // Slot 14 (0x4000): the count string is written as-is to tvSend.
            if ((dirtyFlags & 0x8004004L) != 0) {
                ObservableField<String> vmJoinCount = null;
                if (vm != null) {
                    // read vm.joinCount
                    vmJoinCount = vm.activityCount;
                }
                updateRegistration(14, vmJoinCount);
                if (vmJoinCount != null) {
                    vmJoinCountGetValue = vmJoinCount.get();
                }
            }
            // Slot 15 (0x8000): the title string goes to the parent's titleText view.
            if ((dirtyFlags & 0x8008004L) != 0) {
                ObservableField<String> vmTitleStr = null;
                if (vm != null) {
                    // read vm.titleStr
                    vmTitleStr = vm.title;
                }
                updateRegistration(15, vmTitleStr);
                if (vmTitleStr != null) {
                    vmTitleStrGetValue = vmTitleStr.get();
                }
            }
            // Slot 16 (0x10000): the collected flag picks the selected or normal collection icon,
            // resolved against collectButton's context.
            if ((dirtyFlags & 0x8010004L) != 0) {
                ObservableBoolean vmBCollection = null;
                boolean vmBCollectionGetValue = false;
                if (vm != null) {
                    // read vm.bCollection
                    vmBCollection = vm.collected;
                }
                updateRegistration(16, vmBCollection);
                if (vmBCollection != null) {
                    vmBCollectionGetValue = vmBCollection.get();
                }
                dirtyFlags |= vmBCollectionGetValue ? 0x8000000000000L : 0x4000000000000L;
                vmBCollectionDrawable = vmBCollectionGetValue
                        ? AppCompatResources.getDrawable(collectButton.getContext(), R.drawable.icon_artical_detail_collection_selected_3_0)
                        : AppCompatResources.getDrawable(collectButton.getContext(), R.drawable.icon_artical_detail_collection_normal_3_0);
            }
            // Slot 17 (0x20000): the value is placed between two fixed characters. Java string
            // concatenation turns a null value into the text null, so a missing countdown shows
            // that word between them rather than an empty pair.
            if ((dirtyFlags & 0x8020004L) != 0) {
                ObservableField<String> vmTimeLeft = null;
                String vmTimeLeftGetValue = null;
                if (vm != null) {
                    // read vm.timeLeft
                    vmTimeLeft = vm.countdownText;
                }
                updateRegistration(17, vmTimeLeft);
                if (vmTimeLeft != null) {
                    vmTimeLeftGetValue = vmTimeLeft.get();
                }
                vmTimeLeftText = ("\uff08" + vmTimeLeftGetValue) + "\uff09";
            }
            // Slot 18 (0x40000): authLabel text, written to tvPlace.
            if ((dirtyFlags & 0x8040004L) != 0) {
                ObservableField<String> vmPositionStr = null;
                if (vm != null) {
                    // read vm.positionStr
                    vmPositionStr = vm.authLabel;
                }
                updateRegistration(18, vmPositionStr);
                if (vmPositionStr != null) {
                    vmPositionStrGetValue = vmPositionStr.get();
                }
            }
            // Slot 19 (0x80000): like the followed block, the enrolled flag picks colour,
            // background and one of two fixed labels for tvRegister together; the not-enrolled
            // case shares its background drawable with the not-followed state of tvConcern.
            if ((dirtyFlags & 0x8080004L) != 0) {
                ObservableBoolean vmJoined = null;
                boolean vmJoinedGetValue = false;
                if (vm != null) {
                    // read vm.joined
                    vmJoined = vm.enrolled;
                }
                updateRegistration(19, vmJoined);
                if (vmJoined != null) {
                    vmJoinedGetValue = vmJoined.get();
                }
                if (vmJoinedGetValue) {
                    dirtyFlags |= 0x200000000L | 0x2000000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x100000000L | 0x1000000000L | 0x40000000000L;
                }
                vmJoinedTextColor = getColorFromResource(this.tvRegister, vmJoinedGetValue ? R.color.orange : com.bravobex.data.R.color.white);
                vmJoinedBackground = vmJoinedGetValue
                        ? AppCompatResources.getDrawable(this.tvRegister.getContext(), R.drawable.background_light_orange_with_orange_stroke)
                        : AppCompatResources.getDrawable(this.tvRegister.getContext(), R.drawable.background_concern_3_0);
                vmJoinedText = vmJoinedGetValue ? "\u5df2\u62a5\u540d" : "\u6211\u8981\u62a5\u540d";
            }
            // Slot 20 (0x100000): the full flag controls bottomLayout visibility.
            if ((dirtyFlags & 0x8100004L) != 0) {
                ObservableBoolean vmBFull = null;
                boolean vmBFullGetValue = false;
                if (vm != null) {
                    // read vm.bFull
                    vmBFull = vm.full;
                }
                updateRegistration(20, vmBFull);
                if (vmBFull != null) {
                    vmBFullGetValue = vmBFull.get();
                }
                dirtyFlags |= vmBFullGetValue ? 0x2000000000000L : 0x1000000000000L;
                vmBFullVisibility = vmBFullGetValue ? View.VISIBLE : View.GONE;
            }
            // Slot 21 (0x200000): notOwnPost controls whether tvConcern is shown at all,
            // separately from its followed styling in slot 11.
            if ((dirtyFlags & 0x8200004L) != 0) {
                ObservableBoolean vmShowConcernedB = null;
                boolean vmShowConcernedBGetValue = false;
                if (vm != null) {
                    // read vm.showConcernedB
                    vmShowConcernedB = vm.notOwnPost;
                }
                updateRegistration(21, vmShowConcernedB);
                if (vmShowConcernedB != null) {
                    vmShowConcernedBGetValue = vmShowConcernedB.get();
                }
                dirtyFlags |= vmShowConcernedBGetValue ? 0x20000000000000L : 0x10000000000000L;
                vmShowConcernedBVisibility = vmShowConcernedBGetValue ? View.VISIBLE : View.GONE;
            }
            // Slot 22 (0x400000): emptyComments shows emptyView when true and hides it otherwise.
            if ((dirtyFlags & 0x8400004L) != 0) {
                ObservableBoolean vmShowEmptyView = null;
                boolean vmShowEmptyViewGetValue = false;
                if (vm != null) {
                    // read vm.showEmptyView
                    vmShowEmptyView = vm.emptyComments;
                }
                updateRegistration(22, vmShowEmptyView);
                if (vmShowEmptyView != null) {
                    vmShowEmptyViewGetValue = vmShowEmptyView.get();
                }
                dirtyFlags |= vmShowEmptyViewGetValue ? 0x8000000000L : 0x4000000000L;
                vmShowEmptyViewVisibility = vmShowEmptyViewGetValue ? View.VISIBLE : View.GONE;
            }
            // Slot 23 (0x800000): liked picks the selected or normal like icon, resolved against
            // likeButton's context.
            if ((dirtyFlags & 0x8800004L) != 0) {
                ObservableBoolean vmBLiked = null;
                boolean vmBLikedGetValue = false;
                if (vm != null) {
                    // read vm.bLiked
                    vmBLiked = vm.liked;
                }
                updateRegistration(23, vmBLiked);
                if (vmBLiked != null) {
                    vmBLikedGetValue = vmBLiked.get();
                }
                dirtyFlags |= vmBLikedGetValue ? 0x80000000L : 0x40000000L;
                vmBLikedDrawable = vmBLikedGetValue
                        ? AppCompatResources.getDrawable(likeButton.getContext(), R.drawable.icon_active_post_like_selected)
                        : AppCompatResources.getDrawable(likeButton.getContext(), R.drawable.icon_active_post_like_normal);
            }
            // Slot 24 (0x1000000): employeeNick text, written to tvTimeAgo.
            if ((dirtyFlags & 0x9000004L) != 0) {
                ObservableField<String> vmUsernameStr = null;
                if (vm != null) {
                    // read vm.usernameStr
                    vmUsernameStr = vm.employeeNick;
                }
                updateRegistration(24, vmUsernameStr);
                if (vmUsernameStr != null) {
                    vmUsernameStrGetValue = vmUsernameStr.get();
                }
            }
            // Slot 25 (0x2000000): a SpannableStringBuilder rather than a String, so it goes
            // through BindingAdapters2.bindTextviewSpannable instead of the plain text setter.
            if ((dirtyFlags & 0xa000004L) != 0) {
                ObservableField<SpannableStringBuilder> vmContentText = null;
                if (vm != null) {
                    // read vm.contentText
                    vmContentText = vm.contentText;
                }
                updateRegistration(25, vmContentText);
                if (vmContentText != null) {
                    vmContentTextGetValue = vmContentText.get();
                }
            }
            // Slot 26 (0x4000000) is the highest slot, hence the mask 0xc000004L; a null
            // observable passes false to stopLoad.
            if ((dirtyFlags & 0xc000004L) != 0) {
                ObservableBoolean vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.loadingComments;
                }
                updateRegistration(26, vmLoading);
                if (vmLoading != null) {
                    vmLoadingGetValue = vmLoading.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000004L) != 0) {
            // Second pass. Each block here tests the same mask its value was computed under, so
            // only views whose inputs changed are touched.
            AvatarView.setClickListener(this.avatar, vmOnAvatarClick);
            this.replyText.setOnClickListener(vmOnCommentClick);
            this.tvConcern.setOnClickListener(vmOnConcernClick);
            // The adapter comes straight from the view model's imageAdapter and is bound to
            // replyList; it is null when no view model is set.
            BindingAdapters2.bindRecyclerViewAdapter(this.replyList, vmAdapter);
            this.ivMore.setOnClickListener(vmOnMoreClick);
            this.tvRegister.setOnClickListener(vmOnRegisterClick);
            // The refresh layout receives the view model itself, possibly null, rather than a
            // listener built here.
            MySmartRefreshLayout.bindListener(this.refreshLayout, vm);
            // tvCommentHint and tvSend share one listener instance, so a click on either calls
            // onEnrollClick.
            this.tvCommentHint.setOnClickListener(vmOnJoinCountClick);
            this.tvSend.setOnClickListener(vmOnJoinCountClick);
            this.collectButton.setOnClickListener(vmOnCollectionClick);
            this.shareButton.setOnClickListener(vmOnOptionClick);
            this.likeButton.setOnClickListener(vmOnLikeClick);
        }
        if ((dirtyFlags & 0x8000104L) != 0) {
            // Virtual type id (slot 8) and avatar URL (slot 10) reach avatar through separate
            // blocks. A change to one does not reapply the other.
            AvatarView.setRing(this.avatar, vmVirtualTypeIdGetValue);
        }
        if ((dirtyFlags & 0x8000404L) != 0) {
            AvatarView.setAvatar(this.avatar, vmAvatarStrGetValue, 0);
        }
        // These two writes depend on nothing in the view model, so only a full rebind runs them:
        // backView gets the ClickHandler, and refreshing is turned off with false.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.backView.setOnClickListener(mClickCallback);
            MySmartRefreshLayout.enableRefresh(this.refreshLayout, false);
        }
        // Footer visibility follows enrollable from slot 9.
        if ((dirtyFlags & 0x8000204L) != 0) {
            this.footerLayout.setVisibility(vmBRegisteringVisibility);
        }
        // One countdown string feeds two text views, so they always show the same text.
        if ((dirtyFlags & 0x8020004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, vmTimeLeftText);
            TextViewBindingAdapter.setText(this.tvBottomTitle, vmTimeLeftText);
        }
        // Bottom bar visibility follows the full flag from slot 20.
        if ((dirtyFlags & 0x8100004L) != 0) {
            this.bottomLayout.setVisibility(vmBFullVisibility);
        }
        if ((dirtyFlags & 0x8000006L) != 0) {
            this.tvActiveTime.setVisibility(vmBStoppedVisibility);
        }
        if ((dirtyFlags & 0x8000014L) != 0) {
            this.tvDescription.setVisibility(vmBFinishedVisibility);
        }
        if ((dirtyFlags & 0x9000004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeAgo, vmUsernameStrGetValue);
        }
        if ((dirtyFlags & 0x8040004L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlace, vmPositionStrGetValue);
        }
        // Background, label and colour from the followed flag are written together.
        if ((dirtyFlags & 0x8000804L) != 0) {
            ViewBindingAdapter.setBackground(this.tvConcern, vmConcernedBBackground);
            TextViewBindingAdapter.setText(this.tvConcern, vmConcernedBText);
            this.tvConcern.setTextColor(vmConcernedBTextColor);
        }
        // Visibility of tvConcern comes from slot 21 and is written independently of its styling
        // block above.
        if ((dirtyFlags & 0x8200004L) != 0) {
            this.tvConcern.setVisibility(vmShowConcernedBVisibility);
        }
        if ((dirtyFlags & 0x8000044L) != 0) {
            TextViewBindingAdapter.setText(this.tvContact, vmActiveTimeStrGetValue);
        }
        if ((dirtyFlags & 0x8000024L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, vmPlaceStrGetValue);
        }
        if ((dirtyFlags & 0x8000005L) != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, vmContactWayGetValue);
        }
        // One flag drives three views: replyList and commentCountText share one visibility value,
        // and webView gets the opposite one.
        if ((dirtyFlags & 0x800000cL) != 0) {
            this.replyList.setVisibility(vmShowWebviewContentVisibility);
            this.commentCountText.setVisibility(vmShowWebviewContentVisibility);
            this.webView.setVisibility(vmShowWebviewVisibility);
        }
        if ((dirtyFlags & 0x8002004L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentCount, vmTotalText);
        }
        if ((dirtyFlags & 0x8400004L) != 0) {
            this.emptyView.setVisibility(vmShowEmptyViewVisibility);
        }
        // Background, label and colour from the enrolled flag are written together on tvRegister.
        if ((dirtyFlags & 0x8080004L) != 0) {
            ViewBindingAdapter.setBackground(this.tvRegister, vmJoinedBackground);
            TextViewBindingAdapter.setText(this.tvRegister, vmJoinedText);
            this.tvRegister.setTextColor(vmJoinedTextColor);
        }
        // Tells the refresh layout whether more comments can be loaded.
        if ((dirtyFlags & 0x8000084L) != 0) {
            MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreDataGetValue);
        }
        // Passes the loading flag to stopLoad each time slot 26 changes or the view model is
        // rebound.
        if ((dirtyFlags & 0xc000004L) != 0) {
            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmLoadingGetValue);
        }
        if ((dirtyFlags & 0x8001004L) != 0) {
            // The zero arguments are passed unchanged to BindingAdapters.bindImageUrl.
            BindingAdapters.bindImageUrl(this.avatarImage, vmImgUrlGetValue, 0, 0, 0.0F);
        }
        if ((dirtyFlags & 0x8004004L) != 0) {
            TextViewBindingAdapter.setText(this.tvSend, vmJoinCountGetValue);
        }
        if ((dirtyFlags & 0x8008004L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, vmTitleStrGetValue);
        }
        if ((dirtyFlags & 0x8010004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.collectButton, vmBCollectionDrawable);
        }
        if ((dirtyFlags & 0x8800004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeButton, vmBLikedDrawable);
        }
        if ((dirtyFlags & 0xa000004L) != 0) {
            // The spannable content goes to commentCountText, keeping any spans the view model
            // built.
            BindingAdapters2.bindTextviewSpannable(this.commentCountText, vmContentTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        BaseViewModel vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // onClicked ignores sourceId because only one ClickHandler, id 1, exists. The view model
        // is read once into a local, and nothing happens if none is set; otherwise onBackClicked
        // runs.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onBackClicked();
        }
    }

    /**
     * Any set bit counts as pending, including the full rebind bit, so this stays true from
     * invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the only one this binding accepts. Any other id returns false so the caller
     * knows nothing was set, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.bravobex.person.view.active.ActivePostDetailActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is registered in slot 2 before it is stored, so its own property
     * notifications reach onChangeVm. Bit 0x4 is part of every mask, so the pass that
     * requestRebind schedules re-reads every observable, re-registers each slot against the new
     * model, and rebuilds the listeners. notifyPropertyChanged(3) reports the variable change to
     * observers of this binding.
     */
    @Override
    public void setVm(@Nullable com.bravobex.person.view.active.ActivePostDetailActVM Vm) {
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, because bit 0x8000000L alone passes every mask in executeBindings,
     * including the full-rebind-only writes. Any bits already pending are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * The library calls this with the slot an observable was registered under. A true result tells
     * the library to schedule a rebind, while false, for an unknown slot or an ignored fieldId,
     * leaves the view as it is.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmContactWay((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmStopped((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVm((com.bravobex.person.view.active.ActivePostDetailActVM) object, fieldId);
            case 3:
                return onChangeVmShowWebview((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVmFinished((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeVmPlaceStr((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmActiveTimeStr((ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeVmVirtualTypeId((ObservableInt) object, fieldId);
            case 9:
                return onChangeVmRegistering((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeVmAvatarStr((ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeVmConcerned((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeVmImgUrl((ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onChangeVmTotal((ObservableInt) object, fieldId);
            case 14:
                return onChangeVmJoinCount((ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeVmTitleStr((ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onChangeVmCollection((ObservableBoolean) object, fieldId);
            case 17:
                return onChangeVmTimeLeft((ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeVmPositionStr((ObservableField<java.lang.String>) object, fieldId);
            case 19:
                return onChangeVmJoined((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeVmFull((ObservableBoolean) object, fieldId);
            case 21:
                return onChangeVmShowConcernedB((ObservableBoolean) object, fieldId);
            case 22:
                return onChangeVmShowEmptyView((ObservableBoolean) object, fieldId);
            case 23:
                return onChangeVmLiked((ObservableBoolean) object, fieldId);
            case 24:
                return onChangeVmUsernameStr((ObservableField<java.lang.String>) object, fieldId);
            case 25:
                return onChangeVmArticalContent((ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 26:
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, the id an observable reports when its whole value
     * changes. It then sets bit 1 << slot; here slot 0 gives 0x1L.
     */
    private boolean onChangeVmContactWay(ObservableField<java.lang.String> VmContactWay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2L; in executeBindings that matches only the 0x8000006L tests, so only
     * tvActiveTime is updated.
     */
    private boolean onChangeVmStopped(ObservableBoolean VmBStopped, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on the view model sets the same 0x4L bit as setVm, so every view model
     * derived value is recomputed; property-specific ids are ignored here.
     */
    private boolean onChangeVm(com.bravobex.person.view.active.ActivePostDetailActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets 0x8L, which refreshes the three views that share the web view visibility flag.
     */
    private boolean onChangeVmShowWebview(ObservableBoolean VmBShowWebview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10L, matched only by the ended flag's computation and write masks.
     */
    private boolean onChangeVmFinished(ObservableBoolean VmBFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets 0x20L; the value lands in tvNickname.
     */
    private boolean onChangeVmPlaceStr(ObservableField<java.lang.String> VmPlaceStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets 0x40L; the value lands in tvContact.
     */
    private boolean onChangeVmActiveTimeStr(ObservableField<java.lang.String> VmActiveTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets 0x80L, passed on through MySmartRefreshLayout.hasMoreData.
     */
    private boolean onChangeVmHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets 0x100L, reapplying only the avatar ring, not the avatar image.
     */
    private boolean onChangeVmVirtualTypeId(ObservableInt VmVirtualTypeId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200L, which updates footer visibility.
     */
    private boolean onChangeVmRegistering(ObservableBoolean VmBRegistering, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets 0x400L, reloading only the avatar image.
     */
    private boolean onChangeVmAvatarStr(ObservableField<java.lang.String> VmAvatarStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets 0x800L, which restyles tvConcern without touching its visibility.
     */
    private boolean onChangeVmConcerned(ObservableBoolean VmConcernedB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets 0x1000L, which reloads avatarImage.
     */
    private boolean onChangeVmImgUrl(ObservableField<java.lang.String> VmImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets 0x2000L; a new count rebuilds the tvCommentCount label.
     */
    private boolean onChangeVmTotal(ObservableInt VmTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 sets 0x4000L, which rewrites tvSend's text.
     */
    private boolean onChangeVmJoinCount(ObservableField<java.lang.String> VmJoinCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets 0x8000L, which rewrites titleText.
     */
    private boolean onChangeVmTitleStr(ObservableField<java.lang.String> VmTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 sets 0x10000L, which swaps the collect icon.
     */
    private boolean onChangeVmCollection(ObservableBoolean VmBCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets 0x20000L, which rewrites both countdown text views.
     */
    private boolean onChangeVmTimeLeft(ObservableField<java.lang.String> VmTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 sets 0x40000L, which rewrites tvPlace.
     */
    private boolean onChangeVmPositionStr(ObservableField<java.lang.String> VmPositionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 sets 0x80000L, which restyles tvRegister.
     */
    private boolean onChangeVmJoined(ObservableBoolean VmJoined, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 sets 0x100000L, which updates bottomLayout visibility.
     */
    private boolean onChangeVmFull(ObservableBoolean VmBFull, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 sets 0x200000L, which updates tvConcern visibility only.
     */
    private boolean onChangeVmShowConcernedB(ObservableBoolean VmShowConcernedB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 sets 0x400000L, which shows or hides emptyView.
     */
    private boolean onChangeVmShowEmptyView(ObservableBoolean VmShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 sets 0x800000L, which swaps only the like icon.
     */
    private boolean onChangeVmLiked(ObservableBoolean VmBLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 sets 0x1000000L, which rewrites tvTimeAgo.
     */
    private boolean onChangeVmUsernameStr(ObservableField<java.lang.String> VmUsernameStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 sets 0x2000000L, which rebinds the spannable content.
     */
    private boolean onChangeVmArticalContent(ObservableField<android.text.SpannableStringBuilder> VmContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 sets 0x4000000L, the highest slot bit, just below the full rebind bit 0x8000000L.
     */
    private boolean onChangeVmLoading(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

}
