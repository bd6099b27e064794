/*
 * Binds a MainListItem to a community post row: spannable content text, up to three topic labels,
 * a grid of up to three photo thumbnails plus a single-image view, and a video player with its
 * cover and duration. The item's two observables, bShowText and videoLengthStr, are registered as
 * local fields 0 and 1, so a change to either sets its own dirty bit and rebinds only the views
 * that depend on it. executeBindings copies the dirty bits, derives counts and visibilities from
 * the item's lists, and adds internal bits that decide which list elements are safe to read before
 * it writes to the views. Clicks on topics and photos pass through ClickHandler ids 1 to 6 into
 * onClicked, and a click on the photo container goes to a reused MainListItemClickListener.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.jzvd.JzvdStd;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.CCircleImageView;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.ArrayList;

import app.binding.BindingAdapters;
import app.binding.JzvdBindingAdapters;
import app.binding.BindingAdapters2;
import app.callback.ClickHandler;

public class MainListItemBinding extends ItemCommProfilePostList2Binding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mPhotoContainer;
    // Topic
    @NonNull
    private final LinearLayout mTopicLayout0;
    @NonNull
    private final LinearLayout mTopicLayout1;
    @NonNull
    private final TextView mTopicText0;
    @NonNull
    private final LinearLayout mTopicLayout2;
    @NonNull
    private final TextView mTopicText1;
    @NonNull
    private final LinearLayout mTopicLayout3;
    @NonNull
    private final TextView mTopicText2;

    @NonNull
    private final LinearLayout mImageLayout;
    @NonNull
    private final CCircleImageView mAvatarOne;
    @NonNull
    private final CCircleImageView mAvatarTwo;
    @NonNull
    private final CCircleImageView mAvatarThree;
    @NonNull
    private final CCircleImageView mAvatarFour;
    @NonNull
    private final GeneralRoundFrameLayout mVideoFrame;
    @NonNull
    private final JzvdStd mVideoPlayer;
    /**
     * ClickHandler instances are created once in the constructor; each carries a source id that
     * onClicked maps to a photo index or a topic index.
     */
    @Nullable
    private final View.OnClickListener mTopicRowCallback;
    @Nullable
    private final View.OnClickListener mPhotoCallbackTwo;
    @Nullable
    private final View.OnClickListener mPhotoCallbackThree;
    @Nullable
    private final View.OnClickListener mTopicCallbackOne;
    @Nullable
    private final View.OnClickListener mPhotoCallbackOne;
    @Nullable
    private final View.OnClickListener mTopicCallbackTwo;
    // bits: 0x1 vm.bShowText, 0x2 vm.videoLengthStr, 0x4 vm, 0x8 initial binding
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind with a non-null vm and reused afterwards; setItem points it at the
     * current vm.
     */
    private MainListItemClickListener mItemClickListener;

    public MainListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: root at 0, photo container at 1, content text at 2, photo views
        // at 3 to 7, video frame and player at 8 and 9, and topic views at 10 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MainListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the superclass is the count of observable local fields, matching ids 0
        // and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
        );
        // content keeps a fixed tag here, while every other captured view has its tag cleared.
        this.content.setTag("tv123");
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPhotoContainer = (LinearLayout) bindings[1];
        this.mPhotoContainer.setTag(null);
        this.mTopicLayout0 = (LinearLayout) bindings[10];
        this.mTopicLayout0.setTag(null);
        this.mTopicLayout1 = (LinearLayout) bindings[11];
        this.mTopicLayout1.setTag(null);
        this.mTopicText0 = (TextView) bindings[12];
        this.mTopicText0.setTag(null);
        this.mTopicLayout2 = (LinearLayout) bindings[13];
        this.mTopicLayout2.setTag(null);
        this.mTopicText1 = (TextView) bindings[14];
        this.mTopicText1.setTag(null);
        this.mTopicLayout3 = (LinearLayout) bindings[15];
        this.mTopicLayout3.setTag(null);
        this.mTopicText2 = (TextView) bindings[16];
        this.mTopicText2.setTag(null);

        this.mImageLayout = (LinearLayout) bindings[3];
        this.mImageLayout.setTag(null);
        this.mAvatarOne = (CCircleImageView) bindings[4];
        this.mAvatarOne.setTag(null);
        this.mAvatarTwo = (CCircleImageView) bindings[5];
        this.mAvatarTwo.setTag(null);
        this.mAvatarThree = (CCircleImageView) bindings[6];
        this.mAvatarThree.setTag(null);
        this.mAvatarFour = (CCircleImageView) bindings[7];
        this.mAvatarFour.setTag(null);
        this.mVideoFrame = (GeneralRoundFrameLayout) bindings[8];
        this.mVideoFrame.setTag(null);
        this.mVideoPlayer = (JzvdStd) bindings[9];
        this.mVideoPlayer.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 stand for photo positions 0 to 2, and ids 4 to 6 for topic positions 0 to 2,
        // as decoded in onClicked.
        this.mTopicRowCallback = new ClickHandler(this, 6);
        this.mPhotoCallbackTwo = new ClickHandler(this, 2);
        this.mPhotoCallbackThree = new ClickHandler(this, 3);
        this.mTopicCallbackOne = new ClickHandler(this, 4);
        this.mPhotoCallbackOne = new ClickHandler(this, 1);
        this.mTopicCallbackTwo = new ClickHandler(this, 5);
        // Replaces the initial -1 with bit 0x8 alone, which still falls inside every mask checked
        // in executeBindings, so the first pass runs all steps including the one-time setup.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock keeps any field change that arrives during this pass
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainListItem vm = this.vm;
        SpannableStringBuilder contentBuilder = null;
        ObservableBoolean bShowText = null;
        ObservableField<String> videoLengthStr = null;
        ArrayList<GetTopicRes> topics = null;
        ArrayList<GetPostRes.PhotoUrls> videoUrls = null;
        ArrayList<GetPostRes.PhotoUrls> imgUrls = null;
        MainListItemClickListener itemClickListener = null;
        boolean bShowTextGet = false;
        boolean topicsEmpty = false;
        boolean showTopic0 = false;
        boolean showTopic1 = false;
        boolean showTopic2 = false;
        boolean showVideo = false;
        boolean showImg0 = false;
        boolean showImg1 = false;
        boolean showImg2 = false;
        boolean singleImg = false;
        int contentVisibility = 0;
        int noTopicVisibility = 0;
        int topic0Visibility = 0;
        int topic1Visibility = 0;
        int topic2Visibility = 0;
        int videoVisibility = 0;
        int img1Visibility = 0;
        int img2Visibility = 0;
        int singleImgVisibility = 0;
        String videoLengthStrGet = null;
        // 0xf covers the four stored bits; every larger bit used below is only ever added to this
        // local copy, never written back to mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd matches a bShowText change, a vm change or the initial pass.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.bShowText
                    bShowText = vm.bShowText;
                }
                // Registers this vm's bShowText as local field 0, replacing the observable
                // registered for any earlier vm.
                updateRegistration(0, bShowText);

                if (bShowText != null) {
                    // read vm.bShowText.get()
                    bShowTextGet = bShowText.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (bShowTextGet) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the content hides when bShowText is
                // false or missing.
                contentVisibility = bShowTextGet ? 0 : 8;
            }
            // 0xc matches only a vm change or the initial pass; the lists are plain fields, so
            // editing them in place marks nothing dirty and changes no view.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.contentBuilder
                    contentBuilder = vm.contentBuilder;
                    // read vm.topics
                    topics = vm.topics;
                    MainListItemClickListener listener = this.mItemClickListener;
                    if (listener == null) {
                        listener = new MainListItemClickListener();
                        this.mItemClickListener = listener;
                    }
                    itemClickListener = listener.setItem(vm);
                    // read vm.videoUrls
                    videoUrls = vm.videoUrls;
                    // read vm.imgUrls
                    imgUrls = vm.imgUrls;
                }

                // read vm.topics.size()
                int topicsSize = topics != null ? topics.size() : 0;
                // read vm.videoUrls.size()
                int videoUrlsSize = videoUrls != null ? videoUrls.size() : 0;
                // read vm.imgUrls.size()
                int imgUrlsSize = imgUrls != null ? imgUrls.size() : 0;

                // Example: 2 topics give showTopic0 and showTopic1 true and showTopic2 false; 1
                // image gives singleImg and showImg0 true and showImg1 false.
                topicsEmpty = topicsSize == 0;
                showTopic0 = topicsSize > 0;
                showTopic1 = topicsSize > 1;
                showTopic2 = topicsSize > 2;
                showVideo = videoUrlsSize > 0;
                showImg2 = imgUrlsSize > 2;
                singleImg = imgUrlsSize == 1;
                showImg0 = imgUrlsSize > 0;
                showImg1 = imgUrlsSize > 1;

                // Each branch adds bits to the local flags, and those bits gate the element reads
                // below; for example 0x800000000 allows topics.get(0) only when at least one topic
                // exists, which keeps every get call within the list's size.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (topicsEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showTopic0) {
                        dirtyFlags |= 0x80000L | 0x800000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showTopic1) {
                        dirtyFlags |= 0x200L | 0x200000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showTopic2) {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showVideo) {
                        dirtyFlags |= 0x20L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x10L | 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showImg2) {
                        dirtyFlags |= 0x8000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (singleImg) {
                        dirtyFlags |= 0x80L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x10000000L;
                    }
                }
                // The first image is wanted whenever any image exists, and the singleImg bit
                // 0x20000000 also admits it; the image-0 read checks both bits in one combined
                // mask.
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= showImg0 ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (showImg1) {
                        dirtyFlags |= 0x800L | 0x80000000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x40000000L;
                    }
                }

                // This value is the inverse of the others: the layout is visible when at least one
                // topic exists and GONE when the list is empty.
                noTopicVisibility = topicsEmpty ? 8 : 0;
                topic0Visibility = showTopic0 ? 0 : 8;
                topic1Visibility = showTopic1 ? 0 : 8;
                topic2Visibility = showTopic2 ? 0 : 8;
                videoVisibility = showVideo ? 0 : 8;
                // The third thumbnail uses 4, View.INVISIBLE, not GONE, so it keeps its space in
                // the row when there are fewer than three images.
                img2Visibility = showImg2 ? 0 : 4;
                singleImgVisibility = singleImg ? 0 : 8;
                // img1Visibility drives both the second thumbnail and the whole image row, so the
                // row appears only when there are two or more images.
                img1Visibility = showImg1 ? 0 : 8;
            }
            // 0xe matches a videoLengthStr change, a vm change or the initial pass; the field is
            // registered as local field 1, in the same way as bShowText.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.videoLengthStr
                    videoLengthStr = vm.videoLengthStr;
                }
                updateRegistration(1, videoLengthStr);

                if (videoLengthStr != null) {
                    // read vm.videoLengthStr.get()
                    videoLengthStrGet = videoLengthStr.get();
                }
            }
        }

        String videoPhotoUrl = null;
        // Read only when at least one video URL exists; the player's cover comes from the first
        // entry's photoUrl.
        if ((dirtyFlags & 0x20L) != 0) {
            GetPostRes.PhotoUrls videoUrl = null;
            if (videoUrls != null) {
                // read vm.videoUrls.get(0)
                videoUrl = videoUrls.get(0);
            }
            if (videoUrl != null) {
                // read vm.videoUrls.get(0).photoUrl
                videoPhotoUrl = videoUrl.photoUrl;
            }
        }
        String topic2 = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            GetTopicRes topic = null;
            if (topics != null) {
                // read vm.topics.get(2)
                topic = topics.get(2);
            }
            if (topic != null) {
                // read vm.topics.get(2).topicName
                topic2 = topic.topicName;
            }
        }
        String topic0 = null;
        if ((dirtyFlags & 0x800000000L) != 0) {
            GetTopicRes topic = null;
            if (topics != null) {
                // read vm.topics.get(0)
                topic = topics.get(0);
            }
            if (topic != null) {
                // read vm.topics.get(0).topicName
                topic0 = topic.topicName;
            }
        }
        String img2 = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
            GetPostRes.PhotoUrls photo = null;
            if (imgUrls != null) {
                // read vm.imgUrls.get(2)
                photo = imgUrls.get(2);
            }
            if (photo != null) {
                // read vm.imgUrls.get(2).photoUrl
                img2 = photo.photoUrl;
            }
        }
        String topic1 = null;
        if ((dirtyFlags & 0x200000L) != 0) {
            GetTopicRes topic = null;
            if (topics != null) {
                // read vm.topics.get(1)
                topic = topics.get(1);
            }
            if (topic != null) {
                // read vm.topics.get(1).topicName
                topic1 = topic.topicName;
            }
        }
        String img0 = null;
        // 0x2020000000 joins the showImg0 and singleImg branch bits, and either one admits the
        // first image.
        if ((dirtyFlags & 0x2020000000L) != 0) {
            GetPostRes.PhotoUrls photo = null;
            if (imgUrls != null) {
                // read vm.imgUrls.get(0)
                photo = imgUrls.get(0);
            }
            if (photo != null) {
                // read vm.imgUrls.get(0).photoUrl
                img0 = photo.photoUrl;
            }
        }
        String img1 = null;
        if ((dirtyFlags & 0x80000000L) != 0) {
            GetPostRes.PhotoUrls photo = null;
            if (imgUrls != null) {
                // read vm.imgUrls.get(1)
                photo = imgUrls.get(1);
            }
            if (photo != null) {
                // read vm.imgUrls.get(1).photoUrl
                img1 = photo.photoUrl;
            }
        }

        String singleImgUrl;
        // After a vm change, every slot hidden by its show flag gets an empty string, so its view
        // drops the old URL or name. Without bit 0xc none of these values reaches a view, because
        // every consumer below is gated by the same mask.
        if ((dirtyFlags & 0xcL) != 0) {
            if (!showVideo) {
                videoPhotoUrl = "";
            }
            if (!showTopic2) {
                topic2 = "";
            }
            if (!showTopic1) {
                topic1 = "";
            }
            if (!showImg2) {
                img2 = "";
            }
            // The single-image view reuses the first URL, and only when exactly one image exists.
            // With 3 images it gets an empty string while the three thumbnails get their URLs;
            // with 1 image the second and third thumbnails get empty strings.
            singleImgUrl = singleImg ? img0 : "";
            if (!showImg1) {
                img1 = "";
            }
            if (!showTopic0) {
                topic0 = "";
            }
            if (!showImg0) {
                img0 = "";
            }
        } else {
            videoPhotoUrl = null;
            img2 = null;
            topic1 = null;
            img1 = null;
            singleImgUrl = null;
            img0 = null;
            topic0 = null;
            topic2 = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters2.bindTextviewSpannable(this.content, contentBuilder);
            // A null vm leaves itemClickListener null here, which clears the container's click
            // listener.
            this.mPhotoContainer.setOnClickListener(itemClickListener);
            this.mTopicLayout0.setVisibility(noTopicVisibility);
            this.mTopicLayout1.setVisibility(topic0Visibility);
            TextViewBindingAdapter.setText(this.mTopicText0, topic0);
            this.mTopicLayout2.setVisibility(topic1Visibility);
            TextViewBindingAdapter.setText(this.mTopicText1, topic1);
            this.mTopicLayout3.setVisibility(topic2Visibility);
            TextViewBindingAdapter.setText(this.mTopicText2, topic2);
            this.mImageLayout.setVisibility(img1Visibility);
            // Example: with 2 images, thumbnails one and two and the row are shown, thumbnail
            // three is invisible with an empty URL, and the single-image view is GONE.
            BindingAdapters.bindImageUrlResize(this.mAvatarOne, img0);
            BindingAdapters.bindImageUrlResize(this.mAvatarTwo, img1);
            this.mAvatarTwo.setVisibility(img1Visibility);
            BindingAdapters.bindImageUrlResize(this.mAvatarThree, img2);
            this.mAvatarThree.setVisibility(img2Visibility);
            BindingAdapters.bindImageUrlResize(this.mAvatarFour, singleImgUrl);
            this.mAvatarFour.setVisibility(singleImgVisibility);
            this.mVideoFrame.setVisibility(videoVisibility);
            JzvdBindingAdapters.setJzvdUrl(this.mVideoPlayer, videoPhotoUrl);
            this.mVideoPlayer.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a bShowText change even when no list-derived value was recomputed in this
            // pass.
            this.content.setVisibility(contentVisibility);
        }
        // Runs only on the initial pass. These listeners, and the bindImageUrl calls with a null
        // URL and a dp_10 dimension from resources, use no vm data, and they come after the per-vm
        // bindImageUrlResize calls in that pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mTopicLayout1.setOnClickListener(this.mTopicCallbackOne);
            this.mTopicLayout2.setOnClickListener(this.mTopicCallbackTwo);
            this.mTopicLayout3.setOnClickListener(this.mTopicRowCallback);
            this.mAvatarOne.setOnClickListener(this.mPhotoCallbackOne);
            BindingAdapters.bindImageUrl(this.mAvatarOne, null, 0, 0, this.mAvatarOne.getResources().getDimension(
                    com.bravobex.data.R.dimen.dp_10
            ));
            this.mAvatarTwo.setOnClickListener(this.mPhotoCallbackTwo);
            BindingAdapters.bindImageUrl(this.mAvatarTwo, null, 0, 0, this.mAvatarTwo.getResources().getDimension(com.bravobex.data.R.dimen.dp_10
            ));
            this.mAvatarThree.setOnClickListener(this.mPhotoCallbackThree);
            BindingAdapters.bindImageUrl(this.mAvatarThree, null, 0, 0, this.mAvatarThree.getResources().getDimension(
                    com.bravobex.data.R.dimen.dp_10
            ));

        }
        // The duration depends only on videoLengthStr, so a change to that field alone updates the
        // player time and leaves the other views untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            JzvdBindingAdapters.setJzvdTime(this.mVideoPlayer, videoLengthStrGet);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Ids 1 to 3 pass the clicked view and photo index 0 to 2, and ids 4 to 6 pass topic index
        // 0 to 2. Each case reads vm at click time and does nothing when it is null.
        switch (sourceId) {
            case 1: {
                MainListItem vm = this.vm;
                boolean vmNE0 = vm != null;
                if (vmNE0) {
                    vm.onPhotoClicked(callbackArg_0, 0);
                }
                break;
            }
            case 2: {

                MainListItem vm = this.vm;
                boolean vmNE01 = vm != null;
                if (vmNE01) {
                    vm.onPhotoClicked(callbackArg_0, 1);
                }
                break;
            }
            case 3: {

                MainListItem vm = this.vm;
                boolean vmNE0 = vm != null;
                if (vmNE0) {
                    vm.onPhotoClicked(callbackArg_0, 2);
                }
                break;
            }
            case 4: {

                MainListItem vm = this.vm;
                boolean vmNE0 = vm != null;
                if (vmNE0) {
                    vm.onTopicClicked(0);
                }
                break;
            }
            case 5: {

                MainListItem vm = this.vm;
                boolean vmNE01 = vm != null;
                if (vmNE01) {
                    vm.onTopicClicked(1);
                }
                break;
            }
            case 6: {
                MainListItem vm = this.vm;
                boolean vmNE0 = vm != null;
                if (vmNE0) {
                    vm.onTopicClicked(2);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts; any other id is reported back as not
        // set.
        if (3 == variableId) {
            setVm((MainListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending bits, but 0x8 alone re-runs every step of
            // executeBindings.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateRegistration calls in executeBindings: 0 is
        // bShowText and 1 is videoLengthStr.
        switch (localFieldId) {
            case 0:
                return onChangeBShowText((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVideoLengthStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBShowText(ObservableBoolean BShowText, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Bit 0x1 falls inside mask 0xd alone, so the next
        // bind recomputes just the content visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoLengthStr(ObservableField<String> VideoLengthStr, int fieldId) {
        // Bit 0x2 falls inside mask 0xe alone, so only the player's duration is bound again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MainListItem Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x4 lies inside masks 0xc, 0xd and 0xe, so a new vm recomputes every
            // vm-dependent view but not the one-time setup under 0x8.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * A single listener reused across binds; setItem points it at the current item and returns
     * null for a null item, so the caller can clear the view's listener.
     */
    public static class MainListItemClickListener implements View.OnClickListener {
        private MainListItem mItem;

        public MainListItemClickListener setItem(MainListItem value) {
            this.mItem = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mItem.onItemClicked(arg0);
        }
    }
}
