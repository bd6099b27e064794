/*
 * Hosts a web page in a WebView, configured by Intent extras ("url", "title", "goback",
 * "fullScreen", "403Text", "pageName"), and reacts to calls the page makes through a JavaScript
 * bridge. Bridge callbacks can log the user out, close the screen, reload the start URL, or store
 * user info and token in preferences, in the session and in the API client's static fields. Link
 * taps are routed by shouldOverrideUrlLoading to an external app followed by a paid/unpaid dialog,
 * to the dialer, into this WebView, or to the system. A page's file input parks its callback in
 * filePathCallback, opens the picture selector, and is answered from onActivityResult. Back walks
 * web history unless "goback" was false.
 */
package com.bravobex.person.view.main.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.main.login.LoginActivity;
import com.tendcloud.tenddata.TCAgent;

import app.photo.picker.ImagePreviewer;
import app.network.api.ApiClient;
import app.network.api.UrlConfig;
import app.util.ParamSigner;
import app.model.base.h5.H5Listener;
import app.model.base.h5.JsBridge;
import app.security.TokenEncoder;
import app.common.AppPreferences;
import app.session.UserSession;
import app.common.dialog.AlertDialogFragment;
import app.base.ActivityUtils;
import app.toast.ToastUtil;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
/**
 * H5容器
 */
