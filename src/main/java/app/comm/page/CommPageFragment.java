/*
 * List page for one board's posts, with pull-to-refresh and load-more. CommPageFragmentVM does the
 * data work and calls back into showList, hideList, showFooter, finishLoading and
 * startRefreshAnimation. The view model is built with the recycler view and the current boardId,
 * so setBoardId must come before initViewModel for the id to reach it. A topic selected before the
 * view model exists is held in pendingTopic.
 */
package app.comm.page;

import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.Jzvd;

import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.CommFragment;
import com.bravobex.person.view.main.fragments.comm.page.CommPageFragmentVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.databinding.FragmentCommPageBinding;
import person.ui.base.BaseVideoFragment;

public class CommPageFragment extends BaseVideoFragment<FragmentCommPageBinding, CommPageFragmentVM> {
    public SmartRefreshLayout refreshLayout;
    public int boardId = 0;
    public GetTopicRes pendingTopic = null;

    private View footerView;

    public int tabIndex = -1;
    public CommFragment fragment = null;

    public CommPageFragment(CommFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A pull re-enables load-more, drops the no-more footer and reloads by selecting the current
     * topic again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableLoadMore(true);
        viewModel.removeFooter(footerView);
        viewModel.selectTopic(viewModel.topic);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    public void stopRefreshing() {
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public CommPageFragmentVM initViewModel() {
        viewModel = new CommPageFragmentVM(this, databinding.recyclerView);
        viewModel.setBoardId(boardId);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_page;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    public void doNothing() {
    }

    /**
     * Marks the end of the data. The footer appears and load-more stays off until the next refresh
     * turns it back on.
     */
    public void showFooter() {
        viewModel.addFooter(footerView);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * A null topic becomes an empty one with sectionId -2. Before the view model exists the topic
     * is only stored. Once a topic is applied, any stored one is cleared.
     */
    public void setSelectedTopic(GetTopicRes topic) {
        if (topic == null) {
            topic = new GetTopicRes();
            topic.sectionId = -2;
        }
        if (viewModel != null) {
            viewModel.selectTopic(topic);
            pendingTopic = null;
        } else pendingTopic = topic;
    }

    public void showList() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        databinding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Inflated without a parent so that it can be handed to the view model as the list footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
        refreshLayout = databinding.refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void checkName(String name) {
        if ("城范儿".equals(name)) {
        }
    }

    public void hideList() {
        databinding.recyclerView.setVisibility(View.GONE);
        viewModel.removeFooter(footerView);
    }

    public void startRefreshAnimation() {
        refreshLayout.getRefreshHeader().onStateChanged(refreshLayout, RefreshState.None, RefreshState.Refreshing);
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one is running.
     */
    public void finishLoading(int size) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        // Stops any playing videos and drops the parent fragment reference when the page is
        // destroyed.
        super.onDestroy();
        Jzvd.releaseAllVideos();
        fragment = null;
    }
}
