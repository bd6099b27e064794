/*
 * Holds the token and the user info in static fields and loads each from AppPreferences the first
 * time it is needed; the setters change only these cached copies, not the stored ones.
 */
package app.session;

import android.text.TextUtils;

import com.bravobex.data.response.mine.UserInfo;

import com.google.gson.Gson;
import app.common.AppPreferences;

public class UserSession {

    private static String token;
    private static UserInfo userInfo;

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = AppPreferences.getInstance().getToken();
        }
        return token;
    }

    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            // Gson returns null for a null or empty string, which leaves this null, so the next
            // call tries again.
            userInfo = new Gson().fromJson(AppPreferences.getInstance().getUserInfoString(), UserInfo.class);
        }
        return userInfo;
    }

    public static void setToken(String t) {
        token = t;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }
}
