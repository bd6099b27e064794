/*
 * Checks that a board titled 工作台 lists a topic with a negative id, that the topic's list holds a
 * workstand news article, and that tapping the article opens WorkstandDetailActivity with its
 * title and body. The test first seeds the shared stub server with a signed-in account, the board,
 * the topic and the news, and stores the token and user JSON in AppPreferences before MainActivity
 * is built. It then selects the board's tab and taps its one topic. Next it finds that board's
 * CommPageFragment among CommFragment's child fragments and taps the first row. Last, it builds
 * the detail screen from the Intent the main screen started.
 */
package com.bravobex.person.view.main.fragments.comm.page.workstand;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.main.fragments.comm.CommFragment;
import com.bravobex.person.view.main.main.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.comm.page.CommPageFragment;
import app.common.AppPreferences;
import app.community.model.TopicItemModel;
import stubserver.Community;
import stubserver.Store;
import stubserver.StubServer;

/** Workstand news: a board's workstand topic lists the workbench's articles, and one opens in the workstand detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkstandDetailActivityTest {

    @Test
    public void boardPageListsWorkstandNewsAndOpensOne() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account account = server.store.signIn("Wang");
        account.employeeNo = "E-Wang";
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        Community community = Community.of(server);
        community.boards.put(9051, "工作台");
        community.topics.put(-1, new Object[]{9051, "长城人"});
        server.readers.addNews("长城人", "Safety week", "<p>Helmets on</p>");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommFragment comm = (CommFragment) main.fragments[0];
        // A one-element array lets the lambda store the index it finds, because Java lambdas
        // capture only effectively final locals; -1 means no tab has been found yet.
        int[] board = {-1};
        await(() -> {
            for (int i = 0; i < comm.databinding.tabLayout.getTabCount(); i++) {
                // If several tabs match, the last one wins. String.valueOf turns a null tab text
                // into "null", so a tab without text never matches.
                if ("工作台".equals(String.valueOf(comm.databinding.tabLayout.getTabAt(i).getText()))) board[0] = i;
            }
            return board[0] >= 0;
        });
        // Passing false turns off the smooth scroll, so the page switches at once.
        comm.databinding.viewPager.setCurrentItem(board[0], false);
        await(() -> comm.viewModel.quickAdapter.getData().size() == 1);
        TopicItemModel topic = comm.viewModel.quickAdapter.getData().get(0);
        // The negative id shows that this is the workstand topic and not an ordinary one.
        assertEquals(-1, topic.topicId);
        topic.onClicked(comm.databinding.getRoot());

        CommPageFragment[] page = {null};
        await(() -> {
            for (Fragment f : comm.getChildFragmentManager().getFragments()) {
                if (f instanceof CommPageFragment && ((CommPageFragment) f).boardId == 9051) page[0] = (CommPageFragment) f;
            }
            // The wait covers two steps: the board's page fragment has to exist, and its list has
            // to finish loading after the topic tap.
            return page[0] != null && !page[0].viewModel.adapter.getData().isEmpty();
        });
        MainListItem item = page[0].viewModel.adapter.getData().get(0); // newest first
        item.on4AItemClicked(page[0].getView());
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail screen is built from the captured Intent, so it reads the same extras a real
        // launch would pass.
        WorkstandDetailActivity detail = Robolectric.buildActivity(WorkstandDetailActivity.class, intent).setup().get();
        shown(detail.getWindow().getDecorView(), "Safety week");
        assertTrue(detail.viewModel.htmlContent.get().contains("Helmets on"));
    }
}
