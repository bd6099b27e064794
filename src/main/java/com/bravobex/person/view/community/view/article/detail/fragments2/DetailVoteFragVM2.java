/*
 * Drives a paged list of vote comments for one post. initData, onRefresh and onLoadMore all share
 * one page request. pageNum advances before each request, and CommentsCallback turns each page
 * into PostItemModel rows, replacing the rows on page 1 and ending paging at the reported total. A
 * tap fetches the remaining tickets and then commits a vote for the row in selectedIndex. A long
 * press offers deletion, after which the list reloads from page 1.
 */
package com.bravobex.person.view.community.view.article.detail.fragments2;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.vote.VoteReq;
import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.vote.VoteRankRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.article.dialog.ArticleReplyDialog;
import app.community.model.PostItemModel;
import app.community.detail.fragment.VoteMemberDialog;
import app.community.profile.ProfileVoteMemberDialog;
import app.vote.VoteRequests;
import app.vote.dialog.NoTicketDialog;
import app.vote.dialog.VoteCommitDialog;
import app.common.dialog.AlertDialogFragment;
import app.session.UserSession;
import app.ui.views.RefreshHelper;
import app.base.AnalyticsViewModelFragment;

import java.util.List;

public class DetailVoteFragVM2 extends MyBaseViewModel implements MySmartRefreshLayout.RefreshLoadListener {

    public ObservableList<String> avatars = new ObservableArrayList<>();
    public ObservableInt voteCount = new ObservableInt(0);
    public FooterQuickAdapter<PostItemModel> adapter = new FooterQuickAdapter<>(R.layout.item_artical_detail_vote);
    public ObservableBoolean hasMore = new ObservableBoolean(true);
    /**
     * Starts true and is flipped by every comments response, so its value alternates per response.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Stays -1 until the first response sets it from state, which separates not loaded from zero
     * comments.
     */
    public ObservableInt totalCount = new ObservableInt(-1);
    public int postId;
    /**
     * Last page requested, 0 before any; onLoadMore pre-increments, so the first request asks for
     * page 1.
     */
    private int pageNum = 0;
    private int pageSize = 20;

    public DetailVoteFragVM2(AnalyticsViewModelFragment fragment, int postId) {
        super(fragment);
        this.postId = postId;
    }

    @Override
    public void onLoadMore() {
        // If page 3 fails, CommentsCallback.onError sets this back to 2, so the next load retries
        // page 3.
        pageNum++;
        CommentListReq req = new CommentListReq();
        req.postId = postId;
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        ApiManager
                .getInstance()
                .getRequestHelper()
                .request(UrlConfig.commentListUrl, req, new CommentsCallback());
    }

    @Override
    public void onRefresh() {
        RefreshHelper.addListener(this);
        // Resetting to 0 makes the next response page 1, which clears the old rows.
        pageNum = 0;
        hasMore.set(true);
        onLoadMore();
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page 1 as soon as initialisation runs.
        onLoadMore();
    }

    public boolean canVote() {
        // True for an empty list or when row 0 is another account's; later rows are not examined.
        return adapter.getData() == null || adapter.getData().isEmpty() || adapter.getData().get(0).ownerId != UserSession.getUserInfo().accountId;
    }

    /**
     * Set by each tap and read by VoteRankCallback and VoteSuccessCallback when they respond, so
     * both act on the last tapped row.
     */
    private int selectedIndex;

    public ItemClickedListener onItemClick = (v, position, item) -> {
        handleItemClick(v, position, item);
    };

    private void handleItemClick(View view, int position, Object item) {
        // No countdown or ownership check happens here; the request always goes out, with the
        // option's voteNum as the tag.
        selectedIndex = position;
        ApiManager
                .getInstance()
                .getRequestHelper()
                .request(UrlConfig.votePostSurplusPath + postId,
                        null,
                        new VoteRankCallback().setTag(adapter.getData().get(position).voteOptions.voteNum));
    }

    private ItemClickedListener onMenuClick = (v, position, item) -> {
        handleOwnItemClick(v, position, item);
    };

    private void handleOwnItemClick(View v, int position, Object item) {
        // Only rows posted by the signed-in account show their voters; other rows ignore the tap.
        if (adapter.getData().get(position).ownerId == UserSession.getUserInfo().accountId) {
            ProfileVoteMemberDialog.showFromFragment(fragment, postId, adapter.getData().get(position).voteOptions.optionId);
        }
    }

    private ItemClickedListener onItemLongClick = (v, position, item) -> {
        showItemMenu(v, position, item);
    };

    private void showItemMenu(View v, int position, Object item) {
        ArticleReplyDialog dialog = new ArticleReplyDialog();
        dialog.setShowReplyButton(false);
        dialog.setDeleteClickListener(view -> {
            showDeleteConfirm(position, view);
        });
        dialog.show(fragment.getChildFragmentManager(), "");
    }

    private void showDeleteConfirm(int position, View view) {
        // The setCancel button deletes the captured row; the setCommit button only logs.
        new AlertDialogFragment.Builder()
                .setTitle("要删除当前评论投票项吗")
                .setMessage("已有的票数将不会保存")
                .setCancel("确认", v -> {
                    deleteVote(position, v);
                })
                .setCommit("我再想想", v -> {
                    Log.e("======", String.format("deleteReply: %s", "再想想 clicked"));
                })
                .show(fragment.getChildFragmentManager(), "");
    }

