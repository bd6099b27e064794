/*
 * Sends three broadcasts to PushMessageReceiver for a signed-in user and drains the main looper
 * after each batch so posted work runs. It then counts the notification manager's posted
 * notifications. The first two carry no letter meant for this user and must post nothing. The
 * third, from account 77, must post one notification whose tap opens LetterActivity for that
 * sender.
 */
package com.bravobex.person.tools.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.message.letter.LetterActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.Store;

/** A pushed letter for the signed-in user becomes a notification that opens its thread; others' and own echoes are dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    @Test
    public void aLetterForMeIsNotifiedAndOpensTheThread() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Kong");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Gson gson = new Gson();
        // fromId and toId both equal this user, so this is an echo of the user's own letter.
        app.sendBroadcast(new Intent(app, PushMessageReceiver.class).putExtra("msg",
                gson.toJson(Map.of("fromId", me.accountId, "toId", me.accountId, "text", "echo"))));
        // Neither sender nor addressee is this user: toId is one more than the user's id, so it
        // can never match.
        app.sendBroadcast(new Intent(app, PushMessageReceiver.class).putExtra("msg",
                gson.toJson(Map.of("fromId", 77, "toId", me.accountId + 1, "text", "not mine"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());

        // This letter has no text and msgType 2. Its notification text is expected to be the
        // placeholder checked below.
        app.sendBroadcast(new Intent(app, PushMessageReceiver.class).putExtra("msg",
                gson.toJson(Map.of("fromId", 77, "fromName", "Bai", "toId", me.accountId, "msgType", 2))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("[图片]", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A PendingIntent can hold a stack of intents, and the last one is the activity started on
        // top. Here that must be the thread with sender 77.
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(LetterActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        assertEquals(77, ((AvatarInfo) opens[opens.length - 1].getSerializableExtra("avatarInfo")).accountId);
    }
}
