/*
 * Pages one account's activity list into a footer-capable adapter. refresh resets the page
 * counter, clears the rows and the footer, and calls loadPage. loadPage advances the page and
 * requests it with the current enroll filter. ActiveListCallback appends the returned posts and
 * shows the "no more" footer once the loaded count reaches the inherited state value, or when a
 * page after the first comes back empty or fails. onResume and setEnrollFilter both restart from
 * page one, so the list reloads on every resume.
 */
package com.bravobex.person.view.community.view.profile.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.active.ProfileActiveListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.base.AnalyticsViewModelFragment;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ProfileActiveFragVM extends MyBaseViewModel {
    public FooterQuickAdapter<MainListItem> list = new FooterQuickAdapter<>(R.layout.item_comm_search_active);
    public ObservableBoolean isSelf = new ObservableBoolean(false);
    public ObservableInt enrollFilter = new ObservableInt(0);
    public ObservableBoolean hasMore = new ObservableBoolean(true);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * 0 means nothing has been requested yet; loadPage increments it before sending, so the first
     * request asks for page 1.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private int userId;
    public AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> onItemClick(parent, view, position, id);
    /**
     * Inflated once and reused; the add and remove guards keep it attached at most once.
     */
    private View footerView;


    public ProfileActiveFragVM(AnalyticsViewModelFragment fragment, int userId) {
        super(fragment);
        this.userId = userId;
        isSelf.set(UserSession.getUserInfo().accountId == userId);
        footerView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_list_footer_no_more, null);
    }

    private void addFooter() {
        if (list.getFooterLayoutCount() == 0) {
            list.addFooterView(footerView);
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against positions outside the adapter's current rows, for example a click
        // delivered while the list is being cleared.
        if (position > -1 && position < list.getItemCount()) {
            PostNavigator.jumpToPost(activity, list.getItem(position).res);
        }
    }

    private void removeFooter() {
        if (list.getFooterLayoutCount() == 1) {
            list.removeFooterView(footerView);
        }
    }

    public void refresh() {
        // Resetting to 0 lets loadPage's increment request page 1, and clearing the data first
        // keeps item indexes starting from 0.
        this.pageNum = 0;
        list.setNewData(new ArrayList<>());
        hasMore.set(true);
        this.removeFooter();
        this.loadPage();
    }

    public void loadPage() {
        hasMore.set(true);
        // The increment comes before the request is built, so pageNum always equals the last page
        // requested; onEmpty relies on this to tell the first page from later ones.
        this.pageNum++;
        ProfileActiveListReq req = new ProfileActiveListReq();
        req.pageNum = pageNum;
        req.accountId = "" + userId;
        req.pageSize = pageSize;
        // Sends the filter last set through setEnrollFilter, which itself restarts paging so that
        // pages from different filters don't mix.
        req.isEnroll = enrollFilter.get();
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.activityListPath, req, new ActiveListCallback());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refresh();
    }

    public void setEnrollFilter(int enrollFilter) {
        this.enrollFilter.set(enrollFilter);
        this.refresh();
    }

    public class ActiveListCallback extends MyBaseViewModel.BaseObserver<List<GetPostRes>> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            refreshing.set(!refreshing.get());
            for (GetPostRes res : data) {
                MainListItem item = new MainListItem();
                item.setActivity(ProfileActiveFragVM.this.fragment.getActivity());
                // Uses the row count before the add, so indexes run 0, 1, 2 and so on across all
                // loaded pages.
                item.index = list.getItemCount();
                item.setRes(res);
                item.onItemClickedListener = onItemClickListener;
                list.addData(item);
            }
            //隐藏／显示 加载更多
            if (list.getItemCount() >= state) {
                hasMore.set(false);
                addFooter();
            } else {
                hasMore.set(true);
                removeFooter();
            }
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            // A failed request is handled like an empty page, so the list stops asking for more.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            refreshing.set(!refreshing.get());
            hasMore.set(false);
            // An empty first page sets loading to true with no footer; an empty later page shows
            // the "no more" footer instead.
            if (ProfileActiveFragVM.this.pageNum == 1) {
                loading.set(true);
            } else {
                loading.set(false);
                addFooter();
            }
        }
    }
}
