/*
 * Bridges the editor's done action to the post fragment's view model, calling its search-click
 * handler with the text view that fired it.
 */
package app.community.mine.action.concern;

import android.widget.TextView;

import com.bravobex.person.view.community.mine.concern.ConcernPostFragVM;

import app.model.base.EditorActionCallback;

public final class ConcernPostEditorListener implements EditorActionCallback{

    public final ConcernPostFragVM viewModel;

    public ConcernPostEditorListener(ConcernPostFragVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onDoneAction(TextView v) {
        viewModel.onSearchClick(v);
    }
}
