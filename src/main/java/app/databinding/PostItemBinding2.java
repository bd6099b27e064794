/*
 * Binds one MainListItem onto a post row made of 33 mapped views: avatar, name, title, time,
 * spannable content, up to three photos, a video player, up to three topic tags, and several
 * counters with like and collect controls. setListItem, invalidateAll or a change in one of the
 * item's observables sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears those bits, and then updates only the views whose masks match. Ten
 * observable fields of the item are registered under local ids 0-9, and onFieldChange sends each
 * change to its own onChange method, which sets a single bit. Photo and topic clicks go through
 * ClickHandler ids to onClicked, while row, user, like and collect clicks use four reusable
 * listener classes bound to the current item.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;
import app.callback.ClickHandler;

import cn.jzvd.JzvdStd;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.CCircleImageView;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds one MainListItem to a post row. Dirty bits: 0x1 bColled, 0x2 medalStr, 0x4 seeCountStr,
 * 0x8 disCountStr, 0x10 bShowCollBtn, 0x20 bShowText, 0x40 collCountStr, 0x80 videoLengthStr,
 * 0x100 likeCountStr, 0x200 bLiked, 0x400 the item, set by setListItem, and 0x800 full rebind, set by
 * invalidateAll. The field starts at -1, with every bit set, until the constructor's invalidateAll
 * narrows it to 0x800.
 */
public class PostItemBinding2 extends ItemCommMyProfilePostListBinding implements app.callback.ClickHandler.ClickCallback {

    /**
     * Null because mapBindings needs no included layouts for this row, so the constructor passes
     * null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Also null: mapBindings gets no extra id-only views, so every view it returns comes from the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Each of these four listeners is created the first time a non-null item is bound and is then
     * reused for every later item through setValue, so a recycled row allocates each one at most
     * once.
     */
    private UserClickListener userClickListener;
    private ItemClickListener itemClickListener;
    private CollectClickListener collectClickListener;
    private LikeClickListener likeClickListener;

    // bits 0-9: observable fields of the item, bit 10: item itself, bit 11: full rebind
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;

    @NonNull
    private final android.widget.RelativeLayout userLayout;

    @NonNull
    private final android.widget.TextView contentText;

    @NonNull
    private final android.widget.LinearLayout photosContainer;

    /**
     * The photo views follow imgUrls index order: photoView1 shows entry 0, photoView2 entry 1 and
     * photoView3 entry 2. When an entry is missing its view becomes INVISIBLE (4) rather than
     * GONE, so the photos that remain keep their slots.
     */
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoView1;

    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoView2;

    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView photoView3;

    @NonNull
    private final com.minminaya.widget.GeneralRoundFrameLayout videoFrame;

    /**
     * Receives the photoUrl of the first videoUrls entry through setJzvdUrl and the length string
     * through setJzvdTime. It shares a single visibility value with videoFrame.
     */
    @NonNull
    private final JzvdStd videoPlayer;

    @NonNull
    private final android.widget.LinearLayout tagsLayout;

    /**
     * Topic slot i shows topics[i].topicName in topicName i and is GONE when the item has fewer
     * than i+1 topics. A click on the slot reports index i through onClicked.
     */
    @NonNull
    private final android.widget.LinearLayout topicLayout0;

    @NonNull
    private final android.widget.TextView topicName0;

    @NonNull
    private final android.widget.LinearLayout topicLayout1;

    @NonNull
    private final android.widget.TextView topicName1;

    @NonNull
    private final android.widget.LinearLayout topicLayout2;

    @NonNull
    private final android.widget.TextView topicName2;

    @NonNull
    private final android.widget.TextView seeCountText;

    @NonNull
    private final android.widget.TextView disCountText;

    @NonNull
    private final android.widget.LinearLayout collectLayout;

    /**
     * After any bind that reads bLiked, exactly one of likeIcon and likeAnimation is VISIBLE: the
     * animation when the item is liked, the static icon otherwise.
     */
    @NonNull
    private final android.widget.ImageView likeIcon;

    @NonNull
    private final GifImageView likeAnimation;

    @NonNull
    private final android.widget.TextView likeCountText;

    @NonNull
    private final android.widget.LinearLayout showCollLayout;

    @NonNull
    private final android.widget.ImageView collectIcon;

    @NonNull
    private final android.widget.TextView collectCountText;

    @NonNull
    private final android.widget.ImageView medalIcon;

    @NonNull
    private final android.widget.TextView timeText;

    @NonNull
    private final android.widget.TextView titleText;

    /**
     * viewGif is VISIBLE only when recommendTop is 3, and recommendText only when it is 2. Any
     * other value hides both of them.
     */
    @NonNull
    private final GifImageView viewGif;

    @NonNull
    private final android.widget.TextView recommendText;

    @NonNull
    private final android.widget.ImageView essenceIcon;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener photoListener2;
    /**
     * The six ClickHandler listeners are created once in the constructor and attached only on a
     * full rebind (0x800). This works because onClicked reads mListItem at click time, so the
     * listeners never have to be rebound when the item changes.
     */
    @Nullable
    private final android.view.View.OnClickListener photoListener3;
    @Nullable
    private final android.view.View.OnClickListener topicListener3;
    @Nullable
    private final android.view.View.OnClickListener photoListener1;
    @Nullable
    private final android.view.View.OnClickListener topicListener1;
    @Nullable
    private final android.view.View.OnClickListener topicListener2;

