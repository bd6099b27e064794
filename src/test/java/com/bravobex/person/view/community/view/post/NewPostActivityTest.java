/*
 * Tests the picture-and-text post editor against the shared stub server. setUp points ApiManager
 * at the app URL, signs an account in and sets its token on ApiClient, and registers board 51 with
 * topic 61 under it. Each test starts the editor with no extras, feeds it a board-and-topic result
 * through pickBoardAndTopic, and fills title and text fields found by their hint text. Outcomes
 * are read from the finishing activity's result intent and from the server's stores, and the
 * helper post sends a raw HTTP request with the same token to read a list as a client would.
 */
package com.bravobex.person.view.community.view.post;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.main.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.community.dialog.CheckWordDialog;
import app.community.dialog.SaveDraftDialog;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.StubServer;

/** Writing a picture-and-text post: it is published and listed; an empty title or text is refused; a draft is kept until published. */
@RunWith(RobolectricTestRunner.class)
public class NewPostActivityTest {
    private StubServer server;
    /**
     * The signed-in token is kept for the raw request, for finding the account's id, and for
     * saving into preferences in the draft test.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        token = server.store.signIn("Zhao").token;
        ApiClient.TOKEN = token;
        Community community = Community.of(server);
        community.boards.put(51, "生活");
        // A topic entry is its board id and its name: topic 61 belongs to board 51.
        community.topics.put(61, new Object[]{51, "跑步"});
    }

    /**
     * A published post finishes the editor with RESULT_OK and its id, is stored under that id, and
     * appears in its board's list.
     */
    @Test
    public void publishedPostIsStoredAndListed() throws Exception {
        NewPostActivity activity = start();
        NewPostActVM vm = (NewPostActVM) activity.viewModel;
        pickBoardAndTopic(activity);
        android.view.View screen = activity.getWindow().getDecorView();
        shown(screen, "标题").setText("Morning run");
        shown(screen, "分享你的新鲜事…").setText("Ten kilometres by the river");
        shown(screen, "发布").performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // -1 when the extra is missing, which would fail the lookup below.
        int id = shadowOf(activity).getResultIntent().getIntExtra("id", -1);
        assertEquals("Morning run", server.posts.posts.get(id).postTitle);
        // Page 1 of board 51, ten per page, read through the HTTP API rather than the server's
        // maps.
        String list = post(UrlConfig.postListUrl, "{\"sectionId\":\"51\",\"pageNum\":1,\"pageSize\":10}");
        assertTrue(list, list.contains("Ten kilometres by the river"));
    }

    /**
     * A blank title or an empty text each sets an error on its field; nothing is sent and the
     * editor stays open.
     */
    @Test
    public void emptyTitleOrTextIsRefused() {
        NewPostActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        pickBoardAndTopic(activity);
        int before = server.posts.posts.size();
        TextView title = shown(screen, "标题"), text = shown(screen, "分享你的新鲜事…");
        // A single space still draws the title error, so whitespace alone counts as an empty
        // title.
        title.setText(" ");
        text.setText("Some text");
        shown(screen, "发布").performClick();
        await(() -> "请输入标题".equals(String.valueOf(title.getError()))); // the field's error
        title.setText("A title");
        text.setText("");
        shown(screen, "发布").performClick();
        await(() -> "请输入内容".equals(String.valueOf(text.getError()))); // the field's error
        // Drained so any late work would have run before checking that nothing was published.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(before, server.posts.posts.size());
    }

