package app.push;

import android.content.Context;

/**
 * The push registration: the app's context from the start, and the account that pushes are
 * addressed to once the user is known.
 */
public class PushManager {
    private static Context appContext;
    private static String account;

    public static void initPush(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void bindAccount(String accountName) {
        account = accountName;
    }
}
