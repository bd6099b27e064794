/*
 * Backs the feedback screen: the user picks a complaint type, types text and attaches up to three
 * uploaded images, then submits everything in one request. Each picked image is uploaded right
 * away, its returned URL is put at the front of pictureUrls, and buildImageList rebuilds the
 * adapter rows from that list. The rows are the image tiles followed by one shared add tile.
 * Clicking an image tile removes it, and the add tile opens the picker. The picker's result
 * arrives through onActivityResult and goes on to uploadImage.
 */
package com.bravobex.person.view.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.mine.feedback.FeedbackReq;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.binding.FooterQuickAdapter;
import app.ui.binding.ClickHandler;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActVM extends MyBaseViewModel {
    public ObservableInt complaintType = new ObservableInt(-1);
    public ObservableField<String> complaintContent = new ObservableField<>("");
    public ObservableField<String> questionText = new ObservableField<>("");
    public List<String> pictureUrls = new ArrayList<>();
    /**
     * The list always ends with the add tile, so the cap hides it once three images exist: 2 URLs
     * give 3 rows, all shown, while 3 URLs give 4 rows and only the images are shown.
     */
    public FooterQuickAdapter<ClickHandler> imageAdapter = new FooterQuickAdapter<ClickHandler>(R.layout.item_feedback_img) {
        // shows at most three items
        @Override
        public int getItemCount() {
            if (getData() == null) return 0;
            return getData().size() < 3 ? getData().size() : 3;
        }
    };
    private app.photo.picker.ImagePreviewer imagePicker;
    /**
     * Removes the image row that was clicked by its position and redraws the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = (adapter, retView, position, id) -> removeImageAt(adapter, retView, position, id);
    private ClickHandler addImageItem = new ClickHandler();
    private String[] titles;

    public FeedbackActVM(BaseViewModelActivity activity) {
        super(activity);
        // Image rows get positions 0, 1, 2…, so -1 keeps the add tile apart from any image index.
        addImageItem.position = -1;
        addImageItem.setOnRightClickListener((parent, view, position, id) -> openImagePicker(activity, parent, view, position, id));
        // A single picker is built here and reused both for launching and for reading its result
        // in onActivityResult.
        imagePicker = app.photo.picker.ImagePreviewer.create().setCameraEnabled(true).build();
        titles = new String[]{getString(R.string.feedback_app_function), getString(R.string.feedback_content),
                getString(R.string.feedback_ui), getString(R.string.feedback_others)};
        setTitleText(getString(R.string.feedback_title));
        setRightText("反馈记录");
        setRightTextVisible(true);
    }

    private void openImagePicker(BaseViewModelActivity activity, AdapterView parent, View view, int position, long id) {
        imagePicker.start(activity);
    }

    private void removeImageAt(AdapterView parent, View view, int position, long id) {
        pictureUrls.remove(position);
        buildImageList();
    }

    /**
     * Only the first picked path is uploaded. An empty selection shows a toast and starts no
     * request.
     */
    private void uploadImage(ArrayList<String> files) {
        if (files.size() == 0) {
            toast(activity.getString(R.string.toast_cannot_load_img));
        } else {
            ApiManager.getInstance().getRequestHelper().uploadFile(files.get(0), new ImageUploadCallback());
        }
    }

    /**
     * Rebuilds every row from pictureUrls, so removals and insertions only need to change that
     * list and call this method. Each row's position is its index at the moment it is added.
     */
    private void buildImageList() {
        List<ClickHandler> images = new ArrayList<>();
        for (String it : pictureUrls) {
            ClickHandler imageItem = new ClickHandler();
            imageItem.selectedText.set(it);
            imageItem.position = images.size();
            imageItem.setOnLeftClickListener(itemClickListener);
            images.add(imageItem);
        }
        images.add(addImageItem);
        imageAdapter.setList(images);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
        buildImageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // Cancelled or failed results are dropped before the picker sees them.
        if (resultCode != Activity.RESULT_OK) return;
        imagePicker.onActivityResult(requestCode, resultCode, data, (files) -> uploadImage(files));
    }

    @Override
    public void rightTextOnClick(View v) {
        super.rightTextOnClick(v);
        Intent intent = new Intent(activity, FeedbackRecordsActivity.class);
        startActivity(intent);
    }

    /**
     * complaintType stays at -1 until this is called, and submitFeedback treats any negative value
     * as no type chosen.
     */
    public void setComplaintType(int complaintType) {
        this.complaintType.set(complaintType);
    }

    public void submitFeedback() {
        if (complaintType.get() < 0) {
            toast(getString(R.string.feedback_error_questions));
        } else if (!checkObservableStringNull(complaintContent, questionText, getString(R.string.feedback_hint_questions))) {
            String urls = "";
            // Joins the URLs with commas and no trailing separator, e.g. ["a","b"] becomes "a,b".
            // With no images the value is an empty string.
            for (String it : pictureUrls) {
                if (urls.length() > 0) urls += ",";
                urls += it;
            }
            FeedbackReq req = new FeedbackReq();
            req.complaintType = complaintType.get();
            req.complaintContext = complaintContent.get();
            req.pictureUrl = urls;
            ApiManager.getInstance().getRequestHelper().addFeedback(req, new FeedbackSubmitCallback());
        }
    }

    /**
     * A successful save shows a toast and closes the screen.
     */
    public class FeedbackSubmitCallback extends BaseObserver<String> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            toast(getString(R.string.save_success));
            activity.finish();
        }
    }

    /**
     * fillDataFromRows stores the URL the server returns in msg, and onComplete2 then puts that
     * value into the list. The completion step depends on the URL having been stored first.
     */
    public class ImageUploadCallback extends BaseObserver<String> {
        public String uploadedUrl;

        @Override
        public void onComplete2() {
            super.onComplete2();
            // Inserting at index 0 puts the newest image first in the list.
            pictureUrls.add(0, uploadedUrl);
            buildImageList();
        }

        @Override
        public void fillDataFromRows(BaseModel<String> result) {
            super.fillDataFromRows(result);
            uploadedUrl = result.msg;
        }
    }
}
