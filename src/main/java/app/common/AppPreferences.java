/*
 * Wraps SharedPreferences in a process-wide singleton that stores typed values and exposes the
 * login token and cached user info. init must run with the Application before getInstance is used,
 * or getInstance returns null. Typed get and put choose the SharedPreferences accessor from the
 * runtime type of the value. initUserData copies the stored token and user JSON into ApiClient and
 * UserSession when those are still empty.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.network.api.ApiClient;
import app.session.UserSession;

import com.bravobex.data.response.mine.UserInfo;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Set;

public class AppPreferences  {
    /**
     * Stays null until init is called, and every instance method depends on the context it
     * captures.
     */
    private static AppPreferences instance;
    public Context context;

    private AppPreferences(Context ctx) {
        this.context = ctx;
    }

    public synchronized static AppPreferences getInstance() {
        return instance;
    }

    public static void init(Application ctx) {
        // The application context is kept so the singleton does not hold on to an activity.
        instance = new AppPreferences(ctx.getApplicationContext());
    }

    public void clearAll() {
        SharedPreferences.Editor editor = context.getSharedPreferences("preferences",
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public Object get(String key, @NonNull Object defaultObj) {
        return get("preferences", key, defaultObj);
    }

    /**
     * The default value's class picks the getter, so get("token", "") reads a string while
     * get("count", 0) reads an int. A default of an unsupported type is returned unchanged without
     * reading the store.
     */
    public Object get(String name, String key, @NonNull Object defaultObj) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_MULTI_PROCESS);
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        } else if (defaultObj instanceof Set<?>) {
            // The cast is unchecked, so a set holding non-String elements fails only when an
            // element is used.
            return sp.getStringSet(key, (Set<String>) defaultObj);
        }
        return defaultObj;
    }

    public String getToken() {
        return (String) get("token", "");
    }

    public String getUserInfoString() {
        return (String) get("userInfo", "");
    }

    public boolean isLoggedIn() {
        // Logged in means only that a non-empty token is stored; the token is not validated.
        return !TextUtils.isEmpty(getToken());
    }

    public void put(String key, Object obj) {
        put("preferences", key, obj);
    }

    public void put(String name, String key, Object obj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name,
                Context.MODE_PRIVATE).edit();
        if (obj == null) {
            // Writing a null string is treated by SharedPreferences as removing the key, so a
            // later get returns the caller's default.
            editor.putString(key, null);
        } else if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof Set<?>) {
            editor.putStringSet(key, (Set<String>) obj);
        } else {
            // Any other type is saved as its toString text and can only be read back with a String
            // default.
            editor.putString(key, obj.toString());
        }
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("preferences",
                Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

    public void removeToken() {
        remove("token");
    }

    public void saveToken(String token) {
        put("token", token);
    }

    public void saveUserInfo(String userInfo) {
        put("userInfo", userInfo);
    }

    public static void initUserData(){
        // The stored token is loaded only when ApiClient has none, so a token already set in
        // memory is never overwritten.
        if(TextUtils.isEmpty(ApiClient.TOKEN)){
            String token = getInstance().getToken();
            UserSession.setToken(token);
            ApiClient.TOKEN = token;
        }
        if(UserSession.getUserInfo() == null){
            String info = getInstance().getUserInfoString();
            Gson gson = new Gson();
            // An empty stored string makes Gson return null, which triggers the early return and
            // leaves OPEN_ID unset.
            UserSession.setUserInfo(gson.fromJson(info, UserInfo.class));
            if(UserSession.getUserInfo() == null) return;
            // Appending "" turns openId into text, so a null openId becomes the string "null".
            ApiClient.OPEN_ID =  UserSession.getUserInfo().openId+"";
        }
    }
}
