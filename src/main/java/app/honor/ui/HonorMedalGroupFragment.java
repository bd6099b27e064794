/*
 * Renders medal groups as a vertical stack of MedalGroupView rows and opens a detail dialog when a
 * medal is tapped. Every group view shares the same listener instance. That listener shows a
 * MedalDetailDialog anchored at the tapped view and then hides the tapped view.
 */
package app.honor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.data.response.honor.HonorMedalRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.honor.model.HonorMedalClickListener;
import honor.medal.MedalDetailDialog;
import honor.medal.MedalGroupView;

import java.util.List;

public class HonorMedalGroupFragment extends Fragment {

    public LinearLayout container;

    private HonorMedalClickListener medalClickListener = (view, medal) -> {
        showMedalDetail(view, medal);
    };

    private void showMedalDetail(View view, HonorMedal medal) {
        MedalDetailDialog medalDetailDialog = new MedalDetailDialog(getContext());
        medalDetailDialog.setMedal(medal);
        medalDetailDialog.setImagePosition(view);
        medalDetailDialog.show(getActivity());

        // Hiding waits 20 ms after show() and uses INVISIBLE, so the tapped medal keeps its layout
        // space while it disappears.
        view.postDelayed(()->{
            view.setVisibility(View.INVISIBLE);
        }, 20);

    }

    /**
     * Needs onCreateView to have run first, because container is created there; each call clears
     * the old rows, so repeated calls replace the list rather than append to it.
     */
    public void showGroups(List<HonorMedalRes> result) {
        container.removeAllViews();
        for (HonorMedalRes honorMedalRes : result) {
            MedalGroupView medalGroupView = new MedalGroupView(getContext());
            medalGroupView.setOnMedalClickListener(this.medalClickListener);
            medalGroupView.setMedalGroup(honorMedalRes);
            container.addView(medalGroupView);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container itself is the root view; no layout file is inflated.
        this.container = new LinearLayout(getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        return this.container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
