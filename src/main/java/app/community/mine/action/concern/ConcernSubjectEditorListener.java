/*
 * Bridges the editor's done action to the subject fragment's view model, calling its search-click
 * handler with the text view that fired it.
 */
package app.community.mine.action.concern;

import android.widget.TextView;

import com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM;

import app.model.base.EditorActionCallback;

public final class ConcernSubjectEditorListener implements EditorActionCallback{

    public final ConcernSubjectFragVM viewModel;

    public ConcernSubjectEditorListener(ConcernSubjectFragVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onDoneAction(TextView v) {
        viewModel.onSearchClick(v);
    }
}
