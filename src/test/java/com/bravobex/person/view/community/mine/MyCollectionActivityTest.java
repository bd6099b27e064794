/*
 * Marks two of three posts by another user as collected by adding the signed-in account's id to
 * their collectors sets, then drives the collection screen. The first tab's fragment, found by tag
 * "f0", must hold exactly the two collected posts, and the second tab's fragment, "f1", must hold
 * only the event. The test then presses the back control and checks the screen finishes. Last, it
 * builds a fresh screen and recreates it, and the first tab must still show the collected article.
 * Each check on a list waits through MsgTestSupport.await, because the data arrives
 * asynchronously.
 */
package com.bravobex.person.view.community.mine;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.community.mine.action.collection.CollectionFrag;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** My collections, under its title: the posts tab lists only what I collected, in rows laid out under its shown tab; the events tab only collected events; back closes it; built again (the phone turned) it lists them still. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    @Test
    public void listsCollectedPostsAndEventsApart() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("He");
        Store.Account author = server.store.signIn("Lu");
        server.posts.add(author, "article", "Not collected", "x");
        Posts.Post article = server.posts.add(author, "article", "Kept article", "x");
        Posts.Post event = server.posts.add(author, "event", "Kept event", "x");
        // collectors holds account ids, so adding the id marks the post as collected without any
        // request; the first post stays uncollected and must not be listed.
        article.collectors.add(me.accountId);
        event.collectors.add(me.accountId);

        ActivityController<MyCollectionActivity> collections = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        MyCollectionActivity activity = collections.get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "帖子");
        CollectionFrag posts = (CollectionFrag) activity.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = find(posts.getView(), RecyclerView.class);
        // The wait covers three things: two items in the adapter, at least two rows laid out in
        // the RecyclerView, and a non-zero height on the second row, so rows are measured under
        // the visible tab.
        MsgTestSupport.await(() -> posts.viewModel.adapter.getData().size() == 2 && list.getChildCount() >= 2 && list.getChildAt(1).getHeight() > 0);
        // The event was added after the article, and it is expected at index 0, so the list runs
        // newest first.
        assertEquals("Kept event", posts.viewModel.adapter.getData().get(0).titleStr);
        assertEquals("Kept article", posts.viewModel.adapter.getData().get(1).titleStr);

        ((View) shown(screen, "活动").getParent()).performClick();
        // The fragment is looked up by tag only once it exists, so the cast below never sees null.
        MsgTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        CollectionFrag events = (CollectionFrag) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // isShown() requires the events fragment's view to be on screen, not merely created.
        MsgTestSupport.await(() -> events.viewModel.adapter.getData().size() == 1 && events.getView().isShown());
        assertEquals("Kept event", events.viewModel.adapter.getData().get(0).titleStr);

        shown(screen, "我的收藏");
        ((View) shown(screen, "返回").getParent()).performClick();
        // isFinishing() is checked straight after the click, so the back control must call finish
        // synchronously.
        assertTrue(activity.isFinishing());

        // A new controller is built because the earlier activity has already finished.
        collections = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        collections.recreate(); // the phone turned: the tabs are built again from what they saved
        // The article's title shows after recreation, so the posts tab reloads or restores its
        // rows.
        shown(collections.get().getWindow().getDecorView(), "Kept article");
    }
}
