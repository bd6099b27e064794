/*
 * Shows one post with a comment tab, a like tab, the reply box and a like animation, while
 * ArticalDetailActVM loads and acts and calls back methods such as showCommentList, showLikeList,
 * insertReply and updateCommentLike. Comment rows are built and kept by CommentRows, so later
 * replies and likes reach rows already on screen. Two TabLayouts, tabLayout and tabLayoutShown,
 * carry the same two tabs and are kept at one position, and selectedTab records which fragment
 * fills fragmentView.
 */
package com.bravobex.person.view.community.view.article;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.CommentRows;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.article.dialog.ArticleReplyDialog;
import app.base.BaseViewModelActivity;
import app.community.detail.LikeAnimator;
import app.community.detail.fragment.CommentListFragment;
import app.community.detail.fragment.LikeListFragment;
import app.databinding.ActivityArticalDetailBinding;
import app.model.base.ItemClickedListener;
import app.session.UserSession;

/**
 * 文章详情: the post (extra "res", a GetPostRes; "jumpToComment") with its comment and like tabs
 * and the reply box. The view model loads and acts; this screen shows what it hands over.
 */
public class ArticalDetailActivity extends BaseViewModelActivity<ActivityArticalDetailBinding, ArticalDetailActVM> {

    public GetPostRes res;
    public CommentListFragment commentFragment;
    public LikeListFragment likeFragment;
    private final LikeAnimator likeAnimator = new LikeAnimator();
    private CommentRows rows;
    private int selectedTab = 0;

    private final ItemClickedListener avatarClickListener = (view, id, data) ->
            startActivity(new Intent(this, NewProfileActivity.class).putExtra("id", id));
    /**
     * Passes the clicked comment, the post id and whether replying is allowed to the full reply
     * list.
     */
    private final ItemClickedListener allReplyClickListener = (view, id, data) ->
            startActivity(new Intent(this, AllReplyListActivity.class)
                    .putExtra("canReply", viewModel.allowReply.get())
                    .putExtra("res", (CommentListRes) data)
                    .putExtra("postId", res.postId));
    /**
     * The comment and reply ids come from the view's tags; the click's second argument is passed
     * as the like type and data as an int.
     */
    private final ItemClickedListener likeClickListener = (view, type, data) ->
            viewModel.onLikeComment((int) view.getTag(R.id.community_reply_id),
                    (int) view.getTag(R.id.community_reply_reply_id), type, (int) data);
    private final ItemClickedListener itemClickListener = (view, position, data) ->
            viewModel.onReplyComment(position, (int) data, view.getTag().toString());
    /**
     * Only the author's own comment opens the menu: data must equal the signed-in accountId,
     * otherwise the long click does nothing. Reply in the menu goes through itemClickListener with
     * the comment id from the view's tag.
     */
    private final ItemClickedListener longClickListener = (view, id, data) -> {
        if ((int) data == UserSession.getUserInfo().accountId) {
            ArticleReplyDialog dialog = new ArticleReplyDialog();
            dialog.setDeleteClickListener(v -> viewModel.confirmDeleteReply(id));
            dialog.setReplyClickListener(v -> itemClickListener.onItemClicked(view, (int) view.getTag(R.id.community_reply_id), data));
            dialog.show(getSupportFragmentManager(), "");
        }
    };

    @Override
    public ArticalDetailActVM initViewModel() {
        res = (GetPostRes) getIntent().getSerializableExtra("res");
        return new ArticalDetailActVM(this, res);
    }

