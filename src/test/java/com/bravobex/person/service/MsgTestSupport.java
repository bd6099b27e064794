package com.bravobex.person.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** Whether a text view under view that is shown and laid out with a height holds text (in part). */
    public static boolean shows(android.view.View view, String text) {
        if (!view.isShown() || view.getHeight() == 0) return false;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits until the activity's window shows text (see {@link #shows(android.view.View, String)}). */
    public static void awaitShown(android.app.Activity activity, String text) {
        await(() -> shows(activity.getWindow().getDecorView(), text));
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
}
