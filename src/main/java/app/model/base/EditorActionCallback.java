package app.model.base;

import android.widget.TextView;

/**
 * Editor action listener whose "done" action (see EditorActionHelper) goes to onDoneAction.
 */
public interface EditorActionCallback extends TextView.OnEditorActionListener {
    void onDoneAction(TextView view);
}
