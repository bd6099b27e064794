/*
 * Turns a broadcast that carries a JSON chat message into either an EventBus post or a status-bar
 * notification. onReceive creates a shared manager and builder on first use and parses the "msg"
 * extra with Gson. It drops messages that are not addressed to the signed-in account or that this
 * account sent, then builds an AvatarInfo for the sender. If a chat screen is open, the parsed
 * message goes to EventBus. Otherwise the code makes sure the "letter" channel exists, sets the
 * title and text from the message type, and posts a notification whose tap opens MainActivity with
 * LetterActivity on top.
 */
package com.bravobex.person.tools.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.main.MainActivity;
import com.bravobex.person.view.main.message.MessageKindActivity;
import com.bravobex.person.view.main.message.letter.LetterActivity;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import app.session.UserSession;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends BroadcastReceiver {
    public NotificationManager notificationManager = null;
    public NotificationCompat.Builder notificationBuilder = null;
    private static Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Created on the first broadcast and reused by this receiver instance after that.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationBuilder == null) {
            // The channel id "letter" must match the channel created below for Android O and
            // later.
            notificationBuilder = new NotificationCompat.Builder(MyApplication.appContext, "letter")
                    .setSmallIcon(R.mipmap.ic_launcher_old);
        }
        String msg = intent.getStringExtra("msg");
        //收到好友消息
        LetterPushTool.LetterMqMessage mqMessage = gson.fromJson(msg, LetterPushTool.LetterMqMessage.class);
        // Skips messages meant for another account, and echoes of the user's own messages.
        if (mqMessage.toId != UserSession.getUserInfo().accountId || mqMessage.fromId == UserSession.getUserInfo().accountId) {
            return;
        }
        AvatarInfo info = new AvatarInfo();
        info.avatarUrl = mqMessage.fromAvatar;
        info.name = mqMessage.fromName;
        info.virtualTypeId = mqMessage.fromVirtualTypeId;
        info.accountId = mqMessage.fromId;
        info.authType = mqMessage.fromAuthType;


        //如果聊天页面打开直接发送event给聊天页面更新
        if (MyApplication.isActivityOpen(LetterActivity.class.getName()) || MyApplication.isActivityOpen(MessageKindActivity.class.getName())) {
            // The chat screens take the same LetterMqMessage object from EventBus, and no
            // notification is shown.
            EventBus.getDefault().post(mqMessage);
            return;
        }

        //发送通知栏通知
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed, so running this on every
            // message is fine.
            NotificationChannel name = new NotificationChannel("letter", "Letter", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(name);
        }
        notificationBuilder.setContentTitle(mqMessage.fromName + "发来一条信息");
        // msgType 2 and 3 show placeholder text for an image and a video; any other type shows the
        // message's own text.
        switch (mqMessage.msgType) {
            case 2:
                notificationBuilder.setContentText("[图片]");
                break;
            case 3:
                notificationBuilder.setContentText("[视频]");
                break;
            default:
                notificationBuilder.setContentText(mqMessage.text);
        }
        // The back stack puts MainActivity under LetterActivity, so pressing back from the chat
        // returns to the main screen.
        Intent[] intents = new Intent[2];
        Intent intent1 = new Intent(MyApplication.appContext, MainActivity.class);
        Intent intent2 = new Intent(MyApplication.appContext, LetterActivity.class);
        intent2.putExtra("avatarInfo", info);
        intents[0] = intent1;
        intents[1] = intent2;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the tap opens the most recent sender.
        PendingIntent pendingIntent = PendingIntent.getActivities(MyApplication.appContext, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        // Because the id is fixed at 1, each new message replaces the previous notification
        // instead of adding another one.
        notificationManager.notify(1, notificationBuilder.build());

    }
}
