package app.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search boxes search on the keyboard's search/done key and leave other actions alone. */
@RunWith(RobolectricTestRunner.class)
public class EditorActionHelperTest {
    @Test
    public void doneActionReachesTheCallbackOthersDoNot() {
        int[] done = new int[1];
        EditorActionCallback callback = new EditorActionCallback() {
            public void onDoneAction(TextView view) { done[0]++; }
        };
        EditText box = new EditText(RuntimeEnvironment.getApplication());
        box.setOnEditorActionListener(callback);

        box.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(0, done[0]);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, done[0]);
        assertTrue(callback.onEditorAction(box, EditorInfo.IME_ACTION_DONE, null));
        assertFalse(callback.onEditorAction(box, EditorInfo.IME_ACTION_NEXT, null));
    }
}
