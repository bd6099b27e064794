/*
 * Makes a second account follow the signed-in user by writing directly into the server's follows
 * map, then opens the fans screen. It clicks the follow button on the fan's row, and the label
 * must change and the server must record the follow back.
 */
package com.bravobex.person.view.community.mine;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.Store;
import stubserver.StubServer;

/** The mine tab's fans list: a user who follows me shows with a follow button, and a tap on it follows back. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    @Test
    public void listsAFanAndFollowsBack() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Zhou");
        Store.Account fan = server.store.signIn("Wu");
        // follows is keyed by the follower's id and maps to the set of followed ids;
        // computeIfAbsent creates the set on first use.
        server.posts.follows.computeIfAbsent(fan.accountId, k -> new LinkedHashSet<>()).add(me.accountId);

        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "Wu");
        shown(screen, "关注").performClick();
        shown(screen, "已关注");
        // getOrDefault with an empty set makes a missing entry fail the assertion instead of
        // throwing.
        assertTrue(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(fan.accountId));
    }
}
