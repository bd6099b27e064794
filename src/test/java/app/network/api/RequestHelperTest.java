package app.network.api;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravobex.data.request.mine.bind.BindEmpReq;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.data.response.mine.feedback.FeedbackListRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.security.BaseDataViewModel;
import stubserver.StubServer;

/** Requests go through the app's request helper to the stub server and back to the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
    }

    @Test
    public void boundUserInfoReachesOnSuccess() {
        ApiClient.TOKEN = server.store.signIn("Zhang").token;
        BindEmpReq req = new BindEmpReq();
        req.employeeNo = "E" + ApiClient.TOKEN;
        req.idCardNumber = "ID-1";
        BaseDataViewModel<FeedbackListRes> bind = new BaseDataViewModel<FeedbackListRes>() {};
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.accountBindingUrl, req, bind);
        await(() -> bind.data != null);
        assertEquals(1, bind.data.state);

        ValueHttpListener<UserInfo> user = new ValueHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                setTag(result);
            }
        };
        ApiManager.getInstance().getRequestHelper().getUserInfo(user);
        await(() -> user.tag != null);
        assertEquals("Zhang", ((UserInfo) user.tag).employeeNick);
        assertEquals(req.employeeNo, ((UserInfo) user.tag).employeeNo);
    }

    @Test
    public void errorCodesReachTheErrorPath() {
        ApiClient.TOKEN = server.store.signIn("Li").token;
        ValueHttpListener<UserInfo> unbound = new ValueHttpListener<UserInfo>() {
            @Override
            public void onError2(Throwable e) {
                setTag(e.getMessage());
            }
        };
        ApiManager.getInstance().getRequestHelper().getUserInfo(unbound);
        await(() -> unbound.tag != null);
        assertEquals("401", unbound.tag);

        ApiClient.TOKEN = "no-such-token";
        boolean[] loggedOut = {false};
        ValueHttpListener<UserInfo> expired = new ValueHttpListener<UserInfo>() {
            @Override
            public void logout() {
                loggedOut[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                setTag(e.getMessage());
            }
        };
        ApiManager.getInstance().getRequestHelper().getUserInfo(expired);
        await(() -> expired.tag != null);
        assertEquals("403", expired.tag);
        assertTrue(loggedOut[0]);
    }

    @Test
    public void emptyAnswerReachesOnEmpty() {
        ApiClient.TOKEN = server.store.signIn("Wang").token;
        Map<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put("deviceModel", "Robolectric");
        boolean[] empty = {false};
        BaseDataViewModel<Object> log = new BaseDataViewModel<Object>() {
            @Override
            public void onEmpty() {
                empty[0] = true;
            }
        };
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.accountLogAddUrl, deviceInfo, log);
        await(() -> empty[0]);
        assertEquals("Robolectric", server.store.accountLogs.get(server.store.accountLogs.size() - 1).get("deviceModel").getAsString());
    }
}
