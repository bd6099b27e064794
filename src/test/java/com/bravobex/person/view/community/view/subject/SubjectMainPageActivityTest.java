/*
 * Drives a subject's page against the shared stub server. A signed-in account and a subject with
 * two of its posts are put in the server's store, then the activity is built with the subject id.
 * The test checks the header, a follow and unfollow round trip, and the order of the two post
 * tabs. It then follows the hand-off to the post editor and checks that the new post is still
 * listed after the page is rebuilt. Loads finish asynchronously, so each check waits with await on
 * the page's view model or on the tab fragments, found by their "f" plus index tag.
 */
package com.bravobex.person.view.community.view.subject;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.view.community.view.post.NewPostActVM;
import com.bravobex.person.view.community.view.post.NewPostActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.common.AppPreferences;
import app.subject.fragment.SubjectMainFragment;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** A subject's page, as the lists open it: header, follow and unfollow, its posts newest and hottest, a new post, listed still when the page is built again. */
@RunWith(RobolectricTestRunner.class)
public class SubjectMainPageActivityTest {

    @Test
    public void headerFollowPostsInTwoOrdersAndNewPost() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Zhou");
        ApiClient.TOKEN = me.token;
        // The same account goes into AppPreferences as a token and as JSON user info, on top of
        // ApiClient.TOKEN, so every place that reads the signed-in user sees this one account.
        AppPreferences.getInstance().saveToken(me.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(me));
        Community.Subject subject = Community.of(server).addSubject("Marathon", "<p>42 km</p>");
        // Liked is created before fresh and has one liker, so the newest tab should list fresh
        // first and the hottest tab should list liked first.
        Posts.Post liked = server.posts.add(me, "article", "Liked one", "older");
        liked.likers.add(99);
        Posts.Post fresh = server.posts.add(me, "article", "Fresh one", "newer");
        liked.subjectIds.add(subject.subjectId);
        fresh.subjectIds.add(subject.subjectId);

        ActivityController<SubjectMainPageActivity> built = Robolectric.buildActivity(SubjectMainPageActivity.class,
                new Intent().putExtra("id", subject.subjectId)).setup();
        SubjectMainPageActivity page = built.get();
        SubjectMainPageVM vm = page.viewModel;
        await(() -> "Marathon".equals(vm.subjectName.get()));
        // Opening the page must count exactly one view on the server's subject.
        assertEquals(1, subject.pv);
        android.view.View screen = page.getWindow().getDecorView();
        shown(screen, "Marathon");

        shown(page.binding.concernBtn).performClick();
        // The follow flag in the view model is the wait condition; the server's follower set is
        // checked only after it flips.
        await(vm.isFollow::get);
        assertTrue(subject.followers.contains(me.accountId));
        shown(screen, "已关注").performClick();
        await(() -> !vm.isFollow.get());
        assertFalse(subject.followers.contains(me.accountId));

        // Tab 0 orders by time: "Fresh one" was added last, so it comes first.
        assertEquals(List.of("Fresh one", "Liked one"), titles(page, 0));
        ((android.view.View) shown(screen, "最热").getParent()).performClick(); // the tab
        // Tab 1 orders by heat: "Liked one" has one liker against none, so it moves ahead.
        assertEquals(List.of("Liked one", "Fresh one"), titles(page, 1));

        ((android.view.View) shown(screen, "参与讨论").getParent()).performClick();
        page.binding.newPostDialog.imgAndTextView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), next.getComponent().getClassName());
        // The editor must receive the subject itself as a serialized extra, not only its id.
        assertEquals(subject.subjectId, ((SubjectRes) next.getSerializableExtra("subject")).subjectId);
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, next).setup().get();
        NewPostActVM post = (NewPostActVM) editor.viewModel;
        // The editor starts with the subject's name already in the post content.
        assertEquals("Marathon", post.postContent.getValue());
        // Board 21 is registered on the server before the editor gets it. Request code 1003 then
        // hands the editor the board id, module name and topic list, just as a picker's result
        // would.
        Community.of(server).boards.put(21, "运动");
        GetTopicRes topic = new GetTopicRes();
        topic.topicId = 22;
        editor.onActivityResult(1003, Activity.RESULT_OK, new Intent().putExtra("id", 21)
                .putExtra("module", "运动").putExtra("selectedTopic", new ArrayList<>(List.of(topic))));
        post.postTitle.set("Race day");
        post.rightTextOnClick(editor.getWindow().getDecorView());
        // Finishing the editor is the sign that the post call returned. Its result intent carries
        // the new post's id, which indexes the server's post map, and that post must belong to
        // exactly this subject.
        await(editor::isFinishing);
        assertEquals(List.of(subject.subjectId), server.posts.posts.get(shadowOf(editor).getResultIntent().getIntExtra("id", -1)).subjectIds);

        built.recreate(); // the phone turned: the tabs are built again from what they saved
        shown(built.get().getWindow().getDecorView(), "Race day");
    }

    /**
     * Waits until the tab's fragment exists, its view model is set and its adapter holds both
     * posts. The one-slot array lets the lambda keep the fragment it found.
     */
    private static List<String> titles(SubjectMainPageActivity page, int tab) throws InterruptedException {
        SubjectMainFragment[] list = {null};
        await(() -> (list[0] = (SubjectMainFragment) page.getSupportFragmentManager().findFragmentByTag("f" + tab)) != null
                && list[0].viewModel != null && list[0].viewModel.itemAdapter.getData().size() == 2);
        return list[0].viewModel.itemAdapter.getData().stream().map(i -> i.res.postTitle).collect(Collectors.toList());
    }
}
