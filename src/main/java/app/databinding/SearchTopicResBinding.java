/*
 * Binds the search-topic result screen's view model to a back view, a topic text, a search icon, a
 * topic layout and a list. Bit 0x2 (new view model) or 0x4 (full invalidate) re-reads the click
 * listeners, the list adapter and the item-click listener. Bit 0x1, from the observable in
 * vm.searchText, updates only the topic text. Bits are set under the lock on this and consumed by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters2;
import app.binding.ListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.SearchTopicResActVM;
import com.bravobex.person.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchTopicResBinding extends ActivitySearchTopicResBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab layout, refresh layout and empty view are found by id in slots 6, 7 and 8, so
        // mapBindings gets nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTopicText;
    @NonNull
    private final ImageView mSearchIcon;
    // variables
    private TopicClickListener mVmOnTopicClickAndroidViewViewOnClickListener;
    private SearchClickListener mVmOnCancelClickAndroidViewViewOnClickListener;

    public SearchTopicResBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchTopicResBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots. View slots 1, 8, 5, 2, 7 and 6 go to the superclass as back view,
        // empty view, list, topic layout, refresh layout and tabs, and slots 0, 3 and 4 are kept
        // here.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (EmptyView) bindings[8]
            , (ListView) bindings[5]
            , (LinearLayout) bindings[2]
            , (SmartRefreshLayout) bindings[7]
            , (TabLayout) bindings[6]
            );
        this.backView.setTag(null);
        this.listView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTopicText = (TextView) bindings[3];
        this.mTopicText.setTag(null);
        this.mSearchIcon = (ImageView) bindings[4];
        this.mSearchIcon.setTag(null);
        this.searchTopicLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks 0x6 and 0x7, so a full invalidate rebinds every bound view.
                mDirtyFlags = 0x4L;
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
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((SearchTopicResActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchTopicResActVM Vm) {
        // Slot 1 observes the view model; bit 0x2 makes executeBindings rebuild the listeners and
        // adapter from it.
        updateRegistration(1, Vm);
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the topic text field and slot 1 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedTopicText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((SearchTopicResActVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedTopicText(ObservableField<java.lang.String> VmSelectedTopicText, int fieldId) {
        // Only fieldId 0 marks the text dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(SearchTopicResActVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectedTopicTextGet = null;
        ListAdapter vmAdapter = null;
        SearchClickListener vmOnCancelClickAndroidViewViewOnClickListener = null;
        AdapterView.OnItemClickListener vmItemClickListener = null;
        SearchTopicResActVM vm = mViewModel;
        TopicClickListener vmOnTopicClickAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.String> vmSelectedTopicText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // TopicClickListener calls onConfirmClick and SearchClickListener calls onCancelClick.
            // Both objects are kept in fields and reused, and a null model makes them null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm::onConfirmClick(android.view.View)
                    vmOnTopicClickAndroidViewViewOnClickListener = (((mVmOnTopicClickAndroidViewViewOnClickListener == null) ? (mVmOnTopicClickAndroidViewViewOnClickListener = new TopicClickListener()) : mVmOnTopicClickAndroidViewViewOnClickListener).setVm(vm));
                    // read vm.itemClickListener
                    vmItemClickListener = vm.itemClickListener;
                    // read vm::onCancelClick(android.view.View)
                    vmOnCancelClickAndroidViewViewOnClickListener = (((mVmOnCancelClickAndroidViewViewOnClickListener == null) ? (mVmOnCancelClickAndroidViewViewOnClickListener = new SearchClickListener()) : mVmOnCancelClickAndroidViewViewOnClickListener).setVm(vm));
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
            }

                // The text field is the model's searchText, whatever the local names say. It is
                // read and re-registered in slot 0 for any dirty bit, so the observer follows the
                // current model.
                if (vm != null) {
                    // read vm.selectedTopicText
                    vmSelectedTopicText = vm.searchText;
                }

                updateRegistration(0, vmSelectedTopicText);

                if (vmSelectedTopicText != null) {
                    // read vm.selectedTopicText.get()
                    vmSelectedTopicTextGet = vmSelectedTopicText.get();
                }
        }
        // With a null model, every listener and the adapter passed here are null, which clears
        // them from the views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.backView.setOnClickListener(vmOnCancelClickAndroidViewViewOnClickListener);
            BindingAdapters2.bindListViewOnItemClickListener(this.listView, vmItemClickListener);
            this.listView.setAdapter(vmAdapter);
            // One TopicClickListener instance serves both the search icon and the topic layout, so
            // a tap on either runs onConfirmClick.
            this.mSearchIcon.setOnClickListener(vmOnTopicClickAndroidViewViewOnClickListener);
            this.searchTopicLayout.setOnClickListener(vmOnTopicClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If there is no model or no text field, null is passed to the topic text.
            TextViewBindingAdapter.setText(this.mTopicText, vmSelectedTopicTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedTopicText
        flag 1 (0x2L): vm
    flag mapping end*/
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private SearchTopicResActVM vm;
        /**
         * Returns null for a null model, so the caller can assign the result directly as the back
         * view's listener.
         */
        public SearchClickListener setVm(SearchTopicResActVM Vm) {
            this.vm = Vm;
            return Vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            vm.onCancelClick(arg0);        
        }
    }

    public static class TopicClickListener implements android.view.View.OnClickListener{
        private SearchTopicResActVM vm;
        /**
         * Returns itself only when a model is set; otherwise it returns null and the views get no
         * listener.
         */
        public TopicClickListener setVm(SearchTopicResActVM Vm) {
            this.vm = Vm;
            return Vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            vm.onConfirmClick(arg0);        
        }
    }
}
