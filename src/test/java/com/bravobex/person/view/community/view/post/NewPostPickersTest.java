package com.bravobex.person.view.community.view.post;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** The editor's pickers: a board, then its topics, then a subject put into the text; the post carries all three. */
@RunWith(RobolectricTestRunner.class)
public class NewPostPickersTest {

    @Test
    public void boardTopicAndSubjectPickedArePublished() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Chen").token;
        Community community = Community.of(server);
        community.boards.put(501, "Picker board");
        community.topics.put(502, new Object[]{501, "Picker topic"});
        Community.Subject subject = community.addSubject("Picker subject", "");

        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        NewPostActVM vm = (NewPostActVM) editor.viewModel;

        vm.onSelectModuleClicked(null);
        Intent boardPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectModuleActivity boards = Robolectric.buildActivity(SelectModuleActivity.class, boardPick).setup().get();
        SelectModuleActVM boardVm = (SelectModuleActVM) boards.viewModel;
        await(() -> boardVm.items.stream().anyMatch(m -> m.type == 501));
        boardVm.items.stream().filter(m -> m.type == 501).findFirst().get().onCountClicked(null);
        shadowOf(editor).receiveResult(boardPick, Activity.RESULT_OK, shadowOf(boards).getResultIntent());
        assertEquals(501, vm.sectionId);

        vm.onSelectTopicClicked(null);
        Intent topicPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectTopicActivity topics = Robolectric.buildActivity(SelectTopicActivity.class, topicPick).setup().get();
        SelectTopicActVM topicVm = topics.viewModel;
        await(() -> topicVm.displayItems.size() == 1);
        topicVm.itemClickListener.onItemClick(null, null, 0, 0);
        topicVm.save(null);
        shadowOf(editor).receiveResult(topicPick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());

        vm.onSelectSubjectClicked(null);
        Intent subjectPick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectSubjectActivity subjects = Robolectric.buildActivity(SelectSubjectActivity.class, subjectPick).setup().get();
        await(() -> subjects.items.size() == community.subjects.size());
        int row = subjects.subjects.indexOf(subjects.subjects.stream().filter(s -> s.subjectId == subject.subjectId).findFirst().get());
        subjects.listView.performItemClick(null, row, 0);
        shadowOf(editor).receiveResult(subjectPick, Activity.RESULT_OK, shadowOf(subjects).getResultIntent());
        assertTrue(vm.postContent.getValue().contains("Picker subject"));

        vm.postTitle.set("Picked");
        vm.rightTextOnClick(editor.getWindow().getDecorView());
        await(editor::isFinishing);
        Posts.Post post = server.posts.posts.get(shadowOf(editor).getResultIntent().getIntExtra("id", -1));
        assertEquals(501, post.sectionId);
        assertEquals(List.of("Picker topic"), post.topicNames);
        assertEquals(List.of(subject.subjectId), post.subjectIds);
    }
}
