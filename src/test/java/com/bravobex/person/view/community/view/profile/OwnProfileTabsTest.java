package com.bravobex.person.view.community.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.message.letter.LetterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.community.profile.fragments.ProfileActiveFrag;
import app.community.profile.fragments.ProfileAdFrag;
import app.community.profile.fragments.ProfileArticalFrag;
import app.community.profile.fragments.ProfileVoteFrag;
import com.google.gson.Gson;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** Home pages: the own one (as the mine tab opens it) counts posts, votes cast, events and ads per tab and lists them; another's shows its medals, its posts by month, and offers a letter. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTabsTest {
    @Test
    public void ownHomeCountsAndListsPostsPerTab() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Jiang");
        server.posts.add(me, "article", "First", "x");
        server.posts.add(me, "article", "Second", "x");
        server.posts.add(me, "vote", "Which one", "x");
        server.posts.add(me, "event", "Outing", "x");
        server.contents.addAd(me, "Bike for sale", 0);
        Posts.Post poll = server.posts.add(server.store.signIn("Hu"), "vote", "Best canteen", "x");
        int option = (Integer) server.posts.addOption(poll, "North").get("optionId");
        String vote = new Gson().toJson(Map.of("postId", poll.postId, "optionId", option, "action", 1));
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/community/vote/simple/add").header("token", me.token)
                .post(RequestBody.create(MediaType.parse("application/json"), vote)).build()).execute().close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProfileActivity.class).putExtra("id", me.accountId);
        NewProfileActivity activity = Robolectric.buildActivity(NewProfileActivity.class, intent).setup().get();
        assertTrue(activity.viewModel.isSelf.get());
        MsgTestSupport.await(() -> activity.binding.tabLayout.getTabCount() == 6);
        assertEquals("投票(1)", activity.binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals("参与投票(1)", activity.binding.tabLayout.getTabAt(3).getText().toString());
        assertEquals("活动(1)", activity.binding.tabLayout.getTabAt(4).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        ProfileArticalFrag articles = (ProfileArticalFrag) activity.getSupportFragmentManager().findFragmentByTag("f0");
        MsgTestSupport.await(() -> articles.viewModel.items.getData().stream().filter(i -> i.res != null).count() == 2);
        MsgTestSupport.await(() -> "文章(2)".equals(activity.binding.tabLayout.getTabAt(0).getText().toString()));

        activity.binding.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileVoteFrag votes = (ProfileVoteFrag) activity.getSupportFragmentManager().findFragmentByTag("f3");
        MsgTestSupport.await(() -> votes.viewModel.items.getData().size() == 1);
        assertEquals("North", votes.viewModel.items.getData().get(0).titleStr);

        activity.binding.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileActiveFrag events = (ProfileActiveFrag) activity.getSupportFragmentManager().findFragmentByTag("f4");
        MsgTestSupport.await(() -> events.viewModel.list.getData().size() == 1);
        assertEquals("Outing", events.viewModel.list.getData().get(0).res.postTitle);

        activity.binding.viewPager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileAdFrag ads = (ProfileAdFrag) activity.getSupportFragmentManager().findFragmentByTag("f5");
        MsgTestSupport.await(() -> ads.viewModel.list.getData().size() == 1);
        assertEquals("Bike for sale", ads.viewModel.list.getData().get(0).voteTitle.toString());
    }

    @Test
    public void anotherUsersHomeShowsMedalsAndOpensALetterThread() throws Exception {
        MsgTestSupport.signIn("Wei");
        Store.Account other = StubServer.shared().store.signIn("Shi");
        StubServer.shared().medals.award(other.accountId, "Helper", true);
        StubServer.shared().medals.award(other.accountId, "Writer", false);
        StubServer.shared().medals.award(0, "Runner", false);
        StubServer.shared().posts.add(other, "article", "Kites", "Kites over the lake");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProfileActivity.class).putExtra("id", other.accountId);
        NewProfileActivity activity = Robolectric.buildActivity(NewProfileActivity.class, intent).setup().get();
        MsgTestSupport.await(() -> "Shi".equals(activity.viewModel.nickName.get()));
        MsgTestSupport.await(() -> "2".equals(activity.viewModel.medalCurNum.get()));
        assertEquals("3", activity.viewModel.medalTotal.get());
        assertEquals("Helper", activity.viewModel.firstTag.get());
        // the articles tab lists the posts under the month they were posted in (its list has no height yet: the layout's issue)
        shadowOf(Looper.getMainLooper()).idle();
        ProfileArticalFrag articles = (ProfileArticalFrag) activity.getSupportFragmentManager().findFragmentByTag("f0");
        MsgTestSupport.await(() -> articles.viewModel.items.getData().stream().anyMatch(i -> i.res != null && "Kites".equals(i.res.postTitle)));
        com.bravobex.person.view.community.item.MainListItem kites = articles.viewModel.items.getData().get(0);
        assertEquals(java.time.LocalDate.now().getYear() + "", kites.year);
        assertEquals(java.time.LocalDate.now().toString().substring(5, 7) + "月", kites.month);

        activity.viewModel.onLetterClick(null);
        Intent letter = shadowOf(activity).getNextStartedActivity();
        assertEquals(LetterActivity.class.getName(), letter.getComponent().getClassName());
        AvatarInfo info = (AvatarInfo) letter.getSerializableExtra("avatarInfo");
        assertEquals(other.accountId, info.accountId);
        assertEquals("Shi", info.name);
    }
}
