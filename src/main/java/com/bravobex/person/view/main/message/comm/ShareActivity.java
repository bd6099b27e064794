/*
 * Hosts the share-message list: a SmartRefreshLayout sends pull-down to ShareActVM.refresh and
 * pull-up to loadPage, while the public showListView, showEmptyView and finishRefreshAndLoadMore
 * let the view model switch views and stop the animations.
 */
package com.bravobex.person.view.main.message.comm;

import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityCommMsgShareBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * description: 分享列表
 */
public class ShareActivity extends BaseViewModelActivity<ActivityCommMsgShareBinding, ShareActVM> {

    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_msg_share;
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
        // The list starts hidden behind the empty view until showListView is called.
        showEmptyView();
    }

    @Override
    public ShareActVM initViewModel() {
        viewModel = new ShareActVM(this);
        // The new view model is also stored in viewModel, which onRefresh and onLoadMore use.
        return viewModel;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the setEnableLoadMore(true) call from initView before viewModel.refresh.
        smartRefreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadPage();
    }

    public void showListView() {
        binding.mEmptyView.setVisibility(View.GONE);
        binding.mListView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        // Showing one view always hides the other, so the screen never shows both.
        binding.mEmptyView.setVisibility(View.VISIBLE);
        binding.mListView.setVisibility(View.GONE);
    }

    public void finishRefreshAndLoadMore() {
        // Both finish calls run so whichever animation is active stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public String getTitleText() {
        return "分享";
    }

    @Override
    public String getPageName() {
        return "消息-分享";
    }
}