    /**
     * mapBindings collects the 33 tagged views under root into an array. The private constructor
     * casts that array by index, so the count here must match the number of slots it reads (0-32).
     */
    public PostItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 is the data binding id for all properties, which ObservableField and
     * ObservableBoolean report when set is called. Any other id returns false, so no rebind is
     * requested. Returning true makes ViewDataBinding schedule a rebind, and bit 0x40 then
     * refreshes only collectCountText.
     */
    private boolean onChangeVmCollCountStr(ObservableField<String> vmCollCountStr, int fieldId) {
        if (fieldId == 0) {
            // This lock is the same one executeBindings takes when it snapshots the flags. A bit
            // set from another thread therefore lands either in the current snapshot or in the
            // next pass; it is never lost between the two.
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 reaches only the block with mask 0xc08, so a new discussion string updates
     * disCountText and nothing else.
     */
    private boolean onChangeVmDisCountStr(ObservableField<String> vmDisCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 sits only in mask 0xd00, so a new like count resets likeCountText and leaves the
     * liked icons alone.
     */
    private boolean onChangeVmLikeCountStr(ObservableField<String> vmLikeCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 makes executeBindings re-read medalStr. It reloads medalIcon and sets it GONE when the
     * string is null or empty.
     */
    private boolean onChangeVmMedalStr(ObservableField<String> vmMedalStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 refreshes seeCountText and nothing else.
     */
    private boolean onChangeVmSeeCountStr(ObservableField<String> vmSeeCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 sends the new length string to videoPlayer through setJzvdTime.
     */
    private boolean onChangeVmVideoLengthStr(ObservableField<String> vmVideoLengthStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 swaps collectIcon between the selected and normal collection drawables.
     */
    private boolean onChangeVmBColled(ObservableBoolean vmBColled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 flips which of likeIcon and likeAnimation is visible. The like count has its own
     * bit and is not touched.
     */
    private boolean onChangeVmBLiked(ObservableBoolean vmBLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 shows or hides showCollLayout.
     */
    private boolean onChangeVmBShowCollBtn(ObservableBoolean vmBShowCollBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 shows or hides contentText only. The spannable text itself changes only when the
     * item is rebound.
     */
    private boolean onChangeVmBShowText(ObservableBoolean vmBShowText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on each rebind with the flags captured when it starts. Every view update is gated by a
     * mask made of its observable's bit plus 0x400 (new item) and 0x800 (full rebind), so either
     * of those two bits refreshes every view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags happen in one locked step. A change that arrives while
        // the views are being bound sets a fresh bit in mDirtyFlags and causes another pass
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mListItem is read once here. If setListItem runs while this pass is working, it only
        // queues another pass, and this one finishes with the item it started with.
        MainListItem item = mListItem;
        int hasTopic1;
        int recommendTextVisibility;
        int videoVisibility;
        int likeAnimationVisibility;
        int contentVisibility;
        UserClickListener userListener;
        int essenceVisibility;
        int photo3Visibility;
        String likeCountValue;
        int topGifVisibility;
        int photo2Visibility;
        int likeIconVisibility;
        int hasPhoto0;
        ArrayList<GetPostRes.PhotoUrls> videoUrls;
        String timeStr;
        String videoLengthValue;
        int medalVisibility;
        int hasTopic2;
        int topicLayout2Visibility;
        String collCountValue;
        String nameStr;
        String avatarUrl;
        int photo1Visibility;
        String titleStr;
        int hasPhoto1;
        Drawable collectDrawable;
        int hasVideo;
        ArrayList<GetPostRes.PhotoUrls> imgUrls;
        CollectClickListener collectListener;
        SpannableStringBuilder contentBuilder;
        ItemClickListener itemListener;
        ArrayList<GetTopicRes> topics;
        int photosVisibility;
        String seeCountValue;
        int topicLayout1Visibility;
        int hasTopic0;
        String disCountValue;
        int topicLayout0Visibility;
        int collButtonVisibility;
        int hasPhoto2;
        String medalValue;
        LikeClickListener likeListener;
        int tagsVisibility;
        // 0xfff covers every bit that mDirtyFlags can hold after construction, so this test fails
        // only when nothing is pending. The else branch then leaves every local as null or 0, and
        // each view block below is skipped.
        if ((0xfffL & dirtyFlags) != 0L) {
            long colledDirty = dirtyFlags & 0xc01L;
            if (colledDirty != 0L) {
                ObservableBoolean bColled;
                if (item != null) {
                    bColled = item.bColled;
                } else {
                    bColled = null;
                }
                // updateRegistration ties local id 0 to this item's bColled and drops any earlier
                // registration, so an item that was bound before can no longer mark this row
                // dirty. Passing null just leaves the id unregistered.
                updateRegistration(0, bColled);
                boolean colled;
                if (bColled != null) {
                    colled = bColled.get();
                } else {
                    colled = false;
                }
                if (colledDirty != 0L) {
                    dirtyFlags |= colled ? 35184372088832L : 17592186044416L;
                }
                Context context;
                int drawableRes;
                // When the item or bColled is null, the item counts as not collected, so the
                // normal drawable is loaded using collectIcon's context.
                if (colled) {
                    context = collectIcon.getContext();
                    drawableRes = com.bravobex.person.R.drawable.icon_comm_artical_detail_collection_selected;
                } else {
                    context = collectIcon.getContext();
                    drawableRes = com.bravobex.person.R.drawable.icon_comm_artical_detail_collection_normal;
                }
                collectDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                collectDrawable = null;
            }
            // 0xc00 covers only item replacement or full rebind. The lists and plain fields read
            // here are not observed, so changes inside them show only after setListItem or
            // invalidateAll.
            long vmDirty = dirtyFlags & 0xc00L;
            if (vmDirty != 0L) {
                int essence;
                int recommendTop;
                // With a non-null item, each listener object is created on first use and pointed
                // at the item through setValue. With a null item, every field, list and listener
                // falls to null or 0, which later hides photos, video and tags and removes the
                // click listeners.
                if (item != null) {
                    contentBuilder = item.contentBuilder;
                    topics = item.topics;
                    ItemClickListener itemClick = this.itemClickListener;
                    if (itemClick == null) {
                        itemClick = new ItemClickListener();
                        this.itemClickListener = itemClick;
                    }
                    // setValue returns the listener only for a non-null item. A view therefore
                    // never receives a listener whose onClick would dereference a null item.
                    itemListener = itemClick.setValue(item);
                    avatarUrl = item.avatarUrl;
                    essence = item.essence;
                    nameStr = item.nameStr;
                    CollectClickListener collectClick = this.collectClickListener;
                    if (collectClick == null) {
                        collectClick = new CollectClickListener();
                        this.collectClickListener = collectClick;
                    }
                    collectListener = collectClick.setValue(item);
                    LikeClickListener likeClick = this.likeClickListener;
                    if (likeClick == null) {
                        likeClick = new LikeClickListener();
                        this.likeClickListener = likeClick;
                    }
                    likeListener = likeClick.setValue(item);
                    recommendTop = item.recommendTop;
                    UserClickListener userClick = userClickListener;
                    if (userClick == null) {
                        userClick = new UserClickListener();
                        userClickListener = userClick;
                    }
                    userListener = userClick.setValue(item);
                    timeStr = item.timeStr;
                    titleStr = item.titleStr;
                    videoUrls = item.videoUrls;
                    imgUrls = item.imgUrls;
                } else {
                    videoUrls = null;
                    imgUrls = null;
                    recommendTop = 0;
                    itemListener = null;
                    userListener = null;
                    timeStr = null;
                    avatarUrl = null;
                    essence = 0;
                    topics = null;
                    contentBuilder = null;
                    nameStr = null;
                    collectListener = null;
                    likeListener = null;
                    titleStr = null;
                }
                int topicCount;
                if (topics != null) {
                    topicCount = topics.size();
                } else {
                    topicCount = 0;
                }
                int isEssence;
                // Only essence == 1 shows essenceIcon. recommendTop 3 shows the gif and
                // recommendTop 2 shows recommendText, so at most one of those two appears.
                if (essence == 1) {
                    isEssence = 1;
                } else {
                    isEssence = 0;
                }
                int isTop3;
                if (recommendTop == 3) {
                    isTop3 = 1;
                } else {
                    isTop3 = 0;
                }
                int isTop2;
                if (recommendTop == 2) {
                    isTop2 = 1;
                } else {
                    isTop2 = 0;
                }
                if (vmDirty != 0L) {
                    dirtyFlags |= isEssence != 0 ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    dirtyFlags |= isTop3 != 0 ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    dirtyFlags |= isTop2 != 0 ? 9007199254740992L : 4503599627370496L;
                }
                // A null videoUrls list counts as zero videos, so videoFrame and videoPlayer
                // become GONE and the cover URL is later set to an empty string.
                int videoCount = videoUrls != null ? videoUrls.size() : 0;
                int photoCount;
                if (imgUrls != null) {
                    photoCount = imgUrls.size();
                } else {
                    photoCount = 0;
                }
                // Example with two topics: hasTopic0 = 1, hasTopic1 = 1, hasTopic2 = 0 and
                // noTopics = 0. tagsLayout and the first two topic slots become VISIBLE (0), slot
                // 2 becomes GONE (8), and topicName2 is later set to an empty string.
                if (topicCount > 0) {
                    hasTopic0 = 1;
                } else {
                    hasTopic0 = 0;
                }
                if (topicCount > 1) {
                    hasTopic1 = 1;
                } else {
                    hasTopic1 = 0;
                }
                int noTopics;
                if (topicCount == 0) {
                    noTopics = 1;
                } else {
                    noTopics = 0;
                }
                if (topicCount > 2) {
                    hasTopic2 = 1;
                } else {
                    hasTopic2 = 0;
                }
                essenceVisibility = isEssence != 0 ? 0 : 8;
                topGifVisibility = isTop3 != 0 ? 0 : 8;
                recommendTextVisibility = isTop2 != 0 ? 0 : 8;
                if (videoCount > 0) {
                    hasVideo = 1;
                } else {
                    hasVideo = 0;
                }
                // Example with one image URL: hasPhoto0 = 1, hasPhoto1 = hasPhoto2 = 0 and
                // noPhotos = 0. photosContainer shows, photoView1 is VISIBLE, and photoView2 and
                // photoView3 are INVISIBLE (4), so they keep their space in the row.
                if (photoCount > 2) {
                    hasPhoto2 = 1;
                } else {
                    hasPhoto2 = 0;
                }
                int noPhotos;
                if (photoCount == 0) {
                    noPhotos = 1;
                } else {
                    noPhotos = 0;
                }
                if (photoCount > 0) {
                    hasPhoto0 = 1;
                } else {
                    hasPhoto0 = 0;
                }
                if (photoCount > 1) {
                    hasPhoto1 = 1;
                } else {
                    hasPhoto1 = 0;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    if (hasTopic0 != 0) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x2000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x1000000000000000L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (hasTopic1 != 0) {
                        flags = dirtyFlags | 0x8000000L;
                        extraFlag = 2199023255552L;
                    } else {
                        flags = dirtyFlags | 0x4000000L;
                        extraFlag = 1099511627776L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    dirtyFlags |= noTopics != 0 ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    if (hasTopic2 != 0) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000000000L;
                    }
                }
                // In the same way, 0x8000000000 gates videoUrls.get(0), 0x800000000 gates
                // imgUrls.get(0), 0x80000000000000 gates imgUrls.get(1) and 0x20000000 gates
                // imgUrls.get(2). Each get therefore runs only after the size checks above have
                // proved that the index exists.
                if ((dirtyFlags & 0xc00L) != 0L) {
                    if (hasVideo != 0) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    if (hasPhoto2 != 0) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    dirtyFlags |= noPhotos != 0 ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    if (hasPhoto0 != 0) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (hasPhoto1 != 0) {
                        flags = dirtyFlags | 0x80000000000000L;
                        extraFlag = 144115188075855872L;
                    } else {
                        flags = dirtyFlags | 0x40000000000000L;
                        extraFlag = 72057594037927936L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                topicLayout0Visibility = hasTopic0 != 0 ? 0 : 8;
                topicLayout1Visibility = hasTopic1 != 0 ? 0 : 8;
                if (noTopics != 0) {
                    tagsVisibility = 8;
                } else {
                    tagsVisibility = 0;
                }
                if (hasTopic2 != 0) {
                    topicLayout2Visibility = 0;
                } else {
                    topicLayout2Visibility = 8;
                }
                if (hasVideo != 0) {
                    videoVisibility = 0;
                } else {
                    videoVisibility = 8;
                }
                if (hasPhoto2 != 0) {
                    photo3Visibility = 0;
                } else {
                    photo3Visibility = 4;
                }
                photosVisibility = noPhotos != 0 ? 8 : 0;
                photo1Visibility = hasPhoto0 != 0 ? 0 : 4;
                if (hasPhoto1 != 0) {
                    photo2Visibility = 0;
                } else {
                    photo2Visibility = 4;
                }
            } else {
                // The item is unchanged here, so these placeholders are never written to views:
                // every later use of them is gated on 0xc00 again.
                videoUrls = null;
                imgUrls = null;
                hasTopic1 = 0;
                itemListener = null;
                userListener = null;
                timeStr = null;
                avatarUrl = null;
                hasVideo = 0;
                topics = null;
                contentBuilder = null;
                nameStr = null;
                collectListener = null;
                hasPhoto2 = 0;
                hasTopic2 = 0;
                hasPhoto1 = 0;
                topicLayout0Visibility = 0;
                essenceVisibility = 0;
                topGifVisibility = 0;
                hasTopic0 = 0;
                likeListener = null;
                tagsVisibility = 0;
                titleStr = null;
                photosVisibility = 0;
                hasPhoto0 = 0;
                recommendTextVisibility = 0;
                topicLayout1Visibility = 0;
                topicLayout2Visibility = 0;
                videoVisibility = 0;
                photo3Visibility = 0;
                photo1Visibility = 0;
                photo2Visibility = 0;
            }
            // TextUtils.isEmpty treats null and "" alike. A missing medal string therefore hides
            // medalIcon (GONE), and that null or empty value is still passed on to
            // bindImageUrlResize.
            long medalDirty = dirtyFlags & 0xc02L;
            if (medalDirty != 0L) {
                ObservableField<String> medalStr;
                if (item != null) {
                    medalStr = item.medalStr;
                } else {
                    medalStr = null;
                }
                updateRegistration(1, medalStr);
                if (medalStr != null) {
                    medalValue = medalStr.get();
                } else {
                    medalValue = null;
                }
                boolean empty = TextUtils.isEmpty(medalValue);
                if (medalDirty != 0L) {
                    dirtyFlags |= empty ? 2097152L : 1048576L;
                }
                if (empty) {
                    medalVisibility = 8;
                } else {
                    medalVisibility = 0;
                }
            } else {
                medalValue = null;
                medalVisibility = 0;
            }
            // seeCountStr, disCountStr, collCountStr and videoLengthStr carry no derived state.
            // Each one is registered under its own id (2, 3, 6, 7) and its value is passed on as
            // it is, or as null when the item or the field is null.
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<String> seeCountStr;
                if (item != null) {
                    seeCountStr = item.seeCountStr;
                } else {
                    seeCountStr = null;
                }
                updateRegistration(2, seeCountStr);
                if (seeCountStr != null) {
                    seeCountValue = seeCountStr.get();
                } else {
                    seeCountValue = null;
                }
            } else {
                seeCountValue = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField<String> disCountStr;
                if (item != null) {
                    disCountStr = item.disCountStr;
                } else {
                    disCountStr = null;
                }
                updateRegistration(3, disCountStr);
                if (disCountStr != null) {
                    disCountValue = disCountStr.get();
                } else {
                    disCountValue = null;
                }
            } else {
                disCountValue = null;
            }
            long showCollDirty = dirtyFlags & 0xc10L;
            if (showCollDirty != 0L) {
                ObservableBoolean bShowCollBtn;
                if (item != null) {
                    bShowCollBtn = item.bShowCollBtn;
                } else {
                    bShowCollBtn = null;
                }
                updateRegistration(4, bShowCollBtn);
                boolean showCollBtn;
                if (bShowCollBtn != null) {
                    showCollBtn = bShowCollBtn.get();
                } else {
                    showCollBtn = false;
                }
                if (showCollDirty != 0L) {
                    dirtyFlags |= showCollBtn ? 576460752303423488L : 288230376151711744L;
                }
                // A null item or a null flag reads as false and hides showCollLayout. The layout
                // shows only when bShowCollBtn holds true.
                if (!showCollBtn) {
                    collButtonVisibility = 8;
                } else {
                    collButtonVisibility = 0;
                }
            } else {
                collButtonVisibility = 0;
            }
            long showTextDirty = dirtyFlags & 0xc20L;
            if (showTextDirty != 0L) {
                ObservableBoolean bShowText;
                if (item != null) {
                    bShowText = item.bShowText;
                } else {
                    bShowText = null;
                }
                updateRegistration(5, bShowText);
                boolean showText;
                if (bShowText != null) {
                    showText = bShowText.get();
                } else {
                    showText = false;
                }
                if (showTextDirty != 0L) {
                    dirtyFlags |= showText ? 2251799813685248L : 1125899906842624L;
                }
                // The same rule applies here: contentText is VISIBLE only when bShowText is true,
                // and GONE for false or a null item.
                if (!showText) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                ObservableField<String> collCountStr;
                if (item != null) {
                    collCountStr = item.collCountStr;
                } else {
                    collCountStr = null;
                }
                updateRegistration(6, collCountStr);
                if (collCountStr != null) {
                    collCountValue = collCountStr.get();
                } else {
                    collCountValue = null;
                }
            } else {
                collCountValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableField<String> videoLengthStr;
                if (item != null) {
                    videoLengthStr = item.videoLengthStr;
                } else {
                    videoLengthStr = null;
                }
                updateRegistration(7, videoLengthStr);
                if (videoLengthStr != null) {
                    videoLengthValue = videoLengthStr.get();
                } else {
                    videoLengthValue = null;
                }
            } else {
                videoLengthValue = null;
            }
            // 0xd00 contains the like-count bit but not the liked bit. Toggling bLiked therefore
            // leaves the count text untouched, and a new count leaves the icons untouched.
            if ((dirtyFlags & 0xd00L) != 0L) {
                ObservableField<String> likeCountStr;
                if (item != null) {
                    likeCountStr = item.likeCountStr;
                } else {
                    likeCountStr = null;
                }
                updateRegistration(8, likeCountStr);
                if (likeCountStr != null) {
                    likeCountValue = likeCountStr.get();
                } else {
                    likeCountValue = null;
                }
            } else {
                likeCountValue = null;
            }
            long likedDirty = dirtyFlags & 0xe00L;
            if (likedDirty != 0L) {
                ObservableBoolean bLiked;
                if (item != null) {
                    bLiked = item.bLiked;
                } else {
                    bLiked = null;
                }
                updateRegistration(9, bLiked);
                boolean liked;
                if (bLiked != null) {
                    liked = bLiked.get();
                } else {
                    liked = false;
                }
                if (likedDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (liked) {
                        flags = dirtyFlags | 0x2000L;
                        extraFlag = 140737488355328L;
                    } else {
                        flags = dirtyFlags | 0x1000L;
                        extraFlag = 70368744177664L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // Example: liked = true gives likeAnimation VISIBLE (0) and likeIcon GONE (8);
                // liked = false swaps them.
                likeAnimationVisibility = liked ? 0 : 8;
                likeIconVisibility = liked ? 8 : 0;
            } else {
                likeAnimationVisibility = 0;
                likeIconVisibility = 0;
            }
        } else {
            // No bits are pending, so every local is a placeholder. Each view block below is
            // skipped, because their masks lie inside 0xfff and the indexed reads need bits that
            // only the branch above sets.
            videoVisibility = 0;
            videoUrls = null;
            userListener = null;
            photo2Visibility = 0;
            topics = null;
            photo3Visibility = 0;
            tagsVisibility = 0;
            photo1Visibility = 0;
            imgUrls = null;
            photosVisibility = 0;
            itemListener = null;
            avatarUrl = null;
            contentBuilder = null;
            medalVisibility = 0;
            medalValue = null;
            hasTopic1 = 0;
            collCountValue = null;
            collectDrawable = null;
            hasVideo = 0;
            collButtonVisibility = 0;
            likeCountValue = null;
            likeIconVisibility = 0;
            disCountValue = null;
            hasPhoto2 = 0;
            hasTopic2 = 0;
            hasPhoto1 = 0;
            seeCountValue = null;
            videoLengthValue = null;
            contentVisibility = 0;
            hasTopic0 = 0;
            nameStr = null;
            essenceVisibility = 0;
            topGifVisibility = 0;
            titleStr = null;
            hasPhoto0 = 0;
            timeStr = null;
            collectListener = null;
            likeListener = null;
            topicLayout2Visibility = 0;
            topicLayout1Visibility = 0;
            topicLayout0Visibility = 0;
            recommendTextVisibility = 0;
            likeAnimationVisibility = 0;
        }
        String photo2Url;
        // This bit is set only when photoCount > 2, so index 2 exists. The entry itself may still
        // be null, which gives a null URL.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (imgUrls != null) {
                urls = imgUrls.get(2);
            } else {
                urls = null;
            }
            if (urls != null) {
                photo2Url = urls.photoUrl;
            } else {
                photo2Url = null;
            }
        } else {
            photo2Url = null;
        }
        String topic1Name;
        // Set only when topicCount > 1, so topics.get(1) is in range. A null entry gives a null
        // name.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            GetTopicRes res;
            if (topics != null) {
                res = topics.get(1);
            } else {
                res = null;
            }
            if (res != null) {
                topic1Name = res.topicName;
            } else {
                topic1Name = null;
            }
        } else {
            topic1Name = null;
        }
        String photo0Url;
        // Set only when photoCount > 0, so index 0 exists.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (imgUrls != null) {
                urls = imgUrls.get(0);
            } else {
                urls = null;
            }
            if (urls != null) {
                photo0Url = urls.photoUrl;
            } else {
                photo0Url = null;
            }
        } else {
            photo0Url = null;
        }
        String videoCoverUrl;
        // Set only when videoUrls holds at least one entry. The photoUrl of that first entry
        // becomes the player's cover URL.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (videoUrls != null) {
                urls = videoUrls.get(0);
            } else {
                urls = null;
            }
            if (urls != null) {
                videoCoverUrl = urls.photoUrl;
            } else {
                videoCoverUrl = null;
            }
        } else {
            videoCoverUrl = null;
        }
        String topic2Name;
        // Set only when topicCount > 2, so index 2 exists.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            GetTopicRes res;
            if (topics != null) {
                res = topics.get(2);
            } else {
                res = null;
            }
            if (res != null) {
                topic2Name = res.topicName;
            } else {
                topic2Name = null;
            }
        } else {
            topic2Name = null;
        }
        String topic0Name;
        // Set only when at least one topic exists.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            GetTopicRes res;
            if (topics != null) {
                res = topics.get(0);
            } else {
                res = null;
            }
            if (res != null) {
                topic0Name = res.topicName;
            } else {
                topic0Name = null;
            }
        } else {
            topic0Name = null;
        }
        String photo1Url;
        // Set only when photoCount > 1, so index 1 exists.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            GetPostRes.PhotoUrls urls;
            if (imgUrls != null) {
                urls = imgUrls.get(1);
            } else {
                urls = null;
            }
            if (urls != null) {
                photo1Url = urls.photoUrl;
            } else {
                photo1Url = null;
            }
        } else {
            photo1Url = null;
        }
        long itemChanged = dirtyFlags & 0xc00L;
        String photo2Text;
        String topic1Text;
        if (itemChanged != 0L) {
            // When a count is too small, the view gets an empty string rather than null. Example:
            // with one topic, topic1Text and topic2Name become "", which clears any text a
            // previously bound item left in those views.
            topic1Text = hasTopic1 != 0 ? topic1Name : "";
            photo2Text = hasPhoto2 != 0 ? photo2Url : "";
            if (hasPhoto0 == 0) {
                photo0Url = "";
            }
            if (hasVideo == 0) {
                videoCoverUrl = "";
            }
            if (hasTopic2 == 0) {
                topic2Name = "";
            }
            if (hasPhoto1 == 0) {
                photo1Url = "";
            }
            if (hasTopic0 == 0) {
                topic0Name = "";
            }
        } else {
            videoCoverUrl = null;
            photo2Text = null;
            topic0Name = null;
            photo1Url = null;
            photo0Url = null;
            topic2Name = null;
            topic1Text = null;
        }
        // A new item or a full rebind resets every item-level view, including the row, user, like
        // and collect listeners. A recycled row therefore never keeps the previous post's photos,
        // topics or handlers, and a null item removes those listeners.
        if (itemChanged != 0L) {
            BindingAdapters.bindImageUrlResize(avatarView, avatarUrl);
            itemLayout.setOnClickListener(itemListener);
            userLayout.setOnClickListener(userListener);
            BindingAdapters2.bindTextviewSpannable(contentText, contentBuilder);
            photosContainer.setVisibility(photosVisibility);
            BindingAdapters.bindImageUrlResize(photoView1, photo0Url);
            photoView1.setVisibility(photo1Visibility);
            BindingAdapters.bindImageUrlResize(photoView2, photo1Url);
            photoView2.setVisibility(photo2Visibility);
            BindingAdapters.bindImageUrlResize(photoView3, photo2Text);
            photoView3.setVisibility(photo3Visibility);
            videoFrame.setVisibility(videoVisibility);
            JzvdBindingAdapters.setJzvdUrl(videoPlayer, videoCoverUrl);
            videoPlayer.setVisibility(videoVisibility);
            tagsLayout.setVisibility(tagsVisibility);
            topicLayout0.setVisibility(topicLayout0Visibility);
            TextViewBindingAdapter.setText(topicName0, topic0Name);
            topicLayout1.setVisibility(topicLayout1Visibility);
            TextViewBindingAdapter.setText(topicName1, topic1Text);
            topicLayout2.setVisibility(topicLayout2Visibility);
            TextViewBindingAdapter.setText(topicName2, topic2Name);
            // Clicks on collectLayout go to the item's onLikeCLicked, while clicks on
            // showCollLayout go to onCollClicked.
            collectLayout.setOnClickListener(likeListener);
            this.showCollLayout.setOnClickListener(collectListener);
            TextViewBindingAdapter.setText(timeText, timeStr);
            TextViewBindingAdapter.setText(titleText, titleStr);
            viewGif.setVisibility(topGifVisibility);
            recommendText.setVisibility(recommendTextVisibility);
            essenceIcon.setVisibility(essenceVisibility);
            TextViewBindingAdapter.setText(nameView, nameStr);
        }
        // Runs only on a full rebind, and always after the item block above. When both run,
        // avatarView, photoView1 and photoView3 get this bindImageUrl call with a null URL and
        // fixed resource arguments after their URL was set above. The six ClickHandler listeners
        // are attached here once because they never change.
        if ((dirtyFlags & 0x800L) != 0L) {
            BindingAdapters.bindImageUrl(avatarView, null, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            photoView1.setOnClickListener(photoListener1);
            BindingAdapters.bindImageUrl(photoView1, null, com.bravobex.person.R.drawable.icon_default_avatar,
                    com.bravobex.person.R.drawable.icon_default_avatar, 0.0F);
            photoView2.setOnClickListener(photoListener2);
            photoView3.setOnClickListener(this.photoListener3);
            ImageView view = photoView3;
            // photoView3 gets a non-zero last argument, read from the dp_10 dimension, where
            // avatarView and photoView1 get 0.
            BindingAdapters.bindImageUrl(view, null, 0, 0, view.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
            topicLayout0.setOnClickListener(topicListener1);
            topicLayout1.setOnClickListener(topicListener2);
            topicLayout2.setOnClickListener(topicListener3);
        }
        // Each remaining block tests its observable's bit plus 0xc00, the same mask that computed
        // its value above. A single field change therefore updates just one view, or the liked
        // icon pair.
        if ((dirtyFlags & 0xc20L) != 0L) {
            contentText.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            JzvdBindingAdapters.setJzvdTime(videoPlayer, videoLengthValue);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(seeCountText, seeCountValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(disCountText, disCountValue);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            likeIcon.setVisibility(likeIconVisibility);
            likeAnimation.setVisibility(likeAnimationVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(likeCountText, likeCountValue);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.showCollLayout.setVisibility(collButtonVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(collectIcon, collectDrawable);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.collectCountText, collCountValue);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            BindingAdapters.bindImageUrlResize(this.medalIcon, medalValue);
            this.medalIcon.setVisibility(medalVisibility);
        }
    }

    /**
     * Ids 1-3 come from photoListener1-3 and report photo index 0-2 together with the clicked
     * view. Ids 4-6 come from topicListener1-3 and report topic index 0-2. Because mListItem is
     * read at click time, the item bound now receives the click, and a click while no item is
     * bound does nothing.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                MainListItem item = mListItem;
                if (item != null) {
                    item.onPhotoClicked(view, 0);
                }
                break;
            }
            case 2: {
                MainListItem item = mListItem;
                if (item != null) {
                    item.onPhotoClicked(view, 1);
                }
                break;
            }
            case 3: {
                MainListItem item = mListItem;
                if (item != null) {
                    item.onPhotoClicked(view, 2);
                }
                break;
            }
            case 4: {
                MainListItem item = mListItem;
                if (item != null) {
                    item.onTopicClicked(0);
                }
                break;
            }
            case 5: {
                MainListItem item = mListItem;
                if (item != null) {
                    item.onTopicClicked(1);
                }
                break;
            }
            case 6: {
                MainListItem item = mListItem;
                if (item != null) {
                    item.onTopicClicked(2);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 3 is accepted, and it goes to setListItem; a value that is not a MainListItem
        // fails the cast. Any other id returns false.
        if (3 == variableId) {
            setListItem((MainListItem) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns true while any dirty bit is set, which holds from setListItem, invalidateAll or an
     * observable change until the next executeBindings clears the snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The bits are replaced rather than combined. Nothing is lost, because 0x800 is part of every
     * update mask and covers each individual bit it discards.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id executeBindings passes to updateRegistration: 0 bColled, 1 medalStr,
     * 2 seeCountStr, 3 disCountStr, 4 bShowCollBtn, 5 bShowText, 6 collCountStr, 7 videoLengthStr,
     * 8 likeCountStr, 9 bLiked. This switch must stay in step with those ids. Unknown ids return
     * false and request nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmBColled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmMedalStr((ObservableField) object, fieldId);
            case 2:
                return onChangeVmSeeCountStr((ObservableField) object, fieldId);
            case 3:
                return onChangeVmDisCountStr((ObservableField) object, fieldId);
            case 4:
                return onChangeVmBShowCollBtn((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeVmBShowText((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeVmCollCountStr((ObservableField) object, fieldId);
            case 7:
                return onChangeVmVideoLengthStr((ObservableField) object, fieldId);
            case 8:
                return onChangeVmLikeCountStr((ObservableField) object, fieldId);
            case 9:
                return onChangeVmBLiked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stores the item, sets bit 0x400 so every item-level block rebinds, and notifies property id
     * 3, the same id setVariable accepts. The field is written before the flag, so the pass that
     * the flag triggers reads the new item. A null item is accepted and clears the row.
     */
    @Override
    public void setListItem(@Nullable MainListItem vm) {
        mListItem = vm;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Casts each slot of the mapBindings array to its view type, so these indices must match the
     * layout's binding order. The value 10 matches the ten local observable ids 0-9 used with
     * updateRegistration. Slots 2 and 3 go to the superclass together with it.
     */
    private PostItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (CCircleImageView) bindings[2], (TextView) bindings[3]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        avatarView.setTag(null);
        itemLayout = (LinearLayout) bindings[0];
        itemLayout.setTag(null);
        userLayout = (RelativeLayout) bindings[1];
        userLayout.setTag(null);
        contentText = (TextView) bindings[10];
        contentText.setTag(null);
        photosContainer = (LinearLayout) bindings[11];
        photosContainer.setTag(null);
        photoView1 = (CCircleImageView) bindings[12];
        photoView1.setTag(null);
        photoView2 = (CCircleImageView) bindings[13];
        photoView2.setTag(null);
        photoView3 = (CCircleImageView) bindings[14];
        photoView3.setTag(null);
        videoFrame = (GeneralRoundFrameLayout) bindings[15];
        videoFrame.setTag(null);
        videoPlayer = (JzvdStd) bindings[16];
        videoPlayer.setTag(null);
        tagsLayout = (LinearLayout) bindings[17];
        tagsLayout.setTag(null);
        topicLayout0 = (LinearLayout) bindings[18];
        topicLayout0.setTag(null);
        topicName0 = (TextView) bindings[19];
        topicName0.setTag(null);
        topicLayout1 = (LinearLayout) bindings[20];
        topicLayout1.setTag(null);
        topicName1 = (TextView) bindings[21];
        topicName1.setTag(null);
        topicLayout2 = (LinearLayout) bindings[22];
        topicLayout2.setTag(null);
        topicName2 = (TextView) bindings[23];
        topicName2.setTag(null);
        seeCountText = (TextView) bindings[24];
        seeCountText.setTag(null);
        disCountText = (TextView) bindings[25];
        disCountText.setTag(null);
        collectLayout = (LinearLayout) bindings[26];
        collectLayout.setTag(null);
        likeIcon = (ImageView) bindings[27];
        likeIcon.setTag(null);
        likeAnimation = (GifImageView) bindings[28];
        likeAnimation.setTag(null);
        likeCountText = (TextView) bindings[29];
        likeCountText.setTag(null);
        showCollLayout = (LinearLayout) bindings[30];
        showCollLayout.setTag(null);
        collectIcon = (ImageView) bindings[31];
        collectIcon.setTag(null);
        collectCountText = (TextView) bindings[32];
        collectCountText.setTag(null);
        medalIcon = (ImageView) bindings[4];
        medalIcon.setTag(null);
        timeText = (TextView) bindings[5];
        timeText.setTag(null);
        titleText = (TextView) bindings[6];
        titleText.setTag(null);
        viewGif = (GifImageView) bindings[7];
        viewGif.setTag(null);
        recommendText = (TextView) bindings[8];
        recommendText.setTag(null);
        essenceIcon = (ImageView) bindings[9];
        essenceIcon.setTag(null);
        nameView.setTag(null);
        // Stores this binding on root so that it can later be looked up from the view.
        setRootTag(root);
        // Each handler id pairs with a case in onClicked: 1-3 are photos and 4-6 are topics.
        photoListener2 = new ClickHandler(this, 2);
        photoListener3 = new ClickHandler(this, 3);
        topicListener3 = new ClickHandler(this, 6);
        photoListener1 = new ClickHandler(this, 1);
        topicListener1 = new ClickHandler(this, 4);
        topicListener2 = new ClickHandler(this, 5);
        // Must run last. It replaces the initial all-ones flags with 0x800 and requests the first
        // bind only after every final view and listener field has been assigned.
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class UserClickListener implements android.view.View.OnClickListener {
        /**
         * One instance per binding. setValue points it at the current item each time a new item is
         * bound.
         */
        private MainListItem listItem;

        public UserClickListener setValue(MainListItem listItem) {
            this.listItem = listItem;
            // Returning null for a null item leaves userLayout without a listener, so onClick
            // below is never reached while listItem is null.
            return listItem == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the item, which decides what a user click does.
            this.listItem.onUserClicked(arg0);
        }
    }

    public static class LikeClickListener implements android.view.View.OnClickListener {
        /**
         * Attached to collectLayout by executeBindings. It follows the same reuse and null rule as
         * UserClickListener.
         */
        private MainListItem listItem;

        public LikeClickListener setValue(MainListItem listItem) {
            this.listItem = listItem;
            return listItem == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listItem.onLikeCLicked(arg0);
        }
    }

    public static class CollectClickListener implements android.view.View.OnClickListener {
        /**
         * Attached to showCollLayout. Reuse and the null return follow the same pattern as the
         * other listeners.
         */
        private MainListItem listItem;

        public CollectClickListener setValue(MainListItem listItem) {
            this.listItem = listItem;
            return listItem == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listItem.onCollClicked(arg0);
        }
    }

    public static class ItemClickListener implements android.view.View.OnClickListener {
        /**
         * Attached to the whole row, itemLayout. Because setValue returns null for a null item, an
         * empty row has no click listener.
         */
        private MainListItem listItem;

        public ItemClickListener setValue(MainListItem listItem) {
            this.listItem = listItem;
            return listItem == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listItem.onItemClicked(arg0);
        }
    }
}
