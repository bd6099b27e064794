/*
 * Runs a paged search for event posts (activity = 1) of one keyword, ten a page, filling a footer
 * adapter that the page binds to. initData hooks the refresh layout to this object and starts with
 * onRefresh, which clears the list and asks for page 1; each load-more asks for the next page. The
 * callback flips stopLoad to end the layout's spinners and shows the empty view only for an empty
 * first page. It turns hasMoreData off once the row count reaches the observer's state.
 */
package com.bravobex.person.view.community.view.search;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.request.community.SearchPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.community.search.SearchActiveFrag;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

/** Event posts found by one search term, 10 a page; a row opens its post. */
public class ActiveFragVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener {
    private final FooterQuickAdapter<MainListItem> adapter = new FooterQuickAdapter<>(R.layout.item_comm_search_active);
    private final ObservableBoolean showEmptyView = new ObservableBoolean(false);
    /**
     * Its value means nothing; callbacks flip it so that every answer counts as a change, which
     * the bound layout takes as the signal to end refresh and load-more.
     */
    private final ObservableBoolean stopLoad = new ObservableBoolean(false);
    private final ObservableBoolean hasMoreData = new ObservableBoolean(true);
    private final SearchActiveFrag searchFragment;
    private final SearchPostReq request = new SearchPostReq();
    private int pageNum = 0;

    public ActiveFragVM(SearchActiveFrag fragment, String keyword) {
        super(fragment);
        this.searchFragment = fragment;
        request.keyword = keyword;
        request.activity = 1;
        request.pageSize = "10";
    }

    public FooterQuickAdapter<MainListItem> getAdapter() {
        return adapter;
    }

    public ObservableBoolean getShowEmptyView() {
        return showEmptyView;
    }

    public ObservableBoolean getStopLoad() {
        return stopLoad;
    }

    public ObservableBoolean getHasMoreData() {
        return hasMoreData;
    }

    @Override
    public void initData() {
        super.initData();
        MySmartRefreshLayout.bindListener(searchFragment.databinding.refreshLayout, this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset to 0 so that onLoadMore's pre-increment asks for page 1; clearing the adapter
        // first keeps old rows out of the new first page.
        pageNum = 0;
        adapter.setList(new ArrayList<>());
        hasMoreData.set(true);
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Incremented before sending, so after a refresh the requests run 1, 2, 3; onError2 undoes
        // the step so the next load-more asks for the same page again.
        request.pageNum = (++pageNum) + "";
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchPostUrl, request, new ActiveListCallback());
    }

    public class ActiveListCallback extends BaseObserver<List<GetPostRes>> {
        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            pageNum--;
            stopLoad.set(!stopLoad.get());
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            stopLoad.set(!stopLoad.get());
            hasMoreData.set(false);
            // Only an empty first page means there are no results; an empty later page just ends
            // paging and keeps the rows already shown.
            showEmptyView.set(pageNum == 1);
        }

        @Override
        public void onSuccess(List<GetPostRes> data) {
            super.onSuccess(data);
            stopLoad.set(!stopLoad.get());
            showEmptyView.set(false);
            for (GetPostRes res : data) {
                MainListItem item = new MainListItem();
                // This is the row count before the row is added, so indexes run on across pages:
                // with 10 rows shown, the next page's rows get 10 to 19.
                item.index = adapter.getData().size();
                item.setActivity(fragment.getActivity());
                item.setRes(res);
                // The post is looked up by position at click time rather than captured here, so
                // the adapter's current contents decide which post opens.
                item.onItemClickedListener = (parent, view, position, id) -> PostNavigator.jumpToPost(activity, adapter.getItem(position).res);
                adapter.addData(item);
            }
            hasMoreData.set(adapter.getData().size() < state);
        }
    }
}
