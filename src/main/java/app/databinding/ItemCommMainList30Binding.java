package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.AvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravobex.person.R;

/** Binding of the item_comm_main_list_3_0 layout: its views are found by id, and no expression binds its variable. */
public class ItemCommMainList30Binding extends ItemCommMainListBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.contentText, 2);
        sViewsWithIds.put(R.id.leftSupportCount, 3);
        sViewsWithIds.put(R.id.listVoteCenter, 4);
        sViewsWithIds.put(R.id.nameText, 5);
        sViewsWithIds.put(R.id.rightSupportCount, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.voteLeftText, 8);
        sViewsWithIds.put(R.id.voteRightText, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemCommMainList30Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemCommMainList30Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AvatarView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        if (3 == variableId) {
            setMainListItem((MainListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainListItem(@Nullable MainListItem mainListItem) {
        this.mMainListItem = mainListItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
