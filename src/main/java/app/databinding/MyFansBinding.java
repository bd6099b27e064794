/*
 * Concrete binding for the fans screen. It connects a MyFansActVM to a search EditText, a
 * clear-search icon, a ListView and an included toolbar binding. Pending work is kept as bits in
 * mDirtyFlags: setVm, the observable callbacks and invalidateAll set bits, and executeBindings
 * takes and clears them under the lock, then updates only the views those bits affect. The search
 * text flows both ways: searchNick fills the EditText, and a text watcher writes typed text back
 * into it. The toolbar binding is invalidated, bound and given the lifecycle owner together with
 * this one.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.model.base.EditorActionCallback;
import app.binding.BindingAdapters2;
import app.binding.ListAdapter;
import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.MyFansActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFansBinding extends ActivityCommMyFansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        // There are seven binding slots; slot 0, the root, includes view_my_toolbar, whose binding
        // lands in slot 4.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {4}, new int[] {R.layout.view_my_toolbar});
        // Views without binding tags are found by id: refreshLayout goes to slot 5 and emptyView
        // to slot 6.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.refreshLayout, 5);
        sparseIds.put(R.id.emptyView, 6);
    }
    // views
    @Nullable
    private final MyToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // variables
    private ViewModelClickListener mViewClearSearch;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change once executeBindings has installed the watcher, and copies the
        // text into searchNick; it does nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of myFansVm.searchNick
            String userSearchTextInputValue = TextViewBindingAdapter.getTextString(mboundView1);
            MyFansActVM myFansVm = MyFansBinding.this.myFansVm;
            boolean myFansVmJavaLangObjectNull = (myFansVm) != (null);
            if (myFansVmJavaLangObjectNull) {
                ObservableField<String> myFansVmSearchText = myFansVm.searchNick;
                boolean myFansVmSearchTextJavaLangObjectNull = (myFansVmSearchText) != (null);
                if (myFansVmSearchTextJavaLangObjectNull) {
                    // Setting the field comes back through onChangeSearchText as bit 0x1. The
                    // following TextViewBindingAdapter.setText leaves the EditText alone when its
                    // text already matches, so typing is not disturbed.
                    myFansVmSearchText.set(userSearchTextInputValue);
                }
            }
        }
    };
    // 0x1 searchNick, 0x2 vm, 0x4 searchErr, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public MyFansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a seven-slot array with tagged views, the
        // included toolbar binding and the ids in sparseIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIds));
    }
    private MyFansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 for searchNick, 1 for the view model and 2 for
        // searchKeyword. Slots 6, 3 and 5 give the empty view, the list and the refresh layout to
        // the base class.
        super(bindingComponent, root, 3
            , (EmptyView) bindings[6]
            , (ListView) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            );
        this.listView.setTag(null);
        this.toolbarBinding = (MyToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings fills every view and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone falls inside every mask checked in
                // executeBindings (0xa, 0xb, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so this stays true while either binding
        // is dirty.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts, the same id setVm passes to
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setVm((MyFansActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MyFansActVM Vm) {
        // Moves the observation in slot 1 from the old view model to the new one before storing
        // it.
        updateRegistration(1, Vm);
        this.myFansVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the adapter, item handler, click target,
            // searchNick and searchKeyword.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVm((MyFansActVM) object, fieldId);
            case 2 :
                return onChangeSearchErr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> searchText, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; any other
        // property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(MyFansActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, this tracks the view model's searchKeyword, which executeBindings
     * registers in slot 2.
     */
    private boolean onChangeSearchErr(ObservableField<String> searchErr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during the
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFansActVM myFansVm = this.myFansVm;
        int clearSearchVisibility = 0;
        ViewModelClickListener myFansVmClearSearch;
        ListAdapter myFansVmAdapters;
        EditorActionCallback myFansVmItemHandler;
        String searchText;
        String searchErr;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xa means a view-model change or a full invalidation, 0xb adds searchNick and
            // 0xe adds searchKeyword. With a null view model the listener, adapter and handler
            // stay null, which clears them from the views below.
            if ((dirtyFlags & 0xaL) != 0 && myFansVm != null) {
                ViewModelClickListener clearSearchListener = mViewClearSearch;
                if (clearSearchListener == null) {
                    clearSearchListener = new ViewModelClickListener();
                    mViewClearSearch = clearSearchListener;
                }
                myFansVmClearSearch = clearSearchListener.bindVm(myFansVm);
                myFansVmAdapters = myFansVm.adapter;
                myFansVmItemHandler = myFansVm.itemHandler;
            }
            else {
                myFansVmClearSearch = null;
                myFansVmAdapters = null;
                myFansVmItemHandler = null;
            }
            long searchTextDirtyFlags = dirtyFlags & 0xbL;
            if (searchTextDirtyFlags != 0) {
                ObservableField<String> myFansVmSearchText;
                if (myFansVm != null) {
                    myFansVmSearchText = myFansVm.searchNick;
                }
                else {
                    myFansVmSearchText = null;
                }
                // Re-registering slot 0 on each pass keeps observation on whichever searchNick the
                // current view model holds, or drops it when there is none.
                updateRegistration(0, myFansVmSearchText);
                if (myFansVmSearchText != null) {
                    searchText = myFansVmSearchText.get();
                }
                else {
                    searchText = null;
                }
                boolean searchTextEmpty = TextUtils.isEmpty(searchText);
                if (searchTextDirtyFlags != 0) {
                    dirtyFlags |= searchTextEmpty ? 0x20L : 0x10L;
                }
                // Example: searchNick holding "" or null hides the clear icon with View.GONE,
                // while "ab" keeps the initial 0, which is View.VISIBLE.
                if (searchTextEmpty) {
                    clearSearchVisibility = View.GONE;
                }
            }
            else {
                searchText = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> myFansVmSearchErr;
                if (myFansVm != null) {
                    myFansVmSearchErr = myFansVm.searchKeyword;
                }
                else {
                    myFansVmSearchErr = null;
                }
                updateRegistration(2, myFansVmSearchErr);
                if (myFansVmSearchErr != null) {
                    searchErr = myFansVmSearchErr.get();
                }
                else {
                    searchErr = null;
                }
            }
            else {
                searchErr = null;
            }
        }
        else {
            myFansVmClearSearch = null;
            myFansVmAdapters = null;
            searchText = null;
            searchErr = null;
            myFansVmItemHandler = null;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // These four depend only on the view model, so searchNick or searchKeyword updates
            // alone skip them.
            this.listView.setAdapter(myFansVmAdapters);
            this.toolbarBinding.setViewModel(myFansVm);
            BindingAdapters2.bindEditTextOnEditorActionListener(this.mboundView1, myFansVmItemHandler);
            this.mboundView2.setOnClickListener(myFansVmClearSearch);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters2.bindETError(this.mboundView1, searchErr);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, searchText);
            this.mboundView2.setVisibility(clearSearchVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse watcher is attached only on a full invalidation, not on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        // Runs any pending toolbar bindings after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    public static class ViewModelClickListener implements View.OnClickListener {
        private MyFansActVM value;
        public ViewModelClickListener bindVm(MyFansActVM value) {
            this.value = value;
            // Returning null for a null view model means no click listener is installed for it;
            // the single instance is otherwise reused and repointed on each pass.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clearSearch(arg0);
        }
    }
}
