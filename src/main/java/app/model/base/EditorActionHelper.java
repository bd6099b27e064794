package app.model.base;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorActionHelper {
    /**
     * Done, search, send, go or the enter key call callback.onDoneAction and consume the action;
     * any other action is left to the editor.
     */
    public static boolean onEditorAction(EditorActionCallback callback, TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO || enter) {
            callback.onDoneAction(view);
            return true;
        }
        return false;
    }
}
