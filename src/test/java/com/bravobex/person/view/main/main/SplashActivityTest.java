/*
 * Drives SplashActivity under Robolectric against a shared stub server and checks which activity
 * it starts for each kind of saved session: none, a bound employee, an unbound user, a visitor, a
 * departed employee, and a token the server no longer knows. Each routing test seeds the server's
 * store and the app preferences through stored(), then launches the splash and reads the next
 * started intent through await(). The last test takes the login route into LoginActivity and signs
 * in through its web page, then checks the token and user info saved afterwards. The server
 * reference is obtained once, before any test runs, and every test mutates the same instance's
 * store.
 */
package com.bravobex.person.view.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.os.Looper;

import com.bravobex.person.SignInPage;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.main.bind.BindEmployeeActivity;
import com.bravobex.person.view.main.bind.BindEmployeeVisitorActivity;
import com.bravobex.person.view.main.leave.LeaveMainActivity;
import com.bravobex.person.view.main.login.LoginActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.AppPreferences;
import app.model.base.PositionLookup;
import stubserver.Store;
import stubserver.StubServer;

/** The start's routes, from the launcher: SplashActivity, and LoginActivity's sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Set once in startServer; tests change its store directly to choose the route the splash
     * takes.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Test
    public void noStoredTokenGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work posted to the main looper, so the splash's text is on screen before it is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        MsgTestSupport.shown(splash.getWindow().getDecorView(), "星河社区");
        assertEquals(LoginActivity.class.getName(), await(splash).getComponent().getClassName());
        // the analytics SDK found its asms library: no failure toast at the start
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }

    @Test
    public void boundUserGoesToMainWithThePositionDictionary() {
        // stored() saves the account's JSON before employeeNo is set here, so the user info in the
        // preferences does not carry the employee number; only the returned account object does.
        Store.Account account = stored("Zhao");
        account.employeeNo = "E-Zhao";
        // Position id 7 maps to "Engineer"; the check after the launch shows that the splash
        // filled PositionLookup from the server's dictionary.
        server.store.positions.put(7, "Engineer");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("Engineer", PositionLookup.getPositionName(7));
    }

    @Test
    public void unboundUserGoesToBindEmployee() {
        stored("Qian");
        assertEquals(BindEmployeeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void visitorGoesToVisitorBinding() {
        // A visitorMode of 1 sends the user to visitor binding rather than employee binding.
        stored("Sun").visitorMode = 1;
        assertEquals(BindEmployeeVisitorActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void leftUserGoesToLeaveMain() {
        Store.Account account = stored("Zhou");
        account.employeeNo = "E-Zhou";
        // A delFlag of 1 marks the employee as departed.
        account.delFlag = 1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LeaveMainActivity.class.getName(), await(splash).getComponent().getClassName());
        // Advancing the clock by five seconds lets any delayed start run; if the leave screen were
        // started a second time, the null check below would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the departed staff's screen opened twice", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unknownTokenClearsTheStoreAndGoesToLogin() {
        Store.Account account = stored("Wu");
        // Dropping the token from the server's map makes the saved token unknown. The splash must
        // then route to login and empty the saved token, as the last assertion checks.
        server.store.accountsByToken.remove(account.token);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(AppPreferences.getInstance().getToken()));
    }

    @Test
    public void signInPageMessageStoresTheUserAndRoutes() throws Exception {
        Intent toLogin = launch();
        // LoginActivity is built from the very intent the splash started, so it receives whatever
        // extras the splash put in it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a height from layout, the web page could not be driven by SignInPage.
        assertTrue("the sign-in page has no room", login.webView.getHeight() > 0);
        // An empty name is refused by the page itself: the call returns the page's prompt, and no
        // toast appears because nothing reaches the app.
        assertEquals("请输入姓名", SignInPage.signIn(login.webView, "")); // refused: shown on the page, nothing posted
        assertNull(ShadowToast.getLatestToast());
        SignInPage.signIn(login.webView, "Zheng");
        Intent next = await(login);
        assertEquals(BindEmployeeActivity.class.getName(), next.getComponent().getClassName());
        // The saved token must be the one the stub server issued for that nickname.
        Store.Account account = server.store.accountByNick("Zheng");
        assertEquals(account.token, AppPreferences.getInstance().getToken());
        assertTrue(AppPreferences.getInstance().getUserInfoString().contains("\"code\":401"));
    }

    /** An account of the stub server whose token and user a previous sign-in stored. */
    private Store.Account stored(String nick) {
        Store.Account account = server.store.signIn(nick);
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        return account;
    }

    /** Starts the launcher activity and returns the activity it goes on to. */
    private static Intent launch() {
        return await(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static Intent await(Activity activity) {
        // The one-slot array lets the lambda pass the intent out. getNextStartedActivity removes
        // the intent from the shadow's queue, so it has to be kept from the same call that found
        // it non-null.
        Intent[] next = new Intent[1];
        MsgTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
