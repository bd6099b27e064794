/*
 * Hosts the received-likes list: initView wires a SmartRefreshLayout so pull-down calls
 * LikeActVM.refresh and pull-up calls loadPage, and the view model calls back into showListView,
 * showEmptyView and finishRefreshAndLoadMore as replies arrive. The empty view is shown first and
 * stays until a page with rows comes back.
 */
package com.bravobex.person.view.main.message.comm;

import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.databinding.CommMsgLikeActBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * description: 点赞列表
 */
public class LikeActivity extends BaseViewModelActivity<CommMsgLikeActBinding, LikeActVM> {

    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_msg_like;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public void initView() {
        super.initView();
        smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        showEmptyView();
    }

    @Override
    public LikeActVM initViewModel() {
        viewModel = new LikeActVM(this);
        return viewModel;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the setEnableLoadMore(true) call from initView before reloading from page 1.
        smartRefreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadPage();
    }

    /**
     * The two views are toggled together so exactly one of them is visible at a time.
     */
    public void showListView() {
        binding.emptyView.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    /**
     * Ends both animations whichever gesture started the request, since the view model calls this
     * without knowing which one did.
     */
    public void finishRefreshAndLoadMore() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public String getTitleText() {
        return "点赞";
    }

    @Override
    public String getPageName() {
        return "消息-收到的赞";
    }
}
