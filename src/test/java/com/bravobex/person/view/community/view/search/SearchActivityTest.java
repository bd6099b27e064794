/*
 * Two tests of the search screen. One submits a word with the keyboard's search action, checks the
 * started results intent, and resumes to see the word in the history. It then clears the history
 * through the confirm dialog and checks that the commSearchHistory preference is empty. The other
 * submits an empty box and expects an error, no started activity and no stored history.
 */
package com.bravobex.person.view.community.view.search;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bravobex.person.service.MsgTestSupport;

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
        View root = activity.getWindow().getDecorView();

        EditText box = shown(find(root, EditText.class));
        box.setText("badminton");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; the
        // screen starts the results page from it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("badminton", next.getStringExtra("search"));
        // Pausing and resuming is what makes the screen show the newly saved history word.
        controller.pause().resume();
        shown(root, "badminton");

        ((ViewGroup) shown(root, "历史搜索").getParent()).getChildAt(1).performClick(); // the clear-history button
        // Lets the dialog fragment's transaction run, so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).commitView.performClick();
        // Confirming in the dialog empties the stored history itself, not only the shown list.
        assertEquals("", AppPreferences.getInstance().get("commSearchHistory", ""));
        // The list model is rebuilt from the now-empty preference on resume.
        controller.pause().resume();
        assertTrue(vm.historyItems.isEmpty());
        shown(root, "暂无数据");
    }

    @Test
    public void emptyWordAsksForOneAndSearchesNothing() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText box = shown(find(activity.getWindow().getDecorView(), EditText.class));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls because the error may be set after the action returns; String.valueOf turns a
        // still-null error into "null" so the check simply waits.
        MsgTestSupport.await(() -> "请输入搜索内容".equals(String.valueOf(box.getError())));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A rejected empty search must leave the stored history untouched.
        assertEquals("", AppPreferences.getInstance().get("commSearchHistory", ""));
    }
}
