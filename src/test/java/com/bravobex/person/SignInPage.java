package com.bravobex.person;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import app.model.base.h5.JsBridge;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the stand-in sign-in page's script does, which no WebView runs under Robolectric: it
 * signs a nick in at the page's server and posts the result to the jsBridge the app registered.
 */
public class SignInPage {
    /**
     * Loads the page the WebView was sent to, signs in as nick and hands the message over; where the
     * server refuses, returns what the page shows instead (its message) and posts nothing.
     */
    public static String signIn(com.tencent.smtt.sdk.WebView webView, String nick) throws Exception {
        WebView inner = (WebView) webView.getView();
        String pageUrl = shadowOf(inner).getLastLoadedUrl();
        OkHttpClient http = new OkHttpClient();
        try (Response page = http.newCall(new Request.Builder().url(pageUrl).build()).execute()) {
            if (!page.body().string().contains("jsBridge.postMessage")) throw new AssertionError("no sign-in page at " + pageUrl);
        }
        String signInUrl = pageUrl.substring(0, pageUrl.indexOf('?')) + "/signIn";
        JSONObject body = new JSONObject().put("nick", nick);
        JsonObject envelope;
        try (Response answer = http.newCall(new Request.Builder().url(signInUrl)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()).execute()) {
            envelope = JsonParser.parseString(answer.body().string()).getAsJsonObject();
        }
        if (envelope.get("code").getAsInt() != 200) return envelope.get("msg").getAsString();
        JsonObject message = new JsonObject();
        message.addProperty("method", "setUserInfo");
        message.add("data", envelope.get("data"));
        ((JsBridge) shadowOf(inner).getJavascriptInterface("jsBridge")).postMessage(message.toString());
        return null;
    }
}
