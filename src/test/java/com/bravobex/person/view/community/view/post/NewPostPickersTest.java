/*
 * Runs the post editor through the real picker screens rather than faked results. The editor
 * starts the board-and-topic screen for a result, that screen is built from the same intent and
 * tapped, and its result intent is handed back; the subject screen is then driven the same way.
 * Finally the post is published and the stored post's board, topic names and subject ids are
 * checked. setUp is a plain private method called at the start of the test, not a JUnit hook.
 */
package com.bravobex.person.view.community.view.post;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravobex.person.view.community.view.article.ArticalDetailActivityTest;
import com.bravobex.person.view.community.view.post.subject.SelectSubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.Posts;
import stubserver.StubServer;

/**
 * The editor's pickers, tapped as a user taps them: board and topic in one list, then a subject put
 * into the text; the post carries all three.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPostPickersTest {
    private StubServer server;
    private Community community;

    private void setUp() throws Exception {
        server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Chen").token;
        community = Community.of(server);
        community.boards.put(501, "Picker board");
        // Topic 502 is registered under board 501.
        community.topics.put(502, new Object[]{501, "Picker topic"});
    }

    @Test
    public void boardTopicAndSubjectPickedArePublished() throws Exception {
        setUp();
        // A new subject is added to the server so the picker has a known row to choose.
        Community.Subject subject = community.addSubject("Picker subject", "");
        // Built with Robolectric's default intent, so no draft or other extras.
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        NewPostActVM vm = (NewPostActVM) editor.viewModel;
        View screen = editor.getWindow().getDecorView();

        shown(screen, "选择板块和标签").performClick();
        Intent boardPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectModuleAndTopicActivity boards = Robolectric.buildActivity(SelectModuleAndTopicActivity.class, boardPick).setup().get();
        View boardList = boards.getWindow().getDecorView();
        // The board list loads asynchronously, so the test waits for the board's text before
        // tapping it.
        await(() -> ArticalDetailActivityTest.texts(boardList).contains("Picker board"));
        shown(boardList, "Picker board").performClick(); // opens the board to its topics
        await(() -> ArticalDetailActivityTest.texts(boardList).contains("Picker topic"));
        shown(boardList, "Picker topic").performClick();
        // The board screen's result intent is delivered to the editor against the original request
        // intent.
        shadowOf(editor).receiveResult(boardPick, Activity.RESULT_OK, shadowOf(boards).getResultIntent());
        assertEquals(501, vm.sectionId);
        shown(screen, "Picker topic");

        shown(screen, "#添加话题").performClick();
        Intent subjectPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectSubjectActivity subjects = Robolectric.buildActivity(SelectSubjectActivity.class, subjectPick).setup().get();
        // Waits until the list holds as many items as the server has subjects, so the new one is
        // loaded.
        await(() -> subjects.items.size() == community.subjects.size());
        // The row to click is the new subject's position in the screen's subjects list, found by
        // subjectId.
        int row = subjects.subjects.indexOf(subjects.subjects.stream().filter(s -> s.subjectId == subject.subjectId).findFirst().get());
        shown(subjects.listView, "Picker subject");
        subjects.listView.performItemClick(null, row, 0);
        shadowOf(editor).receiveResult(subjectPick, Activity.RESULT_OK, shadowOf(subjects).getResultIntent());
        // The picked subject is written into the post text.
        assertTrue(vm.postContent.getValue().contains("Picker subject"));

        shown(screen, "标题").setText("Picked");
        shown(screen, "发布").performClick();
        await(editor::isFinishing);
        Posts.Post post = server.posts.posts.get(shadowOf(editor).getResultIntent().getIntExtra("id", -1));
        // The post keeps board 501, the topic name and exactly the one subject id.
        assertEquals(501, post.sectionId);
        assertEquals(List.of("Picker topic"), post.topicNames);
        assertEquals(List.of(subject.subjectId), post.subjectIds);
    }
}
