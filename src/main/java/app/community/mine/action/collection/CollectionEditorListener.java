/*
 * Bridges the editor's done action to the collection fragment's view model, handing it the text
 * view so the view model can run its search.
 */
package app.community.mine.action.collection;

import android.widget.TextView;

import com.bravobex.person.view.community.mine.collection.CollectionFragVM;

import app.model.base.EditorActionCallback;

public final class CollectionEditorListener implements EditorActionCallback {

    public final CollectionFragVM viewModel;

    public CollectionEditorListener(CollectionFragVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onDoneAction(TextView v) {
        viewModel.onSearchAction(v);
    }
}
