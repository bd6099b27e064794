/*
 * Concrete NewPostSubjectItemBinding that shows one subject as a clickable row with its name. The
 * constructor maps the root layout and name view, clears their tags and invalidates, so the first
 * pass always runs. setSubjectModel, or setVariable with id 3, stores the SubjectClickModel, sets
 * bit 0x1 and requests a rebind. executeBindings reads the model's subject name, strips every '#'
 * and sets it as text, then installs a shared SubjectClickListener on the root that sends clicks
 * to the model's onSubjectClicked. The dirty flags are guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.data.response.comm2_2.SubjectRes;

import app.community.model.SubjectClickModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubjectItemBinding2 extends NewPostSubjectItemBinding  {
    /**
     * Null because the layout has no includes and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView nameView;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private SubjectClickListener mListener;
    /**
     * Starts at -1 with all bits set; 0x1 marks a new model and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public SubjectItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root LinearLayout and index 1 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubjectItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
        );
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so the next pass sets both the click listener and the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setSubjectModel((SubjectClickModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubjectModel(@Nullable SubjectClickModel SubjectModel) {
        this.subjectModel = SubjectModel;
        synchronized (this) {
            // A new model sets bit 0x1; with the flags at 0 they become 0x1, which passes the 0x3
            // mask.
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
        synchronized (this) {
            // Copying and clearing together means a setter during the pass marks the flags again
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectRes subjectModelSubject = null;
        java.lang.String subjectModelName = null;
        SubjectClickModel subjectModel = this.subjectModel;
        SubjectItemBinding2.SubjectClickListener androidViewViewOnClickSubjectModelAndroid = null;
        java.lang.String subjectModelNameReplaceHashDa = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the listener null, which removes the root's click handler, and
            // leaves the text null.
            if (subjectModel != null) {
                subjectModelSubject = subjectModel.subject;
                if (mListener == null) {
                    mListener = new SubjectClickListener();
                }
                // setValue returns the listener itself for a non-null model, so the same instance
                // is installed again pointing at the new model.
                androidViewViewOnClickSubjectModelAndroid = mListener.setValue(subjectModel);
            }

            // Each step of the model, subject and name chain is checked for null, and a null
            // anywhere yields null text.
            if (subjectModelSubject != null) {
                subjectModelName = subjectModelSubject.subjectName;
            }
            if (subjectModelName != null) {
                // Removes every '#', not just a leading one: "#travel#" becomes "travel".
                subjectModelNameReplaceHashDa = subjectModelName.replace("#", "");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(androidViewViewOnClickSubjectModelAndroid);
            TextViewBindingAdapter.setText(this.nameView, subjectModelNameReplaceHashDa);
        }
    }

    // Listener Stub Implementations
    public static class SubjectClickListener implements android.view.View.OnClickListener{
        private SubjectClickModel value;
        /**
         * Returns null for a null model so the caller installs no listener instead of one that
         * would call a method on null.
         */
        public SubjectClickListener setValue(SubjectClickModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this listener was installed, because setValue
            // returns null otherwise.
            this.value.onSubjectClicked(arg0); 
        }
    }
}
