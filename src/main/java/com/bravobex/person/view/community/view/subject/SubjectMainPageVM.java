/*
 * Holds the observable state bound to the topic page and makes that page's API calls. initData
 * requests the topic details and records a browse. SubjectDetailObserver copies the response into
 * the observables, passes the HTML to activity.loadHtmlContent and spreads up to six photos over
 * fixed slots through bindSubjectContent. The view model keeps its SubjectMainPageActivity and
 * reaches into its binding for the pager and the new-post dialog, so it only works with that
 * activity. Follow changes go through onFollowClick, and FollowCallback flips isFollow when the
 * request completes.
 */
package com.bravobex.person.view.community.view.subject;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.NewPostActivity;
import com.bravobex.person.view.community.view.post.NewVideoPostActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.text.CountFormatter;

import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能：话题页ViewModel
 */
public class SubjectMainPageVM extends MyBaseViewModel {
    /**
     * Used for resources, for binding access and for loadHtmlContent.
     */
    private SubjectMainPageActivity activity;

    public ObservableField<String> subjectName = new ObservableField<>(""); // 话题名称
    public ObservableField<String> subjectDesc = new ObservableField<>("");
    /**
     * Null until the detail request succeeds; onProfileClick and the new-post intents read it, so
     * they depend on that response having arrived.
     */
    private SubjectRes subjectRes;
    public ObservableField<String> employeeNick = new ObservableField<>("");
    public ObservableField<String> employeeAvatar = new ObservableField<>("");
    public ObservableField<String> employeeMedal = new ObservableField<>(""); // the subject data carries no medal
    public ObservableField<String> summary = new ObservableField<>("");
    public ObservableField<String> tagline = new ObservableField<>("");
    public ObservableBoolean isFollow = new ObservableBoolean(false); // 是否关注
    public ObservableInt virtualType = new ObservableInt(0);  // 虚拟类型
    public ObservableBoolean isEmployee = new ObservableBoolean(true);  // employeeType 为 2
    public ObservableField<String> commentCount = new ObservableField<>("0");   // 评论数量
    public ObservableField<String> postCount = new ObservableField<>("0");      // 帖子数量
    public ObservableField<String> pvCount = new ObservableField<>("0");        // 浏览数量
    public ObservableInt selectedTab = new ObservableInt(1);  // 0 最新 1 最热
    public ObservableField<String> placeholder = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");

    /**
     * Replaced by the constructor argument, which is -1 when the page was opened without an id.
     */
    private int subjectId = -1;

    /**
     * Worked out by integer division as (screen width − dp_12) / sp_16; e.g. 1080, 36 and 48
     * pixels give 21.
     */
    public int charsPerLine = -1;
    public ObservableField<String> introText = new ObservableField<>(""); // 内容文本

    /**
     * bindSubjectContent fills these slots in list order, and openPhotoPreview skips any that are
     * empty.
     */
    public ObservableField<String> photo1 = new ObservableField<>(); // 图片
    public ObservableField<String> photo2 = new ObservableField<>(); // 图片
    public ObservableField<String> photo3 = new ObservableField<>(); // 图片
    public ObservableField<String> photo4 = new ObservableField<>(); // 图片
    public ObservableField<String> photo5 = new ObservableField<>(); // 图片
    public ObservableField<String> photo6 = new ObservableField<>(); // 图片
    public ObservableField<String> videoUrl = new ObservableField<>(); // 视频地址
    /**
     * Set to true when exactly one photo is bound; bindSubjectContent never sets it back to false.
     */
    public ObservableBoolean singlePhoto = new ObservableBoolean(false); // 是否只有一张图片

    public SubjectMainPageVM(SubjectMainPageActivity activity, int subjectId) {
        super(activity);
        this.activity = activity;
        this.subjectId = subjectId;

        // 每行展示的最大汉字个数
        charsPerLine = (activity.getResources().getDisplayMetrics().widthPixels
                - activity.getResources().getDimensionPixelSize(R.dimen.dp_12))
                / activity.getResources().getDimensionPixelSize(R.dimen.sp_16);
    }

    private void onNewPostClick(View view) {
        TrackingTools.trackTopicDetailDiscussPostClick(TrackingTools.PageEventAction.ShortClick);
        // Passes subjectRes under "subject", which is null if the details have not yet arrived.
        startActivity(new Intent(activity, NewPostActivity.class).putExtra("subject", subjectRes));
    }

    private void onNewVideoPostClick(View view) {
        TrackingTools.trackTopicDetailDiscussVideoClick(TrackingTools.PageEventAction.ShortClick);
        startActivity(new Intent(activity, NewVideoPostActivity.class).putExtra("subject", subjectRes));
    }

