/*
 * Opens MessageActivity twice, once with the "medal" extra false and once with it true, and checks
 * that each screen lists only its own kind of notice for the signed-in user. Three notices are
 * seeded: a type 2 and a type 3 for the user, and a type 2 for another account. A size of one on
 * each screen therefore shows that notices are filtered both by kind and by recipient. Each
 * assertion waits on the adapter count first, because the list loads asynchronously.
 */
package com.bravobex.person.view.main.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** The message centre opens the notice list: system notices or, with "medal", medal notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Test
    public void systemAndMedalNoticesAreListedApart() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Wang");
        StubServer.shared().messages.notice(me.accountId, 2, "系统消息", "Welcome");
        StubServer.shared().messages.notice(me.accountId, 3, "勋章", "New medal");
        // Account id plus 1000 is someone else's, so this notice must not appear even though its
        // kind matches.
        StubServer.shared().messages.notice(me.accountId + 1000, 2, "系统消息", "Not mine");

        MessageActivity system = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("medal", false)).setup().get();
        MsgTestSupport.await(() -> system.viewModel.adapter.getCount() > 0);
        assertEquals(1, system.viewModel.items.size());
        MsgTestSupport.shown(system.getWindow().getDecorView(), "Welcome");

        MessageActivity medal = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("medal", true)).setup().get();
        MsgTestSupport.await(() -> medal.viewModel.adapter.getCount() > 0);
        MsgTestSupport.shown(medal.getWindow().getDecorView(), "New medal");
        assertEquals(1, medal.viewModel.items.size());
    }
}
