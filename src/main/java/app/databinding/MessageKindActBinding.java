/*
 * Binds MessageKindActVM to the message centre screen and sends its eleven clickable views back to
 * the view model. Twenty-one observable fields, local ids 0 to 20, are registered during
 * executeBindings through read, visibility or direct updateRegistration calls. A change sets that
 * id's bit in onFieldChange. dirty() then lets each block rerun on its own bit, on a new view
 * model or on a full rebind. The listeners are fixed ClickHandlers whose source ids must line up
 * with both the clickable array and onClicked.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.MessageKindActVM;

import app.callback.ClickHandler;

/**
 * Binding of the activity_message_kind layout, the message centre: its title bar (back, title,
 * 清除未读), the likes, comments, fans, collections and shares sections with their unread counts,
 * the vote, event, notice and medal rows with their latest message, and the letters, which the
 * screen adds to letterLL.
 */
public class MessageKindActBinding extends MessageKindBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding tag are placed by mapBindings into slots 28 to 40
        // through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivYes, 28);
        sViewsWithIds.put(R.id.ivComment, 29);
        sViewsWithIds.put(R.id.ivFans, 30);
        sViewsWithIds.put(R.id.ivCollection, 31);
        sViewsWithIds.put(R.id.ivShare, 32);
        sViewsWithIds.put(R.id.ivVote, 33);
        sViewsWithIds.put(R.id.iv1, 34);
        sViewsWithIds.put(R.id.iv2, 35);
        sViewsWithIds.put(R.id.iv3, 36);
        sViewsWithIds.put(R.id.iv4, 37);
        sViewsWithIds.put(R.id.letterBigLL, 38);
        sViewsWithIds.put(R.id.letterLL, 39);
        sViewsWithIds.put(R.id.view, 40);
    }

    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final LinearLayout activeLayout;
    @NonNull
    private final LinearLayout noticeLayout;
    @NonNull
    private final LinearLayout medalLayout;
    @NonNull
    private final View voteDot;
    @NonNull
    private final View activeDotView;
    /** The unread counts of the five sections, in the order of onSectionSelected's types 1 to 5. */
    @NonNull
    private final TextView[] unreadBadges;
    @NonNull
    private final TextView voteHintText;
    @NonNull
    private final TextView voteTimeText;
    @NonNull
    private final TextView activeTitleText;
    @NonNull
    private final TextView activeTimeText;
    @NonNull
    private final TextView noticeContentText;
    @NonNull
    private final TextView noticeTimeText;
    @NonNull
    private final TextView medalTitleText;
    @NonNull
    private final TextView medalTimeText;
    /** Click listeners by source id less one: back, 清除未读, sections 1 to 5, vote, event, notice, medal. */
    @NonNull
    private final View.OnClickListener[] clicks = new View.OnClickListener[11];

    /**
     * Bits 0x1 to 0x100000 are the observed fields by their local ids: 0 titleText, 1 rightText,
     * 2 rightTextColor, 3 rightTextVisible, 4 titleBackVisible, 5 to 9 the unread counts of the
     * sections (like, comment, follow, collection, share), 10 hintText (the vote's), 11 voteTime,
     * 12 commentDot, 13 activeTitle, 14 activeTime, 15 activeDot, 16 noticeContent,
     * 17 noticeTime, 18 medalTitle, 19 medalTime, 20 activeHint (shown while no event title).
     * 0x200000 is a new view model, 0x400000 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public MessageKindActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 41 slots: 0 to 27 for tagged views and 28 to 40 for the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private MessageKindActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable local ids, 0 to 20, matching the bits of mDirtyFlags
        // below 0x200000.
        super(bindingComponent, root, 21
            , (ImageView) bindings[34]
            , (ImageView) bindings[35]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (ImageView) bindings[31]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (View) bindings[40]);
        this.backText = (TextView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.shareLayout = (LinearLayout) bindings[12];
        // Index i is the badge that the unread loop fills from the (i+1)th of likeUnread,
        // commentUnread, followUnread, collectionUnread and shareUnread.
        this.unreadBadges = new TextView[] {(TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[11], (TextView) bindings[13]};
        this.voteHintText = (TextView) bindings[15];
        this.voteTimeText = (TextView) bindings[16];
        this.voteDot = (View) bindings[17];
        this.activeLayout = (LinearLayout) bindings[18];
        this.activeTitleText = (TextView) bindings[19];
        this.activeTimeText = (TextView) bindings[20];
        this.activeDotView = (View) bindings[21];
        this.noticeLayout = (LinearLayout) bindings[22];
        this.noticeContentText = (TextView) bindings[23];
        this.noticeTimeText = (TextView) bindings[24];
        this.medalLayout = (LinearLayout) bindings[25];
        this.medalTitleText = (TextView) bindings[26];
        this.medalTimeText = (TextView) bindings[27];
        // Only slots 0 to 27 come from binding tags, so only they are cleared.
        for (int i = 0; i <= 27; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // clicks[i] reports source id i+1, so clicks[0] is back and clicks[10] is the medal row.
        for (int i = 0; i < clicks.length; i++) {
            clicks[i] = new ClickHandler(this, i + 1);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400000 is the full-rebind bit, above the twenty-one field bits and the
            // new-view-model bit.
            mDirtyFlags = 0x400000L;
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
            setVm((MessageKindActVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MessageKindActVM vm) {
        this.vm = vm;
        synchronized(this) {
            // 0x200000 is part of every dirty() mask, so a new view model rebinds all fields and
            // moves every registration to its observables.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field's local id is the position of its dirty bit.
        if (fieldId != 0 || localFieldId > 20) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Whether the field of this local id, a new view model or a full rebind is dirty. */
    private static boolean dirty(long dirtyFlags, int localFieldId) {
        // Example: local id 13 tests 0x2000 | 0x600000, so the event-title block reruns when
        // activeTitle changes, on a new view model or on a full rebind.
        return (dirtyFlags & (1L << localFieldId | 0x600000L)) != 0;
    }

    /** Observes the field under its local id and returns its value (null without a view model). */
    private String read(int localFieldId, @Nullable ObservableField<String> field) {
        // With a null field, any earlier registration under this id is dropped and null is
        // returned.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    /** Observes the flag under its local id and returns View.VISIBLE when it is set, else View.GONE. */
    private int visibility(int localFieldId, @Nullable ObservableBoolean flag) {
        updateRegistration(localFieldId, flag);
        return flag != null && flag.get() ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageKindActVM vm = this.vm;
        if (dirty(dirtyFlags, 0)) {
            TextViewBindingAdapter.setText(this.titleView, read(0, vm != null ? vm.titleText : null));
        }
        if (dirty(dirtyFlags, 1)) {
            TextViewBindingAdapter.setText(this.rightText, read(1, vm != null ? vm.rightText : null));
        }
        if (dirty(dirtyFlags, 2)) {
            ObservableInt rightTextColor = vm != null ? vm.rightTextColor : null;
            updateRegistration(2, rightTextColor);
            // With no view model the colour is 0, which is fully transparent.
            this.rightText.setTextColor(rightTextColor != null ? rightTextColor.get() : 0);
        }
        if (dirty(dirtyFlags, 3)) {
            ObservableInt rightTextVisible = vm != null ? vm.rightTextVisible : null;
            updateRegistration(3, rightTextVisible);
            // rightTextVisible holds a View visibility constant itself; without one, the text
            // stays visible.
            this.rightText.setVisibility(rightTextVisible != null ? rightTextVisible.get() : View.VISIBLE);
        }
        if (dirty(dirtyFlags, 4)) {
            this.backText.setVisibility(visibility(4, vm != null ? vm.titleBackVisible : null));
        }
        // With no view model the five slots are null, so each badge reads 0 and is hidden.
        ObservableInt[] unreads = vm == null ? new ObservableInt[5]
                : new ObservableInt[] {vm.likeUnread, vm.commentUnread, vm.followUnread, vm.collectionUnread, vm.shareUnread};
        for (int i = 0; i < 5; i++) {
            if (dirty(dirtyFlags, 5 + i)) {
                // A section shows its unread count only while it has some.
                updateRegistration(5 + i, unreads[i]);
                // Example: i = 2 uses local id 7 and bit 0x80, reads followUnread and fills
                // unreadBadges[2]. A count of 3 shows "3"; a count of 0 hides the badge.
                int count = unreads[i] != null ? unreads[i].get() : 0;
                TextViewBindingAdapter.setText(this.unreadBadges[i], String.valueOf(count));
                this.unreadBadges[i].setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }
        if (dirty(dirtyFlags, 10)) {
            TextViewBindingAdapter.setText(this.voteHintText, read(10, vm != null ? vm.hintText : null));
        }
        if (dirty(dirtyFlags, 11)) {
            TextViewBindingAdapter.setText(this.voteTimeText, read(11, vm != null ? vm.voteTime : null));
        }
        if (dirty(dirtyFlags, 12)) {
            this.voteDot.setVisibility(visibility(12, vm != null ? vm.commentDot : null));
        }
        // The title block watches two fields, so a change in either rereads both; an empty or null
        // activeTitle shows activeHint instead.
        if (dirty(dirtyFlags, 13) || dirty(dirtyFlags, 20)) {
            String activeTitle = read(13, vm != null ? vm.activeTitle : null);
            String activeHint = read(20, vm != null ? vm.activeHint : null);
            TextViewBindingAdapter.setText(this.activeTitleText, TextUtils.isEmpty(activeTitle) ? activeHint : activeTitle);
        }
        if (dirty(dirtyFlags, 14)) {
            TextViewBindingAdapter.setText(this.activeTimeText, read(14, vm != null ? vm.activeTime : null));
        }
        if (dirty(dirtyFlags, 15)) {
            this.activeDotView.setVisibility(visibility(15, vm != null ? vm.activeDot : null));
        }
        if (dirty(dirtyFlags, 16)) {
            TextViewBindingAdapter.setText(this.noticeContentText, read(16, vm != null ? vm.noticeContent : null));
        }
        if (dirty(dirtyFlags, 17)) {
            TextViewBindingAdapter.setText(this.noticeTimeText, read(17, vm != null ? vm.noticeTime : null));
        }
        if (dirty(dirtyFlags, 18)) {
            TextViewBindingAdapter.setText(this.medalTitleText, read(18, vm != null ? vm.medalTitle : null));
        }
        if (dirty(dirtyFlags, 19)) {
            TextViewBindingAdapter.setText(this.medalTimeText, read(19, vm != null ? vm.medalTime : null));
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // This order must match clicks and onClicked. Index 0, back, gets id 1; rightText gets
            // id 2; lv1 to lv4 get ids 3 to 6; shareLayout gets 7; lvVote gets 8; the event,
            // notice and medal rows get 9 to 11.
            View[] clickable = {backText, rightText, lv1, lv2, lv3, lv4, shareLayout, lvVote, activeLayout, noticeLayout, medalLayout};
            for (int i = 0; i < clickable.length; i++) {
                clickable[i].setOnClickListener(clicks[i]);
            }
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Source ids: 1 back, 2 清除未读, 3 to 7 the sections of types 1 to 5, 8 the vote row,
        // 9 the event row, 10 the notice row, 11 the medal row.
        MessageKindActVM vm = this.vm;
        // Taps that arrive with no view model are dropped.
        if (vm == null) {
            return;
        }
        if (sourceId == 1) {
            vm.onBackClicked();
        } else if (sourceId == 2) {
            vm.rightTextOnClick(callbackArg_0);
        } else if (sourceId <= 7) {
            // Example: source id 5 calls onSectionSelected(3); ids 3 to 7 map to section types 1
            // to 5.
            vm.onSectionSelected(sourceId - 2);
        } else if (sourceId == 8) {
            vm.onVoteClick(callbackArg_0);
        } else if (sourceId == 9) {
            vm.onActiveClick(callbackArg_0);
        } else if (sourceId == 10) {
            vm.onNormalOpen(callbackArg_0);
        } else {
            // Any id above 10 falls here, and only id 11 is attached to a view.
            vm.onMedalOpen(callbackArg_0);
        }
    }
}