    @Override
    public void initData() {
        super.initData();
        // Dereferences getUserInfo(), so it expects a logged-in session.
        avatarUrl.set(UserSession.getUserInfo().avatar);

        // 获取话题详情
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectDetailPath + subjectId, null, new SubjectDetailObserver());
        // 浏览话题
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectBrowsePath + subjectId, null, new BaseDataViewModel<>());
    }

    /**
     * 关注按钮点击监听
     *
     * @param view 被点击的关注按钮
     */
    public void onFollowClick(View view) {
        ConcernReq req = new ConcernReq();
        // isFollow is not changed here; FollowCallback flips it once the request completes.
        req.operationType = isFollow.get() ? 2 : 1;
        req.followSubjectId = subjectId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectFollowPath, req, new FollowCallback());
    }

    public void selectTab(int selectedTab) {
        this.selectedTab.set(selectedTab);
        // Updates the observable and then moves the pager, whose onPageSelected callback writes
        // the same value again.
        activity.binding.viewPager.setCurrentItem(selectedTab);
    }

    /**
     * index is a position in the compacted list, not a slot number; e.g. if photo1 is empty and
     * photo2 is set, photo2 is index 0.
     */
    public void openPhotoPreview(int index) {
        ArrayList<String> photoList = new ArrayList<>();
        if (!TextUtils.isEmpty(photo1.get())) {
            photoList.add(photo1.get());
        }
        if (!TextUtils.isEmpty(photo2.get())) {
            photoList.add(photo2.get());
        }
        if (!TextUtils.isEmpty(photo3.get())) {
            photoList.add(photo3.get());
        }
        if (!TextUtils.isEmpty(photo4.get())) {
            photoList.add(photo4.get());
        }
        if (!TextUtils.isEmpty(photo5.get())) {
            photoList.add(photo5.get());
        }
        if (!TextUtils.isEmpty(photo6.get())) {
            photoList.add(photo6.get());
        }

        // The directory under the external storage root is created before its path is handed to
        // ImagePreviewer.
        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!file.exists()) {
            file.mkdirs();
        }

        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aGWM/img", photoList, index);
    }

    public void onProfileClick(View view) {
        // Dereferences subjectRes, so it needs the detail response to have arrived.
        startActivity(new Intent(activity, NewProfileActivity.class)
                .putExtra("id", subjectRes.accountId));
    }

    public class FollowCallback extends BaseObserver<Void> {
        /**
         * The private constructor means only this view model creates the callback.
         */
        private FollowCallback() {
            super();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // onSuccess routes here as well, so both an empty response and a successful one flip
            // isFollow.
            isFollow.set(!isFollow.get());
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            onEmpty();
        }
    }

    /**
     * 话题详情回调
     */
    public class SubjectDetailObserver extends BaseObserver<SubjectRes> {
        private SubjectDetailObserver() {
            super();
        }

        @Override
        public void onSuccess(SubjectRes data) {
            super.onSuccess(data);
            subjectRes = data;
            subjectName.set(data.subjectName);

            // 统计数
            commentCount.set(CountFormatter.formatCount(subjectRes.commentNumber));
            postCount.set(CountFormatter.formatCount(subjectRes.postNumber));
            pvCount.set(CountFormatter.formatCount(subjectRes.pv));

            employeeNick.set(subjectRes.employeeNick);
            employeeAvatar.set(subjectRes.avatar);
            isFollow.set(subjectRes.isFollow);
            // Only employeeType 2 sets isEmployee; any other value clears it.
            isEmployee.set(subjectRes.employeeType == 2);
            virtualType.set(subjectRes.virtualTypeId);

            // 加载html内容
            if (!TextUtils.isEmpty(subjectRes.subjectContent)) {
                activity.loadHtmlContent(subjectRes.subjectContent);
            }

            // 显示文本
            bindSubjectContent(subjectRes.subjectSynopsis, subjectRes.videoUrl, subjectRes.photoUrls);
        }
    }

    /**
     * Text and video are always set, even to null. A null or empty list returns early and leaves
     * earlier photo slots and singlePhoto as they were. Entries past the sixth are ignored.
     */
    public void bindSubjectContent(String content, String videoUrl, ArrayList<SubjectRes.PhotoUrls> photoUrlsList) {
        introText.set(content);
        this.videoUrl.set(videoUrl);
        if (photoUrlsList == null || photoUrlsList.size() == 0) {
            return;
        }

        if (photoUrlsList.size() == 1) {
            singlePhoto.set(true);
        }
        // Always true after the early return; the chain of checks keeps the fill in order.
        if (photoUrlsList.size() > 0) {
            photo1.set(photoUrlsList.get(0).photoUrl);
        }
        if (photoUrlsList.size() > 1) {
            photo2.set(photoUrlsList.get(1).photoUrl);
        }
        if (photoUrlsList.size() > 2) {
            photo3.set(photoUrlsList.get(2).photoUrl);
        }
        if (photoUrlsList.size() > 3) {
            photo4.set(photoUrlsList.get(3).photoUrl);
        }
        if (photoUrlsList.size() > 4) {
            photo5.set(photoUrlsList.get(4).photoUrl);
        }
        if (photoUrlsList.size() > 5) {
            photo6.set(photoUrlsList.get(5).photoUrl);
        }

    }

    /**
     * Registers the image-and-text and video handlers on the activity's dialog and then shows it;
     * each handler logs the click and opens its editor with subjectRes.
     */
    public void setupNewPostDialog(View view) {
        activity.binding.newPostDialog.setOnImgAndTextClickedListener(view1 -> {
            onNewPostClick(view1);
        });
        activity.binding.newPostDialog.setOnVideoClickedListener(view12 -> {
            onNewVideoPostClick(view12);
        });
        activity.binding.newPostDialog.show();
    }
}
