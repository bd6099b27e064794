/*
 * Bound service that keeps one WebSocket client open to the URL from the bind intent and passes
 * each incoming text message to one registered listener. connect waits in connectBlocking and then
 * always schedules the heartbeat. Every 30 seconds the heartbeat sends a message unless the client
 * reports closed, and drops a closed client. When it finds no client, it runs connect on a new
 * thread, and that call schedules the next run. onBind stores the url that connect parses, so
 * binding must come first.
 */
package com.bravobex.network.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import app.network.api.ApiClient;
import app.websocket.SimpleWebSocketClient;
import app.websocket.WebSocketMessageListener;

import java.net.URI;

public class MyWebSocketService extends Service {
    /*WebSocket 客户端  */
    public SimpleWebSocketClient client;
    public Handler handler = new Handler();
      /*用户id*/
    public String userId = "";
    /**
     * connect parses this with URI.create, which throws IllegalArgumentException on malformed
     * text.
     */
    public String url = "";

    // 内部类用于包装消息
    public class MessageEntity {

        public String type;
        public String timestamp;
        public String content;

        private MessageEntity() {
        }
    }

    public class LocalBinder extends Binder {
        public MyWebSocketService getService() {
            return MyWebSocketService.this;
        }
    }

    /*定时发消息 */
    public static final long HEARTBEAT_INTERVAL = 30000; // 心跳间隔为30秒
    public LocalBinder binder = new LocalBinder();
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
                    // This clears client, so the repost below finds null on its next run and
                    // reconnects.
                    stopConnectionAsync();
                } else {
                    client.send(String.format("{'HeartBeat':'%d'}", ApiClient.TOKEN));
                }
                // 重复设置下一个心跳任务
                handler.postDelayed(this, HEARTBEAT_INTERVAL);
            } else {
                // No repost in this branch: connect schedules the next heartbeat in its finally
                // block.
                new Thread() {
                    @Override
                    public void run() {
                        connect();
                    }
                }.start();
            }
        }
    };

    /**
     * client is nulled at once so other calls see no client, while closeBlocking, which waits for
     * the close to finish, runs on its own thread.
     */
    private void stopConnectionAsync() {
        handler.removeCallbacks(heartbeatRunnable);
        final SimpleWebSocketClient oldClient = client;
        client = null;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    oldClient.closeBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /*连接*/
    public void connect() {
        URI uri = URI.create(url);
        // Any previous client is closed first, so at most one socket stays referenced.
        if (client != null) {
            client.close();
            client = null;
        }

        client = new SimpleWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                // Read on every message, so a listener set later applies to the live connection;
                // with none set, messages are dropped.
                if (MyWebSocketService.this.messageListener != null) {
                    MyWebSocketService.this.messageListener.onMessage(message);
                }
            }
        };

        try {
            client.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs whether the connect succeeded, failed or was interrupted, so the heartbeat
            // always gets a chance to retry.
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
        }
    }

    /*关闭*/
    public void disconnect() {
        if (client != null) {
            // This neither clears client nor cancels the heartbeat.
            client.closeConnection(0, "");
        }
    }

    /*发消息*/
    public void sendMessage(String message) {
        if (client != null && client.isOpen()) {
            client.send(message);
        }
    }

    private WebSocketMessageListener messageListener;

    public void setMessageListener(WebSocketMessageListener listener) {
        this.messageListener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        userId = intent.getStringExtra("userid");
        url = intent.getStringExtra("url");
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed first so a pending heartbeat cannot reconnect after the close below.
        handler.removeCallbacks(heartbeatRunnable);
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }
}
