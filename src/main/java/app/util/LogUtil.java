package app.util;

import android.util.Log;

/** The app's log: info lines under one tag. */
public class LogUtil {
    public static void info(String msg) {
        Log.i("LogUtil", String.valueOf(msg));
    }
}
