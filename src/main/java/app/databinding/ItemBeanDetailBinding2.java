/*
 * Binds a BeanDetailVM into six text views of a list row. The row watches no observable fields, so
 * only two things start a rebind: a new view model through setViewModel, or a full rebind. Either
 * one leads to executeBindings, which rewrites every view in one pass. The dirty flags are shared
 * by the setters and the rebind pass, and they are guarded by the binding's own lock.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.data.response.mine.BeanHistoryRes.DateDetail;

import app.feature.mine.bean.BeanDetailVM;

/**
 * Binding of the item_bean_detail layout: a bean record's content, time and signed count, headed
 * on a day's first row by its day number and weekday (the other rows hide that header).
 */
public class ItemBeanDetailBinding2 extends ItemBeanDetailBinding {
    /** 0x1 a new view model, 0x2 a full rebind. */
    private long mDirtyFlags = -1L;

    public ItemBeanDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's tagged views into a seven-slot array: slot 0 is the
        // root and slots 1 to 6 are the texts handed to the superclass as text1 to text6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemBeanDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding may register; it registers none.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Clearing the binding tags the inflater left on each view frees those tags, and
        // setRootTag then links this binding to the root.
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Variable id 3 is the only one this layout takes; any other id returns false so the
        // caller knows it was not set.
        if (3 == variableId) {
            setViewModel((BeanDetailVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BeanDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 3 changed, then schedules a rebind instead
        // of binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change arriving during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeanDetailVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            String day = viewModel != null ? viewModel.day : null;
            String week = viewModel != null ? viewModel.week : null;
            DateDetail detail = viewModel != null ? viewModel.detail : null;
            // Only a day's first row carries the day, so the header shows there alone.
            int headerVisibility = day != null ? View.VISIBLE : View.GONE;
            // Example: status true with coin 50 gives "+50", the first colour and 收入; status false
            // gives "-50", the second colour and 支出. A null detail counts as not revenue for the
            // colour and leaves the texts null.
            boolean revenue = detail != null && detail.status;
            TextViewBindingAdapter.setText(this.text1, day);
            this.text1.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.text2, week);
            this.text2.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.text3, detail != null ? detail.dynamicContext : null);
            TextViewBindingAdapter.setText(this.text4, detail != null ? detail.createTime : null);
            TextViewBindingAdapter.setText(this.text5, detail != null ? (revenue ? "+" : "-") + detail.coin : null);
            this.text5.setTextColor(revenue ? Color.parseColor("#FFFF7121") : Color.parseColor("#FF1A1A1A"));
            TextViewBindingAdapter.setText(this.text6, detail != null ? (revenue ? "收入" : "支出") : null);
        }
    }
}
