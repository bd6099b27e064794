/*
 * Connects a text field's editor actions to the letter screen. onEditorAction hands the event to
 * EditorActionHelper with this object as the callback, and onDoneAction sends the field through
 * the view model's onSendTextClick.
 */
package app.feature.data.message.model.vote;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bravobex.person.view.main.message.letter.LetterActVM;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

public final class LetterEditorActionListener implements EditorActionCallback {
    public final LetterActVM viewModel;

    public LetterEditorActionListener(LetterActVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDoneAction(TextView tv) {
        viewModel.onSendTextClick(tv);
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, tv, actionId, event);
    }
}
