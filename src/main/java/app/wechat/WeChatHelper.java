/*
 * Helpers for handing off to WeChat. They launch a mini program through the WeChat SDK, open a
 * scheme link in whichever app handles it, and produce a mini-program link by first fetching an
 * access token and then requesting a scheme with it. The static appId is the fallback for launches
 * that pass none, and setAppId replaces it.
 */
package app.wechat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bravobex.person.app.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.JsonHttpListener;
import app.network.api.UrlConfig;

public class WeChatHelper {

    public static String appId = "YOUR_WECHAT_APP_ID";

    public static void init() {
    }

    public static void setAppId(String appId) {
        WeChatHelper.appId = appId;
    }

    public static void launchMiniProgram(Context context, String appId, String miniProgramId) {
        // An empty appId argument falls back to the static one.
        IWXAPI api = WXAPIFactory.createWXAPI(context, TextUtils.isEmpty(appId) ? WeChatHelper.appId : appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId; // 微信小程序原始 Id
        api.sendReq(req);
    }

    public static void jumpToWechat(String scheme) {
        Log.e("======", String.format("jumpToWechat: %s", scheme));
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        Uri uri = Uri.parse(scheme);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Starting from the application context needs NEW_TASK. If no installed app handles the
        // link, a toast asks the user to install WeChat instead.
        if (intent.resolveActivity(MyApplication.appContext.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.appContext.startActivity(intent);
        } else {
            ToastUtil.show(MyApplication.appContext, "请先下载安装微信");
        }
    }

    public static void generateMiniProgramScheme(String appId, String secret, SchemeCallback callback) {
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.appId = appId;
        tokenRequest.secret = secret;
        // Two requests run in a chain. The access token from the first response goes into the
        // query string of the scheme request, and that response's openLink is passed to the
        // callback. A failure at either step gives the callback null, and the callback itself may
        // be null.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.wechatApiUrl + "cgi-bin/token", tokenRequest, new JsonHttpListener<TokenResult>() {
            @Override
            public void onComplete() {
                super.onComplete();
                String accessToken = data.accessToken;
                ApiManager.getInstance().getRequestHelper().request(UrlConfig.wechatApiUrl + "wxa/generatescheme?access_token=" + accessToken, null, new JsonHttpListener<SchemeResult>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (callback != null) {
                            callback.onSchemeResult(data.openLink);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("======", String.format("onError: %s", Log.getStackTraceString(e)));
                        if (callback != null) {
                            callback.onSchemeResult(null);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("======", String.format("onError: %s", Log.getStackTraceString(e)));
                if (callback != null) {
                    callback.onSchemeResult(null);
                }
            }
        });
    }

    public static class TokenRequest {
        /**
         * Fixed grant type sent with every token request.
         */
        public String grantType = "client_credential";
        public String appId;
        public String secret;

        private TokenRequest() {}
    }

    public static class TokenResult {
        public String accessToken;
        public int expiresIn;

        private TokenResult() {}
    }

    public static class MiniProgramResult {
        public String data;

        private MiniProgramResult() {}
    }

    public static class SchemeResult {
        public int errCode;
        public String message;
        public String openLink;

        private SchemeResult() {}
    }

    public interface SchemeCallback {
        void onSchemeResult(String scheme);
    }
}
