/*
 * Bridges the editor's done action to the like-me screen's view model, which runs its search with
 * the text view that fired it.
 */
package app.community.mine.action;

import android.widget.TextView;

import com.bravobex.person.view.community.mine.LikeMeActVM;

import app.model.base.EditorActionCallback;

public final class LikeMeEditorListener implements EditorActionCallback {

    public final LikeMeActVM viewModel;

    public LikeMeEditorListener(LikeMeActVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onDoneAction(TextView v) {
        viewModel.onSearchAction(v);
    }
}
