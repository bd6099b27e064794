/*
 * Shows the subject square list inside a SmartRefreshLayout and carries out SubjectSquareActVM's
 * display calls. Pull-to-refresh drops the no-more footer, turns load-more back on and reloads
 * from page 1, while load-more requests the next page. The view model's callback then calls
 * finishRefresh, showList, showNoMore or showEmptyView to set the footer, the load-more switch and
 * the list, empty and loading views. footerView is created in initView, and these methods rely on
 * it having run.
 */
package com.bravobex.person.view.community.view.subject;

import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.databinding.SubjectSquareActBinding;
import app.base.BaseViewModelActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 话题广场
 */
public class SubjectSquareActivity extends BaseViewModelActivity<SubjectSquareActBinding, SubjectSquareActVM> {
    @Override
    public void initView() {
        super.initView();
        // Inflated once without a parent and reused every time the no-more footer is shown.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more, null);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshAction);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreAction);
    }

    private void onRefreshAction(RefreshLayout refreshLayout) {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Only this footer is ever added, so a count of 1 means it is attached. Removal is skipped
        // while it has no parent.
        if (binding.listView.getFooterViewsCount() == 1) {
            if (footerView.getParent() != null) {
                binding.listView.removeFooterView(footerView);
            }
        }
        viewModel.reload();
    }

    private void onLoadMoreAction(RefreshLayout refreshLayout) {
        viewModel.loadPage();
    }

    public void startRefreshing() {
        // Changes only the header's look, by calling its state callback directly. onRefreshAction
        // is not called from here.
        binding.refreshLayout.getRefreshHeader().onStateChanged(binding.refreshLayout, RefreshState.None, RefreshState.Refreshing);
    }

    @Override
    public String getPageName() {
        return "话题-话题广场";
    }

    /**
     * Ends both the refresh and load-more animations, since either one may have started the
     * request, and hides the loading view.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Load-more is switched back on only when the footer is actually removed. The list becomes
     * visible and the empty view hidden in every case.
     */
    public void showList() {
        if (binding.listView.getFooterViewsCount() == 1) {
            if (footerView.getParent() != null) {
                binding.listView.removeFooterView(footerView);
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.setEnableLoadMore(true);
            }
        }
        binding.listView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public View footerView;

    /**
     * Adds the footer at most once and blocks load-more until the next refresh turns it back on.
     */
    public void showNoMore() {
        if (binding.listView.getFooterViewsCount() == 0) {
            binding.listView.addFooterView(footerView);
        }
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_subject_square;
    }

    @Override
    public SubjectSquareActVM initViewModel() {
        return new SubjectSquareActVM(this);
    }

}
