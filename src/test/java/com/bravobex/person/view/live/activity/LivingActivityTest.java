/*
 * Enters a live room with a stub live and checks that the server counts one viewer. The host name
 * and message box must show. A blank message sent with the done action must add nothing, and
 * "Hello" must add one talk line prefixed with the sender's name and clear the box. Destroying the
 * activity must bring the server's viewer count back to 0.
 */
package com.bravobex.person.view.live.activity;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.bravobex.data.response.live.LiveRes;
import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import stubserver.Lives;
import stubserver.StubServer;

/** The live room shows its host and message box, is entered and left on the server; a message sent with the done action shows in the room as a talk line under the sender's name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // a phone's height: the room's talk lines sit below the player and the message box
public class LivingActivityTest {
    @Test
    public void roomIsEnteredAndShowsSentMessage() throws Exception {
        StubServer server = StubServer.shared();
        // Signs in "Sun" through the shared support helper, whose name then prefixes the talk
        // lines.
        MsgTestSupport.signIn("Sun");
        File stream = File.createTempFile("live", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        Lives.Live live = server.lives.add("Morning talk", 2, "2026-12-15 08:00:00", stream.toURI().toString(), "");
        // The room reads the live from an intent extra, so a LiveRes is built with the server's id
        // and play URL and a host nickname.
        LiveRes res = new LiveRes();
        res.liveId = live.liveId;
        res.playUrl = live.playUrl;
        res.employeeNick = "Host";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingActivity.class)
                .putExtra("url", res.playUrl).putExtra("id", res.liveId).putExtra("res", res);
        ActivityController<LivingActivity> controller = Robolectric.buildActivity(LivingActivity.class, intent).setup();
        LivingActivity activity = controller.get();
        // Entering the room is checked on the server: its viewer count reaches 1.
        await(() -> live.onlineNum == 1);

        View screen = activity.getWindow().getDecorView();
        shown(screen, "Host");
        // The box must be laid out with height, not only attached, which the phone-sized
        // qualifiers make possible.
        assertTrue(activity.messageBox.isShown() && activity.messageBox.getHeight() > 0);
        int lines = activity.room.getChildCount();
        // Text of spaces only is sent and must not add a line to the room.
        activity.messageBox.setText("   ");
        activity.messageBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(lines, activity.room.getChildCount());
        activity.messageBox.setText("Hello");
        activity.messageBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(lines + 1, activity.room.getChildCount());
        shown(activity.room, "Sun：Hello");
        assertEquals("", activity.messageBox.getText().toString());

        // Taking the activity to destroyed must leave the room on the server, bringing the count
        // back to 0.
        controller.pause().stop().destroy();
        await(() -> live.onlineNum == 0);
    }
}
