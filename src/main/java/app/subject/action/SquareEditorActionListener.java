/*
 * Connects an editor's action events to the square view model. Each event is passed, together with
 * this callback, to EditorActionHelper, and the done action forwards the text view to
 * SubjectSquareActVM.onSearchClick.
 */
package app.subject.action;

import android.view.KeyEvent;
import android.widget.TextView;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

import com.bravobex.person.view.community.view.subject.SubjectSquareActVM;

public final class SquareEditorActionListener implements EditorActionCallback {

    public final SubjectSquareActVM actVm;

    public SquareEditorActionListener(SubjectSquareActVM actVm) {
        this.actVm = actVm;
    }

    @Override
    public final void onDoneAction(TextView v) {
        actVm.onSearchClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, v, actionId, event);
    }

}
