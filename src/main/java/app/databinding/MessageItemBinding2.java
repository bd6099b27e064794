package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravobex.person.view.main.message.MsgListItem;
import com.bravobex.vm.view.TTFTextView;

/**
 * Binds a MsgListItem to date, type, sender, title and content text. The divider is shown only for
 * unread items.
 */
public class MessageItemBinding2 extends ItemMsgListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mDateText;
    @NonNull
    private final TTFTextView mTypeText;
    @NonNull
    private final TextView mSenderText;
    @NonNull
    private final View mDivider;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mContentText;

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 bindings: root at 0, then date, type, sender, divider, title and content at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDateText = (TextView) bindings[1];
        this.mDateText.setTag(null);
        this.mTypeText = (TTFTextView) bindings[2];
        this.mTypeText.setTag(null);
        this.mSenderText = (TextView) bindings[3];
        this.mSenderText.setTag(null);
        this.mDivider = (View) bindings[4];
        this.mDivider.setTag(null);
        this.mTitleText = (TextView) bindings[5];
        this.mTitleText.setTag(null);
        this.mContentText = (TextView) bindings[6];
        this.mContentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 means the view model changed, 0x2 means full invalidation, both
            // inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((MsgListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MsgListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColorStrParseColor = 0;
        String viewModelColorStr = null;
        String viewModelContentStr = null;
        String viewModelMsgType = null;
        MsgListItem viewModel = mViewModel;
        String viewModelDateTimeStr = null;
        boolean viewModelUnread = false;
        int viewModelUnreadViewVISIBLEViewGONE = 0;
        String viewModelFromStr = null;
        String viewModelTitleStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.colorStr
                viewModelColorStr = viewModel.colorStr;
                // read viewModel.contentStr
                viewModelContentStr = viewModel.contentStr;
                // read viewModel.dateTimeStr
                viewModelDateTimeStr = viewModel.dateTimeStr;
                // read viewModel.fromStr
                viewModelFromStr = viewModel.fromStr;
                // read viewModel.unread
                viewModelUnread = viewModel.unread;
                // read viewModel.msgType
                viewModelMsgType = viewModel.msgType;
                // read viewModel.titleStr
                viewModelTitleStr = viewModel.titleStr;
            }
            // read viewModel.unread ? View.VISIBLE : View.GONE
            viewModelUnreadViewVISIBLEViewGONE = ((viewModelUnread) ? View.VISIBLE : View.GONE);

            // read Color.parseColor(viewModel.colorStr)
            viewModelColorStrParseColor = Color.parseColor(viewModelColorStr);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelUnread ? 0x8L : 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All texts and the type color are set together on any dirty bit. A null view model
            // sets null text everywhere.
            TextViewBindingAdapter.setText(this.mDateText, viewModelDateTimeStr);
            TextViewBindingAdapter.setText(this.mTypeText, viewModelMsgType);
            this.mTypeText.setTextColor(viewModelColorStrParseColor);
            TextViewBindingAdapter.setText(this.mSenderText, viewModelFromStr);
            // The divider follows the unread flag: VISIBLE when unread, GONE once the message is
            // read or the view model is null.
            this.mDivider.setVisibility(viewModelUnreadViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleStr);
            TextViewBindingAdapter.setText(this.mContentText, viewModelContentStr);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
