package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravobex.person.view.main.message.MessageKindActVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravobex.person.R;

/** Binding of the activity_message_kind layout: its views are found by id, and no expression binds its variable. */
public class MessageKindActBinding extends MessageKindBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.iv2, 2);
        sViewsWithIds.put(R.id.iv3, 3);
        sViewsWithIds.put(R.id.iv4, 4);
        sViewsWithIds.put(R.id.ivCollection, 5);
        sViewsWithIds.put(R.id.ivComment, 6);
        sViewsWithIds.put(R.id.ivFans, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
        sViewsWithIds.put(R.id.ivVote, 9);
        sViewsWithIds.put(R.id.ivYes, 10);
        sViewsWithIds.put(R.id.letterBigLL, 11);
        sViewsWithIds.put(R.id.letterLL, 12);
        sViewsWithIds.put(R.id.lv1, 13);
        sViewsWithIds.put(R.id.lv2, 14);
        sViewsWithIds.put(R.id.lv3, 15);
        sViewsWithIds.put(R.id.lv4, 16);
        sViewsWithIds.put(R.id.lvVote, 17);
        sViewsWithIds.put(R.id.rightText, 18);
        sViewsWithIds.put(R.id.view, 19);
    }

    private long mDirtyFlags = -1L;

    public MessageKindActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MessageKindActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[19]);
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
            setVm((MessageKindActVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MessageKindActVM vm) {
        this.vm = vm;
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
