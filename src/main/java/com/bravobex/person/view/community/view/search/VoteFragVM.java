/*
 * Backs a paged list of search results for a keyword. initData builds the floating "喜欢 +1" label
 * and requests the first page, and each loadSearchResults call asks for the next page.
 * SearchResultCallback turns every returned post into a MainListItem, wires the shared click
 * listeners into it and hands the growing items list to the adapter. Like and collect clicks send
 * a request tagged with the item's index. Their callbacks flip the item's state and recount its
 * shown number only when the reply arrives. clickedView, written by both click handlers, is where
 * showLikeAnimationFor places its label.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.SearchPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.base.MyListViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.article.dialog.GifVoteFinishDialog;
import app.binding.ListAdapter;
import app.community.detail.LikeAnimator;
import app.community.detail.PostNavigator;
import app.community.search.SearchVoteFrag;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoteFragVM extends MyListViewModel<MainListItem> {
    private SearchVoteFrag searchFragment;

    /**
     * The adapter gets its row layout here, but its data list is only set once a page of results
     * arrives.
     */
    public VoteFragVM(SearchVoteFrag fragment, String keyword) {
        super(fragment);
        this.searchKeyword = keyword;
        this.searchFragment = fragment;
        likeAnimHelper = new LikeAnimator();
        adapter = new ListAdapter();
        adapter.setContext(fragment.getContext());
        adapter.setLayoutId(R.layout.item_comm_main_list_3_0);
        itemClickListener = this::onItemClicked;
    }

    /**
     * position is used directly as an index into items, so adapter rows must stay in the same
     * order as items.
     */
    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        PostNavigator.jumpToPost(activity, items.get(position).res);
    }

    private ItemClickedListener likeListener = this::onLikeClicked;
    private ItemClickedListener collectListener = this::onCollectClicked;
    private ItemClickedListener photoListener = this::onPhotoClicked;
    private ItemClickedListener userListener = this::onUserClicked;
    private ItemClickedListener subjectListener = this::onTopicClicked;
    private ItemClickedListener supportListener = this::onSupportClicked;
    private ItemClickedListener emptyListener = (v, pos, data) -> {
    };

    /**
     * Set by the like and collect handlers before their requests go out, and read later by
     * showLikeAnimationFor to place the label; it stays null until the first such click.
     */
    private View clickedView = null;


    private void onLikeClicked(View v, int pos, Object data) {
        clickedView = v;
        likePost(pos);
    }

    private void onCollectClicked(View v, int pos, Object data) {
        clickedView = v;
        collectPost(pos);
    }

    // 收藏/取消收藏
    private void collectPost(int index) {
        MainListItem item = items.get(index);
        LikeReq req = new LikeReq();
        req.type = 0;
        // operationType 2 is sent when the item is already collected and 1 otherwise; the local
        // flag is not changed here but in CollectCallback once the request completes.
        req.operationType = item.bColled.get() ? 2 : 1;
        req.postId = item.res.postId;
        // The index travels as the callback tag so that the reply updates the same item.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl, req, new CollectCallback().setTag(index));
    }

    // 点赞/取消点赞
    private void likePost(int index) {
        MainListItem item = items.get(index);
        LikeReq req = new LikeReq();
        req.resourceId = item.res.postId;
        req.type = 0;
        // Same toggle rule as collecting, with the local change also deferred to LikeCallback.
        req.operationType = item.bLiked.get() ? 2 : 1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, new LikeCallback().setTag(index));
    }

    // 三宫格点击：全屏显示大图
    private void onPhotoClicked(View v, int pos, Object data) {
        // data is cast to the post's photo list, and only its URLs are passed on; pos selects the
        // image shown first.
        ArrayList<GetPostRes.PhotoUrls> images = (ArrayList<GetPostRes.PhotoUrls>) data;
        ArrayList<String> list = new ArrayList<>();
        for (GetPostRes.PhotoUrls item : images) {
            list.add(item.photoUrl);
        }
        // The preview folder under external storage is created when missing, before the previewer
        // is given that same path.
        File dir = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aGWM/img", list, pos);
    }

    // 用户点击：去他人主页
    private void onUserClicked(View v, int pos, Object data) {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", pos));
    }

    // 话题点击：去搜索结果页面
    private void onTopicClicked(View v, int pos, Object data) {
        // The topic id is sent as a string extra alongside the topic name.
        GetTopicRes item = (GetTopicRes) data;
        startActivity(new Intent(activity, SearchTopicResActivity.class)
                .putExtra("text", item.topicName)
                .putExtra("id", item.topicId + ""));
    }

    // 助力点击：弹出对话框
    private void onSupportClicked(View v, int pos, Object data) {
        showShareDialog();
    }

    public class CollectCallback extends MyBaseViewModel.BaseObserver<String> {
        private CollectCallback() {
            super();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // The tag is the index set in collectPost, so items must not have been rebuilt between
            // request and reply.
            int pos = (int) tag;
            MainListItem item = items.get(pos);
            item.bColled.set(!item.bColled.get());
            GetPostRes res = item.res;
            if (item.bColled.get()) {
                res.collectionNumber++;
            } else {
                res.collectionNumber--;
            }
            // Counts above 1000 are shown in thousands using integer division: 1500 becomes "1k"
            // and 2999 becomes "2k", while exactly 1000 stays "1000".
            if (res.collectionNumber > 1000) {
                item.collCountStr.set((res.collectionNumber / 1000) + "k");
            } else {
                item.collCountStr.set(res.collectionNumber + "");
            }
        }
    }

    public class LikeCallback extends MyBaseViewModel.BaseObserver<String> {
        private LikeCallback() {
            super();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            int pos = (int) tag;
            // 取反原来的点赞
            MainListItem item = items.get(pos);
            ObservableBoolean bLiked = item.bLiked;
            // The local like state flips only here, after the server reply, so a failed request
            // leaves the item unchanged.
            bLiked.set(!bLiked.get());
            // 点赞 +1 animation
            if (item.bLiked.get()) {
                // 显示动画
                likeAnimHelper.setStartLocation(item.getLocation());
                // The heart animation starts from the item's own location, and only when the post
                // has just become liked.
                likeAnimHelper.showHeartAnimation(activity);
            }
            // --- 更新帖子里的点赞数 ---
            GetPostRes res = item.res;
            if (item.bLiked.get()) {
                res.likeNumber++;
                // 点赞显示动画
                showLikeAnimationFor();
            } else {
                res.likeNumber--;
            }
            // Same thousands formatting as the collection count, so 1001 likes show as "1k".
            if (res.likeNumber > 1000) {
                item.likeCountStr.set((res.likeNumber / 1000) + "k");
            } else {
                // --- 显示点赞量 ---
                item.likeCountStr.set(res.likeNumber + "");
            }
        }
    }

    // 显示点赞行为动画
    private TextView likeToast;

    private void showLikeAnimationFor() {
        if (clickedView == null) return;
        int[] inWindowCoord = new int[2];
        clickedView.getLocationInWindow(inWindowCoord);

        // Type 0 means absolute pixels: x stays at the clicked view's window x, and y moves from
        // 50 to 150 pixels above its window y, so the label rises 100 pixels while fading out.
        TranslateAnimation tran = new TranslateAnimation(0,
                inWindowCoord[0], 0,
                inWindowCoord[0], 0,
                inWindowCoord[1] - 50, 0,
                inWindowCoord[1] - 150);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(tran);
        animSet.addAnimation(alpha);
        animSet.setFillBefore(true);
        // Fill after keeps the faded end state, so the label stays invisible between likes instead
        // of snapping back into view.
        animSet.setFillAfter(true);
        animSet.setFillEnabled(true);
        animSet.setDuration(500);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationStart(Animation a) {
            }
        });
        // The label is attached to the window's decor view only the first time; later likes reuse
        // it and just start a new animation on it.
        if (likeToast.getParent() == null) {
            View decorView = activity.getWindow().getDecorView();
            ((FrameLayout) decorView).addView(likeToast);
        }
        likeToast.startAnimation(animSet);
    }


    /**
     * 弹出助力对话框
     */
    private void showShareDialog() {
        new GifVoteFinishDialog(fragment.getContext()).show(fragment.getActivity());
    }


    private int pageNum = 0;

    public void loadSearchResults() {
        // pageNum is raised before the request, so the first call asks for page "1" and the
        // callback sees the number of the page just requested.
        pageNum++;
        SearchPostReq req = new SearchPostReq();
        req.keyword = searchKeyword;
        req.pageNum = pageNum + "";
        req.currentVideoSearch = "2";
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchPostUrl, req, new SearchResultCallback());
        // The footer is removed as soon as the request is sent, before any result comes back.
        searchFragment.removeFooter();
    }

    private LikeAnimator likeAnimHelper;
    private String searchKeyword;

    public class SearchResultCallback extends MyBaseViewModel.BaseObserver<List<GetPostRes>> {
        private SearchResultCallback() {
            super();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // The placeholder is shown only for an empty first page; an empty later page just ends
            // the loading state.
            if (pageNum == 1) {
                searchFragment.showPlaceholder();
            }
            searchFragment.finishLoading();
        }

        @Override
        public void onSuccess(List<GetPostRes> list) {
            super.onSuccess(list);
            searchFragment.finishLoading();
            // On the first page the list is started afresh; later pages append to it.
            if (pageNum == 1) items = new ArrayList<>();
            if (list == null || list.isEmpty()) {
                // An empty reply is routed through onEmpty, which calls finishLoading once more
                // and shows the placeholder on page one.
                onEmpty();
                return;
            }
            for (GetPostRes item : list) {
                MainListItem mainItem = new MainListItem();
                // index is set before the add, so it equals the item's position in items across
                // all pages.
                mainItem.index = items.size();
                mainItem.setRes(item);
                mainItem.bShowCollBtn.set(false);
                mainItem.setActivity(fragment.getActivity());
                mainItem.onPhotoClickedListener = photoListener;
                mainItem.onUserClickedListener = userListener;
                mainItem.onLikeClickedListener = likeListener;
                mainItem.onCollectionClickedListener = collectListener;
                mainItem.onItemClickedListener = itemClickListener;
                mainItem.supportOneClickedListener = supportListener;
                // Type 0 posts always show postDetails; other types show postSynopsis, falling
                // back to postDetails when it is empty. Every branch passes textCountPerLine * 3
                // and the subject names.
                if (item.postType == 0) {
                    mainItem.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, item.postDetails, item.subjectNames);
                } else {
                    if (TextUtils.isEmpty(item.postSynopsis)) {
                        mainItem.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, item.postDetails, item.subjectNames);
                    } else {
                        mainItem.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, item.postSynopsis, item.subjectNames);
                    }
                }
                mainItem.onSubjectClickedListener = subjectListener;
                items.add(mainItem);
            }
            // 是不是已经没有更多数据了
            if (items.size() >= state) {
                refreshEnabled.set(false);
                searchFragment.onNoMoreData();
            } else {
                refreshEnabled.set(true);
            }
            searchFragment.showListView();
            // The whole list is handed to the adapter each time and redrawn.
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * likeToast is created here, before the first page is requested, because showLikeAnimationFor
     * reads it on every liked reply.
     */
    @Override
    public void initData() {
        super.initData();
        // 初始化点赞 toast
        likeToast = new TextView(fragment.getContext());
        likeToast.setText("喜欢 +1");
        likeToast.setTextColor(Color.parseColor("#FF7121"));
        // 获取列表数据
        loadSearchResults();
    }
}
