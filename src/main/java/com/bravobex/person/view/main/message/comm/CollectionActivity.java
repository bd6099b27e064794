/*
 * Hosts CollectionActVM and owns the list screen around it. A SmartRefreshLayout sends its refresh
 * and load-more gestures to the view model's refresh and loadPage, an empty view is swapped with
 * listView, and one shared "no more" footer marks the end. The view model calls back into
 * finishRefreshing, showList and showNoMore after each page.
 */
package com.bravobex.person.view.main.message.comm;

import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.databinding.CollectionActBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CollectionActivity extends BaseViewModelActivity<CollectionActBinding, CollectionActVM> {
    public SmartRefreshLayout refreshLayout;
    public View footerView;
    private boolean footerAdded;
    @Override
    public void initView() {
        super.initView();
        refreshLayout=binding.refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Starts in the empty state; the list becomes visible only when a page arrives and the
        // view model calls showList.
        showEmpty();
        footerView= LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more,null);
    }

    @Override
    public String getTitleText() {
        return "收藏了我";
    }

    @Override
    public String getPageName() {
        return "消息-被收藏";
    }

    @Override
    public CollectionActVM initViewModel() {
        viewModel =new CollectionActVM(this);
        return viewModel;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_msg_collection;
    }

    private void onRefresh(RefreshLayout refreshLayout){
        // Re-enables the load-more that showNoMore switched off, because the reloaded list starts
        // again from page 1.
        this.refreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
        // footerAdded is true only while the footer is registered. Removal here and addition in
        // showNoMore therefore each happen at most once.
        if(footerAdded){
            binding.listView.removeFooterView(footerView);
            footerAdded=false;
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        viewModel.loadPage();
    }

    public void showNoMore(){
        // With load-more off, the layout no longer calls loadPage after the last page.
        binding.refreshLayout.setEnableLoadMore(false);
        if(!footerAdded){
            binding.listView.addFooterView(footerView);
            footerAdded=true;
        }
    }
    public void showList(){
        binding.emptyView.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }
    public void showEmpty(){
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    public void finishRefreshing(){
        // Both indicators are ended because the same callback serves refresh and load-more, and
        // the caller does not say which one started.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
