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

    /** The view, asserted to be on the screen (after the next layout pass): shown and laid out with a height. */
    public static <T extends View> T shown(T view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(view + " is not shown with a height", view.isShown() && view.getHeight() > 0 && view.getWidth() > 0);
        return view;
    }

    /**
     * The text view under root that shows text on the screen (shown, laid out with a height; an empty
     * field shows its hint): the first that reads it exactly, else the first that contains it; fails
     * if none does.
     */
    public static TextView shown(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        TextView found = find(root, text, true);
        if (found == null) found = find(root, text, false);
        assertTrue("no view on the screen reads \"" + text + "\"", found != null);
        return found;
    }

    private static TextView find(View view, String text, boolean exact) {
        if (!view.isShown() || view.getHeight() == 0) return null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String shown = (tv.getText().length() == 0 && tv.getHint() != null ? tv.getHint() : tv.getText()).toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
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
