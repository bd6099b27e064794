/*
 * Data-bound fragment for a vote post's detail that hands voters, comments and vote options to
 * VoteFragVM. It also tracks a countdown item bound under variable id 1. The post id and delete
 * callback may be set before or after the view model exists: initViewModel copies them in, and the
 * setters push them into an existing model. canVote combines the countdown state with the model's
 * own answer.
 */
package app.community.detail.fragment;

import android.util.Log;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.VoteCountdownItem;
import com.bravobex.person.view.community.view.article.detail.VoteFragVM;

import app.base.AnalyticsViewModelFragment;
import app.community.model.PostItemModel;
import app.databinding.VoteArticleDetailBinding;

import java.util.List;

public class VoteFragment extends AnalyticsViewModelFragment<VoteArticleDetailBinding, VoteFragVM> {
    public int postId = 0;
    public Runnable deleteCallback;
    public VoteCountdownItem countdownItem;

    @BindingAdapter(value = {"bindViewTest"})
    public static void logViewVisibility(TextView tv, String viewType) {
        Log.e("======", String.format("bindViewTest: %s , %s", tv.getVisibility(), viewType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_artical_detail_vote;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    public void updateVoters(List<String> datas, int total) {
        viewModel.voteCount.set(total);
        viewModel.avatars.clear();
        viewModel.avatars.addAll(datas);
    }

    public void bindComment(CommentListRes res) {
        viewModel.bindComment(res);
    }

    public void bindVoteItem(PostItemModel item) {
        viewModel.addItem(item);
    }

    public boolean canVote() {
        // Returns false before the view model exists, and a finished countdown blocks voting
        // before the model is asked.
        if (viewModel == null)
            return false;
        if (countdownItem != null && countdownItem.voteFinished)
            return false;
        return viewModel.canVote();
    }

    public boolean isCountdownRunning() {
        return countdownItem != null && !countdownItem.voteFinished;
    }

    public boolean isRefreshing() {
        // Reports the model's hasMore flag, which hideLoading clears.
        return viewModel.hasMore.get();
    }

    @Override
    public VoteFragVM initViewModel() {
        viewModel = new VoteFragVM(this);
        viewModel.setPostId(postId);
        viewModel.onVoteDone = deleteCallback;
        return viewModel;
    }

    public void hideLoading() {
        viewModel.hasMore.set(false);
    }

    public void refreshCountdown() {
        // Skipped when there is no countdown item or no binding yet.
        if (countdownItem == null || databinding == null)
            return;
        databinding.setVariable(1, countdownItem);
        viewModel.notifyChange();
    }

    public void setVoteMembers(List<CommentListRes> datas, int page, int total) {
        viewModel.onCommentsLoaded(datas, page, total);
    }

    public void setOnDeleteItemListener(Runnable listener) {
        deleteCallback = listener;
        if (viewModel != null) {
            viewModel.onVoteDone = listener;
        }
    }

    public void setPostId(int postId) {
        // Only the first nonzero id is kept, and later calls are ignored.
        if (this.postId != 0)
            return;
        this.postId = postId;
        if (viewModel != null)
            viewModel.setPostId(postId);
    }

    public void setCountdownItem(VoteCountdownItem item) {
        countdownItem = item;
        // The binding must already exist when a non-null item is passed.
        if (item != null)
            databinding.setVariable(1, item);
    }
}
