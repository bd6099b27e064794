/*
 * Binds a subject page layout to a SubjectMainPageVM so that text, images, visibility and click
 * handlers follow the view model's observable fields. Changes flow in through onFieldChange, which
 * turns a field's local id into one bit of mDirtyFlags, and out through executeBindings, which
 * reads the flags, fetches only the affected fields and pushes them into the views. setViewModel
 * and invalidateAll mark the bits and request a rebind. Clicks on the seven image views come back
 * through onClicked and its numeric source ids, while three reusable listener classes forward
 * other clicks to view model methods.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.JzvdBindingAdapters;

import com.bravobex.person.view.community.view.subject.SubjectMainPageVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.person.widgets.CCircleImageView;

/**
 * The views fetched in the constructor and the dirty-bit layout depend on each other. Local field
 * id N always maps to bit 1 << N, for ids 0 through 20. Bit 0x200000 stands for a full rebind.
 * Each update block in executeBindings tests its own bit together with 0x8, the view model bit,
 * and that full-rebind bit.
 */
public class SubjectMainPageBinding extends SubjectMainActBinding      implements app.callback.ClickHandler.ClickCallback { 
/**
 * Null, so the layout has no included sub-layouts for mapBindings to resolve.
 */
@Nullable 
 private static final ViewDataBinding.IncludedLayouts sIncludes ; 
/**
 * Maps view ids to slots 26 to 39 of the array built by mapBindings; slots 0 to 25 are the bound
 * views found by their binding tags.
 */
@Nullable 
 private static final SparseIntArray sViewsWithIds ; 
// one bit per observed field; 0x200000 requests a full rebind
private long mDirtyFlags = -1 ;
/**
 * The three listener holders start null and are created on the first executeBindings that has a
 * non-null view model, then reused with a fresh bind on each later pass.
 */
private ShareClickListener mShareListener ; private AvatarClickListener mAvatarListener ; private VideoClickListener mVideoListener ; @NonNull 
 private final TextView nameText ; @NonNull 
 private final LinearLayout avatarGroup ; @NonNull 
 private final CCircleImageView topImage ; @NonNull 
 private final CCircleImageView subjectImage ; @NonNull 
 private final CCircleImageView thirdImage ; @NonNull 
 private final LinearLayout sideLayout ; @NonNull 
 private final CCircleImageView sideImage ; @NonNull 
 private final CCircleImageView fourthImage ; @NonNull 
 private final CCircleImageView fifthImage ; @NonNull 
 private final CCircleImageView sixthImage ; @NonNull 
 private final AvatarView avatarView ; @NonNull 
 private final ImageView playIcon ; @NonNull 
 private final CCircleImageView avatarImage ; @NonNull 
 private final LinearLayout concernLayout ; @NonNull 
 private final TextView introText ; @NonNull 
 private final ImageView coverImage ; @NonNull 
 private final TextView medalText ; @NonNull 
 private final TextView postCountText ; @NonNull 
 private final TextView scanCountText ; @Nullable 
 private final android.view.View.OnClickListener sideImageClickListener ; @Nullable 
 private final android.view.View.OnClickListener fourthImageClickListener ; @Nullable 
 private final android.view.View.OnClickListener subjectImageClickListener ; @Nullable 
 private final android.view.View.OnClickListener thirdImageClickListener ; @Nullable 
 private final android.view.View.OnClickListener topImageClickListener ; @Nullable 
 private final android.view.View.OnClickListener fifthImageClickListener ; @Nullable 
 private final android.view.View.OnClickListener playIconClickListener ;

static { 
 // Each id here must get a slot that is distinct from the tagged slots 0 to 25 and below the total
 // of 40 passed to mapBindings, or the cast in the constructor reads the wrong view.
 sIncludes = null ; sViewsWithIds = new SparseIntArray () ; sViewsWithIds .put ( com.bravobex.person.R.id.topBGView , 26 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.cl , 27 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.appBarLayout , 28 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.countLL , 29 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.expandBtn , 30 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.tabV , 31 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.vp2 , 32 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.titleV , 33 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.titleLL , 34 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.subjectIcon , 35 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.tabShownV , 36 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.expandFrameLayout , 37 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.wv , 38 ) ; sViewsWithIds .put ( com.bravobex.person.R.id.newPostDialog , 39 ) ; 
 }

/**
 * Public entry point: it builds the view array from the root and hands it to the private
 * constructor.
 */
public SubjectMainPageBinding ( @Nullable DataBindingComponent bindingComponent , @NonNull View root ) { 
 // The 40 is the size of the returned array, one slot per tagged view (0 to 25) plus one per id in
 // sViewsWithIds (26 to 39).
 this ( bindingComponent , root , mapBindings ( bindingComponent , root , 40 , sIncludes , sViewsWithIds ) ) ; 
 }

/**
 * Every cast below depends on the slot numbers assigned by mapBindings and sViewsWithIds; if a
 * slot's index and its view type disagree, a ClassCastException is thrown here.
 */
private SubjectMainPageBinding ( DataBindingComponent bindings , View root , Object[] objs ) { 
 // 21 is the number of local observable slots, ids 0 through 20, used by updateRegistration and
 // onFieldChange.
 super ( bindings , root, 21 , ( com.google.android.material.appbar.AppBarLayout ) objs [ 28 ] , ( android.widget.RelativeLayout ) objs [ 0 ] , ( androidx.coordinatorlayout.widget.CoordinatorLayout ) objs [ 27 ] , ( android.widget.TextView ) objs [ 23 ] , ( android.widget.LinearLayout ) objs [ 29 ] , ( android.widget.ImageView ) objs [ 30 ] , ( android.widget.FrameLayout ) objs [ 37 ] , ( android.widget.TextView ) objs [ 9 ] , ( android.widget.LinearLayout ) objs [ 24 ] , ( cn.jzvd.JzvdStd ) objs [ 20 ] , ( android.widget.LinearLayout ) objs [ 1 ] , ( com.bravobex.person.view.main.fragments.comm.NewPostDialog ) objs [ 39 ] , ( android.widget.ImageView ) objs [ 35 ] , ( android.widget.TextView ) objs [ 22 ] , ( com.google.android.material.tabs.TabLayout ) objs [ 36 ] , ( com.google.android.material.tabs.TabLayout ) objs [ 31 ] , ( android.widget.LinearLayout ) objs [ 34 ] , ( android.view.View ) objs [ 33 ] , ( android.view.View ) objs [ 26 ] , ( androidx.viewpager2.widget.ViewPager2 ) objs [ 32 ] , ( android.webkit.WebView ) objs [ 38 ] ) ;
 // Clears the tag that mapBindings used to locate each bound view, so later tag lookups on these
 // views see null.
 this .background .setTag ( null ); 
 this .concernBtn .setTag ( null ); 
 this .expandableTextView .setTag ( null ); 
 this .joinDiscussView .setTag ( null ); 
 this .videoPlayer .setTag ( null ); 
 // Field names here need not match the content. In executeBindings, for example, nameText receives
 // subjectDesc and introText receives employeeNick.
 this .nameText = ( android.widget.TextView ) objs [ 10 ] ; 
 this .nameText .setTag ( null ); 
 this .avatarGroup = ( android.widget.LinearLayout ) objs [ 11 ] ; 
 this .avatarGroup .setTag ( null ); 
 this .topImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 12 ] ; 
 this .topImage .setTag ( null ); 
 this .subjectImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 13 ] ; 
 this .subjectImage .setTag ( null ); 
 this .thirdImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 14 ] ; 
 this .thirdImage .setTag ( null ); 
 this .sideLayout = ( android.widget.LinearLayout ) objs [ 15 ] ; 
 this .sideLayout .setTag ( null ); 
 this .sideImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 16 ] ; 
 this .sideImage .setTag ( null ); 
 this .fourthImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 17 ] ; 
 this .fourthImage .setTag ( null ); 
 this .fifthImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 18 ] ; 
 this .fifthImage .setTag ( null ); 
 this .sixthImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 19 ] ; 
 this .sixthImage .setTag ( null ); 
 this .avatarView = ( com.bravobex.person.widgets.AvatarView ) objs [ 2 ] ; 
 this .avatarView .setTag ( null ); 
 this .playIcon = ( android.widget.ImageView ) objs [ 21 ] ; 
 this .playIcon .setTag ( null ); 
 this .avatarImage = ( com.bravobex.person.widgets.CCircleImageView ) objs [ 25 ] ; 
 this .avatarImage .setTag ( null ); 
 this .concernLayout = ( android.widget.LinearLayout ) objs [ 3 ] ; 
 this .concernLayout .setTag ( null ); 
 this .introText = ( android.widget.TextView ) objs [ 4 ] ; 
 this .introText .setTag ( null ); 
 this .coverImage = ( android.widget.ImageView ) objs [ 5 ] ; 
 this .coverImage .setTag ( null ); 
 this .medalText = ( android.widget.TextView ) objs [ 6 ] ; 
 this .medalText .setTag ( null ); 
 this .postCountText = ( android.widget.TextView ) objs [ 7 ] ; 
 this .postCountText .setTag ( null ); 
 this .scanCountText = ( android.widget.TextView ) objs [ 8 ] ; 
 this .scanCountText .setTag ( null ); 
 this .nameLayout .setTag ( null ); 
 this .subjectName .setTag ( null ); 
 // Registers this binding on the root view so the binding can be found again from the layout.
 setRootTag ( root ); 
 // The second argument becomes the sourceId passed to onClicked. Ids 1 to 7 must stay in step with
 // the switch there.
 this .sideImageClickListener = new app.callback.ClickHandler (this, 4); 
 this .fourthImageClickListener = new app.callback.ClickHandler (this, 5); 
 this .subjectImageClickListener = new app.callback.ClickHandler (this, 2); 
 this .thirdImageClickListener = new app.callback.ClickHandler (this, 3); 
 this .topImageClickListener = new app.callback.ClickHandler (this, 1); 
 this .fifthImageClickListener = new app.callback.ClickHandler (this, 6); 
 this .playIconClickListener = new app.callback.ClickHandler (this, 7); 
 // Sets the full-rebind bit so the first executeBindings fills every view and attaches all click
 // listeners.
 invalidateAll (); 
 }

