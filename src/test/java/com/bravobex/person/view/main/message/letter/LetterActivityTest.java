/*
 * Drives the letter thread screen end to end against the shared stub server and an in-process
 * Moquette broker. Setup signs one account in, starts the main screen so the app's MQTT session
 * subscribes, and connects a second MQTT client that plays the other account's phone. Letters
 * travel both ways on the "letters" topic. What the app sends is read back from the peer's
 * subscription. What the peer sends is first stored through the server's message endpoint and then
 * published. Tests either open the thread or stay on the main screen, then check the rows,
 * notifications, uploads, shares, recalls, deletes and follows that result.
 */
package com.bravobex.person.view.main.message.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bravobex.person.app.MyApplication;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.main.MainActivity;
import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.databinding.LetterSharePostItemBinding;
import app.feature.data.message.model.letter.PostDetailItem;
import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A letter thread against the stub server and an MQTT broker on loopback: the app's session
 * (started by the main screen) publishes what it sends and hands on what arrives for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {
    private Server broker;
    private String mqttServer;
    /**
     * Released once, by the broker's subscribe hook, when the app's session subscribes; setup
     * waits on it before the peer connects.
     */
    private final CountDownLatch subscribed = new CountDownLatch(1);
    private MqttClient peer;
    /**
     * Filled on the MQTT client's callback thread and read from the test thread, hence a
     * copy-on-write list; each entry is one parsed JSON payload the peer received.
     */
    private final List<JSONObject> peerReceived = new CopyOnWriteArrayList<>();
    private Store.Account me, other;
    /**
     * Set only by openThread, so it stays null in tests that never open a thread and teardown
     * skips it.
     */
    private ActivityController<LetterActivity> thread;

    @Before
    public void startBrokerAndSession() throws Exception {
        // Kept so teardown can put the property back, or clear it if it was unset, once the broker
        // started for this test is stopped.
        mqttServer = System.getProperty("mqtt.server");
        broker = MsgTestSupport.startBroker(sessionSubscribes(subscribed));

        MyApplication.finishAllActivities(); // screens other tests left open in this process
        me = MsgTestSupport.signIn("Yang");
        // The token and user JSON are stored before the main screen starts so it comes up signed
        // in as this account.
        AppPreferences.getInstance().saveToken(me.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(me));
        other = StubServer.shared().store.signIn("Xu");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Blocks until the app's session has subscribed; a peer publish sent before that could be
        // missed by the app.
        MsgTestSupport.await(() -> subscribed.getCount() == 0);

        // The property is read again here, after the broker has started, rather than reusing the
        // value saved above.
        peer = new MqttClient(System.getProperty("mqtt.server"), "peer", new MemoryPersistence());
        peer.connect();
        // QoS 1 subscription; every payload is decoded as UTF-8 JSON and appended, so the app's
        // own sends and later actions such as recall land here in order.
        peer.subscribe("letters", 1, (topic, m) -> peerReceived.add(new JSONObject(new String(m.getPayload(), "UTF-8"))));
    }

    /** Counts the app's session down on the latch when it subscribes. */
    private static AbstractInterceptHandler sessionSubscribes(CountDownLatch latch) {
        return new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                // Only client IDs with this prefix count, so the peer's own subscribe (client ID
                // "peer") never releases the latch.
                if (msg.getClientID().startsWith("GID_letters@")) latch.countDown();
            }
        };
    }

    @After
    public void stopBroker() throws Exception {
        // The activity is driven through its remaining lifecycle before the broker goes down.
        if (thread != null) thread.pause().stop().destroy();
        peer.disconnect();
        broker.stopServer();
        if (mqttServer == null) System.clearProperty("mqtt.server");
        else System.setProperty("mqtt.server", mqttServer);
    }

    /** The other user's phone: the letter goes to the server, then its push to the broker. */
    private void peerSends(String text) throws Exception {
        // msgType 1 is the text type in this test; hasLetter later looks for 2 and 3 after a photo
        // and a video.
        String body = new Gson().toJson(Map.of("msgTo", me.accountId, "msgType", 1, "text", text));
        // Stores the letter as the other account (its token in the header), so the thread's reload
        // from the server can find it.
        new OkHttpClient().newCall(new Request.Builder().url(StubServer.shared().url() + "/community/message/add")
                .header("token", other.token).post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        String push = new Gson().toJson(Map.of("fromId", other.accountId, "fromName", "Xu", "toId", me.accountId, "msgType", 1, "text", text));
        // Then pushes the notice to the app's session at QoS 1, not retained, shaped like the
        // app's own outgoing push with from and to IDs.
        peer.publish("letters", push.getBytes("UTF-8"), 1, false);
    }

    private LetterActivity openThread() {
        AvatarInfo info = new AvatarInfo();
        info.accountId = other.accountId;
        info.name = "Xu";
        // The thread is opened on the other account by passing its AvatarInfo under the
        // "avatarInfo" extra, the same key the notification intent carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetterActivity.class).putExtra("avatarInfo", info);
        thread = Robolectric.buildActivity(LetterActivity.class, intent).setup();
        com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.settle(); // the thread's first page is in, so no late answer wipes a letter being sent
        return thread.get();
    }

    private static boolean shows(LetterActVM vm, String text) {
        // Rows without a letter are skipped, and the text must match exactly, so "Hello" does not
        // match "Hello there".
        return vm.adapter.getData().stream().anyMatch(i -> i.letter != null && text.equals(i.letter.text));
    }

    @Test
    public void sentTextIsStoredAndPushedAndALetterArrivingWhileOpenShows() throws Exception {
        LetterActivity activity = openThread();
        LetterActVM vm = activity.viewModel;
        // The nickname loading is taken as the sign that the thread has finished starting up.
        MsgTestSupport.await(() -> "Xu".equals(vm.nickname.get()));

        // The input is found by its hint text.
        EditText input = (EditText) MsgTestSupport.shown(activity.getWindow().getDecorView(), "发消息");
        input.setText("Hello");
        // The IME send action on the box sends the letter; there is no send button click.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        MsgTestSupport.await(() -> shows(vm, "Hello"));
        MsgTestSupport.shown(activity.binding.mRecycler, "Hello");
        MsgTestSupport.await(() -> !peerReceived.isEmpty());
        // The push the app published is addressed to the other account and carries the typed text.
        assertEquals(other.accountId, peerReceived.get(0).getInt("toId"));
        assertEquals("Hello", peerReceived.get(0).getString("text"));

        peerSends("Hi back");
        MsgTestSupport.await(() -> shows(vm, "Hi back"));
        MsgTestSupport.shown(activity.binding.mRecycler, "Hi back");
        // No notification while the thread for that sender is open; the letter only shows in the
        // list.
        assertEquals(0, shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // one row a letter: each reload replaces the rows shown
        activity.binding.mInput.setText("Bye");
        activity.binding.mInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Besides the new letter, every row must hold a letter, which rules out a half-rebuilt
        // list.
        MsgTestSupport.await(() -> shows(vm, "Bye") && vm.adapter.getData().stream().allMatch(i -> i.letter != null));
        MsgTestSupport.shown(activity.binding.mRecycler, "Bye");
        // One more simulated second lets any late reload land before counting: Hello, Hi back and
        // Bye give exactly 3 rows, and a duplicated row would make it 4.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(3, vm.adapter.getData().size());
    }

    @Test
    public void aLetterWhileNoThreadIsOpenRaisesANotificationThatOpensIt() throws Exception {
        // No thread is opened in this test, so the letter has to surface as a notification.
        peerSends("Are you there");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MsgTestSupport.await(() -> shadowOf(nm).size() == 1);
        // The notification's PendingIntent may carry several intents; the last is taken as the
        // screen it lands on.
        List<Intent> opens = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntents().length > 0
                ? List.of(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntents()) : List.of();
        Intent thread = opens.get(opens.size() - 1);
        assertEquals(LetterActivity.class.getName(), thread.getComponent().getClassName());
        // The thread intent names the sender's account, so tapping opens the right conversation.
        assertEquals(other.accountId, ((AvatarInfo) thread.getSerializableExtra("avatarInfo")).accountId);
        // The title begins with the sender's name.
        assertTrue(shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence("android.title").toString().startsWith("Xu"));
    }

    @Test
    public void lettersArriveAgainOnceTheLostBrokerIsBack() throws Exception {
        // Stops the broker under the live session to force a connection loss.
        broker.stopServer();
        // Real time, not looper time, because the session's client notices the loss on its own
        // threads.
        Thread.sleep(2000); // the session sees the loss and its reconnect is refused
        CountDownLatch back = new CountDownLatch(1);
        // A fresh broker with its own latch, so the wait below sees only the session's
        // resubscribe.
        broker = MsgTestSupport.startBroker(sessionSubscribes(back));
        // Advances looper time so reconnect work posted to the main thread gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        MsgTestSupport.await(() -> back.getCount() == 0);
        // The old peer client lost its broker too, so a new one is connected; teardown then
        // disconnects this one.
        peer = new MqttClient(System.getProperty("mqtt.server"), "peer", new MemoryPersistence());
        peer.connect();
        peerSends("Back again");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The letter after the reconnect raises a notification, which shows the session is
        // receiving again.
        MsgTestSupport.await(() -> shadowOf(nm).size() == 1);
    }

    private static boolean hasLetter(LetterActVM vm, int msgType) {
        return vm.adapter.getData().stream().anyMatch(i -> i.letter != null && i.letter.msgType == msgType);
    }

    @Test
    public void imageAndVideoAreUploadedAndAPostIsShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the app external storage, the manage-storage app-op for its own uid and the
        // storage and camera permissions, so the photo, video and share actions proceed without
        // prompts.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A vote post by the other account with options at 2 and 1 votes, liked by this account;
        // the share picker below expects exactly one row, this post.
        Posts.Post liked = StubServer.shared().posts.add(other, "vote", "Worth reading", "Read it all");
        StubServer.shared().posts.addOption(liked, "Yes").put("voteCount", 2);
        StubServer.shared().posts.addOption(liked, "No").put("voteCount", 1);
        liked.likers.add(me.accountId);
        LetterActivity activity = openThread();
        LetterActVM vm = activity.viewModel;
        ShadowActivity shadow = shadowOf(activity);
        MsgTestSupport.await(() -> "Xu".equals(vm.nickname.get()));

        View root = activity.getWindow().getDecorView();
        // Opens the extra panel; each panel entry is clicked through the parent of its label, the
        // tile that takes the click.
        MsgTestSupport.shown(root, "更多").performClick();
        ((View) MsgTestSupport.shown(root, "图片").getParent()).performClick();
        File photo = new File(activity.getCacheDir(), "p.jpg");
        // The file content is arbitrary; only its upload and the resulting URL are checked.
        Files.write(photo.toPath(), new byte[] {7, 7});
        // Answers the picker the screen started with a file URI, as a gallery would.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MsgTestSupport.await(() -> hasLetter(vm, 2));

        ((View) MsgTestSupport.shown(root, "视频").getParent()).performClick();
        Intent record = shadow.getNextStartedActivityForResult().intent;
        File video = new File(activity.getCacheDir(), "v.mp4");
        Files.write(video.toPath(), new byte[] {9});
        // The recorder's answer carries the file path in a "url" extra rather than as data.
        shadow.receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("url", video.getPath()));
        MsgTestSupport.await(() -> hasLetter(vm, 3));
        for (PostDetailItem item : vm.adapter.getData()) {
            // Skips rows without a letter and text letters (type 1), leaving the photo and video.
            if (item.letter == null || item.letter.msgType < 2) continue;
            String url = item.letter.mediaPath;
            // Each media letter points at the stub server's file store, and the name after the
            // last slash is a stored file, so the upload finished before the letter was sent.
            assertTrue(url, url.startsWith(StubServer.shared().url() + "/files/"));
            assertTrue(StubServer.shared().mine.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }

        ((View) MsgTestSupport.shown(root, "帖子").getParent()).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The share picker is run as its own activity from the intent the thread started.
        LetterSharePostActivity share = Robolectric.buildActivity(LetterSharePostActivity.class, pick).setup().get();
        MsgTestSupport.await(() -> share.viewModel.adapter.getData().size() == 1);
        RecyclerView rows = MsgTestSupport.find(share.getWindow().getDecorView(), RecyclerView.class);
        // Waits for the row view to be laid out, not just the data, so its binding can be read.
        MsgTestSupport.await(() -> rows.getChildCount() == 1);
        LetterSharePostItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        // The support labels reflect the vote counts of 2 and 1 set on the two options.
        assertEquals("2人支持", row.leftSupportCountTextView.getText().toString());
        assertEquals("1人支持", row.rightSupportCountTextView.getText().toString());
        MsgTestSupport.shown(share.getWindow().getDecorView(), "Worth reading").performClick();
        // Selecting the post's title updates the share button to count one choice.
        MsgTestSupport.shown(share.getWindow().getDecorView(), "分享（1）").performClick();
        // The picker's result code and intent are handed back to the thread as its activity
        // result.
        shadow.receiveResult(pick, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        // The shared post arrives as a letter whose annexId is the post's ID, and its body text
        // shows in the thread.
        MsgTestSupport.await(() -> vm.adapter.getData().stream().anyMatch(i -> i.letter != null && i.letter.annexId == liked.postId));
        MsgTestSupport.shown(activity.binding.mRecycler, "Read it all");
    }

    @Test
    public void ownLettersAreRecalledOrDeletedAndThePeerFollowed() throws Exception {
        LetterActivity activity = openThread();
        LetterActVM vm = activity.viewModel;
        MsgTestSupport.await(() -> "Xu".equals(vm.nickname.get()));
        // Each send is awaited before the next, so the two letters appear in this order.
        for (String text : new String[] {"Keep", "Oops"}) {
            activity.binding.mInput.setText(text);
            activity.binding.mInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
            MsgTestSupport.await(() -> shows(vm, text));
        }

        menu(activity, "Oops", "撤回");
        confirm(activity);
        // The recall reaches the peer as a push whose "action" field is "recall".
        MsgTestSupport.await(() -> peerReceived.stream().anyMatch(m -> "recall".equals(m.optString("action"))));
        // The thread then shows a row with hasVoice set.
        MsgTestSupport.await(() -> vm.adapter.getData().stream().anyMatch(i -> i.hasVoice));

        menu(activity, "Keep", "删除");
        confirm(activity);
        // The deletion is checked on the server: the thread it lists no longer contains the text.
        MsgTestSupport.await(() -> !threadOnServer().contains("Keep"));

        MsgTestSupport.shown(activity.getWindow().getDecorView(), "关注").performClick();
        MsgTestSupport.await(vm.concerned::get);
        // The stub's follow table now lists the other account under this one.
        assertTrue(StubServer.shared().posts.follows.get(me.accountId).contains(other.accountId));
    }

    /** Long-presses the letter's bubble and taps the action in the menu that pops up. */
    private static void menu(LetterActivity activity, String letter, String action) {
        ((View) MsgTestSupport.shown(activity.binding.mRecycler, letter).getParent()).performLongClick();
        // The long click shows a menu, where the action is found by its label.
        MsgTestSupport.shown(activity.getWindow().getDecorView(), action).performClick();
    }

    private static void confirm(LetterActivity activity) {
        // Idles first so the dialog fragment's show has been committed and it can be looked up,
        // then again so the click's work runs.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String threadOnServer() {
        // Lists the thread as this account, first page of up to 50, which covers every letter
        // these tests send.
        String body = new Gson().toJson(Map.of("msgTo", other.accountId, "pageNum", 1, "pageSize", 50));
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(StubServer.shared().url() + "/community/message/list")
                .header("token", me.token).post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            // The raw JSON text is returned and callers only test it for a substring.
            return r.body().string();
        } catch (java.io.IOException e) {
            // Wrapped unchecked so the call can be made inside an await condition.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
