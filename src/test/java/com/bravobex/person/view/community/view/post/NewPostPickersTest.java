package com.bravobex.person.view.community.view.post;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
 * into the text; the post carries all three. The separate board and topic pickers hand their picks back.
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
        community.topics.put(502, new Object[]{501, "Picker topic"});
    }

    @Test
    public void boardTopicAndSubjectPickedArePublished() throws Exception {
        setUp();
        Community.Subject subject = community.addSubject("Picker subject", "");
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        NewPostActVM vm = (NewPostActVM) editor.viewModel;
        View screen = editor.getWindow().getDecorView();

        shown(screen, "选择板块和标签").performClick();
        Intent boardPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectModuleAndTopicActivity boards = Robolectric.buildActivity(SelectModuleAndTopicActivity.class, boardPick).setup().get();
        View boardList = boards.getWindow().getDecorView();
        await(() -> ArticalDetailActivityTest.texts(boardList).contains("Picker board"));
        shown(boardList, "Picker board").performClick(); // opens the board to its topics
        await(() -> ArticalDetailActivityTest.texts(boardList).contains("Picker topic"));
        shown(boardList, "Picker topic").performClick();
        shadowOf(editor).receiveResult(boardPick, Activity.RESULT_OK, shadowOf(boards).getResultIntent());
        assertEquals(501, vm.sectionId);
        shown(screen, "Picker topic");

        shown(screen, "#添加话题").performClick();
        Intent subjectPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectSubjectActivity subjects = Robolectric.buildActivity(SelectSubjectActivity.class, subjectPick).setup().get();
        await(() -> subjects.items.size() == community.subjects.size());
        int row = subjects.subjects.indexOf(subjects.subjects.stream().filter(s -> s.subjectId == subject.subjectId).findFirst().get());
        shown(subjects.listView, "Picker subject");
        subjects.listView.performItemClick(null, row, 0);
        shadowOf(editor).receiveResult(subjectPick, Activity.RESULT_OK, shadowOf(subjects).getResultIntent());
        assertTrue(vm.postContent.getValue().contains("Picker subject"));

        shown(screen, "标题").setText("Picked");
        shown(screen, "发布").performClick();
        await(editor::isFinishing);
        Posts.Post post = server.posts.posts.get(shadowOf(editor).getResultIntent().getIntExtra("id", -1));
        assertEquals(501, post.sectionId);
        assertEquals(List.of("Picker topic"), post.topicNames);
        assertEquals(List.of(subject.subjectId), post.subjectIds);
    }

    @Test
    public void boardPickerAndTopicPickerHandBackTheirPicks() throws Exception {
        setUp();
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        NewPostActVM vm = (NewPostActVM) editor.viewModel;

        vm.onSelectModuleClicked(null); // no shown control starts these two (the editors show the one-list picker)
        Intent boardPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectModuleActivity boards = Robolectric.buildActivity(SelectModuleActivity.class, boardPick).setup().get();
        await(() -> ArticalDetailActivityTest.texts(boards.getWindow().getDecorView()).contains("Picker board"));
        ((View) shown(boards.getWindow().getDecorView(), "Picker board").getParent().getParent()).performClick();
        shadowOf(editor).receiveResult(boardPick, Activity.RESULT_OK, shadowOf(boards).getResultIntent());
        assertEquals(501, vm.sectionId);

        vm.onSelectTopicClicked(null);
        Intent topicPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectTopicActivity topics = Robolectric.buildActivity(SelectTopicActivity.class, topicPick).setup().get();
        SelectTopicActVM topicVm = topics.viewModel;
        await(() -> topicVm.displayItems.size() == 1);
        View topic = (View) shown(topics.getWindow().getDecorView(), "#Picker topic").getParent();
        ((ListView) topic.getParent()).performItemClick(topic, 0, 0); // the list's tap on the row
        shown(topics.getWindow().getDecorView(), "完成").performClick();
        java.util.ArrayList<?> picked = (java.util.ArrayList<?>) shadowOf(topics).getResultIntent().getSerializableExtra("resList");
        assertEquals(502, ((com.bravobex.data.response.community.GetTopicRes) picked.get(0)).topicId);
    }
}