    @Override
    public void initView() {
        rows = new CommentRows(this, res.postId, likeClickListener, itemClickListener, avatarClickListener,
                allReplyClickListener, longClickListener);
        super.initView();
        viewModel.replyDialog = binding.replyDialog;
        // Pull-to-refresh is off; only loading more is used, and it asks the view model for the
        // next comment page.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadCommentPage());
        commentFragment = new CommentListFragment(this);
        likeFragment = new LikeListFragment(this);
        // Both tab layouts get two tabs and the same listener; onPostRefreshed below needs these
        // tabs to exist, since it sets titles at positions 0 and 1.
        for (TabLayout tabs : new TabLayout[]{binding.tabLayout, binding.tabLayoutShown}) {
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.addOnTabSelectedListener(tabSelectedListener);
        }
        onPostRefreshed();
        showTab(0);
        bindPostHeader(res);
    }

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == selectedTab) return;
            // Moves both layouts to the chosen position so the two tab bars agree.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tab.getPosition()));
            binding.tabLayoutShown.selectTab(binding.tabLayoutShown.getTabAt(tab.getPosition()));
            showTab(tab.getPosition());
            // A tab switch turns load-more back on and restarts from the first page, since the
            // previous tab may have turned it off.
            binding.refreshLayout.setEnableLoadMore(true);
            viewModel.reloadFirstPage();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private void showTab(int position) {
        selectedTab = position;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentView, position == 0 ? commentFragment : likeFragment)
                .commitNow();
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /** The post's body: rich text in the web view for a repost (postType 1), else text and media. */
    public void bindPostHeader(GetPostRes post) {
        if (post.postType == 1) {
            // Null details load an empty document.
            binding.webView.loadDataWithBaseURL(null, post.postDetails == null ? "" : post.postDetails, "text/html", "UTF-8", null);
            binding.webView.setVisibility(View.VISIBLE);
            return;
        }
        viewModel.bindImages(post.photoUrls);
        viewModel.isVisible.set(!TextUtils.isEmpty(post.postDetails));
        binding.text.setText(post.postDetails);
    }

    /** Tab titles carry the counts. */
    public void onPostRefreshed() {
        for (TabLayout tabs : new TabLayout[]{binding.tabLayout, binding.tabLayoutShown}) {
            // With commentCount 12 and likeCount 3 the titles end in "(12)" and "(3)".
            tabs.getTabAt(0).setText("评论(" + viewModel.commentCount.get() + ")");
            tabs.getTabAt(1).setText("喜欢(" + viewModel.likeCount.get() + ")");
        }
    }

    public void showCommentList(List<CommentListRes> comments, int pageNum) {
        onPostRefreshed();
        // Page 1 starts over: the kept rows and the fragment's items are cleared and its no-more
        // state reset.
        if (pageNum == 1) {
            rows.clear();
            commentFragment.clearItems();
            commentFragment.setNoMoreData(false);
        }
        // A null or empty page ends paging; only an empty first page shows the empty state, while
        // a later one keeps the rows already listed.
        if (comments == null || comments.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false);
            commentFragment.setNoMoreData(true);
            if (pageNum == 1) commentFragment.showEmpty();
            return;
        }
        commentFragment.showList();
        // Each row is kept in rows and shown in the fragment, so replies and likes reach the row
        // on screen.
        for (CommentListRes comment : comments) commentFragment.appendItem(rows.add(comment));
    }


    public void onCommentListShown() {
        binding.refreshLayout.setEnableLoadMore(commentFragment.hasMoreData());
    }

    public void showCommentLoadError() {
        commentFragment.addFooter();
        commentFragment.setNoMoreData(true);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public void setNoMoreData() {
        commentFragment.setNoMoreData(true);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public void showLikeList(List<ConcernListRes> list, int pageNum) {
        onPostRefreshed();
        // The like list ends the refresh and load-more indicators itself.
        finishRefresh();
        if (list == null || list.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false);
            // An empty first page shows the empty state; an empty later page adds a footer.
            if (pageNum == 1) likeFragment.showEmpty();
            else likeFragment.addFooter();
            return;
        }
        likeFragment.bindConcernList(list, pageNum);
    }

    /** A reply sent to comment parentId shows under it at once. */
    public void insertReply(CommentListRes reply, int parentId) {
        rows.addReply(reply, parentId);
    }

    /** replyId is the top comment; replyReplyId the liked comment or reply under it. */
    public void updateCommentLike(int type, int replyId, int replyReplyId) {
        rows.toggleLike(replyId, replyReplyId);
    }

    public void playLikeAnimation() {
        int[] location = new int[2];
        binding.animView.getLocationInWindow(location);
        // The heart starts at animView's position in the window.
        likeAnimator.setStartPoint(location[0], location[1]);
        likeAnimator.showHeartAnimation(this);
    }

    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onBackPressed() {
        // An open reply box is closed first, which passes its content to the draft listener if one
        // is set; the next back press leaves.
        if (binding.replyDialog.isShowing()) {
            binding.replyDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artical_detail;
    }

    @Override
    public String getPageName() {
        return "文章详情";
    }
}
