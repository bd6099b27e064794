/*
 * Fills one community post row from a MainListItem: avatar, name, time, medal, vote count, title
 * text, a video player and three photo slots, plus the date and spannable content views held by
 * ProfileVoteBinding. setListItem stores the item and sets a dirty bit. The video-length and medal
 * strings are observed as local fields 0 and 1, and onFieldChange turns their changes into their
 * own dirty bits. executeBindings reads and clears the bits, derives the values from the item and
 * writes only the views whose inputs changed. Photo taps go through ClickHandler into onClicked,
 * while avatar, vote and row taps use small reusable listener classes that forward to the item.
 */
package app.databinding;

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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.binding.JzvdBindingAdapters;
import app.callback.ClickHandler;

import cn.jzvd.JzvdStd;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.vote.VoteMsgRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.ArrayList;

/**
 * Implements ClickCallback so the three ClickHandler instances made in the constructor can call
 * onClicked with their source ids.
 */
public class PostItemBinding5 extends ProfileVoteBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CCircleImageView firstPhoto;
    @NonNull
    private final CCircleImageView secondPhoto;
    @NonNull
    private final GeneralRoundFrameLayout videoFrame;
    @NonNull
    private final JzvdStd videoPlayer;
    @NonNull
    private final TextView voteButton;
    @NonNull
    private final TextView postTitleText;
    @NonNull
    private final AvatarView avatarView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView medalImage;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final LinearLayout morePhotosLayout;
    @NonNull
    private final CCircleImageView thirdPhoto;
    // listeners
    private PostItemBinding5.ItemClickListener mListItemItemClickListener;
    private PostItemBinding5.VotePersonClickListener mListItemVotePersonClickListener;
    private PostItemBinding5.UserClickListener mListItemUserClickListener;


    // OnClickListener
    @Nullable
    private final View.OnClickListener firstPhotoClickListener;
    @Nullable
    private final View.OnClickListener secondPhotoClickListener;
    @Nullable
    private final View.OnClickListener thirdPhotoClickListener;

    /**
     * Bits: 0x1 video length string changed, 0x2 medal string changed, 0x4 list item replaced, 0x8
     * full invalidation; higher bits are set only on the local copy in executeBindings, to record
     * which branch a condition took. The start value of -1 counts as pending until the
     * constructor's invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1;

    public PostItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 16-slot array with the views tagged in the
        // layout; the private constructor picks its views out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PostItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the registrations with ids 0 and 1
        // in executeBindings; the three TextViews become ProfileVoteBinding's own fields.
        super(bindingComponent, root,  2
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once mapBindings has found a view, its layout tag has served its purpose, so each one is
        // cleared.
        this.rootLayout.setTag(null);
        this.firstPhoto = (CCircleImageView) bindings[10];
        this.firstPhoto.setTag(null);
        this.secondPhoto = (CCircleImageView) bindings[11];
        this.secondPhoto.setTag(null);
        this.videoFrame = (GeneralRoundFrameLayout) bindings[12];
        this.videoFrame.setTag(null);
        this.videoPlayer = (JzvdStd) bindings[13];
        this.videoPlayer.setTag(null);
        this.voteButton = (TextView) bindings[14];
        this.voteButton.setTag(null);
        this.postTitleText = (TextView) bindings[15];
        this.postTitleText.setTag(null);
        this.avatarView = (AvatarView) bindings[3];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.medalImage = (ImageView) bindings[5];
        this.medalImage.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.morePhotosLayout = (LinearLayout) bindings[8];
        this.morePhotosLayout.setTag(null);
        this.thirdPhoto = (CCircleImageView) bindings[9];
        this.thirdPhoto.setTag(null);
        this.monthView.setTag(null);
        this.titleView.setTag(null);
        this.yearView.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        this.secondPhotoClickListener = new ClickHandler(this, 3);
        this.thirdPhotoClickListener = new ClickHandler(this, 1);
        this.firstPhotoClickListener = new ClickHandler(this, 2);
        // Runs last, so the first rebind sees every field assigned; its bit 0x8 is also the one
        // that attaches the photo click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone satisfies every mask tested in
                // executeBindings (0xc, 0xd, 0xe and 0xf all include it).
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the listItem variable; a value that is not a MainListItem throws
        // ClassCastException, and any other id returns false to show it was not handled.
        if (3 == variableId) {
            setListItem((MainListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable MainListItem Vm) {
        this.mListItem = Vm;
        synchronized(this) {
            // Bit 0x4 makes every item-derived branch run; because 0xd and 0xe include it, the
            // video length and medal registrations are refreshed too.
            dirtyFlags |= 0x4L;
        }
        // Observers of property 3 are told first, then a rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration: 0 for videoLengthStr, 1 for
        // medalStr; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onVideoLengthStrChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onMedalStrChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onVideoLengthStrChanged(ObservableField<String> VmVideoLengthStr, int fieldId) {
        // Only field id 0 marks the string dirty; other ids return false, so no rebind follows
        // from them.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMedalStrChanged(ObservableField<String> VmMedalStr, int fieldId) {
        // Same rule as onVideoLengthStrChanged, but bit 0x2 is tested only by the 0xe branches.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy, so a concurrent setListItem cannot swap the item partway through this
        // pass.
        MainListItem listItem = this.mListItem;
        ObservableField<String> videoLengthStr = null;
        ObservableField<String> medalStr = null;
        VoteMsgRes voteRes = null;
        ArrayList<GetPostRes.PhotoUrls> videoUrls = null;
        ArrayList<GetPostRes.PhotoUrls> imgUrls = null;
        SpannableStringBuilder titleViewContentBuilder = null;
        String yearViewYear = null;
        String monthViewMonth = null;
        String timeTextTimeStr = null;
        String nameStr = null;
        String avatarUrl = null;
        String postTitle2 = null;
        String postTitleTextTextAndVoteButtonStringVoteButton = null;
        String videoLength1 = null;
        String medalImageStrMedalVal2 = null;
        String videoUrl = null;
        String photoUrl1 = null;
        String photoUrl2 = null;
        String videoPlayerVideoUrl = null;
        String secondPhotoPhotoUrl = null;
        String firstPhotoPhotoUrl = null;
        String thirdPhotoPhotoUrl = null;
        PostItemBinding5.ItemClickListener itemClickListener = null;
        PostItemBinding5.VotePersonClickListener votePersonClickListener = null;
        PostItemBinding5.UserClickListener userClickListener = null;
        int virtualTypeId = 0;
        int voteNum = 0;
        String commentDetails = null;
        boolean hasVideo = false;
        boolean hasOne = false;
        boolean hasOneOrMore = false;
        boolean hasTwo = false;
        int videoPlayerVisibility = 0;
        int secondPhotoVisibility = 0;
        int morePhotosLayoutVisibility = 0;
        int postTitleTextVisibility = 0;
        int medalImageVisibility = 0;

        // Mask 0xf covers all four input bits; when none is set, the method writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means item replaced or full invalidation; with only 0x1 or 0x2 set, these values
            // keep their null or zero defaults and the view writes that use them are skipped.
            if ((dirtyFlags & 0xcL) != 0) {
                if (listItem != null) {
                    // read listItem.contentBuilder
                    titleViewContentBuilder = listItem.contentBuilder;
                    // read listItem.year
                    yearViewYear = listItem.year;
                    // Each listener is created once and reused; setItem points it at the current
                    // item and returns null for a null item, which clears the view's listener.
                    if (mListItemItemClickListener == null) {
                        mListItemItemClickListener = new PostItemBinding5.ItemClickListener();
                    }
                    itemClickListener = mListItemItemClickListener.setItem(listItem);
                    voteRes = listItem.getVoteRes();
                    avatarUrl = listItem.avatarUrl;
                    virtualTypeId = listItem.virtualTypeId;
                    if (mListItemVotePersonClickListener == null) {
                        mListItemVotePersonClickListener = new PostItemBinding5.VotePersonClickListener();
                    }
                    votePersonClickListener = mListItemVotePersonClickListener.setItem(listItem);
                    if (mListItemUserClickListener == null) {
                        mListItemUserClickListener = new PostItemBinding5.UserClickListener();
                    }
                    userClickListener = mListItemUserClickListener.setItem(listItem);
                    monthViewMonth = listItem.month;
                    timeTextTimeStr = listItem.timeStr;
                    nameStr = listItem.nameStr;
                    videoUrls = listItem.videoUrls;
                    imgUrls = listItem.imgUrls;
                }

                // A null voteRes leaves voteNum at 0 and title and details null, so the vote text
                // still shows 0 and postTitleText is hidden; null URL lists likewise count as zero
                // items.
                if (voteRes != null) {
                    // read voteRes.postTitle
                    postTitle2 = voteRes.postTitle;
                    // read voteRes.voteNum
                    voteNum = voteRes.voteNum;
                    // read voteRes.commentDetails
                    commentDetails = voteRes.commentDetails;
                }

                // read videoUrls.size()
                int videoCount = videoUrls != null ? videoUrls.size() : 0;
                // read imgUrls.size()
                int imgCount = imgUrls != null ? imgUrls.size() : 0;

                // read @{"已获得" + voteRes.voteNum + "票"}
                postTitleTextTextAndVoteButtonStringVoteButton = ("\u5df2\u83b7\u5f97" + voteNum) + "\u7968";
                // read TextUtils.isEmpty(voteRes.commentDetails)
                boolean commentDetailsEmpty = TextUtils.isEmpty(commentDetails);
                // read listItem.videoUrls.size() > 0
                hasVideo = videoCount > 0;
                // read listItem.imgUrls.size() == 1
                hasOne = imgCount == 1;
                // read listItem.imgUrls.size() > 0
                hasOneOrMore = imgCount > 0;
                // read listItem.imgUrls.size() > 1
                hasTwo = imgCount > 1;
                // Each outcome is recorded as a branch bit on the local flags, and the index reads
                // below test those bits, so get(0) or get(1) runs only after the matching size
                // check passed; the repeated 0xc test always holds inside this block.
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= commentDetailsEmpty ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasVideo) {
                        // 0x20 is the bit that later permits reading videoUrls.get(0).
                        dirtyFlags |= 0x20L | 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasOne) {
                        // 0x8000 is one of the two bits that permit imgUrls.get(0) below.
                        dirtyFlags |= 0x80L | 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x40L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // 0x200000 is the other bit permitting imgUrls.get(0), so one image or more is
                    // enough.
                    dirtyFlags |= hasOneOrMore ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasTwo) {
                        // 0x20000 permits imgUrls.get(1); with fewer than two images it stays
                        // clear and index 1 is never read.
                        dirtyFlags |= 0x800L | 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x10000L;
                    }
                }
                // read listItem.imgUrls.size() > 1 ? View.VISIBLE : View.GONE
                morePhotosLayoutVisibility = hasTwo ? View.VISIBLE : View.GONE;
                // read TextUtils.isEmpty(voteRes.commentDetails) ? View.GONE : View.VISIBLE
                postTitleTextVisibility = commentDetailsEmpty ? View.GONE : View.VISIBLE;
                // read listItem.imgUrls.size() == 1 ? View.VISIBLE : View.GONE
                secondPhotoVisibility = hasOne ? View.VISIBLE : View.GONE;
                // read listItem.videoUrls.size() > 0 ? View.VISIBLE : View.GONE
                videoPlayerVisibility = hasVideo ? View.VISIBLE : View.GONE;
            }

            // 0xd means the video length string changed, the item was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (listItem != null) {
                    // read listItem.videoLengthStr
                    videoLengthStr = listItem.videoLengthStr;
                }
                // Registers the current item's field under local id 0, so its later changes reach
                // onFieldChange case 0.
                updateRegistration(0, videoLengthStr);

                if (videoLengthStr != null) {
                    // read listItem.videoLengthStr.get()
                    videoLength1 = videoLengthStr.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (listItem != null) {
                    // read listItem.medalStr
                    medalStr = listItem.medalStr;
                }
                // Registration id 1 pairs with case 1 of onFieldChange.
                updateRegistration(1, medalStr);

                // A null field, or a null or empty string, hides medalImage.
                if (medalStr != null) {
                    // read listItem.medalStr.get()
                    medalImageStrMedalVal2 = medalStr.get();
                }
                // read TextUtils.isEmpty(medalStr.get())
                boolean medalEmpty = TextUtils.isEmpty(medalImageStrMedalVal2);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= medalEmpty ? 0x2000L : 0x1000L;
                }
                // read TextUtils.isEmpty(medalStr.get()) ? View.GONE : View.VISIBLE
                medalImageVisibility = medalEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Guarded by the hasVideo branch bit, so an empty video list never reaches get(0).
        if ((dirtyFlags & 0x20L) != 0) {
            // read listItem.videoUrls.get(0)
            GetPostRes.PhotoUrls videoUrl0 = videoUrls != null ? videoUrls.get(0) : null;
            if (videoUrl0 != null) {
                videoUrl = videoUrl0.photoUrl;
            }
        }
        // Either the exactly-one or the at-least-one bit allows this read; with three images,
        // 0x200000 is set and photoUrl1 becomes the URL of imgUrls[0].
        if ((dirtyFlags & 0x208000L) != 0) {
            // read listItem.imgUrls.get(0)
            GetPostRes.PhotoUrls imgUrl0 = imgUrls != null ? imgUrls.get(0) : null;
            if (imgUrl0 != null) {
                photoUrl1 = imgUrl0.photoUrl;
            }
        }
        // Set only with two or more images, so index 1 exists.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read listItem.imgUrls.get(1)
            GetPostRes.PhotoUrls imgUrl1 = imgUrls != null ? imgUrls.get(1) : null;
            if (imgUrl1 != null) {
                photoUrl2 = imgUrl1.photoUrl;
            }
        }
        // Slots whose condition is false get "" instead of a URL. With two images: hasOne is
        // false, so secondPhoto gets ""; hasTwo is true, so firstPhoto gets the URL of imgUrls[1];
        // hasOneOrMore is true, so thirdPhoto gets the URL of imgUrls[0].
        if ((dirtyFlags & 0xcL) != 0) {
            // e.g. listItem.videoUrls.size() > 0 ? videoUrl : ""
            videoPlayerVideoUrl = hasVideo ? videoUrl : "";
            secondPhotoPhotoUrl = hasOne ? photoUrl1 : "";
            firstPhotoPhotoUrl = hasTwo ? photoUrl2 : "";
            thirdPhotoPhotoUrl = hasOneOrMore ? photoUrl1 : "";
        }

        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // All item-derived views are written together under 0xc; values left null by a null
            // item are written too, which clears the row.
            rootLayout.setOnClickListener(itemClickListener);

            BindingAdapters.bindImageUrlResize(firstPhoto, firstPhotoPhotoUrl);
            // firstPhoto shares the more-photos visibility, so it shows only with two or more
            // images.
            firstPhoto.setVisibility(morePhotosLayoutVisibility);

            BindingAdapters.bindImageUrlResize(secondPhoto, secondPhotoPhotoUrl);
            // secondPhoto shows only with exactly one image.
            secondPhoto.setVisibility(secondPhotoVisibility);

            // The frame and the player share one visibility, so both hide when the video list is
            // null or empty.
            videoFrame.setVisibility(videoPlayerVisibility);
            JzvdBindingAdapters.setJzvdUrl(this.videoPlayer, videoPlayerVideoUrl);
            this.videoPlayer.setVisibility(videoPlayerVisibility);

            voteButton.setOnClickListener(votePersonClickListener);
            TextViewBindingAdapter.setText(voteButton, postTitleTextTextAndVoteButtonStringVoteButton);
            // The title text comes from voteRes.postTitle, but its visibility depends on
            // commentDetails being non-empty.
            TextViewBindingAdapter.setText(postTitleText, postTitle2);
            postTitleText.setVisibility(postTitleTextVisibility);

            AvatarView.setClickListener(avatarView, userClickListener);
            AvatarView.setRing(avatarView, virtualTypeId);
            AvatarView.setAvatar(avatarView, avatarUrl, 0);

            TextViewBindingAdapter.setText(nameText, nameStr);
            TextViewBindingAdapter.setText(timeText, timeTextTimeStr);
            morePhotosLayout.setVisibility(morePhotosLayoutVisibility);

            // thirdPhoto gets its URL here, but this method never changes its visibility.
            BindingAdapters.bindImageUrlResize(thirdPhoto, thirdPhotoPhotoUrl);
            TextViewBindingAdapter.setText(monthView, monthViewMonth);
            BindingAdapters2.bindTextviewSpannable(titleView, titleViewContentBuilder);
            TextViewBindingAdapter.setText(yearView, yearViewYear);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The ClickHandler instances never change, so they are attached only on full
            // invalidation (bit 0x8).
            firstPhoto.setOnClickListener(firstPhotoClickListener);
            secondPhoto.setOnClickListener(secondPhotoClickListener);
            thirdPhoto.setOnClickListener(thirdPhotoClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on a video length change alone, without redoing the item block.
            JzvdBindingAdapters.setJzvdTime(this.videoPlayer, videoLength1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs when the medal string changes, the item is replaced, or everything was
            // invalidated.
            BindingAdapters.bindImageUrlResize(medalImage, medalImageStrMedalVal2);
            medalImage.setVisibility(medalImageVisibility);
        }
    }

    /**
     * Routes photo taps by source id to the item's onPhotoClicked with an index: the third and
     * second photos pass 0 and the first photo passes 1; with no item set, a tap does nothing.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MainListItem listItem = this.mListItem;
        // listItem != null
        boolean listItemNotNull = false;

        switch(sourceId) {
            case 1: {
                // Handle OnClick for thirdPhoto
                listItemNotNull = (listItem) != (null);
                if(listItemNotNull) {
                    listItem.onPhotoClicked(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // Handle OnClick for firstPhoto
                listItemNotNull = (listItem) != (null);
                if(listItemNotNull) {
                    listItem.onPhotoClicked(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // Handle OnClick for secondPhoto
                listItemNotNull = (listItem) != (null);
                if(listItemNotNull) {
                    listItem.onPhotoClicked(callbackArg_0, 0);
                }
                break;
            }
        }
    }

    public static class UserClickListener implements android.view.View.OnClickListener {
        private MainListItem item;
        public UserClickListener setItem(MainListItem value) {
            item = value;
            // Returning null for a null item means the binding never attaches a listener that
            // holds a null item, so onClick's dereference has an item to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onUserClicked(arg0);
        }
    }
    /**
     * Same pattern as UserClickListener; attached to voteButton, it forwards the tapped view to
     * onVotePersonClicked.
     */
    public static class VotePersonClickListener implements android.view.View.OnClickListener {
        private MainListItem item;
        public VotePersonClickListener setItem(MainListItem value) {
            item = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onVotePersonClicked(arg0);
        }
    }
    /**
     * Same pattern again; attached to the row root, it forwards to onItemClicked.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {
        private MainListItem item;
        public ItemClickListener setItem(MainListItem value) {
            item = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onItemClicked(arg0);
        }
    }
}
