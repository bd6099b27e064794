/*
 * Hosts CommentActVM and owns the list screen around it. A SmartRefreshLayout sends refresh and
 * load-more gestures to the view model's refresh and loadPage, an empty view is swapped with
 * listView, and one shared "no more" footer marks the end. The view model calls back into
 * finishRefreshing, showList, showEmpty and showNoMore after each response.
 */
package com.bravobex.person.view.main.message.comm;

import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityCommMsgCommentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommentActivity extends BaseViewModelActivity<ActivityCommMsgCommentBinding, CommentActVM> {
    public SmartRefreshLayout refreshLayout;
    public View footerView;
    private boolean footerAdded;
    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_msg_comment;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout=binding.refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Starts in the empty state until a page arrives and the view model calls showList.
        showEmpty();
        footerView= LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more,null);
    }

    @Override
    public CommentActVM initViewModel() {
        return new CommentActVM(this);
    }

    @Override
    public String getTitleText() {
        return "评论回复";
    }

    @Override
    public String getPageName() {
        return "消息-评论回复";
    }


    private void onRefresh(RefreshLayout refreshLayout){
        // Re-enables the load-more that showNoMore switched off, because the reloaded list starts
        // again from page 1.
        this.refreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
        // footerAdded is true only while the footer is registered, so it is removed or added at
        // most once.
        if(footerAdded){
            binding.listView.removeFooterView(footerView);
            footerAdded=false;
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        viewModel.loadPage();
    }

    public void showNoMore(){
        // Ends both indicators first, then turns off load-more so the layout makes no further
        // loadPage calls.
        finishRefreshing();
        refreshLayout.setEnableLoadMore(false);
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
    
    public void finishRefreshing() {
        // refreshLayout is assigned in initView; the check lets finishRefreshing be called before
        // that without touching a null field.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
