/*
 * Shows a web page in an MWebView, set up from intent extras: url, title, showTitle, highBackBtn,
 * goback, 403Text and pageName. Links whose host matches the starting url stay in the view, and
 * other links go out through an ACTION_VIEW intent. Page scripts reach h5Listener through a
 * JsBridge registered as jsBridge. The listener can replace the stored user and token, and on a
 * 403 code or a login request it sends the user to LoginActivity and closes activities. A
 * non-empty pageName brackets the visible period with TCAgent page start and end calls.
 */
package com.bravobex.person.view.main.h5;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.main.login.LoginActivity;
import com.bravobex.person.widgets.MWebView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tendcloud.tenddata.TCAgent;

import androidx.appcompat.app.AppCompatActivity;

import app.base.ActivityUtils;
import app.toast.ToastUtil;
import app.network.api.ApiClient;
import app.session.UserSession;
import app.common.AppPreferences;
import app.model.base.h5.H5Listener;
import app.model.base.h5.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class DetailH5Activity extends AppCompatActivity {
    public ImageView backButton,highBackButton;
    public TextView titleView;
    public String url;
    public String extraData;
    public MWebView webView;
    public Gson gson = new Gson();
    /**
     * When false, back leaves the activity even if the web view has history.
     */
    public boolean goBackEnabled = true;
    public String tokenDisabledText;
    /**
     * Null or empty means no TCAgent page calls are made.
     */
    public String pageName = null;

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history only when goback allows it and history exists; otherwise
        // the activity handles back normally.
        if (goBackEnabled && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_h5);
        ActivityUtils.applyStatusBar(this);
        titleView = (TextView) findViewById(R.id.tv);
        backButton = (ImageView) findViewById(R.id.backIV);
        highBackButton = (ImageView) findViewById(R.id.backHighIV);
        webView = (MWebView) findViewById(R.id.wv);
        // Any non-empty "403Text" extra replaces the default global_token_disabled text used in
        // the token toasts.
        tokenDisabledText = getIntent().getStringExtra("403Text");
        if (TextUtils.isEmpty(tokenDisabledText)) {
            tokenDisabledText = getString(R.string.global_token_disabled);
        }
        goBackEnabled = getIntent().getBooleanExtra("goback", true);
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        titleView.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        // highBackBtn defaults to false, and either way exactly one of the two back buttons is
        // visible.
        if(getIntent().getBooleanExtra("highBackBtn",false)) {
            highBackButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        } else {
            highBackButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }
        // Clears history and disk cache before the first load so the LOAD_CACHE_ELSE_NETWORK mode
        // set below cannot serve files cached before this screen opened.
        webView.clearHistory();
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Uri target = Uri.parse(s);
                String host = target.getHost();
                if (host != null && url != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    DetailH5Activity.this.webView.loadUrl(s);
                } else {
                    try {
                        // If no app can handle the link, the exception is caught and the tap does
                        // nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        // no app can open this link
                    }
                }
                // Returning true keeps the WebView from navigating by itself, so same-host links
                // load only through the explicit loadUrl above.
                return true;
            }
        });
        // Both overrides only call super.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before the first loadUrl so page scripts can reach jsBridge on the
        // initial page.
        webView.addJavascriptInterface(new JsBridge(h5Listener), "jsBridge");

        // Set before loadUrl, so the host check in shouldOverrideUrlLoading always has the
        // starting url once navigation begins.
        this.url = getIntent().getStringExtra("url");

        String urls= url;
        webView.loadUrl(urls);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //JS交互方式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);   //H5缩放
        webSettings.setBuiltInZoomControls(true);   //H5缩放
        webSettings.setDisplayZoomControls(false);   //H5缩放控制按钮
        // Uses cached copies even when expired and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);     //缓存模式
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); //自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGER);

        // Read at the end of onCreate, which runs before the first onResume, so the first
        // page-start call sees it.
        pageName = getIntent().getStringExtra("pageName");
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(pageName)) TCAgent.onPageEnd(this, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(pageName)) TCAgent.onPageStart(this, pageName);
    }

    /**
     * Built as a field initializer, so it already exists when onCreate passes it to JsBridge.
     */
    public H5Listener h5Listener = new H5Listener() {
        public boolean handled = false;

        @Override
        public void onScrollTop(final int i) {

        }

        @Override
        public void onUserInfoSet(JSONObject userInfoJson) throws JSONException {
            // Expects an object like {"code":403,"data":{...}}, and a missing code or data throws
            // JSONException before anything is saved.
            int code = userInfoJson.getInt("code");
            String dataStr = userInfoJson.getJSONObject("data").toString();
            UserInfo userInfo = gson.fromJson(dataStr, UserInfo.class);
            // The code is copied into UserInfo so the saved JSON carries it.
            userInfo.code = code;
            String save = gson.toJson(userInfo);
            AppPreferences.getInstance().saveUserInfo(save);
            // The token goes to preferences and the session, then the static ApiClient fields are
            // refreshed from the session.
            AppPreferences.getInstance().saveToken(userInfo.token);
            UserSession.setToken(userInfo.token);
            UserSession.setUserInfo(userInfo);
            ApiClient.TOKEN = UserSession.getToken();
            ApiClient.OPEN_ID = ""+UserSession.getUserInfo().openId;
            // The user and token are saved for every code, including 403. Only on 403 does it show
            // the toast, clear the cache, load null, drop the web view reference, open
            // LoginActivity, finish and close all activities.
            if (code == 403) {
                ToastUtil.makeText(DetailH5Activity.this, tokenDisabledText, 0).show();
                webView.clearCache(true);
                webView.loadUrl(null);
                webView = null;
                startActivity(new Intent(DetailH5Activity.this,LoginActivity.class));
                finish();
                MyApplication.finishAllActivities();
            }
        }

        @Override
        public void onLogin() {
            // Clears every stored preference and shows the token text, closes all activities, then
            // starts LoginActivity and finishes this one.
            super.onLogin();
            AppPreferences.getInstance().clearAll();
            ToastUtil.makeText(DetailH5Activity.this, tokenDisabledText, 0).show();
            MyApplication.finishAllActivities();
            startActivity(new Intent(DetailH5Activity.this, LoginActivity.class));
            finish();
        }
    };

}