    private void deleteVote(int position, View view) {
        // Deletes by the row's option id, which holds its comment id.
        ApiManager
                .getInstance()
                .getRequestHelper()
                .deleteVoteOption(adapter.getData().get(position).voteOptions.optionId, new DeleteVoteCallback());
    }

    public void onShareClick(View view) {
        VoteMemberDialog.show(fragment.getActivity(), postId);
    }

    /**
     * 评论列表回调
     */
    public class CommentsCallback extends BaseObserver<List<CommentListRes>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Undoes the increment from onLoadMore so the same page is requested next time.
            pageNum--;
            loading.set(!loading.get());
        }

        @Override
        public void onEmpty() {
            // An empty response flips loading and records the total but leaves existing rows, even
            // on page 1.
            super.onEmpty();
            loading.set(!loading.get());
            totalCount.set(state);
        }

        @Override
        public void onSuccess(List<CommentListRes> result) {
            loading.set(!loading.get());
            // state is treated as the total item count, both for totalCount and for the
            // end-of-list check below.
            totalCount.set(state);
            // the first page replaces the items already shown
            if (pageNum == 1) {
                adapter.getData().clear();
            }
            for (CommentListRes commentRes : result) {
                PostItemModel itemModel = new PostItemModel();
                itemModel.avatarUrl = commentRes.avatar;
                itemModel.titleText = commentRes.commentEmpNick;
                itemModel.timeText = commentRes.createTime;
                itemModel.mediaUrl = commentRes.picture;
                itemModel.locationText = commentRes.avatarMedal;
                itemModel.buildContent(fragment.getResources().getDimensionPixelSize(R.dimen.sp_16), fragment.getContext(), commentRes.commentDetails);
                // Copies virtualTypeId unchanged, and voted is true for any positive value.
                itemModel.voteCount = commentRes.virtualTypeId;
                itemModel.voted = commentRes.virtualTypeId > 0;
                itemModel.ownerId = commentRes.accountId;
                itemModel.commentCount.set(commentRes.voteNum);
                itemModel.likeCount.set(commentRes.curVoteNum);
                itemModel.enabled = false;
                itemModel.showActions = false;
                itemModel.voteClickListener = onMenuClick;
                itemModel.commentClickListener = onItemClick;
                itemModel.contentLongClickListener = onItemLongClick;

                // Taken before adding, so the position matches the row's place in the adapter
                // across pages.
                itemModel.position = adapter.getData().size();
                GetPostRes.VoteOptions vote = new GetPostRes.VoteOptions();
                vote.optionId = commentRes.commentId;
                vote.postId = commentRes.postId;
                vote.optionName = commentRes.commentDetails;
                vote.voteCount = commentRes.voteNum;
                vote.optionCover = commentRes.picture;
                vote.optionContent = null;
                vote.createTime = commentRes.createTime;
                vote.voteNum = commentRes.curVoteNum;
                itemModel.voteOptions = vote;
                adapter.addData(itemModel);
            }

            // For example, with pageSize 20 and state 45, pages fill 20, 40, then 45, and hasMore
            // turns false.
            if (adapter.getData().size() >= this.state) {
                hasMore.set(false);
            }
        }
    }

    /**
     * 获取可用票数
     */
    public class VoteRankCallback extends BaseObserver<VoteRankRes> {
        /**
         * Reads the row at selectedIndex when the dialog commits. The chosen number is both the
         * vote size and the tag that VoteSuccessCallback adds to the row.
         */
        private void commitVote(View v, int number, Object item) {
            VoteReq req = new VoteReq();
            req.optionId = adapter.getData().get(selectedIndex).voteOptions.optionId;
            req.voteNum = number;
            req.targetAccountId = adapter.getData().get(selectedIndex).ownerId;
            req.postId = postId;

            ApiManager
                    .getInstance()
                    .getRequestHelper()
                    .request(UrlConfig.voteCommentAddPath, req, new VoteSuccessCallback().setTag(number));
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // A positive ticket count opens the commit dialog with that count; zero, or a failed
            // request, shows the no-ticket dialog.
            if (data.voteNum > 0) {
                VoteCommitDialog dialog = new VoteCommitDialog(activity);
                if (tag == null) {
                    dialog.accumulatedCount = 0;
                } else {
                    dialog.accumulatedCount = adapter.getData().get(selectedIndex).getLikeCount();
                }
                dialog.setSurplusCount(data.voteNum);
                dialog.setOnCommitClickListener((v, number, item) -> {
                    commitVote(v, number, item);
                });
                dialog.show(activity);
            } else {
                NoTicketDialog dialog = new NoTicketDialog(activity);
                dialog.show(activity);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            NoTicketDialog dialog = new NoTicketDialog(activity);
            dialog.show(activity);
        }
    }

    /**
     * 投票成功回调
     */
    public class VoteSuccessCallback extends BaseObserver {
        @Override
        public void onSuccess() {
            super.onSuccess();
            // Both success paths add the voted number to the row locally and show the notice; the
            // list is not refetched after a vote.
            adapter.getData().get(selectedIndex).addCount((Integer) tag);
            VoteRequests.showVoteNotice(fragment.getContext());
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            adapter.getData().get(selectedIndex).addCount((Integer) tag);
            VoteRequests.showVoteNotice(fragment.getContext());
        }
    }

    /**
     * 删除成功回调
     */
    public class DeleteVoteCallback extends BaseObserver {
        @Override
        public void onSuccess() {
            super.onSuccess();
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // reload the list from the first page
            pageNum = 0;
            hasMore.set(true);
            onLoadMore();
        }
    }
}
