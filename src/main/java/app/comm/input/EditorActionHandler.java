/*
 * Adapts the comment field's editor actions. onEditorAction passes each event, together with this
 * handler, to EditorActionHelper. onDoneAction forwards to the owning CommentInputView, which
 * sends the current text.
 */
package app.comm.input;

import android.view.KeyEvent;
import android.widget.TextView;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

public final class EditorActionHandler
        implements EditorActionCallback {
    public final CommentInputView owner;

    public EditorActionHandler(CommentInputView commentInputView) {
        this.owner = commentInputView;
    }

    @Override
    public final void onDoneAction(TextView textView) {
        this.owner.onEditorFinished(textView);
    }

    @Override
    public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        return EditorActionHelper.onEditorAction(this, textView, n, keyEvent);
    }
}
