/*
 * Lists results for a search query, adding pages on load-more with pull-to-refresh disabled. The
 * query rides in the arguments and is read again for the view model. initView then caches the
 * empty view and the list and inflates the no-more footer, which the visibility and paging methods
 * rely on.
 */
package app.community.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.UserFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ViewmodelListviewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchUserFrag extends AnalyticsViewModelFragment<ViewmodelListviewBinding, UserFragVM> {

    public String searchText;
    private View placeholderView, listView, footerView;

    public SearchUserFrag() {
    }

    public SearchUserFrag(String s) {
        searchText = s;
        Bundle args = new Bundle();
        args.putString("search", s);
        setArguments(args);
    }

    private void onRefresh(RefreshLayout refresh) {
        viewModel.loadUsers();
    }

    /**
     * Needs footerView from initView. It stops loading, disables load-more and attaches the footer
     * only when it is unattached, so a second call still leaves one footer.
     */
    public void onNoMoreData() {
        finishLoading();
        databinding.refreshLayout.setEnableLoadMore(false);
        if (footerView.getParent() == null) {
            databinding.listView.addFooterView(footerView);
        }
    }

    @Override
    public UserFragVM initViewModel() {
        // A missing "search" key gives the view model a null query.
        searchText = getArguments().getString("search");
        return new UserFragVM(this, searchText);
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
     * Stops both loading animations.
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

        // Inflated with a null root, so it stays detached until onNoMoreData adds it.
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
