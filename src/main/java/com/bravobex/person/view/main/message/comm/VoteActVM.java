/*
 * Pages through vote messages: loadPage requests one page, ListCallback maps records into
 * LetterMentionItems appended to items, and the adapter redraws. voteList holds the raw records in
 * the same order, so a row's position picks its record for both click handlers. There is no stored
 * total; the callback compares the row count with the server's state and tells VoteActivity to
 * show the no-more footer, which also disables load-more.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;
import android.view.View;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.vote.VoteMsgRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.binding.ListAdapter;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.letter.LetterMentionItem;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class VoteActVM extends MyBaseViewModel {

    private VoteActivity activity;
    public ListAdapter adapter;
    public List<LetterMentionItem> items;

    public int pageIndex = 0;
    public int pageSize = 10;

    public List<VoteMsgRes> voteList = new ArrayList<>();

    private ItemClickedListener avatarClickListener = (view, position, value) -> onAvatarClicked(view, position, value);
    private ItemClickedListener contentClickListener = (view, position, value) -> onContentClicked(view, position, value);

    public VoteActVM(VoteActivity activity) {
        super(activity);
        this.activity = activity;
        items = new ArrayList<>();
        adapter = new ListAdapter(activity, R.layout.item_comm_msg_vote);
    }

    private void onAvatarClicked(View view, int position, Object value) {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", voteList.get(position).voteAccountId));
    }

    /**
     * Builds a minimal post holding only the post id, with voteComment set to 1, before jumping.
     */
    private void onContentClicked(View view, int position, Object value) {
        GetPostRes post = new GetPostRes();
        post.postId = voteList.get(position).postId;
        post.voteComment = 1;
        PostNavigator.jumpToPost(activity, post);
    }

    /**
     * Besides reloading page 1, sends a second request with no body to voteMsgDotClearPath, with a
     * BaseDataViewModel as its callback; nothing here waits for either request.
     */
    public void refresh() {
        pageIndex = 0;
        loadPage();
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteMsgDotClearPath, null, new BaseDataViewModel<>());
    }

    /**
     * No end-of-list check here; further loads stop only because VoteActivity disables load-more
     * in showNoMoreFooter.
     */
    public void loadPage() {
        pageIndex++;
        CommentListReq req = new CommentListReq();
        req.pageSize = pageSize;
        req.pageNum = pageIndex;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteMsgListPath, req, new ListCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public class ListCallback extends BaseObserver<List<VoteMsgRes>> {
        @Override
        public void onComplete() {
            super.onComplete();
            activity.finishRefreshAndLoadMore();
            activity.showListView();
            if (pageIndex == 1) {
                voteList.clear();
                items.clear();
            }
            voteList.addAll(data);
            for (VoteMsgRes record : data) {
                LetterMentionItem item = new LetterMentionItem();
                item.userName = record.avatar;
                item.avatarUrl = record.employeeNick;
                // For createTime T and voteNum 3 this gives "T 为你贡献3票！".
                item.time = String.format("%s 为你贡献%s票！", record.createTime, record.voteNum);
                // Read before add, so it equals the row's index; items and voteList are cleared
                // and appended together, keeping that index valid for both.
                item.position = items.size();
                item.expanded = record.employeeType == 2;
                item.viewType = record.virtualTypeId;
                item.setQuestion(record.commentDetails);
                item.avatarClickListener = avatarClickListener;
                item.nameClickListener = contentClickListener;
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();

            // state is used as the total count: with state 25, rows reaching 25 after page 3 show
            // the footer, while 20 rows after page 2 change nothing.
            if (adapter.getCount() >= state) {
                activity.showNoMoreFooter();
            }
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
}
