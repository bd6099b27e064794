/*
 * Defines the callbacks JsBridge calls for web-page messages, with empty default bodies so a
 * subclass overrides only the events it needs.
 */
package app.model.base.h5;

import org.json.JSONException;
import org.json.JSONObject;

public abstract  class H5Listener {

    public void onLogin() { }

    public void onUserInfoSet(JSONObject userinfo) throws JSONException { }

    public void onScrollTop(int pos) { }

    public void onNativeApp() { }

    public void onRefresh() { }
    public void onLogout() { }
    public void onBackRequested() { }
}