    /**
     * Backing out of a filled editor offers to save a draft; the new-post menu then offers it
     * back; once it is published the menu starts a blank editor with no question.
     */
    @Test
    public void draftIsSavedOnBackAndResumedFromTheNewPostMenu() throws Exception {
        NewPostActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        pickBoardAndTopic(activity);
        shown(screen, "标题").setText("Half written");
        shown(screen, "分享你的新鲜事…").setText("To be continued");
        ((View) shown(screen, "返回").getParent()).performClick(); // the title bar's back
        shadowOf(Looper.getMainLooper()).idle();
        // The save-draft dialog is found by the empty tag it is shown under.
        View question = ((SaveDraftDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        MsgTestSupport.shown(question, "是否保存为草稿？");
        MsgTestSupport.shown(question, "保存草稿").performClick();
        await(activity::isFinishing);
        int me = server.store.accountsByToken.get(token).accountId;
        // Drafts are keyed by account id and "/0": account 12 gives "12/0".
        assertEquals("Half written", Community.of(server).drafts.get(me + "/0").get("postTitle").getAsString());

        // MainActivity expects a stored token and a session user; the server's account is
        // round-tripped through Gson into UserInfo.
        AppPreferences.getInstance().saveToken(token);
        app.session.UserSession.setUserInfo(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(server.store.accountsByToken.get(token)), com.bravobex.data.response.mine.UserInfo.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openNewTextPost();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof AlertDialogFragment);
        ((AlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag("")).commitView.performClick();
        Intent resume = shadowOf(main).getNextStartedActivity();
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, resume).setup().get();
        NewPostActVM resumed = (NewPostActVM) editor.viewModel;
        assertEquals("Half written", resumed.postTitle.get());
        assertEquals(51, resumed.sectionId);

        // published, the draft is gone: the menu opens a blank editor without asking
        shown(editor.getWindow().getDecorView(), "发布").performClick();
        await(editor::isFinishing);
        main.openNewTextPost();
        // With no draft left, the editor is started directly, so the test waits for the start
        // rather than a dialog.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent blank = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), blank.getComponent().getClassName());
        assertFalse(blank.hasExtra("draft"));
    }

    /**
     * A title holding a word from the server's sensitive list brings up CheckWordDialog naming it,
     * and no post is stored.
     */
    @Test
    public void sensitiveWordIsShownAndNothingPublished() {
        server.posts.sensitiveWords.add("gamble");
        NewPostActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        pickBoardAndTopic(activity);
        int before = server.posts.posts.size();
        shown(screen, "标题").setText("Let us gamble");
        shown(screen, "分享你的新鲜事…").setText("Cards tonight");
        shown(screen, "发布").performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof CheckWordDialog);
        assertEquals("gamble", ((CheckWordDialog) activity.getSupportFragmentManager().findFragmentByTag("")).wordsView.getText().toString());
        assertEquals(before, server.posts.posts.size());
        assertFalse(activity.isFinishing());
    }

    /**
     * A three-byte temp file is picked, previewed, removed, picked again and published; the
     * server's stored file under the post's photo URL name has the same bytes.
     */
    @Test
    public void pickedImageIsUploadedAndPublishedWithThePost() throws Exception {
        NewPostActivity activity = start();
        View root = activity.getWindow().getDecorView();
        pickBoardAndTopic(activity);
        File picture = File.createTempFile("river", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pickPhoto(activity, picture);
        shown(root, "1/9"); // the photo count follows the pick
        // the picture's tile opens it; its delete button takes it out, and it is picked again
        ((ViewGroup) shown(root, "删除").getParent()).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shown(root, "删除").performClick();
        shown(root, "0/9");
        pickPhoto(activity, picture);
        shown(root, "标题").setText("River");
        shown(root, "分享你的新鲜事…").setText("A photo");
        shown(root, "发布").performClick();
        await(activity::isFinishing);
        int id = shadowOf(activity).getResultIntent().getIntExtra("id", -1);
        String url = server.posts.posts.get(id).photoUrls.getAsJsonArray().get(0).getAsJsonObject().get("photoUrl").getAsString();
        // The file name is the URL's last path segment: ".../a.jpg" gives "a.jpg".
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals(new byte[]{1, 2, 3}, server.mine.files.get(name));
    }

    /** As the new-post menu starts it: no extras. */
    private static NewPostActivity start() {
        // An explicit intent for NewPostActivity carrying no extras.
        return Robolectric.buildActivity(NewPostActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewPostActivity.class)).setup().get();
    }

    /** Taps the bar's photo button (the first, left of 预约发布) and hands the picture back as the picker does. */
    private static void pickPhoto(NewPostActivity activity, File picture) {
        ViewGroup bar = (ViewGroup) shown(activity.getWindow().getDecorView(), "预约发布").getParent();
        shown(((ViewGroup) bar.getChildAt(0)).getChildAt(0)).performClick();
        // The picker's intent is taken from the shadow and answered as the picker would, with a
        // file Uri as data.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The board-and-topic picker's answer, as SelectModuleAndTopicActivity hands it back. */
    private static void pickBoardAndTopic(NewPostActivity activity) {
        GetTopicRes topic = new GetTopicRes();
        topic.topicId = 61;
        topic.topicName = "跑步";
        ArrayList<GetTopicRes> topics = new ArrayList<>();
        topics.add(topic);
        // Calls onActivityResult directly with request code 1003 and the extras id, module and
        // selectedTopic, the last an ArrayList of GetTopicRes.
        activity.onActivityResult(1003, Activity.RESULT_OK, new Intent()
                .putExtra("id", 51).putExtra("module", "生活").putExtra("selectedTopic", topics));
    }

    /**
     * POSTs the JSON body with the token header and returns the response body read as UTF-8; for
     * an error status getInputStream throws instead.
     */
    private String post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
