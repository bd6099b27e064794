/*
 * Keeps one process-wide MQTT session for private letters. It publishes outgoing messages as JSON
 * and reconnects after a dropped link. Incoming messages addressed to the current user become
 * either an EventBus event or a notification. init creates the singleton with its notification
 * manager and builder from the application context, and start then attaches the client, registers
 * the callback and connects. Connect results set the shared connected flag that sendMessage
 * checks, so a message sent while disconnected is only logged.
 */
package com.bravobex.person.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.main.MainActivity;
import com.bravobex.person.view.main.message.MessageKindActivity;
import com.bravobex.person.view.main.message.letter.LetterActivity;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import app.mqtt.client.MqttClientWrapper;
import app.session.UserSession;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

// 信息mqtt服务会话
public class LetterPushTool {
    /**
     * Null until init is called; getInstance returns it as is.
     */
    public static LetterPushTool instance;

    public MqttClientWrapper mqttHelper;

    /**
     * One callback per tool, handed to the client in start.
     */
    public LetterMqttCallback listener = new LetterMqttCallback();

    public static LetterPushTool getInstance() {
        return instance;
    }

    public static void init() {
        instance = new LetterPushTool();

        instance.notificationManager = (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is reused for every letter notification, so each post overwrites the title,
        // text and content intent of the one before.
        if (instance.notificationBuilder == null) {
            instance.notificationBuilder = new NotificationCompat.Builder(MyApplication.appContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher_old);
        }
    }

    /**
     * Written by the callback on connect results and on connection loss, and read by sendMessage
     * before publishing.
     */
    private boolean connected = false;
    private Gson gson = new Gson();
    public static final String CHANNEL_ID = "letter";
    public static final int NOTIFICATION_ID = 0x01;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Clears the single letter notification posted under NOTIFICATION_ID.
     */
    public void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Wire format for letters; Gson maps JSON fields by these names both when sending and when
     * receiving.
     */
    public static class LetterMqMessage implements Serializable {
        /**
         * The default action for outgoing messages; an incoming message replaces it when its JSON
         * has an action field.
         */
        public String action = "send";

        public int fromId;
        public String fromName;
        public String fromAvatar;
        public int fromVirtualTypeId;
        public int fromAuthType;

        public int toId;

        public String createTime;

        public String text;
        public String mediaPath;

        // 2-image 3-video
        public int msgType;
        public long msgTime;
        public int seq;
    }

    public class LetterMqttCallback implements MqttClientWrapper.MqttListener {
        // after a lost connection, a failed reconnect is tried again until one succeeds
        private final Handler retryHandler = new Handler(Looper.getMainLooper());
        /**
         * True from a lost connection until the next successful connect. Only then does a failed
         * connect result schedule another attempt, so a first connect that fails after start is
         * not retried.
         */
        private boolean reconnecting = false;

        @Override
        public void onConnectResult(boolean b, Throwable throwable) {
            connected = b;
            if (b) {
                reconnecting = false;
                // Clearing all pending callbacks stops any retry that is queued, whichever path
                // scheduled it.
                retryHandler.removeCallbacksAndMessages(null);
            } else if (reconnecting) {
                // Retries after 5000 ms by going through onConnectionLost again.
                retryHandler.postDelayed(this::onConnectionLost, 5000);
            }
        }

        @Override
        public void onConnectionLost() {
            connected = false;
            reconnecting = true;

            try {
                // A thrown exception schedules the next attempt here, while a failure reported
                // through onConnectResult schedules it there.
                mqttHelper.connect();
            } catch (Exception e) {
                retryHandler.postDelayed(this::onConnectionLost, 5000);
            }
        }

        @Override
        public void onSubscribeResult(boolean b, Throwable throwable) {
            Log.e("======", String.format("subscribed: %s , %s", b, Log.getStackTraceString(throwable)));
        }

        @Override
        public void onMessageArrived(@NonNull JSONObject jsonObject) {
            LetterMqMessage letterMessage = gson.fromJson(jsonObject.toString(), LetterMqMessage.class);
            // Handled only when the current user's authType is 0 or less, the message is addressed
            // to that user and it was not sent by that user; any other message is dropped without
            // notice.
            if (UserSession.getUserInfo().authType <= 0
                    && letterMessage.toId == UserSession.getUserInfo().accountId
                    && letterMessage.fromId != UserSession.getUserInfo().accountId) {
                // 收到信息
                AvatarInfo avatarInfo = new AvatarInfo();
                avatarInfo.avatarUrl = letterMessage.fromAvatar;
                avatarInfo.name = letterMessage.fromName;
                avatarInfo.virtualTypeId = letterMessage.fromVirtualTypeId;
                avatarInfo.accountId = letterMessage.fromId;
                avatarInfo.authType = letterMessage.fromAuthType;

                // 信息页面已打开时转发事件，否则发通知
                if (MyApplication.isActivityOpen(LetterActivity.class.getName())
                        || MyApplication.isActivityOpen(MessageKindActivity.class.getName())) {
                    // While either messaging screen is open, the parsed message goes to EventBus
                    // subscribers and no notification is shown.
                    EventBus.getDefault().post(letterMessage);
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Letter",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                notificationBuilder.setContentTitle(letterMessage.fromName + "发来一条信息");
                // msgType 2 and 3 show placeholders for image and video; any other type shows the
                // text field.
                switch (letterMessage.msgType) {
                    case 2:
                        notificationBuilder.setContentText("[图片]");
                        break;
                    case 3:
                        notificationBuilder.setContentText("[视频]");
                        break;
                    default:
                        notificationBuilder.setContentText(letterMessage.text);
                }

                Intent intent = new Intent(MyApplication.appContext, MainActivity.class);
                Intent pending = new Intent(MyApplication.appContext, LetterActivity.class);
                pending.putExtra("avatarInfo", avatarInfo);

                // getActivities builds a back stack with MainActivity beneath LetterActivity.
                // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification replace the
                // extras of the same pending intent.
                PendingIntent pendingIntent = PendingIntent.getActivities(MyApplication.appContext,
                        0, new Intent[]{intent, pending}, PendingIntent.FLAG_UPDATE_CURRENT);

                notificationBuilder.setContentIntent(pendingIntent);
                // Because the ID is fixed, a newer letter replaces the notification on screen
                // rather than adding another.
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
        }
    }

    /**
     * Publishes only when a client is set and connected is true; otherwise, or when publish
     * throws, the message is logged and dropped without a retry.
     */
    public void sendMessage(LetterMqMessage msg) {
        Log.e("======", String.format("sendMsg: %s", gson.toJson(msg)));
        if (mqttHelper != null && connected) {
            try {
                mqttHelper.publish(gson.toJson(msg));
            } catch (Exception e) {
                Log.e("======", String.format("publishMessage in letter: %s", Log.getStackTraceString(e)));
            }
        } else {
            Log.e("======", String.format("publishMessage err: %s , %s", mqttHelper == null, connected));
        }
    }

    public void start(MqttClientWrapper mqtt) {
        mqttHelper = mqtt;
        mqtt.setListener(listener);
        try {
            // An exception here is only printed, and since reconnecting is still false, no retry
            // is scheduled.
            mqtt.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
