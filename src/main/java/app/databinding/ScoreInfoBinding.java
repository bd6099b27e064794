/*
 * Binds one FeedbackStatus to a row with an icon, a value label and two more text labels.
 * setFeedback or setVariable(3, …) raises dirty bit 0x1, and invalidateAll raises 0x2.
 * executeBindings takes and clears the bits under lock and, when either is set, reads six fields
 * at once and applies them. The value label gets statusText as text, statusIcon as background and
 * the parsed statusColor as text colour. The icon's background comes from reserved3, and the other
 * two labels show text and tag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ScoreInfoBinding extends ItemFeedbackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;

    public ScoreInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected in layout order as bindings[0] to bindings[4]: container, icon,
        // value label, title label and subtitle label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScoreInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so only setFeedback or invalidateAll starts a pass.
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.valueView = (android.widget.TextView) bindings[2];
        this.valueView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The first pass runs under bit 0x2, which executeBindings treats the same as a newly set
        // feedback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is handled; other ids return false with no change.
        if (3 == variableId) {
            setFeedback((app.ui.binding.FeedbackStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable app.ui.binding.FeedbackStatus Feedback) {
        this.feedback = Feedback;
        synchronized(this) {
            // ORing keeps any pending bit. For example, 0x2 from invalidateAll plus 0x1 here gives
            // 0x3.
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
            // Taking and zeroing the bits in one locked step means a setFeedback during the pass
            // raises a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String feedbackSubtitle = null;
        // With a null feedback the int locals stay 0 and the strings stay null, so the text views
        // get null text and both backgrounds get 0.
        app.ui.binding.FeedbackStatus feedback = this.feedback;
        int feedbackIcon = 0;
        String feedbackStatusColor = null;
        int feedbackReserved3 = 0;
        String feedbackTitle = null;
        String feedbackTag = null;
        int droidColorParseColorFeedbackStatusColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (feedback != null) {
                    // read feedback.tag
                    feedbackSubtitle = feedback.tag;
                    // read feedback.statusIcon
                    feedbackIcon = feedback.statusIcon;
                    // read feedback.statusColor
                    feedbackStatusColor = feedback.statusColor;
                    // read feedback.reserved3
                    feedbackReserved3 = feedback.reserved3;
                    // read feedback.statusText
                    feedbackTitle = feedback.statusText;
                    // read feedback.text
                    feedbackTag = feedback.text;
                }


                // read android.graphics.Color.parseColor(feedback.statusColor)
                droidColorParseColorFeedbackStatusColor = android.graphics.Color.parseColor(feedbackStatusColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // reserved3 and statusIcon both go as ints to the same background adapter, one for the
            // icon and one for the value label.
            app.binding.BindingAdapters2.bindViewBackground(this.icon, feedbackReserved3);
            app.binding.BindingAdapters2.bindViewBackground(this.valueView, feedbackIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, feedbackTitle);
            // statusColor must be a string Color.parseColor accepts. For example, "#FF8800"
            // becomes the opaque 0xFFFF8800, while an unknown string throws
            // IllegalArgumentException during the pass.
            this.valueView.setTextColor(droidColorParseColorFeedbackStatusColor);
            // titleView shows feedback.text and subtitleView shows feedback.tag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, feedbackTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, feedbackSubtitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
