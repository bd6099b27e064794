/*
 * Publishes a video post starting from a local file. A ContentProvider registered under the
 * MediaStore authority answers every query with one row holding the temp video's path, so the
 * video list screen has one entry. The editor opens that list for a result as soon as it starts;
 * the test builds the list from that intent, picks the video, and feeds the result back. A
 * board-and-topic result is then delivered directly, a title typed, and after publishing the
 * stored post's type, photo type and uploaded bytes are checked.
 */
package com.bravobex.person.view.community.view.post;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.community.view.post.new1.NewVideoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.StubServer;

/** A video post from the new-post menu: a local video is picked and shown, a board and topic are chosen, the title typed, and the post uploaded and published. */
@RunWith(RobolectricTestRunner.class)
public class NewVideoPostActivityTest {
    /** The device's media store, holding one video. */
    public static class OneVideo extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the Uri, projection, selection and sort, and returns a one-column cursor
            // with a single row holding path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void pickedVideoIsUploadedAndPublished() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Qian").token;
        Community.of(server).boards.put(71, "视频");
        Community.of(server).topics.put(81, new Object[]{71, "旅行"});
        File video = File.createTempFile("trip", ".mp4");
        Files.write(video.toPath(), new byte[]{7, 8, 9});
        OneVideo.path = video.getPath();
        // Registering under MediaStore.AUTHORITY makes media queries in the video list reach
        // OneVideo.
        Robolectric.buildContentProvider(OneVideo.class).create(MediaStore.AUTHORITY);

        // as the new-post menu opens it: no extras, so the video list opens at once
        NewVideoPostActivity activity = Robolectric.buildActivity(NewVideoPostActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewVideoPostActivity.class)).setup().get();
        // The editor started the list screen for a result during setup.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewVideoActivity.class.getName(), pick.intent.getComponent().getClassName());
        NewVideoActivity list = Robolectric.buildActivity(NewVideoActivity.class, pick.intent).setup().get();
        // Advances the main looper by 100 ms so the list's delayed work runs before the grid is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The video is taken as grid child 1.
        shown(list.gridView.getChildAt(1)).performClick();
        // The done button's label counts the selection: one chosen of one allowed.
        shown(list.getWindow().getDecorView(), "完成（1/1）").performClick();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        NewVideoPostActVM vm = activity.viewModel;
        assertEquals(video.getPath(), vm.videoUrl.get());
        View root = activity.getWindow().getDecorView();
        shown(root, "预览视频");

        shown(root, "选择板块和话题").performClick();
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectModuleAndTopicActivity.class.getName(), board.intent.getComponent().getClassName());
        GetTopicRes topic = new GetTopicRes();
        topic.topicId = 81;
        topic.topicName = "旅行";
        ArrayList<GetTopicRes> topics = new ArrayList<>();
        topics.add(topic);
        // Delivered straight to the editor without building the picker screen, with board 71 and
        // topic 81.
        shadowOf(activity).receiveResult(board.intent, Activity.RESULT_OK, new Intent()
                .putExtra("id", 71).putExtra("module", "视频").putExtra("selectedTopic", topics));
        shown(root, "视频");
        shown(root, "旅行");
        ((EditText) shown(root, "请输入标题")).setText("By the lake");
        // Matched with the spaces around the label, as the button shows it.
        shown(root, " 发布 ").performClick();
        MsgTestSupport.await(activity::isFinishing);
        int id = shadowOf(activity).getResultIntent().getIntExtra("id", -1);
        // The stored post has postType 1, and its first photo entry has photoType 2.
        assertEquals(1, server.posts.posts.get(id).postType);
        JsonObject photo = server.posts.posts.get(id).photoUrls.getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(2, photo.get("photoType").getAsInt());
        String url = photo.get("photoUrl").getAsString();
        // The uploaded file is looked up by the URL's last path segment and must hold the same
        // three bytes.
        assertArrayEquals(new byte[]{7, 8, 9}, server.mine.files.get(url.substring(url.lastIndexOf('/') + 1)));
    }
}
