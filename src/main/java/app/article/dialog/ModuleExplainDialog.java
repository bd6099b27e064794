/*
 * A full-screen DialogFragment that explains a board. setBoard must be called before the view is
 * created, because board is read only in onCreateView. The title shows sectionName, and a fixed
 * "no introduction yet" text replaces the explanation when board is null or sectionExplain is
 * empty. The close label dismisses the fragment.
 */
package app.article.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.person.R;

import androidx.fragment.app.DialogFragment;

public class ModuleExplainDialog extends DialogFragment {
    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style value 1 is DialogFragment.STYLE_NO_TITLE, paired with a full-screen theme.
        setStyle(1, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_module_explain, null);
        titleText = rootView.findViewById(R.id.titleTV);
        contentText = rootView.findViewById(R.id.contentTV);
        closeText = rootView.findViewById(R.id.closeTV);
        // With no board, the title keeps whatever text the layout gives it.
        if (null != board) {
            titleText.setText(board.sectionName);
            if (!TextUtils.isEmpty(board.sectionExplain)) {
                contentText.setText(board.sectionExplain);
            } else {
                contentText.setText("板块暂无相关介绍");
            }
        } else {
            contentText.setText("板块暂无相关介绍");
        }
        closeText.setOnClickListener(v -> onCloseClicked(v));
        return rootView;
    }

    public GetBoardRes board;
    public TextView titleText;
    public TextView contentText;
    public TextView closeText;

    public void setBoard(GetBoardRes board) {
        this.board = board;
    }
}
