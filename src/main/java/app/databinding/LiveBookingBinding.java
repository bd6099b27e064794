/*
 * Binds a LivingBookingViewModel to a live-list row. A setter call or an observable field change
 * sets bits in mDirtyFlags and requests a rebind, and executeBindings later reads those bits to
 * refresh only the views that depend on them. The vm's bookingText, statusText and booked fields
 * are watched through registration slots 0, 1 and 2, whose callbacks arrive in onFieldChange.
 * Plain fields such as time, title, subtitle, loading, selected and visible are read only when the
 * vm is replaced or everything is invalidated. Clicks on the book button and on the whole row are
 * forwarded to the vm through two reusable listener objects.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import living.booking.LivingBookingViewModel;

import com.bravobex.person.widgets.CCircleImageView;

public class LiveBookingBinding extends ItemLiveListBinding  {

    /**
     * Both tables are null, so mapBindings gets no include table and no id-only view table for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final TextView mCountDownText;
    @NonNull
    private final LinearLayout mOverlayLayout;
    @NonNull
    private final TextView mReplayText;
    @NonNull
    private final TextView mTimeText;
    @NonNull
    private final TextView mTitleText;
    // listeners
    private WatchClickListener mWatchListener;
    /**
     * Created on first need in executeBindings and then re-pointed at each new vm, so the same
     * listener object stays attached to the view across passes.
     */
    private BookClickListener mBookClickListener;

    // runtime flags: 0x1 vm.bookedStr, 0x2 vm.countDown, 0x4 vm.booked, 0x8 vm, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Expects 8 tagged views under root; mapBindings returns them as an array of 8 slots, which
     * the private constructor casts one by one.
     */
    public LiveBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registration slots 0 to 2 used in
        // executeBindings. Slots 5 and 1 become the parent's bookButton and avatar, and the rest
        // are kept here.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (CCircleImageView) bindings[1]
            );
        this.bookButton.setTag(null);
        this.avatar.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCountDownText = (TextView) bindings[6];
        this.mCountDownText.setTag(null);
        this.mOverlayLayout = (LinearLayout) bindings[4];
        this.mOverlayLayout.setTag(null);
        this.mReplayText = (TextView) bindings[3];
        this.mReplayText.setTag(null);
        this.mTimeText = (TextView) bindings[2];
        this.mTimeText.setTag(null);
        this.mTitleText = (TextView) bindings[7];
        this.mTitleText.setTag(null);
        setRootTag(root);
        // The constructor must end with invalidateAll so that the first pass fills every view
        // rather than only those with dirty bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and is part of every mask in executeBindings, so
                // the next pass recomputes every view. It replaces the starting value of -1 rather
                // than adding to it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not yet
            // been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for vm; any other id returns false so the caller knows the variable
        // does not belong to this binding.
        if (3 == variableId) {
            setVm((LivingBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LivingBookingViewModel vm) {
        this.vm = vm;
        synchronized(this) {
            // Setting 0x8 makes the next pass re-read every vm-derived value and re-register the
            // new vm's three observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is bookingText, 1 is statusText
        // and 2 is booked. Returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onVmBookedStrChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onVmCountDownChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onVmBookedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVmBookedStrChanged(ObservableField<String> VmBookedStr, int fieldId) {
        // Only fieldId 0 marks the bit; a change with any other property id returns false and
        // leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmCountDownChanged(ObservableField<String> VmCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmBookedChanged(ObservableBoolean VmBooked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LivingBookingViewModel vm = this.vm;
        Drawable bookButtonBackground = null;
        String vmBookedStrGet = null;
        String vmTime = null;
        boolean vmEnded = false;
        boolean vmLiving = false;
        WatchClickListener vmWatchClick = null;
        String vmAvatarUrl = null;
        String vmTitle = null;
        BookClickListener vmBookClick = null;
        int replayVisibility = 0;
        String replayText = null;
        String vmCountDownGet = null;
        int overlayVisibility = 0;
        int bookButtonVisibility = 0;

        // Each mask combines a field's own bit with 0x8 (vm) and 0x10 (all): 0x19 for bookedStr,
        // 0x18 for plain vm values, 0x1a for countDown and 0x1c for booked. For example, a
        // bookingText change sets only 0x1, so only the book button's text is refreshed below.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        // read vm.bookedStr
                        ObservableField<String> vmBookedStr = null;
                        if (vm != null) {
                                vmBookedStr = vm.bookingText;
                        }
                        // Registering on every pass moves the slot 0 listener to the current vm's
                        // field. With a null vm, null is passed and no field is watched.
                        updateRegistration(0, vmBookedStr);
                        if (vmBookedStr != null) {
                                vmBookedStrGet = vmBookedStr.get();
                        }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                        boolean vmHasReplay = false;
                        if (vm != null) {
                                // These are plain fields, not observables, so later changes to
                                // them reach the views only through setVm or invalidateAll.
                                vmTime = vm.time;
                                vmEnded = vm.loading;
                                vmLiving = vm.selected;
                                if (mWatchListener == null) {
                                        mWatchListener = new WatchClickListener();
                                }
                                vmWatchClick = mWatchListener.setValue(vm);
                                vmAvatarUrl = vm.title;
                                vmHasReplay = vm.visible;
                                vmTitle = vm.subtitle;
                                if (mBookClickListener == null) {
                                        mBookClickListener = new BookClickListener();
                                }
                                vmBookClick = mBookClickListener.setValue(vm);
                        }

                        if((dirtyFlags & 0x18L) != 0) {
                                if(vmEnded) {
                                        dirtyFlags |= 0x100L;
                                        dirtyFlags |= 0x10000L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x8000L;
                                }
                        }
                        if((dirtyFlags & 0x18L) != 0) {
                                if(vmLiving) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                        if((dirtyFlags & 0x18L) != 0) {
                                if(vmHasReplay) {
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                }
                        }

                        // loading true shows the replay label, selected true shows the overlay,
                        // and visible chooses between the two fixed labels. A null vm leaves all
                        // three false, so replay and overlay are hidden.
                        replayVisibility = ((vmEnded) ? (View.VISIBLE) : (View.GONE));
                        overlayVisibility = ((vmLiving) ? (View.VISIBLE) : (View.GONE));
                        replayText = ((vmHasReplay) ? ("看回放") : ("直播结束"));
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read vm.countDown
                        ObservableField<String> vmCountDown = null;
                        if (vm != null) {
                                vmCountDown = vm.statusText;
                        }
                        updateRegistration(1, vmCountDown);
                        if (vmCountDown != null) {
                                vmCountDownGet = vmCountDown.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read vm.booked
                        ObservableBoolean vmBooked = null;
                        if (vm != null) {
                                vmBooked = vm.booked;
                        }
                        updateRegistration(2, vmBooked);
                        boolean vmBookedGet = false;
                        if (vmBooked != null) {
                                vmBookedGet = vmBooked.get();
                        }
                        if((dirtyFlags & 0x1cL) != 0) {
                                if(vmBookedGet) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                        }

                        // booked true selects background_live_list_booked and false selects
                        // background_bg_orange_25; a null booked field reads as false.
                        bookButtonBackground = AppCompatResources.getDrawable(bookButton.getContext(), ((vmBookedGet) ? (com.bravobex.person.R.drawable.background_live_list_booked) : (com.bravobex.person.R.drawable.background_bg_orange_25)));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // the book button and count-down are hidden once the live has started or ended
                boolean vmEndedOrLiving = vmEnded || vmLiving;
                if((dirtyFlags & 0x18L) != 0) {
                        if(vmEndedOrLiving) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
                // Example: loading false and selected false give VISIBLE; if either is true the
                // result is GONE. The same value also drives the count-down text's visibility
                // below.
                bookButtonVisibility = ((vmEndedOrLiving) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on a booked change as well as on vm or full invalidation, because the
            // background is the only view that depends on booked.
            ViewBindingAdapter.setBackground(this.bookButton, bookButtonBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null vm both listeners are null, which removes click handling from the button
            // and the row.
            this.bookButton.setOnClickListener(vmBookClick);
            this.bookButton.setVisibility(bookButtonVisibility);
            // vm.title is passed as the image source for the avatar.
            BindingAdapters.bindImageUrl(this.avatar, vmAvatarUrl, 0, 0, 0.0F);
            this.mContainer.setOnClickListener(vmWatchClick);
            TextViewBindingAdapter.setText(this.mTimeText, vmTime);
            TextViewBindingAdapter.setText(this.mReplayText, replayText);
            this.mReplayText.setVisibility(replayVisibility);
            this.mOverlayLayout.setVisibility(overlayVisibility);
            this.mCountDownText.setVisibility(bookButtonVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, vmTitle);
        }
        // The button text depends on bookingText alone, so toggling booked changes the background
        // without touching the text.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bookButton, vmBookedStrGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mCountDownText, vmCountDownGet);
        }
    }
    // callback impls
    public static class BookClickListener implements View.OnClickListener {
        private LivingBookingViewModel value;
        /**
         * Returns null for a null vm, so setOnClickListener clears the handler instead of
         * installing one whose value is null.
         */
        public BookClickListener setValue(LivingBookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
             // Forwards the click and the clicked view to the vm's onBookClick.
             value.onBookClick(arg0);
        }
    }
    public static class WatchClickListener implements View.OnClickListener {
        private LivingBookingViewModel value;
        public WatchClickListener setValue(LivingBookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
             // A click on the row container goes to onCancelClick on the vm.
             value.onCancelClick(arg0);
        }
    }
}
