/*
 * Makes one walk through MessageKindActivity. It seeds the stub server with a system notice, a new
 * follower, a two-way letter exchange and a share of the user's post, then checks what the screen
 * shows, where its entries lead, and that 清除未读 zeroes the unread counts on the server. Letters and
 * the share are sent as real HTTP POSTs carrying the sender's token, so the server records them
 * along the same path a phone's request takes. Clicks are checked through the started intents
 * Robolectric records, which are consumed in the order they were started.
 */
package com.bravobex.person.view.main.message;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.message.comm.ConcernActivity;
import com.bravobex.person.view.main.message.letter.LetterActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.common.dialog.AlertDialogFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** The message centre: the latest notice and its list, a section's unread count and its list, letter threads (shown as the other party's) that open, and 清除未读. */
@RunWith(RobolectricTestRunner.class)
public class MessageKindActivityTest {
    @Test
    public void showsNoticesCountsAndThreadsAndClearsAllUnread() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Fan");
        Store.Account other = server.store.signIn("Guo");
        server.messages.notice(me.accountId, 2, "系统消息", "Meeting at ten");
        // The other account now follows the user; this supplies the fans count of 1 checked below.
        server.messages.followed(other, me.accountId);
        // msgType 1 is a letter from the other account to the user.
        String body = new Gson().toJson(Map.of("msgTo", me.accountId, "msgType", 1, "text", "Lunch?"));
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/community/message/add").header("token", other.token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        // my answer is the latest letter: the conversation is still shown as the other's
        String answer = new Gson().toJson(Map.of("msgTo", other.accountId, "msgType", 1, "text", "Yes"));
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/community/message/add").header("token", me.token)
                .post(RequestBody.create(MediaType.parse("application/json"), answer)).build()).execute().close();
        // The user's own post, which the other account then shares, giving the share count of 1.
        Posts.Post post = server.posts.add(me, "article", "Shared one", "x");
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/community/share").header("token", other.token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"postId\":" + post.postId + "}")).build()).execute().close();

        MessageKindActivity activity = Robolectric.buildActivity(MessageKindActivity.class).setup().get();
        MessageKindActVM vm = activity.viewModel;
        View root = activity.getWindow().getDecorView();
        shown(root, "消息中心");
        // The clickable notice entry is two parents above the notice text; it is kept to open the
        // notice list later.
        View notices = (View) shown(root, "Meeting at ten").getParent().getParent();
        // The count sits beside the label inside the label's parent, so the "1" is looked for only
        // within that parent.
        View fans = (View) shown(root, "粉丝").getParent();
        shown(fans, "1");
        // The two letters between the same pair must collapse into a single conversation row.
        MsgTestSupport.await(() -> activity.binding.letterLL.getChildCount() == 1);
        MsgTestSupport.await(() -> MsgTestSupport.shows(activity.binding.letterLL, "Guo"));
        shown(MsgTestSupport.find(activity.binding.letterLL, com.bravobex.person.widgets.AvatarView.class));
        shown((View) shown(root, "分享").getParent(), "1");

        // Even though the user sent the latest letter, the thread must open on the other party's
        // AvatarInfo.
        activity.binding.letterLL.getChildAt(0).performClick();
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(LetterActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(other.accountId, ((AvatarInfo) thread.getSerializableExtra("avatarInfo")).accountId);

        notices.performClick();
        Intent noticeList = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), noticeList.getComponent().getClassName());
        // The default passed is true, so a false result proves the screen put medal=false in the
        // intent.
        assertFalse(noticeList.getBooleanExtra("medal", true));

        shown(root, "清除未读").performClick();
        // Clicking opens a confirmation dialog fragment. Idling the looper commits that fragment
        // transaction, so the lookup by its empty tag finds it, and its confirm view can then be
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).commitView.performClick();
        // The view model's follower count drops to zero only after the server confirms the clear,
        // so waiting here keeps the HTTP check below from racing the request.
        MsgTestSupport.await(() -> vm.followUnread.get() == 0);
        try (okhttp3.Response unread = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "/community/getMessageUpUnread").header("token", me.token).build()).execute()) {
            String counts = unread.body().string();
            assertTrue(counts, counts.contains("\"followUnread\":0") && counts.contains("\"messageUnread\":0"));
        }
        // The fans entry was kept from before the clear and must still open the follower list.
        fans.performClick();
        assertEquals(ConcernActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