/**
 * Replaces the flags rather than OR-ing into them, because the full-rebind bit alone makes every
 * block in executeBindings run.
 */
@Override public void invalidateAll () { 
 synchronized (this) {
 mDirtyFlags = 0x200000L ; 
 } 
 // Called outside the lock so the rebind request never runs while this object's monitor is held.
 requestRebind (); 
 }

/**
 * Only this binding's own flags are checked. Any nonzero value, including the -1 set at
 * construction, counts as pending.
 */
@Override 
public boolean hasPendingBindings () { 
 synchronized (this) { 
 if ( mDirtyFlags != 0 ) { 
 return true ; 
 } 
 } 
 return false ; 
 }

/**
 * Only variable id 3 is accepted. For any other id, nothing is changed and false is returned so
 * the caller can tell the variable was not set.
 */
@Override public boolean setVariable (int variableId, @Nullable Object variable )  { 
 boolean variableSet = true;
if ( 3 == variableId ) { 
 setViewModel ( ( com.bravobex.person.view.community.view.subject.SubjectMainPageVM ) variable ); 
 } 
else { 
 // An unknown id leaves the current view model in place.
 variableSet = false; 
 } 
return variableSet; 
 }

/**
 * updateRegistration ties the view model itself to local slot 3, so a change reported for the
 * whole object reaches onChangeVm and sets bit 0x8. Passing null drops that registration.
 */
