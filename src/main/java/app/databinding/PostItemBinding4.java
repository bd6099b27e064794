/*
 * Binds a MainListItem to one post row: the month, year and title texts, up to three photo views,
 * a video player with its cover and duration, and click listeners. dirtyFlags records what
 * changed. Bit 0x1 means the observed videoLengthStr field changed, 0x2 means a new item was set,
 * and 0x4 means invalidateAll ran. executeBindings takes the flags and, while the 0x6 bits are
 * set, derives the extra bits that decide which list elements to read. Photo taps go through
 * ClickHandler instances into onClicked, which forwards them to the item with a photo index. Taps
 * on the row and the title go through a reused ItemClickListener.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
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
import app.binding.JzvdBindingAdapters;
import app.binding.BindingAdapters2;
import app.callback.ClickHandler;

import cn.jzvd.JzvdStd;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.CCircleImageView;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.ArrayList;

public class PostItemBinding4 extends app.databinding.ItemProfileArticalBinding implements ClickHandler.ClickCallback  {

    /**
     * Both are null, so mapBindings finds the ten views only through their binding tags, with no
     * included layouts and no id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final CCircleImageView authorAvatar;
    @NonNull
    private final CCircleImageView firstPhotoImage;
    @NonNull
    private final CCircleImageView thirdPhotoImage;
    @NonNull
    private final GeneralRoundFrameLayout photoFrame;
    @NonNull
    private final JzvdStd videoView;
    @NonNull
    private final RelativeLayout rootLayout;
    private ItemClickListener itemClickListener;
    /**
     * Starts at all bits set so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener secondPhotoClickListener;
    @Nullable
    private final View.OnClickListener thirdPhotoClickListener;
    @Nullable
    private final View.OnClickListener firstPhotoClickListener;

    public PostItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the ten tagged views of the row into an array indexed as the private
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private PostItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the videoLengthStr observable. The three
        // TextViews go to the superclass, which exposes them as the month, title and year fields
        // used below.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.actionLayout = (LinearLayout) bindings[4];
        // Each setTag(null) clears the tag that mapBindings used to find the view, leaving the tag
        // free for other code.
        this.actionLayout.setTag(null);
        this.authorAvatar = (CCircleImageView) bindings[5];
        this.authorAvatar.setTag(null);
        this.firstPhotoImage = (CCircleImageView) bindings[6];
        this.firstPhotoImage.setTag(null);
        this.thirdPhotoImage = (CCircleImageView) bindings[7];
        this.thirdPhotoImage.setTag(null);
        this.photoFrame = (GeneralRoundFrameLayout) bindings[8];
        this.photoFrame.setTag(null);
        this.videoView = (JzvdStd) bindings[9];
        this.videoView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthText.setTag(null);
        this.titleText.setTag(null);
        this.yearText.setTag(null);
        this.setRootTag(root);
        // The number given to each ClickHandler is the sourceId that onClicked switches on.
        this.secondPhotoClickListener = new ClickHandler(this, 2);
        this.thirdPhotoClickListener = new ClickHandler(this, 3);
        this.firstPhotoClickListener = new ClickHandler(this, 1);
        // Sets flag 0x4 so that the first executeBindings pass writes every view, the fixed photo
        // listeners included.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies inside both the 0x6 and 0x7 masks, so a full
                // rebind covers every branch of executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the videoLengthStr observable that executeBindings registers
                // through updateRegistration.
                return onVideoLengthStrChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onVideoLengthStrChanged(ObservableField<String> MainListItemVideoLengthStr, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the one an ObservableField reports when its value is set. It marks
            // only 0x1, so the next pass rebinds just the video time and skips the item-wide work.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made while binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int MainListItemGroupViewVISIBLEMainListItemVideoViewVISIBLE0 = 0;
        ObservableField<String> mainListItemVideoLengthStr = null;
        String mainListItemVideoLengthStrGet = null;
        ArrayList<GetPostRes.PhotoUrls> MainListItemImgUrls = null;
        String mainListItemYear = null;
        GetPostRes.PhotoUrls mainListItemImgUrlsGet0 = null;
        String mainListItemImgUrlsGet1PhotoUrl = null;
        SpannableStringBuilder mainListItemVoteTitle = null;
        int MainListItemGroupViewVISIBLE0 = 0;
        // A null item leaves every list and size at its default. The sizes are then 0, every image
        // view and the video go GONE, all URLs become empty strings, and the row and title
        // listeners are cleared.
        MainListItem mainListItem = this.mMainListItem;
        int MainListItemThreeViewGONEMainListItemThreeViewVISIBLE0 = 0;
        int MainListItemImgUrlsSize = 0;
        ArrayList<GetPostRes.PhotoUrls> MainListItemVideoUrls = null;
        GetPostRes.PhotoUrls mainListItemImgUrlsGet1 = null;
        boolean MainListItemThreeViewVISIBLEMainListItemThreeViewGONE0 = false;
        int MainListItemVideoUrlsSize = 0;
        boolean MainListItemGroupViewVISIBLEMainListItemGroupViewGONE = false;
        String mainListItemImgUrlsGet0PhotoUrl = null;
        String mainListItemMonth = null;
        boolean MainListItemImgUrlsSizeINT1 = false;
        String mainListItemVideoUrlsGet0PhotoUrl = null;
        GetPostRes.PhotoUrls mainListItemVideoUrlsGet0 = null;
        ItemClickListener mainListItemItemClickListener = null;
        boolean MainListItemVideoView0 = false;
        String singlePhotoUrl = null;
        String videoCoverUrl = null;
        String secondPhotoUrl = null;
        String firstPhotoUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (mainListItem != null) {
                        // read MainListItem.videoUrls
                        MainListItemVideoUrls = mainListItem.videoUrls;
                        // read MainListItem.imgUrls
                        MainListItemImgUrls = mainListItem.imgUrls;
                        // read MainListItem.year
                        mainListItemYear = mainListItem.year;
                        // read MainListItem.voteTitle
                        mainListItemVoteTitle = mainListItem.voteTitle;
                        // read MainListItem::onItemClicked
                        mainListItemItemClickListener = (itemClickListener == null) ? (itemClickListener = new ItemClickListener()) : itemClickListener;
                        // setItem returns null for a null item, and that null listener is
                        // installed. The one listener instance is created lazily and reused across
                        // rebinds.
                        mainListItemItemClickListener = mainListItemItemClickListener.setItem(mainListItem);
                        // read MainListItem.month
                        mainListItemMonth = mainListItem.month;
                    }


                    if (MainListItemVideoUrls != null) {
                        // read MainListItem.videoUrls.size()
                        MainListItemVideoUrlsSize = MainListItemVideoUrls.size();
                    }
                    if (MainListItemImgUrls != null) {
                        // read MainListItem.imgUrls.size()
                        MainListItemImgUrlsSize = MainListItemImgUrls.size();
                    }


                    // read MainListItem.videoUrls.size() > 0
                    MainListItemVideoView0 = (MainListItemVideoUrlsSize) > (0);
                    // read MainListItem.imgUrls.size() == 1
                    MainListItemThreeViewVISIBLEMainListItemThreeViewGONE0 = (MainListItemImgUrlsSize) == (1);
                    // read MainListItem.imgUrls.size() > 0
                    MainListItemGroupViewVISIBLEMainListItemGroupViewGONE = (MainListItemImgUrlsSize) > (0);
                    // read MainListItem.imgUrls.size()>1
                    MainListItemImgUrlsSizeINT1 = (MainListItemImgUrlsSize) > (1);
                // These bits exist only inside this pass's local copy. They pick which lookups
                // below run: 0x10 reads videoUrls[0], 0x100 or 0x10000 reads imgUrls[0], and 0x400
                // reads imgUrls[1]. Each lookup runs only when the size check above guarantees the
                // element exists.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(MainListItemVideoView0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(MainListItemThreeViewVISIBLEMainListItemThreeViewGONE0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(MainListItemGroupViewVISIBLEMainListItemGroupViewGONE) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(MainListItemImgUrlsSizeINT1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read MainListItem.videoUrls.size() > 0 ? View.VISIBLE : View.GONE
                    MainListItemGroupViewVISIBLEMainListItemVideoViewVISIBLE0 = ((MainListItemVideoView0) ? (View.VISIBLE) : (View.GONE));
                    // read MainListItem.imgUrls.size() == 1 ? View.VISIBLE : View.GONE
                    MainListItemThreeViewGONEMainListItemThreeViewVISIBLE0 = ((MainListItemThreeViewVISIBLEMainListItemThreeViewGONE0) ? (View.VISIBLE) : (View.GONE));
                    // read MainListItem.imgUrls.size() > 1 ? View.VISIBLE : View.GONE
                    MainListItemGroupViewVISIBLE0 = ((MainListItemImgUrlsSizeINT1) ? (View.VISIBLE) : (View.GONE));
            }
            // Read on any of 0x1, 0x2 or 0x4, so a change to the duration alone still reaches the
            // current item's field.
            if (mainListItem != null) {
                // read MainListItem.videoLengthStr
                mainListItemVideoLengthStr = mainListItem.videoLengthStr;
            }
            // Moves the slot-0 listener onto the current field, or drops it when the field is
            // null, so later set() calls land in onFieldChange.
            updateRegistration(0, mainListItemVideoLengthStr);


            if (mainListItemVideoLengthStr != null) {
                // read MainListItem.videoLengthStr.get()
                mainListItemVideoLengthStrGet = mainListItemVideoLengthStr.get();
            }
        }
        // Taken when imgUrls has exactly one element (0x100) or at least one (0x10000), because
        // both the single-photo and the first-photo URLs come from element 0.
        if ((dirtyFlags & 0x10100L) != 0) {

                if (MainListItemImgUrls != null) {
                    // read MainListItem.imgUrls.get(0)
                    mainListItemImgUrlsGet0 = MainListItemImgUrls.get(0);
                }
                if (mainListItemImgUrlsGet0 != null) {
                    // read MainListItem.imgUrls.get(0).photoUrl
                    mainListItemImgUrlsGet0PhotoUrl = mainListItemImgUrlsGet0.photoUrl;
                }
        }
        // Taken only when imgUrls has more than one element, so get(1) is in range.
        if ((dirtyFlags & 0x400L) != 0) {

                if (MainListItemImgUrls != null) {
                    // read MainListItem.imgUrls.get(1)
                    mainListItemImgUrlsGet1 = MainListItemImgUrls.get(1);
                }
                if (mainListItemImgUrlsGet1 != null) {
                    // read MainListItem.imgUrls.get(1).photoUrl
                    mainListItemImgUrlsGet1PhotoUrl = mainListItemImgUrlsGet1.photoUrl;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (MainListItemVideoUrls != null) {
                    // read MainListItem.videoUrls.get(0)
                    mainListItemVideoUrlsGet0 = MainListItemVideoUrls.get(0);
                }
                if (mainListItemVideoUrlsGet0 != null) {
                    // read MainListItem.videoUrls.get(0).photoUrl
                    mainListItemVideoUrlsGet0PhotoUrl = mainListItemVideoUrlsGet0.photoUrl;
                }
        }
        // Example: two images and no video give singlePhotoUrl "", videoCoverUrl "", firstPhotoUrl
        // from element 0 and secondPhotoUrl from element 1. With one image, singlePhotoUrl and
        // firstPhotoUrl both come from element 0 and secondPhotoUrl is "".
        if ((dirtyFlags & 0x6L) != 0) {
                singlePhotoUrl = (MainListItemThreeViewVISIBLEMainListItemThreeViewGONE0) ? mainListItemImgUrlsGet0PhotoUrl : "";
                videoCoverUrl = (MainListItemVideoView0) ? mainListItemVideoUrlsGet0PhotoUrl : "";
                secondPhotoUrl = (MainListItemImgUrlsSizeINT1) ? mainListItemImgUrlsGet1PhotoUrl : "";
                firstPhotoUrl = (MainListItemGroupViewVISIBLEMainListItemGroupViewGONE) ? mainListItemImgUrlsGet0PhotoUrl : "";
        }
        // Runs only when the item changed or on a full rebind. Example with two images and no
        // video: actionLayout and firstPhotoImage become VISIBLE, thirdPhotoImage becomes GONE,
        // and photoFrame and videoView become GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                this.rootLayout.setOnClickListener(mainListItemItemClickListener);
                this.actionLayout.setVisibility(MainListItemGroupViewVISIBLE0);
                BindingAdapters.bindImageUrlResize(this.authorAvatar, firstPhotoUrl);
                BindingAdapters.bindImageUrlResize(this.firstPhotoImage, secondPhotoUrl);
                this.firstPhotoImage.setVisibility(MainListItemGroupViewVISIBLE0);
                BindingAdapters.bindImageUrlResize(this.thirdPhotoImage, singlePhotoUrl);
                this.thirdPhotoImage.setVisibility(MainListItemThreeViewGONEMainListItemThreeViewVISIBLE0);
                this.photoFrame.setVisibility(MainListItemGroupViewVISIBLEMainListItemVideoViewVISIBLE0);
                JzvdBindingAdapters.setJzvdUrl(this.videoView, videoCoverUrl);
                this.videoView.setVisibility(MainListItemGroupViewVISIBLEMainListItemVideoViewVISIBLE0);
                TextViewBindingAdapter.setText(this.monthText, mainListItemMonth);
                BindingAdapters2.bindTextviewSpannable(this.titleText, mainListItemVoteTitle);
                this.titleText.setOnClickListener(mainListItemItemClickListener);
                TextViewBindingAdapter.setText(this.yearText, mainListItemYear);
        }
        // The photo listeners are fixed instances, so they are attached only on a full rebind
        // rather than on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.authorAvatar.setOnClickListener(firstPhotoClickListener);
                this.firstPhotoImage.setOnClickListener(secondPhotoClickListener);
                this.thirdPhotoImage.setOnClickListener(thirdPhotoClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs on every pass that has any flag set, so the video time follows both item
                // changes and changes to videoLengthStr.
                JzvdBindingAdapters.setJzvdTime(this.videoView, mainListItemVideoLengthStrGet);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source ids 1 and 3 pass photo index 0 to the item, and source id 2 passes index 1. A tap
        // that arrives while no item is bound does nothing.
        switch(sourceId) {
            case 1: {
                    MainListItem item = mMainListItem;
                    boolean javaLangObjectNotNull = false;
                    javaLangObjectNotNull = (item) != (null);
                if (javaLangObjectNotNull) {

                    item.onPhotoClicked(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                    MainListItem item = mMainListItem;
                    boolean javaLangObjectNotNull = false;
                    javaLangObjectNotNull = (item) != (null);
                if (javaLangObjectNotNull) {

                    item.onPhotoClicked(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                    MainListItem item = mMainListItem;
                    boolean javaLangObjectNotNull = false;
                    javaLangObjectNotNull = (item) != (null);
                if (javaLangObjectNotNull) {

                    item.onPhotoClicked(callbackArg_0, 0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 3 is the only one this binding accepts. Any other id returns false and
            // leaves the state unchanged.
            if (3 == variableId) {
                setMainListItem((MainListItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMainListItem(@Nullable MainListItem Vm) {
        // Stores the item before setting 0x2, so the rebind requested afterwards reads this item.
        // notifyPropertyChanged(3) tells observers that variable 3 changed.
        this.mMainListItem = Vm;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Holds the item currently bound, so one listener instance can serve successive items.
     */
    public static class ItemClickListener implements View.OnClickListener{
        private MainListItem item;
        public ItemClickListener setItem(MainListItem value) {
            this.item = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Dereferences item without a check. Binding never attaches this listener with a null
            // item, because setItem returns null in that case.
            this.item.onItemClicked(arg0);
        }
    }
}
