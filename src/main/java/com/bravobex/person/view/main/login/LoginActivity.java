/*
 * Shows the UCC login page in a WebView and acts on the login result that the page's script
 * reports through a JsBridge registered under the name "jsBridge". onCreate sets up the view,
 * keeps in-view navigation to http/https URLs on the two configured hosts, and loads a login URL
 * whose redirect points back to the H5 base page. The result handler writes the token and user
 * JSON to AppPreferences, UserSession and ApiClient's static fields before it opens the next
 * screen. A back press walks the WebView history first and then needs a second press to exit.
 */
package com.bravobex.person.view.main.login;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.bravobex.data.response.dictionary.PositionDictionaryRes;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.view.main.bind.BindEmployeeActivity;
import com.bravobex.person.view.main.bind.BindEmployeeVisitorActivity;
import com.bravobex.person.view.main.leave.LeaveMainActivity;
import com.bravobex.person.view.main.main.MainActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tendcloud.tenddata.TCAgent;

import androidx.appcompat.app.AppCompatActivity;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.common.AppPreferences;
import app.model.base.PositionLookup;
import app.model.base.h5.H5Listener;
import app.model.base.h5.JsBridge;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.base.ActivityUtils;
import app.toast.ToastUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    public WebView webView;
    public com.google.gson.Gson gson = new com.google.gson.Gson();
    public long lastBackPressTime = 0L;

    // UCC登录成功后JS回调：缓存token/userInfo → 跳转绑定（401）、绑定游客（visitorMode=1）、重新加载登录页（403）、LeaveMainActivity（409）或主界面
    public H5Listener loginResultHandler = new H5Listener() {
        @Override
        public void onUserInfoSet(JSONObject userInfoJOBJ) throws JSONException {
            // getInt and getJSONObject throw JSONException when "code" or "data" is missing or has
            // the wrong type; onUserInfoSet declares that exception and passes it on, so nothing
            // below runs.
            int code = userInfoJOBJ.getInt("code");
            String dataJSONString = userInfoJOBJ.getJSONObject("data").toString();
            UserInfo userInfo = gson.fromJson(dataJSONString, UserInfo.class);
            // The code is copied into the UserInfo before it is serialized again, so the cached
            // JSON carries the code that SplashActivity later branches on.
            userInfo.code = code;
            dataJSONString = gson.toJson(userInfo);
            AppPreferences.getInstance().saveUserInfo(dataJSONString);
            AppPreferences.getInstance().saveToken(userInfo.token);
            UserSession.setToken(userInfo.token);
            UserSession.setUserInfo(userInfo);
            ApiClient.TOKEN = userInfo.token;
            // String concatenation turns openId into text; a null reference becomes "null".
            ApiClient.OPEN_ID = userInfo.openId + "";

            // The order of checks matters: 401 comes before the visitor flag, so a visitor with
            // code 401 goes to employee binding, and visitors never reach the 403 or 409 branches.
            if (code == 401) {
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, BindEmployeeActivity.class));
                finish();
            } else if (userInfo.visitorMode == 1) {
                ToastUtil.show(LoginActivity.this, "您当前时游客模式，请先绑定工号");
                ApiClient.TOKEN = userInfo.token;
                ApiClient.OPEN_ID = userInfo.openId + "";
                // finish() is not called here or in the 409 branch, so LoginActivity stays on the
                // back stack under the next screen.
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, BindEmployeeVisitorActivity.class));
            } else if (code == 403) {
                webView.clearCache(true);
                // Rebuilds the same login URL as onCreate, so a 403 sends the user back through
                // login inside this activity.
                String url = UrlConfig.uccHostSelected + "/login?app_id=YOUR_APP_ID&redirect_url=" + URLEncoder.encode(UrlConfig.insetH5BasePage + "/login");
                webView.loadUrl(url);
            } else if (code == 409) {
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, LeaveMainActivity.class));
            } else {
                // 拉取岗位字典并缓存（岗位ID → 岗位名称）
                ApiManager.getInstance().getRequestHelper().request(UrlConfig.accountPositionPath, null, new BaseDataViewModel<List<PositionDictionaryRes>>() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        HashMap<Integer, String> map = new HashMap<>();
                        // The data in the loop expression is the view model's inherited result
                        // field, because the loop variable of the same name is only in scope
                        // inside the body; if a positionId repeats, the last name wins.
                        for (PositionDictionaryRes data : (List<PositionDictionaryRes>) (List) data) {
                            map.put(data.positionId, data.positionName);
                        }
                        PositionLookup.setPositionDictionary(map);
                    }
                });
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    // 设备信息上报（品牌+型号+系统版本号）
    public static void reportDeviceInfo() {
        // Any exception is swallowed, so a failure to report never reaches the caller.
        try {
            DeviceInfo deviceInfo = new DeviceInfo();
            // Gives the brand and model joined by one space, with osVersion as "android " plus the
            // release string.
            deviceInfo.deviceModel = Build.BRAND + " " + Build.MODEL;
            deviceInfo.osVersion = "android " + Build.VERSION.RELEASE;
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.accountLogAddUrl, deviceInfo, new BaseDataViewModel<>());
        } catch (Exception ignored) {
        }
    }

    /**
     * Decides whether a navigation stays in the WebView. The URL must be http or https, and its
     * host must match, ignoring case, the host of uccHostSelected or of insetH5BasePage; port and
     * path are not compared.
     */
    private static boolean isLoginHostUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        // A URL such as "tel:123" has the scheme "tel" and is rejected, so it goes to the system
        // instead.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        return hasSameHost(target, UrlConfig.uccHostSelected) || hasSameHost(target, UrlConfig.insetH5BasePage);
    }

    private static boolean hasSameHost(Uri target, String base) {
        if (base == null) {
            return false;
        }
        // A base with no parseable host, for example one without a scheme, gives null and so never
        // matches.
        String baseHost = Uri.parse(base).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(target.getHost());
    }

    /**
     * Request body for the device log call; its private constructor means only LoginActivity can
     * build one.
     */
    public static class DeviceInfo {
        public String deviceModel;
        public String osVersion;

        private DeviceInfo() {
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityUtils.applyStatusBar(this);

        webView = findViewById(R.id.wv);
        // Always returns true, so the WebView never navigates by itself. Allowed URLs are loaded
        // again explicitly, and other URLs go to an ACTION_VIEW intent; if no app handles that
        // intent, the link does nothing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isLoginHostUrl(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        LoginActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Only defers to the default behaviour; login results come through the interface
                // object added below, not through prompts.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before the first loadUrl so that the login page's script can find the bridge
        // object.
        webView.addJavascriptInterface(new JsBridge(loginResultHandler), "jsBridge");
        // redirect_url is URL-encoded because it is carried as a query parameter value inside the
        // login URL.
        String url = UrlConfig.uccHostSelected + "/login?app_id=YOUR_APP_ID&redirect_url=" + URLEncoder.encode(UrlConfig.insetH5BasePage + "/login");
        // Clearing history before the first load means canGoBack starts false, so onBackPressed
        // goes straight to the double-press exit.
        webView.clearHistory();
        webView.clearCache(true);
        // 允许javascript交互
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(1);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        webView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            long currentTime = System.currentTimeMillis();
            // 两次返回间隔小于2秒时退出，否则提示再按一次退出
            if (currentTime - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = currentTime;
                Toast.makeText(this, R.string.login_press_back_to_exit, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // recorded as one page view.
        TCAgent.onPageStart(this, "登录");

    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "登录");
    }
}
