/*
 * Binds a vote detail layout to a VoteFragVM and a VoteCountdownItem, showing up to six voter
 * avatars, a participant-count line, a countdown text, a post list and an empty placeholder.
 * Setters and observable callbacks record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. The vm, its avatars list, voteCount and isEmpty, and the countdown's timeLeft are each
 * held in a numbered observer slot (0 to 4), and onFieldChange maps each slot back to its dirty
 * bit. Clicks on voteMemberInfo reach the view model through one reused VoteClickListener.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.binding.FooterQuickAdapter;
import app.community.model.PostItemModel;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.article.detail.VoteFragVM;
import com.bravobex.person.widgets.CCircleImageView;
import com.bravobex.person.widgets.EmptyView;

@SuppressWarnings("unchecked")
public class VoteFragBinding extends VoteArticleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so mapBindings looks for no included layouts and no extra id-only views; it
    // collects only the tagged views read from bindings below.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Created on the first bind that has a non-null vm, then reused; each later bind only swaps the
   * vm it points at.
   */
  private VoteClickListener mVmClickListener;
  /**
   * Input bits are 0x1 vm, 0x2 avatars list, 0x4 vote count, 0x8 countdown timeLeft, 0x10 isEmpty,
   * 0x20 countdown item and 0x40 full refresh. executeBindings works on a local copy and clears
   * this field.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout avatarFrame1;
  @NonNull
  private final CCircleImageView avatarView1;
  @NonNull
  private final FrameLayout avatarFrame2;
  @NonNull
  private final CCircleImageView avatarView2;
  @NonNull
  private final TextView countText;
  @NonNull
  private final TextView countdownText;
  @NonNull
  private final RecyclerView recyclerView;
  @NonNull
  private final EmptyView emptyView;
  @NonNull
  private final FrameLayout avatarFrame3;
  @NonNull
  private final CCircleImageView avatarView3;
  @NonNull
  private final FrameLayout avatarFrame4;
  @NonNull
  private final CCircleImageView avatarView4;
  @NonNull
  private final FrameLayout avatarFrame5;
  @NonNull
  private final CCircleImageView avatarView5;
  @NonNull
  private final FrameLayout avatarFrame6;
  @NonNull
  private final CCircleImageView avatarView6;

  public VoteFragBinding(
      @Nullable
      DataBindingComponent dataBindingComponent,
      @NonNull
      View root) {
    // mapBindings fills an 18-slot array from the view tree; each slot index is used below as a
    // fixed position for one view.
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 18, sIncludes,
        sViewsWithIds));
  }
  private VoteFragBinding(DataBindingComponent dataBindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of observer slots this binding uses, ids 0 to 4, matching the cases in
    // onFieldChange.
    super(dataBindingComponent, root, 5
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Clearing the tags removes the binding markers from the views once they are mapped, so the
    // views carry no stale tag.
    this.background.setTag(null);
    this.avatarFrame1 = (android.widget.FrameLayout) bindings[10];
    this.avatarFrame1.setTag(null);
    this.avatarView1 = (com.bravobex.person.widgets.CCircleImageView) bindings[11];
    this.avatarView1.setTag(null);
    this.avatarFrame2 = (android.widget.FrameLayout) bindings[12];
    this.avatarFrame2.setTag(null);
    this.avatarView2 = (com.bravobex.person.widgets.CCircleImageView) bindings[13];
    this.avatarView2.setTag(null);
    this.countText = (android.widget.TextView) bindings[14];
    this.countText.setTag(null);
    this.countdownText = (android.widget.TextView) bindings[15];
    this.countdownText.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[16];
    this.recyclerView.setTag(null);
    this.emptyView = (com.bravobex.person.widgets.EmptyView) bindings[17];
    this.emptyView.setTag(null);
    this.avatarFrame3 = (android.widget.FrameLayout) bindings[2];
    this.avatarFrame3.setTag(null);
    this.avatarView3 = (com.bravobex.person.widgets.CCircleImageView) bindings[3];
    this.avatarView3.setTag(null);
    this.avatarFrame4 = (android.widget.FrameLayout) bindings[4];
    this.avatarFrame4.setTag(null);
    this.avatarView4 = (com.bravobex.person.widgets.CCircleImageView) bindings[5];
    this.avatarView4.setTag(null);
    this.avatarFrame5 = (android.widget.FrameLayout) bindings[6];
    this.avatarFrame5.setTag(null);
    this.avatarView5 = (com.bravobex.person.widgets.CCircleImageView) bindings[7];
    this.avatarView5.setTag(null);
    this.avatarFrame6 = (android.widget.FrameLayout) bindings[8];
    this.avatarFrame6.setTag(null);
    this.avatarView6 = (com.bravobex.person.widgets.CCircleImageView) bindings[9];
    this.avatarView6.setTag(null);
    this.voteMemberInfo.setTag(null);
    // Attaches this binding to the root view so the root can later be traced back to it.
    setRootTag(root);
    // Starts with every view due for its first bind, since no variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set; it is part of every mask that executeBindings tests,
        // so every view group is rebound.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from a setter, an observable change or invalidateAll, means
        // executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setVoteViewModel((VoteFragVM) variable);
    }
    else if (1 == variableId) {
      setCountdownItem((VoteCountdownItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((VoteFragVM) object, fieldId);
      case 1 :
        return onChangeVmVoteAvatarList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmVoteCount((ObservableInt) object, fieldId);
      case 3 :
        return onChangeCountdownTimeLeft((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeVmShowEmptyView((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(VoteFragVM Vm, int fieldId) {
    // Only a fieldId of 0 marks the vm dirty; other property ids return false and trigger no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmVoteAvatarList(androidx.databinding.ObservableList<java.lang.String> VmVoteAvatarList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 drives the six avatar slots through mask 0x43.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmVoteCount(ObservableInt VmVoteCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 refreshes the participant-count text through mask 0x45.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountdownTimeLeft(ObservableField<java.lang.String> countdownTimeLeft, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x8 refreshes the countdown text through mask 0x68.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmShowEmptyView(ObservableBoolean VmShowEmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x10 toggles the list and the empty placeholder through mask 0x51.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setVoteViewModel(@Nullable VoteFragVM VoteViewModel) {
    // Slot 0 watches the vm itself, so a change notified on the whole vm marks bit 0x1 through
    // onChangeVm.
    updateRegistration(0, VoteViewModel);
    this.mVoteViewModel = VoteViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Id 3 matches the id that setVariable routes to this setter.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setCountdownItem(@Nullable VoteCountdownItem CountdownItem) {
    // The item itself is not observed; only its timeLeft field is registered, in slot 3, when
    // executeBindings runs.
    this.mCountdownItem = CountdownItem;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int voteAvatarListSize = 0;
    java.lang.String countdownTimeLeftGet = null;
    // Local copies keep one pass consistent even if a setter replaces the fields meanwhile.
    VoteFragVM vm = mVoteViewModel;
    int vmVoteCountGet = 0;
    boolean vmVoteCountGtInt0 = false;
    boolean voteAvatarListSizeGreaterThan0 = false;
    boolean voteAvatarListSizeGreaterThan1 = false;
    boolean voteAvatarListSizeGreaterThan2 = false;
    boolean voteAvatarListSizeGreaterThan3 = false;
    boolean voteAvatarListSizeGreaterThan4 = false;
    boolean voteAvatarListSizeGreaterThan5 = false;
    FooterQuickAdapter<PostItemModel> vmAdapter = null;
    VoteCountdownItem countdownItem = mCountdownItem;
    ObservableField<java.lang.String> countdownTimeLeft = null;
    androidx.databinding.ObservableList<java.lang.String> vmVoteAvatarList = null;
    ObservableInt vmVoteCount = null;
    ObservableBoolean vmShowEmptyView = null;
    int voteAvatarListSizeGreaterThan0Int0Int8 = 0;
    int voteAvatarListSizeGreaterThan1Int0Int8 = 0;
    int voteAvatarListSizeGreaterThan2Int0Int8 = 0;
    int voteAvatarListSizeGreaterThan3Int0Int8 = 0;
    int voteAvatarListSizeGreaterThan4Int0Int8 = 0;
    int voteAvatarListSizeGreaterThan5Int0Int8 = 0;
    int vmShowEmptyViewViewVISIBLEViewGONE = 0;
    int vmShowEmptyViewViewGONEViewVISIBLE = 0;
    VoteClickListener vmClickListener = null;
    java.lang.String voteAvatarListGet0 = null;
    java.lang.String voteAvatarListGet1 = null;
    java.lang.String voteAvatarListGet2 = null;
    java.lang.String voteAvatarListGet3 = null;
    java.lang.String voteAvatarListGet4 = null;
    java.lang.String voteAvatarListGet5 = null;
    java.lang.String avatarUrl0 = null;
    java.lang.String avatarUrl1 = null;
    java.lang.String avatarUrl2 = null;
    java.lang.String avatarUrl3 = null;
    java.lang.String avatarUrl4 = null;
    java.lang.String avatarUrl5 = null;
    java.lang.String vmVoteCountJoinText = null;
    java.lang.String countTextValue = null;
    // 0x57 covers every input that comes from the vm (bits 0x1, 0x2, 0x4, 0x10, 0x40), so nothing
    // in this block is read when only the countdown changed.
    long dv0 = (dirtyFlags & 0x57L);
    if (dv0 != 0) {
      // 0x43 means the vm, its avatars list or a full refresh changed; only then are the list and
      // its size read again.
      long dv1 = (dirtyFlags & 0x43L);
      if (dv1 != 0) {
        if(vm != null) {
          vmVoteAvatarList = vm.avatars;
        }
        // Registering on each pass makes slot 1 follow whichever list vm.avatars holds now. With a
        // null vm the list stays null and the size stays 0.
        updateRegistration(1, vmVoteAvatarList);


        if (vmVoteAvatarList != null) {
          voteAvatarListSize = vmVoteAvatarList.size();
        }
        voteAvatarListSizeGreaterThan5 = voteAvatarListSize > 5;
        voteAvatarListSizeGreaterThan1 = voteAvatarListSize > 1;
        voteAvatarListSizeGreaterThan2 = voteAvatarListSize > 2;
        voteAvatarListSizeGreaterThan0 = voteAvatarListSize > 0;
        voteAvatarListSizeGreaterThan3 = voteAvatarListSize > 3;
        voteAvatarListSizeGreaterThan4 = voteAvatarListSize > 4;
        // These high bits record which branch each size test took. The get(i) reads further down
        // run only when the bit for size > i is set, so no index past the end is read.
        if((dirtyFlags & 0x43L) != 0) {
          if(voteAvatarListSizeGreaterThan5) {
              dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x40000L;
          }
          else {
              dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x20000L;
          }
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(voteAvatarListSizeGreaterThan1) {
              dirtyFlags |= 0x4000000L;
                  dirtyFlags |= 0x1000000000L;
          }
          else {
              dirtyFlags |= 0x2000000L;
                  dirtyFlags |= 0x800000000L;
          }
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(voteAvatarListSizeGreaterThan2) {
              dirtyFlags |= 0x400L;
                  dirtyFlags |= 0x400000L;
          }
          else {
              dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x200000L;
          }
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(voteAvatarListSizeGreaterThan0) {
              dirtyFlags |= 0x100000000L;
                  dirtyFlags |= 0x400000000L;
          }
          else {
              dirtyFlags |= 0x80000000L;
                  dirtyFlags |= 0x200000000L;
          }
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(voteAvatarListSizeGreaterThan3) {
              dirtyFlags |= 0x10000L;
                  dirtyFlags |= 0x40000000L;
          }
          else {
              dirtyFlags |= 0x8000L;
                  dirtyFlags |= 0x20000000L;
          }
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(voteAvatarListSizeGreaterThan4) {
              dirtyFlags |= 0x1000L;
                  dirtyFlags |= 0x4000L;
          }
          else {
              dirtyFlags |= 0x800L;
                  dirtyFlags |= 0x2000L;
          }
        }
        // Each slot is VISIBLE only when the list holds more than its index. With 3 avatars, slots
        // 0 to 2 show and slots 3 to 5 are GONE.
        voteAvatarListSizeGreaterThan5Int0Int8 = voteAvatarListSizeGreaterThan5 ? View.VISIBLE : View.GONE;
        voteAvatarListSizeGreaterThan1Int0Int8 = voteAvatarListSizeGreaterThan1 ? View.VISIBLE : View.GONE;
        voteAvatarListSizeGreaterThan2Int0Int8 = voteAvatarListSizeGreaterThan2 ? View.VISIBLE : View.GONE;
        voteAvatarListSizeGreaterThan0Int0Int8 = voteAvatarListSizeGreaterThan0 ? View.VISIBLE : View.GONE;
        voteAvatarListSizeGreaterThan3Int0Int8 = voteAvatarListSizeGreaterThan3 ? View.VISIBLE : View.GONE;
        voteAvatarListSizeGreaterThan4Int0Int8 = voteAvatarListSizeGreaterThan4 ? View.VISIBLE : View.GONE;
      }
      // The adapter and listener depend only on the vm object, so they are rebound on a vm swap or
      // a full refresh, not when its fields change.
      if ((dirtyFlags & 0x41L) != 0) {
        if(vm != null) {
          vmAdapter = vm.adapter;
          if(mVmClickListener == null) {
              mVmClickListener = new VoteClickListener();
          }
          // setVm returns null for a null vm, and the listener is only reached when vm is non-null
          // here, so a missing vm leaves voteMemberInfo with no click listener.
          vmClickListener = mVmClickListener.setVm(vm);
        }
      }

      // 0x45 means a new vm, a voteCount change or a full refresh; the count is read again and
      // slot 2 re-registered.
      long dv2 = (dirtyFlags & 0x45L);
      if (dv2 != 0) {
        if(vm != null) {
          vmVoteCount = vm.voteCount;
        }
        updateRegistration(2, vmVoteCount);


        if (vmVoteCount != null) {
          vmVoteCountGet = vmVoteCount.get();
        }
        vmVoteCountGtInt0 = vmVoteCountGet > 0;

        // 0x10000000 gates building the joined text further down. With a count of 12 it is set and
        // the text becomes the first literal, 12, then the second literal; with 0 or less it is
        // not set.
        if((dirtyFlags & 0x45L) != 0) {
          if(vmVoteCountGtInt0) {
              dirtyFlags |= 0x10000000L;
          }
          else {
              dirtyFlags |= 0x8000000L;
          }
        }
      }

      // 0x51 means a new vm, an isEmpty change or a full refresh; a null vm or null field reads as
      // false, so the list shows and the placeholder hides.
      long dv3 = (dirtyFlags & 0x51L);
      if (dv3 != 0) {
        if(vm != null) {
          vmShowEmptyView = vm.isEmpty;
        }
        updateRegistration(4, vmShowEmptyView);


        boolean vmShowEmptyViewGet = false;
        if (vmShowEmptyView != null) {
          vmShowEmptyViewGet = vmShowEmptyView.get();
        }
        if((dirtyFlags & 0x51L) != 0) {
          if(vmShowEmptyViewGet) {
              dirtyFlags |= 0x100000L;
                  dirtyFlags |= 0x1000000L;
          }
          else {
              dirtyFlags |= 0x80000L;
                  dirtyFlags |= 0x800000L;
          }
        }


            // read vm.isEmpty ? View.VISIBLE : View.GONE
            vmShowEmptyViewViewVISIBLEViewGONE = ((vmShowEmptyViewGet) ? (View.VISIBLE) : (View.GONE));
            // read vm.isEmpty ? View.GONE : View.VISIBLE
            vmShowEmptyViewViewGONEViewVISIBLE = ((vmShowEmptyViewGet) ? (View.GONE) : (View.VISIBLE));
      }
    }
    // 0x68 covers a new countdown item, a timeLeft change or a full refresh. A null item leaves
    // the text null, which clears countdownText.
    if ((dirtyFlags & 0x68L) != 0) {

        if(countdownItem != null) {
          // read countdownItem.timeLeft
          countdownTimeLeft = countdownItem.timeLeft;
        }
        // Slot 3 follows the timeLeft field of the current item, so a swapped item stops driving
        // the text.
        updateRegistration(3, countdownTimeLeft);


        if(countdownTimeLeft != null) {
          // read countdownItem.timeLeft.get()
          countdownTimeLeftGet = countdownTimeLeft.get();
        }
    }
    // Bit 0x100 is set only when the list has more than 5 entries, so index 5 exists here.
    if ((dirtyFlags & 0x100L) != 0) {
        if(vmVoteAvatarList != null) {
          // read vmVoteAvatarList.get(5)
          voteAvatarListGet5 = vmVoteAvatarList.get(5);
        }
    }
    if ((dirtyFlags & 0x4000L) != 0) {
        if(vmVoteAvatarList != null) {
          // read vmVoteAvatarList.get(4)
          voteAvatarListGet4 = vmVoteAvatarList.get(4);
        }
    }
    // Built only when the count is above 0; otherwise the fixed zero text chosen below is used.
    if ((dirtyFlags & 0x10000000L) != 0) {
        // read "\u5171" + vmVoteCount.get() + "\u4eba\u53c2\u52a0"
        vmVoteCountJoinText = "\u5171" + vmVoteCountGet + "\u4eba\u53c2\u52a0";
    }
    if ((dirtyFlags & 0x40000000L) != 0) {
        if(vmVoteAvatarList != null) {
          // read vmVoteAvatarList.get(3)
          voteAvatarListGet3 = vmVoteAvatarList.get(3);
        }
    }
    if ((dirtyFlags & 0x400000L) != 0) {
        if(vmVoteAvatarList != null) {
          // read vmVoteAvatarList.get(2)
          voteAvatarListGet2 = vmVoteAvatarList.get(2);
        }
    }
    if ((dirtyFlags & 0x4000000L) != 0) {
        if(vmVoteAvatarList != null) {
          // read vmVoteAvatarList.get(1)
          voteAvatarListGet1 = vmVoteAvatarList.get(1);
        }
    }
    if ((dirtyFlags & 0x100000000L) != 0) {
        if(vmVoteAvatarList != null) {
          // read vmVoteAvatarList.get(0)
          voteAvatarListGet0 = vmVoteAvatarList.get(0);
        }
    }

    // A slot whose size test failed gets a null URL, and its view is given the default avatar
    // drawable through bindImageUrl.
    if ((dirtyFlags & 0x43L) != 0) {

          // read (vmVoteAvatarListSize > 5) ? (vmVoteAvatarList.get(5)) : (null)
          avatarUrl5 = ((voteAvatarListSizeGreaterThan5) ? (voteAvatarListGet5) : (null));
          // read (vmVoteAvatarListSize > 4) ? (vmVoteAvatarList.get(4)) : (null)
          avatarUrl4 = ((voteAvatarListSizeGreaterThan4) ? (voteAvatarListGet4) : (null));
          // read (vmVoteAvatarListSize > 2) ? (vmVoteAvatarList.get(2)) : (null)
          avatarUrl2 = ((voteAvatarListSizeGreaterThan2) ? (voteAvatarListGet2) : (null));
          // read (vmVoteAvatarListSize > 1) ? (vmVoteAvatarList.get(1)) : (null)
          avatarUrl1 = ((voteAvatarListSizeGreaterThan1) ? (voteAvatarListGet1) : (null));
          // read (vmVoteAvatarListSize > 3) ? (vmVoteAvatarList.get(3)) : (null)
          avatarUrl3 = ((voteAvatarListSizeGreaterThan3) ? (voteAvatarListGet3) : (null));
          // read (vmVoteAvatarListSize > 0) ? (vmVoteAvatarList.get(0)) : (null)
          avatarUrl0 = ((voteAvatarListSizeGreaterThan0) ? (voteAvatarListGet0) : (null));
    }
    // vmVoteCountJoinText is non-null here only when vmVoteCountGtInt0 is true, because both come
    // from the same count read.
    if ((dirtyFlags & 0x45L) != 0) {
          // read (vmVoteCount.get() > 0) ? ("\u5171" + vmVoteCount.get() + "\u4eba\u53c2\u52a0") : ("0\u4eba\u53c2\u52a0")
          countTextValue = ((vmVoteCountGtInt0) ? (vmVoteCountJoinText) : ("0\u4eba\u53c2\u52a0"));
    }
    if ((dirtyFlags & 0x43L) != 0) {

          // Frame-to-index order is not sequential: frames 3, 4, 5, 6 show list entries 0 to 3,
          // and frames 1 and 2 show entries 4 and 5.
          this.avatarFrame1.setVisibility(voteAvatarListSizeGreaterThan4Int0Int8);
          BindingAdapters.bindImageUrl(this.avatarView1, avatarUrl4, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
          this.avatarFrame2.setVisibility(voteAvatarListSizeGreaterThan5Int0Int8);
          BindingAdapters.bindImageUrl(this.avatarView2, avatarUrl5, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
          this.avatarFrame3.setVisibility(voteAvatarListSizeGreaterThan0Int0Int8);
          BindingAdapters.bindImageUrl(this.avatarView3, avatarUrl0, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
          this.avatarFrame4.setVisibility(voteAvatarListSizeGreaterThan1Int0Int8);
          BindingAdapters.bindImageUrl(this.avatarView4, avatarUrl1, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
          this.avatarFrame5.setVisibility(voteAvatarListSizeGreaterThan2Int0Int8);
          BindingAdapters.bindImageUrl(this.avatarView5, avatarUrl2, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
          this.avatarFrame6.setVisibility(voteAvatarListSizeGreaterThan3Int0Int8);
          BindingAdapters.bindImageUrl(this.avatarView6, avatarUrl3, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
    }
    // Runs only on the passes that recomputed countTextValue, so the text is never reset to a
    // stale null.
    if ((dirtyFlags & 0x45L) != 0) {
        TextViewBindingAdapter.setText(this.countText, countTextValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // read countdownItem.timeLeft.get()
        TextViewBindingAdapter.setText(this.countdownText, countdownTimeLeftGet);
    }
    // A null vm sets a null adapter and a null listener, which detaches both from their views.
    if ((dirtyFlags & 0x41L) != 0) {
        this.recyclerView.setAdapter(vmAdapter);
        this.voteMemberInfo.setOnClickListener(vmClickListener);
    }
    // The two visibilities are always opposite: with isEmpty true the list is GONE and the empty
    // view VISIBLE, and the reverse when false.
    if ((dirtyFlags & 0x51L) != 0) {
        this.recyclerView.setVisibility(vmShowEmptyViewViewGONEViewVISIBLE);
        this.emptyView.setVisibility(vmShowEmptyViewViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations

  public static class VoteClickListener implements android.view.View.OnClickListener{
      /**
       * The vm that clicks are forwarded to; replaced on each bind through setVm.
       */
      private VoteFragVM vm;

      public VoteClickListener setVm(VoteFragVM vm) {
          this.vm = vm;
          // Returning null rather than this lets the caller clear the click listener with the same
          // call when the vm is null.
          return vm == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view on to the vm's onShareClick.
          this.vm.onShareClick(arg0);
      }
  }
}
