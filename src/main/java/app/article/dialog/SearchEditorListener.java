/*
 * Connects the CommentShareDialog search field to the shared editor-action handling.
 * onEditorAction hands the event to EditorActionHelper and returns its result, and onDoneAction
 * forwards to the owner's onSearchAction, which reloads the list with the typed query.
 */
package app.article.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

public final class SearchEditorListener implements EditorActionCallback {
    public final CommentShareDialog owner;

    public SearchEditorListener(CommentShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDoneAction(TextView tv) {
        owner.onSearchAction(tv);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, v, actionId, event);
    }
}
