/*
 * Backs the form for publishing an activity post: it holds the bindable field values and their
 * error texts, collects times, address, title image and post details from pickers and a detail
 * screen, then publishes in a fixed sequence. A submit runs local checks and sends the title,
 * detail address and details to a sensitive-word check. Only when that check comes back empty does
 * it upload the images. Each upload callback writes its URL into the shared imagePaths array, and
 * the upload that completes the count builds and sends the post request. A successful publish
 * closes the progress dialog and then hands the new post id back to the activity.
 */
package com.bravobex.person.view.community.view.post.active;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.NewPostReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.custom.SimpleLineItem;
import com.bravobex.vm.base.BaseViewModel;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.FooterQuickAdapter;
import app.community.model.ItemClickModel;
import app.community.refresh.UploadProgressDialog;
import app.community.dialog.CheckWordDialog;
import app.community.emoji.EmojiHelper;
import app.common.dialog.AlertDialogFragment;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import app.address.AddressPickerDialog;
import com.google.gson.Gson;
import app.photo.picker.ImagePreviewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewActivePostActVM extends MyBaseViewModel {
    /**
     * Storage and camera permissions, checked together by hasPermissions and requested together by
     * requestPermissions.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Progress dialog that stays up while the sensitive-word check, uploads and publish run; the
     * error callbacks and the success path dismiss it.
     */
    public UploadProgressDialog uploadDialog;
    /**
     * Local path of the chosen title image, set from the first picker result; while empty it
     * blocks submit.
     */
    public ObservableField<String> titleImage = new ObservableField<>("");
    public ObservableInt bannerRes = new ObservableInt();
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> titleError = new ObservableField<>("");
    public ObservableField<String> startTime = new ObservableField<>("");
    public ObservableField<String> startTimeError = new ObservableField<>("");
    public ObservableField<String> deadline = new ObservableField<>("");
    public ObservableField<String> deadlineError = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> addressError = new ObservableField<>("");
    public ObservableField<String> detailAddress = new ObservableField<>("");
    public ObservableField<String> detailAddressError = new ObservableField<>("");
    public ObservableField<String> activityNumberLimit = new ObservableField<>("");
    public ObservableField<String> contactWay = new ObservableField<>("");
    /**
     * Emoji-rendered details shown on the form; the raw text used for the check and the request
     * comes from postRes.
     */
    public ObservableField<SpannableStringBuilder> details = new ObservableField<>();
    /**
     * Visibility flags for the image and topic lists, recomputed each time the detail screen
     * returns.
     */
    public ObservableBoolean hasImages = new ObservableBoolean(false);
    public ObservableBoolean hasTopics = new ObservableBoolean(false);
    public FooterQuickAdapter<SimpleLineItem> topicAdapter =
            new FooterQuickAdapter<>(R.layout.item_comm_post_selected_topics_active);
    public FooterQuickAdapter<ItemClickModel> imageAdapter =
            new FooterQuickAdapter<>(R.layout.item_comm_post_img);
    public int selectedIndex = 0;
    /**
     * One upload result per slot: image rows in adapter order, then the title image in the final
     * slot; reallocated on each upload run.
     */
    public String[] imagePaths;
    /**
     * Incremented on every call to requestPermissions.
     */
    public int permissionRequestCount = 0;
    /**
     * Uploads completed in the current run; reset by uploadImages and compared with
     * imagePaths.length to trigger the publish.
     */
    public int uploadedCount = 0;
    private NewActivePostActivity activity;
    /**
     * Request body kept across submits; onActivityResult fills details, topics, subjects and
     * section, and submitPost fills the rest.
     */
    private NewPostReq postReq = new NewPostReq();
    private ImagePreviewer imagePreviewer;
    /**
     * Epoch millis of the picked activity start and registration deadline, 0 until picked;
     * compared with each other and with the current time on submit.
     */
    public long startMillis = 0L;
    public long endMillis = 0L;
    /**
     * Post content returned by the detail screen; it stays null until that screen returns, and
     * while null it blocks submit.
     */
    private GetPostRes postRes;

    public NewActivePostActVM(NewActivePostActivity activity) {
        super(activity);
        this.activity = activity;

        bannerRes.set(R.drawable.background_comm_default_banner_3);
        imagePreviewer = ImagePreviewer.create()
                .setCameraEnabled(true)
                .build();

        uploadDialog = new UploadProgressDialog(activity);
    }

    /**
     * Shows the dialog only if it is not already attached, so repeated calls during one submit do
     * not stack it.
     */
    public void showUploadDialog() {
        if (!uploadDialog.isAttached()) {
            uploadDialog.show(activity);
        }
    }

    /**
     * Starts one upload per image row with a non-empty label plus one for the title image; the
     * uploads run independently and may finish in any order, each writing to its own slot.
     */
    public void uploadImages() {
        uploadedCount = 0;
        // Example: with 3 image rows the array has 4 slots, indices 0 to 2 for the rows and 3 for
        // the title image.
        imagePaths = new String[imageAdapter.getItemCount() + 1];
        Log.e("======", String.format("uploadImage: %s", imageAdapter.getItemCount()));

        for (int i = 0; i < imageAdapter.getItemCount(); i++) {
            ItemClickModel item = imageAdapter.getItem(i);
            if (!TextUtils.isEmpty(item.label)) {
                // Each callback keeps its slot index, so an out-of-order completion still lands in
                // the right place.
                ImageUploadCallback callback = new ImageUploadCallback();
                callback.setIndex(i);
                ApiManager.getInstance().getRequestHelper()
                        .uploadFile(item.label, callback);
            }
        }
        // the title image goes into the last slot
        ImageUploadCallback callback = new ImageUploadCallback();
        callback.setIndex(imagePaths.length - 1);
        ApiManager.getInstance().getRequestHelper().uploadFile(titleImage.get(), callback);
    }

    /**
     * Called once the upload count reaches the slot count; builds the request from the form fields
     * and the uploaded URLs and sends it to the add-post endpoint.
     */
    private void submitPost(Object tag) {
        postReq.postTitle = title.get();
        postReq.postType = 3;
        // photoUrls is rebuilt here, so entries added earlier in onActivityResult are replaced by
        // the uploaded URLs.
        postReq.photoUrls = new ArrayList<>();
        postReq.startTime = startTime.get();
        postReq.deadline = deadline.get();
        postReq.address = address.get();
        postReq.detailAddress = detailAddress.get();
        // When the helper reports the limit field empty, the limit is sent as "0".
        if (checkObservableStringNull(activityNumberLimit)) {
            postReq.activityNumberLimit = "0";
        } else {
            postReq.activityNumberLimit = activityNumberLimit.get();
        }
        // An empty contact field falls back to a fixed default text.
        if (TextUtils.isEmpty(contactWay.get()))
            postReq.contactWay = "私信";
        else
            postReq.contactWay = contactWay.get();
        // The title image URL from the last slot is added first, so the cover comes before the
        // detail images.
        String cover = imagePaths[imagePaths.length - 1];
        NewPostReq.PhotoUrls coverUrl = new NewPostReq.PhotoUrls();
        coverUrl.photoUrl = cover;
        coverUrl.photoType = 1;
        postReq.photoUrls.add(coverUrl);
        if (imagePaths.length > 1) {
            // Adds the image URLs in slot order and skips empty ones; slots [a, "", b, cover] give
            // the list cover, a, b.
            for (int i = 0; i < imagePaths.length - 1; i++) {
                String url = imagePaths[i];
                if (!TextUtils.isEmpty(url)) {
                    NewPostReq.PhotoUrls picUrl = new NewPostReq.PhotoUrls();
                    picUrl.photoUrl = url;
                    picUrl.photoType = 1;
                    postReq.photoUrls.add(picUrl);
                }
            }
        }
        Log.e("======", String.format("post: %s", BaseViewModel.gson.toJson(postReq)));
        // PublishCallback handles the response and finishes the flow.
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.addPostUrl, postReq, new PublishCallback());
    }

    /**
     * Requests all three permissions under the given code; below API 23 only the counter changes,
     * since runtime requests do not exist there.
     */
    private void requestPermissions(int code) {
        permissionRequestCount++;
        if (Build.VERSION.SDK_INT >= 23)
            activity.requestPermissions(permissions, code);
    }

    public void dismissUploadDialog() {
        if (uploadDialog.isAttached()) {
            uploadDialog.dismiss();
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true; otherwise it stops at
     * the first missing permission and returns false.
     */
    private boolean hasPermissions() {
        if (Build.VERSION.SDK_INT < 23)
            return true;
        boolean hasPermission = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }

    /**
     * The dismiss listener is set before dismissing, so the toast and finish happen only after the
     * dialog has closed.
     */
    public void onPublishSuccess(int postId) {
        uploadDialog.setOnDismissListener((p) -> onPublishDismissed(postId, p));
        uploadDialog.dismiss();
    }

    /**
     * The listener's argument is ignored; the post id captured in onPublishSuccess is what goes
     * back to the activity.
     */
    private void onPublishDismissed(int postId, PopupMenu p) {
        toast("发布成功！");
        activity.finishWithResult(postId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled; a cancelled screen leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            // Detail screen result: its GetPostRes replaces the shown details, image rows, topics
            // and subject ids, and its values are copied into postReq.
            if (requestCode == 1200) {
                postRes = (GetPostRes) data.getSerializableExtra("res");
                this.details.set(EmojiHelper.getEmojiTextWithSize(postRes.postDetails, R.dimen.sp_16));
                if (postReq.photoUrls == null)
                    postReq.photoUrls = new ArrayList<>();
                // The image list is cleared first, so returning from the detail screen again
                // replaces the rows instead of appending to them.
                imageAdapter.setNewData(new ArrayList<>());
                for (GetPostRes.PhotoUrls photo : postRes.photoUrls) {
                    NewPostReq.PhotoUrls p = new NewPostReq.PhotoUrls();
                    p.photoUrl = photo.photoUrl;
                    p.photoType = 1;
                    postReq.photoUrls.add(p);
                    ItemClickModel imgItem = new ItemClickModel();
                    imgItem.position = imageAdapter.getItemCount();
                    imgItem.label = photo.photoUrl;
                    // Rows are added with enabled false and position set to the running count, so
                    // positions run 0, 1, 2 in order.
                    imgItem.enabled = false;
                    imageAdapter.addData(imgItem);
                }
                // Topic names fill the topic list while their ids are collected in the same order
                // for the request.
                ArrayList<Integer> topicIds = new ArrayList<>();
                topicAdapter.setNewData(new ArrayList<>());
                if (null != postRes.topicNames && postRes.topicNames.size() > 0) {
                    for (GetTopicRes topicSelected : (ArrayList<GetTopicRes>) postRes.topicNames) {
                        SimpleLineItem item = new SimpleLineItem();
                        item.title = topicSelected.topicName;
                        topicAdapter.addData(item);
                        topicIds.add(topicSelected.topicId);
                    }
                }
                ArrayList<Integer> subjectIds = new ArrayList<>();
                if (null != postRes.subjectNames && postRes.subjectNames.size() > 0) {
                    for (SubjectRes subjectRes : postRes.subjectNames) {
                        subjectIds.add(subjectRes.subjectId);
                    }
                }

                hasImages.set(imageAdapter.getItemCount() > 0);
                hasTopics.set(topicAdapter.getItemCount() > 0);
                postReq.postDetails = postRes.postDetails;
                postReq.subjects = postRes.subjectNames;
                postReq.topicIds = topicIds;
                postReq.subjectIds = subjectIds;
                postReq.sectionId = postRes.sectionId;
            } else if (requestCode == 1000) {
                onPreviewClicked(null);
            } else if (requestCode == 12852 || requestCode == 12848) {
                imagePreviewer.onActivityResult(requestCode, resultCode, data, this::setTitleImage);
            }
        }
    }

    /**
     * Raw list from the picker; only the first entry is used, and a null or empty list leaves the
     * title image unchanged.
     */
    private void setTitleImage(ArrayList images) {
        if (null != images && images.size() > 0) {
            titleImage.set((String) images.get(0));
        }
    }

    /**
     * Stores both the formatted text shown on the form and the raw millis used by the time checks,
     * and clears any earlier error.
     */
    private void setDeadline(long millis) {
        deadline.set(DateHelper.format(new Date(millis), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss));
        deadlineError.set("");
        this.endMillis = millis;
    }

    /**
     * Joins the three picked parts with hyphens, so A, B and C give A-B-C.
     */
    private void setAddress(String s, String s1, String s2) {
        address.set(String.format("%s-%s-%s", s, s1, s2));
        addressError.set("");
    }

    private void setStartTime(long millis) {
        startTime.set(DateHelper.format(new Date(millis), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss));
        startTimeError.set("");
        this.startMillis = millis;
    }

    public void onDeadlineClicked(View view) {
        new CardDatePickerDialog.Builder(activity)
                .setTitle("请选择报名结束时间")
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("确定", this::setDeadline)
                .build()
                .show();
    }

    /**
     * A new previewer is built on each open, replacing the field, so picker results go to the
     * previewer last started.
     */
    public void onPreviewClicked(View view) {
        imagePreviewer = ImagePreviewer.create()
                .setCameraEnabled(true)
                .build();
        imagePreviewer.start(activity);
    }

    public void onAddressClicked(View view) {
        AddressPickerDialog p = new AddressPickerDialog(activity);
        p.setOnAddressSelectedListener(this::setAddress);
        p.show(activity);
    }

    /**
     * Validates in a fixed order and stops at the first failure, then starts the sensitive-word
     * check; the upload and publish steps follow from its callback.
     */
    public void onSubmitClicked(View v) {
        // Each required text field is passed with its error holder and message; a true result from
        // the helper ends the submit.
        if (checkObservableStringNull(title, titleError, "请输入活动名称"))
            return;
        if (checkObservableStringNull(startTime, startTimeError, "请选择活动开始时间"))
            return;
        if (checkObservableStringNull(deadline, deadlineError, "请选择活动结束时间"))
            return;
        if (checkObservableStringNull(address, addressError, "请选择活动地点"))
            return;
        if (checkObservableStringNull(detailAddress, detailAddressError, "请输入活动详细地址"))
            return;

        // The registration deadline must not be later than the activity start, and equal times
        // pass; start 10:00 with deadline 11:00 gives startMillis < endMillis and is rejected.
        if (startMillis < endMillis) {
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("报名结束时间需不晚于活动开始时间")
                    .setCommit("确定", null)
                    .show(activity.getSupportFragmentManager(), "");
            return;
        }
        // Neither time may be earlier than now, so a form left open past a picked time fails here.
        long current = System.currentTimeMillis();
        if (startMillis < current || endMillis < current) {
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("报名结束时间或活动开始时间不能早于当前时间")
                    .setCommit("确定", null)
                    .show(activity.getSupportFragmentManager(), "");
            return;
        }

        if (TextUtils.isEmpty(titleImage.get())) {
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("请选择活动标题图片")
                    .setCommit("确定", null)
                    .show(activity.getSupportFragmentManager(), "");
            return;
        }
        // Details are required unless the detail screen supplied at least one image; if the detail
        // screen never returned, this also fails.
        if (postRes == null || (TextUtils.isEmpty(postRes.postDetails) && (null == postRes.photoUrls || postRes.photoUrls.isEmpty()))) {
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("请输入活动详情，或选择最少一张活动详情图片")
                    .setCommit("确定", null)
                    .show(activity.getSupportFragmentManager(), "");
            return;
        }
        // The checked text is the title, detail address and details joined by single spaces.
        StringBuffer sb = new StringBuffer()
                .append(title.get()).append(" ")
                .append(detailAddress.get()).append(" ")
                .append(postRes.postDetails);
        Map<String, String> map = new HashMap<>();
        map.put("details", sb.toString());
        // SensitiveWordCallback decides whether the uploads start.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, map, new SensitiveWordCallback());

    }

    public void onStartTimeClicked(View view) {
        new CardDatePickerDialog.Builder(activity)
                .setTitle("请选择活动开始时间")
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("确定", this::setStartTime)
                .build()
                .show();
    }

    /**
     * Passes the current detail result in so the detail screen can start from it; request code
     * 1200 routes the reply to onActivityResult.
     */
    public void onDetailClicked(View view) {
        Intent intent = new Intent(activity, NewPostActiveDetailActivity.class);
        if (null != postRes)
            intent.putExtra("res", postRes);
        startActivityForResult(intent, 1200);
    }

    /**
     * Handles one file upload: fillDataFromRows keeps the returned URL from the model's msg field,
     * and onComplete stores it in the slot given by setIndex.
     */
    public class ImageUploadCallback extends BaseObserver<String> {

        public String url;
        public int index;

        private ImageUploadCallback() {
            super();
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void fillDataFromRows(BaseModel<String> model) {
            super.fillDataFromRows(model);
            url = model.msg;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Shows the 1-based slot number; with 3 image rows a failed title image upload is
            // reported as number 4.
            NewActivePostActVM.this.toast(String.format("上传第%s张照片失败！请重试", index + 1));
            dismissUploadDialog();
            Log.e("======", String.format("onError: %s", Log.getStackTraceString(e)));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            NewActivePostActVM.this.notifyChange();
            // The counter is compared with the full slot count, so the publish starts only when
            // that many uploads have completed.
            imagePaths[index] = url;
            if (++uploadedCount == imagePaths.length) {
                submitPost(tag);
            }
        }
    }

    /**
     * Sensitive-word check result: an empty result starts the uploads, while a list of flagged
     * words is shown to the user and ends the submit.
     */
    public class SensitiveWordCallback extends BaseObserver<List<String>> {
        private SensitiveWordCallback() {
            super();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            dismissUploadDialog();
        }

        @Override
        public void onStart() {
            super.onStart();
            // The progress dialog appears as the check starts and stays up through the uploads and
            // publish.
            showUploadDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            uploadImages();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Joins the flagged words with commas and drops the trailing comma before showing
            // them, so [a, b] becomes a,b.
            StringBuilder sb = new StringBuilder();
            for (String s : data) {
                sb.append(s + ",");
            }
            Log.e("======", String.format("含有敏感词 : %s", sb.toString()));
            CheckWordDialog checkWordDialog = new CheckWordDialog();
            checkWordDialog.setWords(sb.substring(0, sb.length() - 1));
            checkWordDialog.show(activity.getSupportFragmentManager(), "");
            dismissUploadDialog();
        }
    }

    /**
     * Handles the publish response; an empty response is routed to onComplete, so both outcomes
     * finish the flow.
     */
    public class PublishCallback extends BaseObserver<Integer> {
        private PublishCallback() {
            super();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            onComplete();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // data carries the new post id from the response.
            onPublishSuccess(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            dismissUploadDialog();
        }
    }
}
