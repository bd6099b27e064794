/*
 * Drives a paged article list for one content block. The constructor maps the type to a block
 * name, onRefresh clears the adapter and requests page 1, and onLoadMore requests the next page
 * within a time window from the epoch to now. Each WorkstandListCallback appends bound rows to the
 * adapter and updates the observable `loading`, `hasMore` and `empty` flags the layout binds to.
 */
package com.bravobex.person.view.main.fragments.comm.page.workstand;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.request.community.WorkstandNewsReq;
import com.bravobex.data.response.community.workstand.ItemRes;
import com.bravobex.data.response.community.workstand.WorkstandRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.model.ArticleItemModel;
import app.base.AnalyticsViewModelFragment;

import java.util.ArrayList;
import java.util.Date;

public class WorkStandFragmentVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshLoadListener {
    public ObservableBoolean loading = new ObservableBoolean(false), hasMore = new ObservableBoolean(true), empty = new ObservableBoolean(false);
    public FooterQuickAdapter<ArticleItemModel> adapter;
    private final String blockName;
    private final ItemClickedListener itemClickListener = (view, position, item) -> openWorkstandDetail(view, position, item);
    public int pageNum;

    /**
     * Types -5 and -6 select their own block names; any other value keeps the default.
     */
    public WorkStandFragmentVM(AnalyticsViewModelFragment fragment, int type) {
        super(fragment);
        String title = "长城人";
        switch (type) {
            case -5:
                title = "廉洁文化";
                break;
            case -6:
                title = "长城文化行为故事";
                break;
        }
        blockName = title;
        adapter = new FooterQuickAdapter<>(R.layout.item_comm_work_stand);
    }

    private void openWorkstandDetail(View view, int position, Object model) {
        // Expects the clicked item to be an ItemRes and passes it whole as the "res" extra.
        ItemRes res = (ItemRes) model;
        startActivity(new Intent(fragment.getActivity(), WorkstandDetailActivity.class).putExtra("res", res));
    }

    @Override
    public void onRefresh() {
        pageNum = 0;
        adapter.setList(new ArrayList<>());
        hasMore.set(true);
        // onLoadMore advances pageNum from 0 to 1, so a refresh always requests the first page.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        empty.set(false);
        WorkstandNewsReq req = new WorkstandNewsReq();
        req.pageNum = pageNum;
        // Date(0L) is the Unix epoch, so the window covers everything up to the moment of the
        // request.
        req.startTime = DateHelper.format(new Date(0L), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss);
        req.endTime = DateHelper.format(new Date(), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss);
        req.blockName = blockName;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.workbenchUrl + UrlConfig.contentArticleTargetDatasPath,
                req,
                new WorkstandListCallback());
    }

    @Override
    public void initData() {
        super.initData();
        onRefresh();
    }

    public class WorkstandListCallback extends BaseObserver<WorkstandRes> {

        private WorkstandListCallback() {
            super();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Inverts rather than sets the flag, so its value alternates with each finished or
            // failed request.
            loading.set(!loading.get());
            if (data.list == null || data.list.size() == 0) {
                onEmpty();
            } else {
                ArticleItemModel model = null;
                for (ItemRes item : data.list) {
                    model = new ArticleItemModel();
                    model.bindItem(item);
                    // The row's index once added, counting rows from earlier pages.
                    model.position = adapter.getData().size();
                    model.clickListener = itemClickListener;
                    adapter.addData(model);
                }
                empty.set(false);
                // Paging stops once the adapter holds at least the server's total, e.g. total 25
                // reached after responses of 10, 10 and 5 rows.
                hasMore.set(data.total <= adapter.getData().size() ? false : true);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loading.set(!loading.get());
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            hasMore.set(false);
            // Only an empty first page marks the list empty; an empty later page just ends paging.
            if (pageNum == 1) {
                empty.set(true);
            }
        }
    }
}
