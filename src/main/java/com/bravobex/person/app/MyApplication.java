/*
 * Application subclass whose onCreate saves the application context in a static field. It then
 * initializes tracking, networking, preferences, TLS defaults, analytics, sharing, video, emoji,
 * floating window, MQTT, web view core, LetterPushTool and push, in that order. Static helpers
 * built on the saved context show toasts, resolve dimensions with a fallback and jump to login. A
 * static map keyed by Activity class name tracks open screens, and toLogin finishes them all after
 * starting the login screen.
 */
package com.bravobex.person.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.jzvd.Jzvd;

import com.android.dingtalk.share.ddsharemodule.DDShareConfiguration;
import com.bravobex.person.R;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.main.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.common.AppPreferences;
import app.push.PushManager;
import app.community.emoji.EmojiHelper;
import app.community.refresh.GifRefreshHeader;
import app.community.refresh.PlainGifRefreshHeader;
import app.floatwindow.FloatWindowManager;
import app.mqtt.client.MqttClientWrapper;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.main.network.sdk.SdkInitializer;
import app.toast.ToastUtil;
import app.store.shared.SharedStore;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyApplication extends Application {
    /**
     * Null until onCreate sets it; until then showToast and toLogin silently do nothing, while
     * getPixelSize throws NullPointerException.
     */
    public static Context appContext;
    /**
     * Keyed by class name, so a second instance of one Activity class replaces the first entry,
     * and finishAllActivities reaches only the latest.
     */
    private static HashMap<String, Activity> activityMap = new HashMap<String, Activity>();

    public static void addActivity(Activity activity) {
        activityMap.put(activity.getClass().getName(), activity);
    }

    public static void removeActivity(Activity activity) {
        // Matches by class name only, so removing an older instance also drops the entry of a
        // newer one of the same class.
        if (activityMap.get(activity.getClass().getName()) != null)
            activityMap.remove(activity.getClass().getName());
    }

    public static boolean isActivityOpen(String activityClassName) {
        // True only for a present key with a non-null value; a destroyed Activity still counts as
        // open until removeActivity runs.
        return !activityMap.containsKey(activityClassName) ? false : activityMap.get(activityClassName) != null;
    }

    public static void finishAllActivities() {
        for (Map.Entry<String, Activity> entry : activityMap.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isDestroyed()) {
                entry.getValue().finish();
            }
        }
        activityMap.clear();
    }
    public static int getPixelSize(int dimenId) {
        int dimenPixelSize;
        try {
            dimenPixelSize =  appContext.getResources().getDimensionPixelSize(dimenId);
        } catch (Exception e) {
            // Reached when dimenId is not a dimension resource, falling back to dp_14; with
            // appContext still null this call throws as well.
            dimenPixelSize =  appContext.getResources().getDimensionPixelSize(R.dimen.dp_14);
        }
        return dimenPixelSize;
    }

    static {
        // Runs once when the class is loaded, so every SmartRefreshLayout built afterwards gets
        // these header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PlainGifRefreshHeader(context).setSpinnerStyle(SpinnerStyle.Translate));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new GifRefreshHeader(context).setSpinnerStyle(SpinnerStyle.Translate));
    }

    private static SharedStore sharedInstance;

    /**
     * Built from the first context passed in; later context arguments are ignored.
     */
    public static SharedStore getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new SharedStore(context);
        }
        return sharedInstance;
    }

    public static int getScaledPixelSize(int dimenId) {
        int dimenPixelSize;
        try {
            // getPixelSize already catches its own errors, so this catch runs only when its dp_14
            // fallback throws, and the sp_14 retry goes through the same method.
            dimenPixelSize = getPixelSize(dimenId);
        } catch (Exception e) {
            dimenPixelSize = getPixelSize(R.dimen.sp_14);
        }
        return dimenPixelSize;
    }

    public static void showToast(String msg) {
        Context context = appContext;
        if (context != null) {
            ToastUtil.show(context, msg);
        }
    }

    public static void toLogin() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        // SINGLE_TOP | NEW_TASK | CLEAR_TOP
        context.startActivity(new Intent(appContext, LoginActivity.class).setFlags(872415232));
        // Starting an Activity from the application context needs the new-task flag; the tracked
        // activities are finished afterwards and the map emptied.
        finishAllActivities();
    }

    /**
     * 配置分享SDK信息
     *
     */
    private void configureShareSdk() {
        // Sets the package the share module targets with forcing off, then registers the app id
        // and the FileProvider authority used for shared files.
        DDShareConfiguration.get().setTargetPackageName("com.alibaba.android.rimet.gwmhcc").setForceTarget(false);
        PlatformConfig.setDing("YOUR_DING_APP_ID");
        PlatformConfig.setDingFileProvider("com.bravobex.person.provider");
    }

    private void initX5Core() {
        // The callback only logs whether the web view core loaded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5内核初始化完成的回调
                Log.d("app", " 内核加载 " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //允许非wifi环境下载内核
        QbSdk.setDownloadWithoutWifi(true);
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * 处理SSL
     */
    public void disableSslVerification() {
        // Despite the method name, the wrapper below passes every check to the platform default
        // trust manager, and the hostname verifier passes to the previous default, so the
        // installed defaults apply the same checks as before.
        try {
            // Create a trust manager that validates certificate chains with the system trust store
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            // Assumes the first trust manager is an X509TrustManager; otherwise the
            // ClassCastException is caught below and only logged.
            final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
            final TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return defaultTm.getAcceptedIssuers();
                }

                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTm.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTm.checkServerTrusted(chain, authType);
                }
            }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            // Changes the default only for HttpsURLConnection instances created afterwards.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            // Create host name verifier based on the platform default
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // defaultVerifier was read before the replacement, so the lambda calls the previous
            // verifier rather than itself.
            HostnameVerifier hostnameVerifier = (hostname, session) -> defaultVerifier.verify(hostname, session);

            // Install the host verifier
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        } catch (Exception e) {
            Log.e("======", String.format("handleSSLHandshake: %s", Log.getStackTraceString(e)));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any initializer runs, so the static helpers work from here on.
        appContext = getApplicationContext();

        //初始化追踪
        TrackingTools.initTracking(this);
        //初始化网络接口
        ApiManager.init(UrlConfig.apiAppUrl);

        // ApiManager and SdkInitializer receive the same base URL.
        SdkInitializer.init(this, UrlConfig.apiAppUrl);
        //初始化持久化存储
        AppPreferences.init(this);
        //配置SSL证书校验
        disableSslVerification();
        //友盟预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "preview");
        //打开SDK调试日志,上线需设置为false
        UMConfigure.setLogEnabled(false);
        //友盟初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //Jzvd全屏旋转
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        //配置分享
        configureShareSdk();

        EmojiHelper.initEmojis();

        FloatWindowManager.init(this);

        MqttClientWrapper.init(this);

        initX5Core();
        LetterPushTool.init();

        PushManager.initPush(this);
    }

    private void noOp() {
    }
}
