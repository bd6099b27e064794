/*
 * Shows results for a search query with load-more paging and no pull-to-refresh. The query is kept
 * in the arguments, and initView builds a detached "no more" footer. The public methods toggle the
 * empty view and the list, stop the load animations, and close paging when results run out.
 */
package app.community.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.LiveFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ViewmodelListviewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchLiveFrag extends AnalyticsViewModelFragment<ViewmodelListviewBinding, LiveFragVM> {

    private String searchText;
    private View footerView;

    public SearchLiveFrag() {
    }

    public SearchLiveFrag(String s) {
        searchText = s;
        Bundle args = new Bundle();
        args.putString("search", s);
        setArguments(args);
    }

    /**
     * The gesture is ignored; each call loads the next page.
     */
    private void onRefresh(RefreshLayout refresh) {
        viewModel.loadPage();
    }

    @Override
    public LiveFragVM initViewModel() {
        searchText = getArguments().getString("search");
        return new LiveFragVM(this, searchText);
    }

    /**
     * Must run after initView, which creates footerView. Load-more is turned off, and the footer
     * is added only while it has no parent, so it appears once.
     */
    public void onNoMoreData() {
        finishLoading();
        databinding.refreshLayout.setEnableLoadMore(false);
        if (footerView.getParent() == null) {
            databinding.listView.addFooterView(footerView);
        }
    }

    public void showListView() {
        databinding.emptyView.setVisibility(View.GONE);
        databinding.listView.setVisibility(View.VISIBLE);
    }

    public void showPlaceholder() {
        databinding.emptyView.setVisibility(View.VISIBLE);
        databinding.listView.setVisibility(View.GONE);
    }

    /**
     * Also hides the empty view, so showPlaceholder must be called after this, not before, or the
     * placeholder is hidden again.
     */
    public void finishLoading() {
        databinding.emptyView.setVisibility(View.GONE);
        databinding.refreshLayout.finishLoadMore();
        databinding.refreshLayout.finishRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        databinding.refreshLayout.setEnableRefresh(false);
        databinding.refreshLayout.setOnLoadMoreListener(refresh -> onRefresh(refresh));

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
        // Gap between rows, in pixels.
        databinding.listView.setDividerHeight(16);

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