@Override 
public void setViewModel (@Nullable com.bravobex.person.view.community.view.subject.SubjectMainPageVM ViewModel ) { updateRegistration ( 3 , ViewModel );
 // The field is written before the dirty bit is set, so the executeBindings that follows reads the
 // new model.
 this .viewModel = ViewModel; 
synchronized(this) { 
 mDirtyFlags |= 0x8L; 
}
// Notifies listeners of this binding that property 3 changed; requestRebind then schedules
// executeBindings to apply bit 0x8.
notifyPropertyChanged ( 3 ); 
 super. requestRebind (); 
 }

/**
 * Dispatches on the local slot given to updateRegistration. Each handler sets only its own bit, so
 * a change to one field rebinds only the views that depend on it.
 */
@Override 
public boolean onFieldChange (int localFieldId, Object object , int fieldId )  { 
// Slot 3 is the view model itself; the other slots are its observable fields, registered during
// executeBindings.
switch (localFieldId )  { 
 case 0 :
 return onChangeVmSinglePhoto ( ( androidx.databinding.ObservableBoolean ) object , fieldId ); 
case 1 :
 return onChangeVmCurrentAvatarStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 2 :
 return onChangeVmIntroStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 3 :
 return onChangeVm ( ( com.bravobex.person.view.community.view.subject.SubjectMainPageVM ) object , fieldId ); 
case 4 :
 return onChangeVmImgUrl5 ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 5 :
 return onChangeVmVirtualTypeId ( ( androidx.databinding.ObservableInt ) object , fieldId ); 
case 6 :
 return onChangeVmMedalStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 7 :
 return onChangeVmPostCountStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 8 :
 return onChangeVmImgUrl1 ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 9 :
 return onChangeVmAvatarStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 10 :
 return onChangeVmContentStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 11 :
 return onChangeVmImgUrl4 ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 12 :
 return onChangeVmScanCountStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 13 :
 return onChangeVmConcernedB ( ( androidx.databinding.ObservableBoolean ) object , fieldId ); 
case 14 :
 return onChangeVmDiscussCountStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 15 :
 return onChangeVmImgUrl3 ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 16 :
 return onChangeVmTitleStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 17 :
 return onChangeVmImgUrl6 ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 18 :
 return onChangeVmUsernameStr ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 19 :
 return onChangeVmVideoUrl ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
case 20 :
 return onChangeVmImgUrl2 ( ( androidx.databinding.ObservableField<String> ) object , fieldId ); 
} 
// An unknown slot returns false and leaves the flags unchanged, so no rebind is scheduled.
return false ; 
 }

/**
 * Each onChange handler reacts only to field id 0, the notification that the whole observable
 * changed. Any other property id returns false and marks nothing.
 */
private boolean onChangeVmSinglePhoto (androidx.databinding.ObservableBoolean ViewModelSinglePhoto , int fieldId )  { 
// Example: singlePhoto.set(true) notifies with field id 0, sets bit 0x1 and returns true, and the
// next executeBindings runs only the blocks masked with 0x200009.
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x1L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmCurrentAvatarStr (androidx.databinding.ObservableField<String> ViewModelCurrentAvatarStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x2L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmIntroStr (androidx.databinding.ObservableField<String> ViewModelIntroStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x4L; 
} return true ; 
 } 
}
return false ; 
 }

/**
 * Bit 0x8 is part of every block mask in executeBindings, so a whole-model change refreshes every
 * field and re-registers all of them.
 */
