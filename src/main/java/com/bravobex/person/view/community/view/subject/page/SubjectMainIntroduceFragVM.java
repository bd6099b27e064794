/*
 * Backs the bound fields of a subject's introduction page. initData copies a title, a content
 * string and up to six photo URLs from the fragment's public fields into observables.
 * openPhotoViewer rebuilds the URL list from those observables and opens the image previewer at
 * the tapped index.
 */
package com.bravobex.person.view.community.view.subject.page;

import android.os.Environment;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bravobex.person.view.base.MyBaseViewModel;

import app.subject.fragment.SubjectMainIntroduceFragment;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;

public class SubjectMainIntroduceFragVM extends MyBaseViewModel {

    /**
     * Starts as an empty string, while the other text fields start as null.
     */
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> firstPhoto = new ObservableField<>();
    public ObservableField<String> secondPhoto = new ObservableField<>();
    public ObservableField<String> thirdPhoto = new ObservableField<>();
    public ObservableField<String> fourthPhoto = new ObservableField<>();
    public ObservableField<String> fifthPhoto = new ObservableField<>();
    public ObservableField<String> sixthPhoto = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Set true only when there is exactly one photo; nothing here sets it back to false.
     */
    public ObservableBoolean singlePhoto = new ObservableBoolean(false);

    public SubjectMainIntroduceFragment fragment;

    public SubjectMainIntroduceFragVM(SubjectMainIntroduceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }


    @Override
    public void initData() {
        loadFromFragment();
    }

    /**
     * Collects non-empty photo slots in order, so pos indexes this shortened list: with slot two
     * empty and slot three set, pos 1 opens the third slot's photo.
     */
    public void openPhotoViewer(int pos) {
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(firstPhoto.get())) {
            urls.add(firstPhoto.get());
        }

        if (!TextUtils.isEmpty(secondPhoto.get())) {
            urls.add(secondPhoto.get());
        }

        if (!TextUtils.isEmpty(thirdPhoto.get())) {
            urls.add(thirdPhoto.get());
        }

        if (!TextUtils.isEmpty(fourthPhoto.get())) {
            urls.add(fourthPhoto.get());
        }

        if (!TextUtils.isEmpty(fifthPhoto.get())) {
            urls.add(fifthPhoto.get());
        }

        if (!TextUtils.isEmpty(sixthPhoto.get())) {
            urls.add(sixthPhoto.get());
        }


        // Makes sure the image folder exists before its path is passed to the previewer.
        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!file.exists()) {
            file.mkdirs();
        }
        ImagePreviewer.show(fragment.getContext(),
                Environment.getExternalStorageDirectory() + "/aGWM/img",
                urls, pos);
    }

    public void loadFromFragment() {
        title.set(fragment.contentText);
        // content takes the fragment's videoUrl.
        content.set(fragment.videoUrl);
        // With no photos, this returns and leaves every photo field and singlePhoto as they were.
        if (fragment.photoUrls == null || fragment.photoUrls.size() == 0)
            return;

        if (fragment.photoUrls.size() == 1) {
            singlePhoto.set(true);
        }

        // Each slot is filled only if the list reaches that index; entries past the sixth are not
        // copied.
        if (fragment.photoUrls.size() > 0) {
            firstPhoto.set(fragment.photoUrls.get(0).photoUrl);
        }

        if (fragment.photoUrls.size() > 1) {
            secondPhoto.set(fragment.photoUrls.get(1).photoUrl);
        }

        if (fragment.photoUrls.size() > 2) {
            thirdPhoto.set(fragment.photoUrls.get(2).photoUrl);
        }

        if (fragment.photoUrls.size() > 3) {
            fourthPhoto.set(fragment.photoUrls.get(3).photoUrl);
        }

        if (fragment.photoUrls.size() > 4) {
            fifthPhoto.set(fragment.photoUrls.get(4).photoUrl);
        }

        if (fragment.photoUrls.size() > 5) {
            sixthPhoto.set(fragment.photoUrls.get(5).photoUrl);
        }
    }
}
