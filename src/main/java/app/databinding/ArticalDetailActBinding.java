/*
 * Binds an article-detail screen to an ArticalDetailActVM, so that the view model's observable
 * fields drive the text, icons, visibility and click listeners of the toolbar, author header,
 * video player, image list and bottom bar. Each observable is registered in a numbered slot, and a
 * change in slot n sets bit 1<<n in the shared dirtyFlags mask through onFieldChange.
 * invalidateAll and setViewModel also set bits and then request a rebind. executeBindings takes
 * and clears the mask under the lock, recomputes only the values whose bits are set, and writes
 * them to the views. Clicks reach the view model through small reusable listener objects that hold
 * the current view model, plus one ClickHandler callback that drives the back button.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.view.article.ArticalDetailActVM;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.MJZVDStd;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.vm.base.BaseViewModel;
import com.tencent.smtt.sdk.WebView;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.binding.JzvdBindingAdapters;
import app.callback.ClickHandler;

import java.util.List;

public class ArticalDetailActBinding extends ActivityArticalDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Always null, so mapBindings looks for no included layouts when it collects the views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills, so views found by id
     * land at indices 27 to 40. The views at lower indices are the ones located through layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index order matters: the casts in the private constructor read these exact slots, so a
        // changed index must be changed in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.cl, 27);
        sViewsWithIds.put(com.bravobex.person.R.id.appBarLayout, 28);
        sViewsWithIds.put(com.bravobex.person.R.id.toolbar, 29);
        sViewsWithIds.put(com.bravobex.person.R.id.nameLL, 30);
        sViewsWithIds.put(com.bravobex.person.R.id.smartRefreshLayout, 31);
        sViewsWithIds.put(com.bravobex.data.R.id.scrollView, 32);
        sViewsWithIds.put(com.bravobex.person.R.id.wv, 33);
        sViewsWithIds.put(com.bravobex.person.R.id.tl, 34);
        sViewsWithIds.put(com.bravobex.person.R.id.fragmentView, 35);
        sViewsWithIds.put(com.bravobex.person.R.id.bottomBar, 36);
        sViewsWithIds.put(com.bravobex.person.R.id.flShown, 37);
        sViewsWithIds.put(com.bravobex.person.R.id.tlShown, 38);
        sViewsWithIds.put(com.bravobex.person.R.id.nameShownLL, 39);
        sViewsWithIds.put(com.bravobex.person.R.id.replyDialog, 40);
    }

    /**
     * Views that only this subclass binds, taken from the bindings array in the constructor; the
     * shared views live in the superclass fields.
     */
    private final TextView followButton;
    private final TextView concernLabel;
    private final LinearLayout avatarLayout;
    private final TextView avatarText;
    private final TextView signText;
    private final ImageView medalIconRight;
    private final TextView usernameText;
    private final TextView positionText;
    private final ImageView medalIconLeft;
    private final TextView collectionCountText;
    private final AvatarView avatarView7;
    private final TextView likeCountText;
    private final TextView sharedCountText;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Single ClickHandler built with id 1 for the back button. Its clicks return to onClicked on
     * this object.
     */
    @Nullable
    private final View.OnClickListener mCallback95;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView rightTextButton;
    /**
     * One bit per tracked input: bits 0 to 20 match the registration slots, and bit 21 (0x200000)
     * means everything is invalid. Starting at -1 marks every bit until the constructor's
     * invalidateAll narrows it to 0x200000.
     */
    private long dirtyFlags = -1;

    /**
     * Public entry point that collects the views first and then hands the filled array to the
     * private constructor.
     */
    public ArticalDetailActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 41 slots: views tagged in the layout go to their tag index, and views
        // with ids go to the index from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * Picks typed views out of the collected array, clears their binding tags and arms the first
     * full binding pass.
     */
    private ArticalDetailActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 passed here is the number of observable slots, 0 to 20, which updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 21
                , (ImageView) bindings[15]
                , (AppBarLayout) bindings[28]
                , (AvatarView) bindings[21]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[36]
                , (CoordinatorLayout) bindings[27]
                , (ImageView) bindings[16]
                , (TextView) bindings[14]
                , (FrameLayout) bindings[37]
                , (FrameLayout) bindings[35]
                , (MJZVDStd) bindings[10]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[23]
                , (ReplyDialogFragment) bindings[40]
                , (NestedScrollView) bindings[32]
                , (ImageView) bindings[17]
                , (MySmartRefreshLayout) bindings[31]
                , (TextView) bindings[1]
                , (TabLayout) bindings[34]
                , (TabLayout) bindings[38]
                , (Toolbar) bindings[29]
                , (TextView) bindings[9]
                , (WebView) bindings[33]);
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free for other use.
        this.animView.setTag(null);
        this.avatarView.setTag(null);
        this.bgLayout.setTag(null);
        this.collectionIcon.setTag(null);
        this.editText.setTag(null);
        this.videoPlayer.setTag(null);
        // The subclass-only fields are final, so they must be assigned here from the same bindings
        // array before anything reads them.
        this.recyclerView = (RecyclerView) bindings[11];
        this.recyclerView.setTag(null);
        this.backButton = (ImageView) bindings[12];
        this.backButton.setTag(null);
        this.rightTextButton = (ImageView) bindings[13];
        this.rightTextButton.setTag(null);
        this.sharedCountText = (TextView) bindings[18];
        this.sharedCountText.setTag(null);
        this.likeCountText = (TextView) bindings[19];
        this.likeCountText.setTag(null);
        this.avatarView7 = (AvatarView) bindings[2];
        this.avatarView7.setTag(null);
        this.collectionCountText = (TextView) bindings[20];
        this.collectionCountText.setTag(null);
        this.medalIconLeft = (ImageView) bindings[24];
        this.medalIconLeft.setTag(null);
        this.positionText = (TextView) bindings[25];
        this.positionText.setTag(null);
        this.concernLabel = (TextView) bindings[26];
        this.concernLabel.setTag(null);
        this.avatarLayout = (LinearLayout) bindings[3];
        this.avatarLayout.setTag(null);
        this.usernameText = (TextView) bindings[4];
        this.usernameText.setTag(null);
        this.medalIconRight = (ImageView) bindings[5];
        this.medalIconRight.setTag(null);
        this.signText = (TextView) bindings[6];
        this.signText.setTag(null);
        this.avatarText = (TextView) bindings[7];
        this.avatarText.setTag(null);
        this.followButton = (TextView) bindings[8];
        this.followButton.setTag(null);
        this.nameShownLayout2.setTag(null);
        this.nameShownText.setTag(null);
        this.shareIcon.setTag(null);
        this.titleText.setTag(null);
        this.text.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first pass attaches it to
        // the back button under bit 0x200000.
        this.mCallback95 = new ClickHandler(this, 1);
        // Sets dirtyFlags to 0x200000 and requests a rebind, so the first executeBindings
        // recomputes every value.
        invalidateAll();
    }

    /**
     * Slot 0 handler. Only a whole-object change (BR._all) marks bit 0x1; any other field id
     * returns false and causes no rebind.
     */
    private boolean onChangeVmRightTextVisible(ObservableInt vmRightTextVisible, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the view model itself. Its bit 0x2 appears in every mask that executeBindings
     * checks except the back-button one, so a whole-object change refreshes nearly the whole
     * screen.
     */
    private boolean onChangeVm(ArticalDetailActVM vm, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler for the video flag; bit 0x4 is checked together with 0x2 and 0x200000 in the
     * 0x200006 mask.
     */
    private boolean onChangeVmHasVideo(ObservableBoolean vmHasVideo, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler for the signature field. Bit 0x8 falls inside the 0x22000a mask, so a
     * signature change also re-reads the position text, because the two feed the same TextView.
     */
    private boolean onChangeVmSignStr(ObservableField<String> vmSignStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler for the like flag. Bit 0x10 forms the 0x200012 mask that reselects the like
     * icon.
     */
    private boolean onChangeVmLikedB(ObservableBoolean vmLikedB, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler; bit 0x20 redraws the avatar rings.
     */
    private boolean onChangeVmVirtualTypeId(ObservableInt vmVirtualTypeId, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 handler; bit 0x40 updates both medal icons and their visibility.
     */
    private boolean onChangeVmMedalStr(ObservableField<String> vmMedalStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 handler; bit 0x80 reloads both avatar images.
     */
    private boolean onChangeVmAvatarStr(ObservableField<String> vmAvatarStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 handler; bit 0x100 controls the visibility of both follow views.
     */
    private boolean onChangeVmBMyself(ObservableBoolean vmBMyself, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 handler; bit 0x200 resets the share count text.
     */
    private boolean onChangeVmSharedCount(ObservableField<String> vmSharedCount, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 handler. Bit 0x400 restyles both follow views: background, text and colour.
     */
    private boolean onChangeVmConcernedB(ObservableBoolean vmConcernedB, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 handler; bit 0x800 updates the date text.
     */
    private boolean onChangeVmDateStr(ObservableField<String> vmDateStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 handler; bit 0x1000 updates the like count text.
     */
    private boolean onChangeVmLikeCount(ObservableField<String> vmLikeCount, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 handler; bit 0x2000 updates the collection count text.
     */
    private boolean onChangeVmCollectionCount(ObservableField<String> vmCollectionCount, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 handler. Bit 0x4000 switches the reply box hint.
     */
    private boolean onChangeVmBShowReplyEditText(ObservableBoolean vmBShowReplyEditText, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 handler; bit 0x8000 reselects the collection icon.
     */
    private boolean onChangeVmCollectedB(ObservableBoolean vmCollectiondeB, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 handler; bit 0x10000 updates the title.
     */
    private boolean onChangeVmTitleStr(ObservableField<String> vmTitleStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 handler. Bit 0x20000 updates the position text and also the text shown in signText.
     */
    private boolean onChangeVmPositionStr(ObservableField<String> vmPositionStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 handler; bit 0x40000 updates both username views.
     */
    private boolean onChangeVmUsernameStr(ObservableField<String> vmUsernameStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 handler; bit 0x80000 toggles the visibility of the content view.
     */
    private boolean onChangeVmShowContentStr(ObservableBoolean vmShowContentStr, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 handler; bit 0x100000 passes a new video URL to the player.
     */
    private boolean onChangeVmVideoUrl(ObservableField<String> vmVideoUrl, int fieldId) {
        if (fieldId == com.bravobex.person.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes every value whose mask intersects the dirty bits, then
     * writes each view whose mask intersects them. Each mask is bit 21 | bit 1 | the bit of the
     * slot it depends on; for example 0x201002 means invalidate-all, view model or like count.
     */
    @Override
    public void executeBindings() {
        // Works on a local copy, so changes that arrive during the pass set fresh bits in the
        // field and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once. Every field below comes from this snapshot, and a null view
        // model turns every value into its default.
        ArticalDetailActVM vm = this.mViewModel;
        boolean positionEmpty;
        ActionClickListener actionListener;
        Drawable likeDrawable;
        int contentVisibility;
        String sharedCountString;
        int followButtonTextColor;
        Drawable concernLabelBackground;
        Drawable followButtonBackground;
        String dateStr;
        String likeCountString;
        String collectionCountString;
        String titleStr;
        int positionVisibility;
        Drawable collectionDrawable;
        String videoUrl;
        CollectClickListener collectListener;
        AvatarClickListener avatarListener;
        ReplyClickListener replyListener;
        int videoVisibility;
        int virtualTypeId;
        String positionStr;
        LikeClickListener likeListener;
        FooterQuickAdapter imageAdapter;
        RightTextClickListener rightTextListener;
        ConcernClickListener concernListener;
        int rightTextVisibility;
        int concernLabelTextColor;
        int imageListVisibility;
        String replyHint;
        String avatarStr;
        int medalVisibility;
        String medalStr;
        String concernText;
        int concernVisibility;
        String usernameStr;
        // 0x3fffff covers bits 0 to 21. If none is set, the else branch at the end leaves every
        // value at its default and no view is written.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // Listeners and the image adapter depend only on the view model and invalidate-all, so
            // they are rebuilt only when the view model or the whole screen changes.
            long imageFlags = dirtyFlags & 0x200002L;
            if (imageFlags != 0L) {
                List<SimpleLineItem> imageItems;
                if (vm != null) {
                    imageItems = vm.imageItems;
                    // Each wrapper is created once and cached in a field, then pointed at the
                    // current view model, so rebinding reuses one listener object per action.
                    CollectClickListener collectWrapper = mCollectionIconOnCllViewOnClickWrapper47;
                    if (collectWrapper == null) {
                        collectWrapper = new CollectClickListener();
                        mCollectionIconOnCllViewOnClickWrapper47 = collectWrapper;
                    }
                    // setValue returns the wrapper itself, or null when the view model is null, so
                    // the view's listener is cleared in that case.
                    collectListener = collectWrapper.setValue(vm);
                    LikeClickListener likeWrapper = mAnimictionOnLiViewOnClickWrapper90;
                    if (likeWrapper == null) {
                        likeWrapper = new LikeClickListener();
                        mAnimictionOnLiViewOnClickWrapper90 = likeWrapper;
                    }
                    likeListener = likeWrapper.setValue(vm);
                    AvatarClickListener avatarWrapper = mAvatarClickViewOnClickWrapper30;
                    if (avatarWrapper == null) {
                        avatarWrapper = new AvatarClickListener();
                        mAvatarClickViewOnClickWrapper30 = avatarWrapper;
                    }
                    avatarListener = avatarWrapper.setValue(vm);
                    imageAdapter = vm.imageAdapter;
                    ConcernClickListener concernWrapper = mMFollowClickOnClickViewWrapper23;
                    if (concernWrapper == null) {
                        concernWrapper = new ConcernClickListener();
                        mMFollowClickOnClickViewWrapper23 = concernWrapper;
                    }
                    concernListener = concernWrapper.setValue(vm);
                    ActionClickListener actionWrapper = mMShareIconIconOnCViewOnClickWrapper33;
                    if (actionWrapper == null) {
                        actionWrapper = new ActionClickListener();
                        mMShareIconIconOnCViewOnClickWrapper33 = actionWrapper;
                    }
                    actionListener = actionWrapper.setValue(vm);
                    ReplyClickListener replyWrapper = mTextOnClickViewImpl;
                    if (replyWrapper == null) {
                        replyWrapper = new ReplyClickListener();
                        mTextOnClickViewImpl = replyWrapper;
                    }
                    replyListener = replyWrapper.setValue(vm);
                    RightTextClickListener rightTextWrapper = mRightTextButtonHandler;
                    if (rightTextWrapper == null) {
                        rightTextWrapper = new RightTextClickListener();
                        mRightTextButtonHandler = rightTextWrapper;
                    }
                    rightTextListener = rightTextWrapper.setValue(vm);
                } else {
                    imageItems = null;
                    collectListener = null;
                    rightTextListener = null;
                    likeListener = null;
                    avatarListener = null;
                    imageAdapter = null;
                    concernListener = null;
                    actionListener = null;
                    replyListener = null;
                }
                int noImages;
                // A null list counts as empty. For example, null or zero items give noImages 1,
                // which hides the list.
                if ((imageItems != null ? imageItems.size() : 0) == 0) {
                    noImages = 1;
                } else {
                    noImages = 0;
                }
                if (imageFlags != 0L) {
                    // Records which branch was taken in a bit above the 22 tracked ones.
                    dirtyFlags |= noImages != 0 ? 2199023255552L : 1099511627776L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so the image list is hidden only when
                // there are no items.
                if (noImages != 0) {
                    imageListVisibility = 8;
                } else {
                    imageListVisibility = 0;
                }
            } else {
                imageListVisibility = 0;
                collectListener = null;
                rightTextListener = null;
                likeListener = null;
                avatarListener = null;
                imageAdapter = null;
                concernListener = null;
                actionListener = null;
                replyListener = null;
            }
            // 0x200003 is bit 0 (this field), bit 1 (view model) and bit 21. It sits outside the
            // block above, so a change to only this field still recomputes the value.
            if ((dirtyFlags & 0x200003L) != 0L) {
                ObservableInt rightTextVisibleField;
                if (vm != null) {
                    rightTextVisibleField = vm.rightTextVisible;
                } else {
                    rightTextVisibleField = null;
                }
                // Re-registers slot 0 on the field the current view model holds; passing null
                // drops the old registration when there is no view model.
                updateRegistration(0, rightTextVisibleField);
                if (rightTextVisibleField != null) {
                    // The int is used directly as the visibility of the right button, so the view
                    // model must hold a View visibility constant there.
                    rightTextVisibility = rightTextVisibleField.get();
                } else {
                    rightTextVisibility = 0;
                }
            } else {
                rightTextVisibility = 0;
            }
            // The same pattern applies to every observable below: fetch the field from the view
            // model, register it in its slot, read it with a default when it is null, and derive
            // the view value.
            long hasVideoFlags = dirtyFlags & 0x200006L;
            if (hasVideoFlags != 0L) {
                ObservableBoolean hasVideoField;
                if (vm != null) {
                    hasVideoField = vm.hasVideo;
                } else {
                    hasVideoField = null;
                }
                updateRegistration(2, hasVideoField);
                boolean hasVideo;
                if (hasVideoField != null) {
                    hasVideo = hasVideoField.get();
                } else {
                    hasVideo = false;
                }
                if (hasVideoFlags != 0L) {
                    // Branch bits above bit 21 are recorded here as they are for the image list.
                    dirtyFlags |= hasVideo ? 8388608L : 4194304L;
                }
                // A missing field reads as false, so the video player is hidden unless the view
                // model says there is a video.
                if (!hasVideo) {
                    videoVisibility = 8;
                } else {
                    videoVisibility = 0;
                }
            } else {
                videoVisibility = 0;
            }
            long likedFlags = dirtyFlags & 0x200012L;
            if (likedFlags != 0L) {
                ObservableBoolean likedField;
                if (vm != null) {
                    likedField = vm.alreadyLike;
                } else {
                    likedField = null;
                }
                updateRegistration(4, likedField);
                boolean liked;
                if (likedField != null) {
                    liked = likedField.get();
                } else {
                    liked = false;
                }
                if (likedFlags != 0L) {
                    dirtyFlags |= liked ? 8796093022208L : 4398046511104L;
                }
                Context context;
                int likeIconId;
                // The selected or normal like icon is resolved with the like view's own context,
                // so theme attributes follow that view.
                if (liked) {
                    context = this.animView.getContext();
                    likeIconId = com.bravobex.person.R.drawable.icon_comm_like_selected_3_0_new;
                } else {
                    context = this.animView.getContext();
                    likeIconId = com.bravobex.person.R.drawable.icon_comm_like_normal_3_0_new;
                }
                // AppCompatResources loads the drawable, which can also supply vector drawables on
                // older platforms.
                likeDrawable = AppCompatResources.getDrawable(context, likeIconId);
            } else {
                likeDrawable = null;
            }
            if ((dirtyFlags & 0x200022L) != 0L) {
                ObservableInt virtualTypeIdField;
                if (vm != null) {
                    virtualTypeIdField = vm.virtualType;
                } else {
                    virtualTypeIdField = null;
                }
                // The ring type is passed unchanged to AvatarView.setRing; a missing field gives
                // 0.
                updateRegistration(5, virtualTypeIdField);
                if (virtualTypeIdField != null) {
                    virtualTypeId = virtualTypeIdField.get();
                } else {
                    virtualTypeId = 0;
                }
            } else {
                virtualTypeId = 0;
            }
            long medalFlags = dirtyFlags & 0x200042L;
            if (medalFlags != 0L) {
                ObservableField<String> medalStrField;
                if (vm != null) {
                    medalStrField = vm.avatarMedal;
                } else {
                    medalStrField = null;
                }
                updateRegistration(6, medalStrField);
                if (medalStrField != null) {
                    medalStr = medalStrField.get();
                } else {
                    medalStr = null;
                }
                // TextUtils.isEmpty treats null and "" the same, so a missing medal hides both
                // medal icons.
                boolean medalEmpty = TextUtils.isEmpty(medalStr);
                if (medalFlags != 0L) {
                    dirtyFlags |= medalEmpty ? 2147483648L : 1073741824L;
                }
                if (medalEmpty) {
                    medalVisibility = 8;
                } else {
                    medalVisibility = 0;
                }
            } else {
                medalStr = null;
                medalVisibility = 0;
            }
            // The avatar string is kept raw here and passed to AvatarView.setAvatar for both
            // avatar views later.
            if ((dirtyFlags & 0x200082L) != 0L) {
                ObservableField<String> avatarStrField;
                if (vm != null) {
                    avatarStrField = vm.avatar;
                } else {
                    avatarStrField = null;
                }
                updateRegistration(7, avatarStrField);
                if (avatarStrField != null) {
                    avatarStr = avatarStrField.get();
                } else {
                    avatarStr = null;
                }
            } else {
                avatarStr = null;
            }
            // When the viewer owns the post, both follow views are hidden; a missing field counts
            // as not the owner.
            long myselfFlags = dirtyFlags & 0x200102L;
            if (myselfFlags != 0L) {
                ObservableBoolean myselfField;
                if (vm != null) {
                    myselfField = vm.isOwner;
                } else {
                    myselfField = null;
                }
                updateRegistration(8, myselfField);
                boolean myself;
                if (myselfField != null) {
                    myself = myselfField.get();
                } else {
                    myself = false;
                }
                if (myselfFlags != 0L) {
                    dirtyFlags |= myself ? 140737488355328L : 70368744177664L;
                }
                if (myself) {
                    concernVisibility = 8;
                } else {
                    concernVisibility = 0;
                }
            } else {
                concernVisibility = 0;
            }
            // Share, like and collection counts are strings stored in the view model and shown
            // without any formatting.
            if ((dirtyFlags & 0x200202L) != 0L) {
                ObservableField<String> sharedCountField;
                if (vm != null) {
                    sharedCountField = vm.shareCount;
                } else {
                    sharedCountField = null;
                }
                updateRegistration(9, sharedCountField);
                // String concatenation turns a null field or null value into the literal text
                // "null"; for example, a missing shareCount field shows "null".
                sharedCountString = "" + (sharedCountField != null ? sharedCountField.get() : null);
            } else {
                sharedCountString = null;
            }
            // One boolean sets the background, text and colour of both follow views at once, so
            // they always show the same state.
            long concernedFlags = dirtyFlags & 0x200402L;
            if (concernedFlags != 0L) {
                ObservableBoolean concernedField;
                if (vm != null) {
                    concernedField = vm.follow;
                } else {
                    concernedField = null;
                }
                updateRegistration(10, concernedField);
                boolean concerned;
                if (concernedField != null) {
                    concerned = concernedField.get();
                } else {
                    concerned = false;
                }
                if (concernedFlags != 0L) {
                    long lowerFlags;
                    long upperFlag;
                    if (concerned) {
                        // Records four branch bits plus one high bit for the followed case, and
                        // the matching set for the other case, mirroring the paired bits set
                        // elsewhere.
                        lowerFlags = dirtyFlags | 0x20000000L | 0x200000000L | 0x2000000000L | 0x2000000000000L;
                        upperFlag = 2251799813685248L;
                    } else {
                        lowerFlags = dirtyFlags | 0x10000000L | 0x100000000L | 0x1000000000L | 0x1000000000000L;
                        upperFlag = 1125899906842624L;
                    }
                    dirtyFlags = lowerFlags | upperFlag;
                }
                // Followed uses the grey background, otherwise the concern background; the follow
                // label at 721 makes the same choice.
                followButtonBackground = AppCompatResources.getDrawable(this.followButton.getContext(),
                        concerned ? com.bravobex.person.R.drawable.background_gray_e3_20
                        : com.bravobex.person.R.drawable.background_concern_3_0);
                // The text pair is chosen from two fixed string literals rather than resources,
                // and both follow views show the same text.
                if (concerned) {
                    concernText = "已关注";
                } else {
                    concernText = "关注";
                }
                concernLabelBackground = AppCompatResources.getDrawable(this.concernLabel.getContext(),
                        concerned ? com.bravobex.person.R.drawable.background_gray_e3_20
                        : com.bravobex.person.R.drawable.background_concern_3_0);
                // Colours are resolved against the concern label and the follow button, each with
                // its own view; followed uses text_stress, otherwise white.
                if (concerned) {
                    concernLabelTextColor = ViewDataBinding.getColorFromResource(this.concernLabel, com.bravobex.person.R.color.text_stress);
                } else {
                    concernLabelTextColor = ViewDataBinding.getColorFromResource(this.concernLabel, com.bravobex.data.R.color.white);
                }
                followButtonTextColor = ViewDataBinding.getColorFromResource(this.followButton,
                        concerned ? com.bravobex.person.R.color.text_stress : com.bravobex.data.R.color.white);
            } else {
                concernLabelTextColor = 0;
                followButtonBackground = null;
                concernText = null;
                followButtonTextColor = 0;
                concernLabelBackground = null;
            }
            // The creation time string is shown as given; it is written to avatarText further
            // down.
            if ((dirtyFlags & 0x200802L) != 0L) {
                ObservableField<String> dateStrField;
                if (vm != null) {
                    dateStrField = vm.createTime;
                } else {
                    dateStrField = null;
                }
                updateRegistration(11, dateStrField);
                if (dateStrField != null) {
                    dateStr = dateStrField.get();
                } else {
                    dateStr = null;
                }
            } else {
                dateStr = null;
            }
            if ((dirtyFlags & 0x201002L) != 0L) {
                ObservableField<String> likeCountField;
                if (vm != null) {
                    likeCountField = vm.likeCount;
                } else {
                    likeCountField = null;
                }
                updateRegistration(12, likeCountField);
                likeCountString = "" + (likeCountField != null ? likeCountField.get() : null);
            } else {
                likeCountString = null;
            }
            if ((dirtyFlags & 0x202002L) != 0L) {
                ObservableField<String> collectionCountField;
                if (vm != null) {
                    collectionCountField = vm.collectionCount;
                } else {
                    collectionCountField = null;
                }
                updateRegistration(13, collectionCountField);
                collectionCountString = "" + (collectionCountField != null ? collectionCountField.get() : null);
            } else {
                collectionCountString = null;
            }
            // A missing allowReply field counts as false, which selects the fixed literal hint
            // instead of the string resource.
            long replyFlags = dirtyFlags & 0x204002L;
            if (replyFlags != 0L) {
                ObservableBoolean showReplyField;
                if (vm != null) {
                    showReplyField = vm.allowReply;
                } else {
                    showReplyField = null;
                }
                updateRegistration(14, showReplyField);
                boolean showReply;
                if (showReplyField != null) {
                    showReply = showReplyField.get();
                } else {
                    showReply = false;
                }
                if (replyFlags != 0L) {
                    dirtyFlags |= showReply ? 134217728L : 67108864L;
                }
                if (showReply) {
                    // The resource is resolved through the edit text's own Resources, so it
                    // follows that view's configuration.
                    replyHint = this.editText.getResources().getString(com.bravobex.person.R.string.comm_detail_debate);
                } else {
                    replyHint = "当前板块不允许回复";
                }
            } else {
                replyHint = null;
            }
            // The collection icon follows the same selected-or-normal pattern as the like icon,
            // using the collection view's context.
            long collectedFlags = dirtyFlags & 0x208002L;
            if (collectedFlags != 0L) {
                ObservableBoolean collectedField;
                if (vm != null) {
                    collectedField = vm.alreadyCollection;
                } else {
                    collectedField = null;
                }
                updateRegistration(15, collectedField);
                boolean collected;
                if (collectedField != null) {
                    collected = collectedField.get();
                } else {
                    collected = false;
                }
                if (collectedFlags != 0L) {
                    dirtyFlags |= collected ? 34359738368L : 17179869184L;
                }
                Context context;
                int collectionIconId;
                if (collected) {
                    context = this.collectionIcon.getContext();
                    collectionIconId = com.bravobex.person.R.drawable.icon_artical_detail_collection_selected_3_0;
                } else {
                    context = this.collectionIcon.getContext();
                    collectionIconId = com.bravobex.person.R.drawable.icon_artical_detail_collection_normal_3_0;
                }
                collectionDrawable = AppCompatResources.getDrawable(context, collectionIconId);
            } else {
                collectionDrawable = null;
            }
            // The post title is read here and written to titleText later.
            if ((dirtyFlags & 0x210002L) != 0L) {
                ObservableField<String> titleStrField;
                if (vm != null) {
                    titleStrField = vm.postTitle;
                } else {
                    titleStrField = null;
                }
                updateRegistration(16, titleStrField);
                if (titleStrField != null) {
                    titleStr = titleStrField.get();
                } else {
                    titleStr = null;
                }
            } else {
                titleStr = null;
            }
            // 0x22000a adds bit 3 (signature) to the position bits, because signText depends on
            // both fields.
            if ((dirtyFlags & 0x22000aL) != 0L) {
                ObservableField<String> positionStrField;
                if (vm != null) {
                    positionStrField = vm.authTypeText;
                } else {
                    positionStrField = null;
                }
                updateRegistration(17, positionStrField);
                if (positionStrField != null) {
                    positionStr = positionStrField.get();
                } else {
                    positionStr = null;
                }
                // positionEmpty is also used after this block to choose what signText shows.
                positionEmpty = TextUtils.isEmpty(positionStr);
                // This narrower 0x220002 check leaves out the signature bit, so the branch bits
                // here record only position-related changes.
                if ((dirtyFlags & 0x220002L) != 0L) {
                    dirtyFlags |= positionEmpty ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x22000aL) != 0L) {
                    // the signature is only read when there is no position text
                    if (positionEmpty) {
                        // Bit 0x8000000000 makes the code after this block read and register the
                        // signature field. When the position text is present, the signature is not
                        // read.
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // The position view is hidden only when the position part of the mask is dirty and
                // the text is empty; a signature-only change leaves visibility at the default
                // because positionText is not written then.
                if ((dirtyFlags & 0x220002L) != 0L && positionEmpty) {
                    positionVisibility = 8;
                } else {
                    positionVisibility = 0;
                }
            } else {
                positionStr = null;
                positionEmpty = false;
                positionVisibility = 0;
            }
            // The author name goes to both the header username and the name shown with the tabs.
            if ((dirtyFlags & 0x240002L) != 0L) {
                ObservableField<String> usernameStrField;
                if (vm != null) {
                    usernameStrField = vm.authorName;
                } else {
                    usernameStrField = null;
                }
                updateRegistration(18, usernameStrField);
                if (usernameStrField != null) {
                    usernameStr = usernameStrField.get();
                } else {
                    usernameStr = null;
                }
            } else {
                usernameStr = null;
            }
            // isVisible drives the content text view: a missing field or false hides it.
            long contentFlags = dirtyFlags & 0x280002L;
            if (contentFlags != 0L) {
                ObservableBoolean showContentField;
                if (vm != null) {
                    showContentField = vm.isVisible;
                } else {
                    showContentField = null;
                }
                updateRegistration(19, showContentField);
                boolean showContent;
                if (showContentField != null) {
                    showContent = showContentField.get();
                } else {
                    showContent = false;
                }
                if (contentFlags != 0L) {
                    dirtyFlags |= showContent ? 35184372088832L : 17592186044416L;
                }
                if (!showContent) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
            // A null video URL is still passed on, so the player adapter gets null when there is
            // no view model or field.
            if ((dirtyFlags & 0x300002L) != 0L) {
                ObservableField<String> videoUrlField;
                if (vm != null) {
                    videoUrlField = vm.videoUrl;
                } else {
                    videoUrlField = null;
                }
                updateRegistration(20, videoUrlField);
                if (videoUrlField != null) {
                    videoUrl = videoUrlField.get();
                } else {
                    videoUrl = null;
                }
            } else {
                videoUrl = null;
            }
        } else {
            collectListener = null;
            likeDrawable = null;
            avatarStr = null;
            replyListener = null;
            actionListener = null;
            concernListener = null;
            imageAdapter = null;
            likeListener = null;
            rightTextListener = null;
            imageListVisibility = 0;
            avatarListener = null;
            virtualTypeId = 0;
            concernVisibility = 0;
            concernLabelTextColor = 0;
            positionStr = null;
            medalStr = null;
            medalVisibility = 0;
            collectionCountString = null;
            likeCountString = null;
            sharedCountString = null;
            rightTextVisibility = 0;
            videoVisibility = 0;
            videoUrl = null;
            replyHint = null;
            collectionDrawable = null;
            positionEmpty = false;
            usernameStr = null;
            dateStr = null;
            titleStr = null;
            followButtonBackground = null;
            concernText = null;
            contentVisibility = 0;
            followButtonTextColor = 0;
            concernLabelBackground = null;
            positionVisibility = 0;
        }
        // The signature is resolved outside the main block because it depends on a branch bit set
        // above and not directly on a slot bit.
        String signStr;
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            ObservableField<String> signStrField;
            if (vm != null) {
                signStrField = vm.signature;
            } else {
                signStrField = null;
            }
            // Slot 3 is registered only while the position text is empty. With a position present,
            // the signature field is not observed during that pass.
            updateRegistration(3, signStrField);
            if (signStrField != null) {
                signStr = signStrField.get();
            } else {
                signStr = null;
            }
        } else {
            signStr = null;
        }
        // Combines the two sources: a non-empty position wins, otherwise the signature read above
        // is kept. For example, position "" and signature "x" show "x", while position "p" shows
        // "p".
        long signFlags = dirtyFlags & 0x22000aL;
        if (signFlags != 0L) {
            if (!positionEmpty) {
                signStr = positionStr;
            }
        } else {
            // With neither source dirty, signStr stays null, and signText is also not written
            // because the same signFlags guards that write.
            signStr = null;
        }
        // Listener writes happen only when the view model or the whole screen changes, which
        // matches the mask that built the listeners.
        if ((dirtyFlags & 0x200002L) != 0L) {
            this.animView.setOnClickListener(likeListener);
            // The avatar listener is shared by both avatar views, the avatar layout and the name
            // layout, so all four open the same handler.
            AvatarView.setClickListener(this.avatarView, avatarListener);
            this.collectionIcon.setOnClickListener(collectListener);
            this.editText.setOnClickListener(replyListener);
            // The adapter comes from the view model as it is; a null view model passes null to the
            // binding adapter.
            BindingAdapters2.bindRecyclerViewAdapter(this.recyclerView, imageAdapter);
            this.recyclerView.setVisibility(imageListVisibility);
            this.rightTextButton.setOnClickListener(rightTextListener);
            AvatarView.setClickListener(this.avatarView7, avatarListener);
            this.concernLabel.setOnClickListener(concernListener);
            this.avatarLayout.setOnClickListener(avatarListener);
            this.followButton.setOnClickListener(concernListener);
            this.nameShownLayout2.setOnClickListener(avatarListener);
            // The share icon is wired to ActionClickListener, whose click calls onReloadComments
            // on the view model.
            this.shareIcon.setOnClickListener(actionListener);
        }
        // Each guard below repeats the mask used to compute its value, so a view is written only
        // when its inputs may have changed.
        if ((dirtyFlags & 0x200012L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.animView, likeDrawable);
        }
        // Ring and avatar are applied to both avatar views so the header and the second avatar
        // always match.
        if ((dirtyFlags & 0x200022L) != 0L) {
            AvatarView.setRing(this.avatarView, virtualTypeId);
            AvatarView.setRing(this.avatarView7, virtualTypeId);
        }
        if ((dirtyFlags & 0x200082L) != 0L) {
            AvatarView.setAvatar(this.avatarView, avatarStr, 0);
            AvatarView.setAvatar(this.avatarView7, avatarStr, 0);
        }
        if ((dirtyFlags & 0x208002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.collectionIcon, collectionDrawable);
        }
        if ((dirtyFlags & 0x204002L) != 0L) {
            this.editText.setHint(replyHint);
        }
        // The URL is set before the visibility is applied, but each has its own mask and either
        // can run alone.
        if ((dirtyFlags & 0x300002L) != 0L) {
            JzvdBindingAdapters.setJzvdUrl(this.videoPlayer, videoUrl);
        }
        if ((dirtyFlags & 0x200006L) != 0L) {
            this.videoPlayer.setVisibility(videoVisibility);
        }
        // Only bit 21 guards this, so the back listener is attached on invalidateAll and not on
        // view-model changes, which is enough because mCallback95 never changes.
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.backButton.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x200003L) != 0L) {
            this.rightTextButton.setVisibility(rightTextVisibility);
        }
        if ((dirtyFlags & 0x200202L) != 0L) {
            TextViewBindingAdapter.setText(this.sharedCountText, sharedCountString);
        }
        if ((dirtyFlags & 0x201002L) != 0L) {
            TextViewBindingAdapter.setText(this.likeCountText, likeCountString);
        }
        if ((dirtyFlags & 0x202002L) != 0L) {
            TextViewBindingAdapter.setText(this.collectionCountText, collectionCountString);
        }
        // Both medal icons share the same URL and visibility; the zeros passed to bindImageUrl are
        // forwarded to that adapter as they stand.
        if ((dirtyFlags & 0x200042L) != 0L) {
            this.medalIconLeft.setVisibility(medalVisibility);
            BindingAdapters.bindImageUrl(this.medalIconLeft, medalStr, 0, 0, 0.0F);
            this.medalIconRight.setVisibility(medalVisibility);
            BindingAdapters.bindImageUrl(this.medalIconRight, medalStr, 0, 0, 0.0F);
        }
        // The position text is written even when empty, after which the visibility from above may
        // hide the view.
        if ((dirtyFlags & 0x220002L) != 0L) {
            TextViewBindingAdapter.setText(this.positionText, positionStr);
            this.positionText.setVisibility(positionVisibility);
        }
        // Both follow views receive the same text, with backgrounds and colours computed per view
        // from the same boolean.
        if ((dirtyFlags & 0x200402L) != 0L) {
            ViewBindingAdapter.setBackground(this.concernLabel, concernLabelBackground);
            TextViewBindingAdapter.setText(this.concernLabel, concernText);
            this.concernLabel.setTextColor(concernLabelTextColor);
            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            TextViewBindingAdapter.setText(this.followButton, concernText);
            this.followButton.setTextColor(followButtonTextColor);
        }
        // The owner flag is applied separately from the follow state, so visibility and style can
        // update independently.
        if ((dirtyFlags & 0x200102L) != 0L) {
            this.concernLabel.setVisibility(concernVisibility);
            this.followButton.setVisibility(concernVisibility);
        }
        if ((dirtyFlags & 0x240002L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameText, usernameStr);
            TextViewBindingAdapter.setText(this.nameShownText, usernameStr);
        }
        // signFlags was computed before any branch bits were added, so it reflects the real
        // inputs, position or signature.
        if (signFlags != 0L) {
            TextViewBindingAdapter.setText(this.signText, signStr);
        }
        // The creation time is shown in avatarText.
        if ((dirtyFlags & 0x200802L) != 0L) {
            TextViewBindingAdapter.setText(this.avatarText, dateStr);
        }
        if ((dirtyFlags & 0x210002L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleStr);
        }
        // Only the visibility of the content view is bound here.
        if ((dirtyFlags & 0x280002L) != 0L) {
            this.text.setVisibility(contentVisibility);
        }
    }

    /**
     * Receives clicks from the ClickHandler built in the constructor. The source id is not
     * checked, so every callback routed here runs the back action.
     */
    @Override
    public final void onClicked(int sourceId, View view) {
        BaseViewModel vm = this.mViewModel;
        // With no view model the click is ignored rather than failing.
        boolean handler = (vm != null);

        if (handler) {
            vm.onBackClicked();
        }
    }

    /**
     * Only variable id 3 is accepted, the same id announced in setViewModel; any other id returns
     * false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ArticalDetailActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any remaining bit, including the branch bits above bit 21 if a pass left them, counts as
     * pending until executeBindings clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask instead of OR-ing into it; bit 21 alone is enough because every value mask
     * contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Routes a change from registration slot n to the handler that sets bit 1<<n. The slot numbers
     * must match those used in the updateRegistration calls and in setViewModel.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot falls through to false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeVmRightTextVisible((ObservableInt) object, fieldId);
            case 1:
                return onChangeVm((ArticalDetailActVM) object, fieldId);
            case 2:
                return onChangeVmHasVideo((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmSignStr((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVmLikedB((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeVmVirtualTypeId((ObservableInt) object, fieldId);
            case 6:
                return onChangeVmMedalStr((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeVmAvatarStr((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeVmBMyself((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeVmSharedCount((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeVmConcernedB((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeVmDateStr((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeVmLikeCount((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeVmCollectionCount((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeVmBShowReplyEditText((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeVmCollectedB((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeVmTitleStr((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeVmPositionStr((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeVmUsernameStr((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeVmShowContentStr((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeVmVideoUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Swaps the view model, re-registering slot 1 first so whole-object changes on the new model
     * are observed and the old model's registration is replaced.
     */
    @Override
    public void setViewModel(@Nullable ArticalDetailActVM viewModel) {
        // Registration runs before the field is assigned, so a notification from the new model
        // during registration only sets bits and does not read a stale field.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is included in nearly every value mask, so this one bit makes the next pass
            // recompute the whole screen from the new model.
            dirtyFlags |= 0x2L;
        }
        // Announces variable 3 to property-change listeners on this binding before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Reusable click adapter for the avatar views and name layouts. It holds the view model set by
     * the latest binding pass and calls onAvatarClick.
     */
    public static class AvatarClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public AvatarClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the view's listener
            // in one assignment.
            return this.value == null ? null : this;
        }

        /**
         * The stored value is not checked here; the binding attaches this object only after
         * setValue returned it, which happens only when the value was non-null.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onAvatarClick(arg0);
        }
    }

    /**
     * Wired to the share icon; forwards the click view to onReloadComments.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public ActionClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onReloadComments(arg0);
        }
    }

    /**
     * Wired to the like view; forwards to onLikePost.
     */
    public static class LikeClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public LikeClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLikePost(arg0);
        }
    }

    /**
     * Wired to both follow views; forwards to onFollowClick.
     */
    public static class ConcernClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public ConcernClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFollowClick(arg0);
        }
    }

    /**
     * Wired to the right toolbar button; forwards to rightTextOnClick.
     */
    public static class RightTextClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public RightTextClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.rightTextOnClick(arg0);
        }
    }

    /**
     * Wired to the collection icon; forwards to onCollectClick.
     */
    public static class CollectClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public CollectClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCollectClick(arg0);
        }
    }

    /**
     * Wired to the reply edit text, so a tap on the box calls onReplyPost and does not focus the
     * field for typing through this path.
     */
    public static class ReplyClickListener implements View.OnClickListener {
        private ArticalDetailActVM value;

        public ReplyClickListener setValue(ArticalDetailActVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onReplyPost(arg0);
        }
    }

    /**
     * Cached wrapper instances: each is created on first need in executeBindings and then reused,
     * pointed at whichever view model is current.
     */
    private CollectClickListener mCollectionIconOnCllViewOnClickWrapper47;
    private LikeClickListener mAnimictionOnLiViewOnClickWrapper90;
    private AvatarClickListener mAvatarClickViewOnClickWrapper30;
    private ConcernClickListener mMFollowClickOnClickViewWrapper23;
    private ActionClickListener mMShareIconIconOnCViewOnClickWrapper33;
    private ReplyClickListener mTextOnClickViewImpl;
    private RightTextClickListener mRightTextButtonHandler;
}
