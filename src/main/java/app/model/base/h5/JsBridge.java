/*
 * Receives JSON messages from web page script through postMessage and routes them by their
 * "method" field to the matching H5Listener callback. The listener can be passed to the
 * constructor or assigned to the public field later. Messages that arrive while no listener is set
 * are dropped.
 */
package app.model.base.h5;

import android.webkit.JavascriptInterface;

import app.toast.ToastUtil;

import com.bravobex.person.app.MyApplication;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 处理Web页面和原生Js通信
 */
public class JsBridge {
    /**
     * The listener stays null here, so every message is ignored until the public listener field is
     * assigned.
     */
    public JsBridge() {
    }

    public JsBridge(H5Listener listener) {
        this.listener = listener;
    }

    public H5Listener listener;

    public Gson gson = new Gson();

    public void dispatchUserInfo(JSONObject userinfo) throws Exception {
        if(listener != null) listener.onUserInfoSet(userinfo);
    }

    @JavascriptInterface
    public void postMessage(String jsonStr) {
        if(listener == null) return;
        try {
            //接收webView传递过来的消息
            JSONObject jobj = new JSONObject(jsonStr);
            //此message即 h5调用vm方法对应的参数
            String method = jobj.getString("method");
            // A method name with no case below falls through the switch and is ignored silently.
            switch (method) {
                case "setUserInfo":
                    dispatchUserInfo(jobj.getJSONObject("data"));
                    break;
                case "goLogin":
                    listener.onLogin();
                    break;
                case "emitScrollTop":
                    // Expects a payload like {"method":"emitScrollTop","data":{"scrollTop":120}},
                    // which calls onScrollTop(120).
                    listener.onScrollTop(jobj.getJSONObject("data").getInt("scrollTop"));
                    break;
                case "goNativeApp":
                    listener.onNativeApp();
                    break;
                case "refresh":
                    listener.onRefresh();
                    break;
                case "logout":
                    listener.onLogout();
                    break;
                case "goBack":
                    listener.onBackRequested();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON, a missing field, or an exception thrown by a listener callback all
            // end up here and show the same toast.
            ToastUtil.show(MyApplication.appContext, "登录跳转失败！\n" + e.toString());
        }
    }
}
