/*
 * Backs an ad detail screen: it holds the bindable fields the screen shows and handles taps on
 * like, follow, the author profile and the cover. bind must run first, because it stores the ad
 * that onLikeClicked, onFollowClicked and onProfileClicked read. bind also fills every field and
 * sends two requests, one reporting a browse and one fetching the author's profile. The nested
 * observers write their results back into the same observable fields. Like and follow flip the
 * local state after a successful request; the response body is not read for them.
 */
package com.bravobex.person.view.advertisement.detail;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.advertisement.AdvLikeReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.data.response.community.GetProfileRes;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.media.preview.ImagePreviewer;

import java.util.ArrayList;

public class AdvDetailActVM extends MyBaseViewModel {
    public ObservableField<String> employeeNick = new ObservableField<>("");
    public ObservableField<String> advName = new ObservableField<>("");
    public ObservableField<String> createDate = new ObservableField<>("");
    public ObservableField<String> browseCount = new ObservableField<>("0");
    public ObservableInt likeCount = new ObservableInt(0);
    public ObservableBoolean liked = new ObservableBoolean(false);
    public ObservableField<String> typeOneCover = new ObservableField<>("");
    public ObservableField<String> typeZeroCover = new ObservableField<>("");
    public ObservableField<String> contentHtml = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>();
    /**
     * Holds -1 when the author's authType is above zero and the author's virtualTypeId otherwise;
     * bind and ProfileCallback both apply that rule.
     */
    public ObservableInt virtualType = new ObservableInt(0);
    public ObservableBoolean followed = new ObservableBoolean(false);

    /**
     * Set only by bind, and dereferenced by every click handler, so no click may arrive before
     * bind has run.
     */
    private AdvRes currentAdv;

    public AdvDetailActVM(BaseViewModelActivity activity) {
        super(activity);
    }

    public void onLikeClicked(View v) {
        AdvLikeReq req = new AdvLikeReq();
        // Sends operation 2 when the ad is already liked and 1 when it is not, so one handler
        // serves both like and unlike.
        req.operationType = liked.get() ? 2 : 1;
        req.type = 2;
        req.resourceId = currentAdv.advId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeRelativePath, req, new LikeCallback());
    }

    public void onProfileClicked(View v) {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", currentAdv.accountId));
    }

    public void bind(AdvRes data) {
        this.currentAdv = data;
        employeeNick.set(data.employeeNick);
        advName.set(data.advName);
        if (!TextUtils.isEmpty(data.createTime)) {
            // Keeps only the first space-separated token, so "a b" becomes "a", while a value with
            // no space is kept whole; an empty or null time leaves the previous date in place.
            createDate.set(data.createTime.split(" ")[0]);
        }
        browseCount.set("" + data.browseNumber);
        likeCount.set(data.likeNumber);
        liked.set(data.alreadyLike);

        // Wraps the ad body in a head that fixes the viewport to device width with zoom off, sets
        // 150% line height, and caps images and iframes at the container width so wide media stays
        // on screen.
        contentHtml.set(
                "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n" +
                        "                <style>img{max-width: 100%; width:auto; height:auto;}</style><style>iframe {display: block;max-width:100%;\n" +
                        "                    margin-top:10px; margin-bottom:10px;}</style><style type=\"text/css\"> \n" +
                        "                </style></head><body>" + data.advContent + "</body>"
        );


        // The cover goes into one field or the other by advType; any other type leaves both cover
        // fields unchanged.
        switch (data.advType) {
            case 0: {
                typeZeroCover.set(data.advCover);
                break;
            }
            case 1: {
                typeOneCover.set(data.advCover);
                break;
            }
        }

        followed.set(data.follow);
        avatar.set(data.avatar);
        virtualType.set(data.authType > 0 ? -1 : data.virtualTypeId);

        // The browse report uses an empty anonymous observer, so its outcome changes nothing here.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.advBrowsePath + data.advId, null, new BaseObserver() {
        });

        // The profile result overwrites virtualType, avatar and followed, which were just copied
        // from the ad.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.userHomePageUrl + data.accountId, null, new ProfileCallback());
    }

    public void onFollowClicked(View view) {
        ConcernReq req = new ConcernReq();
        req.operationType = followed.get() ? 2 : 1;
        req.followAccountId = this.currentAdv.accountId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, new FollowCallback());
    }

    /**
     * A completed response and an empty one both end in onEmpty, so the follow flag flips exactly
     * once per successful request.
     */
    public class FollowCallback extends BaseObserver<String> {
        @Override
        public void onComplete2() {
            super.onComplete2();

            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();

            followed.set(!followed.get());
        }
    }

    /**
     * Opens the previewer on a one-image list holding the type-0 cover, starting at index 0, with
     * an img folder under external storage as its directory.
     */
    public void onCoverClicked(View view) {
        ArrayList<String> images = new ArrayList<>();
        images.add(typeZeroCover.get());
        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aExampleCo/img", images, 0);
    }

    public class ProfileCallback extends BaseObserver<GetProfileRes> {
        @Override
        public void onComplete2() {
            super.onComplete2();

            virtualType.set(data.authType > 0 ? -1 : data.virtualTypeId);
            avatar.set(data.avatar);
            followed.set(data.follow);
        }
    }

    /**
     * On a completed or empty response, flips liked and moves the count one step in the new
     * direction; for example, liked false with count 7 becomes liked true with count 8.
     */
    public class LikeCallback extends BaseObserver {
        @Override
        public void onComplete2() {
            super.onComplete2();
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            liked.set(!liked.get());
            if (liked.get()) {
                likeCount.set(likeCount.get() + 1);
            } else {
                likeCount.set(likeCount.get() - 1);
            }
        }
    }
}
