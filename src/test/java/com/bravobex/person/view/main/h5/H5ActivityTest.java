/*
 * Drives H5Activity and DetailH5Activity through the JsBridge each one registers on its WebView
 * under the name jsBridge. Robolectric runs no script, so the tests post JSON messages to the
 * bridge directly. They then check the sign-in state, the reload, the screen finishing and the
 * jump to the login screen. The button messages come from pageCalls, which fetches the same URL
 * over HTTP and pulls each postMessage argument out of the served HTML, so the test sends exactly
 * what the page's buttons would. The setUserInfo messages are built in the test from the account's
 * JSON, with code 200 or 403.
 */
package com.bravobex.person.view.main.h5;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.base.h5.JsBridge;
import app.network.api.ApiClient;
import app.network.api.UrlConfig;
import app.session.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The H5 screens load their page and take the page's JsBridge calls. No script runs under
 * Robolectric, so each call is handed to the registered jsBridge with the message the page's
 * button posts.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test reads the shared stub server before it runs.
        server = StubServer.shared();
    }

    @Test
    public void h5PageSetsTheUserReloadsAndGoesBack() throws Exception {
        Store.Account account = server.store.signIn("Han");
        // This must be the exact URL the screen loads, because pageCalls asserts it against the
        // WebView's last loaded URL.
        String url = UrlConfig.shareH5PageUrl + "/news/1?t=x&o=1";
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("title", "新闻详情").putExtra("goback", false).putExtra("url", url)).setup().get();
        WebView page = screen.webView;
        shown(screen.getWindow().getDecorView(), "新闻详情");
        // Both conditions must hold: the WebView is shown and it has been measured with a height.
        assertTrue(page.isShown() && page.getMeasuredHeight() > 0);
        Map<String, String> calls = pageCalls(page, url);

        // Code 200 with the account JSON as data should set ApiClient.TOKEN and the session's user
        // info.
        bridge(page).postMessage("{\"method\":\"setUserInfo\",\"data\":{\"code\":200,\"data\":" + new Gson().toJson(account) + "}}");
        assertEquals(account.token, ApiClient.TOKEN);
        assertEquals("Han", UserSession.getUserInfo().employeeNick);

        page.loadUrl("about:blank");
        bridge(page).postMessage(calls.get("refresh"));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        bridge(page).postMessage(calls.get("goBack"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void h5PageLogsOut() throws Exception {
        String url = UrlConfig.pageH5Url + "/mine";
        // No title or goback extra is given here; only the URL is passed.
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", url)).setup().get();
        WebView page = screen.webView;
        bridge(page).postMessage(pageCalls(page, url).get("logout"));
        assertOnLogin(screen);
    }

    @Test
    public void detailPageGoesToLoginAndAnExpiredSignInToo() throws Exception {
        String url = UrlConfig.shareH5PageUrl + "/activity/1?t=x&o=1";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailH5Activity.class)
                .putExtra("title", "活动详情").putExtra("goback", false).putExtra("url", url);
        DetailH5Activity screen = Robolectric.buildActivity(DetailH5Activity.class, open).setup().get();
        shown(screen.getWindow().getDecorView(), "活动详情");
        assertTrue(screen.webView.isShown() && screen.webView.getHeight() > 0);
        WebView page = (WebView) screen.webView.getView();
        bridge(page).postMessage(pageCalls(page, url).get("goLogin"));
        assertOnLogin(screen);

        // The same Intent builds a second screen, because the first one has already finished.
        DetailH5Activity again = Robolectric.buildActivity(DetailH5Activity.class, open).setup().get();
        Store.Account account = server.store.signIn("Qin");
        WebView page2 = (WebView) again.webView.getView();
        // Code 403 should end on the login screen, just like the goLogin button.
        bridge(page2).postMessage("{\"method\":\"setUserInfo\",\"data\":{\"code\":403,\"data\":" + new Gson().toJson(account) + "}}");
        assertOnLogin(again);
    }

    /**
     * getNextStartedActivity takes the Intent off the shadow's queue, so each check sees the next
     * launch. If nothing was started, next is null and the test fails with a NullPointerException.
     */
    private static void assertOnLogin(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".LoginActivity"));
        assertTrue(screen.isFinishing());
    }

    private static JsBridge bridge(WebView page) {
        // Returns whatever object was registered under jsBridge, cast to JsBridge.
        return (JsBridge) shadowOf(page).getJavascriptInterface("jsBridge");
    }

    /** Fetches the page the WebView loaded and returns the message each of its buttons posts, by method. */
    public static Map<String, String> pageCalls(WebView page, String url) throws Exception {
        // Makes sure the page really loaded this URL before its HTML is fetched separately.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        String html;
        // try-with-resources closes the response once its body has been read.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = answer.body().string();
        }
        Map<String, String> calls = new HashMap<>();
        // Group 1 is the object literal as the page writes it, and group 2 is the method name. For
        // example, jsBridge.postMessage(JSON.stringify({method:'refresh'})) adds refresh mapped to
        // {method:'refresh'}. Only calls whose literal holds a single quoted method match, and a
        // later duplicate replaces an earlier one.
        Matcher m = Pattern.compile("jsBridge\\.postMessage\\(JSON\\.stringify\\((\\{method:'(\\w+)'\\})\\)\\)").matcher(html);
        while (m.find()) calls.put(m.group(2), m.group(1));
        return calls;
    }
}
