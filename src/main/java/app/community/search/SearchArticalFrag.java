/*
 * Shows results for a search query, paged by load-more only because pull-to-refresh is off. The
 * query travels in the arguments. initView caches the list and empty views and builds a detached
 * "no more" footer. The Page methods then switch between list and placeholder, end the load
 * animations and close paging.
 */
package app.community.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.ArticalFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ViewmodelListviewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchArticalFrag extends AnalyticsViewModelFragment<ViewmodelListviewBinding, ArticalFragVM> implements ArticalFragVM.Page {
    private View placeholderView, listView, footerView;
    public String searchText;

    public SearchArticalFrag() {
    }

    public SearchArticalFrag(String s) {
        searchText = s;
        Bundle args = new Bundle();
        args.putString("search", s);
        setArguments(args);
    }

    private void onRefresh(RefreshLayout refresh) {
        viewModel.loadArticles();
    }

    /**
     * Needs initView first, since footerView is made there. A footer with no parent is not in the
     * list yet, so repeated calls add it only once; load-more stays off afterwards.
     */
    public void onNoMoreData() {
        finishLoading();
        databinding.refreshLayout.setEnableLoadMore(false);
        if (footerView.getParent() == null) {
            databinding.listView.addFooterView(footerView);
        }
    }

    @Override
    public ArticalFragVM initViewModel() {
        searchText = getArguments().getString("search");
        return new ArticalFragVM(this, searchText);
    }

    public void showListView() {
        placeholderView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public void showPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Ends both the load-more and the refresh animations.
     */
    public void finishLoading() {
        databinding.refreshLayout.finishLoadMore();
        databinding.refreshLayout.finishRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        placeholderView = databinding.emptyView;
        listView = databinding.listView;
        databinding.refreshLayout.setEnableRefresh(false);
        databinding.refreshLayout.setOnLoadMoreListener(refresh -> onRefresh(refresh));

        // Inflated with no parent, so getParent is null until the footer is added to the list.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewmodel_listview;
    }
}
