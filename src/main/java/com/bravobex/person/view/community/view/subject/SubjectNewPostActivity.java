/*
 * Hosts the followed-subject post list inside a SmartRefreshLayout and carries out the view
 * model's display calls. Pull-to-refresh drops the no-more footer, turns load-more back on and
 * asks the view model to reload. Load-more asks it for the next page. The view model answers
 * through finishRefresh, hideNoMore, showNoMore and showEmptyView, which set the footer, the
 * load-more switch and the empty and loading views. footerView and refreshLayout are assigned in
 * initView, and those methods rely on it having run.
 */
package com.bravobex.person.view.community.view.subject;

import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.databinding.ActivitySubjectNewPostBinding;
import app.base.BaseViewModelActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SubjectNewPostActivity extends BaseViewModelActivity<ActivitySubjectNewPostBinding, SubjectNewPostActVM> {
    public SmartRefreshLayout refreshLayout;
    private View footerView;

    /**
     * showNoMore turns load-more off, so a refresh turns it back on and drops the footer before
     * reloading from page 1.
     */
    private void onRefreshAction(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableLoadMore(true);
        // This activity adds only this one footer, so a count of 1 means it is attached. Removal
        // is skipped while the footer has no parent.
        if (binding.mListView.getFooterViewsCount() == 1) {
            if (footerView.getParent() != null) {
                binding.mListView.removeFooterView(footerView);
            }
        }
        viewModel.reload();
    }

    private void onLoadMoreAction(RefreshLayout refreshLayout) {
        viewModel.loadPage();
    }

    /**
     * Adds the footer only when none is attached, so repeated calls do not stack it. Further
     * load-more gestures are blocked until a refresh.
     */
    public void showNoMore() {
        if (binding.mListView.getFooterViewsCount() == 0) {
            binding.mListView.addFooterView(footerView);
        }
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Load-more is switched back on only when the footer was actually removed. In every case the
     * list is shown and the empty view hidden.
     */
    public void hideNoMore() {
        if (binding.mListView.getFooterViewsCount() == 1) {
            if (footerView.getParent() != null) {
                binding.mListView.removeFooterView(footerView);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableLoadMore(true);
            }
        }
        binding.mEmptyView.setVisibility(View.GONE);
        binding.mListView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        binding.mEmptyView.setVisibility(View.VISIBLE);
    }

    public void startRefreshing() {
        // Changes only the header's look, by calling its state callback directly. Nothing here
        // calls onRefreshAction or the view model.
        refreshLayout.getRefreshHeader().onStateChanged(refreshLayout, RefreshState.None, RefreshState.Refreshing);
    }

    /**
     * Ends both the refresh and the load-more animations, because the caller does not say which
     * one started the request. It also hides the loading view.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        binding.mLoadingView.setVisibility(View.GONE);
    }

    public void backClicked(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        // Inflated once with no parent and reused by showNoMore and the refresh handlers.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more, null);
        refreshLayout = binding.mRefreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefreshAction);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreAction);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_new_post;
    }

    @Override
    public SubjectNewPostActVM initViewModel() {
        return new SubjectNewPostActVM(this);
    }
}
