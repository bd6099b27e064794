package com.bravobex.person.view.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** Likes on my posts: another user's like on the server is listed with the post's title and opens the post. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeActivityTest {
    @Test
    public void listsALikeOnMyPostAndOpensThePost() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Hua");
        Store.Account other = server.store.signIn("Kong");
        Posts.Post post = server.posts.add(me, "article", "Liked article", "x");
        String like = "{\"resourceId\":" + post.postId + ",\"type\":0,\"operationType\":1}";
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/community/like").header("token", other.token)
                .post(RequestBody.create(MediaType.parse("application/json"), like)).build()).execute().close();

        LikeMeActivity activity = Robolectric.buildActivity(LikeMeActivity.class).setup().get();
        MsgTestSupport.await(() -> activity.viewModel.items.size() == 1);
        assertEquals("Kong", activity.viewModel.items.get(0).subText);
        assertEquals("Liked article", activity.viewModel.items.get(0).hint);
        assertTrue(activity.binding.listView.isAttachedToWindow());
        assertEquals(1, activity.binding.listView.getAdapter().getCount());

        activity.viewModel.items.get(0).onItemClicked(null);
        MsgTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Detail"));
    }
}
