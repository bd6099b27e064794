/*
 * Drives a profile activity page from a ProfileActiveFragVM: two filter tabs, a footer, an empty
 * view, a list and a refresh layout. The view model sits in observed slot 0 and five of its
 * observable fields sit in slots 1 to 5. Each change ORs one dirty bit (0x1 for the view model,
 * 0x2 to 0x20 for slots 1 to 5, 0x40 for a full invalidation) and requests a rebind.
 * executeBindings snapshots the bits, recomputes only the values whose masks match, then writes
 * them to the views. Tab clicks come back through onClicked and call setEnrollFilter on the view
 * model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileActiveFragVM;
import com.bravobex.person.widgets.EmptyView;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public class ProfileActiveFragBinding extends FragmentProfileActiveBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mRoot;
  @NonNull
  private final LinearLayout mFooterLayout;
  @NonNull
  private final TextView mTabOne;
  @NonNull
  private final TextView mTabTwo;
  @NonNull
  private final EmptyView mEmptyView;
  @NonNull
  private final RecyclerView mRecyclerView;
  /**
   * Both tab listeners are ClickHandler objects built in the constructor with source ids 1 and 2,
   * which onClicked uses to tell the tabs apart.
   */
  @Nullable
  private final View.OnClickListener mTabOneClick;
  @Nullable
  private final View.OnClickListener mTabTwoClick;
  // value must be protected by this
  private long mDirtyFlags = -1L;

  public ProfileActiveFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ProfileActiveFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the count of observed slots, 0 to 5; only the refresh layout is handed to the
    // superclass, and the other views are kept in the private fields.
    super(bindingComponent, root, 6
        , (MySmartRefreshLayout) bindings[4]
        );
    // With no id map the seven slots hold, in order: the root, the footer, tab one, tab two, the
    // refresh layout, the empty view and the list.
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mFooterLayout = (LinearLayout) bindings[1];
    this.mFooterLayout.setTag(null);
    this.mTabOne = (TextView) bindings[2];
    this.mTabOne.setTag(null);
    this.mTabTwo = (TextView) bindings[3];
    this.mTabTwo.setTag(null);
    this.mEmptyView = (EmptyView) bindings[5];
    this.mEmptyView.setTag(null);
    this.mRecyclerView = (RecyclerView) bindings[6];
    this.mRecyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mTabOneClick = new ClickHandler(this, 1);
    mTabTwoClick = new ClickHandler(this, 2);
    // Sets bit 0x40, which alone makes the first bind install the tab click listeners and turn off
    // pull-to-refresh.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns instead of ORing, so the -1L start value is dropped and 0x40 alone stands
            // for a full invalidation.
            mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the only one accepted; any other id returns false.
    if (3 == variableId) {
        setViewModel((ProfileActiveFragVM) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileActiveFragVM Vm) {
    // Slot 0 listens on the view model object itself; its observable fields are registered in
    // their own slots during executeBindings.
    updateRegistration(0, Vm);
    this.mViewModel = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, and each case routes to the handler
    // that sets that slot's dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((ProfileActiveFragVM) object, fieldId);
      case 1 :
        return onChangeMySelf((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeHasMoreData((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeShowEmptyView((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeSelectedIndex((ObservableInt) object, fieldId);
      case 5 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(ProfileActiveFragVM Vm, int fieldId) {
    // For the view model only a whole-object change (field id 0) triggers a rebind; per-property
    // notifications are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMySelf(ObservableBoolean VmBMySelf, int fieldId) {
    // Observable fields report a set value with field id 0; each handler ORs its own bit (0x2
    // here, up to 0x20 for slot 5), and other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasMoreData(ObservableBoolean VmHasMoreData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowEmptyView(ObservableBoolean VmShowEmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedIndex(ObservableInt VmSelectedIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean VmLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock, so changes arriving mid-bind are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileActiveFragVM viewModel = this.mViewModel;
    int footerLayoutVisibility = 0;
    boolean viewModelHasMoreData = false;
    int emptyViewVisibility = 0;
    int tabOneTextColor = 0;
    Drawable tabOneBackground = null;
    int tabTwoTextColor = 0;
    Drawable tabTwoBackground = null;
    FooterQuickAdapter viewModelAdapter = null;
    boolean viewModelRefreshing = false;

    // 0x7f covers every input bit. For example, if only hasMore changed the flags are 0x4, so only
    // the 0x45 block runs and only hasMoreData reaches the refresh layout.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Mask 0x43 is the view model, isSelf or a full invalidation.
        if ((dirtyFlags & 0x43L) != 0) {
                ObservableBoolean viewModelMySelf = null;
                boolean mySelf = false;

                if (viewModel != null) {
                  // read viewModel.bMySelf
                  viewModelMySelf = viewModel.isSelf;
                }
                // Re-registering on each pass moves the slot 1 listener onto the current view
                // model's isSelf field; a null view model clears the slot.
                updateRegistration(1, viewModelMySelf);


                if (viewModelMySelf != null) {
                  mySelf = viewModelMySelf.get();
                }
                if((dirtyFlags & 0x43L) != 0) {
                  if(mySelf) {
                          dirtyFlags |= 0x1000L;
                  }
                  else {
                          dirtyFlags |= 0x800L;
                  }
                }


                // read viewModel.bMySelf.get() ? View.VISIBLE : View.GONE
                footerLayoutVisibility = ((mySelf))? (View.VISIBLE) : (View.GONE);
        }
        // hasMore reads as false when the view model or the field is null.
        if ((dirtyFlags & 0x45L) != 0) {
                ObservableBoolean viewModelHasMoreDataField = null;

                if (viewModel != null) {
                  // read viewModel.hasMoreData
                  viewModelHasMoreDataField = viewModel.hasMore;
                }
                updateRegistration(2, viewModelHasMoreDataField);


                if (viewModelHasMoreDataField != null) {
                  viewModelHasMoreData = viewModelHasMoreDataField.get();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                ObservableBoolean viewModelShowEmptyView = null;
                boolean showEmptyView = false;

                if (viewModel != null) {
                  // read viewModel.showEmptyView
                  viewModelShowEmptyView = viewModel.loading;
                }
                // The empty view's visibility follows viewModel.loading, registered in slot 3 with
                // bit 0x8: true shows it, while false or a null field hides it with GONE.
                updateRegistration(3, viewModelShowEmptyView);


                if (viewModelShowEmptyView != null) {
                  showEmptyView = viewModelShowEmptyView.get();
                }
                if((dirtyFlags & 0x49L) != 0) {
                  if(showEmptyView) {
                          dirtyFlags |= 0x100L;
                  }
                  else {
                          dirtyFlags |= 0x80L;
                  }
                }


                // read viewModel.showEmptyView.get() ? View.VISIBLE : View.GONE
                emptyViewVisibility = ((showEmptyView))? (View.VISIBLE) : (View.GONE);
        }
        // Tab styling follows viewModel.enrollFilter. A value of 0 gives tab one orange text on
        // the topic background and tab two gray text on the gray background, and 1 is the reverse.
        // A null view model or field reads as 0, so tab one is highlighted. Any other value, such
        // as 2, leaves both tabs gray.
        if ((dirtyFlags & 0x51L) != 0) {
                ObservableInt viewModelSelectedIndex = null;
                int selectedIndex = 0;

                if (viewModel != null) {
                  // read viewModel.selectedIndex
                  viewModelSelectedIndex = viewModel.enrollFilter;
                }
                updateRegistration(4, viewModelSelectedIndex);


                if (viewModelSelectedIndex != null) {
                  selectedIndex = viewModelSelectedIndex.get();
                }
                // read viewModel.selectedIndex[int:1]
                boolean selectedIndexInt1 = selectedIndex == 1;
                // read viewModel.selectedIndex[int:0]
                boolean selectedIndexInt0 = selectedIndex == 0;
                if((dirtyFlags & 0x51L) != 0) {
                  if(selectedIndexInt1) {
                          dirtyFlags |= 0x400L;
                          dirtyFlags |= 0x4000L;
                  }
                  else {
                          dirtyFlags |= 0x200L;
                          dirtyFlags |= 0x2000L;
                  }
                }
                if((dirtyFlags & 0x51L) != 0) {
                  if(selectedIndexInt0) {
                          dirtyFlags |= 0x10000L;
                          dirtyFlags |= 0x40000L;
                  }
                  else {
                          dirtyFlags |= 0x8000L;
                          dirtyFlags |= 0x20000L;
                  }
                }


                // read viewModel.selectedIndex[int:1] ? ViewDataBinding.getColorFromResource(mTabTwo, R.color.orange) : ViewDataBinding.getColorFromResource(mTabTwo, R.color.text_stress_2)
                tabTwoTextColor = ((selectedIndexInt1))? (ViewDataBinding.getColorFromResource(mTabTwo, R.color.orange)) : (ViewDataBinding.getColorFromResource(mTabTwo, R.color.text_stress_2));


                // read viewModel.selectedIndex[int:1] ? AppCompatResources.getDrawable(mTabTwo.getContext(), R.drawable.background_main_list_topic_12) : AppCompatResources.getDrawable(mTabTwo.getContext(), R.drawable.background_gray_f6_12)
                tabTwoBackground = ((selectedIndexInt1))? (AppCompatResources.getDrawable(mTabTwo.getContext(), R.drawable.background_main_list_topic_12)) : (AppCompatResources.getDrawable(mTabTwo.getContext(), R.drawable.background_gray_f6_12));


                // read viewModel.selectedIndex[int:0] ? ViewDataBinding.getColorFromResource(mTabOne, R.color.orange) : ViewDataBinding.getColorFromResource(mTabOne, R.color.text_stress_2)
                tabOneTextColor = ((selectedIndexInt0))? (ViewDataBinding.getColorFromResource(mTabOne, R.color.orange)) : (ViewDataBinding.getColorFromResource(mTabOne, R.color.text_stress_2));


                // read viewModel.selectedIndex[int:0] ? AppCompatResources.getDrawable(mTabOne.getContext(), R.drawable.background_main_list_topic_12) : AppCompatResources.getDrawable(mTabOne.getContext(), R.drawable.background_gray_f6_12)
                tabOneBackground = ((selectedIndexInt0))? (AppCompatResources.getDrawable(mTabOne.getContext(), R.drawable.background_main_list_topic_12)) : (AppCompatResources.getDrawable(mTabOne.getContext(), R.drawable.background_gray_f6_12));
        }
        // The adapter comes from viewModel.list and is not observed, so it changes only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                  // read viewModel.adapter
                  viewModelAdapter = viewModel.list;
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean viewModelLoading = null;

                if (viewModel != null) {
                  // read viewModel.loading
                  viewModelLoading = viewModel.refreshing;
                }
                // Slot 5 holds viewModel.refreshing, and its value is what stopLoad receives
                // below.
                updateRegistration(5, viewModelLoading);


                if (viewModelLoading != null) {
                  viewModelRefreshing = viewModelLoading.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x43L) != 0) {
      // The footer shows only when isSelf is true; a null view model or field hides it.
      this.mFooterLayout.setVisibility(footerLayoutVisibility);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      ViewBindingAdapter.setBackground(this.mTabOne, tabOneBackground);
      this.mTabOne.setTextColor(tabOneTextColor);
      ViewBindingAdapter.setBackground(this.mTabTwo, tabTwoBackground);
      this.mTabTwo.setTextColor(tabTwoTextColor);
    }
    // Bit 0x40 comes only from invalidateAll, so listeners are attached and refresh is disabled
    // once per full invalidation, not on every field change.
    if ((dirtyFlags & 0x40L) != 0) {
      this.mTabOne.setOnClickListener(mTabOneClick);
      this.mTabTwo.setOnClickListener(mTabTwoClick);
      MySmartRefreshLayout.enableRefresh(this.refreshLayout, false);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      this.mEmptyView.setVisibility(emptyViewVisibility);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      this.mRecyclerView.setAdapter(viewModelAdapter);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      MySmartRefreshLayout.hasMoreData(this.refreshLayout, viewModelHasMoreData);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      MySmartRefreshLayout.stopLoad(this.refreshLayout, viewModelRefreshing);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    // These source ids match the ClickHandler objects built in the constructor: 1 is tab one and 2
    // is tab two.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProfileActiveFragVM viewModel = this.mViewModel;



        // A click with no view model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Tab one selects filter 0, the value that highlights it in executeBindings.
            viewModel.setEnrollFilter(0);
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProfileActiveFragVM viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Tab two selects filter 1, the value that highlights it in executeBindings.
            viewModel.setEnrollFilter(1);
        }
        break;
      }
    }
  }
}
