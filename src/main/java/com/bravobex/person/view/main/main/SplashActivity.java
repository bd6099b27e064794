/*
 * Startup screen that picks the first real screen from the cached login. onCreate loads the cached
 * token and user, then either schedules navigation after two seconds or first refreshes the user
 * from the server and schedules it from the callback. handleMessage ignores the message's what
 * value and decides only from the token and userInfo fields at delivery time, so the refresh
 * callback can change the outcome by editing them. The position dictionary is fetched in parallel
 * and does not affect navigation.
 */
package com.bravobex.person.view.main.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bravobex.data.response.dictionary.PositionDictionaryRes;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.view.main.bind.BindEmployeeActivity;
import com.bravobex.person.view.main.bind.BindEmployeeVisitorActivity;
import com.bravobex.person.view.main.leave.LeaveMainActivity;
import com.bravobex.person.view.main.login.LoginActivity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.gson.adapter.GsonProvider;
import app.network.api.UrlConfig;
import app.network.api.ValueHttpListener;
import app.model.base.PositionLookup;
import app.common.AppPreferences;
import app.session.UserSession;
import app.security.BaseDataViewModel;
import app.base.ActivityUtils;
import app.toast.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by onStart and onStop; it decides whether a refresh error may change the cached state.
     */
    private boolean visible = true;
    private String token;
    private UserInfo userInfo;
    private String cachedUserJson;

    // 延时后的跳转决策：有缓存token+userInfo则按状态（401去绑定/游客模式提示/409进入LeaveMainActivity/正常主页）进入，否则跳转登录页
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (SplashActivity.this.isDestroyed()) {
                return;
            }
            // Read at delivery time, so a 403 handled in the error path, which nulls token, sends
            // the user to login.
            if (!TextUtils.isEmpty(SplashActivity.this.token) && SplashActivity.this.userInfo != null) {
                // Only the 401 and visitor branches set UserSession's user here; the other
                // branches rely on the value set in loadCachedUser or onSuccess.
                if (SplashActivity.this.userInfo.code == 401) {
                    ApiClient.TOKEN = token;
                    ApiClient.OPEN_ID = userInfo.openId + "";
                    UserSession.setUserInfo(SplashActivity.this.userInfo);
                    UserSession.setToken(SplashActivity.this.token);
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, BindEmployeeActivity.class));
                } else if (SplashActivity.this.userInfo.visitorMode == 1) {
                    ToastUtil.show(SplashActivity.this, "您当前时游客模式，请先绑定工号");
                    ApiClient.TOKEN = token;
                    ApiClient.OPEN_ID = userInfo.openId + "";
                    UserSession.setUserInfo(SplashActivity.this.userInfo);
                    UserSession.setToken(SplashActivity.this.token);
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, BindEmployeeVisitorActivity.class));
                } else {
                    ApiClient.TOKEN = token;
                    ApiClient.OPEN_ID = userInfo.openId + "";
                    UserSession.setToken(SplashActivity.this.token);
                    if (SplashActivity.this.userInfo.code == 409) {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, LeaveMainActivity.class));
                    } else {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                }
            } else {
                // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is reused
                // and the activities above it are cleared.
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
            // The activity finishes on every path, so it never stays on the back stack.
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ActivityUtils.applyStatusBar(this);

        loadCachedUser();
        if (!TextUtils.isEmpty(token) && userInfo != null) {
            // A cached 409 skips the refresh and goes to LeaveMainActivity after two seconds.
            if (userInfo.code == 409) {
                handler.sendEmptyMessageDelayed(1, 2000);
            } else {
                this.refreshUserInfo();
            }
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);
        }

        overridePendingTransition(R.anim.alpha_in_0_1,R.anim.alpha_out_1_0);


        // Creates the directory tree under external storage if it is missing; an existing
        // directory is left as it is.
        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/comm/");
        if (!file.exists()){
            file.mkdirs();
        }
        // 拉取岗位字典并缓存（岗位ID → 岗位名称）
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.accountPositionPath, null, new BaseDataViewModel<List<PositionDictionaryRes>>() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                HashMap<Integer, String> map = new HashMap<>();
                for (PositionDictionaryRes data : (List<PositionDictionaryRes>) (List) data) {
                    map.put(data.positionId, data.positionName);
                }
                PositionLookup.setPositionDictionary(map);
            }
        });
    }

    private void loadCachedUser() {
        this.cachedUserJson = AppPreferences.getInstance().getUserInfoString();
        this.token = AppPreferences.getInstance().getToken();
        // Gson returns null for a null or empty string, so a first launch leaves userInfo null and
        // leads to the login screen; malformed JSON throws JsonSyntaxException out of onCreate.
        this.userInfo = new com.google.gson.Gson().fromJson(this.cachedUserJson, UserInfo.class);
        UserSession.setUserInfo(this.userInfo);
    }

    /**
     * Called only after onCreate has checked that userInfo is non-null; the static credentials are
     * set before getUserInfo runs.
     */
    private void refreshUserInfo() {
        ApiClient.TOKEN = token;
        ApiClient.OPEN_ID = userInfo.openId + "";
        ApiManager.getInstance().getRequestHelper().getUserInfo(new UserInfoCallback());
    }

    public class UserInfoCallback extends ValueHttpListener<UserInfo> {
        private UserInfoCallback() {
        }

        @Override
        public void onSuccess(UserInfo result) {
            super.onSuccess(result);
            AppPreferences.getInstance().saveUserInfo(GsonProvider.getGson().toJson(result));
            SplashActivity.this.userInfo = result;
            UserSession.setToken(SplashActivity.this.token);
            UserSession.setUserInfo(SplashActivity.this.userInfo);
            handler.sendEmptyMessageDelayed(2, 2000);
        }

        @Override
        public void onError2(Throwable e) {
            if (isVisible(SplashActivity.this)) {
                SplashActivity.this.runOnUiThread(() -> this.handleRequestError(e));
            }
            handler.sendEmptyMessageDelayed(1, 2000);
        }

        private void handleRequestError(Throwable e) {
            // Messages are compared exactly. "403" clears everything, leading to login; "401"
            // leads to binding; "409" leads to LeaveMainActivity; any other message keeps the
            // cached state.
            if ("403".equals(e.getMessage())) {
                userInfo = null;
                token = null;
                AppPreferences.getInstance().clearAll();
            } else if ("401".equals(e.getMessage())) {
                userInfo.code = 401;
            } else if ("409".equals(e.getMessage())) {
                userInfo.code = 409;
            }
        }
    }

    public static boolean isVisible(SplashActivity activity) {
        return activity.visible;
    }

    @Override
    public void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set to false in onStop; onStart sets it back to true.
        visible = false;
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages stops handleMessage from opening a screen after the splash is
        // closed during its two-second wait.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
