/*
 * Binds an AdvItemViewModel, held in the adForm field, to an item with several views: a cover
 * image, an overlay, a play button, an HTML web view, a title, an avatar and two more labels.
 * setAdForm or setVariable(3, …) raises dirty bit 0x1, and invalidateAll raises 0x2.
 * executeBindings takes and clears the bits under lock and, for either bit, reads the model fields
 * and pushes them to the views. Whether the cover ends with "mp4" decides if the overlay and play
 * button are shown. Clicks on the container, web view and title go to onPrimaryAction, and clicks
 * on the play button go to onSecondaryAction. The web view's scroll-bar call runs only on the 0x2
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VideoItemBinding extends ItemAdFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView cover;
    @NonNull
    private final android.view.View overlay;
    @NonNull
    private final android.widget.ImageView playButton;
    @NonNull
    private final com.tencent.smtt.sdk.WebView webView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.bravobex.person.widgets.CCircleImageView avatarView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView timeView;
    // listeners
    private app.databinding.VideoItemBinding.PlayClickListener mVmPlayClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first use and repointed at each new model on later
     * passes.
     */
    private app.databinding.VideoItemBinding.VideoContainerClickListener mVmOnPrimaryActionAndroidViewViewOnClickListener;

    public VideoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are gathered in layout order and read back by indexes 0 to 8 in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so only setAdForm and invalidateAll start a pass.
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.cover = (android.widget.ImageView) bindings[1];
        this.cover.setTag(null);
        this.overlay = (android.view.View) bindings[2];
        this.overlay.setTag(null);
        this.playButton = (android.widget.ImageView) bindings[3];
        this.playButton.setTag(null);
        this.webView = (com.tencent.smtt.sdk.WebView) bindings[4];
        this.webView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.avatarView = (com.bravobex.person.widgets.CCircleImageView) bindings[6];
        this.avatarView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[8];
        this.timeView.setTag(null);
        setRootTag(root);
        // Raises 0x2, so the first pass both binds the model fields and runs the scroll-bar call
        // on the web view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing a pending 0x1 still rebinds the model, because 0x2 also passes the 0x3
                // mask.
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
        // Only id 3 is handled; any other id returns false and changes nothing.
        if (3 == variableId) {
            setAdForm((app.advertisement.AdvItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdForm(@Nullable app.advertisement.AdvItemViewModel AdForm) {
        this.adForm = AdForm;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a set made right after construction still gets the
            // scroll-bar step.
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
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterGetTextVmBrowseCount = null;
        java.lang.String vmSynopsis = null;
        // Read once so the pass uses a single model even if setAdForm runs meanwhile.
        app.advertisement.AdvItemViewModel vm = adForm;
        java.lang.String vmAvatar = null;
        java.lang.String vmCover = null;
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterGetTextVmEmployeeNick = null;
        java.lang.String vmHtmlTitle = null;
        boolean vmCoverEndsWithMp4 = false;
        app.databinding.VideoItemBinding.PlayClickListener vmPlayClickAndroidViewViewOnClickListener = null;
        int vmCoverEndsWithMp4Mp4IntVmCoverEndsWithMp40 = 0;
        app.databinding.VideoItemBinding.VideoContainerClickListener vmOnPrimaryActionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null or false. Texts are cleared, images get
                // null URLs, both media views are hidden and all click handlers are removed.
                if (vm != null) {
                    // read vm.browseCount
                    androidXDatabindingAdaptersTextViewBindingAdapterGetTextVmBrowseCount = vm.browseCount;
                    // read vm.synopsis
                    vmSynopsis = vm.synopsis;
                    // read vm::onSecondaryAction
                    if (mVmPlayClickAndroidViewViewOnClickListener == null) {
                        mVmPlayClickAndroidViewViewOnClickListener = new app.databinding.VideoItemBinding.PlayClickListener();
                    }
                    vmPlayClickAndroidViewViewOnClickListener = mVmPlayClickAndroidViewViewOnClickListener.setValue(vm);
                    // read vm.avatar
                    vmAvatar = vm.avatar;
                    // read vm.cover
                    vmCover = vm.cover;
                    // read vm.htmlTitle
                    vmHtmlTitle = vm.htmlTitle;
                    // read vm.employeeNick
                    androidXDatabindingAdaptersTextViewBindingAdapterGetTextVmEmployeeNick = vm.employeeNick;
                    // read vm::onPrimaryAction
                    if (mVmOnPrimaryActionAndroidViewViewOnClickListener == null) {
                        mVmOnPrimaryActionAndroidViewViewOnClickListener = new app.databinding.VideoItemBinding.VideoContainerClickListener();
                    }
                    vmOnPrimaryActionAndroidViewViewOnClickListener = mVmOnPrimaryActionAndroidViewViewOnClickListener.setValue(vm);
                }


                // The check is a literal, case-sensitive suffix test. "clip.mp4" shows the overlay
                // and play button, while "clip.MP4", "photo.jpg" or a null cover hide them.
                if (vmCover != null) {
                    // read vm.cover.endsWith("mp4")
                    vmCoverEndsWithMp4 = vmCover.endsWith("mp4");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmCoverEndsWithMp4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.cover.endsWith("mp4") ? View.VISIBLE : View.GONE
                vmCoverEndsWithMp4Mp4IntVmCoverEndsWithMp40 = ((vmCoverEndsWithMp4) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(vmOnPrimaryActionAndroidViewViewOnClickListener);
            // The cover URL is loaded whether or not it is a video; the trailing arguments are
            // fixed at 0, 0 and 0.0f.
            app.binding.BindingAdapters.bindImageUrl(this.cover, vmCover, 0, 0, 0.0f);
            // Overlay and play button share one visibility value, VISIBLE for an mp4 cover and
            // GONE otherwise. GONE also drops their layout space.
            this.overlay.setVisibility(vmCoverEndsWithMp4Mp4IntVmCoverEndsWithMp40);
                // Only the play button routes to onSecondaryAction, and it is hidden whenever the
                // cover is not an mp4.
                this.playButton.setOnClickListener(vmPlayClickAndroidViewViewOnClickListener);
            this.playButton.setVisibility(vmCoverEndsWithMp4Mp4IntVmCoverEndsWithMp40);
            // The web view renders htmlTitle through the adapter, while titleView below shows
            // synopsis as plain text.
            app.binding.BindingAdapters2.bindTbsWebviewHtmlText(this.webView, vmHtmlTitle);
                // The web view shares the primary listener with the container and the title.
                this.webView.setOnClickListener(vmOnPrimaryActionAndroidViewViewOnClickListener);
                this.titleView.setOnClickListener(vmOnPrimaryActionAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmSynopsis);
            // Passes the icon_default_avatar drawable resource along with the avatar URL.
            app.binding.BindingAdapters.bindImageUrl(this.avatarView, vmAvatar, 0, com.bravobex.person.R.drawable.icon_default_avatar, 0.0f);
            // subtitleView shows employeeNick and timeView shows browseCount, both as given
            // strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidXDatabindingAdaptersTextViewBindingAdapterGetTextVmEmployeeNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, androidXDatabindingAdaptersTextViewBindingAdapterGetTextVmBrowseCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Depends only on the full-refresh bit, so a later setAdForm alone does not repeat
            // this call.
            app.binding.BindingAdapters2.bindTbsWebviewScrollBars(this.webView, false);
        }
    }
    // Listener Stub Implementations
    public static class PlayClickListener implements android.view.View.OnClickListener{
        private app.advertisement.AdvItemViewModel value;
        public PlayClickListener setValue(app.advertisement.AdvItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSecondaryAction of the model last given to setValue. The listener is
            // attached only when that model was non-null.
            this.value.onSecondaryAction(arg0); 
        }
    }
    public static class VideoContainerClickListener implements android.view.View.OnClickListener{
        private app.advertisement.AdvItemViewModel value;
        public VideoContainerClickListener setValue(app.advertisement.AdvItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onPrimaryAction of the model last given to setValue.
            this.value.onPrimaryAction(arg0); 
        }
    }
    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
