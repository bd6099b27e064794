/*
 * Adapts editor actions from a text field to SelectSubjectActivity. onEditorAction hands each
 * event to EditorActionHelper with this callback, and the done action is forwarded to the
 * activity's onEditorAction with the text view.
 */
package app.community.subject;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bravobex.person.view.community.view.post.subject.SelectSubjectActivity;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

public final class SubjectEditorListener implements EditorActionCallback {

	public final SelectSubjectActivity activity;

	public SubjectEditorListener(SelectSubjectActivity activity) {
		this.activity = activity;
	}

	@Override public final void onDoneAction(TextView view) {

		activity.onEditorAction(view);

	}

	@Override public boolean onEditorAction(TextView v, int action, KeyEvent event) {

		return EditorActionHelper.onEditorAction(this, v, action, event);

	}

}
