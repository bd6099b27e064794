/*
 * Binds a vote-member layout to a VoteMemberDialog.VoteMemberViewModel. It shows a
 * participant-count sentence in a TextView, gives the view model's adapter to a RecyclerView, and
 * passes values to a MySmartRefreshLayout through its static bindListener, hasMoreData and
 * stopLoad helpers. The memberCount, loading and hasMore observables each report changes through
 * onFieldChange by setting one bit in mDirtyFlags, and setVoteMember sets another. executeBindings
 * takes the accumulated bits and updates only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import app.community.detail.fragment.VoteMemberDialog;

import com.bravobex.person.R;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class VoteStatsBinding extends DialogVoteMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.ll and R.id.iv go into slots 4 and 5 by id; they are handed to the superclass and
        // get no bound values here.
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.iv, 5);
    }


    @NonNull
    private final TextView countText;

    @NonNull
    private final MySmartRefreshLayout refreshLayout;

    @NonNull
    private final RecyclerView recyclerView;

    /**
     * Bits: 1 memberCount changed, 2 loading changed, 4 hasMore changed, 8 new view model set, 16
     * full invalidation. invalidateAll in the constructor replaces the -1 start value with 16.
     */
    private long mDirtyFlags = -1L;

    public VoteStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the FrameLayout, 1 the count TextView, 2 the refresh layout, 3 the
        // RecyclerView, 4 the R.id.ll LinearLayout, 5 the R.id.iv ImageView.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private VoteStatsBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 3 observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3,
            ((FrameLayout) bindings[0]),
            ((ImageView) bindings[5]),
            ((LinearLayout) bindings[4]));

        frameLayout.setTag(null);

        countText = ((TextView) bindings[1]);
        countText.setTag(null);

        refreshLayout = ((MySmartRefreshLayout) bindings[2]);
        refreshLayout.setTag(null);

        recyclerView = ((RecyclerView) bindings[3]);
        recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 2 (hasMore): only a whole-object change, field id 0, sets bit 4.
     */
    private boolean onChangeVmHasMoreData(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (loading): a whole-object change sets bit 2.
     */
    private boolean onChangeVmLoading(ObservableBoolean vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (memberCount): a whole-object change sets bit 1.
     */
    private boolean onChangeVmTotalCount(ObservableInt vm, int idx) {
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Group masks: 25 count text, 24 adapter and refresh listener, 26 loading, 28 hasMore. Each
     * mask includes 8 and 16, so a new view model refreshes all four groups. Example: a
     * memberCount change alone gives flags 1, which matches only 25.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        FooterQuickAdapter vmMemberAdapterGet = null;
        boolean vmHasMoreDataGet = false;
        boolean vmLoadingGet = false;
        String vmTotalCountGetCommunityARLjavaLangStringParticipateJavaLangStringVoting = null;

        ObservableBoolean vmHasMore = null;
        int vmTotalCountGetInt0 = 0;
        ObservableInt vmMemberCount = null;
        ObservableBoolean vmLoading = null;
        // Snapshot and reset under the lock shared with the change handlers, so a change during
        // the pass sets a bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VoteMemberDialog.VoteMemberViewModel vm = this.mVoteMember;
        java.lang.Object vmTotalCountGetObject = null;

        if ((dirtyFlags & 31) != 0) {

            if ((dirtyFlags & 25) != 0) {

                if (vm != null) {
                    // read VM.memberCount
                    vmMemberCount = vm.memberCount;
                }
                // Re-registers slot 0 on the current memberCount so later changes reach
                // onChangeVmTotalCount.
                updateRegistration(0, vmMemberCount);


                // A missing view model or memberCount leaves the count at 0. Example: a count of
                // 12 becomes "已有" + 12 + "人参与投票", i.e. 已有12人参与投票, and no view model yields
                // 已有0人参与投票.
                if (vmMemberCount != null) {
                    // read VM.memberCount.get()
                    vmTotalCountGetInt0 = vmMemberCount.get();
                }


                // read VM.memberCount.get()
                vmTotalCountGetObject = Integer.valueOf(vmTotalCountGetInt0);


                // read ("已有") + (VM.memberCount.get())
                vmTotalCountGetCommunityARLjavaLangStringParticipateJavaLangStringVoting = ("已有") + (vmTotalCountGetObject);


                // read (("已有") + (VM.memberCount.get())) + ("人参与投票")
                vmTotalCountGetCommunityARLjavaLangStringParticipateJavaLangStringVoting
                    = (vmTotalCountGetCommunityARLjavaLangStringParticipateJavaLangStringVoting) + ("人参与投票");
            }
            // memberAdapter is a plain field, reread only when bit 8 or 16 is set.
            if ((dirtyFlags & 24) != 0) {

                if (vm != null) {
                    // read VM.memberAdapter
                    vmMemberAdapterGet = vm.memberAdapter;
                }
            }
            if ((dirtyFlags & 26) != 0) {

                if (vm != null) {
                    // read VM.loading
                    vmLoading = vm.loading;
                }
                // Registers slot 1 on the current loading observable.
                updateRegistration(1, vmLoading);


                if (vmLoading != null) {
                    // read VM.loading.get()
                    vmLoadingGet = vmLoading.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {

                if (vm != null) {
                    // read VM.hasMore
                    vmHasMore = vm.hasMore;
                }
                // Registers slot 2 on the current hasMore observable.
                updateRegistration(2, vmHasMore);


                if (vmHasMore != null) {
                    // read VM.hasMore.get()
                    vmHasMoreDataGet = vmHasMore.get();
                }
            }
        }


        if ((dirtyFlags & 25) != 0) {

            TextViewBindingAdapter.setText(this.countText, vmTotalCountGetCommunityARLjavaLangStringParticipateJavaLangStringVoting);
        }
        if ((dirtyFlags & 24) != 0) {

            // bindListener receives the whole view model, which may be null. Together with the
            // adapter, it runs only on a new view model or a full invalidation.
            MySmartRefreshLayout.bindListener(this.refreshLayout, vm);
            this.recyclerView.setAdapter(vmMemberAdapterGet);
        }
        if ((dirtyFlags & 28) != 0) {

            // A null view model or null hasMore passes false.
            MySmartRefreshLayout.hasMoreData(this.refreshLayout, vmHasMoreDataGet);
        }
        if ((dirtyFlags & 26) != 0) {

            // Runs on every loading change; a missing view model or loading field passes false.
            MySmartRefreshLayout.stopLoad(this.refreshLayout, vmLoadingGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSet = false;
        switch (variableId) {

            // Id 3 is the only variable accepted and goes to setVoteMember; any other id returns
            // false.
            case 3:

                setVoteMember(((VoteMemberDialog.VoteMemberViewModel) variable));
                return true;

        }
        return setVariableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while bits wait for executeBindings.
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slots: 0 memberCount, 1 loading, 2 hasMore; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmTotalCount(
                    (ObservableInt) obj
                    , fieldId);
            case 1:
                return onChangeVmLoading(
                    (ObservableBoolean) obj
                    , fieldId);
            case 2:
                return onChangeVmHasMoreData(
                    (ObservableBoolean) obj
                    , fieldId);
        }
        return false;
    }

    @Override
    public void setVoteMember(@Nullable VoteMemberDialog.VoteMemberViewModel vm) {
        // The view model is stored without being registered, so changes it announces on itself
        // never reach onFieldChange. Bit 8 makes the next pass reread the adapter and register the
        // three observables it holds.
        this.mVoteMember = vm;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
