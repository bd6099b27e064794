/*
 * Holds one manager that binds an Activity to MyWebSocketService and starts that service's connect
 * on a background thread once the binding is established. init must run before getInstance returns
 * anything but null. Each init call replaces the instance, and the new instance does not release a
 * binding made by the old one. bindService and stop pair up through the bound flag and the shared
 * connection object.
 */
package app.websocket;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bravobex.network.websocket.MyWebSocketService;

public class WebSocketServiceManager {

    private static WebSocketServiceManager instance;
    private Activity activity;
    private String serverUrl;
    private String userId;
    private MyWebSocketService service;
    private boolean bound;


    public static WebSocketServiceManager getInstance() {
        return instance;
    }


    /**
     * Stores the URL, user id and Activity on a fresh instance; the Activity is the context that
     * is bound and unbound.
     */
    public static void init(String url, String uid, Activity mainActivity) {
        instance = new WebSocketServiceManager();

        instance.serverUrl = url;
        instance.userId = uid;
        instance.activity = mainActivity;
    }

    /**
     * Set when the service connects and cleared by stop; null in between.
     */
    public MyWebSocketService.LocalBinder serviceBinder;

    /* 服务连接实例 */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The cast requires MyWebSocketService to return its LocalBinder from binding.
            serviceBinder = (MyWebSocketService.LocalBinder) binder;
            service = serviceBinder.getService();
            // Runs on every connection, so connect repeats after a rebind. Its handshake blocks, so
            // it runs off the main thread.
            new Thread(service::connect).start();
        }

        // An unexpected disconnect leaves service, serviceBinder and bound as they were.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * The extras come from this method's arguments. BIND_AUTO_CREATE creates the service if it is
     * not already running.
     */
    public void bindService(String url,String userid) {
        Intent intent = new Intent(activity, MyWebSocketService.class);
        intent.putExtra("url", url);
        intent.putExtra("userid", userid);
        // bound holds bindService's result, so stop only unbinds after a successful bind, and a
        // second stop does nothing.
        bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void stop() {
        if (bound) {
            activity.unbindService(connection);
            bound = false;
            service = null;
            serviceBinder = null;
        }
    }
}
