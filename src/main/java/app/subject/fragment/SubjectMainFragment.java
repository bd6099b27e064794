/*
 * Hosts a pull-to-refresh list whose loading is driven by SubjectMainFragmentVM. The view model
 * calls back into showContent, showEmpty, showNoMore and finishLoading to update the refresh
 * layout, the empty view and the loading view. The pull-down gesture goes to onLoadMore, which
 * calls viewModel.refresh(). The load-more gesture goes to onRefresh, which calls
 * viewModel.loadPage().
 */
package app.subject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.page.SubjectMainFragmentVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.base.AnalyticsViewModelFragment;
import app.databinding.CommSubjectMainFragmentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SubjectMainFragment extends AnalyticsViewModelFragment<CommSubjectMainFragmentBinding, SubjectMainFragmentVM> {

    private SmartRefreshLayout refreshLayout;

    private View footerView;

    private int index;
    private int subjectId;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; index and
     * subject id then come back from the arguments bundle.
     */
    public SubjectMainFragment() {
    }

    public SubjectMainFragment(int index, int subjectId) {
        this.index = index;
        this.subjectId = subjectId;
        // initViewModel reads the bundle, not the fields, so storing both values here keeps them
        // available after recreation.
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("id", subjectId);
        setArguments(args);
    }

    /**
     * Clears an earlier no-more state first, by re-enabling load-more and removing the footer, and
     * only then asks the view model to refresh.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        viewModel.removeFooter(footerView);
        viewModel.refresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadPage();
    }

    @Override
    public SubjectMainFragmentVM initViewModel() {
        // Throws a NullPointerException if the fragment was created without arguments.
        index = getArguments().getInt("index");
        subjectId = getArguments().getInt("id");
        return new SubjectMainFragmentVM(this, index, subjectId);
    }

    /**
     * Pairs with onLoadMore: the footer added here is removed there, and load-more stays off until
     * onLoadMore or showContent turns it back on.
     */
    public void showNoMore() {
        viewModel.addFooter(footerView);
        refreshLayout.setEnableLoadMore(false);
    }

    public void showContent() {
        refreshLayout.setEnableLoadMore(true);
        databinding.emptyView.setVisibility(View.GONE);
        databinding.recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        databinding.emptyView.setVisibility(View.VISIBLE);
        databinding.recyclerView.setVisibility(View.GONE);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The footer is built once and reused for every add and remove; the top padding of 20 is
        // in pixels.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
        footerView.setPadding(0, 20, 0, 0);

        refreshLayout = databinding.smartRefreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout
                .setOnRefreshListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout
                .setOnLoadMoreListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Ends both the refresh and the load-more animation, because either one may be running.
     */
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        databinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_subject_main;
    }

}
