/*
 * Binds the vote-result dialog's views to a ProfileVoteMemberDialog.VoteMemberViewModel. Five
 * observable fields each set a bit in dirtyFlags when they change. executeBindings then rebuilds
 * the summary sentence, updates the refresh layout's loading and more-data state, and sets the
 * voter list adapter, but only for the bits that are set. The model arrives through setVariable or
 * setVm, which marks bit 0x020 and requests a rebind. invalidateAll forces every value to be
 * reapplied.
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

import com.bravobex.person.R;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.binding.FooterQuickAdapter;
import app.community.profile.ProfileVoteMemberDialog;

//投票结果展示列表
//xml view 的数据绑定
public class VoteResultBinding extends ProfileVoteMemberDialogBinding {

    // region binding数据绑定记录
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The row container and close icon have ids but no
        // expressions, so they sit in slots 4 and 5 and are handed to the superclass.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.closeIV, 5);
    }
    // endregion

    private boolean onVmTicketCountChanged(ObservableInt VmTicketCount, int fieldId) {
        // Slot and bit mapping: slot 0 voteNum is 0x01, slot 1 totalCount is 0x02, slot 2 voteRank
        // is 0x04, slot 3 loading is 0x08, and slot 4 hasMore is 0x10. Only fieldId 0, the
        // whole-value notification, sets a bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    private boolean onVmMemberCountChanged(ObservableInt VmMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x002;
            }
            return true;
        }
        return false;
    }

    private boolean onVmRankChanged(ObservableInt VmRank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x004;
            }
            return true;
        }
        return false;
    }

    private boolean onVmLoadingChanged(ObservableBoolean VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x008;
            }
            return true;
        }
        return false;
    }

    private boolean onVmHasMoreDataChanged(ObservableBoolean VmHasMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x010;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The pending bits are copied and cleared under the lock, so changes that arrive mid-pass
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentVal = null;
        ProfileVoteMemberDialog.VoteMemberViewModel vm = this.vm;
        boolean hasMoreDataDataVm = false;

        FooterQuickAdapter itemsData = null;
        boolean loadingDataVm = false;
        // Bit 0x020 means a new view model and 0x040 means a full invalidation. Each block's mask
        // adds these two bits to its own field bits.
        if ((dirtyFlags & 0x07f) != 0) {

            // The three counts are registered and read together because they feed one sentence. A
            // change in any of them (0x01, 0x02 or 0x04) rebuilds the whole text.
            if ((dirtyFlags & 0x067) != 0) {

                ObservableInt VoteNumVm = null;
                ObservableInt TotalCountVm = null;
                ObservableInt VoteRankVm = null;
                if (vm != null) {
                    VoteNumVm = vm.voteNum;
                    TotalCountVm = vm.totalCount;
                    VoteRankVm = vm.voteRank;
                }
                updateRegistration(0, VoteNumVm);
                updateRegistration(1, TotalCountVm);
                updateRegistration(2, VoteRankVm);


                int VoteNumValInt = 0;
                int TotalCountValInt = 0;
                int VoteRankValInt = 0;
                if (VoteNumVm != null) {
                    VoteNumValInt = VoteNumVm.get();
                }
                if (TotalCountVm != null) {
                    TotalCountValInt = TotalCountVm.get();
                }
                if (VoteRankVm != null) {
                    VoteRankValInt = VoteRankVm.get();
                }

                // Example: totalCount 5, voteNum 12 and voteRank 3 give "已有5人为你投票，共获得12票，排名3".
                // With no view model, all three numbers read as 0.
                contentVal = "已有" + TotalCountValInt + "人为你投票，共获得" + VoteNumValInt + "票，排名" + VoteRankValInt;
            }

            // The adapter is not observed, so it is re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x060) != 0) {
                if (vm != null) {
                    itemsData = vm.items;
                }
            }


            if ((dirtyFlags & 0x068) != 0) {

                // With no model or no field, the flag stays false and that false is still passed
                // to the refresh layout.
                ObservableBoolean LoadingVm = null;
                if (vm != null) {
                    LoadingVm = vm.loading;
                }
                updateRegistration(3, LoadingVm);


                if (LoadingVm != null) {
                    loadingDataVm = LoadingVm.get();
                }
            }
            if ((dirtyFlags & 0x070) != 0) {

                ObservableBoolean HasMoreDataVm = null;
                if (vm != null) {
                    HasMoreDataVm = vm.hasMore;
                }
                updateRegistration(4, HasMoreDataVm);


                if (HasMoreDataVm != null) {
                    hasMoreDataDataVm = HasMoreDataVm.get();
                }
            }
        }

        if ((dirtyFlags & 0x067) != 0) {

            TextViewBindingAdapter.setText(rankText, contentVal);
        }
        if ((dirtyFlags & 0x068) != 0) {

            MySmartRefreshLayout.stopLoad(refreshLayout, loadingDataVm);
        }
        if ((dirtyFlags & 0x070) != 0) {

            MySmartRefreshLayout.hasMoreData(refreshLayout, hasMoreDataDataVm);
        }
        if ((dirtyFlags & 0x060) != 0) {

            voterList.setAdapter(itemsData);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setVm((ProfileVoteMemberDialog.VoteMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ProfileVoteMemberDialog.VoteMemberViewModel Vm) {
        // The model itself is not registered in a slot, so bit 0x020 is set only by calls to setVm
        // or setVariable.
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x020;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0: {
                return onVmTicketCountChanged((ObservableInt) object, fieldId);
            }
            case 1: {
                return onVmMemberCountChanged((ObservableInt) object, fieldId);
            }
            case 2: {
                return onVmRankChanged((ObservableInt) object, fieldId);
            }
            case 3: {
                return onVmLoadingChanged((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onVmHasMoreDataChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    // region default

    private long dirtyFlags = -1;

    @NonNull
    private final TextView rankText;
    @NonNull
    private final MySmartRefreshLayout refreshLayout;
    @NonNull
    private final RecyclerView voterList;
    public VoteResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 slots. Slots 0 to 3 come from bound views, and slots 4 and 5 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoteResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots that onFieldChange dispatches.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
        );

        this.bg.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        this.refreshLayout = (MySmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.voterList = (RecyclerView) bindings[3];
        this.voterList.setTag(null);

        setRootTag(root);

        // Sets bit 0x040 so the first pass applies every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending work means only a non-zero dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x040 is in every mask in executeBindings, so assigning it alone covers all views.
            dirtyFlags = 0x040;
        }
        requestRebind();
    }

    // endregion

}
