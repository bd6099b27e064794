/*
 * Loads the shares of the user's posts, ten a page, into a ListAdapter and reloads from page 1
 * each time the screen resumes. loadPage stops once the pages already asked for cover the total;
 * otherwise it asks for the next page. The callback records the total from the observer's state,
 * clears the rows on page 1 and appends one ClickableItem per record. Clicking a row opens the
 * shared post, and a long click opens the sharer's profile.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.MsgCollectionRes;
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

/**
 * Lists the shares of the user's posts, page by page, as its sibling lists do.
 */
public class ShareActVM extends MyBaseViewModel {

    private ShareActivity activity;
    public ListAdapter adapter;
    public List<ClickableItem> items = new ArrayList<>();

    public int pageIndex = 0;
    /**
     * Taken from the observer's state on each answer; loadPage compares pageSize times pageIndex
     * against it.
     */
    public int total = 0;
    public int pageSize = 10;

    private ItemClickedListener avatarClickListener = (view, position, value) ->
            startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    /**
     * position carries the post id set in the list callback, so this call loads that post and
     * jumps to it.
     */
    private ItemClickedListener contentClickListener = (view, position, value) ->
            PostNavigator.loadPostAndJump(activity, position);

    public ShareActVM(ShareActivity activity) {
        super(activity);
        this.activity = activity;
        adapter = new ListAdapter(activity, R.layout.item_comm_msg_share);
    }

    public void refresh() {
        pageIndex = 0;
        loadPage();
    }

    public void loadPage() {
        // With 25 shares and pages of 10, page 3 is still requested because 20 > 25 is false;
        // after it, 30 > 25 stops further pages. pageIndex 0 always passes, so a refresh always
        // reaches the server.
        if (pageIndex > 0 && pageSize * pageIndex > total) {
            toast("已经是最后一页");
            activity.finishRefreshAndLoadMore();
            return;
        }
        pageIndex++;
        CommentListReq req = new CommentListReq();
        req.pageSize = pageSize;
        req.pageNum = pageIndex;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.shareListUrl, req, new ListCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public class ListCallback extends BaseObserver<List<MsgCollectionRes>> {
        @Override
        public void onComplete() {
            super.onComplete();
            activity.finishRefreshAndLoadMore();
            activity.showListView();
            ShareActVM.this.total = state;
            // Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1) {
                items.clear();
            }
            for (MsgCollectionRes record : data) {
                ClickableItem item = new ClickableItem();
                // The ClickableItem fields are reused as carriers: tag joins the time and message,
                // text holds the avatar, itemId the account id and position the post id, which the
                // click handlers read.
                item.tag = record.createTime + " " + record.message;
                item.subText = record.employeeNick;
                item.text = record.avatar;
                item.hint = record.postTitle;
                item.itemId = record.accountId;
                item.position = record.postId;
                item.selected = record.employeeType == 2;
                // Any authType above 0 is marked -1; otherwise the record's virtualTypeId is kept.
                item.type = record.authType > 0 ? -1 : record.virtualTypeId;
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
            // An empty later page only stops the loading, and the rows already shown stay.
            if (pageIndex == 1) {
                activity.showEmptyView();
            }
        }
    }
}