private boolean onChangeVm (com.bravobex.person.view.community.view.subject.SubjectMainPageVM ViewModel , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x8L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmImgUrl5 (androidx.databinding.ObservableField<String> ViewModelImgUrl5 , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x10L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmVirtualTypeId (androidx.databinding.ObservableInt ViewModelVirtualTypeId , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x20L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmMedalStr (androidx.databinding.ObservableField<String> ViewModelMedalStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x40L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmPostCountStr (androidx.databinding.ObservableField<String> ViewModelPostCountStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x80L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmImgUrl1 (androidx.databinding.ObservableField<String> ViewModelImgUrl1 , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x100L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmAvatarStr (androidx.databinding.ObservableField<String> ViewModelAvatarStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x200L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmContentStr (androidx.databinding.ObservableField<String> ViewModelContentStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x400L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmImgUrl4 (androidx.databinding.ObservableField<String> ViewModelImgUrl4 , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x800L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmScanCountStr (androidx.databinding.ObservableField<String> ViewModelScanCountStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x1000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmConcernedB (androidx.databinding.ObservableBoolean ViewModelConcernedB , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x2000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmDiscussCountStr (androidx.databinding.ObservableField<String> ViewModelDiscussCountStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x4000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmImgUrl3 (androidx.databinding.ObservableField<String> ViewModelImgUrl3 , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x8000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmTitleStr (androidx.databinding.ObservableField<String> ViewModelTitleStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x10000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmImgUrl6 (androidx.databinding.ObservableField<String> ViewModelImgUrl6 , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x20000L; 
} return true ; 
 } 
}
return false ; 
 }

/**
 * Slot 20 maps to bit 0x100000 (1 << 20), which sits just below the full-rebind bit 0x200000.
 */
private boolean onChangeVmImgUrl2 (androidx.databinding.ObservableField<String> ViewModelImgUrl2 , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x100000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmUsernameStr (androidx.databinding.ObservableField<String> ViewModelUsernameStr , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x40000L; 
} return true ; 
 } 
}
return false ; 
 }

private boolean onChangeVmVideoUrl (androidx.databinding.ObservableField<String> ViewModelVideoUrl , int fieldId )  { 
switch ( fieldId ) { 
case 0: {
synchronized(this) { 
 mDirtyFlags |= 0x80000L; 
} return true ; 
 } 
}
return false ; 
 }

/**
 * Runs each update block only when its field bit, the view model bit 0x8 or the full-rebind bit
 * 0x200000 is set. A block first fetches the current observable, registers it, reads it and
 * derives values; the view setters near the end then apply them under the same masks.
 */
@Override 
public void executeBindings ()  { 
long dirtyFlags = 0 ; 
// The flags are copied and cleared under the lock. A change that arrives while views are being
// updated sets fresh bits and schedules another pass instead of being lost.
synchronized (this) { 
 dirtyFlags = mDirtyFlags ; 
 mDirtyFlags = 0 ; 
}
// The model is read once into a local, so all blocks in this pass see the same instance even if
// setViewModel runs meanwhile.
SubjectMainPageVM viewModel = this .viewModel ;
// The null and zero defaults below reach a view only when that view's mask matched, and in that
// case the owning block has already overwritten them with values read from the model.
Drawable concernBtnAndroidDrawableConcernedBBackground = null ;
String viewModelTitleStrReplace = null ;
String viewModelAvatarStr = null ;
String viewModelContentStr = null ;
String viewModelUsernameStr = null ;
String viewModelVideoUrl = null ;
String viewModelImgUrl1 = null ;
int viewModelVirtualTypeId = 0 ;
String viewModelCurrentAvatarStr = null ;
int viewModelSinglePhotoViewVISIBLEViewVISIBLEGONE = 0 ;
String concernedBAndroidStringConcernedBConcerned142514 = null ;
String viewModelScanCountStr = null ;
String viewModelImgUrl3 = null ;
String viewModelImgUrl5 = null ;
String viewModelDiscussCountStr = null ;
String viewModelImgUrl4 = null ;
int concernBtnAndroidColorConcernedB45821 = 0 ; 
String viewModelImgUrl2 = null ;
String viewModelImgUrl6 = null ;
int imgUrl6ImgUrl6Empty4VISIBLEViewGONE = 0 ;
int imgUrl3ViewModelImgUrl3EmptyViewVISIBLE = 0 ;
String viewModelMedalStr = null ;
int coverImageMedalStrEmptyViewGONEViewVISIBLE = 0 ;
int imgUrl5ViewModelImgUrl5EmptyViewVISIBLE = 0 ;
int imgUrl2ImgUrl2EmptyViewGONEViewVISIBLE = 0 ; 
String viewModelPostCountStr = null ;
int imgUrl4ImgUrl4EmptyViewGONEViewVISIBLE = 0 ;
boolean viewModelImgUrl1Empty = false ;
String viewModelIntroStr = null ;
int videoPlayerViewModelVideoUrlEmptyViewGONEViewVISIBLE = 0 ;
ShareClickListener shareClickListener = null ;
AvatarClickListener avatarClickListener = null ;
VideoClickListener videoClickListener = null ;
String topImageUrl = null ;
// 0x3fffff covers bits 0 through 21, every field bit plus the full-rebind bit; with none of them
// set, no observable is read.
if ((dirtyFlags & 0x3fffffL) != 0) { 
// Each block re-registers its observable, so if the model now holds a different ObservableBoolean,
// the listener moves to the new instance and stops watching the old one.
if ((dirtyFlags & 0x200009L) != 0) { 
 ObservableBoolean singlePhotoField = null ;
if ( viewModel != null ) { 
 singlePhotoField = viewModel .singlePhoto;
 } 
 // Called even when the field is null, which removes any earlier registration for slot 0.
 updateRegistration ( 0 , singlePhotoField );
boolean viewModelSinglePhoto = false ;
if ( singlePhotoField != null ) { 
 viewModelSinglePhoto = singlePhotoField .get () ; 
 } 
// The extra bits OR-ed here sit above bit 21 and are not tested by any setter in this method.
if ((dirtyFlags & 0x200009L) != 0) { 
if ( viewModelSinglePhoto) { 
dirtyFlags |= 0x8000000000L ;} 
else { 
dirtyFlags |= 0x4000000000L ;} 
 } 
// A missing model or field reads as false, which makes sixthImage GONE.
viewModelSinglePhotoViewVISIBLEViewVISIBLEGONE = ( viewModelSinglePhoto ) ? View.VISIBLE : View.GONE; 
 } 
if ((dirtyFlags & 0x20000aL) != 0) { 
 ObservableField<String> currentAvatarStrField = null ;
if ( viewModel != null ) { 
 currentAvatarStrField = viewModel .avatarUrl;
 } 
 updateRegistration ( 1 , currentAvatarStrField );
if ( currentAvatarStrField != null ) { 
 viewModelCurrentAvatarStr = currentAvatarStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x20000cL) != 0) { 
 ObservableField<String> introStrField = null ;
if ( viewModel != null ) { 
 introStrField = viewModel .subjectDesc;
 } 
 updateRegistration ( 2 , introStrField );
if ( introStrField != null ) { 
 viewModelIntroStr = introStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x200018L) != 0) { 
 ObservableField<String> imgUrl5Field = null ;
if ( viewModel != null ) { 
 imgUrl5Field = viewModel .photo5;
 } 
 updateRegistration ( 4 , imgUrl5Field );
if ( imgUrl5Field != null ) { 
 viewModelImgUrl5 = imgUrl5Field .get () ; 
 } 
// TextUtils.isEmpty is true for both null and "", so a missing photo5 hides fourthImage the same
// way an empty one does.
boolean viewModelImgUrl5Empty = TextUtils. isEmpty ( viewModelImgUrl5 ); 
if ((dirtyFlags & 0x200018L) != 0) { 
if ( viewModelImgUrl5Empty) { 
dirtyFlags |= 0x800000L ;} 
else { 
dirtyFlags |= 0x400000L ;} 
 } 
// INVISIBLE keeps the slot's space in the layout, while photo2 and photo4 use GONE and collapse
// their views.
imgUrl5ViewModelImgUrl5EmptyViewVISIBLE = ( viewModelImgUrl5Empty) ? View.INVISIBLE : View.VISIBLE; 
 } 
if ((dirtyFlags & 0x200028L) != 0) { 
 ObservableInt virtualTypeIdField = null ;
if ( viewModel != null ) { 
 virtualTypeIdField = viewModel .virtualType;
 } 
 updateRegistration ( 5 , virtualTypeIdField );
if ( virtualTypeIdField != null ) { 
 viewModelVirtualTypeId = virtualTypeIdField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x200048L) != 0) { 
 ObservableField<String> medalStrField = null ;
if ( viewModel != null ) { 
 medalStrField = viewModel .employeeMedal;
 } 
 updateRegistration ( 6 , medalStrField );
if ( medalStrField != null ) { 
 viewModelMedalStr = medalStrField .get () ; 
 } 
// An empty medal string hides coverImage entirely; any non-empty value shows it and loads that
// value as the image URL.
boolean viewModelMedalStrEmpty = TextUtils. isEmpty ( viewModelMedalStr ); 
if ((dirtyFlags & 0x200048L) != 0) { 
if ( viewModelMedalStrEmpty) { 
dirtyFlags |= 0x80000000L ;} 
else { 
dirtyFlags |= 0x40000000L ;} 
 } 
coverImageMedalStrEmptyViewGONEViewVISIBLE = ( viewModelMedalStrEmpty) ? View.GONE : View.VISIBLE; 
 } 
if ((dirtyFlags & 0x200088L) != 0) { 
 ObservableField<String> postCountStrField = null ;
if ( viewModel != null ) { 
 postCountStrField = viewModel .postCount;
 } 
 updateRegistration ( 7 , postCountStrField );
if ( postCountStrField != null ) { 
 viewModelPostCountStr = postCountStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x200108L) != 0) { 
 ObservableField<String> imgUrl1Field = null ;
if ( viewModel != null ) { 
 imgUrl1Field = viewModel .photo1;
 } 
 updateRegistration ( 8 , imgUrl1Field );
if ( imgUrl1Field != null ) { 
 viewModelImgUrl1 = imgUrl1Field .get () ; 
 } 
// This boolean is declared outside the block because the topImage URL choice after the outer if
// also reads it.
viewModelImgUrl1Empty = TextUtils. isEmpty ( viewModelImgUrl1 ); 
if ((dirtyFlags & 0x200108L) != 0) { 
if ( viewModelImgUrl1Empty) { 
dirtyFlags |= 0x8000000L ;} 
else { 
dirtyFlags |= 0x4000000L ;} 
 } 
 } 
if ((dirtyFlags & 0x200208L) != 0) { 
 ObservableField<String> avatarStrField = null ;
if ( viewModel != null ) { 
 avatarStrField = viewModel .employeeAvatar;
 } 
 updateRegistration ( 9 , avatarStrField );
if ( avatarStrField != null ) { 
 viewModelAvatarStr = avatarStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x200408L) != 0) { 
 ObservableField<String> contentStrField = null ;
if ( viewModel != null ) { 
 contentStrField = viewModel .introText;
 } 
 updateRegistration ( 10 , contentStrField );
if ( contentStrField != null ) { 
 viewModelContentStr = contentStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x200808L) != 0) { 
 ObservableField<String> imgUrl4Field = null ;
if ( viewModel != null ) { 
 imgUrl4Field = viewModel .photo4;
 } 
 updateRegistration ( 11 , imgUrl4Field );
if ( imgUrl4Field != null ) { 
 viewModelImgUrl4 = imgUrl4Field .get () ; 
 } 
boolean viewModelImgUrl4Empty = TextUtils. isEmpty ( viewModelImgUrl4 ); 
if ((dirtyFlags & 0x200808L) != 0) { 
if ( viewModelImgUrl4Empty) { 
dirtyFlags |= 0x2000000L ;} 
else { 
dirtyFlags |= 0x1000000L ;} 
 } 
// photo4 controls sideLayout, the container, and not just sideImage, so an empty photo4 collapses
// the whole side group.
imgUrl4ImgUrl4EmptyViewGONEViewVISIBLE = ( viewModelImgUrl4Empty) ? View.GONE : View.VISIBLE; 
 } 
if ((dirtyFlags & 0x201008L) != 0) { 
 ObservableField<String> scanCountStrField = null ;
if ( viewModel != null ) { 
 scanCountStrField = viewModel .pvCount;
 } 
 updateRegistration ( 12 , scanCountStrField );
if ( scanCountStrField != null ) { 
 viewModelScanCountStr = scanCountStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x202008L) != 0) { 
 ObservableBoolean concernedBField = null ;
if ( viewModel != null ) { 
 concernedBField = viewModel .isFollow;
 } 
 updateRegistration ( 13 , concernedBField );
// With no model or no isFollow field, the value defaults to false, which selects the not-followed
// label, white text and the concern background.
boolean viewModelConcernedB = false ;
if ( concernedBField != null ) { 
 viewModelConcernedB = concernedBField .get () ; 
 } 
if ((dirtyFlags & 0x202008L) != 0) { 
if ( viewModelConcernedB) { 
dirtyFlags |= 0x200000000L ; 
dirtyFlags |= 0x800000000L ; 
dirtyFlags |= 0x200000000000L ; 
} 
else { 
dirtyFlags |= 0x100000000L ; 
dirtyFlags |= 0x400000000L ; 
dirtyFlags |= 0x100000000000L ; 
}
 } 
// Both branches pick one of two fixed labels, so the button text depends only on isFollow and not
// on any model string.
if ( viewModelConcernedB) { 
concernedBAndroidStringConcernedBConcerned142514 = "已关注" ; 
} 
else { 
concernedBAndroidStringConcernedBConcerned142514 = "关注" ; 
} 
if ( viewModelConcernedB) { 
// The text color and background are chosen by the same flag, so all three concernBtn properties
// change together in the setter block under mask 0x202008.
concernBtnAndroidColorConcernedB45821 = getColorFromResource ( concernBtn , com.bravobex.person.R.color.text_stress ); 
} 
else { 
concernBtnAndroidColorConcernedB45821 = getColorFromResource ( concernBtn , com.bravobex.data.R.color.white ); 
} 
if ( viewModelConcernedB) { 
// AppCompatResources resolves the drawable with the button's own context.
concernBtnAndroidDrawableConcernedBBackground = AppCompatResources.getDrawable ( concernBtn .getContext () , com.bravobex.person.R.drawable.background_gray_e3_20 ); 
} 
else { 
concernBtnAndroidDrawableConcernedBBackground = AppCompatResources.getDrawable ( concernBtn .getContext () , com.bravobex.person.R.drawable.background_concern_3_0 ); 
} 
 } 
if ((dirtyFlags & 0x204008L) != 0) { 
 ObservableField<String> discussCountStrField = null ;
if ( viewModel != null ) { 
 discussCountStrField = viewModel .commentCount;
 } 
 updateRegistration ( 14 , discussCountStrField );
if ( discussCountStrField != null ) { 
 viewModelDiscussCountStr = discussCountStrField .get () ; 
 } 
 } 
// The listeners are only bound when a model exists. With a null model, all three locals stay null
// and the setters below clear the click listeners from their views.
if ((dirtyFlags & 0x200008L) != 0 && viewModel != null) { 
 if ( mShareListener == null ) { 
 mShareListener = new ShareClickListener () ; 
 } 
 // bind stores the model in the reused listener and returns that same object, so setting it again
 // on a view does not allocate a new one.
 shareClickListener = mShareListener .bind ( viewModel ); 
 if ( mAvatarListener == null ) { 
 mAvatarListener = new AvatarClickListener () ; 
 } 
 avatarClickListener = mAvatarListener .bind ( viewModel ); 
 if ( mVideoListener == null ) { 
 mVideoListener = new VideoClickListener () ; 
 } 
 videoClickListener = mVideoListener .bind ( viewModel ); 
 } 
// Empty photo3 makes thirdImage INVISIBLE but still passes the empty URL to bindImageUrl.
if ((dirtyFlags & 0x208008L) != 0) { 
 ObservableField<String> imgUrl3Field = null ;
if ( viewModel != null ) { 
 imgUrl3Field = viewModel .photo3;
 } 
 updateRegistration ( 15 , imgUrl3Field );
if ( imgUrl3Field != null ) { 
 viewModelImgUrl3 = imgUrl3Field .get () ; 
 } 
boolean viewModelImgUrl3Empty = TextUtils. isEmpty ( viewModelImgUrl3 ); 
if ((dirtyFlags & 0x208008L) != 0) { 
if ( viewModelImgUrl3Empty) { 
dirtyFlags |= 0x20000000000L ;} 
else { 
dirtyFlags |= 0x10000000000L ;} 
 } 
imgUrl3ViewModelImgUrl3EmptyViewVISIBLE = ( viewModelImgUrl3Empty) ? View.INVISIBLE : View.VISIBLE; 
 } 
if ((dirtyFlags & 0x210008L) != 0) { 
 ObservableField<String> titleStrField = null ;
if ( viewModel != null ) { 
 titleStrField = viewModel .subjectName;
 } 
 updateRegistration ( 16 , titleStrField );
String viewModelTitleStr = null ;
if ( titleStrField != null ) { 
 viewModelTitleStr = titleStrField .get () ; 
 } 
// Without this check, a null title would throw here; instead it leaves the replacement null, which
// clears subjectName's text.
if ( viewModelTitleStr != null ) { 
 // Removes every '#' character, not just leading or trailing ones; for example, "#Travel#Guide"
 // becomes "TravelGuide".
 viewModelTitleStrReplace = viewModelTitleStr .replace ( "#" , "" ); 
 } 
 } 
if ((dirtyFlags & 0x220008L) != 0) { 
 ObservableField<String> imgUrl6Field = null ;
if ( viewModel != null ) { 
 imgUrl6Field = viewModel .photo6;
 } 
 updateRegistration ( 17 , imgUrl6Field );
if ( imgUrl6Field != null ) { 
 viewModelImgUrl6 = imgUrl6Field .get () ; 
 } 
boolean viewModelImgUrl6Empty = TextUtils. isEmpty ( viewModelImgUrl6 ); 
if ((dirtyFlags & 0x220008L) != 0) { 
if ( viewModelImgUrl6Empty) { 
dirtyFlags |= 0x80000000000L ;} 
else { 
dirtyFlags |= 0x40000000000L ;} 
 } 
// Uses INVISIBLE like photo3 and photo5, so fifthImage keeps its space when photo6 is empty.
imgUrl6ImgUrl6Empty4VISIBLEViewGONE = ( viewModelImgUrl6Empty) ? View.INVISIBLE : View.VISIBLE; 
 } 
if ((dirtyFlags & 0x240008L) != 0) { 
 ObservableField<String> usernameStrField = null ;
if ( viewModel != null ) { 
 usernameStrField = viewModel .employeeNick;
 } 
 updateRegistration ( 18 , usernameStrField );
if ( usernameStrField != null ) { 
 viewModelUsernameStr = usernameStrField .get () ; 
 } 
 } 
if ((dirtyFlags & 0x280008L) != 0) { 
 ObservableField<String> videoUrlField = null ;
if ( viewModel != null ) { 
 videoUrlField = viewModel .videoUrl;
 } 
 updateRegistration ( 19 , videoUrlField );
if ( videoUrlField != null ) { 
 viewModelVideoUrl = videoUrlField .get () ; 
 } 
// The player's URL is set even when it is empty, and the visibility chosen here hides the player
// in that case.
boolean viewModelVideoUrlEmpty = TextUtils. isEmpty ( viewModelVideoUrl ); 
if ((dirtyFlags & 0x280008L) != 0) { 
if ( viewModelVideoUrlEmpty) { 
dirtyFlags |= 0x20000000L ;} 
else { 
dirtyFlags |= 0x10000000L ;} 
 } 
videoPlayerViewModelVideoUrlEmptyViewGONEViewVISIBLE = ( viewModelVideoUrlEmpty) ? View.GONE : View.VISIBLE; 
 } 
if ((dirtyFlags & 0x300008L) != 0) { 
 ObservableField<String> imgUrl2Field = null ;
if ( viewModel != null ) { 
 imgUrl2Field = viewModel .photo2;
 } 
 updateRegistration ( 20 , imgUrl2Field );
if ( imgUrl2Field != null ) { 
 viewModelImgUrl2 = imgUrl2Field .get () ; 
 } 
boolean viewModelImgUrl2Empty = TextUtils. isEmpty ( viewModelImgUrl2 ); 
if ((dirtyFlags & 0x300008L) != 0) { 
if ( viewModelImgUrl2Empty) { 
dirtyFlags |= 0x2000000000L ;} 
else { 
dirtyFlags |= 0x1000000000L ;} 
 } 
// An empty photo2 hides avatarGroup, the container, not just subjectImage, which still receives
// the empty URL.
imgUrl2ImgUrl2EmptyViewGONEViewVISIBLE = ( viewModelImgUrl2Empty) ? View.GONE : View.VISIBLE; 
 } 
 } 
// Runs outside the outer if, but it uses the same mask as the photo1 block, so
// viewModelImgUrl1Empty has been computed whenever this branch runs.
if ((dirtyFlags & 0x200108L) != 0) { 
if ( viewModelImgUrl1Empty) { 
topImageUrl = "" ; 
} 
else { 
topImageUrl = viewModelImgUrl1; 
} 
 } 
// The three concernBtn updates share the isFollow mask, so the label, color and background always
// come from the same value.
if ( (dirtyFlags & 0x202008L ) != 0 ) { 
 ViewBindingAdapter. setBackground ( this . concernBtn , concernBtnAndroidDrawableConcernedBBackground); 
 TextViewBindingAdapter.setText( this . concernBtn , concernedBAndroidStringConcernedBConcerned142514); 
 this . concernBtn .setTextColor( concernBtnAndroidColorConcernedB45821); 
 } 
// concernBtn triggers onFollowClick, joinDiscussView opens the new-post dialog, and avatarView,
// concernLayout and nameLayout all share one listener that calls onProfileClick.
if ( (dirtyFlags & 0x200008L ) != 0 ) { 
 this . concernBtn .setOnClickListener ( videoClickListener); 
 this . joinDiscussView .setOnClickListener ( shareClickListener); 
 // avatarView takes its listener through a static AvatarView helper rather than
 // setOnClickListener.
 AvatarView. setClickListener ( this . avatarView , avatarClickListener); 
 this . concernLayout .setOnClickListener ( avatarClickListener); 
 this . nameLayout .setOnClickListener ( avatarClickListener); 
 } 
if ( (dirtyFlags & 0x200408L ) != 0 ) { 
 TextViewBindingAdapter.setText( this . expandableTextView , viewModelContentStr); 
 } 
// The URL is applied before the visibility, so when videoUrl changes, the player is given the new
// value even if it is then hidden.
if ( (dirtyFlags & 0x280008L ) != 0 ) { 
JzvdBindingAdapters. setJzvdUrl( this . videoPlayer , viewModelVideoUrl);
this . videoPlayer .setVisibility( videoPlayerViewModelVideoUrlEmptyViewGONEViewVISIBLE); 
 } 
if ( (dirtyFlags & 0x20000cL ) != 0 ) { 
 TextViewBindingAdapter.setText( this . nameText , viewModelIntroStr); 
 } 
// avatarGroup's visibility and subjectImage's picture both follow photo2.
if ( (dirtyFlags & 0x300008L ) != 0 ) { 
this . avatarGroup .setVisibility( imgUrl2ImgUrl2EmptyViewGONEViewVISIBLE); 
BindingAdapters. bindImageUrl( this . subjectImage , viewModelImgUrl2, 0, 0, 0f); 
 } 
// Tested against the full-rebind bit only. The ClickHandler listeners are final and independent of
// the model, so they are attached once after invalidateAll and again only on later full rebinds.
if ( (dirtyFlags & 0x200000L ) != 0 ) { 
 this . topImage .setOnClickListener ( topImageClickListener); 
 this . subjectImage .setOnClickListener ( subjectImageClickListener); 
 this . thirdImage .setOnClickListener ( thirdImageClickListener); 
 this . sideImage .setOnClickListener ( sideImageClickListener); 
 this . fourthImage .setOnClickListener ( fourthImageClickListener); 
 this . fifthImage .setOnClickListener ( fifthImageClickListener); 
 this . playIcon .setOnClickListener ( playIconClickListener); 
 } 
if ( (dirtyFlags & 0x200108L ) != 0 ) { 
// topImage and sixthImage both load photo1; topImageUrl differs only in turning a null photo1 into
// "".
BindingAdapters. bindImageUrl( this . topImage , topImageUrl, 0, 0, 0f); 
BindingAdapters. bindImageUrl( this . sixthImage , viewModelImgUrl1, 0, 0, 0f); 
 } 
if ( (dirtyFlags & 0x208008L ) != 0 ) { 
// Visibility is set before the image load, so a hidden view still receives its URL.
this . thirdImage .setVisibility( imgUrl3ViewModelImgUrl3EmptyViewVISIBLE); 
BindingAdapters. bindImageUrl( this . thirdImage , viewModelImgUrl3, 0, 0, 0f); 
 } 
if ( (dirtyFlags & 0x200808L ) != 0 ) { 
this . sideLayout .setVisibility( imgUrl4ImgUrl4EmptyViewGONEViewVISIBLE); 
BindingAdapters. bindImageUrl( this . sideImage , viewModelImgUrl4, 0, 0, 0f); 
 } 
if ( (dirtyFlags & 0x200018L ) != 0 ) { 
this . fourthImage .setVisibility( imgUrl5ViewModelImgUrl5EmptyViewVISIBLE); 
BindingAdapters. bindImageUrl( this . fourthImage , viewModelImgUrl5, 0, 0, 0f); 
 } 
if ( (dirtyFlags & 0x220008L ) != 0 ) { 
this . fifthImage .setVisibility( imgUrl6ImgUrl6Empty4VISIBLEViewGONE); 
BindingAdapters. bindImageUrl( this . fifthImage , viewModelImgUrl6, 0, 0, 0f); 
 } 
// Its mask includes singlePhoto's bit 0x1, so sixthImage's visibility follows singlePhoto alone,
// while its picture follows photo1 under mask 0x200108.
if ( (dirtyFlags & 0x200009L ) != 0 ) { 
this . sixthImage .setVisibility( viewModelSinglePhotoViewVISIBLEViewVISIBLEGONE); 
 } 
if ( (dirtyFlags & 0x200028L ) != 0 ) { 
 // virtualType is passed as an int to AvatarView.setRing, which defaults it to 0 when the model or
 // field is missing.
 AvatarView. setRing( this . avatarView , viewModelVirtualTypeId);
 } 
if ( (dirtyFlags & 0x200208L ) != 0 ) { 
 AvatarView. setAvatar( this . avatarView , viewModelAvatarStr, 0);
 } 
if ( (dirtyFlags & 0x20000aL ) != 0 ) { 
// Unlike the other image loads, which pass 0 for both resource arguments, this one passes the
// default avatar drawable for both.
BindingAdapters. bindImageUrl( this . avatarImage , viewModelCurrentAvatarStr, com.bravobex.person.R.drawable.icon_default_avatar, com.bravobex.person.R.drawable.icon_default_avatar, 0f); 
 } 
if ( (dirtyFlags & 0x240008L ) != 0 ) { 
 TextViewBindingAdapter.setText( this . introText , viewModelUsernameStr); 
 } 
// The medal string is used as the image URL for coverImage.
if ( (dirtyFlags & 0x200048L ) != 0 ) { 
this . coverImage .setVisibility( coverImageMedalStrEmptyViewGONEViewVISIBLE);
BindingAdapters. bindImageUrl( this . coverImage , viewModelMedalStr, 0, 0, 0f); 
 } 
if ( (dirtyFlags & 0x204008L ) != 0 ) { 
 // medalText displays commentCount, not the medal value, which goes to coverImage.
 TextViewBindingAdapter.setText( this . medalText , viewModelDiscussCountStr); 
 } 
if ( (dirtyFlags & 0x200088L ) != 0 ) { 
 TextViewBindingAdapter.setText( this . postCountText , viewModelPostCountStr); 
 } 
if ( (dirtyFlags & 0x201008L ) != 0 ) { 
 TextViewBindingAdapter.setText( this . scanCountText , viewModelScanCountStr); 
 } 
if ( (dirtyFlags & 0x210008L ) != 0 ) { 
 // Receives the title with '#' removed, or null when the model, the field or its value is missing.
 TextViewBindingAdapter.setText( this . subjectName , viewModelTitleStrReplace); 
 } 
 } 
/**
 * callbackArg_0, the clicked view, is not used; only the numeric source id picks the action.
 */
@Override 
public final void onClicked (int sourceId, android.view.View callbackArg_0 )  { 
 com.bravobex.person.view.community.view.subject.SubjectMainPageVM viewModel ; 
// Source ids come from the ClickHandler instances made in the constructor. Ids 1 to 6 pass id - 1
// to openPhotoPreview: topImage 0, subjectImage 1, thirdImage 2, sideImage 3, fourthImage 4,
// fifthImage 5. Id 7, the play icon, calls onBackClicked. Each case reads the current view model
// and does nothing when it is null.
switch(sourceId) { 
case 1: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .openPhotoPreview ( 0 ) ; 
} 
break; 
} 
case 2: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .openPhotoPreview ( 1 ) ; 
} 
break; 
} 
case 3: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .openPhotoPreview ( 2 ) ; 
} 
break; 
} 
case 4: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .openPhotoPreview ( 3 ) ; 
} 
break; 
} 
case 5: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .openPhotoPreview ( 4 ) ; 
} 
break; 
} 
case 6: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .openPhotoPreview ( 5 ) ; 
} 
break; 
} 
case 7: { 
 viewModel = this .viewModel ; 
if ((viewModel != null)) { 
 viewModel .onBackClicked () ; 
} 
break; 
} 
}
 } 
