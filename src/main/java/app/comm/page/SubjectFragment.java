/*
 * Drives a pull-to-refresh list of subject content: refresh and load-more gestures on the refresh
 * layout go to the view model, and finishLoading and the footer methods are public for callers
 * outside this class. A "no more" footer, inflated in initView, is attached when paging ends and
 * detached on refresh, with load-more turned off while it shows. initView has to run before any
 * footer method, because footerView is only assigned there. Videos are released through Jzvd when
 * the fragment is destroyed.
 */
package app.comm.page;

import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.Jzvd;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.SubjectFragmentVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.SubjectFragmentBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SubjectFragment extends AnalyticsViewModelFragment<SubjectFragmentBinding, SubjectFragmentVM> {

    public View footerView;

    @Override
    public SubjectFragmentVM initViewModel() {
        return new SubjectFragmentVM(this);
    }

    /**
     * Attaches the footer only when the list has no footer yet, so repeated calls add it once, and
     * turns load-more off either way.
     */
    public void showNoMoreFooter() {
        if (databinding.lvList.getFooterViewsCount() == 0) {
            databinding.lvList.addFooterView(footerView);
        }
        databinding.refreshLayout.setEnableLoadMore(false);
    }

    public void hideNoMoreFooter() {
        // Removes the footer only when exactly one footer exists and it is still attached, and
        // only then turns load-more back on.
        if (databinding.lvList.getFooterViewsCount() == 1 && footerView.getParent() != null) {
            databinding.lvList.removeFooterView(footerView);
            databinding.refreshLayout.setEnableLoadMore(true);
            databinding.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Unlike hideNoMoreFooter, leaves the load-more setting as it is.
     */
    public void removeFooter() {
        if (databinding.lvList.getFooterViewsCount() > 0 && footerView != null) {
            databinding.lvList.removeFooterView(footerView);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);

        databinding.refreshLayout.setEnableLoadMore(true);
        databinding.refreshLayout.setEnableRefresh(true);
        databinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        databinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    /**
     * Turns paging back on and drops the footer before the view model reloads, so a fresh first
     * page can page again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        databinding.refreshLayout.setEnableLoadMore(true);
        databinding.refreshLayout.setEnableLoadMore(true);
        if (databinding.lvList.getFooterViewsCount() == 1 && footerView.getParent() != null) {
            databinding.lvList.removeFooterView(footerView);
        }
        viewModel.refresh();
    }

    public void finishLoading() {
        databinding.refreshLayout.finishRefresh();
        databinding.refreshLayout.finishLoadMore();
    }

    public void reset() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_subject;
    }
}
