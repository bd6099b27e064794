/*
 * Backs an ad list screen with a row of author tabs and requests for top ads. initData creates the
 * tab adapter and requests up to three authors and the unfiltered top ads. UserListCallback puts
 * an entry with account id 0 first and turns each author into a tab. onUserSelected records the
 * account, requests top ads for it (unfiltered for 0) and adds a tab for an author not yet shown.
 * Loaded lists and tab taps reach the screen only through TopicListener, which must be set to
 * receive them.
 */
package com.bravobex.person.view.advertisement.list;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.bravobex.data.request.advertisement.AdvReq;
import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.data.response.advertisement.AdvUserRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.search.SearchActivity;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.model.TopicItemModel;

import java.util.List;

public class AdvListActVM extends MyBaseViewModel {
    public FooterQuickAdapter<TopicItemModel> topicAdapter;
    /**
     * Every tab model holds this same instance as selectedIndex, and each tab's position holds an
     * account id, not a list index.
     */
    public ObservableInt selectedAccountId = new ObservableInt(0);

    public TopicListener topicListener;

    private ItemClickedListener topicClickListener = (view, position, item) -> onTopicClicked(view, position, item);

    /**
     * Forwards only the tapped row's adapter position; the item itself is dropped.
     */
    private void onTopicClicked(View view, int position, Object item) {
        if (topicListener != null) {
            topicListener.onItemSelected(position);
        }
    }

    public AdvListActVM(BaseViewModelActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter is created here, so onUserSelected cannot run before initData.
        topicAdapter = new FooterQuickAdapter<>(R.layout.item_main_topic);

        AdvReq req = new AdvReq();
        req.pageNum = 1;
        req.pageSize = 3;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.advAccountListPath, req, new UserListCallback());

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.advTopPath, null, new AdvListCallback());
    }

    public void onUserSelected(AdvUserRes res) {
        selectedAccountId.set(res.accountId);

        if (res.accountId != 0) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.advTopPath + "?createId=" + res.accountId, null, new AdvListCallback());
        } else {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.advTopPath, null, new AdvListCallback());
        }

        // Tabs are matched by account id stored in position; an author already shown stops here
        // after the request has been sent.
        for (TopicItemModel topic : topicAdapter.getData()) {
            if (topic.position == res.accountId) {
                return;
            }
        }

        TopicItemModel topic = new TopicItemModel();
        topic.position = res.accountId;
        topic.topicId = res.accountId;
        topic.type = res.employeeNick;
        topic.selectedIndex = selectedAccountId;
        topic.clickListener = topicClickListener;

        // Tabs are capped at five: with the 0 tab and four authors, a new author overwrites index
        // 4 instead of growing the list.
        if (topicAdapter.getData().size() >= 5) {
            topicAdapter.getData().set(4, topic);
            topicAdapter.notifyDataSetChanged();
        } else {
            topicAdapter.addData(topic);
        }
    }

    public class UserListCallback extends BaseObserver<List<AdvUserRes>> {

        @Override
        public void onEmpty() {
            super.onEmpty();

            // An empty response still goes through onComplete2, so the tab with id 0 is built.
            onComplete2();
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);

            dismissProgressDialog();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();

            AdvUserRes res = new AdvUserRes();
            res.accountId = 0;
            res.employeeNick = "全部";
            // The entry with id 0 and the label shown is inserted at index 0, ahead of the fetched
            // authors.
            data.add(0, res);

            for (int i = 0; i < data.size(); i++) {
                AdvUserRes item = data.get(i);
                TopicItemModel topic = new TopicItemModel();
                topic.position = item.accountId;
                topic.topicId = item.accountId;
                topic.type = item.employeeNick;
                topic.selectedIndex = AdvListActVM.this.selectedAccountId;
                topic.clickListener = topicClickListener;
                topicAdapter.addData(topic);
                topicAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onSearchClicked(View v) {
        // Opens search with defaultPage 3.
        startActivity(new Intent(activity, SearchActivity.class).putExtra("defaultPage", 3));
    }

    public class AdvListCallback extends BaseObserver<List<AdvRes>> {
        @Override
        public void onError2(Throwable t) {
            super.onError2(t);

            // Errors are routed to onEmpty, so the listener gets null for both a failure and an
            // empty result and the list only on success.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();

            if (topicListener != null) {
                topicListener.onListLoaded(null);
            }
        }

        @Override
        public void onComplete2() {
            super.onComplete2();

            if (topicListener != null) {
                topicListener.onListLoaded(data);
            }
        }
    }

    public interface TopicListener {
        void onItemSelected(int position);

        void onListLoaded(List<AdvRes> list);
    }
}
