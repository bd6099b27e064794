/*
 * Binds one HonorMedalItem to an award row: the item's avatar goes to the inherited image view,
 * its name to two text views, and its time to a third, and two strings built from its position and
 * reason go to the last two. Calling setVm, or setVariable with id 3, stores the item, sets a
 * dirty bit and requests a rebind. executeBindings then copies and clears the dirty bits under the
 * lock, reads the item and pushes the values to the views. A single reused AwardClickListener
 * forwards clicks on the row to the current item's dispatchClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import honor.medal.HonorMedalItem;

public class AwardItemBinding extends ItemHonorJourneyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 and 8 hold views found by id rather than by binding tag; the constructor passes
        // them to the superclass.
        sViewsWithIds.put(com.bravobex.person.R.id.sap, 7);
        sViewsWithIds.put(com.bravobex.person.R.id.date, 8);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTopText;
    @NonNull
    private final TextView mBottomText;
    @NonNull
    private final TextView mScoreText;
    @NonNull
    private final TextView mMedalText;
    @NonNull
    private final TextView mReasonText;
    /**
     * Bit 0x1 is set by setVm and bit 0x2 by invalidateAll; starting at -1 means every bit counts
     * as pending until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind with a non-null vm and then reused, so the row keeps one listener
     * object across rebinds.
     */
    private AwardClickListener mAwardClickListener;

    public AwardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-slot array: tagged views go in slots 0 to 6 and
        // the two id-mapped views go in 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AwardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[1]
                , (View) bindings[7]
        );
        // The tags that let mapBindings find these views are cleared once each view has been
        // captured.
        this.image.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTopText = (TextView) bindings[2];
        this.mTopText.setTag(null);
        this.mBottomText = (TextView) bindings[3];
        this.mBottomText.setTag(null);
        this.mScoreText = (TextView) bindings[4];
        this.mScoreText.setTag(null);
        this.mMedalText = (TextView) bindings[5];
        this.mMedalText.setTag(null);
        this.mReasonText = (TextView) bindings[6];
        this.mReasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a setVm that runs during this bind sets
        // fresh bits for the next pass and they are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HonorMedalItem vm = this.vm;
        String imageUrl = null;
        String name = null;
        String time = null;
        String reason = null;
        String medalText = null;
        String reasonText = null;
        AwardClickListener awardClickListener = null;
        // If vm is null, position stays 0 and reason stays null, so the concatenations below yield
        // the prefix followed by 0 and by the literal text null.
        int position = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.position
                position = vm.position;

                AwardClickListener listener = this.mAwardClickListener;
                if (listener == null) {
                    listener = new AwardClickListener();
                    this.mAwardClickListener = listener;
                }
                // vm is non-null here, so setInfo returns the listener itself, now pointing at vm.
                awardClickListener = listener.setInfo(vm);
                // read vm.avatar
                imageUrl = vm.avatar;
                // read vm.name
                name = vm.name;
                // read vm.time
                time = vm.time;
                // read vm.reason
                reason = vm.reason;
            }

            // Position 3 yields the fixed prefix followed by 3, and the medal suffix is then
            // appended on the next step.
            String positionText = "第" + position;
            reasonText = "获奖理由：" + reason;
            medalText = positionText + "枚奖牌";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUrl(this.image, imageUrl, 0, 0, 0.0F);
            // When vm is null, awardClickListener is still null here, which removes click handling
            // from the row.
            this.mRootLayout.setOnClickListener(awardClickListener);
            TextViewBindingAdapter.setText(this.mTopText, name);
            TextViewBindingAdapter.setText(this.mBottomText, name);
            TextViewBindingAdapter.setText(this.mScoreText, time);
            TextViewBindingAdapter.setText(this.mMedalText, medalText);
            TextViewBindingAdapter.setText(this.mReasonText, reasonText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts; any other id is reported back as not
        // set.
        if (3 == variableId) {
            setVm((HonorMedalItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits; 0x2 alone still matches the 0x3 mask
            // that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so a field change never marks this binding
            // dirty.
            default:
                return false;
        }
    }

    @Override
    public void setVm(@Nullable HonorMedalItem Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 3, the same id that setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * A single listener whose target item is swapped by setInfo on each bind.
     */
    public static class AwardClickListener implements View.OnClickListener {
        private HonorMedalItem _imgPrivate;

        public AwardClickListener setInfo(HonorMedalItem value) {
            _imgPrivate = value;
            // Returning null for a null value lets the caller clear the view's listener with the
            // same expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            _imgPrivate.dispatchClick(view);
        }
    }
}
