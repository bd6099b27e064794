package app.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.StubServer;

/** The mini-program link: token, then scheme from the loopback stand-in, opened in WeChat when a handler exists. */
@RunWith(RobolectricTestRunner.class)
public class WeChatHelperTest {
    @Test
    public void schemeIsFetchedAndOpened() throws Exception {
        StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Application app = RuntimeEnvironment.getApplication();

        String scheme = fetchScheme("wxMINI", "secret");
        assertEquals("weixin://dl/business/?appid=wxMINI", scheme);
        WeChatHelper.jumpToWechat(scheme);
        assertEquals("请先下载安装微信", ShadowToast.getTextOfLatestToast());

        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)), weChat);
        WeChatHelper.jumpToWechat(scheme);
        assertEquals(scheme, shadowOf(app).getNextStartedActivity().getDataString());

        assertNull(fetchScheme("wxMINI", ""));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().getWindow() != null);
    }

    private static String fetchScheme(String appId, String secret) {
        AtomicReference<String> result = new AtomicReference<>("pending");
        WeChatHelper.generateMiniProgramScheme(appId, secret, result::set);
        MsgTestSupport.await(() -> !"pending".equals(result.get()));
        return result.get();
    }
}
