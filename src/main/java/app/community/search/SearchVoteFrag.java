package app.community.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.VoteFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ViewmodelListviewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Vote results for one search term. Its footer can be added and removed again across reloads.
 */
public class SearchVoteFrag extends AnalyticsViewModelFragment<ViewmodelListviewBinding, VoteFragVM> {
    public String searchText;
    private View placeholderView, listView, footerView;

    public SearchVoteFrag() {
    }

    public SearchVoteFrag(String s) {
        searchText = s;
        Bundle args = new Bundle();
        args.putString("search", s);
        setArguments(args);
    }

    private void onRefresh(RefreshLayout refresh) {
        viewModel.loadSearchResults();
    }

    /**
     * Safe to call before any footer exists or when the footer is not in the list. It does
     * nothing in both cases.
     */
    public void removeFooter() {
        if (footerView != null) {
            databinding.listView.removeFooterView(footerView);
        }
    }

    @Override
    public VoteFragVM initViewModel() {
        searchText = getArguments().getString("search");
        return new VoteFragVM(this, searchText);
    }

    /**
     * The footer is created lazily on first use, so this works even before any footer exists. The
     * footer is removed before it is added, so it is never added twice. This method does not call finishLoading.
     */
    public void onNoMoreData() {
        databinding.refreshLayout.setEnableLoadMore(false);
        if (footerView == null) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
        }
        databinding.listView.removeFooterView(footerView);
        databinding.listView.addFooterView(footerView);
    }

    /**
     * The list and the placeholder are toggled together, so exactly one is visible.
     */
    public void showListView() {
        placeholderView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public void showPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public void finishLoading() {
        databinding.refreshLayout.finishLoadMore();
        databinding.refreshLayout.finishRefresh();
    }

    /**
     * Caches the views used by the show methods. The footer is not created here but in
     * onNoMoreData.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        placeholderView = databinding.emptyView;
        listView = databinding.listView;
        databinding.refreshLayout.setEnableRefresh(false);
        databinding.refreshLayout.setOnLoadMoreListener(refresh -> onRefresh(refresh));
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
