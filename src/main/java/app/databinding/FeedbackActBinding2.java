/*
 * Keeps the feedback screen's views in step with a FeedbackActVM and sends user input back to it.
 * A new view model, or a change to three of its observable fields, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then reads and clears the bits once and refreshes only the
 * views whose mask matches. Clicks on the four option rows and the submit button come back through
 * ClickHandler ids into onClicked, which sets the complaint type or submits. Edits in etContent
 * flow back into complaintContent through inputListener. The included toolbar binding gets the
 * same view model and runs after each pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters2;
import app.binding.FooterQuickAdapter;
import app.callback.ClickHandler;

import com.bravobex.person.R;
import com.bravobex.person.view.mine.feedback.FeedbackActVM;
import com.bravobex.vm.view.TTFTextView;

/**
 * Implements ClickCallback so that every ClickHandler created in the constructor routes its click
 * back into onClicked with its own id.
 */
public class FeedbackActBinding2 extends FeedbackActBinding
    implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares that the root layout (slot 0) includes view_my_toolbar and that its binding goes
    // into slot 16 of the 17-slot array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[] {"view_my_toolbar"}, new int[] {16},
        new int[] {R.layout.view_my_toolbar});
    // No view is looked up by id alone; all 16 views come from tagged slots.
    sViewsWithIds = null;
  }

  /**
   * Binding of the included toolbar. It receives this binding's view model, lifecycle owner and
   * invalidation, and its pending state counts toward hasPendingBindings.
   */
  @Nullable
  private final MyToolbarBinding toolbar;

  @NonNull
  private final LinearLayout layoutType;

  @NonNull
  private final LinearLayout layoutContact;

  @NonNull
  private final LinearLayout layoutImage;

  @NonNull
  private final TTFTextView tvTitleType;

  @NonNull
  private final TextView tvTitleHint;

  @NonNull
  private final EditText etContent;

  @NonNull
  private final RecyclerView rvImages;

  @NonNull
  private final Button btnSubmit;

  @NonNull
  private final TTFTextView tvTypeLabel;

  @NonNull
  private final TextView tvContactLabel;

  @NonNull
  private final LinearLayout layoutTypeOption;

  @NonNull
  private final TTFTextView tvTypeOption;

  @NonNull
  private final TextView tvContactOption;

  @NonNull
  private final LinearLayout layoutImageOption;

  @NonNull
  private final TTFTextView tvImageOption;

  @NonNull
  private final TextView tvImageHint;

  /**
   * Each of the five listeners is a ClickHandler that reports the id it was built with (1 to 5) to
   * onClicked, so one switch handles every clickable view.
   */
  @Nullable
  private final android.view.View.OnClickListener callback4;

  @Nullable
  private final android.view.View.OnClickListener callback2;

  @Nullable
  private final android.view.View.OnClickListener callback1;

  @Nullable
  private final android.view.View.OnClickListener callback5;

  @Nullable
  private final android.view.View.OnClickListener callback3;

  public FeedbackActBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns the 17 slots; the private constructor casts
    // each one to its field type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FeedbackActBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots used with updateRegistration: 0 questionText, 1
    // complaintContent, 2 the view model, 3 complaintType.
    super(bindingComponent, root, 4);
    this.toolbar = (MyToolbarBinding) bindings[16];
    // Links the toolbar binding to this one, so that its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbar);
    this.layoutType = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find each view, leaving the tag free for other uses.
    this.layoutType.setTag(null);
    this.layoutContact = (android.widget.LinearLayout) bindings[1];
    this.layoutContact.setTag(null);
    this.layoutImage = (android.widget.LinearLayout) bindings[10];
    this.layoutImage.setTag(null);
    this.tvTitleType = (com.bravobex.vm.view.TTFTextView) bindings[11];
    this.tvTitleType.setTag(null);
    this.tvTitleHint = (android.widget.TextView) bindings[12];
    this.tvTitleHint.setTag(null);
    this.etContent = (android.widget.EditText) bindings[13];
    this.etContent.setTag(null);
    this.rvImages = (androidx.recyclerview.widget.RecyclerView) bindings[14];
    this.rvImages.setTag(null);
    this.btnSubmit = (android.widget.Button) bindings[15];
    this.btnSubmit.setTag(null);
    this.tvTypeLabel = (com.bravobex.vm.view.TTFTextView) bindings[2];
    this.tvTypeLabel.setTag(null);
    this.tvContactLabel = (android.widget.TextView) bindings[3];
    this.tvContactLabel.setTag(null);
    this.layoutTypeOption = (android.widget.LinearLayout) bindings[4];
    this.layoutTypeOption.setTag(null);
    this.tvTypeOption = (com.bravobex.vm.view.TTFTextView) bindings[5];
    this.tvTypeOption.setTag(null);
    this.tvContactOption = (android.widget.TextView) bindings[6];
    this.tvContactOption.setTag(null);
    this.layoutImageOption = (android.widget.LinearLayout) bindings[7];
    this.layoutImageOption.setTag(null);
    this.tvImageOption = (com.bravobex.vm.view.TTFTextView) bindings[8];
    this.tvImageOption.setTag(null);
    this.tvImageHint = (android.widget.TextView) bindings[9];
    this.tvImageHint.setTag(null);
    // Stores this binding on the root view, which is how a later bind or getBinding call on that
    // view finds it.
    setRootTag(root);
    // These ids are the sourceId values onClicked switches on. In the 0x10 branch, layoutContact
    // gets 1, layoutTypeOption 2, layoutImageOption 3, layoutImage 4 and btnSubmit 5.
    this.callback4 = new ClickHandler(this, 4);
    this.callback2 = new ClickHandler(this, 2);
    this.callback1 = new ClickHandler(this, 1);
    this.callback5 = new ClickHandler(this, 5);
    this.callback3 = new ClickHandler(this, 3);
    // Requests a full first pass. invalidateAll sets 0x10, which every mask in executeBindings includes.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that lands during this pass sets
    // fresh bits and is handled by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A single read keeps the whole pass on one view model instance; if setViewModel runs
    // meanwhile, it sets 0x4 and another pass follows.
    FeedbackActVM viewModel = this.viewModel;

    String viewModelQuestionTextGet = null;
    String viewModelComplaintContentGet = null;
    ObservableField<String> viewModelQuestionText = null;
    ObservableField<String> viewModelComplaintContent = null;
    ObservableInt viewModelComplaintType = null;
    int viewModelComplaintTypeGet = 0;
    boolean viewModelIsComplaintTypeSet0 = false;
    boolean viewModelIsComplaintTypeSet1 = false;
    boolean viewModelIsComplaintTypeSet2 = false;
    boolean viewModelIsComplaintTypeSet3 = false;
    boolean viewModelHasComplaintType = false;
    Drawable layoutContactBackground = null;
    Drawable layoutTypeOptionBackground = null;
    Drawable layoutImageOptionBackground = null;
    Drawable layoutImageBackground = null;
    int layoutContactTextColor = 0;
    int layoutTypeOptionTextColor = 0;
    int layoutImageOptionTextColor = 0;
    int layoutImageTextColor = 0;
    FooterQuickAdapter viewModelImageAdapter = null;

    // The bits are 0x1 questionText, 0x2 complaintContent, 0x4 view model, 0x8 complaintType and
    // 0x10 full rebind. Each inner mask is one field's bit plus 0x4 and 0x10. For example, a lone
    // questionText change (0x1) matches 0x15 but not 0x16, 0x1c or 0x14.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.questionText
                viewModelQuestionText = (viewModel != null) ? viewModel.questionText : null;
                // Moves the slot 0 listener to the current questionText object, so its later set
                // calls reach onFieldChange; passing null when there is no view model drops the
                // old listener.
                updateRegistration(0, viewModelQuestionText);
            // viewModel.questionText.get()
            viewModelQuestionTextGet = (viewModelQuestionText != null) ? viewModelQuestionText.get() : null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.complaintContent
                viewModelComplaintContent = (viewModel != null) ? viewModel.complaintContent : null;
                // Same for complaintContent on slot 1, which also receives the edits written by
                // inputListener.
                updateRegistration(1, viewModelComplaintContent);
            // viewModel.complaintContent.get()
            viewModelComplaintContentGet = (viewModelComplaintContent != null) ? viewModelComplaintContent.get() : null;
        }

        // With a null view model or a null complaintType field, the type reads as 0. The contact
        // row then shows as selected and submit stays enabled; only a real value of -1 greys every
        // row and disables submit.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.complaintType
                viewModelComplaintType = (viewModel != null) ? viewModel.complaintType : null;
                // Slot 3 follows the current complaintType object, so setting a new value on it
                // marks 0x8 through onChangeViewModelComplaintType.
                updateRegistration(3, viewModelComplaintType);
            // viewModel.complaintType.get()
            viewModelComplaintTypeGet = (viewModelComplaintType != null) ? viewModelComplaintType.get() : 0;
            // viewModel.complaintType.get() == 1
            viewModelIsComplaintTypeSet1 = (viewModelComplaintTypeGet) == (1);
            // viewModel.complaintType.get() != -1
            viewModelHasComplaintType = (viewModelComplaintTypeGet) != (-1);
            // viewModel.complaintType.get() == 3
            viewModelIsComplaintTypeSet3 = (viewModelComplaintTypeGet) == (3);
            // viewModel.complaintType.get() == 2
            viewModelIsComplaintTypeSet2 = (viewModelComplaintTypeGet) == (2);
            // viewModel.complaintType.get() == 0
            viewModelIsComplaintTypeSet0 = (viewModelComplaintTypeGet) == (0);
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelIsComplaintTypeSet1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelIsComplaintTypeSet3) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelIsComplaintTypeSet2) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
            }
        }
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelIsComplaintTypeSet0) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
        }
            // Each row has its own test: type 0 highlights layoutContact, 1 layoutTypeOption, 2
            // layoutImageOption and 3 layoutImage. For type 2, layoutImageOption gets the orange
            // drawable and color -1 (0xFFFFFFFF as ARGB), while the other three get the gray
            // drawable and the parsed gray.
            Context layoutTypeOptionContext = layoutTypeOption.getContext();
            // selected options get the orange background and white text, the others gray
            layoutTypeOptionBackground = ((viewModelIsComplaintTypeSet1) ? (AppCompatResources.getDrawable(layoutTypeOptionContext, R.drawable.background_bg_orange_10)) : (AppCompatResources.getDrawable(layoutTypeOptionContext, R.drawable.background_bg_gray_10)));
            layoutTypeOptionTextColor = ((viewModelIsComplaintTypeSet1) ? (-1) : (Color.parseColor("#C4C4C4")));
            layoutImageTextColor = ((viewModelIsComplaintTypeSet3) ? (-1) : (Color.parseColor("#C4C4C4")));
            // Each drawable is loaded through the target view's own context, so theme attributes
            // resolve against that view.
            layoutImageBackground = ((viewModelIsComplaintTypeSet3) ? (AppCompatResources.getDrawable(layoutImage.getContext(), R.drawable.background_bg_orange_10)) : (AppCompatResources.getDrawable(layoutImage.getContext(), R.drawable.background_bg_gray_10)));
            layoutImageOptionTextColor = ((viewModelIsComplaintTypeSet2) ? (-1) : (Color.parseColor("#C4C4C4")));
            layoutImageOptionBackground = ((viewModelIsComplaintTypeSet2) ? (AppCompatResources.getDrawable(layoutImageOption.getContext(), R.drawable.background_bg_orange_10)) : (AppCompatResources.getDrawable(layoutImageOption.getContext(), R.drawable.background_bg_gray_10)));
            layoutContactBackground = ((viewModelIsComplaintTypeSet0) ? (AppCompatResources.getDrawable(layoutContact.getContext(), R.drawable.background_bg_orange_10)) : (AppCompatResources.getDrawable(layoutContact.getContext(), R.drawable.background_bg_gray_10)));
            layoutContactTextColor = ((viewModelIsComplaintTypeSet0) ? (-1) : (Color.parseColor("#C4C4C4")));
        }

        // imageAdapter is not registered as observable, so it is re-read only when bit 0x4 or 0x10
        // is set.
        if ((dirtyFlags & 0x14L) != 0) {

                // read viewModel.imageAdapter
                viewModelImageAdapter = (viewModel != null) ? viewModel.imageAdapter : null;
        }
    }
        // The toolbar's view model is set before executeBindingsOn runs at the end, so the
        // toolbar's pass sees it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setViewModel(viewModel);
            // Hands rvImages the adapter, or null when there is no view model.
            BindingAdapters2.bindRecyclerViewAdapter(this.rvImages, viewModelImageAdapter);
        }
        // All four rows and their text views are updated together from values computed from one
        // complaintType read, so they never disagree within a pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(this.layoutContact, layoutContactBackground);
            ViewBindingAdapter.setBackground(this.layoutImage, layoutImageBackground);
            this.tvTitleType.setTextColor(layoutImageTextColor);
            this.tvTitleHint.setTextColor(layoutImageTextColor);
            // Enabled for every type except -1.
            this.btnSubmit.setEnabled(viewModelHasComplaintType);
            this.tvTypeLabel.setTextColor(layoutContactTextColor);
            this.tvContactLabel.setTextColor(layoutContactTextColor);
            ViewBindingAdapter.setBackground(this.layoutTypeOption, layoutTypeOptionBackground);
            this.tvTypeOption.setTextColor(layoutTypeOptionTextColor);
            this.tvContactOption.setTextColor(layoutTypeOptionTextColor);
            ViewBindingAdapter.setBackground(this.layoutImageOption, layoutImageOptionBackground);
            this.tvImageOption.setTextColor(layoutImageOptionTextColor);
            this.tvImageHint.setTextColor(layoutImageOptionTextColor);
        }
        // The listeners are fixed objects made in the constructor, so they are attached only on
        // passes that carry 0x10; the constructor's invalidateAll requests the first of these.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutContact.setOnClickListener(callback1);
            this.layoutImage.setOnClickListener(callback4);
            // Only the final InverseBindingListener slot is set, so each text change in etContent
            // calls inputListener; the three plain watcher callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            this.btnSubmit.setOnClickListener(callback5);
            this.layoutTypeOption.setOnClickListener(callback2);
            this.layoutImageOption.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // questionText goes to etContent through BindingAdapters2.bindETError and refreshes on
            // its own bit without rewriting the content text.
            BindingAdapters2.bindETError(this.etContent, viewModelQuestionTextGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Also runs right after inputListener stores an edit. TextViewBindingAdapter.setText
            // leaves the view alone when the text already matches, so this round trip does not
            // rewrite the field.
            TextViewBindingAdapter.setText(this.etContent, viewModelComplaintContentGet);
        }
    // Runs any pending pass of the included toolbar immediately after this one.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  /**
   * The constructor's invalidateAll call replaces this with 0x10.
   */
  private  long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is set here or in the toolbar binding.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 3 is the only variable id this binding accepts; any other id returns false and changes
      // nothing.
      if (3 == variableId) {
        setViewModel((com.bravobex.person.view.mine.feedback.FeedbackActVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.bravobex.person.view.mine.feedback.FeedbackActVM ViewModel) {
    // Registering the view model on slot 2 means its own notifications with field id 0 reach
    // onChangeViewModel and mark 0x4 again.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in every field mask except the listener block's 0x10. The next pass therefore
      // re-reads every value taken from the view model and moves the three field listeners to the
      // new object.
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding that property 3 changed, then schedules executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR'ed, because 0x10 alone already passes every mask. The toolbar is
        // invalidated too, so both bindings redraw in full.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot given to updateRegistration picks the handler: slot 0 (questionText) sets 0x1, slot
    // 1 (complaintContent) 0x2, slot 2 (the view model) 0x4 and slot 3 (complaintType) 0x8.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelExplainErrStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelExplainStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModel((com.bravobex.person.view.mine.feedback.FeedbackActVM) object, fieldId);
        case 3 :
            return onChangeViewModelComplaintType((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelExplainErrStr(androidx.databinding.ObservableField<java.lang.String> viewModelExplainErrStr, int fieldId) {
    // Only field id 0 marks the bit and returns true; any other id returns false and leaves the
    // flags unchanged. The three handlers below follow the same rule.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelExplainStr(androidx.databinding.ObservableField<java.lang.String> viewModelExplainStr, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(com.bravobex.person.view.mine.feedback.FeedbackActVM object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelComplaintType(androidx.databinding.ObservableInt viewModelComplaintType, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on, so the included toolbar observes with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickHandler. Ids 1 to 4 set complaintType 0 to 3 for
        // the contact, type option, image option and image rows, and 5 submits. Every branch does
        // nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bravobex.person.view.mine.feedback.FeedbackActVM viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setComplaintType(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bravobex.person.view.mine.feedback.FeedbackActVM viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setComplaintType(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bravobex.person.view.mine.feedback.FeedbackActVM viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setComplaintType(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bravobex.person.view.mine.feedback.FeedbackActVM viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setComplaintType(3);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bravobex.person.view.mine.feedback.FeedbackActVM viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Does not check complaintType here; executeBindings disables btnSubmit while
                    // the type is -1.
                    viewModel.submitFeedback();
                }
                break;
            }
        }
    }
    /**
     * Called on each text change in etContent. It copies the text into viewModel.complaintContent
     * and skips the write when the view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.complaintContent.get()
            String viewModelComplaintContentGet = TextViewBindingAdapter.getTextString(etContent);
            // viewModel
            com.bravobex.person.view.mine.feedback.FeedbackActVM viewModel = FeedbackActBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.complaintContent != null
            boolean viewModelComplaintContentJavaLangObjectNull = false;
            // viewModel.complaintContent
            androidx.databinding.ObservableField<java.lang.String> viewModelComplaintContent = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComplaintContent = viewModel.complaintContent;

                viewModelComplaintContentJavaLangObjectNull = (viewModelComplaintContent) != (null);
                if (viewModelComplaintContentJavaLangObjectNull) {




                    // This set notifies slot 1, which marks 0x2 and schedules the pass that
                    // reaches the setText step.
                    viewModelComplaintContent.set(((java.lang.String) (viewModelComplaintContentGet)));
                }
            }
        }
    };
  /* flag mapping
   flag 0 (0x1L): viewModel.questionText
   flag 1 (0x2L): viewModel.complaintContent
   flag 2 (0x4L): viewModel
   flag 3 (0x8L): viewModel.complaintType
   flag 4 (0x10L): null
  flag mapping end*/
}
