/*
 * Binds one SubjectItemModel to a list row: title, comment, post and view count texts, a tag text,
 * a hot marker, a badge, and a concernBtn whose look tracks an ObservableBoolean. Either setVm or
 * a change in that observable sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, recomputes values, and rewrites either just the button's state or
 * the whole row. Clicks on the button and on the row go to the model through cached listener
 * objects that are re-pointed at each new model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.community.model.SubjectItemModel;

import com.bravobex.data.response.comm2_2.SubjectRes;

/**
 * vm, concernBtn, gifImage and titleText are inherited from ItemCommMainSubjectBinding; this class
 * fills them and maps the remaining views from the bindings slots.
 */
public class SubjectItemBinding extends ItemCommMainSubjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are found by id and placed at the fixed slots
     * 9 to 11 of the bindings array, after the tagged views at 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.bravobex.person.R.id.iv, 9);
        sViewsWithIds.put(com.bravobex.person.R.id.titleLL, 10);
        sViewsWithIds.put(com.bravobex.person.R.id.ll, 11);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only when the subject's hot value is exactly 1.
     */
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Tag text view, hidden when newlyPostText is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private app.databinding.SubjectItemBinding.FollowClickListener mViewModelOnPrimaryClickedAndroidViewViewOnClickListener;
    private app.databinding.SubjectItemBinding.ActionClickListener mViewModelOnSecondaryClickedAndroidViewViewOnClickListener;

    public SubjectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the tagged views 0 to 8 plus the three id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SubjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observable slots; only slot 0, the model's expanded flag,
        // is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find these views; the id-only views at
        // slots 9 to 11 are left untouched.
        this.concernBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.droidsonroids.gif.GifImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.gifImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // First pass: replaces the initial all-ones value with 0x4 so every view is written.
        invalidateAll();
    }

    /**
     * Bit 0x4 means full rebind; it overlaps both masks, 0x7 and 0x6.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, the same id setVm announces; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((app.community.model.SubjectItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks a model swap, which rewrites the whole row (mask 0x6) as well as the button
     * state (mask 0x7).
     */
    @Override
    public void setVm(@Nullable app.community.model.SubjectItemModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is the model's expanded ObservableBoolean; any other slot returns false and requests
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConcerned((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change an ObservableBoolean reports on set; bit 0x1 limits the
     * next pass to the button's background, text and color.
     */
    private boolean onChangeViewModelConcerned(androidx.databinding.ObservableBoolean VmBConcerned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Toggling expanded sets only 0x1, for example, so the 0x7 block recomputes the button state
     * while both 0x6 blocks are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear run under the setters' lock, so a change made during the pass
        // leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectItemModel viewModel = vm;
        String viewModelSummary;
        app.databinding.SubjectItemBinding.ActionClickListener viewModelOnSecondaryClickedListener;
        String viewModelTagText;
        String viewModelReadCount;
        app.databinding.SubjectItemBinding.FollowClickListener viewModelOnPrimaryClickedListener;
        int viewModelConcernVisibility;
        int viewModelHotVisibility;
        String viewModelConcernText;
        String viewModelTitle;
        int viewModelTagVisibility;
        int viewModelConcernTextColor;
        String viewModelPostCount;
        Drawable viewModelConcernBackground;
        int viewModelBadgeVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelDirty = dirtyFlags & 0x6L;
            // Model swap or full invalidation: the row's texts, visibilities and listeners are
            // recomputed.
            if (viewModelDirty != 0) {
                boolean viewModelShowConcern;
                boolean viewModelShowBadge;
                SubjectRes viewModelSubject;
                // A null model gives null texts and listeners and false flags, which hides
                // concernBtn, the badge, the tag and the hot marker.
                if (viewModel != null) {
                    viewModelTitle = viewModel.subjectName;
                    // concernBtn visibility follows loading: true shows the button and false hides
                    // it.
                    viewModelShowConcern = viewModel.loading;
                    viewModelSummary = viewModel.commentCountText;
                    viewModelPostCount = viewModel.postCountText;
                    viewModelOnSecondaryClickedListener = (((mViewModelOnSecondaryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSecondaryClickedAndroidViewViewOnClickListener = new app.databinding.SubjectItemBinding.ActionClickListener()) : mViewModelOnSecondaryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelTagText = viewModel.newlyPostText;
                    viewModelReadCount = viewModel.pvText;
                    // A null subject makes its hot value read as 0, which hides the hot marker.
                    viewModelSubject = viewModel.getSubject();
                    // gifImage visibility follows hidden: true shows it and false hides it.
                    viewModelShowBadge = viewModel.hidden;
                    viewModelOnPrimaryClickedListener = (((mViewModelOnPrimaryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPrimaryClickedAndroidViewViewOnClickListener = new app.databinding.SubjectItemBinding.FollowClickListener()) : mViewModelOnPrimaryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                else {
                    viewModelShowBadge = false;
                    viewModelOnPrimaryClickedListener = null;
                    viewModelOnSecondaryClickedListener = null;
                    viewModelTagText = null;
                    viewModelTitle = null;
                    viewModelShowConcern = false;
                    viewModelPostCount = null;
                    viewModelReadCount = null;
                    viewModelSummary = null;
                    viewModelSubject = null;
                }
                // the flag bits only record which branch each condition took
                if (viewModelDirty != 0) {
                    dirtyFlags |= viewModelShowConcern ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelShowBadge ? 0x40L : 0x20L;
                }
                viewModelConcernVisibility = viewModelShowConcern ? android.view.View.VISIBLE : android.view.View.GONE;
                // A null or empty tag text hides mboundView8.
                boolean viewModelTagTextEmpty = TextUtils.isEmpty(viewModelTagText);
                viewModelBadgeVisibility = viewModelShowBadge ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelTagTextEmpty ? 0x10L : 0x8L;
                }
                int viewModelSubjectHot = viewModelSubject != null ? viewModelSubject.hot : 0;
                viewModelTagVisibility = viewModelTagTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // Only a hot value equal to 1 shows the marker; 0, 2 or any other value hides it.
                boolean viewModelIsHot = viewModelSubjectHot == 1;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelIsHot ? 0x4000L : 0x2000L;
                }
                viewModelHotVisibility = viewModelIsHot ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                // Button-only pass: the row values stay at their defaults and their apply block is
                // skipped.
                viewModelBadgeVisibility = 0;
                viewModelOnPrimaryClickedListener = null;
                viewModelOnSecondaryClickedListener = null;
                viewModelTagText = null;
                viewModelTitle = null;
                viewModelConcernVisibility = 0;
                viewModelPostCount = null;
                viewModelReadCount = null;
                viewModelHotVisibility = 0;
                viewModelSummary = null;
                viewModelTagVisibility = 0;
            }
            // Read on every pass that reaches this point, including button-only passes, so the
            // observed object always follows the current model.
            ObservableBoolean viewModelBConcerned;
            if (viewModel != null) {
                viewModelBConcerned = viewModel.expanded;
            }
            else {
                viewModelBConcerned = null;
            }
            // A null argument removes the registration left over from an earlier model.
            updateRegistration(0, viewModelBConcerned);
            boolean viewModelConcerned;
            // A missing observable counts as false.
            if (viewModelBConcerned != null) {
                viewModelConcerned = viewModelBConcerned.get();
            }
            else {
                viewModelConcerned = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelConcerned) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // When true, background_gray_e3_20 with text_stress color; when false,
            // background_concern_3_0 with white. Both resolve through concernBtn's context.
            viewModelConcernBackground = AppCompatResources.getDrawable(this.concernBtn.getContext(),
                    viewModelConcerned ? com.bravobex.person.R.drawable.background_gray_e3_20
                    : com.bravobex.person.R.drawable.background_concern_3_0);
            // One of two fixed labels, chosen by the same flag as the background and color.
            viewModelConcernText = viewModelConcerned ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            viewModelConcernTextColor = getColorFromResource(this.concernBtn,
                    viewModelConcerned ? com.bravobex.person.R.color.text_stress : com.bravobex.data.R.color.white);
        }
        else {
            // Nothing dirty: no apply block runs.
            viewModelConcernTextColor = 0;
            viewModelPostCount = null;
            viewModelTagVisibility = 0;
            viewModelOnPrimaryClickedListener = null;
            viewModelOnSecondaryClickedListener = null;
            viewModelTagText = null;
            viewModelBadgeVisibility = 0;
            viewModelConcernVisibility = 0;
            viewModelConcernText = null;
            viewModelConcernBackground = null;
            viewModelReadCount = null;
            viewModelHotVisibility = 0;
            viewModelSummary = null;
            viewModelTitle = null;
        }
        // The button state is applied on any change bit.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.concernBtn, viewModelConcernBackground);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concernBtn, viewModelConcernText);
                this.concernBtn.setTextColor(viewModelConcernTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Listener and visibility are row values, so they change only on a model swap or
                // full invalidation.
                this.concernBtn.setOnClickListener(viewModelOnPrimaryClickedListener);
                this.concernBtn.setVisibility(viewModelConcernVisibility);
                // A click anywhere on the root row goes to onSecondaryClicked, while concernBtn
                // clicks go to onPrimaryClicked.
                this.mboundView0.setOnClickListener(viewModelOnSecondaryClickedListener);
                this.mboundView2.setVisibility(viewModelHotVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSummary);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPostCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelReadCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTagText);
                this.mboundView8.setVisibility(viewModelTagVisibility);
                this.gifImage.setVisibility(viewModelBadgeVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    /**
     * Forwards row clicks to onSecondaryClicked; setValue returns null for a null model, which
     * removes the row's listener.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private app.community.model.SubjectItemModel value;
        public app.databinding.SubjectItemBinding.ActionClickListener setValue(app.community.model.SubjectItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondaryClicked(arg0); 
        }
    }
    /**
     * Forwards concernBtn clicks to onPrimaryClicked and uses the same null-returning setValue.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private app.community.model.SubjectItemModel value;
        public app.databinding.SubjectItemBinding.FollowClickListener setValue(app.community.model.SubjectItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrimaryClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
