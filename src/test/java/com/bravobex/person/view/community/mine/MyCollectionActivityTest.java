package com.bravobex.person.view.community.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.community.mine.action.collection.CollectionFrag;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** My collections: the posts tab lists only what I collected; the events tab only collected events. */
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
        article.collectors.add(me.accountId);
        event.collectors.add(me.accountId);

        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionFrag posts = (CollectionFrag) activity.getSupportFragmentManager().findFragmentByTag("f0");
        MsgTestSupport.await(() -> posts.viewModel.adapter.getData().size() == 2);
        assertEquals("Kept event", posts.viewModel.adapter.getData().get(0).titleStr);
        assertEquals("Kept article", posts.viewModel.adapter.getData().get(1).titleStr);

        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewPager2) root.getChildAt(1)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        CollectionFrag events = (CollectionFrag) activity.getSupportFragmentManager().findFragmentByTag("f1");
        MsgTestSupport.await(() -> events.viewModel.adapter.getData().size() == 1);
        assertEquals("Kept event", events.viewModel.adapter.getData().get(0).titleStr);
    }
}
