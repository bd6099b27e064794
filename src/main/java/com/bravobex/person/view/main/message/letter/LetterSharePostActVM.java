/*
 * Lists posts page by page under a chosen tab, lets the user pick one and returns it to the
 * calling activity as the share result. Selecting a tab resets paging and calls onRefresh, which
 * rewinds pageNum so onLoadMore requests page 1. PostListObserver then clears or appends adapter
 * rows and updates the hasMore, empty and loading flags. Each row is wired to two listeners: one
 * toggles the shared selection and the other opens the post. onConfirm reads the selectedPost and
 * selectedIndex that the row listeners set.
 */
package com.bravobex.person.view.main.message.letter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.letter.LetterSharePostListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.vote.PostItem;

import java.util.List;

public class LetterSharePostActVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener{

    public ObservableInt selectedIndex = new ObservableInt(0);

    public int tabIndex = 0;

    public ObservableBoolean hasMore = new ObservableBoolean(true);

    public ObservableBoolean loading = new ObservableBoolean(true);

    public ObservableBoolean empty = new ObservableBoolean(false);

    public int pageNum = 0;

    public FooterQuickAdapter<PostItem> adapter;

    public GetPostRes selectedPost;

    private final ItemClickedListener selectListener = (view, position, item) -> onItemSelected(view, position, item);

    private final ItemClickedListener shareListener = (view, position, item) -> shareItem(view, position, item);

    public LetterSharePostActVM(BaseViewModelActivity activity) {
        super(activity);
        adapter = new FooterQuickAdapter<>(R.layout.item_letter_share_post);
    }

    /**
     * Tapping the position that is already selected resets selectedIndex to 0 and drops
     * selectedPost. Any other position stores that item as the selection, so only one post is held
     * at a time.
     */
    private void onItemSelected(View view, int position, Object item) {
        if (selectedIndex.get() == position) {
            selectedIndex.set(0);
            selectedPost = null;
        } else {
            selectedPost = (GetPostRes) item;
            selectedIndex.set(position);
        }
    }

    private void shareItem(View view, int position, Object item) {
        PostNavigator.jumpToPost(activity, (GetPostRes)item);
    }

    @Override
    public void onRefresh() {
        // Set to 0 because onLoadMore increments before sending, so the request goes out as page
        // 1, which the observer treats as a fresh list.
        pageNum = 0;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        pageNum += 1;
        LetterSharePostListReq req = new LetterSharePostListReq();
        req.pageNum = pageNum;
        // The request's type is one-based: tab 0 is sent as type 1.
        req.type = tabIndex + 1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messagePostListPath, req, new PostListObserver());
    }

    @Override
    public void initData() {
        super.initData();
        selectTab(0);
    }

    public void selectTab(int index) {
        tabIndex = index;
        hasMore.set(true);
        onRefresh();
    }

    public void onConfirm(View v) {
        // A post is returned under the "res" extra only when one is held and selectedIndex is
        // above 0; otherwise a toast is shown. The activity finishes in both cases.
        if (selectedPost != null && selectedIndex.get() > 0) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("res", selectedPost));
        } else {
            ToastUtil.show(activity, "没有选择需要分享的帖子");
        }
        activity.finish();
    }

    public class PostListObserver extends BaseObserver<List<GetPostRes>> {

        private PostListObserver() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            loading.set(!loading.get());
            // Page 1 replaces the list instead of appending to it.
            if (pageNum == 1) {
                adapter.getData().clear();
                empty.set(false);
            }
            for (int i = 0; i < data.size(); i++) {
                GetPostRes item = data.get(i);
                PostItem postItem = new PostItem();
                postItem.bind(item);
                // Every row gets the same selectedIndex observable, so a change made through one
                // row's listener is seen by all rows.
                postItem.viewCount = selectedIndex;
                postItem.onAvatarClick = selectListener;
                postItem.onTitleClick = shareListener;
                adapter.addData(postItem);
            }
            // Paging stops once the adapter holds at least state items.
            if (adapter.getData().size() >= state) {
                hasMore.set(false);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            loading.set(!loading.get());
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            loading.set(!loading.get());
            if (pageNum == 1) {
                adapter.getData().clear();
                empty.set(true);
            } else {
                hasMore.set(false);
            }
        }

    }

}
