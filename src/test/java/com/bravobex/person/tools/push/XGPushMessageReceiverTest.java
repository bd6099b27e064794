package com.bravobex.person.tools.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.android.tpush.XGPushShowedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A shown push notification is announced by step (1 for the local test title, else 2), then a list update. */
@RunWith(RobolectricTestRunner.class)
public class XGPushMessageReceiverTest {
    @Test
    public void shownNotificationBroadcastsStepThenListUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushMessageReceiver receiver = new XGPushMessageReceiver();
        receiver.onNotificationShowedResult(app, new XGPushShowedResult(1, "localtest", "hi", 0, null, 0));
        receiver.onNotificationShowedResult(app, new XGPushShowedResult(2, "新信件", "hi", 0, null, 0));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(4, sent.size());
        assertEquals(XGPushMessageReceiver.TEST_ACTION, sent.get(0).getAction());
        assertEquals(1, sent.get(0).getIntExtra("step", 0));
        assertEquals(XGPushMessageReceiver.UPDATE_LIST_ACTION, sent.get(1).getAction());
        assertEquals(2, sent.get(2).getIntExtra("step", 0));
    }

    @Test
    public void tagResultsBroadcastTheirStepEvenOnFailure() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushMessageReceiver receiver = new XGPushMessageReceiver();
        receiver.onSetTagResult(app, 5, "staff");
        receiver.onDeleteTagResult(app, 0, "staff");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals(3, sent.get(0).getIntExtra("step", 0));
        assertEquals(4, sent.get(1).getIntExtra("step", 0));
    }
}
