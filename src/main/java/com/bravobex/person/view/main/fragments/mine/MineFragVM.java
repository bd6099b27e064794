/*
 * Backs the mine tab screen with observable fields that data-binding layouts read, plus click
 * handlers that start other activities. initData fills the profile fields from the cached
 * UserSession user, sets the static ApiClient session values, and then asks for fresh user info.
 * onResume sends three requests (community profile counts, unread-message flag, top posts) and
 * registers with EventBus. onPause unregisters, so letter pushes reach onLetterMessage only while
 * the screen is resumed. Each request has an inner BaseObserver subclass whose onSuccess writes
 * into the fields, and PostListCallback hands its list to the owning fragment.
 */
package com.bravobex.person.view.main.fragments.mine;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.MyProfileCommRes;
import com.bravobex.data.response.community.UnreadMsgRes;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.medal.NewMedalActivity;
import com.bravobex.person.view.community.mine.MyCollectionActivity;
import com.bravobex.person.view.community.mine.MyConcernActivity;
import com.bravobex.person.view.community.mine.MyFansActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.honor.HonorActivity;
import com.bravobex.person.view.live.activity.LiveListActivity;
import com.bravobex.person.view.main.h5.DetailH5Activity;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.main.message.MessageKindActivity;
import com.bravobex.person.view.mine.AboutActivity;
import com.bravobex.person.view.mine.bean.BeanDetailActivity;
import com.bravobex.person.view.mine.feedback.FeedbackActivity;
import com.bravobex.person.view.mine.profile.ProfileActivity;
import com.bravobex.person.view.mine.settings.SettingsActivity;
import com.bravobex.person.view.mine.sign.SignActivity;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.HttpListener;
import app.network.api.UrlConfig;
import app.util.ParamSigner;
import app.security.TokenEncoder;
import app.session.UserSession;
import app.common.AppPreferences;
import app.person.mine.MineFragment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragVM extends MyBaseViewModel {

    /**
     * Kept separately from the base class so callbacks can call fragment-specific methods such as
     * showPosts.
     */
    private MineFragment fragment;

    public MineFragVM(MineFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * Reads the field of whatever instance is passed, and PostListCallback passes MineFragVM.this.
     */
    public static MineFragment getFragment(MineFragVM mVM) {
        return mVM.fragment;
    }

    /**
     * Fields start as empty strings, 0 or defaults so bindings have a value before initData or any
     * callback runs.
     */
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> signature = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableInt coin = new ObservableInt(0);
    public ObservableBoolean hasUnread = new ObservableBoolean(false);//是否有未读私信
    public ObservableInt medalCount = new ObservableInt(0);//勋章数量
    public ObservableInt honorCount = new ObservableInt(0);//荣誉数量
    /**
     * Stays on the generic avatar drawable until initData chooses the man or woman mipmap from
     * sex.
     */
    public ObservableInt avatarRes = new ObservableInt(R.drawable.icon_default_avatar);
    public ObservableInt gender = new ObservableInt(1);//男 1
    public ObservableBoolean loadingPosts = new ObservableBoolean(false);//true once posts were received

    /**
     * These counts are Strings, so numeric response values are converted with "" + before being
     * set.
     */
    public ObservableField<String> fansCount = new ObservableField<>("0");
    public ObservableField<String> followCount = new ObservableField<>("0");
    public ObservableField<String> likeCount = new ObservableField<>("0");
    public ObservableField<String> collectionCount = new ObservableField<>("0");
    public ObservableField<String> resourceCount = new ObservableField<>("0");
    public ObservableField<String> avatarMedal = new ObservableField<>("");

    public void openSettings() {
        startActivity(new Intent(activity, SettingsActivity.class));
    }
    /**
     * Uses request code 1000, the same code openProfileEdit uses.
     */
    public void openSign() { startActivityForResult(new Intent(activity, SignActivity.class),1000); }

    @Override
    public void initData() {
        super.initData();
        // Calls UserSession.getUserInfo() for each field, so a session user must already exist
        // when initData runs.
        nickname.set(UserSession.getUserInfo().employeeNick);
        signature.set(UserSession.getUserInfo().personalizedSignature);
        avatarUrl.set(UserSession.getUserInfo().avatar);
        // A sex of 1 picks the man avatar, and any other value (0, 2 and so on) picks the woman
        // avatar.
        avatarRes.set(UserSession.getUserInfo().sex == 1 ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_woman);
        gender.set(UserSession.getUserInfo().sex);
        coin.set(UserSession.getUserInfo().coin);
        // These static fields are set before getUserInfo is called so the request carries the
        // current session, and openId is turned into text by string concatenation.
        ApiClient.TOKEN = UserSession.getToken();
        ApiClient.OPEN_ID = "" + UserSession.getUserInfo().openId;
        // The reply goes to UserInfoCallback, which overwrites the fields just set from the cache.
        ApiManager.getInstance().getRequestHelper().getUserInfo(new UserInfoCallback());
    }

    public class UserInfoCallback extends MyBaseViewModel.BaseObserver<UserInfo> {
        private UserInfoCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // Null data returns early and leaves the cached values on screen.
            if (data == null) return;
            // Stores the reply as JSON, replaces the session user, then refreshes the fields with
            // the same sex rule as initData.
            AppPreferences.getInstance().saveUserInfo(HttpListener.GSON.toJson(data));
            UserSession.setUserInfo(data);
            nickname.set(data.employeeNick);
            signature.set(data.personalizedSignature);
            avatarUrl.set(data.avatar);
            avatarRes.set(data.sex == 1 ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_woman);
            gender.set(data.sex);
            coin.set(data.coin);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }
    }

    /**
     * MAIN thread mode runs this on the main thread, and each push triggers a fresh unread-flag
     * request instead of reading the message itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLetterMessage(LetterPushTool.LetterMqMessage message) {
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageNoticePath, null, new UnreadMsgCallback());
    }

    public class UnreadMsgCallback extends MyBaseViewModel.BaseObserver<UnreadMsgRes> {
        private UnreadMsgCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hasUnread.set(data.unreadFlag);
        }
    }

    public void openAbout() {
        startActivity(new Intent(activity, AboutActivity.class));
    }

    public void openProfile(View view) {
        // Passes the account id under the extra key "id".
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", UserSession.getUserInfo().accountId));
    }

    public void openBeanDetail() {
        startActivity(new Intent(activity, BeanDetailActivity.class));
    }

    public void openOrders() {
        // mallOrderUrl is a format string filled with the token first and the openId second.
        String url = String.format(UrlConfig.mallOrderUrl,UserSession.getToken(),UserSession.getUserInfo().openId);
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("pageName","我的-星辰豆订单").putExtra("goback", false)
                .putExtra("url", url).putExtra("title", "我的订单"));
    }

    public void onMsgClicked(View view) {
        startActivity(new Intent(activity, MessageKindActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call at the end of onResume, because EventBus throws if an
        // already registered subscriber registers again, so each resume must be matched by a
        // pause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three requests run independently and may finish in any order, which is harmless
        // because each callback writes its own fields.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.currentUserHomePathAlt, null, new ProfileCallback());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageNoticePath, null, new UnreadMsgCallback());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.activityTopPath, null, new PostListCallback());
        EventBus.getDefault().register(this);
    }

    public class ProfileCallback extends MyBaseViewModel.BaseObserver<MyProfileCommRes> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            // The three number fields are set as received, while the collection and resource
            // counts are converted with "" +, so 12 becomes "12".
            fansCount.set(data.fansNumber);
            followCount.set(data.followNumber);
            likeCount.set(data.likeNumber);
            collectionCount.set(""+data.userCollectionCount);
            resourceCount.set(""+data.resourceCount);
            avatarMedal.set(data.avatarMedal);
            medalCount.set(data.medalNumber);
            honorCount.set(data.honorCount);
        }
    }

    public class PostListCallback extends MyBaseViewModel.BaseObserver<List<GetPostRes>> {
        private PostListCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // Sets the flag before handing the list to the fragment, and onEmpty clears it when
            // the reply has no posts.
            loadingPosts.set(true);
            getFragment(MineFragVM.this).showPosts(data);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            loadingPosts.set(false);
        }
    }

    public void openH5() {
        startActivity(new Intent(activity, H5Activity.class));
    }

    public void openAppointment() {
        // The url is shareH5PageUrl followed by "/appointment", and highBackBtn true with
        // showTitle false makes DetailH5Activity show the high back button and hide the title.
        startActivity(new Intent(activity, DetailH5Activity.class)
                .putExtra("pageName","社区-社区公约").putExtra("highBackBtn", true)
                .putExtra("showTitle", false)
                .putExtra("url", UrlConfig.shareH5PageUrl + "/appointment"));
    }

    public void openFeedback() {
        startActivity(new Intent(activity, FeedbackActivity.class));
    }

    public void openHonor(View v) {
        startActivity(new Intent(activity, HonorActivity.class));
    }

    public void openLifeOrders(View view) {
        String personNumber;
        try {
            // If encryptIfNeeded throws any exception, the raw employeeNo is used so the page
            // still opens.
            personNumber = TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo);
        } catch (Exception e) {
            personNumber = UserSession.getUserInfo().employeeNo;
        }
        // employeeName is URL-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset, so "Li Wei" becomes "Li+Wei". personNumber is inserted into
        // the JSON text as it is.
        String personInfo = String.format("{\"personNumber\":\"%s\",\"personName\":\"%s\"}",
                personNumber, URLEncoder.encode(UserSession.getUserInfo().employeeName));
        // The UTF-8 bytes of the JSON go through ParamSigner, and the result is appended as the
        // person query parameter.
        String sign = ParamSigner.getInstance().encode(personInfo.getBytes(StandardCharsets.UTF_8));
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("pageName","我的-生活订单").putExtra("url", UrlConfig.smartParkUrl+"/mine?person="+sign)
                .putExtra("title", ""));
    }

    public void openLiveList() {
        startActivity(new Intent(activity, LiveListActivity.class));
    }

    public void openMedal(View view) {
        // Passes the account id under the extra key "userId".
        startActivity(new Intent(activity, NewMedalActivity.class)
                .putExtra("userId", UserSession.getUserInfo().accountId));
    }

    public void openCollection(View view) {
        startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    public void openConcern(View view) {
        startActivity(new Intent(activity, MyConcernActivity.class));
    }

    public void openFans(View view) {
        startActivity(new Intent(activity, MyFansActivity.class));
    }

    public void openProfileEdit() {
        // Shares request code 1000 with openSign.
        startActivityForResult(new Intent(activity, ProfileActivity.class),1000);
    }

}
