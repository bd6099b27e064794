/*
 * Pages through likes the user received: loadPage asks for one page, ListCallback maps each record
 * into a ClickableItem appended to items, and the adapter redraws from that list. likeList
 * collects the raw records in the same order. Each onResume resets to page 1, and LikeActivity is
 * called to end its refresh animations and switch between list and empty views.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;
import android.view.View;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.MsgLikeListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.binding.ListAdapter;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.letter.ClickableItem;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class LikeActVM extends MyBaseViewModel {

    private LikeActivity activity;
    public ListAdapter adapter;
    public List<ClickableItem> items;

    public List<MsgLikeListRes> likeList;

    public int pageIndex = 0;
    public int total = 0;
    public int pageSize = 10;

    private ItemClickedListener avatarClickListener = (view, position, value) -> onAvatarClicked(view, position, value);
    private ItemClickedListener contentClickListener = (view, position, value) -> onContentClicked(view, position, value);

    public LikeActVM(LikeActivity activity) {
        super(activity);
        this.activity = activity;
        adapter = new ListAdapter(activity, R.layout.item_comm_msg_like);
        items = new ArrayList<>();
    }

    private void onAvatarClicked(View view, int position, Object value) {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    }

    private void onContentClicked(View view, int position, Object value) {
        PostNavigator.loadPostAndJump(activity, position);
    }

    public void refresh() {
        pageIndex = 0;
        loadPage();
    }

    public void loadPage() {
        // Nothing is sent once pageSize * pageIndex exceeds total, e.g. 10 * 3 = 30 against a
        // total of 25; pageIndex 0 always passes.
        if (pageIndex > 0 && pageSize * pageIndex > total) {
            toast("已经是最后一页");
            activity.finishRefreshAndLoadMore();
            return;
        }
        pageIndex++;
        CommentListReq req = new CommentListReq();
        req.pageSize = pageSize;
        req.pageNum = pageIndex;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageLikeListUrl, req, new ListCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public class ListCallback extends BaseObserver<List<MsgLikeListRes>> {
        @Override
        public void onComplete() {
            super.onComplete();
            activity.finishRefreshAndLoadMore();
            activity.showListView();
            // total comes from the observer's state and is what the end test in loadPage compares
            // against.
            LikeActVM.this.total = state;
            if (pageIndex == 1) {
                likeList = data;
                items.clear();
            } else {
                likeList.addAll(data);
            }
            for (MsgLikeListRes record : data) {
                ClickableItem item = new ClickableItem();
                item.tag = record.createTime + " " + record.message;
                item.subText = record.employeeNick;
                item.text = record.avatar;
                // If message contains the marker word the row's hint shows the post title;
                // otherwise it shows the comment text.
                if (record.message.contains("文章")) {
                    item.hint = record.postTitle;
                } else {
                    item.hint = record.commentDetails;
                }
                item.itemId = record.accountId;
                // position holds the post id rather than a row index, so it does not index items
                // or likeList.
                item.position = record.postId;
                item.selected = record.employeeType == 2;
                item.type = record.virtualTypeId;
                // The avatar handler is stored in onLongClickCallback and the content handler in
                // onClickCallback.
                item.onLongClickCallback = avatarClickListener;
                item.onClickCallback = contentClickListener;
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.finishRefreshAndLoadMore();
            // An empty reply shows the empty view only on page 1; on later pages the rows already
            // shown stay.
            if (pageIndex == 1) {
                activity.showEmptyView();
            }
        }
    }
}
