/*
 * Fills a mention or comment message row from a LetterMentionItem: avatar, name, time, comment
 * text, quoted text, a reply image loaded from the subject string, a VIP icon and a badge. All
 * values are read in one pass under mask 0x3, which covers the item bit 0x1 and the initial bit
 * 0x2, so each rebind rewrites every view. The visibility of five views follows simple emptiness
 * or flag tests. Three cached click listeners route taps on different parts of the row to the
 * item's onAvatarClicked, onNameClicked and onContentClicked.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;
import app.feature.data.message.model.letter.LetterMentionItem;

import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;

/**
 * Binds one LetterMentionItem row. The item's fields are plain reads, not observables, so a change
 * to them shows only after setViewModel or invalidateAll marks the row dirty again.
 */
public class PostItemBinding extends ItemCommMsgCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mRoot;
    @NonNull
    private final ImageView mVipIcon;
    @NonNull
    private final CCircleImageView mPhoto;
    @NonNull
    private final ImageView mBadge;
    /**
     * Each of these three listeners is created on first use and reused across rebinds; setItem
     * points it at the current item.
     */
    private FollowClickListener mFollowClickListener;
    private AvatarClickListener mAvatarClickListener;
    private PostHeaderClickListener mHeaderClickListener;
    // flag 0x1: vm, 0x2: initial binding
    private long mDirtyFlags = -1L;
    public PostItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 11 tagged views. Seven are passed to the superclass as named fields;
        // the root, the VIP icon, the photo and the badge stay private here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, which is why onFieldChange never has a field
        // to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (AvatarView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.contentText.setTag(null);
        this.avatarView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mVipIcon = (ImageView) bindings[5];
        this.mVipIcon.setTag(null);
        this.mPhoto = (CCircleImageView) bindings[8];
        this.mPhoto.setTag(null);
        this.mBadge = (ImageView) bindings[9];
        this.mBadge.setTag(null);
        this.nameText.setTag(null);
        this.originContentText.setTag(null);
        this.replyImageLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a setViewModel during this pass
            // marks bit 0x1 again for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        LetterMentionItem vm = mViewModel;
        // vm.subject
        java.lang.String vmSubject;
        // vm.queTitle
        java.lang.String vmQueTitle;
        // vm.userName
        java.lang.String vmUserName;
        // vm.viewType
        int vmViewType;
        // click listener for avatar, name and time
        AvatarClickListener vmOnAvatarClick;
        // click listener for content and quoted content
        FollowClickListener vmOnContentClick;
        // vm.isPrivate ? View.VISIBLE : View.GONE
        int vmIsPrivateVisibility;
        // TextUtils.isEmpty(vm.subtitle) ? View.GONE : View.VISIBLE
        int vmSubtitleVisibility;
        // TextUtils.isEmpty(vm.subject) ? View.GONE : View.VISIBLE
        int vmSubjectVisibility;
        // vm.time
        java.lang.String vmTime;
        // TextUtils.isEmpty(vm.contentSpan.toString()) ? View.GONE : View.VISIBLE
        int vmContentSpanVisibility;
        // click listener for the reply image
        PostHeaderClickListener vmOnHeaderClick;
        // vm.avatarUrl
        java.lang.String vmAvatarUrl;
        // vm.contentSpan
        SpannableStringBuilder vmContentSpan;
        // TextUtils.isEmpty(vm.queTitle) ? View.GONE : View.VISIBLE
        int vmQueTitleVisibility;

        // 0x3 is the only mask applied to views, so a rebind for any reason reads every field and
        // updates every view at once.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean vmIsPrivate;
            java.lang.String vmSubtitle;
            if (vm != null) {
                vmSubject = vm.subject;
                vmIsPrivate = vm.isPrivate;
                vmTime = vm.time;
                // vmQueTitle holds vm.question; it becomes the text of originContentText and
                // decides whether that view is shown.
                vmQueTitle = vm.question;
                vmContentSpan = vm.content;
                vmAvatarUrl = vm.avatarUrl;
                vmUserName = vm.userName;
                if (mHeaderClickListener == null) {
                    mHeaderClickListener = new PostHeaderClickListener();
                }
                // setItem returns the listener only for a non-null item, and this branch has one,
                // so each of the three listeners is handed on here.
                vmOnHeaderClick = mHeaderClickListener.setItem(vm);
                vmViewType = vm.viewType;
                if (mAvatarClickListener == null) {
                    mAvatarClickListener = new AvatarClickListener();
                }
                vmOnAvatarClick = mAvatarClickListener.setItem(vm);
                vmSubtitle = vm.subtitle;
                if (mFollowClickListener == null) {
                    mFollowClickListener = new FollowClickListener();
                }
                vmOnContentClick = mFollowClickListener.setItem(vm);
            } else {
                vmOnContentClick = null;
                vmOnHeaderClick = null;
                vmViewType = 0;
                vmOnAvatarClick = null;
                vmSubtitle = null;
                vmSubject = null;
                vmIsPrivate = false;
                vmAvatarUrl = null;
                vmUserName = null;
                vmTime = null;
                vmQueTitle = null;
                vmContentSpan = null;
            }
            // The higher bits 0x4 to 0x800 record which way each boolean or emptiness test went in
            // this pass; the visibilities below are computed straight from the booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsPrivate) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            boolean vmSubjectEmpty = TextUtils.isEmpty(vmSubject);
            // For the VIP icon, isPrivate true gives 0 (View.VISIBLE) and false gives 8
            // (View.GONE).
            vmIsPrivateVisibility = vmIsPrivate ? 0 : 8;
            boolean vmQueTitleEmpty = TextUtils.isEmpty(vmQueTitle);
            boolean vmSubtitleEmpty = TextUtils.isEmpty(vmSubtitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmSubjectEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmQueTitleEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmSubtitleEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read vm.contentSpan != null ? vm.contentSpan.toString() : null
            java.lang.String vmContentSpanToString = vmContentSpan != null ? vmContentSpan.toString() : null;
            // Example: a subject of "" or null hides replyImageLayout with 8, while any non-empty
            // subject shows it and is also passed as the image source for the photo view.
            vmSubjectVisibility = vmSubjectEmpty ? 8 : 0;
            vmQueTitleVisibility = vmQueTitleEmpty ? 8 : 0;
            vmSubtitleVisibility = vmSubtitleEmpty ? 8 : 0;
            // A span with no characters hides the whole contentLayout, not just the text view
            // inside it.
            boolean vmContentSpanEmpty = TextUtils.isEmpty(vmContentSpanToString);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmContentSpanEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            vmContentSpanVisibility = vmContentSpanEmpty ? 8 : 0;
        } else {
            // These defaults are never applied, because the view updates below need the same 0x3
            // bits as the branch above.
            vmOnContentClick = null;
            vmAvatarUrl = null;
            vmViewType = 0;
            vmOnAvatarClick = null;
            vmSubtitleVisibility = 0;
            vmSubject = null;
            vmIsPrivateVisibility = 0;
            vmContentSpan = null;
            vmUserName = null;
            vmOnHeaderClick = null;
            vmContentSpanVisibility = 0;
            vmQueTitle = null;
            vmQueTitleVisibility = 0;
            vmTime = null;
            vmSubjectVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(vmContentSpanVisibility);
            BindingAdapters2.bindTextviewSpannable(this.contentText, vmContentSpan);
            this.contentText.setOnClickListener(vmOnHeaderClick);
            // The avatar, name and time all share one listener, so a tap on any of them calls
            // onAvatarClicked.
            AvatarView.setClickListener(this.avatarView, vmOnAvatarClick);
            AvatarView.setRing(this.avatarView, vmViewType);
            AvatarView.setAvatar(this.avatarView, vmAvatarUrl, 0);
            this.mVipIcon.setVisibility(vmIsPrivateVisibility);
            // The subject string is the image source here; the three zero arguments are passed
            // unchanged to bindImageUrl.
            BindingAdapters.bindImageUrl(this.mPhoto, vmSubject, 0, 0, 0.0f);
            this.mBadge.setVisibility(vmSubtitleVisibility);
            this.nameText.setOnClickListener(vmOnAvatarClick);
            TextViewBindingAdapter.setText(this.nameText, vmUserName);
            // The comment and the quoted text open the post (onNameClicked); the reply image
            // previews the picture (onContentClicked, which hands on the subject URL).
            this.originContentText.setOnClickListener(vmOnHeaderClick);
            TextViewBindingAdapter.setText(this.originContentText, vmQueTitle);
            this.originContentText.setVisibility(vmQueTitleVisibility);
            this.replyImageLayout.setOnClickListener(vmOnContentClick);
            this.replyImageLayout.setVisibility(vmSubjectVisibility);
            this.timeText.setOnClickListener(vmOnAvatarClick);
            TextViewBindingAdapter.setText(this.timeText, vmTime);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 maps to the item; any other id returns false.
        if (3 == variableId) {
            setViewModel((app.feature.data.message.model.letter.LetterMentionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial bit 0x2, which lies inside mask 0x3, so the first pass binds every
            // view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered in any slot, so there is never a field change to map to a dirty
        // bit.
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.feature.data.message.model.letter.LetterMentionItem Vm) {
        // No updateRegistration here. The item is only stored, not observed, so later changes
        // inside it need another setViewModel.
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so the next pass rereads every field of the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
        public static class FollowClickListener implements android.view.View.OnClickListener{
        private LetterMentionItem item;

        public FollowClickListener setItem(LetterMentionItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is non-null while this listener is attached, because setItem returns null for a
            // null item and that null is what the view receives.
            this.item.onContentClicked(arg0);
        }
    }    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private LetterMentionItem item;

        public AvatarClickListener setItem(LetterMentionItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As with the other listeners, a null item leaves the avatar, name and time with no
            // listener, so this call has an item.
            this.item.onAvatarClicked(arg0);
        }
    }    public static class PostHeaderClickListener implements android.view.View.OnClickListener{
        private LetterMentionItem item;

        public PostHeaderClickListener setItem(LetterMentionItem item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Taps on contentText and originContentText both land here; item is non-null for the
            // same reason as in the other listeners.
            this.item.onNameClicked(arg0);
        }
    }
}
