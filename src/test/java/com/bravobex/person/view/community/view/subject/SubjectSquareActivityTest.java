/*
 * Checks the subject square, which lists subjects, searches them by name and opens one. Two
 * subjects go on the shared server, and the second gets more posts so it should rank hotter. The
 * test waits for the list to match the server, checks that the hotter subject comes first, runs a
 * search through the keyboard's search action and taps the single result.
 */
package com.bravobex.person.view.community.view.subject;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.StubServer;

/** The subject square: all subjects, the hottest first, searched by name, one opened. */
@RunWith(RobolectricTestRunner.class)
public class SubjectSquareActivityTest {

    @Test
    public void listsSearchesByNameAndOpensASubject() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Wu").token;
        Community community = Community.of(server);
        community.addSubject("Square chess", "");
        Community.Subject go = community.addSubject("Square go", "");
        // Chess keeps its default post count and go gets 2, so a hottest-first order must put go
        // ahead of chess.
        go.postNumber = 2; // the hotter one: the square asks for the hottest first

        SubjectSquareActivity activity = Robolectric.buildActivity(SubjectSquareActivity.class).setup().get();
        SubjectSquareActVM vm = activity.viewModel;
        // The server is shared between tests and may hold other subjects, so the wait compares
        // against its full subject count.
        await(() -> vm.items.size() == community.subjects.size());
        List<String> names = vm.subjects.stream().map(x -> x.subjectName).collect(java.util.stream.Collectors.toList());
        // Relative indexes are compared instead of fixed positions, because subjects from other
        // tests can sit between or before these two.
        assertTrue(names.indexOf("Square go") < names.indexOf("Square chess"));
        com.bravobex.person.service.MsgTestSupport.await(() -> com.bravobex.person.service.MsgTestSupport.shows(activity.getWindow().getDecorView(), "Square go"));

        EditText search = (EditText) shown(activity.getWindow().getDecorView(), "搜索话题");
        search.setText("Square go");
        // The search runs on the keyboard's search action, not on each change to the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> vm.items.size() == 1);
        assertEquals("Square go", vm.subjects.get(0).subjectName);
        shown(activity.binding.listView, "Square go");

        // After the search the only row is child 0, and tapping it must pass the subject's id to
        // its main page.
        activity.binding.listView.getChildAt(0).performClick(); // the row a user taps
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectMainPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(go.subjectId, next.getIntExtra("id", -1));
    }
}
