// Stand-in for the TalkingData analytics SDK (no registry serves it): the members the app calls;
// events and page views are written to the log, nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON;

    public static void init(Context context, String appId, String channel) {
        log("init " + appId + " " + channel);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        log("event " + eventId + " " + label + " " + params);
    }

    public static void onPageStart(Context context, String pageName) {
        log("page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("page end " + pageName);
    }

    private static void log(String text) {
        if (LOG_ON) {
            Log.d("TCAgent", text);
        }
    }
}
