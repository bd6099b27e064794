package com.bravobex.person.view.community.view.subject;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** New posts in the subjects one follows: listed, and no longer counted as new once read. */
@RunWith(RobolectricTestRunner.class)
public class SubjectNewPostActivityTest {

    @Test
    public void followedSubjectsNewPostsAreListedAndCleared() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Zheng");
        ApiClient.TOKEN = me.token;
        Community.Subject followed = Community.of(server).addSubject("Followed kites", "");
        Community.Subject other = Community.of(server).addSubject("Other boats", "");
        followed.followers.add(me.accountId);
        Posts.Post kite = server.posts.add(server.store.signIn("Wang"), "article", "Red kite", "");
        kite.subjectIds.add(followed.subjectId);
        server.posts.add(me, "article", "A boat", "").subjectIds.add(other.subjectId);
        assertTrue(newCount(me).contains("\"total\":1"));

        SubjectNewPostActivity activity = Robolectric.buildActivity(SubjectNewPostActivity.class).setup().get();
        SubjectNewPostActVM vm = activity.viewModel;
        await(() -> vm.items.size() == 1 && newCount(me).contains("\"total\":0"));
        assertEquals("Red kite", vm.items.get(0).contentText);
        assertEquals("Followed kites", vm.items.get(0).title);
        com.bravobex.person.service.MsgTestSupport.shown(activity.getWindow().getDecorView(), "Red kite");
        com.bravobex.person.service.MsgTestSupport.shown(activity.getWindow().getDecorView(), "Followed kites");
    }

    private String newCount(Store.Account me) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(UrlConfig.apiAppUrl + UrlConfig.subjectFollowDynamicTotalPath).openConnection();
            c.setRequestProperty("token", me.token);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
