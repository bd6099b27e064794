/*
 * Connects an editor's action events to the new-post view model. Each event is passed, together
 * with this callback, to EditorActionHelper, and the done action forwards the text view to
 * SubjectNewPostActVM.onSearch.
 */
package app.subject.action;

import android.view.KeyEvent;
import android.widget.TextView;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

import com.bravobex.person.view.community.view.subject.SubjectNewPostActVM;

public final class NewPostEditorActionListener implements EditorActionCallback {

    public final SubjectNewPostActVM actVm;

    public NewPostEditorActionListener(SubjectNewPostActVM actVm) {
        this.actVm = actVm;
    }

    @Override
    public final void onDoneAction(TextView v) {
        actVm.onSearch(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, v, actionId, event);
    }

}
