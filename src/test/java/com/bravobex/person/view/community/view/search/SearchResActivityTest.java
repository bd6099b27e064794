/*
 * Two tests of the search results screen. The first seeds one item of each kind with "Kitefest" in
 * its name, opens the screen with that term and selects every tab, so each page is created and
 * loads. It reads the page models through the ViewPager's fragment tags and waits for one item on
 * each checked page. It then clicks four tabs by label to check the shown rows, and opens the
 * first article. The second test recreates the activity and expects the term's result to still be
 * shown.
 */
package com.bravobex.person.view.community.view.search;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.community.view.article.ArticalDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.base.AnalyticsViewModelFragment;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.Store;
import stubserver.StubServer;

/** A community search's results, as the search screen opens them: one page per kind, a result opens; the screen built again (the phone turned) still shows the term's results. */
@RunWith(RobolectricTestRunner.class)
public class SearchResActivityTest {

    @Test
    public void eachResultPageListsItsKindAndAPostOpens() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        // The account name contains the term, so this user is the users page's single match.
        Store.Account me = server.store.signIn("Kitefest fan");
        ApiClient.TOKEN = me.token;
        server.posts.add(me, "article", "Kitefest article", "text");
        // postType 1 is what moves this article onto the video page, as the video assertion below
        // shows.
        server.posts.add(me, "article", "Kitefest video", "clip").postType = 1;
        server.posts.add(me, "vote", "Kitefest vote", "pick");
        server.posts.add(me, "event", "Kitefest event", "come");
        Community.of(server).addSubject("Kitefest subject", "");
        Community.of(server).topics.put(301, new Object[]{1, "Kitefest topic"});
        server.lives.add("Kitefest live", 1, "2026-01-01 10:00:00", "", "");

        SearchResActivity activity = Robolectric.buildActivity(SearchResActivity.class,
                new Intent().putExtra("search", "Kitefest").putExtra("defaultPage", 0)).setup().get();
        // Going from 8 down to 0 creates every page and leaves the articles page selected at the
        // end.
        for (int tab = 8; tab >= 0; tab--) { // each page loads as its tab is shown
            activity.binding.tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Page 3's model is not read or checked here.
        ArticalFragVM articles = (ArticalFragVM) page(activity, 0);
        VideoFragVM videos = (VideoFragVM) page(activity, 1);
        VoteFragVM votes = (VoteFragVM) page(activity, 2);
        UserFragVM users = (UserFragVM) page(activity, 4);
        SearchSubjectFragVM subjects = (SearchSubjectFragVM) page(activity, 5);
        TopicFragVM topics = (TopicFragVM) page(activity, 6);
        ActiveFragVM events = (ActiveFragVM) page(activity, 7);
        LiveFragVM lives = (LiveFragVM) page(activity, 8);
        // Events are counted through their adapter's data and lives through items2, since those
        // pages keep their rows there.
        await(() -> articles.items.size() == 1 && videos.items.size() == 1 && votes.items.size() == 1
                && users.items.size() == 1 && subjects.items.size() == 1 && topics.items.size() == 1
                && events.getAdapter().getData().size() == 1 && lives.items2.size() == 1);
        assertEquals("Kitefest article", articles.items.get(0).res.postTitle);
        assertEquals("Kitefest video", videos.items.get(0).res.postTitle);
        assertEquals("Kitefest vote", votes.items.get(0).res.postTitle);
        assertEquals("Kitefest event", events.getAdapter().getData().get(0).res.postTitle);
        android.view.View root = activity.getWindow().getDecorView();
        for (String[] tab : new String[][]{{"用户", "Kitefest fan"}, {"话题", "Kitefest subject"}, {"标签", "Kitefest topic"}, {"活动", "Kitefest event"}}) {
            ((android.view.View) shown(root, tab[0]).getParent()).performClick(); // the tab, from a scrolling row of nine
            // One second of idle time lets the tab switch's delayed work on the main looper run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            activity.binding.viewPager.computeScroll(); // the page's slide, which drawn frames advance
            shown(root, tab[1]);
        }

        // Clicking position 0 with no views opens the first article, which the started intent
        // below must show.
        articles.itemClickListener.onItemClick(null, null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticalDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theResultsStayWhenTheSystemBuildsTheScreenAgain() throws Exception {
        // Signs in through the shared helper instead of setting up the API client by hand, as the
        // first test does.
        Store.Account me = MsgTestSupport.signIn("Dunefest fan");
        StubServer.shared().posts.add(me, "article", "Dunefest article", "text");
        ActivityController<SearchResActivity> screen = Robolectric.buildActivity(SearchResActivity.class,
                new Intent().putExtra("search", "Dunefest")).setup();
        shown(screen.get().getWindow().getDecorView(), "Dunefest article");
        screen.recreate(); // the phone turned: its pages are built again from what they saved
        // The term's result must show again without any new search being made.
        shown(screen.get().getWindow().getDecorView(), "Dunefest article");
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<viewPager id>:<position>". A page
     * that was never created has no fragment, and reading its viewModel then throws, which is why
     * every tab is selected first.
     */
    private static Object page(SearchResActivity activity, int index) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + activity.binding.viewPager.getId() + ":" + index);
        return ((AnalyticsViewModelFragment<?, ?>) f).viewModel;
    }
}
