package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bravobex.person.view.community.view.post.NewVideoPostActVM;
import com.bravobex.person.view.community.view.post.new1.SelectTopicCarouselView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravobex.person.R;

/** Binding of the activity_comm_new_post_video layout: its views are found by id, and no expression binds its variable. */
public class ActivityCommNewPostVideoBinding extends NewVideoPostActBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentEditText, 1);
        sViewsWithIds.put(R.id.emojiLayout, 2);
        sViewsWithIds.put(R.id.emojiGrid, 3);
        sViewsWithIds.put(R.id.selectorLayout, 4);
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.moduleList, 6);
        sViewsWithIds.put(R.id.selectedTopicView, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityCommNewPostVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityCommNewPostVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (FrameLayout) bindings[2]
            , (GridView) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (SelectTopicCarouselView) bindings[7]);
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
            setVm((NewVideoPostActVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable NewVideoPostActVM vm) {
        this.mVm = vm;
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
