/*
 * Binds a MainListItem into a feed row and routes five clickable views back to the item. Plain
 * item fields are copied only when the item changes or on a full rebind. Nine observable fields
 * are registered under local ids 0 to 8 inside executeBindings. When one of them changes,
 * onFieldChange sets its bit, and the next pass redraws only the block whose mask holds that bit.
 * The click listeners carry fixed source ids into onClicked, which reads whatever item is bound at
 * tap time, so the listeners are attached once and never swapped.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.AvatarView;

import app.binding.BindingAdapters2;
import app.callback.ClickHandler;

/**
 * Binding of the item_comm_main_list_3_0 layout, the post row of the feeds and lists: the author
 * (avatar, name, time), title and content, a two-option vote's options and counts, and the post's
 * views, comments and likes. The row opens the post, the avatar the author, the like count likes.
 */
public class ItemCommMainList30Binding extends ItemCommMainListBinding implements ClickHandler.ClickCallback {
    @NonNull
    private final LinearLayout rowLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final LinearLayout voteLayout;
    @NonNull
    private final TextView seeCountText;
    @NonNull
    private final TextView disCountText;
    @NonNull
    private final TextView likeCountText;
    @Nullable
    private final View.OnClickListener rowClick;
    @Nullable
    private final View.OnClickListener userClick;
    @Nullable
    private final View.OnClickListener likeClick;
    @Nullable
    private final View.OnClickListener voteLeftClick;
    @Nullable
    private final View.OnClickListener voteRightClick;

