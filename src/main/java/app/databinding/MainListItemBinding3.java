/*
 * Binds a list item layout to a MainListItem. It copies the item's title, content, name and date
 * into text views, loads avatarUrl and url into two circular image views, shows or hides those
 * images, and sends clicks on three views to the item. The item is a plain object with no
 * observable registration, so onFieldChange returns false and views update only when setItem or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads every field in
 * one pass and writes every view. One MainItemClickListener is created lazily and rebound to each
 * new item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.community.item.MainListItem;

public class MainListItemBinding3 extends WorkStandItemBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // nameLL goes to slot 7 of the eight-slot bindings array, which the private constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.nameLL, 7);
    }

    // listeners
    private MainItemClickListener mItemClickListener;
    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView avatarView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView image4AView;

    public MainListItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 nameText, 2 to 6 the content, avatar, name, date and second image
        // views, 7 nameLL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainListItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[2];
        this.contentView.setTag(null);
        this.avatarView = (com.bravobex.person.widgets.CCircleImageView) bindings[3];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[5];
        this.dateView.setTag(null);
        this.image4AView = (com.bravobex.person.widgets.CCircleImageView) bindings[6];
        this.image4AView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x2. Together with item bit 0x1 it makes up mask 0x3, so either
                // bit runs the whole pass.
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setItem((com.bravobex.person.view.community.item.MainListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bravobex.person.view.community.item.MainListItem Item) {
        // The item is read only in the next pass. Later changes to fields of the same item object
        // are not observed and need another setItem or invalidateAll.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        com.bravobex.person.view.community.item.MainListItem item = this.item;
        int itemShow4AImgViewGoneViewVisible = 0;
        boolean itemShow4AImg = false;
        int itemAvatarUrlViewGoneViewVisible = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemDate = null;
        java.lang.String itemAvatarUrl = null;
        boolean itemAvatarUrlEmpty = false;
        MainItemClickListener descriptionViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: null texts and listener,
                // show4AImg false, and a null avatarUrl that TextUtils.isEmpty treats as empty.
                // Both images therefore end up GONE.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.content
                    itemContent = item.content;
                    // read item.avatarUrl
                    itemAvatarUrl = item.avatarUrl;
                    // read (item != null) ? item.on4AItemClicked : null
                    descriptionViewAndroidViewViewOnClickListener = mItemClickListener;
                    // The listener is created once and kept in mItemClickListener. bindItem points
                    // it at the current item and returns it, so a reused binding keeps one
                    // instance.
                    if (descriptionViewAndroidViewViewOnClickListener == null) {
                        descriptionViewAndroidViewViewOnClickListener = new MainItemClickListener();
                        mItemClickListener = descriptionViewAndroidViewViewOnClickListener;
                    }
                    descriptionViewAndroidViewViewOnClickListener = descriptionViewAndroidViewViewOnClickListener.bindItem(item);
                    // read item.show4AImg
                    itemShow4AImg = item.show4AImg;
                    // read item.url
                    itemUrl = item.url;
                    // read item.name
                    itemName = item.name;
                    // read item.date
                    itemDate = item.date;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShow4AImg) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(item.avatarUrl)
                itemAvatarUrlEmpty = android.text.TextUtils.isEmpty(itemAvatarUrl);
                // read item.show4AImg ? View.VISIBLE : View.GONE
                itemShow4AImgViewGoneViewVisible = ((itemShow4AImg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAvatarUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read TextUtils.isEmpty(item.avatarUrl) ? View.GONE : View.VISIBLE
            itemAvatarUrlViewGoneViewVisible = ((itemAvatarUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The same listener goes on contentView, image4AView and nameText, so a click on any of
        // them calls on4AItemClicked with the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentView.setOnClickListener(descriptionViewAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
            this.avatarView.setVisibility(itemAvatarUrlViewGoneViewVisible);
            // For avatarView, R.drawable.icon_default_avatar is passed to bindImageUrl; for
            // image4AView, 0 is passed in that position.
            app.binding.BindingAdapters.bindImageUrl(this.avatarView, itemAvatarUrl, 0, R.drawable.icon_default_avatar, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemDate);
            this.image4AView.setOnClickListener(descriptionViewAndroidViewViewOnClickListener);
            this.image4AView.setVisibility(itemShow4AImgViewGoneViewVisible);
            app.binding.BindingAdapters.bindImageUrl(this.image4AView, itemUrl, 0, 0, 0.0f);
            this.nameText.setOnClickListener(descriptionViewAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static class MainItemClickListener implements android.view.View.OnClickListener{
        private MainListItem item;

        /**
         * Returns null for a null item, so a view given the result gets no listener.
         */
        public MainItemClickListener bindItem(MainListItem item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null item. executeBindings attaches this listener only after bindItem
            // has returned it for a non-null item.
            this.item.on4AItemClicked(arg0);
        }

    }
}
