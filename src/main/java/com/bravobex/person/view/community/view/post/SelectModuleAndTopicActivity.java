/*
 * Lists the boards, each as a ModuleTopicView, and returns the first topic the user taps. onCreate
 * builds a scrolling column in code and requests the board list; BoardListCallback fills the
 * column and wires each view's topic and explain clicks, and onTopicClicked sets the result and
 * closes the screen.
 */
package com.bravobex.person.view.community.view.post;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.data.response.community.GetTopicRes;

import java.util.ArrayList;
import java.util.List;

import app.article.dialog.ModuleExplainDialog;
import app.base.ActivityUtils;
import app.community.view.ModuleTopicView;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;

/**
 * Picks board and topic of a new post in one list: a board opens to its topics, a topic returns
 * the board ("id", "module") and the topic ("selectedTopic", a one-topic list). The board of the
 * "boardId" extra is opened first.
 */
public class SelectModuleAndTopicActivity extends AppCompatActivity {
    private LinearLayout boardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.applyStatusBar(this);
        ScrollView scroll = new ScrollView(this);
        boardList = new LinearLayout(this);
        boardList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(boardList);
        setContentView(scroll);
        // The column stays empty until the board list arrives.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionListUrl, null, new BoardListCallback());
    }

    private void onTopicClicked(GetBoardRes board, GetTopicRes topic) {
        // The list is an ArrayList, which putExtra accepts as a Serializable.
        ArrayList<GetTopicRes> selected = new ArrayList<>();
        selected.add(topic);
        setResult(RESULT_OK, new Intent()
                .putExtra("id", board.sectionId)
                .putExtra("module", board.sectionName)
                .putExtra("selectedTopic", selected));
        finish();
    }

    public class BoardListCallback extends BaseDataViewModel<List<GetBoardRes>> {
        @Override
        public void onSuccess(List<GetBoardRes> boards) {
            super.onSuccess(boards);
            // Without the extra, boardId is -1.
            int boardId = getIntent().getIntExtra("boardId", -1);
            for (GetBoardRes board : boards) {
                // Boards appear in the order the response lists them, each with its own topic and
                // explain handlers bound to that board.
                ModuleTopicView view = new ModuleTopicView(SelectModuleAndTopicActivity.this);
                view.setModule(board);
                view.setOnTopicCLickedListener((v, id, topic) -> onTopicClicked(board, (GetTopicRes) topic));
                view.setOnExplainClickedListener((v, id, module) -> {
                    ModuleExplainDialog dialog = new ModuleExplainDialog();
                    dialog.setBoard(board);
                    dialog.show(getSupportFragmentManager(), "");
                });
                boardList.addView(view);
                // The matching board is clicked right after it is added, opening its topics; every
                // board whose id matches is clicked.
                if (board.sectionId == boardId) {
                    view.triggerClick();
                }
            }
        }
    }
}
