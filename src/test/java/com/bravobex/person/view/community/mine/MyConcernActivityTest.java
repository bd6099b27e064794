package com.bravobex.person.view.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bravobex.person.service.MsgTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

import app.community.mine.action.concern.ConcernAdsFrag;
import app.community.mine.action.concern.ConcernPostFrag;
import app.community.mine.action.concern.ConcernSubjectFrag;
import stubserver.Community;
import stubserver.Store;
import stubserver.StubServer;

/**
 * My follows: the users tab lists whom I follow with the count in its title; a tap unfollows. The
 * subjects tab lists the subjects I follow, the ads tab the publishers, narrowed by nickname.
 */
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

    @Test
    public void subjectAndAdsTabsListFollowsAndSearchByNick() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Qian");
        Community.Subject subject = server.community.addSubject("Concern kites", "");
        subject.followers.add(me.accountId);
        for (String nick : new String[] {"Ads Lu", "Ads Ma"}) {
            server.posts.follows.computeIfAbsent(me.accountId, k -> new LinkedHashSet<>()).add(server.store.signIn(nick).accountId);
        }

        MyConcernActivity activity = Robolectric.buildActivity(MyConcernActivity.class).setup().get();
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tabs.getTabAt(1).select();
        MsgTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        ConcernSubjectFrag subjects = (ConcernSubjectFrag) activity.getSupportFragmentManager().findFragmentByTag("f1");
        MsgTestSupport.await(() -> subjects.viewModel.adapter.getData().size() == 1);
        assertEquals("Concern kites", subjects.viewModel.adapter.getData().get(0).subjectName);
        MsgTestSupport.await(() -> "话题(1)".equals(tabs.getTabAt(1).getText().toString()));

        tabs.getTabAt(2).select();
        MsgTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("f2") != null);
        ConcernAdsFrag ads = (ConcernAdsFrag) activity.getSupportFragmentManager().findFragmentByTag("f2");
        MsgTestSupport.await(() -> ads.viewModel.items.size() == 2);
        EditText search = (EditText) ((ViewGroup) ads.getView()).getChildAt(0);
        search.setText("Ma");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MsgTestSupport.await(() -> ads.viewModel.items.size() == 1);
        assertEquals("Ads Ma", ads.viewModel.items.get(0).userName);
    }
}
