/*
 * Backs a vote-style comment list on a post detail screen. onCommentsLoaded receives pages of
 * comments fetched elsewhere. bindComment turns each comment into a PostItemModel holding a
 * VoteOptions copy, and addItem wires the item's listeners before appending it to the footer
 * adapter. After each non-empty page, and after each successful vote or delete, reloadComments
 * fetches the first six voters to refresh avatars and voteCount. A vote tap checks the countdown,
 * asks for the remaining tickets, then commits a vote for the item recorded in selectedIndex.
 */
package com.bravobex.person.view.community.view.article.detail;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.article.dialog.ArticleReplyDialog;
import app.community.model.PostItemModel;
import app.community.detail.fragment.VoteFragment;
import app.community.detail.fragment.VoteMemberDialog;
import app.community.profile.ProfileVoteMemberDialog;
import app.vote.VoteRequests;
import app.vote.dialog.NoTicketDialog;
import app.vote.dialog.VoteCommitDialog;
import app.common.dialog.AlertDialogFragment;
import app.session.UserSession;
import app.security.BaseDataViewModel;
import app.toast.ToastUtil;

import java.util.List;

public class VoteFragVM extends MyBaseViewModel {
    public ObservableList<String> avatars = new ObservableArrayList<>();
    public ObservableInt voteCount = new ObservableInt(0);
    /**
     * Every handler here resolves items by index into adapter.getData(), and listener positions
     * and PostItemModel.position use those same indices.
     */
    public FooterQuickAdapter<PostItemModel> adapter = new FooterQuickAdapter<>(R.layout.item_artical_detail_vote);
    public ObservableBoolean hasMore = new ObservableBoolean(true);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean isEmpty = new ObservableBoolean(false);
    /**
     * Inflated once with no parent. onCommentsLoaded detaches it when page 1 arrives and attaches
     * it only while it has no parent, so it is never added twice.
     */
    public View footerView;
    private VoteFragment voteFragment;

    public VoteFragVM(VoteFragment f) {
        super(f);
        voteFragment = f;
        footerView = LayoutInflater.from(f.getContext()).inflate(R.layout.view_list_footer_no_more, null);
    }

