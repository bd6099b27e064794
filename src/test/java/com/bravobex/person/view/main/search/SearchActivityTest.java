/*
 * Drives the search screen against the stub server, calling the API directly with a signed-in
 * token. A news search shows its single match and stores the word in the saved history. A party
 * search opened with TYPE 2 finds that same history and shows its own match. A word with no match
 * shows the empty view, and a blank word changes the list without any result or history entry.
 */
package com.bravobex.person.view.main.search;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import app.core.module.ui.main.party.PartyVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.common.AppPreferences;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.StubServer;

/** The news and party search: results of each kind or the empty view, the word kept in the history; an empty word searches nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void newsAndPartySearchKeepTheWordAndShowResults() throws Exception {
        StubServer server = StubServer.shared();
        // The API client is pointed at the app URL and given the token directly, not through saved
        // preferences.
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Lin").token;
        // One news item and one party share the word, so each kind of search finds exactly one
        // result.
        server.contents.addNews("Harvest news");
        server.contents.addParty("Harvest party");

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity news = controller.get();
        news.binding.searchEdit.setText("Harvest");
        news.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both the adapter swap and the count are awaited, since the list first holds the history
        // adapter.
        await(() -> news.binding.resultList.getAdapter() == news.getNewsAdapter() && news.getNewsAdapter().getData().size() == 1);
        com.bravobex.person.service.MsgTestSupport.shown(news.getWindow().getDecorView(), "Harvest news");
        // The history is read only after the screen is paused, and must hold the word exactly once
        // as a JSON array.
        controller.pause();
        assertEquals("[\"Harvest\"]", AppPreferences.getInstance().get("SEARCH_HISTORY", "[]"));

        SearchActivity party = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("TYPE", 2)).setup().get();
        // A second screen, opened for party search with TYPE 2, loads the same stored history.
        assertEquals(List.of("Harvest"), party.viewModel.getHistoryList().getValue());
        party.binding.searchEdit.setText("Harvest");
        party.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> party.binding.resultList.getAdapter() == party.getPartyAdapter() && party.getPartyAdapter().getData().size() == 1);
        // The party row is a PartyVM whose activityName is the stored title.
        assertEquals("Harvest party", ((PartyVM) party.getPartyAdapter().getData().get(0)).activityName);
    }

    @Test
    public void newsSearchWithNoMatchShowsTheEmptyView() throws Exception {
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = StubServer.shared().store.signIn("Lin").token;
        SearchActivity news = Robolectric.buildActivity(SearchActivity.class).setup().get();
        news.binding.searchEdit.setText("Nothing is called this");
        news.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> news.binding.resultList.getAdapter() == news.getNewsAdapter());
        // The empty view text is found among the shown views.
        com.bravobex.person.service.MsgTestSupport.shown(news.getWindow().getDecorView(), "一条内容也没有，不能再低调了");
    }

    @Test
    public void emptyWordSearchesNothing() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Object history = activity.binding.resultList.getAdapter();
        // Spaces only: the word is treated as empty.
        activity.binding.searchEdit.setText("   ");
        activity.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // The list leaves the history adapter but shows no rows, and no history entry is added.
        assertTrue(activity.binding.resultList.getAdapter() != history);
        assertEquals(0, activity.binding.resultList.getAdapter().getItemCount());
        assertTrue(activity.viewModel.getHistoryList().getValue().isEmpty());
    }
}
