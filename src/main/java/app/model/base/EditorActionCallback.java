package app.model.base;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener whose "done" action (see EditorActionHelper) goes to onDoneAction.
 */
public interface EditorActionCallback extends TextView.OnEditorActionListener {
    void onDoneAction(TextView view);

    @Override
    default boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, view, actionId, event);
    }
}