    private int postId;

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void onShareClick(View view) {
        VoteMemberDialog.show(voteFragment.getActivity(), postId);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Each call flips loading, so the flag alternates per response. An empty page 1 marks the list
     * empty, and an empty later page only ends paging; both return before the voter reload. For
     * example, with total 25 and 20 items shown, hasMore stays true. A further page of 5 then
     * gives 25 >= 25, which clears hasMore and adds the footer.
     */
    public void onCommentsLoaded(List<CommentListRes> data, int page, int total) {
        loading.set(!loading.get());
        if (page == 1) {
            adapter.getData().clear();
            if (footerView.getParent() != null)
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            adapter.notifyDataSetChanged();
            if (data == null || data.isEmpty()) {
                isEmpty.set(true);
                hasMore.set(false);
                return;
            }
        }
        if (page > 1 && (data == null || data.isEmpty())) {
            hasMore.set(false);
            return;
        }
        hasMore.set(true);
        isEmpty.set(false);
        for (CommentListRes comment : data) {
            bindComment(comment);
        }
        if (adapter.getData().size() >= total) {
            hasMore.set(false);
            if (footerView.getParent() == null)
                adapter.addFooterView(footerView);
        }
        reloadComments();
    }

    /**
     * optionId is the comment id. voteCount is -1 whenever authType is above zero, otherwise
     * virtualTypeId. For example, authType 0 with virtualTypeId 3 gives voteCount 3 and voted
     * true. authType 2 gives -1, while voted still follows virtualTypeId.
     */
    public void bindComment(CommentListRes commentRes) {
        PostItemModel itemModel = new PostItemModel();
        itemModel.avatarUrl = commentRes.avatar;
        itemModel.titleText = commentRes.commentEmpNick;
        itemModel.timeText = commentRes.createTime;
        itemModel.mediaUrl = commentRes.picture;
        itemModel.locationText = commentRes.avatarMedal;
        itemModel.buildContent(voteFragment.getResources().getDimensionPixelSize(R.dimen.sp_16), voteFragment.getContext(), commentRes.commentDetails);
        itemModel.voteCount = commentRes.authType > 0 ? -1 : commentRes.virtualTypeId;
        itemModel.voted = commentRes.virtualTypeId > 0;
        itemModel.ownerId = commentRes.accountId;
        itemModel.commentCount.set(commentRes.voteNum);
        itemModel.likeCount.set(commentRes.curVoteNum);
        itemModel.nickname = PositionLookup.getPositionName(commentRes.authType);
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
        addItem(itemModel);
    }

    public void addItem(PostItemModel item) {
        item.enabled = false;
        item.showActions = false;
        item.voteClickListener = onOwnItemClick;
        item.commentClickListener = onVoteClick;
        item.contentLongClickListener = onItemLongClick;
        // The size before adding equals the new item's index, e.g. 0 for the first item.
        item.position = adapter.getData().size();
        adapter.addData(item);
    }

    /**
     * Only item 0 is checked. The result is true when there are no items or when the first item
     * belongs to another account.
     */
    public boolean canVote() {
        return adapter.getData() == null || adapter.getData().isEmpty() || adapter.getData().get(0).ownerId != UserSession.getUserInfo().accountId;
    }

    /**
     * Always requests page 1 with six entries for the avatar row; VoteUsersCallback applies the
     * result.
     */
    private void reloadComments() {
        CommentListReq req = new CommentListReq();
        req.pageSize = 6;
        req.pageNum = 1;
        req.postId = postId;
        ApiManager
                .getInstance()
                .getRequestHelper()
                .request(UrlConfig.votePostUserListPath, req, new VoteUsersCallback());
    }

    private ItemClickedListener onOwnItemClick = (v, position, item) -> {
        // Taps on items owned by other accounts do nothing; the owner sees that option's voters.
        if (adapter.getData().get(position).ownerId == UserSession.getUserInfo().accountId) {
            ProfileVoteMemberDialog.showFromFragment(voteFragment, postId, adapter.getData().get(position).voteOptions.optionId);
        }
    };

    public ItemClickedListener onVoteClick = (v, position, item) -> {
        handleVoteClick(v, position, item);
    };

    /**
     * Written on each vote tap and read when the ticket and vote responses arrive, so those
     * callbacks act on the most recently tapped item.
     */
    private int selectedIndex;

    private void handleVoteClick(View v, int position, Object item) {
        // voting is only possible while the vote is still running
        if (!voteFragment.isCountdownRunning()) {
            ToastUtil.show(voteFragment.getContext(), voteFragment.getContext().getString(R.string.toast_vote_finished));
            return;
        }

        selectedIndex = position;
        // The option's voteNum travels as the tag, and VoteRankCallback only checks it for null.
        ApiManager
                .getInstance()
                .getRequestHelper()
                .request(UrlConfig.votePostSurplusPath + postId,
                        null,
                        new VoteRankCallback().setTag(adapter.getData().get(position).voteOptions.voteNum));
    }

    private int pendingPosition;

    private ItemClickedListener onItemLongClick = (v, position, item) -> {
        showItemMenu(v, position, item);
    };

    private void showItemMenu(View v, int position, Object item) {
        pendingPosition = position;
        ArticleReplyDialog dialog = new ArticleReplyDialog();
        // With the reply button hidden, the long-press menu only offers delete, which asks for
        // confirmation first.
        dialog.setShowReplyButton(false);
        dialog.setDeleteClickListener(view -> {
            showDeleteConfirm(position, view);
        });
        dialog.show(voteFragment.getChildFragmentManager(), "");
    }

    private void showDeleteConfirm(int position, View view) {
        // The setCancel button runs deleteVote for the captured position; the setCommit button
        // only logs.
        new AlertDialogFragment.Builder()
                .setTitle("要删除当前评论投票项吗")
                .setMessage("已有的票数将不会保存")
                .setCancel("确认", v -> {
                    deleteVote(position, v);
                })
                .setCommit("我再想想", v -> {
                    Log.e("======", String.format("deleteReply: %s", "再想想 clicked"));
                })
                .show(voteFragment.getChildFragmentManager(), "");
    }


    /**
     * The list is not edited here; DeleteVoteCallback only runs onVoteDone and reloads voters.
     */
    private void deleteVote(int position, View view) {
        ApiManager
                .getInstance()
                .getRequestHelper()
                .deleteVoteOption(adapter.getData().get(position).voteOptions.optionId, new DeleteVoteCallback());
    }

    /**
     * 获取投票成员头像
     */
    public class VoteUsersCallback extends BaseDataViewModel<List<GetPostRes.VoteUser>> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            // voteCount takes the response's state value, which can exceed the six avatars listed.
            voteCount.set(state);
            // Clearing first keeps repeated reloads from piling up avatars.
            avatars.clear();
            for (GetPostRes.VoteUser voteUser : data) {
                avatars.add(voteUser.avatar);
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            avatars.clear();
            voteCount.set(0);
        }
    }

    /**
     * 获取可用票数
     */
    public class VoteRankCallback extends BaseObserver<VoteRankRes> {

        @Override
        public void onSuccess() {
            super.onSuccess();
            // Any positive ticket count opens the commit dialog; zero, like a request error, shows
            // the no-ticket dialog.
            if (data.voteNum > 0) {
                VoteCommitDialog dialog = new VoteCommitDialog(activity);
                // With no tag the dialog starts from 0, otherwise from the item's current like
                // count.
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

        /**
         * Reads the item at selectedIndex when the dialog commits. The chosen number becomes
         * voteNum and also the tag, which the success callback adds locally.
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
                    .request(
                            UrlConfig.voteCommentAddPath,
                            req,
                            new VoteSuccessCallback().setTag(number));
        }
    }

    /**
     * 投票成功回调
     */
    public class VoteSuccessCallback extends BaseObserver {
        @Override
        public void onSuccess() {
            super.onSuccess();
            // Delegating to onEmpty makes responses with and without a body apply the same update.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // Passes the committed number, e.g. 3 for a three-ticket vote, to the item's addCount
            // so the row changes without refetching comments.
            adapter.getData().get(selectedIndex).addCount((Integer) tag);
            VoteRequests.showVoteNotice(voteFragment.getContext());
            if (onVoteDone != null) {
                onVoteDone.run();
            }
            reloadComments();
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
            if (onVoteDone != null) {
                onVoteDone.run();
            }
            reloadComments();
        }
    }

    /**
     * Public hook, null unless assigned, run after a successful vote or delete and before the
     * voter reload.
     */
    public Runnable onVoteDone;
}
