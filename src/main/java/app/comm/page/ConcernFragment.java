/*
 * Following feed shown in a ListView under a refresh layout, with CommConcernFragmentVM doing the
 * loading. initView moves the layout's header block into the list as a list header. Footer
 * handling checks the list's footer count, so the no-more footer is added at most once and removed
 * only when present. The view model calls showFooter when data runs out, which turns off load-more
 * until hideFooter or a pull to refresh.
 */
package app.comm.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import cn.jzvd.Jzvd;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.view.main.fragments.comm.CommFragment;
import com.bravobex.person.view.main.fragments.comm.page.CommConcernFragmentVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.databinding.CommConcernFragmentBinding;
import person.ui.base.BaseVideoFragment;

public class ConcernFragment extends BaseVideoFragment<CommConcernFragmentBinding, CommConcernFragmentVM> {

    public SmartRefreshLayout refreshLayout;
    public int boardId = 0;
    private View footerView;
    public int tabIndex = -1;
    public CommFragment fragment;

    public ConcernFragment() {
        fragment = null;
    }

    public ConcernFragment(CommFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Re-enables load-more and removes the no-more footer if present, then reloads the posts.
     */
    private void onRefresh(RefreshLayout layout) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        if (databinding.listView.getFooterViewsCount() == 1) {
            databinding.listView.removeFooterView(footerView);
        }
        viewModel.refreshPosts();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    public void stopRefreshing() {
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public CommConcernFragmentVM initViewModel() {
        viewModel = new CommConcernFragmentVM(this);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_concern;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    /**
     * Adds the footer only when the list has none, then turns load-more off.
     */
    public void showFooter() {
        if (databinding.listView.getFooterViewsCount() == 0)
            databinding.listView.addFooterView(footerView);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Removes the footer when exactly one footer exists, also while it is scrolled off and detached.
     */
    public void hideFooter() {
        if (databinding.listView.getFooterViewsCount() == 1) {
            databinding.listView.removeFooterView(footerView);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout = databinding.smartRefreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The header must leave its current parent before addHeaderView can take it. It then gets
        // full-width, wrap-height list layout params. Any exception here is swallowed. Because
        // footerView is inflated last, a failure at an earlier step leaves it null.
        try {
            ((ViewGroup) databinding.header.getParent())
                    .removeView(databinding.header);
            AbsListView.LayoutParams layoutParams =
                    new AbsListView.LayoutParams(-1, -2);
            databinding.header.setLayoutParams(layoutParams);
            databinding.listView.addHeaderView(databinding.header);
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
        } catch (Exception ignored) {
        }
    }

    public void startRefreshAnimation() {
        refreshLayout.getRefreshHeader().onStateChanged(refreshLayout, RefreshState.None, RefreshState.Refreshing);

    }

    /**
     * Index 1 passes the first title image and text views to the subject page, and any other index
     * passes the second pair.
     */
    public void openSubject(int index, int subjectId) {
        if (index == 1)
            SubjectMainPageActivity.start(getActivity(), databinding.titleImageView1, databinding.titleTextView1, null, subjectId);
        else
            SubjectMainPageActivity.start(getActivity(), databinding.titleImageView2, databinding.titleTextView2, null, subjectId);
    }

    /**
     * Ends both the refresh and load-more animations.
     */
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        // Stops any playing videos and drops the parent fragment reference.
        super.onDestroy();
        Jzvd.releaseAllVideos();
        fragment = null;
    }
}
