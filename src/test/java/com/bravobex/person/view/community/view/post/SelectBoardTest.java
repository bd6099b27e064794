/*
 * Runs the board-and-topic picker under Robolectric against the shared stub server. setUp signs
 * in, points the API client at the app URL and seeds two boards, with both topics under board 32.
 * The test then opens the picker for board 32 and waits until that board's row holds both topics.
 * It clicks the second topic and reads the result intent the activity set.
 */
package com.bravobex.person.view.community.view.post;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.bravobex.data.response.community.GetTopicRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.community.view.ModuleTopicView;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.StubServer;

/** The editors' board-and-topic picker lists the server's boards and topics and hands the pick back. */
@RunWith(RobolectricTestRunner.class)
public class SelectBoardTest {
    /**
     * The stub server's community data; setUp fills it before any test builds the activity.
     */
    private Community community;

    @Before
    public void setUp() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        // The signed-in account's token goes into ApiClient.TOKEN, so the picker's requests are
        // made as that user.
        ApiClient.TOKEN = server.store.signIn("Zhao").token;
        community = Community.of(server);
        community.boards.put(31, "工作");
        community.boards.put(32, "生活");
        // Each topic value is {board id, name}; topics 41 and 42 both belong to board 32, so that
        // board's row should end up with two entries.
        community.topics.put(41, new Object[]{32, "跑步"});
        community.topics.put(42, new Object[]{32, "读书"});
    }

    @Test
    public void selectModuleAndTopicReturnsBoardAndTopic() {
        // as NewPostActVM opens it: the current board in "boardId"
        Activity activity = Robolectric.buildActivity(SelectModuleAndTopicActivity.class,
                new Intent().putExtra("boardId", 32).putExtra("selectedTopics", new ArrayList<GetTopicRes>())).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the layout: content's first child is a ScrollView whose child holds one
        // ModuleTopicView per board; any other shape fails these casts.
        ViewGroup boards = (ViewGroup) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        // A one-element array lets the polling lambda store the found row, since a lambda cannot
        // assign a local variable.
        ModuleTopicView[] life = {null};
        // The rows and their topics arrive asynchronously, so this polls until board 32's row
        // exists and shows both topics, not merely until the row appears.
        await(() -> {
            for (int i = 0; i < boards.getChildCount(); i++) {
                ModuleTopicView board = (ModuleTopicView) boards.getChildAt(i);
                if (board.sectionId == 32) life[0] = board;
            }
            return life[0] != null && life[0].contentLayout.getChildCount() == 2;
        });
        // Clicks the second topic in the row; the last assertion expects it to be topic 42.
        life[0].contentLayout.getChildAt(1).performClick();
        // The result is read straight after the click, so the click must set it synchronously.
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(32, result.getIntExtra("id", -1));
        assertEquals("生活", result.getStringExtra("module"));
        assertEquals("读书", ((ArrayList<GetTopicRes>) result.getSerializableExtra("selectedTopic")).get(0).topicName);
    }
}
