/*
 * Loads a user's vote comments page by page and shows them as MainListItem rows grouped by date,
 * with year/month headers. onResume resets to page 1 and clears the rows, then loadVotes asks
 * voteDynamicListPath for the next page of 8 for the fragment's userId. VoteListCallback builds
 * the rows, sets hasMore from the total in state and reports that total to the fragment. Each
 * row's clicks open a profile or the vote detail page, and on the logged-in user's own comments
 * they open the vote member dialog.
 */
package com.bravobex.person.view.community.view.profile.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.vote.VoteMsgGroupRes;
import com.bravobex.data.response.vote.VoteMsgRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.article.vote.ArticalDetailVoteActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.FooterQuickAdapter;
import app.community.profile.ProfileVoteMemberDialog;
import app.community.profile.fragments.ProfileVoteFrag;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ProfileVoteFragVM extends MyBaseViewModel {

    public ObservableBoolean hasMore;

    public ObservableBoolean refreshing;

    /**
     * Cleared after a page of rows is added and set when an answer is empty.
     */
    public ObservableBoolean loading;

    public FooterQuickAdapter<MainListItem> items;

    /**
     * Last requested page; onResume resets it to 0, so the next load asks for page 1.
     */
    public int pageNum;

    public int pageSize;

    private ProfileVoteFrag fragment;


    public ProfileVoteFragVM(ProfileVoteFrag fragment) {
        super(fragment);
        hasMore = new ObservableBoolean(false);
        refreshing = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
        items = new FooterQuickAdapter<>(R.layout.item_profile_vote);
        pageNum = 0;
        pageSize = 8;
        this.fragment = fragment;
    }

    private void loadVotes() {
        // Incremented before the request, so page numbers start at 1.
        pageNum++;
        PostListReq req = new PostListReq();
        req.pageNum = pageNum;
        req.accountId = "" + fragment.userId;
        req.pageSize = "" + pageSize;
        // Results are requested grouped by date, and onComplete2 walks them as VoteMsgGroupRes.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteDynamicListPath, req, new VoteListCallback().setNeedGroup(true));
    }

    private void toggleRefreshing() {
        refreshing.set(!refreshing.get());
    }

    public class VoteListCallback extends BaseObserver<List<VoteMsgGroupRes>> {

        private VoteListCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            endRefresh(ProfileVoteFragVM.this);
            for (VoteMsgGroupRes groupRes : data) {
                for (int i = 0; i < groupRes.rows.size(); i++) {
                    VoteMsgRes voteRes = groupRes.rows.get(i);
                    MainListItem item = new MainListItem();
                    // the first row of a date group that differs from the last item gets the year/month header
                    if (i == 0 && (items.getData().size() == 0 || !groupRes.date.equals(items.getData().get(items.getData().size() - 1).dateBackup))) {
                        String[] array = groupRes.date.split("年");
                        item.year = array[0];
                        item.month = array[1];
                    }
                    // Set after the header check, so the comparison sees only the dates of earlier
                    // rows, including rows from earlier pages.
                    item.dateBackup = groupRes.date;
                    item.index = items.getData().size();
                    item.setVoteRes(voteRes);
                    // The view model's own activity: the home may have replaced this tab before its answer came.
                    item.setActivity((FragmentActivity) activity);
                    // The text size is the pixel size of sp_16, and the same comment text also
                    // becomes the title.
                    item.handleSelectedSubject(activity, activity.getResources().getDimensionPixelSize(R.dimen.sp_16), voteRes.commentDetails, null);
                    item.titleStr = voteRes.commentDetails;
                    item.onUserClickedListener = (View v, int pos, Object obj1) -> onUserClicked(v, pos, obj1);
                    // Each lambda captures its own voteRes, so a click opens that row's post
                    // whatever position is passed in.
                    item.onItemClickedListener = (AdapterView<?> adapter, View v, int pos, long id) -> onVoteItemClicked(voteRes, adapter, v, pos, id);
                    item.onVotePersonClickedListener = (View v, int pos, Object obj1) -> onVotePersonClicked(voteRes, v, pos, obj1);
                    items.addData(item);
                }
            }
            // Paging stays on while fewer rows are loaded than state, e.g. 16 of 20 after two
            // pages of 8.
            hasMore.set(items.getData().size() < state ? true : false);
            getFragment(ProfileVoteFragVM.this).notifyCountChanged(state);
            loading.set(false);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            endRefresh(ProfileVoteFragVM.this);
            // A failed page turns paging off until the next resume reloads the list.
            hasMore.set(false);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            endRefresh(ProfileVoteFragVM.this);
            loading.set(true);
        }

        private void onUserClicked(View v, int pos, Object obj) {
            // The click position is passed as the profile's "id" extra.
            startProfileActivity(ProfileVoteFragVM.this, new Intent(activity, NewProfileActivity.class).putExtra("id", pos));
        }

        private void onVoteItemClicked(VoteMsgRes voteRes, AdapterView adapter, View v, int pos, long id) {
            // Builds a minimal post holding only the id and the vote markers voteComment 1 and
            // voteType 3, the same pairing the profile post list sets for vote comments.
            GetPostRes res = new GetPostRes();
            res.postId = voteRes.postId;
            res.voteComment = 1;
            res.voteType = 3;
            startVoteDetailActivity(ProfileVoteFragVM.this, new Intent(activity, ArticalDetailVoteActivity.class).putExtra("res", res));
        }

        private void onVotePersonClicked(VoteMsgRes voteRes, View v, int pos, Object obj) {
            // Only the logged-in user's own comments open the member dialog; clicks on other
            // comments do nothing.
            if (voteRes.commentAccountId == UserSession.getUserInfo().accountId) {
                ProfileVoteMemberDialog.show(activity, voteRes.postId, voteRes.commentId);
            }
        }
    }

    /**
     * Flips refreshing, so each answer changes the bound value whatever it held before.
     */
    public static void endRefresh(ProfileVoteFragVM vm) {
        vm.toggleRefreshing();
    }

    public static ProfileVoteFrag getFragment(ProfileVoteFragVM vm) {
        return vm.fragment;
    }

    public static void startVoteDetailActivity(ProfileVoteFragVM vm, Intent it) {
        vm.startActivity(it);
    }

    public static void startProfileActivity(ProfileVoteFragVM vm, Intent it) {
        vm.startActivity(it);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the request sequence at page 1, in place of the rows shown.
        pageNum = 0;
        items.setNewData(new ArrayList<>());
        loadVotes();
    }
}
