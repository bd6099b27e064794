package com.bravobex.person.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravobex.data.response.mine.UserInfo;

import org.junit.Assume;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

/** Signs a new user in on the in-process stub server and waits for answers on the main looper. */
public final class MsgTestSupport {
    /**
     * Signs in for a screen test. The screens inflate through data binding, whose mapper comes
     * into the build only once every binding class compiles; until then the test is skipped.
     */
    public static Store.Account signIn(String nick) throws Exception {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("the data-binding mapper is not in the build yet", e);
        }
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

    public static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
