/*
 * Binds one reply row. A CommentItemModel supplies texts, images, visibilities and four kinds of
 * click target. Two observables inside it, the like count and the liked flag, are registered so
 * that their changes refresh only the count text or only the like icon. setViewModel,
 * invalidateAll and the two onChange handlers set bits under the instance lock, and requestRebind
 * later leads to executeBindings. That method takes and clears the bits, derives every value in
 * one pass, and writes only the view groups whose mask is hit. Registration of the observables
 * happens during that pass, so a newly set model is watched from its first pass on.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.community.model.CommentItemModel;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;

/**
 * Binds a CommentItemModel to one comment row. Bits of mDirtyFlags: 1 means the love count
 * changed, 2 the liked state changed, 4 the view model was replaced, and 8 a full rebind. executeBindings()
 * tests masks of these bits: 12 for model-derived views, 13 for the count text, 14 for the like
 * icon and 15 for any of them.
 */
public class CommentItemBinding extends ItemCommReplyReplyBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // nameLL has no binding expression. Slot 13, the last of the 14 that mapBindings fills, is
        // handed to the superclass as a LinearLayout.
        sViewsWithIds.put(com.bravobex.person.R.id.nameLL, 13);
    }

    /**
     * These listener fields start null. Each is created the first time executeBindings sees a
     * non-null model, then rebound to every later model.
     */
    private CommentClickListener mCommentClickListener;
    private MoreClickListener mMoreClickListener;
    private AvatarClickListener mAvatarClickListener;
    private ItemClickListener mItemClickListener;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final RelativeLayout mRootLayout;
    @androidx.annotation.NonNull
    private final LinearLayout mNameLayout;
    @androidx.annotation.NonNull
    private final CCircleImageView mAvatarView;

    public CommentItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 14 slots are the root at 0, tagged views at 1 to 12, and nameLL at 13 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 2, matches the two local field ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2, (AvatarView) bindings[1], (TextView) bindings[6], (FrameLayout) bindings[8], (ImageView) bindings[11], (TextView) bindings[12], (ImageView) bindings[3], (LinearLayout) bindings[13], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[10], (TextView) bindings[5]);
        // This sets every bit. invalidateAll at the end narrows it to bit 8, which lies inside every mask executeBindings()
        // tests, so the first pass still binds every view.
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.contentTextView.setTag(null);
        this.imageFrame.setTag(null);
        this.loveImageView.setTag(null);
        this.loveTextView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 7 is kept here as mNameLayout, while slot 13 goes to the superclass, so these are
        // two distinct views.
        this.mNameLayout = (LinearLayout) bindings[7];
        this.mNameLayout.setTag(null);
        this.mAvatarView = (CCircleImageView) bindings[9];
        this.mAvatarView.setTag(null);
        this.medalImageView.setTag(null);
        this.nameTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.videoPlayImageView.setTag(null);
        this.whomTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only field id 0 marks the liked bit. Any other id is ignored and reports no change. The lock
     * is the same one executeBindings() takes to read and clear the flags.
     */
    private boolean onChangeVmLiked(ObservableBoolean vmLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same rule as onChangeVmLiked, but for the like-count observable, and it marks
     * bit 1.
     */
    private boolean onChangeVmLoveCountStr(ObservableInt vmLoveCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommentItemModel vm = this.mViewModel;
        CommentClickListener commentClickListener;
        View.OnLongClickListener longClickListener;
        String avatarUrl;
        MoreClickListener moreClickListener;
        AvatarClickListener avatarClickListener;
        String medalUrl;
        String name;
        String mediaUrl;
        Drawable likeDrawable;
        String time;
        int videoVisibility;
        int medalVisibility;
        int avatarType;
        int imageVisibility;
        ItemClickListener itemClickListener;
        SpannableStringBuilder content;
        String replyText;
        String loveCountText;
        // Mask 15 covers every bit a pass can be asked for. When none is set, all values take
        // defaults and the guarded writes below touch no view.
        if ((dirtyFlags & 15L) != 0L) {
            // Bit 4 or 8 means the model is new or a full rebind is due, so every plain field is
            // read again.
            long vmDirty = dirtyFlags & 12L;
            if (vmDirty != 0L) {
                String replyToName;
                if (vm != null) {
                    // The model's fields are read under different local names: imageUrl feeds the
                    // image in mAvatarView, locationText the reply-to name, userName the URL
                    // passed to avatarView, userId the medal URL, and contentTag the name text.
                    mediaUrl = vm.imageUrl;
                    replyToName = vm.locationText;
                    // Each listener is taken from its field, created only while still null, then
                    // rebound to vm. One instance per kind serves this row for its whole life.
                    CommentClickListener cachedCommentListener = this.mCommentClickListener;
                    if (cachedCommentListener == null) {
                        cachedCommentListener = new CommentClickListener();
                        this.mCommentClickListener = cachedCommentListener;
                    }

                    commentClickListener = cachedCommentListener.bind(vm);
                    longClickListener = vm.longClickListener;
                    avatarUrl = vm.userName;
                    MoreClickListener cachedMoreListener = this.mMoreClickListener;
                    if (cachedMoreListener == null) {
                        cachedMoreListener = new MoreClickListener();
                        this.mMoreClickListener = cachedMoreListener;
                    }

                    moreClickListener = cachedMoreListener.bind(vm);
                    avatarType = vm.virtualTypeId;
                    AvatarClickListener cachedAvatarListener = this.mAvatarClickListener;
                    if (cachedAvatarListener == null) {
                        cachedAvatarListener = new AvatarClickListener();
                        this.mAvatarClickListener = cachedAvatarListener;
                    }

                    avatarClickListener = cachedAvatarListener.bind(vm);
                    content = vm.contentSpannable;
                    time = vm.timeText;
                    medalUrl = vm.userId;
                    name = vm.contentTag;
                    ItemClickListener cachedItemListener = this.mItemClickListener;
                    if (cachedItemListener == null) {
                        cachedItemListener = new ItemClickListener();
                        this.mItemClickListener = cachedItemListener;
                    }

                    itemClickListener = cachedItemListener.bind(vm);
                } else {
                    // With a null model, every derived value is null or 0, which clears the texts,
                    // images and listeners on the views.
                    content = null;
                    itemClickListener = null;
                    time = null;
                    mediaUrl = null;
                    replyToName = null;
                    avatarClickListener = null;
                    longClickListener = null;
                    avatarUrl = null;
                    medalUrl = null;
                    name = null;
                    moreClickListener = null;
                    commentClickListener = null;
                    avatarType = 0;
                }

                boolean isVideo;
                // Only a URL ending in lowercase .mp4 counts as video. For example, a.mp4 shows
                // the play icon, while a.MP4 and a.jpg do not.
                if (mediaUrl != null) {
                    isVideo = mediaUrl.endsWith(".mp4");
                } else {
                    isVideo = false;
                }

                if (vmDirty != 0L) {
                    if (isVideo) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                // TextUtils.isEmpty treats a null URL and a zero-length URL alike, so either one
                // counts as missing.
                boolean noMedia = TextUtils.isEmpty(mediaUrl);
                // The reply text is a fixed prefix followed by replyToName.
                replyText = "\u56de\u590d\uff1a" + replyToName;
                boolean noMedal = TextUtils.isEmpty(medalUrl);
                if ((dirtyFlags & 12L) != 0L) {
                    if (noMedia) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if ((dirtyFlags & 12L) != 0L) {
                    if (noMedal) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE. The play icon shows only for video, the
                // image frame only when a media URL exists, and the medal only when a medal URL
                // exists. For example, imageUrl x.mp4 with an empty userId gives video 0, image 0
                // and medal 8.
                if (isVideo) {
                    videoVisibility = 0;
                } else {
                    videoVisibility = 8;
                }

                if (noMedia) {
                    imageVisibility = 8;
                } else {
                    imageVisibility = 0;
                }

                if (!noMedal) {
                    medalVisibility = 0;
                } else {
                    medalVisibility = 8;
                }
            } else {
                // Only bit 1 or bit 2 can be set here, so the model-derived values stay at
                // defaults and the mask-12 block below skips their views.
                content = null;
                replyText = null;
                time = null;
                mediaUrl = null;
                videoVisibility = 0;
                avatarClickListener = null;
                longClickListener = null;
                avatarUrl = null;
                medalUrl = null;
                name = null;
                moreClickListener = null;
                commentClickListener = null;
                medalVisibility = 0;
                avatarType = 0;
                imageVisibility = 0;
                itemClickListener = null;
            }

            // Mask 13 adds bit 1 to the model bits, so a count change on its own re-reads only the
            // count.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableInt loveCount;
                if (vm != null) {
                    loveCount = vm.likeCountObservable;
                } else {
                    loveCount = null;
                }

                // The observable is passed under local id 0, the id onFieldChange routes to
                // onChangeVmLoveCountStr. A null model passes null.
                this.updateRegistration(0, loveCount);
                int loveCountValue;
                if (loveCount != null) {
                    loveCountValue = loveCount.get();
                } else {
                    loveCountValue = 0;
                }

                // The count is written as decimal text, for example 12 becomes "12". A null model
                // or a null observable shows 0.
                loveCountText = "" + loveCountValue;
            } else {
                loveCountText = null;
            }

            // Mask 14 adds bit 2, so a change to the liked flag on its own recomputes only the
            // drawable.
            long likedDirty = dirtyFlags & 14L;
            if (likedDirty != 0L) {
                ObservableBoolean liked;
                if (vm != null) {
                    liked = vm.liked;
                } else {
                    liked = null;
                }

                // Local id 1 is the id onFieldChange routes to onChangeVmLiked.
                this.updateRegistration(1, liked);
                boolean isLiked;
                if (liked != null) {
                    // A missing observable counts as not liked, which selects the normal icon.
                    isLiked = liked.get();
                } else {
                    isLiked = false;
                }

                if (likedDirty != 0L) {
                    if (isLiked) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                Context context;
                int drawableId;
                if (isLiked) {
                    context = this.loveImageView.getContext();
                    drawableId = com.bravobex.person.R.drawable.icon_comm_like_selected_3_0;
                } else {
                    context = this.loveImageView.getContext();
                    drawableId = com.bravobex.person.R.drawable.icon_comm_like_normal_3_0;
                }

                // The drawable is resolved through AppCompatResources using the image view's own
                // context.
                likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                likeDrawable = null;
            }
        } else {
            content = null;
            itemClickListener = null;
            medalVisibility = 0;
            imageVisibility = 0;
            mediaUrl = null;
            avatarType = 0;
            avatarClickListener = null;
            longClickListener = null;
            avatarUrl = null;
            medalUrl = null;
            name = null;
            moreClickListener = null;
            commentClickListener = null;
            replyText = null;
            videoVisibility = 0;
            time = null;
            likeDrawable = null;
            loveCountText = null;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // commentClickListener goes to avatarView, nameTextView and timeTextView.
            // avatarClickListener goes to both love views, itemClickListener to contentTextView,
            // mNameLayout and whomTextView, and moreClickListener to imageFrame. Each is null for
            // a null model, which removes that handler.
            AvatarView.setClickListener(this.avatarView, commentClickListener);
            AvatarView.setRing(this.avatarView, avatarType);
            AvatarView.setAvatar(this.avatarView, avatarUrl, 0);
            BindingAdapters2.bindTextviewSpannable(this.contentTextView, content);
            BindingAdapters2.bindViewOnLongClickListener(this.contentTextView, longClickListener);
            this.contentTextView.setOnClickListener(itemClickListener);
            this.imageFrame.setOnClickListener(moreClickListener);
            this.imageFrame.setVisibility(imageVisibility);
            this.loveImageView.setOnClickListener(avatarClickListener);
            this.loveTextView.setOnClickListener(avatarClickListener);
            BindingAdapters2.bindViewOnLongClickListener(this.mRootLayout, longClickListener);
            BindingAdapters2.bindViewOnLongClickListener(this.mNameLayout, longClickListener);
            this.mNameLayout.setOnClickListener(itemClickListener);
            // mAvatarView, the CCircleImageView in slot 9, shows the model's imageUrl. It does not
            // show the URL that avatarView receives.
            BindingAdapters.bindImageUrl(this.mAvatarView, mediaUrl, com.bravobex.person.R.drawable.icon_img_loading, 0, 0.0F);
            this.medalImageView.setVisibility(medalVisibility);
            BindingAdapters.bindImageUrl(this.medalImageView, medalUrl, 0, 0, 0.0F);
            this.nameTextView.setOnClickListener(commentClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
            this.timeTextView.setOnClickListener(commentClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, time);
            this.videoPlayImageView.setVisibility(videoVisibility);
            BindingAdapters2.bindViewOnLongClickListener(this.whomTextView, longClickListener);
            this.whomTextView.setOnClickListener(itemClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whomTextView, replyText);
        }

        // These two writes sit outside the mask-12 block, so an observable change refreshes only
        // the icon or only the count text.
        if ((dirtyFlags & 14L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loveImageView, likeDrawable);
        }

        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loveTextView, loveCountText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including bits set by the onChange handlers since the last pass.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them. Bit 8 alone drives every
            // branch of executeBindings().
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 has no return and falls into default, which returns the handler's result. Ids
        // other than 0 and 1 return false.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return this.onChangeVmLoveCountStr((ObservableInt) object, fieldId);
            case 1:
                changed = this.onChangeVmLiked((ObservableBoolean) object, fieldId);
            default:
                return changed;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 3 is the view model's variable id. Other ids are rejected with false.
        if (3 == variableId) {
            this.setViewModel((CommentItemModel) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CommentItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 rebinds every model-derived view and both observable-driven ones. 3 is the
            // same variable id that setVariable accepts.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Forwards clicks to the model's onLikeClicked. executeBindings attaches it to the love icon
     * and the love count.
     */
    public static class AvatarClickListener implements View.OnClickListener {
        private CommentItemModel model;

        /**
         * bind always stores the value, null included, and returns null for null so the view gets
         * no listener. The same pattern holds in the three classes below.
         */
        public CommentItemBinding.AvatarClickListener bind(CommentItemModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onLikeClicked(view);
        }
    }

    /**
     * Forwards clicks to onAvatarClicked. It is attached to avatarView and to the name and time
     * texts.
     */
    public static class CommentClickListener implements View.OnClickListener {
        private CommentItemModel model;

        public CommentItemBinding.CommentClickListener bind(CommentItemModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onAvatarClicked(view);
        }
    }

    /**
     * Forwards clicks to onItemClicked. It is attached to the content text, mNameLayout and the
     * whom text.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private CommentItemModel model;

        public CommentItemBinding.ItemClickListener bind(CommentItemModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onItemClicked(view);
        }
    }

    /**
     * Forwards clicks to onImageClicked. It is attached to imageFrame only.
     */
    public static class MoreClickListener implements View.OnClickListener {
        private CommentItemModel model;

        public CommentItemBinding.MoreClickListener bind(CommentItemModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onImageClicked(view);
        }
    }
}
