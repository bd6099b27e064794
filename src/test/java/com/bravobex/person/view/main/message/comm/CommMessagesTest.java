/*
 * Covers the activities that list likes, comments, collections, shares, votes, event enrolments
 * and new followers. Before each test, the user and a second account are signed in on the shared
 * stub server and the user gets one article. messages() then seeds rows of the kind under test,
 * and for some kinds act() adds one more through a real request, as the other user's phone would
 * send it. Each list test waits for the first page, triggers load-more for the rest, checks on the
 * server that listing zeroed the kind's unread count, and clicks an item to see which screen it
 * starts. The follower test instead follows back and checks the server's follow table.
 */
package com.bravobex.person.view.main.message.comm;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Messages;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The message centre's lists of what others did (a share, an enrolment and a vote among them, done
 * as the other user's phone does): each loads its first page, pages on, an item opens its post (or
 * user), and listing clears the kind's unread count on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommMessagesTest {
    private StubServer server;
    private Store.Account me, other;
    private Posts.Post post;

    @Before
    public void signIn() throws Exception {
        server = StubServer.shared();
        me = MsgTestSupport.signIn("Deng");
        other = server.store.signIn("Cao");
        post = server.posts.add(me, "article", "My article", "x");
    }

    /** n messages of a kind for me from the other user about my post, the fields every list reads. */
    private void messages(String kind, int n) {
        // Each row fills every field name any of the lists reads, all pointing at the other
        // account and the user's post, so one helper serves every kind. Only commentDetails
        // varies, so that rows can be told apart; "Nice 10" comes from the row with i = 10.
        for (int i = 0; i < n; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : new String[] {"accountId", "fromAccountId", "voteAccountId"}) row.put(f, other.accountId);
            for (String f : new String[] {"employeeNick", "fromEmployeeNick"}) row.put(f, "Cao");
            for (String f : new String[] {"avatar", "fromAvatar"}) row.put(f, "");
            row.put("postId", post.postId);
            row.put("postTitle", post.postTitle);
            row.put("message", "赞了你的文章");
            row.put("msgTitle", "报名了你的活动");
            row.put("commentDetails", "Nice " + i);
            row.put("voteNum", 1);
            row.put("followTime", "2026-01-02 10:00:00");
            row.put("follow", false);
            server.messages.add(kind, me.accountId, row);
        }
    }

    /**
     * A GET with the user's token; the raw JSON body is returned so that callers can match a
     * counter's text.
     */
    private String unread(String path) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/" + path)
                .header("token", me.token).build()).execute()) {
            return r.body().string();
        }
    }

    /** What the other user's phone sends: a POST of body, or a GET where body is null. */
    private void act(Store.Account who, String path, Object body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "/" + path).header("token", who.token);
        // A non-null body is sent as JSON in a POST; with a null body the builder stays a GET.
        if (body != null) request.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), new com.google.gson.Gson().toJson(body)));
        new OkHttpClient().newCall(request.build()).execute().close();
    }

    private static String opened(Activity activity) {
        // Peeking waits without consuming the intent; the get on the next line then takes it off
        // the queue.
        MsgTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void likes() throws Exception {
        // Eleven rows is a first page of ten plus one, so load-more must fetch a second page
        // holding a single item.
        messages(Messages.LIKE, 11);
        LikeActivity a = Robolectric.buildActivity(LikeActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.items.size() == 10);
        // autoLoadMore(0) must report that it started loading; the size of 11 awaited next proves
        // the second page arrived.
        assertTrue(shown(a.binding.refreshLayout).autoLoadMore(0));
        MsgTestSupport.await(() -> a.viewModel.items.size() == 11);
        assertTrue(unread("community/getMessageUpUnread").contains("\"likeUnread\":0"));
        shown(a.getWindow().getDecorView(), "Cao");
        shown(a.getWindow().getDecorView(), "My article").performClick();
        assertTrue(opened(a).contains("Detail"));
    }

    @Test
    public void comments() throws Exception {
        messages(Messages.COMMENT, 11);
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.items.size() == 10);
        assertTrue(shown(a.binding.refreshLayout).autoLoadMore(0));
        MsgTestSupport.await(() -> a.viewModel.items.size() == 11);
        assertEquals("Cao", a.viewModel.items.get(0).userName);
        assertTrue(unread("community/getMessageUpUnread").contains("\"commentUnread\":0"));
        shown(a.getWindow().getDecorView(), "Cao");
        shown(a.getWindow().getDecorView(), "Nice 10").performClick();
        assertTrue(opened(a).contains("Detail"));
    }

    @Test
    public void collections() throws Exception {
        messages(Messages.COLLECTION, 11);
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.items.size() == 10);
        assertTrue(shown(a.binding.refreshLayout).autoLoadMore(0));
        MsgTestSupport.await(() -> a.viewModel.items.size() == 11);
        assertTrue(unread("community/getMessageUpUnread").contains("\"collectionUnread\":0"));
        shown(a.getWindow().getDecorView(), "Cao");
        shown(a.getWindow().getDecorView(), "My article").performClick();
        assertTrue(opened(a).contains("Detail"));
    }

    @Test
    public void shares() throws Exception {
        messages(Messages.SHARE, 10);
        // The ten seeded rows plus this real share make the unread count 11, which shows the
        // server counts the share the request created.
        act(other, "community/share", Map.of("postId", post.postId));
        assertTrue(unread("community/getMessageUpUnread").contains("\"shareUnread\":11"));
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.items.size() == 10);
        // Waiting for the share phrase confirms the rows are rendered, not only held in the view
        // model.
        MsgTestSupport.await(() -> MsgTestSupport.shows(a.getWindow().getDecorView(), "分享了你的文章"));
        assertTrue(shown(a.binding.mRefreshLayout).autoLoadMore(0));
        MsgTestSupport.await(() -> a.viewModel.items.size() == 11);
        assertTrue(unread("community/getMessageUpUnread").contains("\"shareUnread\":0"));
        shown(a.getWindow().getDecorView(), "My article").performClick();
        assertTrue(opened(a).contains("Detail"));
    }

    @Test
    public void votes() throws Exception {
        messages(Messages.VOTE, 10);
        // the other user votes for my option (a comment) of a comment vote
        Posts.Post poll = server.posts.add(other, "vote", "Best idea", "x");
        Posts.Comment idea = new Posts.Comment();
        // The id is derived from the poll's id so that it stays distinct per poll, for example
        // poll 5 gives 90005.
        idea.commentId = 90000 + poll.postId;
        idea.postId = poll.postId;
        idea.accountId = me.accountId;
        idea.commentDetails = "A bike shed";
        server.posts.comments.put(idea.commentId, idea);
        act(other, "community/vote/comment/add", Map.of("postId", poll.postId, "optionId", idea.commentId, "voteNum", 1));
        VoteActivity a = Robolectric.buildActivity(VoteActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.items.size() == 10);
        // The vote count of 1 sent above appears in this line of text.
        MsgTestSupport.await(() -> MsgTestSupport.shows(a.getWindow().getDecorView(), "为你贡献1票"));
        MsgTestSupport.await(() -> MsgTestSupport.shows(a.getWindow().getDecorView(), "A bike shed"));
        assertTrue(shown(a.binding.mRefreshLayout).autoLoadMore(0));
        MsgTestSupport.await(() -> a.viewModel.items.size() == 11);
        // Votes keep their unread count at a separate endpoint, under a "count" field.
        assertTrue(unread("community/vote/msg/dot").contains("\"count\":0"));
        // A vote item opens the voter's profile rather than a post.
        shown(a.getWindow().getDecorView(), "Cao").performClick();
        assertEquals(NewProfileActivity.class.getName(), opened(a));
    }

    @Test
    public void events() throws Exception {
        // Thirty seeded rows plus one real enrolment make 31, and the first page here holds 30, so
        // load-more fetches one.
        messages(Messages.ACTIVITY, 30);
        Posts.Post outing = server.posts.add(me, "event", "Outing", "x");
        // A GET with query parameters: the other account enrols in the user's event with state 1.
        act(other, "community/activity/apply?postId=" + outing.postId + "&state=1", null);
        ActiveActivity a = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.adapter.getData().size() == 30);
        // The first item's tag must end with the enrolment phrase.
        assertTrue(a.viewModel.adapter.getData().get(0).tag.endsWith("报名了你的活动"));
        shown(a.getWindow().getDecorView(), "Outing");
        assertTrue(shown(a.binding.smartRefreshLayout).autoLoadMore(0));
        MsgTestSupport.await(() -> a.viewModel.adapter.getData().size() == 31);
        assertTrue(unread("community/activity/msg/dot").contains("\"count\":0"));
        shown(a.getWindow().getDecorView(), "My article").performClick();
        assertTrue(opened(a).contains("Detail"));
    }

    @Test
    public void newFansAreFollowedBack() throws Exception {
        // Seeds a new-follower message from the other account to the user.
        server.messages.followed(other, me.accountId);
        ConcernActivity a = Robolectric.buildActivity(ConcernActivity.class).setup().get();
        MsgTestSupport.await(() -> a.viewModel.items.size() == 1);
        shown(a.getWindow().getDecorView(), "Cao");
        shown(a.getWindow().getDecorView(), "关注").performClick();
        // The row's follow flag turns true only after the follow-back request succeeds; the
        // server's follow table is then checked directly.
        MsgTestSupport.await(() -> a.viewModel.items.get(0).followedField.get());
        assertTrue(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(other.accountId));
    }
}
