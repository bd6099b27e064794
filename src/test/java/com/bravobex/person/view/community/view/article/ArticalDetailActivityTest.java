package com.bravobex.person.view.community.view.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.mine.UserInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.community.detail.PostNavigator;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.session.UserSession;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** Reading a post: the article screen as PostNavigator opens it shows the post, and its like counts. */
@RunWith(RobolectricTestRunner.class)
public class ArticalDetailActivityTest {
    private StubServer server;
    private Posts.Post post;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account reader = server.store.signIn("nick");
        ApiClient.TOKEN = reader.token;
        UserSession.setUserInfo(new Gson().fromJson(new Gson().toJson(reader), UserInfo.class));
        post = server.posts.add(server.store.signIn("author"), "article", "A title", "Some content");
    }

    @Test
    public void showsThePostAndCountsALike() {
        ArticalDetailActivity screen = open();
        assertEquals("A title", screen.binding.titleText.getText().toString());
        screen.binding.animView.performClick();
        await(() -> "1".equals(screen.viewModel.likeCount.get()));
        assertEquals(1, server.posts.posts.get(post.postId).likers.size());
    }

    /** The article screen, started with the intent PostNavigator sends for the post as a feed lists it. */
    private ArticalDetailActivity open() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PostNavigator.jumpToPost(feed, new Gson().fromJson(new Gson().toJson(post), GetPostRes.class));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        ArticalDetailActivity screen = Robolectric.buildActivity(ArticalDetailActivity.class, intent).setup().get();
        await(() -> !"".equals(screen.viewModel.commentCount.get()));
        return screen;
    }

    private static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
