package com.bravobex.person.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.data.response.mine.UserInfo;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.session.UserSession;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.InterceptHandler;
import stubserver.Store;
import stubserver.StubServer;

/** Signs a new user in on the in-process stub server, waits for answers on the main looper, starts the letters' MQTT broker. */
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

    /** Waits for the server's answer while the main loop runs (waitFor); fails where none comes in 30 s (the machines are shared and noisy). */
    public static void await(BooleanSupplier done) {
        assertTrue("no answer in time", waitFor(done));
    }

    /** Runs the main loop, its clock moving on (frames, timers), until done or 30 s have passed; whether done (asked once a turn). */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return ok;
    }

    /** Starts an MQTT broker (Moquette) on a free loopback port and points the app's setting mqtt.server at it. */
    public static Server startBroker(InterceptHandler... handlers) throws IOException {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p), List.of(handlers));
        System.setProperty("mqtt.server", "tcp://127.0.0.1:" + port);
        return broker;
    }

    /** The view, asserted to be on the screen: shown, laid out with a height, within the window (scrolled to as a user would). */
    public static <T extends View> T shown(T view) {
        assertTrue(view + " is not on the screen", onScreen(view) != null);
        return view;
    }

    /**
     * Waits for the text view under root that shows text on the screen (as {@link #shown(View)}; an empty
     * field shows its hint): one that reads it exactly, else one that contains it.
     */
    public static TextView shown(View root, String text) {
        TextView[] found = {null};
        await(() -> (found[0] = first(root, shows -> shows.toString().trim().equals(text.trim()), true)) != null);
        return found[0];
    }

    private static <T extends View> T onScreen(T view) {
        if (view == null || !view.isShown() || view.getHeight() == 0) return null;
        // the slides of pagers and scrollers, which drawn frames advance
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) ((View) v).computeScroll();
        if (view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return view.getGlobalVisibleRect(new android.graphics.Rect()) ? view : null;
    }

    /** The view under root that shows text now (an empty field: its hint), laid out with a height, or null. */
    public static TextView find(View view, String text) {
        return first(view, shows -> shows.toString().trim().equals(text.trim()), false);
    }

    /** Whether a view under view shows text in part, laid out with a height. */
    public static boolean shows(View view, String text) {
        return first(view, shows -> shows.toString().contains(text), false) != null;
    }

    /** The first text view under view that shows what matches, laid out with a height (and within the window, scrolled to). */
    private static TextView first(View view, java.util.function.Predicate<CharSequence> matches, boolean onScreen) {
        CharSequence shows = view instanceof TextView ? ((TextView) view).getText() : null;
        if (shows != null && shows.length() == 0) shows = ((TextView) view).getHint(); // an empty field shows its hint
        if (shows != null && matches.test(shows) && view.getHeight() > 0 && view.isShown() && (!onScreen || onScreen(view) != null)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = first(((ViewGroup) view).getChildAt(i), matches, onScreen);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view under view of the type, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