public class H5Activity extends AppCompatActivity {
    /**
     * Used only to turn the bridge's "data" object into a UserInfo and back to JSON for storage.
     */
    public Gson gson = new Gson();
    public WebView webView;
    public LinearLayout titleLayout;
    public TextView titleTv;
    public View titleDivider;
    public String pageName;
    public String tokenDisabledText;
    /**
     * Set from the "goback" extra; when false, back closes the screen even if the page has
     * history.
     */
    public boolean canGoBack = true;
    /**
     * Pending answer for the page's file input; set in onShowFileChooser and answered with either
     * null or a Uri array once the selector returns.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Start URL from the "url" extra; it is the reload target and the origin that isSameOrigin
     * compares against.
     */
    public String url;
    /**
     * Created lazily on the first file-chooser request and then reused.
     */
    public ImagePreviewer pictureSelector;
    /**
     * Passed to JsBridge; back and refresh are posted with runOnUiThread because JavaScript
     * interface calls arrive off the UI thread.
     */
    public H5Listener bridgeListener=new H5Listener() {

        @Override
        public void onLogout() {
            super.onLogout();
            // Stored preferences are wiped before the toast and redirect, so the login screen
            // starts with no saved token or user info.
            AppPreferences.getInstance().clearAll();
            ToastUtil.makeText(H5Activity.this,tokenDisabledText, Toast.LENGTH_SHORT).show();
            //清除所有activity
            MyApplication.finishAllActivities();
            //跳转登录页，关闭自己
            startActivity(new Intent(H5Activity.this, LoginActivity.class));
            finish();
        }

        @Override
        public void onBackRequested() {
            runOnUiThread(()->{
                finishActivity();
            });
        }

        @Override
        public void onRefresh() {
            runOnUiThread(()->{
                reloadUrl();
            });
        }

        @Override
        public void onUserInfoSet(JSONObject userInfoJOBJ) throws JSONException {
            // Expects {"code": int, "data": {...}}; a missing key throws JSONException out to the
            // bridge caller.
            int code = userInfoJOBJ.getInt("code");
            String data = userInfoJOBJ.getJSONObject("data").toString();
            UserInfo userInfo = gson.fromJson(data, UserInfo.class);
            // The code is copied onto the object before re-serialising so the saved JSON carries
            // it too.
            userInfo.code = code;
            String userInfoJson = gson.toJson(userInfo);
            AppPreferences.getInstance().saveUserInfo(userInfoJson);
            AppPreferences.getInstance().saveToken(userInfo.token);
            //保存用户信息
            UserSession.setToken(userInfo.token);
            UserSession.setUserInfo(userInfo);
            // The API client's static TOKEN and OPEN_ID are refreshed so later requests use the
            // identity just received.
            ApiClient.TOKEN = UserSession.getToken();
            ApiClient.OPEN_ID = ""+UserSession.getUserInfo().openId;
            // On 403 the info above has already been stored; the WebView is then cleared, login is
            // opened and every activity is finished.
            if (code == 403) { //token过期
                ToastUtil.makeText(H5Activity.this,tokenDisabledText, Toast.LENGTH_SHORT).show();
                webView.clearCache(true);
                webView.loadUrl(null);
                webView = null;
                startActivity(new Intent(H5Activity.this, LoginActivity.class));
                finish();
                MyApplication.finishAllActivities();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ActivityUtils.applyStatusBar(this);
        titleLayout = findViewById(R.id.titleLL);
        titleTv = findViewById(R.id.tv);
        webView = findViewById(R.id.wv);
        titleDivider = findViewById(R.id.titleSapV);
        // The "403Text" extra overrides the token-expired message; an empty or absent value falls
        // back to the string resource.
        tokenDisabledText = getIntent().getStringExtra("403Text");
        if (TextUtils.isEmpty(tokenDisabledText)){
            tokenDisabledText=getString(R.string.global_token_disabled);
        }
        canGoBack = getIntent().getBooleanExtra("goback", true);
        String title=getIntent().getStringExtra("title");
        // An empty title hides the title bar and shows the divider; a literal "null" keeps the bar
        // but leaves it blank.
        if (TextUtils.isEmpty(title)){
            titleLayout.setVisibility(View.GONE);
            titleDivider.setVisibility(View.VISIBLE);
        }else{
            titleLayout.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.GONE);
            if (title.equals("null")){
                title="";
            }
        }

        titleTv.setText(title);
        // "fullScreen" also hides the divider, so an untitled page has nothing above it.
        if (getIntent().getBooleanExtra("fullScreen",false)){
            titleDivider.setVisibility(View.GONE);
        }
        // Cache, history, find matches, SSL choices and form data are cleared before the first
        // load, so each open starts fresh.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearFormData();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing this marker are parsed as intent URIs; clearing component and
                // selector and adding BROWSABLE limits the launch to browsable activities. After
                // launching, the paid/unpaid dialog is shown; if parsing or launching throws, the
                // link loads in the WebView instead.
                if (url.contains("alipay")) {
                    try {
                        Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        callShowPaymentDialog(H5Activity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        webView.loadUrl(url);
                    }

                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (isSameOrigin(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        // Anything else goes to the system; if no app can handle it, the exception
                        // is printed and the tap is dropped.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true for every link means the WebView never navigates on its own; each
                // in-app load is an explicit loadUrl.
                return true;
            }
        });
        //处理网页的文件选择
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult; returning true tells the WebView the
                // app will deliver the result.
                H5Activity.this.filePathCallback = filePathCallback;
                callOpenFileChooser(H5Activity.this);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The listener object is exposed to page scripts under the name "jsBridge".
        webView.addJavascriptInterface(new JsBridge(bridgeListener), "jsBridge");
        url = getIntent().getStringExtra("url");
        Log.e("======","onCreate");
        webView.loadUrl(url);
        pageName = getIntent().getStringExtra("pageName");
        WebSettings webSettings = webView.getSettings();
        //能够和js交互
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if stale and uses the network only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Pages loaded from file URLs may not read other files or reach other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Static wrapper reached from the anonymous WebViewClient.
     */
    public static void callShowPaymentDialog(H5Activity instance) {
        instance.showPaymentDialog();
    }

    /**
     * Static wrapper reached from the anonymous WebChromeClient.
     */
    public static void callOpenFileChooser(H5Activity instance) {
        instance.openPictureChooser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick answers with null so the pending page request is released.
        if (resultCode != RESULT_OK) {
            filePathCallback.onReceiveValue(null);
            return;
        }
        // The selector turns the result into a list of picked paths and hands it to
        // handleSelectedPictures.
        pictureSelector.onActivityResult(requestCode, resultCode, data, pictures -> {
            handleSelectedPictures(pictures);
        });
    }

    /**
     * Elements are cast to String file paths and become file Uris in the same order; an empty list
     * is answered with null.
     */
    private void handleSelectedPictures(ArrayList pictures) {
        if (pictures.size() == 0) {
            filePathCallback.onReceiveValue(null);
        } else {
            Uri[] uris = new Uri[pictures.size()];
            for (int i = 0; i < uris.length; i++) {
                String path = (String) pictures.get(i);
                uris[i] = Uri.fromFile(new File(path));
            }
            filePathCallback.onReceiveValue(uris);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported only when a "pageName" extra was given, pairing each
        // resume with its pause.
        if (!TextUtils.isEmpty(pageName)) {
            TCAgent.onPageStart(this, pageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(pageName)) {
            TCAgent.onPageEnd(this, pageName);
        }
    }

    /**
     * Click handler that behaves exactly like the back key.
     */
    public void back(View v) {
        onBackPressed();
    }

    /**
     * Same as back; kept as a second click-handler name.
     */
    public void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With history available and back allowed, it steps back in the page; otherwise history
        // and cache are cleared before the screen closes.
        if (canGoBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.clearHistory();
            webView.clearCache(true);
            super.onBackPressed();
        }
    }

    private void finishActivity(){
        finish();
    }

    /**
     * Reloads the start URL, not whatever page is currently shown.
     */
    private void reloadUrl(){
        webView.loadUrl(url);
    }

    /**
     * Either URL null gives false. getPort is -1 when no port is written, so a URL without a port
     * and the same URL with an explicit port count as different origins.
     */
    private boolean isSameOrigin(String target) {
        if (url == null || target == null) {
            return false;
        }
        Uri a = Uri.parse(target);
        Uri b = Uri.parse(url);
        return TextUtils.equals(a.getScheme(), b.getScheme())
                && TextUtils.equals(a.getHost(), b.getHost())
                && a.getPort() == b.getPort();
    }

    /**
     * The selector is built once with the camera option on and started against this activity.
     */
    private void openPictureChooser() {
        if (pictureSelector == null) {
            pictureSelector = ImagePreviewer.create()
                    .setCameraEnabled(true);
        }
        pictureSelector.start(this);
    }

    /**
     * Confirm leads to onPaidClicked, cancel to onUnpaidClicked.
     */
    private void showPaymentDialog() {
        new AlertDialogFragment.Builder()
                .setTitle("支付确认")
                .setMessage("\n        是否已完成支付？        \n")
                .setCommit("已完成", this::onPaidClicked)
                .setCancel("未完成", this::onUnpaidClicked)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * The employee number is encrypted, falling back to the raw value if encryption throws; the
     * name is URL-encoded. Both go into a small JSON string whose UTF-8 bytes are signed, and the
     * signed string becomes the "person" query value.
     */
    private String encryptPersonInfo() {
        String encryptedCode;
        try {
            encryptedCode = TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo);
        } catch (Exception e) {
            encryptedCode = UserSession.getUserInfo().employeeNo;
        }
        String jsonString = String.format("{\"personNumber\":\"%s\",\"personName\":\"%s\"}", encryptedCode,
                URLEncoder.encode(UserSession.getUserInfo().employeeName));
        return ParamSigner.getInstance().sign(jsonString.getBytes(StandardCharsets.UTF_8));
    }

    private void onPaidClicked(View optionV) {
        // An empty "title" makes the new screen hide its title bar.
        startActivity(new Intent(this, H5Activity.class)
                .putExtra("url", UrlConfig.smartParkUrl + "/mine?person=" + encryptPersonInfo())
                .putExtra("title", "")
        );
        finish();
    }

    private void onUnpaidClicked(View optionV) {
        // Acts as back, so it may step back in web history rather than close.
        onBackPressed();
    }
}
