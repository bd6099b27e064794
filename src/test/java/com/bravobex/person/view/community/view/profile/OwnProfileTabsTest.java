package com.bravobex.person.view.community.view.profile;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.person.R;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.message.letter.LetterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** Home pages: the own one (as the mine tab opens it) shows its posts (also one in a subject named with regex signs), votes cast, events and ads under tabs that count them (the votes cast once each when their tab or the screen comes back, the events still when it is built again), and a vote the server refuses is not counted; another's shows its medal count, its posts by month, and its letter button opens a letter. */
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
        ActivityController<NewProfileActivity> home = Robolectric.buildActivity(NewProfileActivity.class, intent).setup();
        View screen = home.get().getWindow().getDecorView();
        shown(screen, "Jiang");
        shown(screen, "文章(2)");
        shown(screen, "参与投票(1)");
        shown(screen, "活动(1)");
        shown(screen, "投票(1)");
        ((View) shown(screen, "参与投票(1)").getParent()).performClick();
        shown(screen, "North");
        ((View) shown(screen, "活动(1)").getParent()).performClick();
        shown(screen, "Outing");
        ((View) shown(screen, "广告动态(1)").getParent()).performClick();
        shown(screen, "Bike for sale");

        // back on the votes cast, the tab loads its first page again in place of its rows
        app.community.profile.fragments.ProfileVoteFrag cast = (app.community.profile.fragments.ProfileVoteFrag) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.community.profile.fragments.ProfileVoteFrag).findFirst().get();
        boolean answered = cast.viewModel.refreshing.get();
        ((View) shown(screen, "参与投票(1)").getParent()).performClick();
        MsgTestSupport.await(() -> cast.viewModel.refreshing.get() != answered);
        assertEquals(1, cast.viewModel.items.getData().size());
        // back from a vote, the home builds its tabs anew while the old tab's reload is out
        boolean reloading = cast.viewModel.refreshing.get();
        home.pause().resume();
        MsgTestSupport.await(() -> cast.viewModel.refreshing.get() != reloading);

        home.recreate(); // the phone turned: the tabs are built again from what they saved
        ((View) shown(home.get().getWindow().getDecorView(), "活动(1)").getParent()).performClick();
        shown(home.get().getWindow().getDecorView(), "Outing");
    }

    @Test
    public void aPostWhoseSubjectNameHoldsRegexSignsIsListed() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Tao");
        Posts.Post post = StubServer.shared().posts.add(me, "article", "Count me in", "+1 Club: count me in");
        post.subjectNames.add(Map.of("subjectId", 1, "subjectName", "+1 Club"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProfileActivity.class).putExtra("id", me.accountId);
        shown(Robolectric.buildActivity(NewProfileActivity.class, intent).setup().get().getWindow().getDecorView(), "Count me in");
    }

    @Test
    public void aVoteTheServerRefusesIsNotCounted() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Qin");
        StubServer server = StubServer.shared();
        Posts.Post poll = server.posts.add(me, "vote", "Tea or coffee", "x");
        server.posts.addOption(poll, "Tea");
        server.posts.addOption(poll, "Coffee");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProfileActivity.class).putExtra("id", me.accountId);
        View screen = Robolectric.buildActivity(NewProfileActivity.class, intent).setup().get().getWindow().getDecorView();
        ((View) shown(screen, "投票(1)").getParent()).performClick();
        View tea = shown(screen, "Tea");
        server.posts.posts.remove(poll.postId); // taken down before the vote reaches the server
        tea.performClick();
        MsgTestSupport.await(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0票", ((TextView) ((View) tea.getParent()).findViewById(R.id.leftSupportCount)).getText().toString());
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
        View screen = activity.getWindow().getDecorView();
        shown(screen, "Shi");
        shown(screen, "2");
        shown(screen, "/3");
        assertEquals("Helper", activity.viewModel.firstTag.get());
        // the articles tab lists the posts under the month they were posted in
        shown(screen, "Kites");
        app.community.profile.fragments.ProfileArticalFrag articles = (app.community.profile.fragments.ProfileArticalFrag) activity.getSupportFragmentManager().findFragmentByTag("f0");
        MsgTestSupport.await(() -> articles.viewModel.items.getData().stream().anyMatch(i -> i.res != null && "Kites".equals(i.res.postTitle)));
        com.bravobex.person.view.community.item.MainListItem kites = articles.viewModel.items.getData().get(0);
        assertEquals(java.time.LocalDate.now().getYear() + "", kites.year);
        assertEquals(java.time.LocalDate.now().toString().substring(5, 7) + "月", kites.month);

        // the letter button stands left of the follow button
        View follow = shown(activity.findViewById(R.id.concernButton));
        ViewGroup bar = (ViewGroup) follow.getParent();
        bar.getChildAt(bar.indexOfChild(follow) + 1).performClick();
        Intent letter = shadowOf(activity).getNextStartedActivity();
        assertEquals(LetterActivity.class.getName(), letter.getComponent().getClassName());
        AvatarInfo info = (AvatarInfo) letter.getSerializableExtra("avatarInfo");
        assertEquals(other.accountId, info.accountId);
        assertEquals("Shi", info.name);
    }
}
