/*
 * Runs the mine tab. It creates MineFragVM, calls its initData on every resume, and rotates a
 * ViewFlipper of vote countdown cards for the posts passed to showPosts. Each card registers with
 * VoteCountdownManager, so rebuilding the list or pausing stops each card's countdown before the
 * views are removed. Pause and resume also send exit and enter tracking events.
 */
package app.person.mine;

import android.content.Intent;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.main.fragments.mine.MineFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.MineFragBinding;
import app.session.UserSession;

import java.util.List;

public class MineFragment extends AnalyticsViewModelFragment<MineFragBinding, MineFragVM> {

    @Override
    public MineFragVM initViewModel() {
        // The view model is kept in the viewModel field as well as returned, since onResume and
        // onActivityResult read that field.
        viewModel = new MineFragVM(this);
        return viewModel;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    public void showPosts(List<GetPostRes> posts) {
        // Old cards are unregistered from the countdown manager before removal; every child is
        // cast to VoteCountdownView, so only such views may be added to this flipper.
        for (int i = 0; i < databinding.viewFlipper.getChildCount(); i++) {
            ((VoteCountdownView) databinding.viewFlipper.getChildAt(i)).stopCountdown();
        }
        databinding.viewFlipper.removeAllViews();

        for(GetPostRes post : posts) {
            VoteCountdownView view = new VoteCountdownView(getActivity());
            view.bind(getActivity(), post);
            databinding.viewFlipper.addView(view);
        }

        // An empty list leaves the flipper empty and not flipping.
        if(posts.size() > 0) {
            databinding.viewFlipper.startFlipping();
        }
    }

    @Override
    public String getAEPageName() {
        return "首页-我的";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Profile fields are refreshed from UserSession after any activity result, regardless of
        // request or result code.
        viewModel.signature.set(UserSession.getUserInfo().personalizedSignature);
        viewModel.nickname.set(UserSession.getUserInfo().employeeNick);
        viewModel.avatarUrl.set(UserSession.getUserInfo().avatar);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingTools.trackMinePageEnter(TrackingTools.PageEventAction.Exit);

        if(databinding.viewFlipper.getChildCount() > 0) {
            databinding.viewFlipper.stopFlipping();
        }

        if(databinding.viewFlipper.getChildCount() > 0) {
            for (int i = 0; i < databinding.viewFlipper.getChildCount(); i++) {
                VoteCountdownView view = (VoteCountdownView)databinding.viewFlipper.getChildAt(i);
                view.stopCountdown();
            }
        }
        databinding.viewFlipper.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.initData();
        }
        TrackingTools.trackMinePageEnter(TrackingTools.PageEventAction.Enter);
    }
}