    /**
     * Bits 0x1 to 0x100 are the observed fields by their local ids: 0 seeCountStr, 1 disCountStr,
     * 2 likeCountStr, 3 bLiked, 4 bShowText, 5 leftSelectedCount, 6 rightSelectedCount,
     * 7 leftSelectedSrc, 8 rightSelectedSrc. 0x200 is a new item, 0x400 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCommMainList30Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, the views passed to the superclass, and the row's own
        // layouts and count texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private ItemCommMainList30Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 tells the base class how many observable local ids, 0 to 8, this binding may register.
        super(bindingComponent, root, 9
            , (AvatarView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]);
        this.rowLayout = (LinearLayout) bindings[0];
        this.timeText = (TextView) bindings[3];
        this.voteLayout = (LinearLayout) bindings[6];
        this.seeCountText = (TextView) bindings[12];
        this.disCountText = (TextView) bindings[13];
        this.likeCountText = (TextView) bindings[14];
        // All fifteen slots have their binding tags cleared before setRootTag ties the binding to
        // the root.
        for (int i = 0; i < 15; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Each ClickHandler forwards taps to onClicked with its number, and that number is the
        // source id onClicked switches on.
        this.rowClick = new ClickHandler(this, 1);
        this.userClick = new ClickHandler(this, 2);
        this.likeClick = new ClickHandler(this, 3);
        this.voteLeftClick = new ClickHandler(this, 4);
        this.voteRightClick = new ClickHandler(this, 5);
        // Starts from the full-rebind bit 0x400, so the first pass binds every field and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setMainListItem((MainListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainListItem(@Nullable MainListItem mainListItem) {
        this.mMainListItem = mainListItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        // Bit 0x200 is in every mask in executeBindings. A new item therefore redraws all views
        // and moves each observable registration to the new item's fields.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field's local id is the position of its dirty bit.
        if (fieldId != 0 || localFieldId > 8) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainListItem item = mMainListItem;
        // 0x600 is the new-item bit 0x200 plus the full-rebind bit 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            // Plain fields of the item are read on a new item or a full rebind only.
            AvatarView.setRing(this.avatarView, item != null ? item.virtualTypeId : 0);
            AvatarView.setAvatar(this.avatarView, item != null ? item.avatarUrl : null, 0);
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.nameStr : null);
            TextViewBindingAdapter.setText(this.timeText, item != null ? item.timeStr : null);
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.titleStr : null);
            BindingAdapters2.bindTextviewSpannable(this.contentText, item != null ? item.contentBuilder : null);
            // Only a vote of type 1 with its two options (handleVote gives them titles) shows them.
            boolean twoOptions = item != null && item.voteType == 1 && item.leftTitle != null;
            this.voteLayout.setVisibility(twoOptions ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.voteLeftText, item != null ? item.leftTitle : null);
            TextViewBindingAdapter.setText(this.voteRightText, item != null ? item.rightTitle : null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ObservableField<String> seeCountStr = item != null ? item.seeCountStr : null;
            // Registering under local id 0 ties later changes of this field to bit 0x1; with a
            // null item, any earlier registration under that id is dropped.
            updateRegistration(0, seeCountStr);
            TextViewBindingAdapter.setText(this.seeCountText, "浏览 " + (seeCountStr != null ? seeCountStr.get() : null));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ObservableField<String> disCountStr = item != null ? item.disCountStr : null;
            updateRegistration(1, disCountStr);
            TextViewBindingAdapter.setText(this.disCountText, "评论 " + (disCountStr != null ? disCountStr.get() : null));
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ObservableField<String> likeCountStr = item != null ? item.likeCountStr : null;
            updateRegistration(2, likeCountStr);
            TextViewBindingAdapter.setText(this.likeCountText, "点赞 " + (likeCountStr != null ? likeCountStr.get() : null));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ObservableBoolean bLiked = item != null ? item.bLiked : null;
            updateRegistration(3, bLiked);
            // A liked post shows its like count in the first colour, otherwise in the second; with
            // no item or no flag it counts as not liked.
            this.likeCountText.setTextColor(bLiked != null && bLiked.get() ? Color.parseColor("#FFFF7121") : Color.parseColor("#FF8C8C8C"));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ObservableBoolean bShowText = item != null ? item.bShowText : null;
            updateRegistration(4, bShowText);
            // The content text stays hidden unless bShowText is set.
            this.contentText.setVisibility(bShowText != null && bShowText.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ObservableInt leftSelectedCount = item != null ? item.leftSelectedCount : null;
            updateRegistration(5, leftSelectedCount);
            // A missing count reads as 0, so the option then shows "0票".
            TextViewBindingAdapter.setText(this.leftSupportCount, (leftSelectedCount != null ? leftSelectedCount.get() : 0) + "票");
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ObservableInt rightSelectedCount = item != null ? item.rightSelectedCount : null;
            updateRegistration(6, rightSelectedCount);
            TextViewBindingAdapter.setText(this.rightSupportCount, (rightSelectedCount != null ? rightSelectedCount.get() : 0) + "票");
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ObservableInt leftSelectedSrc = item != null ? item.leftSelectedSrc : null;
            updateRegistration(7, leftSelectedSrc);
            // The left option's background comes from leftSelectedSrc, passed as 0 when there is
            // none; the right option below follows the same pattern with bit 0x100.
            BindingAdapters2.bindViewBackground(this.voteLeftText, leftSelectedSrc != null ? leftSelectedSrc.get() : 0);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ObservableInt rightSelectedSrc = item != null ? item.rightSelectedSrc : null;
            updateRegistration(8, rightSelectedSrc);
            BindingAdapters2.bindViewBackground(this.voteRightText, rightSelectedSrc != null ? rightSelectedSrc.get() : 0);
        }
        // The listeners depend on no item data, so only the full-rebind bit attaches them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rowLayout.setOnClickListener(rowClick);
            AvatarView.setClickListener(this.avatarView, userClick);
            this.likeCountText.setOnClickListener(likeClick);
            this.voteLeftText.setOnClickListener(voteLeftClick);
            this.voteRightText.setOnClickListener(voteRightClick);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source ids: 1 the row, 2 the avatar, 3 the like count, 4 and 5 the vote's left and right
        // option (a tap on the option already voted for asks to withdraw the vote).
        MainListItem item = mMainListItem;
        // A tap before any item is bound, or after it is set to null, is ignored.
        if (item == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                item.onItemClicked(callbackArg_0);
                break;
            case 2:
                item.onUserClicked(callbackArg_0);
                break;
            case 3:
                item.onLikeCLicked(callbackArg_0);
                break;
            case 4:
                // Example: with voteStatus 1, a tap on the left option withdraws through
                // unsupportLeft; with any other status the same tap calls supportLeft.
                if (item.voteStatus.get() == 1) item.unsupportLeft(callbackArg_0);
                else item.supportLeft(callbackArg_0);
                break;
            case 5:
                // Likewise, status 2 withdraws the right option and any other status supports it.
                if (item.voteStatus.get() == 2) item.unsupportRight(callbackArg_0);
                else item.supportRight(callbackArg_0);
                break;
        }
    }
}
