/*
 * Shows one user's paged list. The owner sets the user id, tab position and count listener. The id
 * goes to the view model once, when it is built. Each load-more gesture asks the view model for
 * the next page, and counts reach the listener tagged with the tab position.
 */
package app.community.profile.fragments;

import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileAdFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentProfileAdsBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ProfileAdFrag extends AnalyticsViewModelFragment<FragmentProfileAdsBinding, ProfileAdFragVM> {

    private CountChangeListener listener;
    private int index;
    private int userId;

    private void onRefresh(RefreshLayout refresh) {
        viewModel.loadPage();
    }

    /**
     * userId is read only here, so setUserId must be called before the view model is created;
     * later calls do not reach it.
     */
    @Override
    public ProfileAdFragVM initViewModel() {
        viewModel = new ProfileAdFragVM(this);
        viewModel.setUserId(userId);
        return viewModel;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_ads;
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setListener(CountChangeListener listener) {
        this.listener = listener;
    }

    public void setUserId(int id) {
        this.userId = id;
    }

    public void notifyCountChanged(int size) {
        if (listener != null) {
            listener.onCountChanged(index, size);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        databinding.smartRefreshLayout.setOnLoadMoreListener(refresh -> onRefresh(refresh));

    }
}
