package com.bravobex.person.view.community.mine;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.Community;
import stubserver.Store;
import stubserver.StubServer;

/**
 * My follows, under its title (back closes it): the users tab shows whom I follow with the count in its title; a tap on the row's
 * button unfollows, and the screen built again shows the new count. The subjects tab shows the subjects I follow, the ads tab the publishers,
 * narrowed by the nickname typed in its search box.
 */
@RunWith(RobolectricTestRunner.class)
public class MyConcernActivityTest {
    @Test
    public void listsFollowedUsersAndUnfollows() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Tang");
        Store.Account other = server.store.signIn("Song");
        server.posts.follows.computeIfAbsent(me.accountId, k -> new LinkedHashSet<>()).add(other.accountId);

        ActivityController<MyConcernActivity> follows = Robolectric.buildActivity(MyConcernActivity.class).setup();
        MyConcernActivity activity = follows.get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "用户(1)");
        shown(screen, "Song");
        shown(screen, "已关注").performClick();
        shown(screen, "关注");
        assertFalse(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(other.accountId));

        follows.recreate(); // the phone turned: the tab built again still tells the screen its count
        activity = follows.get();
        screen = activity.getWindow().getDecorView();
        shown(screen, "用户(0)");

        shown(screen, "我的关注");
        ((View) shown(screen, "返回").getParent()).performClick();
        assertTrue(activity.isFinishing());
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
        View screen = activity.getWindow().getDecorView();
        ((View) shown(screen, "话题").getParent()).performClick();
        shown(screen, "Concern kites");
        shown(screen, "话题(1)");

        ((View) shown(screen, "广告").getParent()).performClick();
        shown(screen, "Ads Lu");
        View adsTab = activity.getSupportFragmentManager().findFragmentByTag("f2").getView();
        EditText search = find(adsTab, EditText.class);
        search.setText("Ma");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MsgTestSupport.await(() -> !(MsgTestSupport.find(adsTab, "Ads Lu") != null));
        shown(adsTab, "Ads Ma");
    }
}