/**
 * A reusable View.OnClickListener that forwards clicks to the view model's onProfileClick. The
 * binding creates one per instance and rebinds it whenever the model changes.
 */
public static class AvatarClickListener   implements android.view.View.OnClickListener { 
 private SubjectMainPageVM viewModel ; 


/**
 * Returning null for a null model lets the caller set a null listener, which clears any click
 * handler on the view.
 */
public AvatarClickListener bind ( SubjectMainPageVM viewModel )  { 
 this . viewModel = viewModel ; 
return ( viewModel == null ) ? null : this ; 
 } 
@Override 
public void onClick ( android.view.View arg0 )  { 
 viewModel . onProfileClick ( arg0 ) ; 
 } 
 } 
/**
 * Forwards clicks to setupNewPostDialog and follows the same bind contract as AvatarClickListener.
 */
public static class ShareClickListener   implements android.view.View.OnClickListener { 
 private SubjectMainPageVM viewModel ; 


public ShareClickListener bind ( SubjectMainPageVM viewModel )  { 
 this . viewModel = viewModel ; 
return ( viewModel == null ) ? null : this ; 
 } 
@Override 
public void onClick ( android.view.View arg0 )  { 
 // The clicked view is passed through unchanged.
 viewModel . setupNewPostDialog ( arg0 ) ; 
 } 
 } 
/**
 * Despite its name, this listener forwards clicks to onFollowClick, and executeBindings attaches
 * it to concernBtn.
 */
public static class VideoClickListener   implements android.view.View.OnClickListener { 
 private SubjectMainPageVM viewModel ; 


public VideoClickListener bind ( SubjectMainPageVM viewModel )  { 
 this . viewModel = viewModel ; 
return ( viewModel == null ) ? null : this ; 
 } 
@Override 
public void onClick ( android.view.View arg0 )  { 
 // The clicked button is passed to the view model, which decides the follow action.
 viewModel . onFollowClick ( arg0 ) ; 
 } 
 } 
 }
