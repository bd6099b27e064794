/*
 * Binds a SubjectMainIntroduceFragVM to an introduction screen: a title text, a video player, a
 * cover image and six photo thumbnails inside their layouts. Each observable it reads
 * (singlePhoto, title, content and six photo fields) has its own registration slot and dirty bit,
 * the view model has slot 2 and bit 0x4, and bit 0x400 means a full refresh. A change notification
 * sets only its observable's bit through onFieldChange; executeBindings then recomputes and pushes
 * just the blocks whose mask contains that bit, re-registering each observable it reads. Taps on
 * the six thumbnails come back through ClickHandler into onClicked, which opens the photo viewer
 * at index 0 to 5.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.JzvdBindingAdapters;
import app.callback.ClickHandler;

import cn.jzvd.JzvdStd;

import com.bravobex.person.view.community.view.subject.page.SubjectMainIntroduceFragVM;
import com.bravobex.person.widgets.CCircleImageView;

public class SubjectMainIntroduceFragBinding extends SubjectMainIntroBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One click listener per thumbnail; the number given to each ClickHandler is the flag handed
     * back to onClicked, which maps flag n to photo index n minus 1.
     */
    @Nullable
    private final View.OnClickListener mClickCallback3;
    @Nullable
    private final View.OnClickListener mClickCallback6;
    @Nullable
    private final View.OnClickListener mClickCallback4;
    @Nullable
    private final View.OnClickListener mClickCallback1;
    @Nullable
    private final View.OnClickListener mClickCallback5;
    @Nullable
    private final View.OnClickListener mClickCallback2;
    // views
    @NonNull
    private final CCircleImageView mCoverImage;
    @NonNull
    private final LinearLayout mIntroLayout;
    @NonNull
    private final NestedScrollView mScrollView;
    @NonNull
    private final CCircleImageView mImageFifth;
    @NonNull
    private final CCircleImageView mImageFirst;
    @NonNull
    private final CCircleImageView mImageFourth;
    @NonNull
    private final CCircleImageView mImageSecond;
    @NonNull
    private final CCircleImageView mImageSixth;
    @NonNull
    private final CCircleImageView mImageThird;
    @NonNull
    private final LinearLayout mMediaLayout;
    @NonNull
    private final TextView mTitleText;
    /**
     * Bits 0x1 to 0x200 match observable slots 0 to 9 as one shifted left by the slot, and 0x400
     * is the full refresh; invalidateAll in the constructor replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public SubjectMainIntroduceFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root scroll view at 0, ten bound views at 1 to 10 and the player at
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SubjectMainIntroduceFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots, one per case handled in onFieldChange.
        super(bindingComponent, root, 10
                , (JzvdStd) bindings[11]
        );

        this.jzvd.setTag(null);
        this.mCoverImage = (CCircleImageView) bindings[10];
        this.mCoverImage.setTag(null);
        this.mIntroLayout = (LinearLayout) bindings[2];
        this.mIntroLayout.setTag(null);
        this.mImageFifth = (CCircleImageView) bindings[8];
        this.mImageFifth.setTag(null);
        this.mImageFirst = (CCircleImageView) bindings[3];
        this.mImageFirst.setTag(null);
        this.mImageFourth = (CCircleImageView) bindings[7];
        this.mImageFourth.setTag(null);
        this.mImageSecond = (CCircleImageView) bindings[4];
        this.mImageSecond.setTag(null);
        this.mImageSixth = (CCircleImageView) bindings[9];
        this.mImageSixth.setTag(null);
        this.mImageThird = (CCircleImageView) bindings[5];
        this.mImageThird.setTag(null);
        this.mMediaLayout = (LinearLayout) bindings[6];
        this.mMediaLayout.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback3 = new ClickHandler(this, 3);
        mClickCallback6 = new ClickHandler(this, 6);
        mClickCallback4 = new ClickHandler(this, 4);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback5 = new ClickHandler(this, 5);
        mClickCallback2 = new ClickHandler(this, 2);
        invalidateAll();

    }

    /**
     * Each onChange helper turns a field-id-0 notification of one observable into that
     * observable's dirty bit; any other field id returns false and schedules nothing. singlePhoto
     * uses slot 0 and bit 0x1.
     */
    private boolean onChangeSinglePhoto(ObservableBoolean singlePhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * The fifth photo sits in slot 3 with bit 0x8, so its change reruns only the fifth-thumbnail
     * block.
     */
    private boolean onChangeImgUrl5(ObservableField<String> imgUrl5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeIntroStr(ObservableField<String> introStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * A change on the view model itself sets 0x4, which every mask in executeBindings contains, so
     * all observables are read again.
     */
    private boolean onChangeVm(SubjectMainIntroduceFragVM vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeImgUrl3(ObservableField<String> imgUrl3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeImgUrl1(ObservableField<String> imgUrl1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeImgUrl6(ObservableField<String> imgUrl6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeImgUrl4(ObservableField<String> imgUrl4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeVideoUrl(ObservableField<String> videoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeImgUrl2(ObservableField<String> imgUrl2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        // Bits set on this local copy during the pass only steer this pass; the shared field was
        // already cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so this pass binds against one snapshot even if setVm
        // replaces the field meanwhile.
        SubjectMainIntroduceFragVM viewModel = this.vm;
        // Only reaches firstImageUrl when the first-photo mask is clear, and then mImageFirst is
        // not rebound, so this null never reaches a view.
        String defaultFirstImage = null;
        int coverVisibility;
        String introStrValue;
        String imgUrl3Value;
        int imgUrl3Visibility;
        String imgUrl4Value;
        int mediaLayoutVisibility;
        boolean imgUrl1Empty;
        int videoVisibility;
        String imgUrl2Value;
        String videoUrlValue;
        int imgUrl6Visibility;
        String imgUrl1Value;
        String imgUrl6Value;
        int introLayoutVisibility;
        String imgUrl5Value;
        int imgUrl5Visibility;

        // 0x7ff covers all eleven bits; when none is set, every value keeps a default and no apply
        // block below runs.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Mask 0x405 is full refresh 0x400 plus view model 0x4 plus singlePhoto 0x1; every
            // block below follows this pattern with its own observable's bit, so setVm reruns all
            // of them while one field change reruns just one.
            if ((dirtyFlags & 0x405L) != 0) {
                ObservableBoolean singlePhoto = viewModel != null ? viewModel.singlePhoto : null;
                // Registering on each pass follows whatever observable the view model holds now; a
                // null view model registers null for the slot.
                updateRegistration(0, singlePhoto);
                boolean singlePhotoValue = singlePhoto != null ? singlePhoto.get() : false;
                if ((dirtyFlags & 0x405L) != 0) {
                    dirtyFlags |= singlePhotoValue ? 0x4000L : 0x2000L;
                }
                // Example: singlePhoto true shows the cover image; false, or no view model, gives
                // GONE.
                coverVisibility = singlePhotoValue ? View.VISIBLE : View.GONE;
            } else {
                // This default is only used when the mask missed, and then the cover visibility is
                // not applied, so it never reaches the view.
                coverVisibility = 0;
            }

            if ((dirtyFlags & 0x406L) != 0) {
                // The title observable feeds mTitleText and registers in slot 1, bit 0x2.
                ObservableField<String> introStr = viewModel != null ? viewModel.title : null;
                updateRegistration(1, introStr);
                introStrValue = introStr != null ? introStr.get() : null;
            } else {
                introStrValue = null;
            }

            if ((dirtyFlags & 0x40cL) != 0) {
                ObservableField<String> imgUrl5 = viewModel != null ? viewModel.fifthPhoto : null;
                updateRegistration(3, imgUrl5);
                imgUrl5Value = imgUrl5 != null ? imgUrl5.get() : null;
                boolean imgUrl5Empty = TextUtils.isEmpty(imgUrl5Value);
                if ((dirtyFlags & 0x40cL) != 0) {
                    dirtyFlags |= imgUrl5Empty ? 0x1000L : 0x800L;
                }
                // An empty or null fifth photo hides its thumbnail with INVISIBLE, so it keeps its
                // place in the layout; the third and sixth photos follow the same rule.
                imgUrl5Visibility = imgUrl5Empty ? View.INVISIBLE : View.VISIBLE;
            } else {
                imgUrl5Value = null;
                imgUrl5Visibility = 0;
            }

            if ((dirtyFlags & 0x414L) != 0) {
                ObservableField<String> imgUrl3 = viewModel != null ? viewModel.thirdPhoto : null;
                updateRegistration(4, imgUrl3);
                imgUrl3Value = imgUrl3 != null ? imgUrl3.get() : null;
                boolean imgUrl3Empty = TextUtils.isEmpty(imgUrl3Value);
                if ((dirtyFlags & 0x414L) != 0) {
                    dirtyFlags |= imgUrl3Empty ? 0x400000L : 0x200000L;
                }
                imgUrl3Visibility = imgUrl3Empty ? View.INVISIBLE : View.VISIBLE;
            } else {
                imgUrl3Value = null;
                imgUrl3Visibility = 0;
            }

            if ((dirtyFlags & 0x424L) != 0) {
                ObservableField<String> imgUrl1 = viewModel != null ? viewModel.firstPhoto : null;
                updateRegistration(5, imgUrl1);
                imgUrl1Value = imgUrl1 != null ? imgUrl1.get() : null;
                // Unlike the other photos, the first photo's emptiness is kept for firstImageUrl
                // instead of becoming a visibility.
                imgUrl1Empty = TextUtils.isEmpty(imgUrl1Value);
                if ((dirtyFlags & 0x424L) != 0) {
                    dirtyFlags |= imgUrl1Empty ? 0x40000L : 0x20000L;
                }
            } else {
                imgUrl1Value = null;
                imgUrl1Empty = false;
            }

            if ((dirtyFlags & 0x444L) != 0) {
                ObservableField<String> imgUrl6 = viewModel != null ? viewModel.sixthPhoto : null;
                updateRegistration(6, imgUrl6);
                imgUrl6Value = imgUrl6 != null ? imgUrl6.get() : null;
                boolean imgUrl6Empty = TextUtils.isEmpty(imgUrl6Value);
                if ((dirtyFlags & 0x444L) != 0) {
                    dirtyFlags |= imgUrl6Empty ? 0x1000000L : 0x800000L;
                }
                imgUrl6Visibility = imgUrl6Empty ? View.INVISIBLE : View.VISIBLE;
            } else {
                imgUrl6Value = null;
                imgUrl6Visibility = 0;
            }

            if ((dirtyFlags & 0x484L) != 0) {
                ObservableField<String> imgUrl4 = viewModel != null ? viewModel.fourthPhoto : null;
                updateRegistration(7, imgUrl4);
                imgUrl4Value = imgUrl4 != null ? imgUrl4.get() : null;
                boolean imgUrl4Empty = TextUtils.isEmpty(imgUrl4Value);
                if ((dirtyFlags & 0x484L) != 0) {
                    dirtyFlags |= imgUrl4Empty ? 0x10000L : 0x8000L;
                }
                // An empty fourth photo gives mMediaLayout GONE, hiding the whole layout rather
                // than only the fourth thumbnail.
                mediaLayoutVisibility = imgUrl4Empty ? View.GONE : View.VISIBLE;
            } else {
                imgUrl4Value = null;
                mediaLayoutVisibility = 0;
            }

            if ((dirtyFlags & 0x504L) != 0) {
                // The content observable is used as the video url: empty or null hides the player
                // with GONE, otherwise it is shown.
                ObservableField<String> videoUrl = viewModel != null ? viewModel.content : null;
                updateRegistration(8, videoUrl);
                videoUrlValue = videoUrl != null ? videoUrl.get() : null;
                boolean videoUrlEmpty = TextUtils.isEmpty(videoUrlValue);
                if ((dirtyFlags & 0x504L) != 0) {
                    dirtyFlags |= videoUrlEmpty ? 0x100000L : 0x80000L;
                }
                videoVisibility = videoUrlEmpty ? View.GONE : View.VISIBLE;
            } else {
                videoUrlValue = null;
                videoVisibility = 0;
            }

            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> imgUrl2 = viewModel != null ? viewModel.secondPhoto : null;
                updateRegistration(9, imgUrl2);
                imgUrl2Value = imgUrl2 != null ? imgUrl2.get() : null;
                boolean imgUrl2Empty = TextUtils.isEmpty(imgUrl2Value);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= imgUrl2Empty ? 0x4000000L : 0x2000000L;
                }
                // An empty second photo gives mIntroLayout GONE; the second thumbnail is still
                // bound to the same value.
                introLayoutVisibility = imgUrl2Empty ? View.GONE : View.VISIBLE;
            } else {
                imgUrl2Value = null;
                introLayoutVisibility = 0;
            }
        } else {
            imgUrl2Value = null;
            imgUrl1Value = null;
            videoUrlValue = null;
            introStrValue = null;
            imgUrl5Value = null;
            imgUrl4Value = null;
            imgUrl3Value = null;
            imgUrl6Value = null;
            coverVisibility = 0;
            imgUrl5Visibility = 0;
            introLayoutVisibility = 0;
            mediaLayoutVisibility = 0;
            imgUrl3Visibility = 0;
            videoVisibility = 0;
            imgUrl1Empty = false;
            imgUrl6Visibility = 0;
        }

        // the first thumbnail shows an empty url instead of null
        String firstImageUrl = (dirtyFlags & 0x424L) != 0
                ? (imgUrl1Empty ? "" : imgUrl1Value)
                : defaultFirstImage;

        if ((dirtyFlags & 0x504L) != 0) {
            // Both the url and the visibility follow content, so a missing view model hands the
            // player a null url and hides it.
            JzvdBindingAdapters.setJzvdUrl(this.jzvd, videoUrlValue);
            this.jzvd.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, introStrValue);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.mCoverImage.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // The cover and the first thumbnail both show the first photo; the cover gets the raw
            // value, the thumbnail gets firstImageUrl. Every thumbnail here passes zero drawables
            // and a zero last argument.
            BindingAdapters.bindImageUrl(this.mCoverImage, imgUrl1Value, 0, 0, 0.0F);
            BindingAdapters.bindImageUrl(this.mImageFirst, firstImageUrl, 0, 0, 0.0F);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mIntroLayout.setVisibility(introLayoutVisibility);
            BindingAdapters.bindImageUrl(this.mImageSecond, imgUrl2Value, 0, 0, 0.0F);
        }
        // Only the full-refresh bit attaches listeners, since they depend on no observable.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mImageFirst.setOnClickListener(mClickCallback1);
            this.mImageSecond.setOnClickListener(mClickCallback2);
            this.mImageThird.setOnClickListener(mClickCallback3);
            this.mImageFourth.setOnClickListener(mClickCallback4);
            this.mImageFifth.setOnClickListener(mClickCallback5);
            this.mImageSixth.setOnClickListener(mClickCallback6);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            // Visibility and url change in the same block, so an emptied photo is hidden and
            // rebound in one pass.
            this.mImageThird.setVisibility(imgUrl3Visibility);
            BindingAdapters.bindImageUrl(this.mImageThird, imgUrl3Value, 0, 0, 0.0F);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.mMediaLayout.setVisibility(mediaLayoutVisibility);
            BindingAdapters.bindImageUrl(this.mImageFourth, imgUrl4Value, 0, 0, 0.0F);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            this.mImageFifth.setVisibility(imgUrl5Visibility);
            BindingAdapters.bindImageUrl(this.mImageFifth, imgUrl5Value, 0, 0, 0.0F);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            this.mImageSixth.setVisibility(imgUrl6Visibility);
            BindingAdapters.bindImageUrl(this.mImageSixth, imgUrl6Value, 0, 0, 0.0F);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (3 == variableId) {
            setVm((SubjectMainIntroduceFragVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls in executeBindings and setVm;
        // a mismatch would set the wrong bit and refresh the wrong views.
        switch (localFieldId) {
            case 0:
                return onChangeSinglePhoto((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIntroStr((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVm((SubjectMainIntroduceFragVM) object, fieldId);
            case 3:
                return onChangeImgUrl5((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeImgUrl3((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeImgUrl1((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeImgUrl6((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeImgUrl4((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeVideoUrl((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeImgUrl2((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SubjectMainIntroduceFragVM vm) {
        // Slot 2 holds the view model, so its field-id-0 notification reaches onChangeVm and sets
        // 0x4.
        updateRegistration(2, vm);

        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int flag, View view) {
        // Example: a tap on mImageThird carries flag 3 and opens the viewer at index 2.
        switch (flag) {
            case 1: {
                SubjectMainIntroduceFragVM vm = this.vm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openPhotoViewer(0);
                }
                break;
            }
            case 2: {
                SubjectMainIntroduceFragVM vm = this.vm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openPhotoViewer(1);
                }
                break;
            }
            case 3: {
                SubjectMainIntroduceFragVM vm = this.vm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openPhotoViewer(2);
                }
                break;
            }
            case 4: {
                SubjectMainIntroduceFragVM vm = this.vm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openPhotoViewer(3);
                }
                break;
            }
            case 5: {
                SubjectMainIntroduceFragVM vm = this.vm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openPhotoViewer(4);
                }
                break;
            }
            case 6: {
                SubjectMainIntroduceFragVM vm = this.vm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openPhotoViewer(5);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): singlePhoto
        flag 1 (0x2L): introStr
        flag 2 (0x4L): vm
        flag 3 (0x8L): imgUrl5
        flag 4 (0x10L): imgUrl3
        flag 5 (0x20L): imgUrl1
        flag 6 (0x40L): imgUrl6
        flag 7 (0x80L): imgUrl4
        flag 8 (0x100L): videoUrl
        flag 9 (0x200L): imgUrl2
        flag 10 (0x400L): null
    flag mapping end
    */
}
