/*
 * Seeds the shared stub server with a post owned by the signed-in user, then sends a like on it as
 * a second account through the server's HTTP like endpoint. It then builds the likes screen under
 * Robolectric and checks that the liker's nickname and the post title appear. A click on the title
 * must start an activity whose class name contains "Detail".
 */
package com.bravobex.person.view.community.mine;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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

/** Likes on my posts: another user's like on the server shows in the list with the post's title, and a tap on the title opens the post. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeActivityTest {
    @Test
    public void listsALikeOnMyPostAndOpensThePost() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Hua");
        Store.Account other = server.store.signIn("Kong");
        Posts.Post post = server.posts.add(me, "article", "Liked article", "x");
        // The JSON body for the like endpoint puts the post's id in resourceId; type and
        // operationType are sent exactly as written here.
        String like = "{\"resourceId\":" + post.postId + ",\"type\":0,\"operationType\":1}";
        // The token header makes the like count as the second account's, not the signed-in user's;
        // close() releases the response, which is not read.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/community/like").header("token", other.token)
                .post(RequestBody.create(MediaType.parse("application/json"), like)).build()).execute().close();

        LikeMeActivity activity = Robolectric.buildActivity(LikeMeActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "Kong");
        shown(screen, "Liked article").performClick();
        // The test polls rather than asserting at once, because the click may start the detail
        // screen only after the main looper has run further work.
        MsgTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Detail"));
    }
}
