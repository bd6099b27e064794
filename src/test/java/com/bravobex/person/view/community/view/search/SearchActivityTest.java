package com.bravobex.person.view.community.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;

/** Community search, opened as the community tab opens it: a searched word is kept, and cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchedWordIsKeptInTheHistoryAndClearable() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        SearchActivity activity = controller.get();
        SearchActVM vm = activity.viewModel;

        vm.keyword.set("badminton");
        vm.onSearchAction(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("badminton", next.getStringExtra("search"));
        controller.pause().resume();
        assertEquals("badminton", vm.historyItems.get(0).title);

        vm.onClearHistoryClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).commitView.performClick();
        assertEquals("", AppPreferences.getInstance().get("commSearchHistory", ""));
        controller.pause().resume();
        assertTrue(vm.historyItems.isEmpty());
    }

    @Test
    public void emptyWordAsksForOneAndSearchesNothing() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        activity.viewModel.keyword.set("");
        activity.viewModel.onSearchAction(null);
        assertEquals("请输入搜索内容", activity.viewModel.hintText.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", AppPreferences.getInstance().get("commSearchHistory", ""));
    }
}
