/*
 * Builds a thread on the shared stub server: a top comment by the writer, then three replies
 * posted with its id as parentId. It opens the article screen through PostNavigator as a feed
 * would, clicks the comment's show-all link, and builds the all-replies screen from the intent
 * that click started. A reply typed and sent there must reach both the on-screen reply list and
 * the server's comment store. Because setUp makes the reader the app's user while the writer posts
 * with its own token, only the new reply belongs to the reader.
 */
package com.bravobex.person.view.community.view.article;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.item.ReplyItem;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.community.detail.PostNavigator;
import app.network.api.UrlConfig;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** All replies under a comment, opened from the comment's "show all" link; a reply sent there is stored under the comment and shown. */
@RunWith(RobolectricTestRunner.class)
public class AllReplyListActivityTest {
    /**
     * The server is shared across tests, so setUp makes new accounts and a new post each time and
     * the test reads ids from these.
     */
    private StubServer server;
    private Posts.Post post;
    private Store.Account reader, writer;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // This signIn also sets the app's token and user session; the writer is only registered on
        // the server and acts through addComment.
        reader = signIn(server, "reader");
        writer = server.store.signIn("writer");
        post = server.posts.add(writer, "article", "Threads", "Talk here");
    }

    @Test
    public void showsAllRepliesAndTakesANewOne() throws Exception {
        String comment = addComment(writer, "Top comment", 0);
        // The add-comment response holds the new id at data.commentId, which the replies then pass
        // as parentId.
        int commentId = new Gson().fromJson(comment, com.google.gson.JsonObject.class).getAsJsonObject("data").get("commentId").getAsInt();
        for (int i = 1; i <= 3; i++) addComment(writer, "Reply " + i, commentId);

        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The stub post goes through Gson and back to become the GetPostRes a feed list would
        // hold.
        PostNavigator.jumpToPost(feed, new Gson().fromJson(new Gson().toJson(post), GetPostRes.class));
        ArticalDetailActivity article = Robolectric.buildActivity(ArticalDetailActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        // Comments load asynchronously, so the test polls until the first child of the container
        // is a ReplyItem.
        await(() -> article.commentFragment.replyContainer.getChildAt(0) instanceof ReplyItem);
        ReplyItem item = (ReplyItem) article.commentFragment.replyContainer.getChildAt(0);
        shown(item, "查看全部回复").performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();

        AllReplyListActivity all = Robolectric.buildActivity(AllReplyListActivity.class, intent).setup().get();
        // All three seeded replies must be loaded, none cut off.
        assertEquals(3, all.replyItem.replies.size());
        shown(all.replyItem, "Reply 3");
        // A click on the top comment opens the reply dialog aimed at that comment; its child 0 is
        // the text box, and child 2 of its third child is the send control.
        shown(all.replyItem, "Top comment").performClick();
        ((EditText) all.viewModel.replyDialog.getChildAt(0)).setText("Reply 4");
        ((LinearLayout) all.viewModel.replyDialog.getChildAt(2)).getChildAt(2).performClick();
        // The send is asynchronous; a count of four means the new reply joined the same item's
        // list.
        await(() -> all.replyItem.replies.size() == 4);
        shown(all.replyItem, "Reply 4");
        // The stored comment must carry the reader's account id, proving it went out with the
        // app's token.
        assertTrue(server.posts.comments.values().stream().anyMatch(c -> "Reply 4".equals(c.commentDetails) && c.accountId == reader.accountId));
    }

    /** A comment (parent 0) or reply as the app sends it, by another user. */
    private String addComment(Store.Account who, String text, int parentId) throws Exception {
        // The request goes straight to the app's add-comment URL with the given account's token,
        // bypassing the UI. The text is placed into the JSON as is, so callers pass text without
        // quotes or backslashes. parentId is sent as a quoted string, while commentPostId is a
        // number.
        HttpURLConnection c = (HttpURLConnection) new URL(UrlConfig.addCommentUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", who.token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(String.format("{\"commentPostId\":%d,\"commentDetails\":\"%s\",\"parentId\":\"%d\"}", post.postId, text, parentId).getBytes(StandardCharsets.UTF_8));
        }
        // The raw JSON response is returned; getInputStream throws on an error status, which fails
        // the calling test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
