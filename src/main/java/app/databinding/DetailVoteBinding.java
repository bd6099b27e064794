/*
 * Binds the vote detail screen's views to a view model and a countdown item, and redraws only the
 * parts whose inputs changed. Setters and observable-change callbacks set bits in a shared dirty
 * mask under a lock, then request a rebind. executeBindings takes a snapshot of that mask, clears
 * it, reads only the values the set bits need, and pushes them to the views. The view model drives
 * up to six avatar slots, the participant count row, the refresh layout, the list adapter with its
 * empty view, and the click on voteMemberInfo; the countdown item drives one text view. Every
 * observable that is read is registered again on each pass, so a replaced field keeps being
 * watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.binding.FooterQuickAdapter;
import app.community.model.PostItemModel;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.article.detail.fragments2.DetailVoteFragVM2;
import com.bravobex.person.widgets.CCircleImageView;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class DetailVoteBinding extends DetailVoteFragment2Binding {

    /**
     * Both are null: there are no included layouts and no extra views found by id only, so
     * mapBindings finds all 20 views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The number in each mboundView name is the slot of the bindings array that the constructor
     * casts into that field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CCircleImageView mboundView10;
    @NonNull
    private final FrameLayout mboundView11;
    @NonNull
    private final CCircleImageView mboundView12;
    @NonNull
    private final FrameLayout mboundView13;
    @NonNull
    private final CCircleImageView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final MySmartRefreshLayout mboundView17;
    @NonNull
    private final RecyclerView mboundView18;
    @NonNull
    private final EmptyView mboundView19;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final CCircleImageView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final CCircleImageView mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final CCircleImageView mboundView8;
    @NonNull
    private final FrameLayout mboundView9;
    /**
     * Kept across passes and pointed at the current view model by setValue, so changing the view
     * model reuses this one listener object.
     */
    private VoteClickListener mVmShareClickAndroidViewViewOnClickListener;
    /**
     * Bits 1 view model, 2 totalCount, 4 hasMore, 8 avatars, 16 voteCount, 32 timeLeft, 64
     * loading, 128 countdown item, 256 full rebind. Bits above 256 are only added to the local
     * copy inside executeBindings, where they pick which branch value gets computed.
     */
    private long mDirtyFlags;

    public DetailVoteBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 20 is the size of the bindings array. Slot 1 holds no mboundView field because the
        // private constructor passes it to the superclass as voteMemberInfo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DetailVoteBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange
        // and the slot numbers given to updateRegistration.
        super(bindingComponent,
                root,
                7,
                (LinearLayout) bindings[1]);
        // This value never reaches a pass, because invalidateAll at the end of the constructor
        // overwrites it with 256.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been found, so the layout tags used for the lookup
        // do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView10 = (CCircleImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CCircleImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CCircleImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (MySmartRefreshLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (EmptyView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CCircleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CCircleImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CCircleImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.voteMemberInfo.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get values before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the full-rebind bit, means executeBindings has work
            // left.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here because 256 is part of every mask in
            // executeBindings, so this one bit forces every block to run.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        // Id 3 is the same id setDetailVoteViewModel sends to notifyPropertyChanged, and id 1 the
        // one setCountdownItem sends. Any other id is refused by returning false.
        boolean variableSet = true;
        if (3 == variableId) {
            setDetailVoteViewModel((DetailVoteFragVM2) variable);
        } else if (1 == variableId) {
            setCountdownItem((VoteCountdownItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountdownItem(@Nullable VoteCountdownItem countdown) {
        // The item itself is not registered. Only its timeLeft field is watched, through slot 5 in
        // executeBindings, and bit 128 is part of the 416 countdown mask.
        this.mCountdownItem = countdown;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDetailVoteViewModel(@Nullable DetailVoteFragVM2 vm) {
        // Registering the view model in slot 0 routes its own notifications to onChangeVm. Bit 1
        // is part of every mask that reads from the view model, so a new view model refreshes all
        // of those views.
        updateRegistration(0, vm);
        this.mDetailVoteViewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        // The local field id is the slot given to updateRegistration. Returning true tells the
        // base class to schedule a rebind; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeVm((DetailVoteFragVM2) object, fieldId);
            case 1:
                return onChangeVmTotal((ObservableInt) object, fieldId);
            case 2:
                return onChangeVmHasMoreData((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmVoteAvatarList((ObservableList<String>) object, fieldId);
            case 4:
                return onChangeVmVoteCount((ObservableInt) object, fieldId);
            case 5:
                return onChangeCountdownTimeLeft((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(DetailVoteFragVM2 vm,
                               int fieldId) {
        // Only a whole-object notification (field id 0) marks the view model dirty; a change
        // reported for one named property is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTotal(ObservableInt vmTotal,
                                    int fieldId) {
        // The same rule applies in each handler below: field id 0 sets that slot's own bit, which
        // then brings its block into the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHasMoreData(ObservableBoolean vmHasMoreData,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmVoteAvatarList(ObservableList<String> vmVoteAvatarList,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmVoteCount(ObservableInt vmVoteCount,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountdownTimeLeft(ObservableField<String> countdownTimeLeft,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLoading(ObservableBoolean vmLoading,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailVoteFragVM2 vm = this.mDetailVoteViewModel;
        VoteCountdownItem countdownItem = this.mCountdownItem;
        // These defaults are only used where the same mask also skips the matching view update.
        // The exception is a null view model with bit 257 set: the adapter and the click listener
        // stay null and are cleared on the views.
        ObservableList<String> voteAvatarList = null;
        boolean hasAvatar0 = false;
        boolean hasAvatar1 = false;
        boolean hasAvatar2 = false;
        boolean hasAvatar3 = false;
        boolean hasAvatar4 = false;
        boolean hasAvatar5 = false;
        int avatar0Visibility = 0;
        int avatar1Visibility = 0;
        int avatar2Visibility = 0;
        int avatar3Visibility = 0;
        int avatar4Visibility = 0;
        int avatar5Visibility = 0;
        int listVisibility = 0;
        int emptyVisibility = 0;
        int voteCount = 0;
        boolean hasVoteCount = false;
        int voteCountVisibility = 0;
        boolean hasMoreData = false;
        boolean loading = false;
        VoteClickListener shareClickListener = null;
        FooterQuickAdapter<PostItemModel> adapter = null;
        // 351 is 256 together with every view-model bit (1, 2, 4, 8, 16, 64), so this block is
        // skipped when only the countdown item changed.
        if ((dirtyFlags & 351L) != 0) {
            // 259 is 256|2|1: recompute on a full rebind, a new vm, or a change of vm.totalCount. Each
            // later mask follows the same pattern with its own field bit.
            long totalFlags = dirtyFlags & 259L;
            if (totalFlags != 0) {
                ObservableInt total = null;
                if (vm != null) {
                    // read vm.totalCount
                    total = vm.totalCount;
                }
                // Re-registering slot 1 each time moves the watch to whatever ObservableInt the
                // current view model holds; a null drops the watch.
                updateRegistration(1, total);
                int totalValue = 0;
                if (total != null) {
                    // read vm.totalCount.get()
                    totalValue = total.get();
                }
                boolean totalEmpty = totalValue == 0;
                boolean totalPositive = totalValue > 0;
                if (totalFlags != 0) {
                    dirtyFlags |= totalEmpty ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 259L) != 0) {
                    dirtyFlags |= totalPositive ? 1048576L : 524288L;
                }
                // Example: a total of 0 shows the empty view and hides the list; a total of 5 does
                // the opposite; a negative total hides both.
                emptyVisibility = totalEmpty ? View.VISIBLE : View.GONE;
                listVisibility = totalPositive ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 261L) != 0) {
                ObservableBoolean vmHasMoreData = null;
                if (vm != null) {
                    // read vm.hasMore
                    vmHasMoreData = vm.hasMore;
                }
                updateRegistration(2, vmHasMoreData);
                if (vmHasMoreData != null) {
                    // read vm.hasMore.get()
                    hasMoreData = vmHasMoreData.get();
                }
            }
            // 265 is 256|8|1. For each slot index this block sets one of two branch bits, and the
            // bit for "list is long enough" later enables the get at that index.
            long avatarFlags = dirtyFlags & 265L;
            if (avatarFlags != 0) {
                if (vm != null) {
                    // read vm.avatars
                    voteAvatarList = vm.avatars;
                }
                updateRegistration(3, voteAvatarList);
                int avatarCount = 0;
                if (voteAvatarList != null) {
                    // read vm.avatars.size()
                    avatarCount = voteAvatarList.size();
                }
                // hasAvatarN means the list has more than N entries. Example: with size 3, slots 0
                // to 2 are true and slots 3 to 5 are false.
                hasAvatar5 = avatarCount > 5;
                hasAvatar1 = avatarCount > 1;
                hasAvatar2 = avatarCount > 2;
                hasAvatar0 = avatarCount > 0;
                hasAvatar3 = avatarCount > 3;
                hasAvatar4 = avatarCount > 4;
                if (avatarFlags != 0) {
                    if (hasAvatar5) {
                        // 1024 is the bit that enables avatars.get(5) further down; 512 marks the
                        // branch where there is no sixth entry.
                        dirtyFlags = dirtyFlags | 1024L | 4194304L;
                    } else {
                        dirtyFlags = dirtyFlags | 512L | 2097152L;
                    }
                }
                if ((dirtyFlags & 265L) != 0) {
                    if (hasAvatar1) {
                        dirtyFlags = dirtyFlags | 268435456L | 1099511627776L;
                    } else {
                        dirtyFlags = dirtyFlags | 134217728L | 549755813888L;
                    }
                }
                if ((dirtyFlags & 265L) != 0) {
                    if (hasAvatar2) {
                        dirtyFlags = dirtyFlags | 4096L | 67108864L;
                    } else {
                        dirtyFlags = dirtyFlags | 2048L | 33554432L;
                    }
                }
                if ((dirtyFlags & 265L) != 0) {
                    if (hasAvatar0) {
                        dirtyFlags = dirtyFlags | 68719476736L | 274877906944L;
                    } else {
                        dirtyFlags = dirtyFlags | 34359738368L | 137438953472L;
                    }
                }
                if ((dirtyFlags & 265L) != 0) {
                    if (hasAvatar3) {
                        dirtyFlags = dirtyFlags | 262144L | 17179869184L;
                    } else {
                        dirtyFlags = dirtyFlags | 131072L | 8589934592L;
                    }
                }
                if ((dirtyFlags & 265L) != 0) {
                    if (hasAvatar4) {
                        dirtyFlags = dirtyFlags | 16384L | 65536L;
                    } else {
                        dirtyFlags = dirtyFlags | 8192L | 32768L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so each slot's frame is shown only when
                // its entry exists.
                avatar5Visibility = hasAvatar5 ? 0 : 8;
                avatar1Visibility = hasAvatar1 ? 0 : 8;
                avatar2Visibility = hasAvatar2 ? 0 : 8;
                avatar0Visibility = hasAvatar0 ? 0 : 8;
                avatar3Visibility = hasAvatar3 ? 0 : 8;
                avatar4Visibility = hasAvatar4 ? 0 : 8;
            }
            // The adapter and the listener depend only on the view model object, so they are read
            // only on a full rebind or a new view model.
            if ((dirtyFlags & 257L) != 0 && vm != null) {
                // read vm.adapter
                adapter = vm.adapter;
                // setValue returns null for a null view model, and that null is what clears the
                // click listener.
                shareClickListener = ((mVmShareClickAndroidViewViewOnClickListener == null) ? (mVmShareClickAndroidViewViewOnClickListener = new VoteClickListener()) : mVmShareClickAndroidViewViewOnClickListener).setValue(vm);
            }
            long voteCountFlags = dirtyFlags & 273L;
            if (voteCountFlags != 0) {
                ObservableInt vmVoteCount = null;
                if (vm != null) {
                    // read vm.voteCount
                    vmVoteCount = vm.voteCount;
                }
                updateRegistration(4, vmVoteCount);
                if (vmVoteCount != null) {
                    // read vm.voteCount.get()
                    voteCount = vmVoteCount.get();
                }
                // Example: a voteCount of 12 sets bit 4294967296, which builds the text with 12
                // below and shows the count row; a count of 0 or less hides the row.
                hasVoteCount = voteCount > 0;
                if (voteCountFlags != 0) {
                    if (hasVoteCount) {
                        dirtyFlags = dirtyFlags | 1073741824L | 4294967296L;
                    } else {
                        dirtyFlags = dirtyFlags | 536870912L | 2147483648L;
                    }
                }
                voteCountVisibility = hasVoteCount ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 321L) != 0) {
                ObservableBoolean vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.loading;
                }
                updateRegistration(6, vmLoading);
                if (vmLoading != null) {
                    // read vm.loading.get()
                    loading = vmLoading.get();
                }
            }
        }
        // 416 is 256|128|32. This sits outside the view-model block because it depends only on the
        // countdown item and its timeLeft field.
        long countdownFlags = dirtyFlags & 416L;
        String timeLeftText = null;
        if (countdownFlags != 0) {
            ObservableField<String> timeLeft = null;
            if (countdownItem != null) {
                // read countdownItem.timeLeft
                timeLeft = countdownItem.timeLeft;
            }
            updateRegistration(5, timeLeft);
            if (timeLeft != null) {
                // read countdownItem.timeLeft.get()
                timeLeftText = timeLeft.get();
            }
        }
        String avatar5 = null;
        // Each index is read only when its branch bit says the list is longer than that index, so
        // get never goes out of range.
        if ((dirtyFlags & 1024L) != 0 && voteAvatarList != null) {
            // read vm.avatars.get(5)
            avatar5 = voteAvatarList.get(5);
        }
        String avatar4 = null;
        if ((dirtyFlags & 65536L) != 0 && voteAvatarList != null) {
            // read vm.avatars.get(4)
            avatar4 = voteAvatarList.get(4);
        }
        String voteCountText = null;
        if ((dirtyFlags & 4294967296L) != 0) {
            voteCountText = "共" + voteCount + "人参加";
        }
        // Slots 3 and 2 follow the same guarded-read rule, written as conditional expressions.
        String avatar3 = (dirtyFlags & 17179869184L) != 0 && voteAvatarList != null ? voteAvatarList.get(3) : null;
        String avatar2 = (dirtyFlags & 67108864L) != 0 && voteAvatarList != null ? voteAvatarList.get(2) : null;
        String avatar1 = null;
        if ((dirtyFlags & 268435456L) != 0 && voteAvatarList != null) {
            // read vm.avatars.get(1)
            avatar1 = voteAvatarList.get(1);
        }
        String avatar0 = null;
        if ((dirtyFlags & 68719476736L) != 0 && voteAvatarList != null) {
            // read vm.avatars.get(0)
            avatar0 = voteAvatarList.get(0);
        }
        // When the avatars are not dirty all six strings are nulled. This has no effect on the
        // views because the image block below is skipped under the same mask.
        long avatarFlags = dirtyFlags & 265L;
        if (avatarFlags != 0) {
            if (!hasAvatar5) {
                avatar5 = null;
            }
            if (!hasAvatar4) {
                avatar4 = null;
            }
            if (!hasAvatar2) {
                avatar2 = null;
            }
            if (!hasAvatar1) {
                avatar1 = null;
            }
            if (!hasAvatar3) {
                avatar3 = null;
            }
            if (!hasAvatar0) {
                avatar0 = null;
            }
        } else {
            avatar0 = null;
            avatar4 = null;
            avatar5 = null;
            avatar3 = null;
            avatar2 = null;
            avatar1 = null;
        }
        long voteCountFlags = dirtyFlags & 273L;
        // A positive count uses the built text. Otherwise the fixed zero text is set, while
        // mboundView2 is set to GONE in the same step.
        String participantsText = voteCountFlags != 0 ? (hasVoteCount ? voteCountText : "0人参加") : null;
        // batch finished
        if (avatarFlags != 0) {
            // Slot i uses mboundView(3+2i) as its frame and mboundView(4+2i) as its image.
            // Example: slot 3 uses frame 9 and image 10. A missing slot gets a null url here and a
            // GONE frame.
            BindingAdapters.bindImageUrl(this.mboundView10, avatar3, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0f);
            this.mboundView11.setVisibility(avatar4Visibility);
            BindingAdapters.bindImageUrl(this.mboundView12, avatar4, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0f);
            this.mboundView13.setVisibility(avatar5Visibility);
            BindingAdapters.bindImageUrl(this.mboundView14, avatar5, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0f);
            this.mboundView3.setVisibility(avatar0Visibility);
            BindingAdapters.bindImageUrl(this.mboundView4, avatar0, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0f);
            this.mboundView5.setVisibility(avatar1Visibility);
            BindingAdapters.bindImageUrl(this.mboundView6, avatar1, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0f);
            this.mboundView7.setVisibility(avatar2Visibility);
            BindingAdapters.bindImageUrl(this.mboundView8, avatar2, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, 0f);
            this.mboundView9.setVisibility(avatar3Visibility);
        }
        if (voteCountFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, participantsText);
            this.mboundView2.setVisibility(voteCountVisibility);
        }
        if (countdownFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, timeLeftText);
        }
        if ((dirtyFlags & 257L) != 0) {
            // The refresh listener, the adapter and the click are rebound together, only when the
            // view model object is new or a full rebind is pending.
            MySmartRefreshLayout.bindListener(this.mboundView17, vm);
            this.mboundView18.setAdapter(adapter);
            this.voteMemberInfo.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 261L) != 0) {
            // This only runs when hasMore changed or the view model was replaced, and it passes
            // false if the view model or its field is null.
            MySmartRefreshLayout.hasMoreData(this.mboundView17, hasMoreData);
        }
        if ((dirtyFlags & 321L) != 0) {
            // Gated by 321 (256|64|1), so the refresh layout only receives the loading state when
            // that state or the view model has changed.
            MySmartRefreshLayout.stopLoad(this.mboundView17, loading);
        }
        if ((dirtyFlags & 259L) != 0) {
            // The list and the empty view switch together from the one totalCount reading, so with
            // a positive or zero total exactly one of them is visible.
            this.mboundView18.setVisibility(listVisibility);
            this.mboundView19.setVisibility(emptyVisibility);
        }
    }

    // Listener Stub Implementations
    public static class VoteClickListener implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are forwarded to. It is reassigned on each pass that rebinds
         * the click.
         */
        private DetailVoteFragVM2 value;

        /**
         * Returning null for a null view model lets the caller pass the result straight to
         * setOnClickListener, which then removes the click.
         */
        public VoteClickListener setValue(DetailVoteFragVM2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onShareClick. It only runs while a
            // listener is attached, and one is only attached for a non-null value.
            this.value.onShareClick(arg0);
        }
    }
}
