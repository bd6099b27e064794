// Stand-in for the Umeng share SDK's configuration (no registry serves it): keeps what is set.
package com.umeng.socialize;

public class PlatformConfig {
    public static String dingAppId;
    public static String dingFileProvider;

    public static void setDing(String appId) {
        dingAppId = appId;
    }

    public static void setDingFileProvider(String authority) {
        dingFileProvider = authority;
    }
}
