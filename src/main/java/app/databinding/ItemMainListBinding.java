/*
 * Binds one post, held in a MainListItem, to a list row: title, rich content, author avatar, time,
 * up to three topic chips, one cover image or a row of up to three photos, a video, badges,
 * counters and the like and collect controls. setItem and changes to the item's observable fields
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the parts of the item they cover and writes only the matching views. The nine
 * observables are registered under local ids 0 to 8, and onFieldChange maps a change on each id
 * back to its dirty bit. Photo and topic clicks pass through ClickHandler ids 1 to 6 into
 * onClicked, while row, avatar, like and collect clicks use four reusable listener objects that
 * forward to the item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.JzvdBindingAdapters;
import app.binding.BindingAdapters2;

import cn.jzvd.JzvdStd;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * 帖子条目子项
 */
public class ItemMainListBinding extends ItemCommMainListBinding2
        implements app.callback.ClickHandler.ClickCallback{

    /**
     * Both are null, so mapBindings fills its 33 view slots without included layouts or extra id
     * lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first pass that has a non-null item and reused for every later item; setValue
     * only changes the item they forward to, so no new listener is allocated per bind.
     */
    private UserClickListener mUserClickListener;
    private ItemClickListener mItemClickListener;
    private CollClickListener mCollClickListener;
    private LikeClickListener mLikeClickListener;

    /**
     * Bits 0x1 to 0x100 mark the nine observables: bColled, seeCountStr, disCountStr,
     * bShowCollBtn, bShowText, collCountStr, videoLengthStr, likeCountStr and bLiked, in that
     * order. 0x200 marks a new item and 0x400 a full invalidation. Higher bits appear only in
     * executeBindings' local copy, where they record which branches were taken. The -1 start value
     * is replaced by 0x400 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Every view field below is cast from a fixed slot of the bindings array in the private
     * constructor, so a layout change that moves a slot breaks these casts.
     */
    @NonNull
    private final android.widget.LinearLayout mItemLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final CCircleImageView mCoverImage;
    @NonNull
    private final GeneralRoundFrameLayout mVideoContainer;
    @NonNull
    private final JzvdStd mVideoPlayer;
    @NonNull
    private final android.widget.LinearLayout mTopicLayout;
    @NonNull
    private final android.widget.LinearLayout mTopicLayout0;
    @NonNull
    private final android.widget.TextView mTopicText0;
    @NonNull
    private final android.widget.LinearLayout mTopicLayout1;
    @NonNull
    private final android.widget.TextView mTopicText1;
    @NonNull
    private final android.widget.LinearLayout mTopicLayout2;
    @NonNull
    private final android.widget.TextView mTopicText2;
    @NonNull
    private final GifImageView mGifImage;
    @NonNull
    private final android.widget.LinearLayout mAvatarLayout;
    @NonNull
    private final AvatarView mAvatar;
    @NonNull
    private final android.widget.TextView mTimeText;
    @NonNull
    private final android.widget.TextView mSeeCountText;
    @NonNull
    private final android.widget.TextView mDisCountText;
    @NonNull
    private final android.widget.LinearLayout mLikeLayout;
    @NonNull
    private final android.widget.ImageView mUnlikedIcon;
    @NonNull
    private final android.widget.ImageView mLikedIcon;
    @NonNull
    private final android.widget.TextView mLikeCountText;
    @NonNull
    private final android.widget.TextView mRecommendText;
    @NonNull
    private final android.widget.LinearLayout mCollLayout;
    @NonNull
    private final android.widget.ImageView mCollIcon;
    @NonNull
    private final android.widget.TextView mCollCountText;
    @NonNull
    private final android.widget.ImageView mEssenceIcon;
    @NonNull
    private final android.widget.LinearLayout mExtraLayout;
    @NonNull
    private final CCircleImageView mPhotoImage0;
    @NonNull
    private final CCircleImageView mPhotoImage1;
    @NonNull
    private final CCircleImageView mPhotoImage2;
    /**
     * Fixed ClickHandler instances built once in the constructor with source ids 1 to 6; onClicked
     * turns each id back into a photo or topic index.
     */
    @Nullable
    private final android.view.View.OnClickListener mPhotoClick1;
    @Nullable
    private final android.view.View.OnClickListener mPhotoClick2;
    @Nullable
    private final android.view.View.OnClickListener mPhotoClick0;
    @Nullable
    private final android.view.View.OnClickListener mTopicClick2;
    @Nullable
    private final android.view.View.OnClickListener mTopicClick0;
    @Nullable
    private final android.view.View.OnClickListener mTopicClick1;

    /**
     * mapBindings walks the inflated root and returns 33 view slots, which the private constructor
     * casts into the fields.
     */
    public ItemMainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * This handler and the eight that follow work the same way. Only fieldId 0, which data binding
     * uses for a change of the whole observable, marks the matching bit and returns true; any
     * other property id is ignored. Here the bit is 0x20, which the 0x620 checks in
     * executeBindings read back. The lock pairs with the snapshot taken in executeBindings.
     */
    private boolean onCollCountChanged(ObservableField<String> MainListItemCollCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, so the next pass reruns only the disCountStr read and the mDisCountText update.
     */
    private boolean onDisCountChanged(ObservableField<String> MainListItemDisCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, so the next pass rereads likeCountStr and rewrites only mLikeCountText.
     */
    private boolean onLikeCountChanged(ObservableField<String> MainListItemLikeCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so the next pass rereads seeCountStr and rewrites only mSeeCountText.
     */
    private boolean onSeeCountChanged(ObservableField<String> MainListItemSeeCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, so the next pass rereads videoLengthStr and resets only the player's time text.
     */
    private boolean onVideoLengthChanged(ObservableField<String> MainListItemVideoLengthStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1, so the next pass reselects the collect icon drawable.
     */
    private boolean onColledChanged(ObservableBoolean MainListItemBColled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, so the next pass swaps the liked and unliked icon visibilities.
     */
    private boolean onLikedChanged(ObservableBoolean MainListItemBLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so the next pass updates only the visibility of mCollLayout.
     */
    private boolean onShowCollBtnChanged(ObservableBoolean MainListItemBShowCollBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, so the next pass updates only the visibility of content.
     */
    private boolean onShowTextChanged(ObservableBoolean MainListItemBShowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves. First, guarded by the input bits, it copies values from the item into
     * locals, registers observables and computes visibilities. Then it writes to the views, each
     * group under the same mask as its read. Example: a bLiked change alone leaves 0x100, which
     * matches only 0x700, so just the two like icons are rewritten and no list is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives while views are being written
        // sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch below works on the same item.
        MainListItem item = this.item;
        SpannableStringBuilder contentBuilder = null;
        ArrayList<GetTopicRes> topics = null;
        ArrayList<GetPostRes.PhotoUrls> imgUrls = null;
        ArrayList<GetPostRes.PhotoUrls> videoUrls = null;
        ItemClickListener itemClickListener = null;
        CollClickListener collClickListener = null;
        LikeClickListener likeClickListener = null;
        UserClickListener userClickListener = null;
        String avatarUrl = null;
        int virtualTypeId = 0;
        String nameStr = null;
        String timeStr = null;
        String titleStr = null;
        String seeCountStr = null;
        String disCountStr = null;
        String collCountStr = null;
        String videoLengthStr = null;
        String likeCountStr = null;
        Drawable collDrawable = null;
        boolean hasTopics = false;
        boolean moreThanOneTopic = false;
        boolean moreThanTwoTopics = false;
        boolean hasVideo = false;
        boolean hasImages = false;
        boolean singleImage = false;
        boolean moreThanOneImage = false;
        boolean moreThanTwoImages = false;
        int topicLayoutVisibility = 0;
        int topic0Visibility = 0;
        int topic1Visibility = 0;
        int topic2Visibility = 0;
        int videoVisibility = 0;
        int singleImageVisibility = 0;
        int multiImageVisibility = 0;
        int thirdPhotoVisibility = 0;
        int essenceVisibility = 0;
        int recommendVisibility = 0;
        int gifVisibility = 0;
        int collBtnVisibility = 0;
        int contentVisibility = 0;
        int unlikedVisibility = 0;
        int likedVisibility = 0;

        // 0x7ff covers all eleven input bits; with none set, nothing is read and every guarded
        // write below is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each observable block matches its own bit plus 0x600, so a new item or a full
            // invalidation also rereads every observable.
            if ((dirtyFlags & 0x601L) != 0) {
                // read item.bColled
                ObservableBoolean itemBColled = item != null ? item.bColled : null;
                // Moves the slot-0 listener onto this item's bColled, or clears it when there is
                // none, so a previous item's flag no longer marks this row dirty.
                updateRegistration(0, itemBColled);
                boolean colled = itemBColled != null ? itemBColled.get() : false;
                if ((dirtyFlags & 0x601L) != 0) {
                    // Nothing below tests these two branch markers; they are only recorded in the
                    // local copy.
                    dirtyFlags |= colled ? 0x40000000000L : 0x20000000000L;
                }
                // A null item or a null bColled counts as not collected and gets the normal icon.
                if (colled) {
                    collDrawable = AppCompatResources.getDrawable(mCollIcon.getContext(),
                            com.bravobex.person.R.drawable.icon_comm_artical_detail_collection_selected);
                } else {
                    collDrawable = AppCompatResources.getDrawable(mCollIcon.getContext(),
                            com.bravobex.person.R.drawable.icon_comm_artical_detail_collection_normal);
                }
            }
            // Plain, non-observable item fields are read only on a new item or a full
            // invalidation. Later edits to them reach the views only through setItem or
            // invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                int essence = 0;
                int recommendTop = 0;
                // With a null item every local keeps its default: lists count as empty, ids as 0
                // and listeners as null, and the null listeners remove the click handlers below.
                if (item != null) {
                    contentBuilder = item.contentBuilder;
                    topics = item.topics;
                    if (mItemClickListener == null) {
                        mItemClickListener = new ItemClickListener();
                    }
                    // setValue returns the same reused instance, now pointed at this item.
                    itemClickListener = mItemClickListener.setValue(item);
                    avatarUrl = item.avatarUrl;
                    virtualTypeId = item.virtualTypeId;
                    essence = item.essence;
                    nameStr = item.nameStr;
                    if (mCollClickListener == null) {
                        mCollClickListener = new CollClickListener();
                    }
                    collClickListener = mCollClickListener.setValue(item);
                    if (mLikeClickListener == null) {
                        mLikeClickListener = new LikeClickListener();
                    }
                    likeClickListener = mLikeClickListener.setValue(item);
                    recommendTop = item.recommendTop;
                    if (mUserClickListener == null) {
                        mUserClickListener = new UserClickListener();
                    }
                    userClickListener = mUserClickListener.setValue(item);
                    timeStr = item.timeStr;
                    titleStr = item.titleStr;
                    videoUrls = item.videoUrls;
                    imgUrls = item.imgUrls;
                }
                // Example: two topics make hasTopics and moreThanOneTopic true and
                // moreThanTwoTopics false. Chips 0 and 1 show, chip 2 is GONE, and only
                // topics.get(0) and get(1) are read after the batch.
                int topicCount = topics != null ? topics.size() : 0;
                // Only essence 1, recommendTop 3 and recommendTop 2 show the essence icon, the GIF
                // view and the recommend text; every other value hides them.
                boolean isEssence = essence == 1;
                boolean recommendTopIs3 = recommendTop == 3;
                boolean recommendTopIs2 = recommendTop == 2;
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= isEssence ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= recommendTopIs3 ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= recommendTopIs2 ? 0x4000000000000L : 0x2000000000000L;
                }
                int videoCount = videoUrls != null ? videoUrls.size() : 0;
                int imgCount = imgUrls != null ? imgUrls.size() : 0;
                hasTopics = topicCount > 0;
                moreThanOneTopic = topicCount > 1;
                boolean noTopics = topicCount == 0;
                moreThanTwoTopics = topicCount > 2;
                essenceVisibility = isEssence ? View.VISIBLE : View.GONE;
                gifVisibility = recommendTopIs3 ? View.VISIBLE : View.GONE;
                recommendVisibility = recommendTopIs2 ? View.VISIBLE : View.GONE;
                hasVideo = videoCount > 0;
                moreThanTwoImages = imgCount > 2;
                singleImage = imgCount == 1;
                hasImages = imgCount > 0;
                moreThanOneImage = imgCount > 1;
                // These bits gate the element reads after the batch. An index is read only when
                // the matching count proves it exists, so get(1) and get(2) never run on a shorter
                // list.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (hasTopics) {
                        dirtyFlags |= 0x40000L | 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (moreThanOneTopic) {
                        dirtyFlags |= 0x100000L | 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= noTopics ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (moreThanTwoTopics) {
                        dirtyFlags |= 0x4000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (hasVideo) {
                        dirtyFlags |= 0x1000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (moreThanTwoImages) {
                        dirtyFlags |= 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (singleImage) {
                        dirtyFlags |= 0x400000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000L | 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= hasImages ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (moreThanOneImage) {
                        dirtyFlags |= 0x4000000000L | 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L | 0x20000000000000L;
                    }
                }
                topic0Visibility = hasTopics ? View.VISIBLE : View.GONE;
                topic1Visibility = moreThanOneTopic ? View.VISIBLE : View.GONE;
                // The topic row hides only when there are no topics; with one topic it is VISIBLE
                // and shows chip 0 alone.
                topicLayoutVisibility = noTopics ? View.GONE : View.VISIBLE;
                topic2Visibility = moreThanTwoTopics ? View.VISIBLE : View.GONE;
                videoVisibility = hasVideo ? View.VISIBLE : View.GONE;
                // With fewer than three photos the third cell is INVISIBLE rather than GONE, so it
                // keeps its space in the row.
                thirdPhotoVisibility = moreThanTwoImages ? View.VISIBLE : View.INVISIBLE;
                singleImageVisibility = singleImage ? View.VISIBLE : View.GONE;
                // One image selects the cover view, two or more select the photo row, and none
                // hides both. Video visibility is computed separately, so a post with a video and
                // images shows both.
                multiImageVisibility = moreThanOneImage ? View.VISIBLE : View.GONE;
            }
            // Like the blocks after it, this re-registers its slot, reads the current value and
            // treats a null item or field as null text.
            if ((dirtyFlags & 0x602L) != 0) {
                // read item.seeCountStr
                ObservableField<String> itemSeeCountStr = item != null ? item.seeCountStr : null;
                updateRegistration(1, itemSeeCountStr);
                seeCountStr = itemSeeCountStr != null ? itemSeeCountStr.get() : null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read item.disCountStr
                ObservableField<String> itemDisCountStr = item != null ? item.disCountStr : null;
                updateRegistration(2, itemDisCountStr);
                disCountStr = itemDisCountStr != null ? itemDisCountStr.get() : null;
            }
            // A false or missing bShowCollBtn hides the whole collect layout, including its icon
            // and count.
            if ((dirtyFlags & 0x608L) != 0) {
                // read item.bShowCollBtn
                ObservableBoolean itemBShowCollBtn = item != null ? item.bShowCollBtn : null;
                updateRegistration(3, itemBShowCollBtn);
                boolean showCollBtn = itemBShowCollBtn != null ? itemBShowCollBtn.get() : false;
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= showCollBtn ? 0x100000000000000L : 0x80000000000000L;
                }
                collBtnVisibility = showCollBtn ? View.VISIBLE : View.GONE;
            }
            // content is GONE unless bShowText is true; a null item or field counts as false.
            if ((dirtyFlags & 0x610L) != 0) {
                // read item.bShowText
                ObservableBoolean itemBShowText = item != null ? item.bShowText : null;
                updateRegistration(4, itemBShowText);
                boolean showText = itemBShowText != null ? itemBShowText.get() : false;
                if ((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= showText ? 0x1000000000000L : 0x800000000000L;
                }
                contentVisibility = showText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read item.collCountStr
                ObservableField<String> itemCollCountStr = item != null ? item.collCountStr : null;
                updateRegistration(5, itemCollCountStr);
                collCountStr = itemCollCountStr != null ? itemCollCountStr.get() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read item.videoLengthStr
                ObservableField<String> itemVideoLengthStr = item != null ? item.videoLengthStr : null;
                updateRegistration(6, itemVideoLengthStr);
                videoLengthStr = itemVideoLengthStr != null ? itemVideoLengthStr.get() : null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read item.likeCountStr
                ObservableField<String> itemLikeCountStr = item != null ? item.likeCountStr : null;
                updateRegistration(7, itemLikeCountStr);
                likeCountStr = itemLikeCountStr != null ? itemLikeCountStr.get() : null;
            }
            // Exactly one of the two like icons is visible: liked shows mLikedIcon, otherwise
            // mUnlikedIcon.
            if ((dirtyFlags & 0x700L) != 0) {
                // read item.bLiked
                ObservableBoolean itemBLiked = item != null ? item.bLiked : null;
                updateRegistration(8, itemBLiked);
                boolean liked = itemBLiked != null ? itemBLiked.get() : false;
                if ((dirtyFlags & 0x700L) != 0) {
                    if (liked) {
                        dirtyFlags |= 0x1000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x80000000000L;
                    }
                }
                unlikedVisibility = liked ? View.GONE : View.VISIBLE;
                likedVisibility = liked ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        String thirdPhotoUrl = null;
        // Reached only when the 0x600 work found more than two images, so get(2) is in range. A
        // pass without 0x600 never sets this bit and skips the read.
        if ((dirtyFlags & 0x400000L) != 0) {
            GetPostRes.PhotoUrls photo = imgUrls != null ? imgUrls.get(2) : null;
            thirdPhotoUrl = photo != null ? photo.photoUrl : null;
        }
        String secondTopicName = null;
        if ((dirtyFlags & 0x100000L) != 0) {
            GetTopicRes topic = topics != null ? topics.get(1) : null;
            secondTopicName = topic != null ? topic.topicName : null;
        }
        String firstPhotoUrl = null;
        // Matches either hasImages (0x10000000) or singleImage (0x10000000000000), because the
        // first URL feeds both the cover view and the first cell of the photo row.
        if ((dirtyFlags & 0x10000010000000L) != 0) {
            GetPostRes.PhotoUrls photo = imgUrls != null ? imgUrls.get(0) : null;
            firstPhotoUrl = photo != null ? photo.photoUrl : null;
        }
        String videoCoverUrl = null;
        if ((dirtyFlags & 0x100000000L) != 0) {
            GetPostRes.PhotoUrls video = videoUrls != null ? videoUrls.get(0) : null;
            videoCoverUrl = video != null ? video.photoUrl : null;
        }
        String thirdTopicName = null;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            GetTopicRes topic = topics != null ? topics.get(2) : null;
            thirdTopicName = topic != null ? topic.topicName : null;
        }
        String firstTopicName = null;
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            GetTopicRes topic = topics != null ? topics.get(0) : null;
            firstTopicName = topic != null ? topic.topicName : null;
        }
        String secondPhotoUrl = null;
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            GetPostRes.PhotoUrls photo = imgUrls != null ? imgUrls.get(1) : null;
            secondPhotoUrl = photo != null ? photo.photoUrl : null;
        }
        // first photo of the multi-image row; firstPhotoUrl itself feeds the single-image view
        String multiFirstPhotoUrl;
        // Values that were not read become "", so each chip and image gets an empty value rather
        // than the previous post's. Example: with two images, thirdPhotoUrl becomes "" while
        // secondPhotoUrl keeps get(1).
        if ((dirtyFlags & 0x600L) != 0) {
            if (!moreThanOneTopic) {
                secondTopicName = "";
            }
            if (!moreThanTwoImages) {
                thirdPhotoUrl = "";
            }
            // Must run before firstPhotoUrl is blanked for the multi-image case. With three images
            // the row cell gets get(0) while the cover view gets "".
            multiFirstPhotoUrl = hasImages ? firstPhotoUrl : "";
            if (!hasVideo) {
                videoCoverUrl = "";
            }
            if (!moreThanTwoTopics) {
                thirdTopicName = "";
            }
            if (!singleImage) {
                firstPhotoUrl = "";
            }
            if (!moreThanOneImage) {
                secondPhotoUrl = "";
            }
            if (!hasTopics) {
                firstTopicName = "";
            }
        } else {
            // Only keeps the locals definitely assigned; the writes that would use them share the
            // 0x600 guard and are skipped.
            videoCoverUrl = null;
            secondTopicName = null;
            firstTopicName = null;
            firstPhotoUrl = null;
            thirdTopicName = null;
            secondPhotoUrl = null;
            multiFirstPhotoUrl = null;
            thirdPhotoUrl = null;
        }
        // Plain item fields, the listeners and the list-derived values are rewritten together, and
        // only on a new item or a full invalidation.
        if ((dirtyFlags & 0x600L) != 0) {
            // content and name are inherited views; content receives the item's
            // SpannableStringBuilder through BindingAdapters2.
            BindingAdapters2.bindTextviewSpannable(this.content, contentBuilder);
            this.mItemLayout.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.mTitleView, titleStr);
            // Receives "" unless the post has exactly one image.
            BindingAdapters.bindImageUrlResize(this.mCoverImage, firstPhotoUrl);
            this.mCoverImage.setVisibility(singleImageVisibility);
            this.mVideoContainer.setVisibility(videoVisibility);
            // The player gets the first video's photoUrl, or "" without a video; the container and
            // the player share videoVisibility.
            JzvdBindingAdapters.setJzvdUrl(this.mVideoPlayer, videoCoverUrl);
            this.mVideoPlayer.setVisibility(videoVisibility);
            this.mTopicLayout.setVisibility(topicLayoutVisibility);
            this.mTopicLayout0.setVisibility(topic0Visibility);
            TextViewBindingAdapter.setText(this.mTopicText0, firstTopicName);
            this.mTopicLayout1.setVisibility(topic1Visibility);
            TextViewBindingAdapter.setText(this.mTopicText1, secondTopicName);
            this.mTopicLayout2.setVisibility(topic2Visibility);
            TextViewBindingAdapter.setText(this.mTopicText2, thirdTopicName);
            this.mGifImage.setVisibility(gifVisibility);
            // The same UserClickListener serves both the avatar layout and the AvatarView; with a
            // null item both receive null.
            this.mAvatarLayout.setOnClickListener(userClickListener);
            AvatarView.setClickListener(this.mAvatar, userClickListener);
            AvatarView.setRing(this.mAvatar, virtualTypeId);
            AvatarView.setAvatar(this.mAvatar, avatarUrl, 0);
            TextViewBindingAdapter.setText(this.mTimeText, timeStr);
            this.mLikeLayout.setOnClickListener(likeClickListener);
            this.mRecommendText.setVisibility(recommendVisibility);
            this.mCollLayout.setOnClickListener(collClickListener);
            this.mEssenceIcon.setVisibility(essenceVisibility);
            // mExtraLayout and mPhotoImage1 share multiImageVisibility, while mPhotoImage0 gets no
            // visibility call in this method.
            this.mExtraLayout.setVisibility(multiImageVisibility);
            BindingAdapters.bindImageUrlResize(this.mPhotoImage0, multiFirstPhotoUrl);
            BindingAdapters.bindImageUrlResize(this.mPhotoImage1, secondPhotoUrl);
            this.mPhotoImage1.setVisibility(multiImageVisibility);
            BindingAdapters.bindImageUrlResize(this.mPhotoImage2, thirdPhotoUrl);
            this.mPhotoImage2.setVisibility(thirdPhotoVisibility);
            TextViewBindingAdapter.setText(this.name, nameStr);
        }
        // Each remaining block rewrites only the views of one observable, under the same mask as
        // its read.
        if ((dirtyFlags & 0x610L) != 0) {
            this.content.setVisibility(contentVisibility);
        }
        // Runs on a videoLengthStr change or a new item, independently of the video URL, which is
        // set only under 0x600.
        if ((dirtyFlags & 0x640L) != 0) {
            JzvdBindingAdapters.setJzvdTime(this.mVideoPlayer, videoLengthStr);
        }
        // Only 0x400, set by invalidateAll, reaches this block, and setItem's 0x200 does not. The
        // fixed ClickHandler listeners and the base image setup are applied once and stay across
        // items.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mTopicLayout0.setOnClickListener(mTopicClick0);
            this.mTopicLayout1.setOnClickListener(mTopicClick1);
            this.mTopicLayout2.setOnClickListener(mTopicClick2);
            this.mPhotoImage0.setOnClickListener(mPhotoClick0);
            // Passes a null URL, two zeros and dp_10 converted to pixels by getDimension. On a
            // full pass this runs after the bindImageUrlResize call above for the same view.
            BindingAdapters.bindImageUrl(this.mPhotoImage0, null, 0, 0,
                    this.mPhotoImage0.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            this.mPhotoImage1.setOnClickListener(mPhotoClick1);
            BindingAdapters.bindImageUrl(this.mPhotoImage1, null, 0, 0,
                    this.mPhotoImage1.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            this.mPhotoImage2.setOnClickListener(mPhotoClick2);
            BindingAdapters.bindImageUrl(this.mPhotoImage2, null, 0, 0,
                    this.mPhotoImage2.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mSeeCountText, seeCountStr);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mDisCountText, disCountStr);
        }
        // Both icons are written together, so their visibilities never disagree after a pass.
        if ((dirtyFlags & 0x700L) != 0) {
            this.mUnlikedIcon.setVisibility(unlikedVisibility);
            this.mLikedIcon.setVisibility(likedVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.mLikeCountText, likeCountStr);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mCollLayout.setVisibility(collBtnVisibility);
        }
        // collDrawable is resolved in the 0x601 read block, so that read and this write always run
        // together.
        if ((dirtyFlags & 0x601L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mCollIcon, collDrawable);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mCollCountText, collCountStr);
        }
    }

    /**
     * sourceId is the id given to each ClickHandler in the constructor. Ids 1 to 3 call
     * onPhotoClicked with the clicked view and indices 0 to 2, and ids 4 to 6 call onTopicClicked
     * with indices 0 to 2. The item is read once per click; with no item the click does nothing,
     * and unknown ids are ignored.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainListItem item = this.item;
                if (item != null) {
                    item.onPhotoClicked(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                MainListItem item = this.item;
                if (item != null) {
                    item.onPhotoClicked(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                MainListItem item = this.item;
                if (item != null) {
                    item.onPhotoClicked(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                MainListItem item = this.item;
                if (item != null) {
                    item.onTopicClicked(0);
                }
                break;
            }
            case 5: {
                MainListItem item = this.item;
                if (item != null) {
                    item.onTopicClicked(1);
                }
                break;
            }
            case 6: {
                MainListItem item = this.item;
                if (item != null) {
                    item.onTopicClicked(2);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Accepts only variable id 3, the id that setItem announces through notifyPropertyChanged. The
     * value is cast to MainListItem, so any other type throws ClassCastException. Every other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((MainListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * True while any input bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, which drops any pending observable bits. 0x400 alone matches every
     * guard in executeBindings, including the one-time listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, from 0 for bColled
     * to 8 for bLiked. Each cast here must match the type registered in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSeeCountChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDisCountChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onShowCollBtnChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onShowTextChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onCollCountChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onVideoLengthChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onLikeCountChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onLikedChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks 0x200 and requests a rebind, so the new values reach the views on the next
     * executeBindings, not within this call. 0x200 matches every read and write group except the
     * 0x400 block.
     */
    @Override
    public void setItem(@Nullable MainListItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * 9 is the number of observable slots that updateRegistration uses (0 to 8). Each bindings
     * index is a view slot from mapBindings, and each view's tag is cleared after it is taken.
     */
    private ItemMainListBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            );
        // content is the only view whose tag is set to a string instead of cleared.
        this.content.setTag("tv123");
        this.mItemLayout = (android.widget.LinearLayout) bindings[0];
        this.mItemLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mCoverImage = (CCircleImageView) bindings[10];
        this.mCoverImage.setTag(null);
        this.mVideoContainer = (GeneralRoundFrameLayout) bindings[11];
        this.mVideoContainer.setTag(null);
        this.mVideoPlayer = (JzvdStd) bindings[12];
        this.mVideoPlayer.setTag(null);
        this.mTopicLayout = (android.widget.LinearLayout) bindings[13];
        this.mTopicLayout.setTag(null);
        this.mTopicLayout0 = (android.widget.LinearLayout) bindings[14];
        this.mTopicLayout0.setTag(null);
        this.mTopicText0 = (android.widget.TextView) bindings[15];
        this.mTopicText0.setTag(null);
        this.mTopicLayout1 = (android.widget.LinearLayout) bindings[16];
        this.mTopicLayout1.setTag(null);
        this.mTopicText1 = (android.widget.TextView) bindings[17];
        this.mTopicText1.setTag(null);
        this.mTopicLayout2 = (android.widget.LinearLayout) bindings[18];
        this.mTopicLayout2.setTag(null);
        this.mTopicText2 = (android.widget.TextView) bindings[19];
        this.mTopicText2.setTag(null);
        this.mGifImage = (GifImageView) bindings[2];
        this.mGifImage.setTag(null);
        this.mAvatarLayout = (android.widget.LinearLayout) bindings[20];
        this.mAvatarLayout.setTag(null);
        this.mAvatar = (AvatarView) bindings[21];
        this.mAvatar.setTag(null);
        this.mTimeText = (android.widget.TextView) bindings[23];
        this.mTimeText.setTag(null);
        this.mSeeCountText = (android.widget.TextView) bindings[24];
        this.mSeeCountText.setTag(null);
        this.mDisCountText = (android.widget.TextView) bindings[25];
        this.mDisCountText.setTag(null);
        this.mLikeLayout = (android.widget.LinearLayout) bindings[26];
        this.mLikeLayout.setTag(null);
        this.mUnlikedIcon = (android.widget.ImageView) bindings[27];
        this.mUnlikedIcon.setTag(null);
        this.mLikedIcon = (android.widget.ImageView) bindings[28];
        this.mLikedIcon.setTag(null);
        this.mLikeCountText = (android.widget.TextView) bindings[29];
        this.mLikeCountText.setTag(null);
        this.mRecommendText = (android.widget.TextView) bindings[3];
        this.mRecommendText.setTag(null);
        this.mCollLayout = (android.widget.LinearLayout) bindings[30];
        this.mCollLayout.setTag(null);
        this.mCollIcon = (android.widget.ImageView) bindings[31];
        this.mCollIcon.setTag(null);
        this.mCollCountText = (android.widget.TextView) bindings[32];
        this.mCollCountText.setTag(null);
        this.mEssenceIcon = (android.widget.ImageView) bindings[4];
        this.mEssenceIcon.setTag(null);
        this.mExtraLayout = (android.widget.LinearLayout) bindings[6];
        this.mExtraLayout.setTag(null);
        this.mPhotoImage0 = (CCircleImageView) bindings[7];
        this.mPhotoImage0.setTag(null);
        this.mPhotoImage1 = (CCircleImageView) bindings[8];
        this.mPhotoImage1.setTag(null);
        this.mPhotoImage2 = (CCircleImageView) bindings[9];
        this.mPhotoImage2.setTag(null);
        this.name.setTag(null);
        // Ties root to this binding so the binding can later be found from its root view.
        setRootTag(root);
        // listeners
        mPhotoClick1 = new app.callback.ClickHandler(this, 2);
        mPhotoClick2 = new app.callback.ClickHandler(this, 3);
        mPhotoClick0 = new app.callback.ClickHandler(this, 1);
        mTopicClick2 = new app.callback.ClickHandler(this, 6);
        mTopicClick0 = new app.callback.ClickHandler(this, 4);
        mTopicClick1 = new app.callback.ClickHandler(this, 5);
        // Comes last because every final view field and ClickHandler must exist first; 0x400
        // schedules the first full pass.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class UserClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings installs this listener only after setValue has received a non-null item,
         * and onClick relies on that.
         */
        private MainListItem mItem;

        /**
         * Returning null for a null item lets the caller pass the result straight to
         * setOnClickListener, which clears the listener.
         */
        public UserClickListener setValue(MainListItem item) {
            this.mItem = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onUserClicked with the clicked view.
            this.mItem.onUserClicked(arg0);
        }
    }
    /**
     * Forwards like-layout clicks to the current item's onLikeCLicked; setValue and instance reuse
     * work as in UserClickListener.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private MainListItem mItem;

        public LikeClickListener setValue(MainListItem item) {
            this.mItem = item;
            // A null item yields null, so the like layout loses its listener.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mItem.onLikeCLicked(arg0);
        }
    }
    /**
     * Forwards collect-layout clicks to the current item's onCollClicked; setValue and instance
     * reuse work as in UserClickListener.
     */
    public static class CollClickListener implements android.view.View.OnClickListener{
        private MainListItem mItem;

        public CollClickListener setValue(MainListItem item) {
            this.mItem = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mItem.onCollClicked(arg0);
        }
    }
    /**
     * Forwards whole-row clicks from mItemLayout to the current item's onItemClicked; setValue and
     * instance reuse work as in UserClickListener.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private MainListItem mItem;

        public ItemClickListener setValue(MainListItem item) {
            this.mItem = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mItem.onItemClicked(arg0);
        }
    }
}
