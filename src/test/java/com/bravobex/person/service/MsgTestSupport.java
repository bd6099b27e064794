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

    /** The view, asserted to be on the screen: shown, laid out with a height, within the window (scrolled to as a user would). */
    public static <T extends View> T shown(T view) {
        assertTrue(view + " is not on the screen", onScreen(view));
        return view;
    }

    /**
     * The text view under root that shows text on the screen (as {@link #shown(View)}; an empty field
     * shows its hint): the first that reads it exactly, else the first that contains it; fails if none does
     * within a second.
     */
    public static TextView shown(View root, String text) {
        for (int tries = 0; tries < 20; tries++) { // the screen may still be laying its rows out
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            for (boolean exact : new boolean[]{true, false}) {
                java.util.List<TextView> found = new java.util.ArrayList<>();
                find(root, text, exact, found);
                for (TextView tv : found) if (onScreen(tv)) return tv;
            }
        }
        throw new AssertionError("no view on the screen reads \"" + text + "\"");
    }

    private static boolean onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        if (!view.isShown() || view.getHeight() == 0) return false;
        if (view.getGlobalVisibleRect(new android.graphics.Rect())) return true;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static void find(View view, String text, boolean exact, java.util.List<TextView> found) {
        if (!view.isShown() || view.getHeight() == 0) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String shown = (tv.getText().length() == 0 && tv.getHint() != null ? tv.getHint() : tv.getText()).toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) found.add(tv);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, exact, found);
        }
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
