/*
 * Recommend tab of the community page: a refreshable list whose view model supplies posts and
 * calls setBanners and setSubjects to fill two header views. Each header is created and added
 * once, then refilled in place on later calls. Clicking "change" on the subject header asks the
 * view model for new hot subjects, and clicking a subject opens the subject page. When the data
 * runs out, stopRefreshing adds the no-more footer, and a pull to refresh removes it again.
 */
package app.comm.page;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.Jzvd;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.view.main.fragments.comm.page.CommRecomFragmentVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.databinding.FragmentCommRecomBinding;
import app.model.base.ItemClickedListener;
import app.subject.page.recom.SubjectBannerView;
import person.ui.base.BaseVideoFragment;

import java.util.List;

public class CommRecommendFragment extends BaseVideoFragment<FragmentCommRecomBinding, CommRecomFragmentVM> {

    public SmartRefreshLayout refreshLayout;
    public CommBannerView bannerView;
    public SubjectBannerView subjectView;
    public int boardId = 0;
    private View footerView;
    public View.OnClickListener changeClickListener = this::onChangeClicked;
    public ItemClickedListener subjectClickListener = this::onSubjectClicked;

    /**
     * Re-enables load-more and removes the no-more footer before the view model reloads, which
     * undoes stopRefreshing.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableLoadMore(true);
        viewModel.removeFooterView(footerView);
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }


    private void onChangeClicked(View v) {
        TrackingTools.trackRecommendChangeClick(TrackingTools.PageEventAction.ShortClick);
        viewModel.requestHotSubjects();
    }

    /**
     * Records the click for tracking, then opens SubjectMainPageActivity with position under the
     * "id" extra.
     */
    private void onSubjectClicked(View v, int position, Object object) {
        TrackingTools.trackRecommendTopicClick(TrackingTools.PageEventAction.ShortClick);
        startActivity(new Intent(getActivity(), SubjectMainPageActivity.class)
                .putExtra("id", position));
    }


    /**
     * A null or empty list hides the banner instead of starting it with no pages.
     */
    private void showBanner(List<GetPostRes> list) {
        if (list == null || list.size() == 0) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setBannerList(list);
        bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public CommRecomFragmentVM initViewModel() {
        return new CommRecomFragmentVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_recom;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_footer_no_more, null);
        refreshLayout = databinding.smartRefreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * This adds the no-more footer and turns load-more off. In this class only onRefresh and
     * refresh() remove the footer again.
     */
    public void stopRefreshing() {
        viewModel.addFooterView(footerView);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * refreshLayout is null until initView has run, so the check lets the view model call this
     * early. The list is made visible in either case.
     */
    public void showList() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }
        databinding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The banner header is created and added only once, hidden until data arrives. sectionId -2
     * makes its clicks count as recommend-banner clicks. Showing is delayed 200 ms on the list's
     * handler. Added under rows already shown, the header would sit above them out of sight: the
     * list goes to its top.
     */
    public void setBanners(List<GetPostRes> list) {
        if (bannerView == null) {
            bannerView = new CommBannerView(getActivity());
            bannerView.setVisibility(View.GONE);
            bannerView.setSectionId(-2);
            viewModel.addHeaderView(bannerView);
            databinding.recyclerView.scrollToPosition(0);
        }
        // Every call schedules a new showBanner with the new list, so the banner is refilled even
        // when the header already exists.
        databinding.recyclerView.postDelayed(() -> showBanner(list), 200);
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    public void doNothing() {
    }

    /**
     * Only removes the footer. No reload starts here.
     */
    public void refresh() {
        viewModel.removeFooterView(footerView);
    }

    /**
     * The subject header is built once, with the change and item listeners. Later calls only
     * replace its data.
     */
    public void setSubjects(List<SubjectRes> subjectRes) {
        if (subjectView == null) {
            subjectView = new SubjectBannerView(getContext());
            subjectView.setOnChangeClickeListener(changeClickListener);
            subjectView.setOnItemClickedListener(subjectClickListener);
            viewModel.addHeaderView(subjectView);
        }
        subjectView.setDatasource(subjectRes);
    }

    public void startRefreshAnimation() {
        refreshLayout.getRefreshHeader().onStateChanged(refreshLayout, RefreshState.None, RefreshState.Refreshing);

    }

    /**
     * Ends both the refresh and load-more animations, whichever one started.
     */
    public void finishLoading(int pageSize) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
