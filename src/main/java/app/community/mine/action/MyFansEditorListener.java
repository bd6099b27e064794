/*
 * Bridges the editor's done action to the fans screen's view model, which runs its search with the
 * text view that fired it.
 */
package app.community.mine.action;

import android.widget.TextView;

import com.bravobex.person.view.community.mine.MyFansActVM;

import app.model.base.EditorActionCallback;

public final class MyFansEditorListener implements EditorActionCallback {

    public final MyFansActVM viewModel;

    public MyFansEditorListener(MyFansActVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onDoneAction(TextView v) {
        viewModel.onSearchAction(v);
    }
}
