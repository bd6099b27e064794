package com.bravobex.person.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.data.response.mine.UserInfo;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

/** Signs a new user in on the in-process stub server and waits for answers on the main looper. */
public final class MsgTestSupport {
    /** Signs in for a screen test. */
    public static Store.Account signIn(String nick) throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account account = server.store.signIn(nick);
        ApiClient.TOKEN = account.token;
        UserSession.setToken(account.token);
        UserInfo info = new UserInfo();
        info.accountId = account.accountId;
        info.employeeNick = nick;
        UserSession.setUserInfo(info);
        return account;
    }

    /** Waits for the server's answer while the main loop runs and its clock moves on (frames, timers). */
    public static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Waits until a text view under root shows the text, laid out with a height, and returns it. */
    public static TextView shown(View root, String text) {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    /** Whether a text view under root shows the text, laid out with a height. */
    public static boolean showing(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown() || view.getHeight() == 0) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
