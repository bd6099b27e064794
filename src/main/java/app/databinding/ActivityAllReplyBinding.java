/*
 * Connects the reply-list screen layout to an AllReplyListActVM, keeping the text field's hint and
 * click listener and the included toolbar in step with it. Setting the view model, or a change to
 * it or to its canReply flag, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the views whose masks
 * match. The toolbar is a nested binding, so invalidation, the lifecycle owner and pending checks
 * are passed on to it, and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravobex.person.R;
import com.bravobex.person.view.community.dialog.ReplyDialogFragment;
import com.bravobex.person.view.community.item.ReplyItem;
import com.bravobex.person.view.community.view.article.AllReplyListActVM;

public class ActivityAllReplyBinding extends AllReplyListActBinding {
  /**
   * Six view slots in all. The view in slot 1 (the content layout) includes view_my_toolbar, whose
   * binding lands in slot 3.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  /**
   * Views that have ids but no binding expressions, mapped to the slots the private constructor
   * casts: the reply item to 4 and the reply dialog to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, new String[] {"view_my_toolbar"}, new int[] {3}, new int[] {R.layout.view_my_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.replyItem, 4);
    sViewsWithIds.put(R.id.replyDialog, 5);
  }

  /**
   * One listener instance, made on the first pass that has a non-null view model and only
   * retargeted after that.
   */
  private ReplyClickListener replyClickListener;

  /**
   * Bit 0x1 is the view model, 0x2 its canReply flag and 0x4 a full rebind. The constructor's
   * invalidateAll replaces this starting value with 4 before any pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final LinearLayout contentLayout;

  @Nullable
  private final MyToolbarBinding toolbar;

  public ActivityAllReplyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a six-entry array by slot index; the private
    // constructor then casts each entry to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityAllReplyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed local fields: slot 0 holds the view model and slot 1 its
    // canReply flag, the same ids onFieldChange switches on.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (ReplyDialogFragment) bindings[5]
        , (ReplyItem) bindings[4]
        );
    // Tags that were only needed to find views during mapping are cleared once the views are held.
    this.etField.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.toolbar = (MyToolbarBinding) bindings[3];
    // Links the toolbar to this binding as its container.
    setContainedBinding(toolbar);
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view, the toolbar included.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The check is pending if any local bit is set or the toolbar still has work. The lock is the
    // same one used wherever the bits are written.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4L is the full-rebind bit. Both masks used in executeBindings (0x7 and 0x5) include it, so every
        // binding reruns.
        mDirtyFlags = 4L;
    }
    // The toolbar is invalidated as well, so its bindings rerun when executeBindingsOn reaches it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar observes with the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Any id other than 0 or 1 reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((AllReplyListActVM) object, fieldId);
      case 1 :
        return onChangeVmCanReply((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(AllReplyListActVM viewModel, int fieldId) {
    // Field id 0 stands for a change to the whole object, so only that sets 0x1. Any narrower
    // property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmCanReply(ObservableBoolean canReply, int fieldId) {
    // A change with field id 0 sets 0x2, which falls inside mask 0x7, so the next pass recomputes
    // the hint.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 is the view model's variable id. Any other id returns false, which tells the caller the
    // variable was not handled here.
    if (3 == variableId) {
      setViewModel((AllReplyListActVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AllReplyListActVM viewModel) {
    // Registration comes before the field write, so the change listener moves from the old view
    // model to the new one, or is dropped when the new one is null.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the bits and zeroing them under the lock means a change that arrives during the pass
    // sets fresh bits and leads to another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean vmCanReplyGet = false;
    ReplyClickListener vmOnReplyClickAndroidViewViewOnClickListener = null;
    AllReplyListActVM vm = this.mViewModel;
    java.lang.String vmCanReplyHint = null;
    androidx.databinding.ObservableBoolean vmCanReply = null;

    // Mask 0x7 covers the view model, canReply and full-rebind bits, so any of them recomputes the
    // hint.
    if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.canReply
                vmCanReply = vm.canReply;
            }
            // Slot 1 is re-registered even when vmCanReply is null, so a flag from a replaced or
            // cleared view model no longer triggers rebinds.
            updateRegistration(1, vmCanReply);

            if (vmCanReply != null) {
                // read vm.canReply.get()
                vmCanReplyGet = vmCanReply.get();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(vmCanReplyGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // hint: comm_detail_debate when replying is allowed, otherwise a fixed notice
        vmCanReplyHint = vmCanReplyGet ? etField.getResources().getString(R.string.comm_detail_debate) : "\u5f53\u524d\u677f\u5757\u4e0d\u5141\u8bb8\u56de\u590d";
    }
    // Mask 0x5 leaves out the canReply bit. For example, dirtyFlags 0x2 from a canReply flip
    // updates only the hint, and the listener and the toolbar's view model stay as they were.
    if ((dirtyFlags & 0x5L) != 0) {

            if (vm != null) {
                // read vm::onReplyClick
                vmOnReplyClickAndroidViewViewOnClickListener = (((replyClickListener == null) ? (replyClickListener = new ReplyClickListener()) : replyClickListener).setValue(vm));
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.etField.setHint(vmCanReplyHint);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.etField.setOnClickListener(vmOnReplyClickAndroidViewViewOnClickListener);
        this.toolbar.setViewModel(vm);
    }
    // Runs the toolbar's pending bindings now, so it updates in the same pass as this layout.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public static class ReplyClickListener implements android.view.View.OnClickListener{
    private AllReplyListActVM vm;
    /**
     * Returns null for a null view model, so the caller installs no listener. Otherwise it returns
     * this same instance, pointed at the new view model.
     */
    public ReplyClickListener setValue(AllReplyListActVM value) {
        this.vm = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // Passes the clicked view on to the view model's onReplyClick.
        this.vm.onReplyClick(arg0);
    }
  }
}
