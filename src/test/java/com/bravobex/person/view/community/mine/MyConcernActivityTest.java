package com.bravobex.person.view.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.bravobex.person.service.MsgTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

import app.community.mine.action.concern.ConcernPostFrag;
import stubserver.Store;
import stubserver.StubServer;

/** My follows: the users tab lists whom I follow with the count in its title; a tap unfollows. */
@RunWith(RobolectricTestRunner.class)
public class MyConcernActivityTest {
    @Test
    public void listsFollowedUsersAndUnfollows() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Tang");
        Store.Account other = server.store.signIn("Song");
        server.posts.follows.computeIfAbsent(me.accountId, k -> new LinkedHashSet<>()).add(other.accountId);

        MyConcernActivity activity = Robolectric.buildActivity(MyConcernActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConcernPostFrag users = (ConcernPostFrag) activity.getSupportFragmentManager().findFragmentByTag("f0");
        MsgTestSupport.await(() -> users.viewModel.items.size() == 1);
        assertEquals("Song", users.viewModel.items.get(0).userName);
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("用户(1)", tabs.getTabAt(0).getText().toString());

        users.viewModel.items.get(0).onFollowClicked(null);
        MsgTestSupport.await(() -> !users.viewModel.items.get(0).followedField.get());
        assertFalse(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(other.accountId));
    }
}
