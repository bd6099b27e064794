package com.bravobex.person.view.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.Store;
import stubserver.StubServer;

/** The mine tab's fans list: a user who follows me is listed, not yet followed back, and a tap follows back. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    @Test
    public void listsAFanAndFollowsBack() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Zhou");
        Store.Account fan = server.store.signIn("Wu");
        server.posts.follows.computeIfAbsent(fan.accountId, k -> new LinkedHashSet<>()).add(me.accountId);

        MyFansActVM vm = Robolectric.buildActivity(MyFansActivity.class).setup().get().viewModel;
        MsgTestSupport.await(() -> vm.items.size() == 1);
        assertEquals("Wu", vm.items.get(0).userName);
        assertFalse(vm.items.get(0).followedField.get());

        vm.items.get(0).onFollowClicked(null);
        MsgTestSupport.await(vm.items.get(0).followedField::get);
        assertTrue(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(fan.accountId));
    }
}
