/*
 * Hosts a mall home page in a Tencent X5 WebView, loading an address built from the session token
 * and the user's openId. A WebViewClient sends any URL containing "alipay" to an external app and
 * then asks whether payment finished, sends tel: links to the phone app, and loads everything else
 * inside the same view. The chrome client copies each page title into titleView and passes
 * file-input requests to an ImagePreviewer. Picked files come back through onActivityResult and
 * setFileResults into the stored fileCallback. Page script can trigger a home reload through the
 * JsBridge registered as "jsBridge", and onResume/onPause report page enter and exit to two
 * analytics trackers.
 */
package app.main.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tendcloud.tenddata.TCAgent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.api.UrlConfig;
import app.model.base.h5.H5Listener;
import app.model.base.h5.JsBridge;
import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.session.UserSession;
import app.photo.picker.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;

public class H5WebFragment extends Fragment {
    /**
     * Home address built in initWebView and reused by reloadHome, so a refresh returns to the same
     * token-bearing page.
     */
    private String url;
    public ImagePreviewer pickerDialog;
    public WebView webView;
    public TextView titleView;
    /**
     * The page's pending file-input request, stored by onShowFileChooser. It is answered by
     * setFileResults, or with null when the activity result is not RESULT_OK.
     */
    public ValueCallback<Uri[]> fileCallback;
    public String pageTitle = "首页-商城";
    /**
     * Passed to the JsBridge, so page script can call onRefresh.
     */
    public H5Listener jsCallback = new H5Listener() {
        @Override
        public void onRefresh() {
            // Posted to the UI thread because WebView methods must be called there.
            getActivity().runOnUiThread(() -> reloadHome());
        }

        private void reloadHome() {
            webView.loadUrl(url);
            // Cleared after the load starts, so Back cannot return to pages visited before the
            // refresh.
            webView.clearHistory();
        }
    };

    /**
     * Wipes the cache, history, find matches, SSL choices and form data before the first load, so
     * each new view starts without earlier browsing state. It then installs the clients, loads the
     * home URL, registers the bridge and applies the settings.
     */
    private void initWebView() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearFormData();
        webView.setLongClickable(true);
        // Returning true consumes every long press, so the WebView shows no default long-press
        // behaviour.
        webView.setOnLongClickListener(view -> true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matches "alipay" anywhere in the URL, not only in the scheme.
                if (url.contains("alipay")) {
                    // Hand payment links to an external app, then ask whether the payment finished
                    try {
                        // URI_INTENT_SCHEME lets intent: URIs be parsed, including any component
                        // or selector they name.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Clearing the component and the selector, and requiring BROWSABLE, makes
                        // Android resolve the link by its action and data, not by a class the page
                        // named.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        showPayConfirm();
                    } catch (Exception e) {
                        e.printStackTrace();
                        webView.loadUrl(url);
                    }
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } else {
                    webView.loadUrl(url);
                }
                // True tells the WebView the navigation is already handled, which is why every
                // branch starts its own load or activity.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback so onActivityResult can answer it after the picker closes.
                fileCallback = filePathCallback;
                openPicker();
                // Returning true means the page waits until fileCallback receives a value.
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The format fills mallHomeUrl with the token first and the openId second, so the
        // template's placeholders must follow that order.
        url = String.format(UrlConfig.mallHomeUrl, UserSession.getToken(), UserSession.getUserInfo().openId);
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JsBridge(jsCallback), "jsBridge");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(1);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        // This later call replaces the earlier setCacheMode(1), so pages load with LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void setFileResults(ArrayList result) {
        if (result.size() == 0) {
            fileCallback.onReceiveValue(null);
            return;
        }
        int size = result.size();
        Uri[] results = new Uri[size];
        for (int i = 0; i < size; ++i) {
            String path = (String) result.get(i);
            results[i] = Uri.fromFile(new File(path));
        }
        fileCallback.onReceiveValue(results);
    }

    /**
     * Both answers in the payment dialog only step the WebView back one page; the choice is not
     * recorded anywhere else.
     */
    private void onPaymentDone(View v) {
        goBack();
    }

    private void onPaymentNotDone(View v) {
        goBack();
    }

    private void showPayConfirm() {
        // The dialog is shown on the child fragment manager, which ties its lifetime to this
        // fragment.
        new AlertDialogFragment.Builder()
                .setTitle("支付确认")
                .setMessage("\n        是否已完成支付？        \n")
                .setCommit("已完成", view -> onPaymentDone(view))
                .setCancel("未完成", view -> onPaymentNotDone(view))
                .show(getChildFragmentManager(), "");
    }

    private void openPicker() {
        // The previewer is created on first use with the camera enabled, then reused for later
        // file requests.
        if (pickerDialog == null) pickerDialog = ImagePreviewer.create().setCameraEnabled(true).build();
        pickerDialog.start(this);
    }

    /**
     * Returns false once the view is destroyed or has no history, so the caller can handle Back
     * itself.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else
            return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK cancels the page's file request by sending null.
        if (resultCode != Activity.RESULT_OK) {
            fileCallback.onReceiveValue(null);
            return;
        }
        // The previewer decodes the returned data and passes its path list to setFileResults.
        pickerDialog.onActivityResult(requestCode, resultCode, data, result -> setFileResults(result));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before initWebView, which reads UserSession to build the home URL.
        AppPreferences.initUserData();
        View view = inflater.inflate(R.layout.fragment_h5, null);
        webView = view.findViewById(R.id.wv);
        titleView = view.findViewById(R.id.tv);
        initWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulling the field makes goBack return false after the view is gone.
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), pageTitle);
        TrackingTools.trackShopPageEnter(TrackingTools.PageEventAction.Exit);
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), pageTitle);
        TrackingTools.trackShopPageEnter(TrackingTools.PageEventAction.Enter);
    }
}
