/*
 * Drives a paged list of accounts that followed the user: loadPage requests one page, ListCallback
 * turns each record into a FollowItem appended to items, and the adapter redraws from that list.
 * concernList and items stay index-aligned, so a row's position picks both its record and its
 * item. A follow toggle goes out through FollowCallback, which flips the row's followed flag on a
 * completed or empty reply. Each onResume restarts from page 1.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;
import android.view.View;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.binding.ListAdapter;
import app.feature.data.message.model.letter.FollowItem;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class ConcernActVM extends MyBaseViewModel {

    private ConcernActivity activity;
    public ListAdapter adapter;
    public List<FollowItem> items;

    public List<ConcernListRes> concernList;

    public int pageIndex = 0;
    public int total = 0;
    public int pageSize = 10;

    private ItemClickedListener followClickListener = (view, position, value) -> onFollowClicked(view, position, value);
    private ItemClickedListener itemClickListener = (view, position, value) -> onItemClicked(view, position, value);

    public ConcernActVM(ConcernActivity activity) {
        super(activity);
        this.activity = activity;
        adapter = new ListAdapter(activity, R.layout.item_comm_msg_concern);
        items = new ArrayList<>();
    }

    /**
     * value is the row's current followed state as a Boolean; operationType is 2 when it is true
     * and 1 when false. The position and old state travel in the callback so the right row is
     * updated when the reply arrives.
     */
    private void onFollowClicked(View view, int position, Object value) {
        ConcernReq req = new ConcernReq();
        Boolean follow = (Boolean) value;
        req.operationType = follow ? 2 : 1;
        req.followAccountId = concernList.get(position).accountId;
        FollowCallback callback = new FollowCallback();
        callback.position = position;
        callback.follow = follow;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, callback);
    }

    private void onItemClicked(View view, int position, Object value) {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    }

    public void refresh() {
        pageIndex = 0;
        loadPage();
    }

    public void loadPage() {
        // Stops once fetched pages cover total: with pageSize 10 and total 25, after page 3 the
        // test is 30 > 25 and nothing is sent. pageIndex 0 always passes.
        if (pageIndex > 0 && pageSize * pageIndex > total) {
            toast("已经是最后一页");
            activity.finishRefreshAndLoadMore();
            return;
        }
        pageIndex++;
        CommentListReq req = new CommentListReq();
        req.pageSize = pageSize;
        req.pageNum = pageIndex;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followMessageInfoUrl, req, new ListCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public class ListCallback extends BaseObserver<List<ConcernListRes>> {
        @Override
        public void onComplete() {
            super.onComplete();
            super.onComplete();
            activity.finishRefreshAndLoadMore();
            activity.showListView();
            ConcernActVM.this.total = state;
            // pageIndex is read when the reply arrives, so a value of 1 means the latest request
            // was a refresh; that case replaces concernList with the response list itself and
            // empties items.
            if (pageIndex == 1) {
                concernList = data;
                items.clear();
            } else {
                concernList.addAll(data);
            }
            // This offset keeps each item's position equal to its index in concernList, which
            // onFollowClicked uses to find the record.
            int startOrder = items.size();
            // only the newly loaded page is appended; positions continue after the existing items
            for (int i = 0; i < data.size(); i++) {
                ConcernListRes record = data.get(i);
                FollowItem item = new FollowItem();
                item.loading = record.employeeType == 2;
                item.count = record.virtualTypeId;
                // Keeps the text before the first space of followTime, so "A B" gives "A"; with no
                // space the whole string is kept.
                item.subject = record.followTime.split(" ")[0] + " 关注了你";
                item.avatarUrl = record.avatar;
                item.userName = record.employeeNick;
                item.followClickListener = followClickListener;
                item.followedField.set(record.follow);
                item.position = startOrder + i;
                item.accountId = record.accountId;
                item.itemClickListener = itemClickListener;
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.finishRefreshAndLoadMore();
            if (pageIndex == 1) {
                activity.showEmptyView();
            }
        }
    }

    public class FollowCallback extends BaseObserver<String> {
        public int position;
        public boolean follow;

        @Override
        public void onComplete() {
            super.onComplete();
            // Flips relative to the state at click time; onEmpty does the same, so an empty reply
            // is handled like success.
            items.get(position).followedField.set(!follow);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            items.get(position).followedField.set(!follow);
        }
    }
}
