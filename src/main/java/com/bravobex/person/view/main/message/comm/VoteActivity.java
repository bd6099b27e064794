/*
 * Hosts the vote-message list: a SmartRefreshLayout sends pull-down to VoteActVM.refresh and
 * pull-up to loadPage, and the view model calls back to switch views, stop animations and, at the
 * end of the data, add a no-more footer. footerAdded tracks whether that footer is attached so it
 * is added once and removed again on refresh, when load-more is turned back on.
 */
package com.bravobex.person.view.main.message.comm;

import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityCommMsgVoteBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VoteActivity extends BaseViewModelActivity<ActivityCommMsgVoteBinding, VoteActVM> {

    public SmartRefreshLayout smartRefreshLayout;
    public View footerView;
    /**
     * True only while footerView is attached to the list.
     */
    private boolean footerAdded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_msg_vote;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public void initView() {
        super.initView();
        smartRefreshLayout = binding.mRefreshLayout;
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        showEmptyView();
        // Inflated once with no parent so the same view can be added and removed as a list footer
        // repeatedly.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more, null);
    }

    @Override
    public VoteActVM initViewModel() {
        return new VoteActVM(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        smartRefreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
        // Removes the footer so a fresh first page does not show the end marker; the flag is reset
        // so showNoMoreFooter can add it again.
        if (footerAdded) {
            binding.mListView.removeFooterView(footerView);
            footerAdded = false;
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadPage();
    }

    /**
     * Calls finishRefreshAndLoadMore first, then setEnableLoadMore(false). The footerAdded check keeps a repeated call
     * from adding the footer twice.
     */
    public void showNoMoreFooter() {
        finishRefreshAndLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
        if (!footerAdded) {
            binding.mListView.addFooterView(footerView);
            footerAdded = true;
        }
    }

    public void showListView() {
        binding.mEmptyView.setVisibility(View.GONE);
        binding.mListView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        binding.mEmptyView.setVisibility(View.VISIBLE);
        binding.mListView.setVisibility(View.GONE);
    }

    public void finishRefreshAndLoadMore() {
        // Tolerates calls before initView has assigned smartRefreshLayout.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public String getTitleText() {
        return "投票消息";
    }
}
