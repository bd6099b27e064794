package app.floatwindow;

import android.content.Context;

/** Holds the application context for the floating window. */
public class FloatWindowManager {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
