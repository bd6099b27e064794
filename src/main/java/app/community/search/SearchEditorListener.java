/*
 * Connects a text field's keyboard actions to the search view model.
 */
package app.community.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bravobex.person.view.community.view.search.SearchActVM;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

public final class SearchEditorListener implements EditorActionCallback {
    public final SearchActVM viewModel;

    public SearchEditorListener(SearchActVM viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Passes the field itself to onSearchAction.
     */
    @Override
    public final void onDoneAction(TextView view) {
        this.viewModel.onSearchAction(view);
    }

    /**
     * Each action is handed to EditorActionHelper with this callback, and its result is returned
     * unchanged.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, view, actionId, event);
    }
}
