/*
 * Keeps an activity-detail screen's views in step with an ActiveDetailVM: an image, a title,
 * department, date and view-count texts, and a WebView, each fed by one ObservableField<String> on
 * the model. The six fields and the model itself each hold a registration slot from 0 to 6. A
 * change reported on a slot sets one bit in dirtyFlags and requests a rebind. executeBindings()
 * takes and clears the bits under lock, rereads only the fields whose mask matches, and pushes
 * those values into their views. Bits 0x10 (model set or changed) and 0x80 (invalidateAll) are in
 * every mask, so either one refreshes all six views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.view.main.active.ActiveDetailVM;

public class ActiveDetailBinding extends ActivityActiveDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final TextView dateView;
    @androidx.annotation.NonNull
    private final TextView viewCountView;
    @androidx.annotation.NonNull
    private final WebView contentView;
    @androidx.annotation.NonNull
    private final TextView departmentView;
    @androidx.annotation.NonNull
    private final TextView titleView;
    @androidx.annotation.NonNull
    private final ScrollView scrollView;
    @androidx.annotation.NonNull
    private final ImageView imageView;
    
    /**
     * One bit per source: 0x1 department, 0x2 date, 0x4 content, 0x8 views, 0x10 vm, 0x20 image
     * URL, 0x40 title, 0x80 full invalidation. It starts at -1 so it reads as pending until the
     * constructor's invalidateAll() narrows it.
     */
    private long dirtyFlags = -1;
    /**
     * Seven views are mapped from root, and the private constructor reads them by index in a fixed
     * order: scroll view, image, title, department, date, view count, WebView.
     */
    public ActiveDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // use mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActiveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots: the six string fields take 0 to 3, 5 and 6, and the model itself
        // takes 4.
        super(bindingComponent, root, 7);
        // bindings
        this.scrollView = (ScrollView) bindings[0];
        // Each view's layout tag is cleared once the view has been found, and setRootTag then ties
        // root to this binding.
        this.scrollView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.departmentView = (TextView) bindings[3];
        this.departmentView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.viewCountView = (TextView) bindings[5];
        this.viewCountView.setTag(null);
        this.contentView = (WebView) bindings[6];
        this.contentView.setTag(null);
        setRootTag(root);
        // Sets only 0x80, so the first executeBindings() pass reads and binds every field.
        invalidateAll();
    }
    
    

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that lands while views
        // are being updated sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localImgUrlGet = null;
        // The model is read once, so the whole pass works from one instance. When it is null,
        // every local below stays null and null is what the views receive.
        ActiveDetailVM localVm = vm;
        ObservableField<java.lang.String> localImgUrl = null;
        java.lang.String localViewsGet = null;
        java.lang.String localTitleGet = null;
        java.lang.String localDepartmentGet = null;
        ObservableField<java.lang.String> localViews = null;
        java.lang.String localContentGet = null;
        ObservableField<java.lang.String> localTitle = null;
        java.lang.String localDateGet = null;
        ObservableField<java.lang.String> localDepartment = null;
        ObservableField<java.lang.String> localDate = null;
        ObservableField<java.lang.String> localContent = null;

        // 0xff covers every bit, so no field is read when nothing is dirty. Example: only the
        // title changed, so the flags are 0x40; the 0xd0 test passes and the other five fail, so
        // only the title is reread and set.
        if ((dirtyFlags & 0xff) != 0) {

            // 0x91 is department (0x1), vm (0x10) or invalidate (0x80). Each mask below has the
            // same shape with its own bit.
            if ((dirtyFlags & 0x91) != 0) {
                    if (localVm != null) {
                        // read vm.department
                        localDepartment = localVm.createGroupName;
                    }
                    // This runs even when the model is null, so slot 0 is moved to the current
                    // observable or cleared, and a field from an earlier model stops reporting
                    // here.
                    updateRegistration(0, localDepartment);


                if (localDepartment != null) {
                    // read vm.department.get()
                    localDepartmentGet = localDepartment.get();
                }
            }
            if ((dirtyFlags & 0x92) != 0) {
                    if (localVm != null) {
                        // read vm.date
                        localDate = localVm.startTime;
                    }
                    updateRegistration(1, localDate);


                if (localDate != null) {
                    // read vm.date.get()
                    localDateGet = localDate.get();
                }
            }
            if ((dirtyFlags & 0x94) != 0) {
                    if (localVm != null) {
                        // read vm.content
                        localContent = localVm.activityContext;
                    }
                    updateRegistration(2, localContent);


                if (localContent != null) {
                    // read vm.content.get()
                    localContentGet = localContent.get();
                }
            }
            if ((dirtyFlags & 0x98) != 0) {
                    if (localVm != null) {
                        // read vm.views
                        localViews = localVm.views;
                    }
                    updateRegistration(3, localViews);


                if (localViews != null) {
                    // read vm.views.get()
                    localViewsGet = localViews.get();
                }
            }
            if ((dirtyFlags & 0xb0) != 0) {
                    if (localVm != null) {
                        // read vm.imgUrl
                        localImgUrl = localVm.activityCover;
                    }
                    updateRegistration(5, localImgUrl);


                if (localImgUrl != null) {
                    // read vm.imgUrl.get()
                    localImgUrlGet = localImgUrl.get();
                }
            }
            if ((dirtyFlags & 0xd0) != 0) {
                    if (localVm != null) {
                        // read vm.title
                        localTitle = localVm.activityName;
                    }
                    updateRegistration(6, localTitle);


                if (localTitle != null) {
                    // read vm.title.get()
                    localTitleGet = localTitle.get();
                }
            }
        }
        // Writes use the same masks as the reads above. A view is touched only when its value was
        // reread in this pass; otherwise its local is still null and would blank the view.
        if ((dirtyFlags & 0xb0) != 0) {
            app.binding.BindingAdapters.bindImageUrl(this.imageView, localImgUrlGet, 0, 0, 0);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, localTitleGet);
        }
        if ((dirtyFlags & 0x91) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentView, localDepartmentGet);
        }
        if ((dirtyFlags & 0x92) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, localDateGet);
        }
        if ((dirtyFlags & 0x98) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, localViewsGet);
        }
        if ((dirtyFlags & 0x94) != 0) {
            app.binding.BindingAdapters2.bindWebviewHtmlText(this.contentView, localContentGet);
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the vm variable; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setVm((ActiveDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x80 left by invalidateAll before its pass
            // runs.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // This assigns rather than ORs, because 0x80 alone already matches every mask and earlier
        // bits would add nothing.
        dirtyFlags = 0x80;
        }
        requestRebind();
    }

    /**
     * ObservableField reports a new value with field id 0; any other id leaves the flags alone and
     * returns false. Bit 0x1 matches only the department mask 0x91, so one field change rereads
     * one field.
     */
    private boolean onChangeDepartment(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDate(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViews(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which every mask in executeBindings() includes, so a vm-level change rereads all fields.
     */
    private boolean onChangeVm(ActiveDetailVM object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only mask 0xb0, so only the image is reloaded.
     */
    private boolean onChangeImgUrl(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    
    
    
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. Each cast matches the object type registered in that
        // slot in executeBindings() or setVm.
        switch (localFieldId) {
            case 0 :
                return onChangeDepartment((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDate((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContent((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViews((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVm((ActiveDetailVM) object, fieldId);
            case 5 :
                return onChangeImgUrl((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable ActiveDetailVM vm) {
        // Slot 4 is moved to the new model before it is stored, so notices from the old model stop
        // and the new model's notices set 0x10.
        updateRegistration(4, vm);
        this.vm = vm;
        synchronized(this) {
            // 0x10 makes the next pass reread all six fields and re-register their slots against
            // the new model.
            dirtyFlags |= 0x10;
        }
        // Same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        // This only schedules the pass; the views change when executeBindings() runs.
        super.requestRebind();
    }
}
