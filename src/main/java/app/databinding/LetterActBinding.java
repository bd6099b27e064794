/*
 * Binds a message screen's views to a LetterActVM through Android data binding. Each observable
 * field the screen reads has its own local id. A change in that field sets a matching bit in
 * dirtyFlags and asks for a rebind. executeBindings then reads only the fields whose bits are set
 * and pushes their values into the views. One-time setup runs only on a full rebind: the two-way
 * text watcher, the back and clear-reply clicks, and disabling load-more. Clicks reach the view
 * model either through ClickHandler ids sent to onClicked or through small listener classes bound
 * to the current vm.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.binding.BindingAdapters;
import app.callback.ClickHandler;
import app.feature.data.message.model.letter.PostDetailItem;
import app.model.base.EditorActionCallback;

import com.bravobex.person.view.community.view.post.emoji.EmojiKeyboard;
import com.bravobex.person.view.main.message.letter.LetterActVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.MySmartRefreshLayout;
import com.bravobex.vm.base.BaseViewModel;

/**
 * The ClickHandler instances built in the constructor call back into onClicked with their source
 * id, which is why this class implements ClickCallback.
 */
public class LetterActBinding extends ActivityLetterBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts are declared, so mapBindings gets null here and only looks up plain
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to array slots 17 to 21, so
     * mapBindings can place them where the superclass constructor casts them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravobex.person.R.id.titleBar, 17);
        sViewsWithIds.put(com.bravobex.person.R.id.bottomBar, 18);
        sViewsWithIds.put(com.bravobex.person.R.id.bottomBarFL, 19);
        sViewsWithIds.put(com.bravobex.person.R.id.bottomBtns, 20);
        sViewsWithIds.put(com.bravobex.person.R.id.emojiKeyboard, 21);
    }


    /**
     * These five listener holders are created lazily on the first rebind with a non-null vm. They
     * are then reused and re-pointed at whichever vm is current.
     */
    private AvatarClickListener avatarListener;
    private CommentClickListener commentListener;
    private ShareClickListener shareListener;
    private MoreClickListener moreListener;
    private ConcernClickListener concernListener;

    // Writes the edited text back into vm.inputContent (two-way binding)
    private InverseBindingListener textObserver = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after every edit that the watcher installed on a full rebind reports. If the vm
            // or its inputText field is null, the edit is simply not stored.
            String textValue = TextViewBindingAdapter.getTextString(mInput);
            LetterActVM vm = mVm;
            if (vm != null) {
                ObservableField<String> vmInputContent = vm.inputText;
                if (vmInputContent != null) {
                    // Setting the field fires field change 3, which marks bit 0x8 and rebinds
                    // mInput. TextViewBindingAdapter.setText returns early when the text is
                    // unchanged, so this does not loop back into another edit.
                    vmInputContent.set(textValue);
                }
            }
        }
    };

    /**
     * Views held only by this class, while the superclass holds mBg, mInput, mRecycler,
     * mRefreshLayout, mTitleText and the id-only views. Each is assigned once from the bindings
     * array in the constructor.
     */
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView primaryButton;
    @NonNull
    private final LinearLayout moreLayout;
    @NonNull
    private final LinearLayout commentLayout;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final AvatarView avatarView;

    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    private final TextView positionView;
    @NonNull
    private final TextView concernButton;
    @NonNull
    private final RelativeLayout replyInfoLayout;
    @NonNull
    private final TextView replyContentView;
    /**
     * ClickHandler wrappers that carry a source id. onClicked decides what each id does, so the
     * action a button triggers follows the id it was given, not the field name.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;


    /**
     * Bits 0 to 13 match the local field ids used in onFieldChange and updateRegistration, and bit
     * 14 (0x4000) means rebind everything. The starting value -1 is replaced by invalidateAll in
     * the constructor. All reads and writes happen under synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 22-slot array, one slot per bound or id-mapped
     * view, which the private constructor then unpacks.
     */
    public LetterActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The 14 passed up is the count of local observable ids (0 to 13) that onFieldChange
     * dispatches on.
     */
    private LetterActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
                , (RelativeLayout) bindings[0], (LinearLayout) bindings[18], (FrameLayout) bindings[19], (LinearLayout) bindings[20], (EmojiKeyboard) bindings[21], (EditText) bindings[11], (RecyclerView) bindings[16], (MySmartRefreshLayout) bindings[15], (LinearLayout) bindings[17], (TextView) bindings[8]
        );


        // Clears the tags mapBindings used to locate each view, so those views keep no leftover
        // binding tags.
        this.mBg.setTag(null);
        this.mInput.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.primaryButton = (ImageView) bindings[10];
        this.primaryButton.setTag(null);
        this.moreLayout = (LinearLayout) bindings[12];
        this.moreLayout.setTag(null);
        this.commentLayout = (LinearLayout) bindings[13];
        this.commentLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[14];
        this.shareLayout.setTag(null);
        this.avatarView = (AvatarView) bindings[2];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.badgeView = (ImageView) bindings[4];
        this.badgeView.setTag(null);
        this.positionView = (TextView) bindings[5];
        this.positionView.setTag(null);
        this.concernButton = (TextView) bindings[6];
        this.concernButton.setTag(null);
        this.replyInfoLayout = (RelativeLayout) bindings[7];
        this.replyInfoLayout.setTag(null);
        this.replyContentView = (TextView) bindings[9];
        this.replyContentView.setTag(null);
        this.mRecycler.setTag(null);
        this.mRefreshLayout.setTag(null);
        this.mTitleText.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        secondaryClickListener = new ClickHandler(this, 2);
        // Id 1 goes to backButton and ends in onBackClicked. Id 2 goes to primaryButton and ends
        // in clearReply, as set up in executeBindings.
        primaryClickListener = new ClickHandler(this, 1);
        // Schedules the first executeBindings with only the full-rebind bit set, so every block
        // runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 14 alone satisfies every mask in
            // executeBindings, so any narrower bits are redundant.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone field bit, means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the vm, is known here. Any other id returns false so the caller can
        // tell it was not applied.
        if (3 == variableId) {
            setVm((LetterActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the ids passed to updateRegistration in executeBindings and setVm. A
        // true return means a bit was set and a rebind is wanted. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((LetterActVM) object, fieldId);
            case 1:
                return inputErrorContent((ObservableField<String>) object, fieldId);
            case 2:
                return hasMoreData((ObservableBoolean) object, fieldId);
            case 3:
                return inputContent((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVmAvatarUrl((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVmBadgeUrl((ObservableField<String>) object, fieldId);
            case 6:
                return virtualTypeId((ObservableInt) object, fieldId);
            case 7:
                return name((ObservableField<String>) object, fieldId);
            case 8:
                return position((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeVmConcerned((ObservableBoolean) object, fieldId);
            case 10:
                return replyUserName((ObservableField<String>) object, fieldId);
            case 11:
                return replyContent((ObservableField<String>) object, fieldId);
            case 12:
                return showReplyInfo((ObservableBoolean) object, fieldId);
            case 13:
                return loading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean hasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
        // ObservableField, ObservableBoolean and ObservableInt report a set with fieldId 0 (all
        // properties), so only that id marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean inputContent(ObservableField<String> VmInputContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean inputErrorContent(ObservableField<String> VmInputErrorContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0 is part of every mask in executeBindings, so a whole-vm change re-reads every field
     * and re-attaches every listener.
     */
    private boolean onChangeVm(LetterActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAvatarUrl(ObservableField<String> VmAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmBadgeUrl(ObservableField<String> VmBadgeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Although named for a virtual type id, this tracks vm.badgeType, whose value sets the avatar
     * ring.
     */
    private boolean virtualTypeId(ObservableInt VmVirtualTypeId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks vm.nickname, which fills nameView.
     */
    private boolean name(ObservableField<String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks vm.authLabel, which sets both the text and the visibility of positionView.
     */
    private boolean position(ObservableField<String> VmPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmConcerned(ObservableBoolean VmConcerned, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks vm.replyName, whose value ends up in mTitleText rather than in the reply layout.
     */
    private boolean replyUserName(ObservableField<String> VmReplyUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean replyContent(ObservableField<String> VmReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks vm.replying, which toggles replyInfoLayout between VISIBLE and GONE.
     */
    private boolean showReplyInfo(ObservableBoolean VmShowReplyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 (0x2000), together with the full and vm bits, forms mask 0x6001, which drives
     * stopLoad.
     */
    private boolean loading(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while the views are being updated then sets fresh bits and triggers another pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads mVm once so every block in this pass uses the same vm, even if setVm runs
        // concurrently.
        LetterActVM vm = mVm;
        EditorActionCallback vmTextWatcher;
        boolean vmHasMoreData;
        FooterQuickAdapter<PostDetailItem> vmAdapter;
        String vmAvatarUrl;
        int replyInfoVisibility;
        String vmPosition;
        int concernTextColor;
        int positionVisibility;
        String concernText;
        ConcernClickListener vmToggleConcern;
        int badgeVisibility;
        String vmBadgeUrl;
        int vmVirtualTypeId;
        Drawable concernBackground;
        String vmReplyContent;
        ShareClickListener vmOpenSharePost;
        String vmInputErrorContent;
        CommentClickListener vmPickVideo;
        MoreClickListener vmPickImage;
        AvatarClickListener vmOpenProfile;
        String replyUserNameText;
        boolean vmLoading;
        String vmInputContent;
        String vmName;

        // 0x7fff covers bits 0 to 14. If none is set, every value stays at its default and,
        // because each update block below uses a mask inside this range, no view is touched.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // With a null vm, every listener and the adapter stay null. setOnClickListener(null)
            // and setAdapter(null) below then detach them from the views.
            if ((dirtyFlags & 0x4001L) != 0L && vm != null) {
                if (avatarListener == null) {
                    avatarListener = new AvatarClickListener();
                }
                // bindViewModel returns the same holder instance, now pointing at the current vm,
                // because it is only called here with a non-null vm.
                vmOpenProfile = avatarListener.bindViewModel(vm);
                if (commentListener == null) {
                    commentListener = new CommentClickListener();
                }
                vmPickVideo = commentListener.bindViewModel(vm);
                if (shareListener == null) {
                    shareListener = new ShareClickListener();
                }
                vmOpenSharePost = shareListener.bindViewModel(vm);
                vmTextWatcher = vm.textWatcher;
                if (moreListener == null) {
                    moreListener = new MoreClickListener();
                }
                vmPickImage = moreListener.bindViewModel(vm);
                vmAdapter = vm.adapter;
                if (concernListener == null) {
                    concernListener = new ConcernClickListener();
                }
                vmToggleConcern = concernListener.bindViewModel(vm);
            } else {
                vmOpenProfile = null;
                vmPickVideo = null;
                vmOpenSharePost = null;
                vmTextWatcher = null;
                vmToggleConcern = null;
                vmPickImage = null;
                vmAdapter = null;
            }

            // read vm.inputErrorContent
            if ((dirtyFlags & 0x4003L) != 0L) {
                // updateRegistration for id 1 moves the change listener from any earlier field to
                // this one, so swapping vms stops notifications from the old field.
                ObservableField<String> inputErrorContent = vm != null ? vm.inputHint : null;
                updateRegistration(1, inputErrorContent);
                vmInputErrorContent = inputErrorContent != null ? inputErrorContent.get() : null;
            } else {
                vmInputErrorContent = null;
            }

            // read vm.hasMoreData
            if ((dirtyFlags & 0x4005L) != 0L) {
                ObservableBoolean hasMoreData = vm != null ? vm.hasMore : null;
                updateRegistration(2, hasMoreData);
                // A missing vm or field falls back to false, which then goes to enableRefresh.
                vmHasMoreData = hasMoreData != null ? hasMoreData.get() : false;
            } else {
                vmHasMoreData = false;
            }

            // read vm.inputContent
            if ((dirtyFlags & 0x4009L) != 0L) {
                ObservableField<String> inputContent = vm != null ? vm.inputText : null;
                updateRegistration(3, inputContent);
                vmInputContent = inputContent != null ? inputContent.get() : null;
            } else {
                vmInputContent = null;
            }

            // read vm.avatarUrl
            if ((dirtyFlags & 0x4011L) != 0L) {
                ObservableField<String> avatarUrl = vm != null ? vm.avatarUrl : null;
                updateRegistration(4, avatarUrl);
                vmAvatarUrl = avatarUrl != null ? avatarUrl.get() : null;
            } else {
                vmAvatarUrl = null;
            }

            // read vm.badgeUrl
            long badgeUrlFlags = dirtyFlags & 0x4021L;
            if (badgeUrlFlags != 0L) {
                ObservableField<String> badgeUrl = vm != null ? vm.badgeUrl : null;
                updateRegistration(5, badgeUrl);
                vmBadgeUrl = badgeUrl != null ? badgeUrl.get() : null;
                // Example: a null or "" badge url gives GONE, and "a.png" gives VISIBLE. The url
                // is still handed to bindImageUrl either way.
                boolean empty = TextUtils.isEmpty(vmBadgeUrl);
                if (badgeUrlFlags != 0L) {
                    dirtyFlags |= empty ? 67108864L : 33554432L;
                }
                badgeVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                vmBadgeUrl = null;
                badgeVisibility = 0;
            }

            // read vm.virtualTypeId
            if ((dirtyFlags & 0x4041L) != 0L) {
                ObservableInt virtualTypeId = vm != null ? vm.badgeType : null;
                updateRegistration(6, virtualTypeId);
                vmVirtualTypeId = virtualTypeId != null ? virtualTypeId.get() : 0;
            } else {
                vmVirtualTypeId = 0;
            }

            // read vm.name
            if ((dirtyFlags & 0x4081L) != 0L) {
                ObservableField<String> name = vm != null ? vm.nickname : null;
                updateRegistration(7, name);
                vmName = name != null ? name.get() : null;
            } else {
                vmName = null;
            }

            // read vm.position
            long positionFlags = dirtyFlags & 0x4101L;
            if (positionFlags != 0L) {
                ObservableField<String> position = vm != null ? vm.authLabel : null;
                updateRegistration(8, position);
                vmPosition = position != null ? position.get() : null;
                // Same rule as the badge: an empty or null label hides positionView, and any other
                // text shows it.
                boolean empty = TextUtils.isEmpty(vmPosition);
                if (positionFlags != 0L) {
                    dirtyFlags |= empty ? 4194304L : 2097152L;
                }
                positionVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                vmPosition = null;
                positionVisibility = 0;
            }

            // read vm.concerned
            long concernedFlags = dirtyFlags & 0x4201L;
            if (concernedFlags != 0L) {
                ObservableBoolean concerned = vm != null ? vm.concerned : null;
                updateRegistration(9, concerned);
                // A missing vm or field counts as not concerned, so the button shows its
                // not-concerned drawable, text and color.
                boolean vmConcerned = concerned != null ? concerned.get() : false;
                if (concernedFlags != 0L) {
                    if (vmConcerned) {
                        dirtyFlags |= 0x10000L | 0x40000L | 1048576L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L | 524288L;
                    }
                }
                // The drawable is looked up from the button's own context, so it matches that
                // view's theme.
                if (vmConcerned) {
                    concernBackground = AppCompatResources.getDrawable(concernButton.getContext(), com.bravobex.person.R.drawable.background_gray_e3_20);
                } else {
                    concernBackground = AppCompatResources.getDrawable(concernButton.getContext(), com.bravobex.person.R.drawable.background_concern_3_0);
                }
                // The text color switches between the parsed color and the int -1 along with the
                // concerned state.
                concernTextColor = vmConcerned ? Color.parseColor("#1D2129") : -1;
                // The same flag picks between two fixed labels, so the label always matches the
                // background chosen above.
                concernText = vmConcerned ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            } else {
                concernBackground = null;
                concernText = null;
                concernTextColor = 0;
            }

            // read vm.replyUserName
            if ((dirtyFlags & 0x4401L) != 0L) {
                ObservableField<String> replyUserName = vm != null ? vm.replyName : null;
                updateRegistration(10, replyUserName);
                // The reply name is joined with a fixed one-character suffix before it is shown in
                // the title.
                replyUserNameText = (replyUserName != null ? replyUserName.get() : null) + "\uff1a";
            } else {
                replyUserNameText = null;
            }

            // read vm.replyContent
            if ((dirtyFlags & 0x4801L) != 0L) {
                ObservableField<String> replyContent = vm != null ? vm.replyContent : null;
                updateRegistration(11, replyContent);
                vmReplyContent = replyContent != null ? replyContent.get() : null;
            } else {
                vmReplyContent = null;
            }

            // read vm.showReplyInfo
            long showReplyInfoFlags = dirtyFlags & 0x5001L;
            if (showReplyInfoFlags != 0L) {
                ObservableBoolean showReplyInfo = vm != null ? vm.replying : null;
                updateRegistration(12, showReplyInfo);
                boolean vmShowReplyInfo = showReplyInfo != null ? showReplyInfo.get() : false;
                if (showReplyInfoFlags != 0L) {
                    dirtyFlags |= vmShowReplyInfo ? 16777216L : 8388608L;
                }
                // The layout is shown only while vm.replying is true. A null vm or field hides it.
                replyInfoVisibility = vmShowReplyInfo ? View.VISIBLE : View.GONE;
            } else {
                replyInfoVisibility = 0;
            }

            // read vm.loading
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableBoolean loading = vm != null ? vm.loading : null;
                updateRegistration(13, loading);
                vmLoading = loading != null ? loading.get() : false;
            } else {
                vmLoading = false;
            }
        } else {
            // These defaults only satisfy definite assignment. With no bit in 0x7fff set, none of
            // the update blocks below runs.
            vmInputContent = null;
            vmName = null;
            vmAdapter = null;
            vmPickImage = null;
            vmInputErrorContent = null;
            vmTextWatcher = null;
            vmOpenSharePost = null;
            vmPickVideo = null;
            vmAvatarUrl = null;
            vmVirtualTypeId = 0;
            vmOpenProfile = null;
            vmToggleConcern = null;
            replyUserNameText = null;
            vmLoading = false;
            vmReplyContent = null;
            concernText = null;
            concernBackground = null;
            positionVisibility = 0;
            vmPosition = null;
            vmBadgeUrl = null;
            badgeVisibility = 0;
            vmHasMoreData = false;
            replyInfoVisibility = 0;
            concernTextColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x4003L) != 0L) {
            BindingAdapters2.bindETError(this.mInput, vmInputErrorContent);
        }

        // Re-attaches the editor-action callback, the four click listeners, the adapter and the
        // refresh listener whenever the vm changes. MySmartRefreshLayout.bindListener receives the
        // vm even when it is null.
        if ((dirtyFlags & 0x4001L) != 0L) {
            BindingAdapters2.bindEditTextOnEditorActionListener(this.mInput, vmTextWatcher);
            this.moreLayout.setOnClickListener(vmPickImage);
            this.commentLayout.setOnClickListener(vmPickVideo);
            this.shareLayout.setOnClickListener(vmOpenSharePost);
            this.avatarView.setOnClickListener(vmOpenProfile);
            this.concernButton.setOnClickListener(vmToggleConcern);
            this.mRecycler.setAdapter(vmAdapter);
            MySmartRefreshLayout.bindListener(this.mRefreshLayout, vm);
        }

        if ((dirtyFlags & 0x4009L) != 0L) {
            // Applies the vm's text to the input. Together with textObserver, this forms the
            // two-way link for vm.inputText.
            TextViewBindingAdapter.setText(this.mInput, vmInputContent);
        }

        // Runs only on a full rebind. It installs textObserver as the sole text watcher, wires the
        // two ClickHandler ids and keeps load-more disabled.
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null, textObserver);
            this.backButton.setOnClickListener(primaryClickListener);
            this.primaryButton.setOnClickListener(secondaryClickListener);
            MySmartRefreshLayout.enableLoadMore(this.mRefreshLayout, false);
        }

        if ((dirtyFlags & 0x4041L) != 0L) {
            // The ring comes from badgeType, with 0 when it is absent.
            AvatarView.setRing(this.avatarView, vmVirtualTypeId);
        }

        if ((dirtyFlags & 0x4011L) != 0L) {
            // Passes 0 as the third argument on every call.
            AvatarView.setAvatar(this.avatarView, vmAvatarUrl, 0);
        }

        if ((dirtyFlags & 0x4081L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, vmName);
        }

        if ((dirtyFlags & 0x4021L) != 0L) {
            // Visibility is set before the image request, so an empty url hides the view even
            // though bindImageUrl is still called.
            this.badgeView.setVisibility(badgeVisibility);
            BindingAdapters.bindImageUrl(this.badgeView, vmBadgeUrl, 0, 0, 0.0F);
        }

        if ((dirtyFlags & 0x4101L) != 0L) {
            TextViewBindingAdapter.setText(this.positionView, vmPosition);
            this.positionView.setVisibility(positionVisibility);
        }

        if ((dirtyFlags & 0x4201L) != 0L) {
            // The background, text and color were chosen from the same concerned flag, so all
            // three change together.
            ViewBindingAdapter.setBackground(this.concernButton, concernBackground);
            TextViewBindingAdapter.setText(this.concernButton, concernText);
            this.concernButton.setTextColor(concernTextColor);
        }

        if ((dirtyFlags & 0x5001L) != 0L) {
            this.replyInfoLayout.setVisibility(replyInfoVisibility);
        }

        if ((dirtyFlags & 0x4801L) != 0L) {
            TextViewBindingAdapter.setText(this.replyContentView, vmReplyContent);
        }

        if ((dirtyFlags & 0x4005L) != 0L) {
            // Refresh is enabled or disabled by vm.hasMore. When it is absent, false is passed.
            MySmartRefreshLayout.enableRefresh(this.mRefreshLayout, vmHasMoreData);
        }

        if ((dirtyFlags & 0x6001L) != 0L) {
            // Passes the loading flag to stopLoad each time vm.loading or the vm changes.
            MySmartRefreshLayout.stopLoad(this.mRefreshLayout, vmLoading);
        }

        if ((dirtyFlags & 0x4401L) != 0L) {
            // The title text is the reply name plus its suffix, not a value from the reply layout.
            TextViewBindingAdapter.setText(this.mTitleText, replyUserNameText);
        }
    }


    @Override
    public void setVm(@Nullable LetterActVM Vm) {
        // Registers the vm at local id 0, so its whole-object notifications reach onChangeVm. Sets
        // bit 0, tells observers of this binding that variable 3 changed, and schedules a rebind.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source ids come from the two ClickHandler instances made in the constructor. A click
        // that arrives while mVm is null is ignored.
        switch (sourceId) {
            case 1: {
                BaseViewModel vm = mVm;
                if (vm != null) {
                    // onBackClicked is reached through the BaseViewModel type, so only that base
                    // method is needed here.
                    vm.onBackClicked();
                }
                break;
            }
            case 2: {
                LetterActVM vm = mVm;
                if (vm != null) {
                    // Handles the primaryButton click by clearing the current reply on the vm.
                    vm.clearReply();
                }
                break;
            }
        }
    }

    /**
     * bindViewModel returns null for a null vm, so the caller can pass its result straight to
     * setOnClickListener. onClick uses the vm stored by the most recent bind.
     */
    public static class AvatarClickListener implements View.OnClickListener {
        private LetterActVM vm;

        public AvatarClickListener bindViewModel(LetterActVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.openProfile(arg0);
        }
    }

    /**
     * Attached to commentLayout. A click calls the vm's pickVideo with the clicked view.
     */
    public static class CommentClickListener implements View.OnClickListener {
        private LetterActVM vm;

        public CommentClickListener bindViewModel(LetterActVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.pickVideo(arg0);
        }
    }

    /**
     * Attached to shareLayout. A click calls the vm's openSharePost.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private LetterActVM vm;

        public ShareClickListener bindViewModel(LetterActVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.openSharePost(arg0);
        }
    }

    /**
     * Attached to moreLayout. A click calls the vm's pickImage.
     */
    public static class MoreClickListener implements View.OnClickListener {
        private LetterActVM vm;

        public MoreClickListener bindViewModel(LetterActVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.pickImage(arg0);
        }
    }

    /**
     * Attached to concernButton. A click calls toggleConcern, and the button's look updates when
     * vm.concerned changes.
     */
    public static class ConcernClickListener implements View.OnClickListener {
        private LetterActVM vm;

        public ConcernClickListener bindViewModel(LetterActVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vm.toggleConcern(arg0);
        }
    }

}
