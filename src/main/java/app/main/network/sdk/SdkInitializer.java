package app.main.network.sdk;

import android.content.Context;

/** Keeps the application context and the API base that the network SDK works with. */
public class SdkInitializer {
    private static Context appContext;
    private static String baseUrl;

    public static void init(Context context, String apiBaseUrl) {
        appContext = context.getApplicationContext();
        baseUrl = apiBaseUrl;
    }
}
