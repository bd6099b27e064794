/*
 * Binds one TextView to a TopicItemModel: it shows the model's type as text and styles the view as
 * selected when the model's observable selectedIndex equals its position. Setting the model or
 * calling invalidateAll sets bits in mDirtyFlags and requests a rebind. A change to selectedIndex
 * arrives through onFieldChange, which sets its own bit. executeBindings takes and clears those
 * bits under the object lock, recomputes only what the set bits call for, and writes the results
 * to the view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.community.model.TopicItemModel;

import com.bravobex.person.R;

public class ColoredTextBinding extends MainTopicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mTextView;

    /**
     * Bit 0x1 is a selectedIndex change, 0x2 a new model and 0x4 a full refresh; the constructor's
     * invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1;

    private TagClickListener mClickListener;

    public ColoredTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ColoredTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the model's selectedIndex.
        super(bindingComponent, root, 1
            );
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the text, colors and listener are set even before any model
        // arrives.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, so the caller knows it was
        // not set here.
        if (3 == variableId) {
            setViewModel((TopicItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicItemModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedId((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedId(ObservableInt VmSelectedId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 is the only id treated as a change, and bit 0x1 makes
                    // executeBindings redo the selection styling but not the text or the listener.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the bind
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VmSelectedTextColor = 0;
        java.lang.String VmTitle = null;
        int VmPosition = 0;
        Drawable VmSelectedBackground = null;
        boolean VmSelectedIdPositionBoolean = false;

        TopicItemModel Vm = mViewModel;
        TagClickListener VmOnClickedListener = null;
        ObservableInt VmSelectedId = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The text and the click listener depend only on the model object, so they are skipped
            // when only selectedIndex changed (bit 0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Vm != null) {
                        // read viewModel.type
                        VmTitle = Vm.type;
                        // viewModel::onClicked
                        if (this.mClickListener == null) {
                            this.mClickListener = new TagClickListener();
                        }
                        // One listener instance is kept and pointed at the current model; with no
                        // model this stays null and the view's click handler is cleared below.
                        VmOnClickedListener = this.mClickListener.bind(Vm);
                    }
            }

            if (Vm != null) {
                // read viewModel.position
                VmPosition = Vm.position;
                // read viewModel.selectedIndex
                VmSelectedId = Vm.selectedIndex;
            }
            // Ties slot 0 to the current selectedIndex, so its later changes reach onFieldChange
            // with localFieldId 0.
            updateRegistration(0, VmSelectedId);


            // read viewModel.selectedIndex.get() == viewModel.position
            VmSelectedIdPositionBoolean = ((VmSelectedId != null) ? VmSelectedId.get() : 0) == (VmPosition);
            // A missing selectedIndex counts as 0, so with no model position 0 is styled as
            // selected. With position 2 and selectedIndex 2 the text gets primary_orange on the
            // light orange background; with selectedIndex 1 it gets text_stress_2 on the round
            // white background.
            if((dirtyFlags & 0x7L) != 0) {
                if(VmSelectedIdPositionBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // selected ? primary_orange : text_stress_2
            VmSelectedTextColor = getColorFromResource(this.mTextView, VmSelectedIdPositionBoolean ? R.color.primary_orange : R.color.text_stress_2);
            // selected ? background_light_orange_15 : background_round_white_20
            VmSelectedBackground = AppCompatResources.getDrawable(this.mTextView.getContext(),
                    VmSelectedIdPositionBoolean ? R.drawable.background_light_orange_15 : R.drawable.background_round_white_20);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The background and color follow any dirty bit, because a selectedIndex change alone
            // can flip the selection.
            ViewBindingAdapter.setBackground(this.mTextView, VmSelectedBackground);
            this.mTextView.setTextColor(VmSelectedTextColor);
        }
        // Skipped on a change to selectedIndex alone; with no model, both the listener and the
        // text are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mTextView.setOnClickListener(VmOnClickedListener);
            TextViewBindingAdapter.setText(this.mTextView, VmTitle);
        }
    }
    // Listener Stub Implementations
    public static class TagClickListener implements View.OnClickListener {
        private TopicItemModel mTag;

        /**
         * Stores the model and returns this, or null for a null model, so the result can go
         * straight to setOnClickListener.
         */
        public TagClickListener bind(TopicItemModel value){
            this.mTag = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            // Forwards the click to the model last passed to bind.
            mTag.onClicked(view);
        }
    }
}
