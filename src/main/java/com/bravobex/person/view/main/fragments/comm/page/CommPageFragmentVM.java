/*
 * Drives a community feed page. It builds request objects, sends them through the shared
 * ApiManager request helper, and turns each response into MainListItem rows in a
 * FooterQuickAdapter bound to the given RecyclerView. The selected topic decides the mode: a topic
 * id of zero or more loads paged posts plus a banner header, while a negative id loads workstand
 * news into a different row layout. reloadList resets paging and swaps in a fresh adapter, and
 * loadNextPage advances the page. Inner observer classes fill, refresh or update the rows and tell
 * the fragment which loading state to show.
 */
package com.bravobex.person.view.main.fragments.comm.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.request.community.WorkstandNewsReq;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.data.response.community.workstand.ItemRes;
import com.bravobex.data.response.community.workstand.WorkstandRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.community.view.search.SearchTopicResActivity;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkstandDetailActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.community.detail.LikeAnimator;
import app.comm.page.CommBannerView;
import app.comm.page.CommPageFragment;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommPageFragmentVM extends MyBaseViewModel {
    /**
     * The adapter is re-attached to this list each time reloadList builds a new one.
     */
    public RecyclerView listView;

    /**
     * Selected topic that decides the loading mode. Most methods read topic.topicId directly, so
     * it must be set through selectTopic before reloadList, loadNextPage or onResume run.
     */
    public GetTopicRes topic;

    public TextView likeToast;

    /**
     * Section id sent with post requests. It stays -1 until setBoardId is called; loadTopicPosts
     * then leaves the section out, while loadPosts still sends it.
     */
    private int boardId = -1;

    /**
     * Page counter. reloadList sets it to 0 and loadNextPage increments it before each request, so
     * the first request always goes out with page 1.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    public CommPageFragment fragment;

    /**
     * Replaced by reloadList on every reload, so rows, headers and footers added to an earlier
     * adapter are dropped with it.
     */
    public FooterQuickAdapter<MainListItem> adapter;


    /**
     * Row click listeners are kept in fields so every MainListItem shares the same instances,
     * which the static getters at the end hand to the observers.
     */
    private ItemClickedListener photoClickListener = (v, pos, data) -> {
        previewPhotos(v, pos, data);
    };

    private ItemClickedListener userClickListener = (v, pos, data) -> {
        openProfile(v, pos, data);
    };

    public AdapterView.OnItemClickListener itemClickListener = (parent, view, pos, id) -> {
        onItemClick(parent, view, pos, id);
    };

    /**
     * Topic to apply in initData; it takes priority over the fragment's own pending topic.
     */
    public GetTopicRes pendingTopic;

    private final ItemClickedListener workstandClickListener = (v, pos, data) -> {
        openWorkstandDetail(v, pos, data);
    };

    /**
     * Puts the listener's pos value under the "id" extra of the profile screen; v and data are not
     * read.
     */
    private void openProfile(View v, int pos, Object data) {
        Intent intent = new Intent(activity, NewProfileActivity.class);
        intent.putExtra("id", pos);
        startActivity(intent);
    }


    /**
     * Looks up the row by the id argument cast to int. The null and size checks stop an empty or
     * unset list from being indexed.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.getData() == null) return;
        if (adapter.getData().size() > 0) {
            PostNavigator.jumpToPost(activity, adapter.getData().get((int) id).res);
        }

    }

    private void openWorkstandDetail(View v, int pos, Object data) {
        ItemRes itemRes = (ItemRes) data;
        Intent intent = new Intent(fragment.getActivity(), WorkstandDetailActivity.class);
        intent.putExtra("res", itemRes);
        startActivity(intent);
    }


    /**
     * Last like or collect button pressed. showLikeAnimation reads it to place the "+1" toast
     * above that button.
     */
    private View clickedView = null;

    /**
     * The view is recorded before the request goes out, so it is already set when LikeCallback
     * later calls showLikeAnimation.
     */
    private ItemClickedListener likeClickListener = (v, pos, data) -> {
        clickedView = v;
        toggleLike(pos);
    };

    private ItemClickedListener collectClickListener = (v, pos, data) -> {
        clickedView = v;
        toggleCollection(pos);
    };

    /**
     * Opens the post detail with its third argument set to true. The id > -1 guard skips negative
     * ids before they are used as a list index.
     */
    public AdapterView.OnItemClickListener commentClickListener = (parent, view, position, id) -> {
        onCommentClick(parent, view, position, id);
    };

    private void onCommentClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.getData() == null) return;
        if (adapter.getData().size() > 0 && id > -1) {
            PostNavigator.startPostDetail(activity, adapter.getData().get((int) id).res, true);
        }
    }


    private ItemClickedListener topicClickListener = (v, pos, data) -> {
        openTopicSearch(v, pos, data);
    };

    /**
     * Expects data to be a GetTopicRes. The topic id is sent as a string extra, built by
     * concatenating it with an empty string.
     */
    private void openTopicSearch(View v, int pos, Object data) {
        GetTopicRes res = (GetTopicRes) data;
        Intent intent = new Intent(activity, SearchTopicResActivity.class);
        intent.putExtra("text", res.topicName);
        intent.putExtra("id", "" + res.topicId);
        startActivity(intent);
    }


    private List<ConcernListRes> concernList;
    /**
     * One animator serves all rows; LikeCallback moves its start point to the liked row before
     * each heart animation.
     */
    private LikeAnimator likeAnimator;

    public CommPageFragmentVM(CommPageFragment parent, RecyclerView listView) {
        super(parent);

        this.listView = listView;
        fragment = parent;


        likeAnimator = new LikeAnimator();

        // Placeholder adapter so that adapter is never null before the first reloadList replaces
        // it.
        adapter = new FooterQuickAdapter<>(R.layout.item_comm_main_list_3_0);
    }

    /**
     * Chooses the endpoint by topic sign. Ids of zero or more request a page of posts, and
     * negative ids request workstand news.
     */
    private void loadPosts() {
        if (topic.topicId >= 0) {
            PostListReq request = new PostListReq();
            request.pageNum = pageNum;
            request.pageSize = "" + pageSize;
            request.sectionId = "" + boardId;
            // A topic id of 0 sends no topic filter, so the request covers the whole section.
            if (topic != null && topic.topicId != 0) {
                request.topicId = "" + topic.topicId;
            }

            ApiManager.getInstance().getRequestHelper().request(UrlConfig.postListUrl,
                    request,
                    new PostListCallback()
            );
        } else {
            // Negative topic ids select a workstand news block
            WorkstandNewsReq request = new WorkstandNewsReq();
            request.pageNum = pageNum;
            // The time window runs from the epoch start to now, so news up to the moment of the
            // request is included.
            request.startTime = DateHelper.format(new Date(0), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss);
            request.endTime = DateHelper.format(new Date(), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss);

            // Only ids -1, -2 and -3 map to a block name. Any other negative id leaves blockName
            // as the request object holds it by default.
            switch (topic.topicId) {
                case -1:
                    request.blockName = "长城人";
                    break;
                case -2:
                    request.blockName = "廉洁文化";
                    break;
                case -3:
                    request.blockName = "长城文化行为故事";
                    break;
            }

            ApiManager.getInstance().getRequestHelper().request(UrlConfig.workbenchUrl + UrlConfig.contentArticleTargetDatasPath,
                    request,
                    new WorkstandCallback()
            );
        }

    }

    /**
     * Requests the banner posts for the current section and topic. loadNextPage calls it only for
     * page 1, so banners load once per reload.
     */
    private void loadTopicPosts() {
        PostListReq request = new PostListReq();
        request.pageNum = pageNum;
        request.pageSize = "" + pageSize;
        if (boardId >= 0) {
            request.sectionId = "" + boardId;
        }
        if (topic != null && topic.topicId != 0) {
            request.topicId = "" + topic.topicId;
        }

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.topPhotoUrl,
                request,
                new BannerCallback()
        );
    }

    /**
     * Uses the position both to read the post and as the callback tag, so CollectCallback updates
     * the same row index when the response comes back.
     */
    private void toggleCollection(int position) {
        GetPostRes post = adapter.getData().get(position).res;
        MainListItem item = adapter.getData().get(position);

        LikeReq request = new LikeReq();
        request.type = 0;
        // Operation 2 is sent when the row is already collected and 1 when it is not; the local
        // flag flips only once the response arrives.
        request.operationType = item.bColled.get() ? 2 : 1;
        request.postId = post.postId;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl,
                request,
                new CollectCallback().setTag(position));
    }

    private void toggleLike(int position) {
        GetPostRes post = adapter.getData().get(position).res;
        MainListItem item = adapter.getData().get(position);

        LikeReq request = new LikeReq();
        request.resourceId = post.postId;
        request.type = 0;
        // Same toggle rule as collections: a liked row sends 2 and an unliked row sends 1. The
        // post id goes in resourceId here rather than postId.
        request.operationType = item.bLiked.get() ? 2 : 1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl,
                request,
                new LikeCallback().setTag(position));
    }


    /**
     * Floats the "+1" text up from the last pressed button and fades it out. It returns early if
     * no button has been recorded.
     */
    private void showLikeAnimation() {
        if (clickedView == null) return;


        // Set the initial and final positions
        int[] location = new int[2];
        clickedView.getLocationInWindow(location);
        int startX = location[0], startY = location[1], endX = location[0], endY = location[1];

        // ABSOLUTE values are pixel offsets from where the toast is laid out. With a button at
        // window position (200, 800), the toast moves from (200, 750) to (200, 650) over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, startX,
                Animation.ABSOLUTE, endX,
                Animation.ABSOLUTE, startY - 50,
                Animation.ABSOLUTE, endY - 150);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        // Fill before and after keep the first and last frames applied, so the faded toast stays
        // hidden at its end position and does not flash back.
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(500);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The toast is attached to the window's decor view on first use only; adding a view that
        // already has a parent would throw.
        if (likeToast.getParent() == null) {
            FrameLayout frame = ((FrameLayout) activity.getWindow().getDecorView());
            frame.addView(likeToast);
        }
        likeToast.startAnimation(animationSet);
    }


    /**
     * Skips views that already have a parent, so a footer is added at most once.
     */
    public void addFooter(View v) {
        if (v.getParent() == null) {
            adapter.addFooterView(v);
        }

    }

    public void addHeader(View v) {
        adapter.addHeaderView(v);
    }

    public void selectTopic(GetTopicRes data) {
        topic = data;

        // A null topic is stored but starts no reload and no tracking event.
        if (data != null) {

            TrackingTools.trackModuleChannelClick(TrackingTools.PageEventAction.ShortClick,
                    data.topicId);

            reloadList();
        }
    }

    /**
     * Ignores views that are null or detached; any exception from the adapter is swallowed.
     */
    public void removeFooter(View v) {
        try {
            if (v == null || v.getParent() == null) return;

            adapter.removeFooterView(v);
        } catch (Exception e) {
        }

    }

    /**
     * Clears the header first, so each banner result replaces the earlier one. A null or empty
     * list just leaves the header empty.
     */
    public void showBanners(List<GetPostRes> bannerList) {
        if (adapter.getHeaderLayout() != null) {
            adapter.getHeaderLayout().removeAllViews();
        }

        if (bannerList != null && bannerList.size() > 0) {
            CommBannerView commBannerView = new CommBannerView(activity);
            commBannerView.setBannerList(bannerList);
            commBannerView.setVisibility(View.VISIBLE);
            addHeader(commBannerView);
        }
    }

    public void setBoardId(int boardId) {
        Log.e("======", String.format("in page: %s", "setBoardId"));
        this.boardId = boardId;
    }

    /**
     * Order matters: the new adapter must be attached before loadNextPage, because the observers
     * add rows to whatever adapter is current when they run. The list stays hidden until a
     * callback calls showList.
     */
    public void reloadList() {
        pageNum = 0;

        // Workstand news (negative topic id) uses its own row layout; all other topics use the
        // post layout.
        if (topic.topicId >= 0) {
            adapter = new FooterQuickAdapter<>(R.layout.item_comm_main_list_3_0);
        } else {
            adapter = new FooterQuickAdapter<>(R.layout.item_comm_work_stand);
        }

        listView.setAdapter(adapter);
        loadNextPage();

        fragment.hideList();
    }

    /**
     * The increment happens before loadPosts so the request carries the new page. After reloadList
     * this is page 1, which also loads the banners.
     */
    public void loadNextPage() {
        pageNum++;
        loadPosts();

        if (pageNum == 1) {
            loadTopicPosts();
        }


    }

    /**
     * The toast view is built here because it needs the fragment's context. It is added to the
     * window later by showLikeAnimation.
     */
    @Override
    public void initData() {
        super.initData();

        likeToast = new TextView(fragment.getContext());
        likeToast.setText("喜欢 +1");
        likeToast.setTextColor(Color.parseColor("#FF7121"));

        // The fragment's pending topic is copied into this view model and then cleared on the
        // fragment, so it is applied once and later initData calls reuse the copy.
        if (pendingTopic != null) {
            selectTopic(pendingTopic);
        } else if (fragment.pendingTopic != null) {
            pendingTopic = fragment.pendingTopic;
            selectTopic(fragment.pendingTopic);
            fragment.pendingTopic = null;
        }
    }

    /**
     * Overridden with an empty body, so this view model never shows the base progress dialog.
     */
    @Override
    public void showProgressDialog() {

    }


    @Override
    public void onResume() {
        super.onResume();


        // Refreshes rows already loaded when the screen resumes. This only happens for a post
        // topic with a section id above 0.
        if (adapter.getData().size() > 0 && boardId > 0 && topic.topicId >= 0) {
            PostListReq request = new PostListReq();
            // Asks for page 1 sized to the current row count, so one request covers every loaded
            // row. With 30 rows shown, pageSize is "30".
            request.pageNum = 1;
            request.pageSize = "" + adapter.getData().size();
            request.sectionId = "" + boardId;
            if (topic != null && topic.topicId != 0) {
                request.topicId = "" + topic.topicId;
            }

            ApiManager.getInstance().getRequestHelper().request(UrlConfig.postListUrl, request,
                    new RefreshCallback());
        }
    }

    /**
     * Observer for the post list requested by {@link #loadPosts()}.
     */
    public class PostListCallback extends BaseObserver<List<GetPostRes>> {


        /**
         * The listener's data argument is cast to int and sent as the subject page's "id" extra.
         */
        private void openSubjectPage(View v, int pos, Object data) {
            startActivity(new Intent(activity, SubjectMainPageActivity.class)
                    .putExtra("id", (int) data)
            );
        }

        /**
         * The fragment is told the outcome with a numeric code: 5 here, 3 on error, 2 after the
         * rows are filled and 4 when empty.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            fragment.finishLoading(5);

            // An empty page keeps the rows already shown and adds nothing.
            if (data == null || data.size() == 0) {
                fragment.doNothing();
                return;
            }

            fragment.showList();

            for (int i = 0; i < data.size(); i++) {
                GetPostRes res = data.get(i);

                MainListItem item = new MainListItem();
                item.setActivity(fragment.getActivity());
                item.setRes(res);
                // index is the row's position in the adapter after earlier pages, so a second page
                // of 10 starts at index 10.
                item.index = adapter.getData().size();
                // Topic tags and their click listener are set only when no topic filter is active;
                // filtered lists show rows without them.
                if (topic == null || topic.topicId == 0) {
                    item.setTopics(res.topicNames);
                    item.onTopicClickedListener = getTopicClickListener(CommPageFragmentVM.this);
                }
                item.positionStr = PositionLookup.getPositionName(res.authType);
                item.needTopSap = true;
                item.onPhotoClickedListener = getPhotoClickListener(CommPageFragmentVM.this);
                item.onUserClickedListener = getUserClickListener(CommPageFragmentVM.this);
                item.onLikeClickedListener = getLikeClickListener(CommPageFragmentVM.this);
                item.onCollectionClickedListener = getCollectClickListener(CommPageFragmentVM.this);
                item.onCommentClickListener = commentClickListener;
                item.onSubjectClickedListener = this::openSubjectPage;

                // Text shown in the row: full details for post type 0, otherwise the synopsis, or
                // the details when the synopsis is empty. The character budget is three lines, so
                // 20 characters per line gives 60.
                if (res.postType == 0) {
                    item.handleSelectedSubject(fragment.getContext(), 3 * getBannerLineLimit(CommPageFragmentVM.this), res.postDetails, res.subjectNames);
                } else {
                    if (TextUtils.isEmpty(res.postSynopsis)) {
                        item.handleSelectedSubject(fragment.getContext(), 3 * getSubjectLineLimit(CommPageFragmentVM.this), res.postDetails, res.subjectNames);
                    } else {
                        item.handleSelectedSubject(fragment.getContext(), 3 * getPostLineLimit(CommPageFragmentVM.this), res.postSynopsis, res.subjectNames);
                    }
                }
                item.onItemClickedListener = itemClickListener;

                adapter.addData(item);
            }

            // The footer appears once the row count reaches the observer's state value.
            if (adapter.getData().size() >= state) {
                fragment.showFooter();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fragment.finishLoading(3);
        }

        @Override
        public void fillDataFromRows(BaseModel<List<GetPostRes>> res) {
            super.fillDataFromRows(res);

            fragment.finishLoading(2);

        }

        @Override
        public void onEmpty() {
            super.onEmpty();

            // Only an empty first page clears the list. Empty later pages keep the rows already
            // loaded.
            if (getPageNum(CommPageFragmentVM.this) == 1) {
                adapter.setNewData(new ArrayList<>());
                fragment.doNothing();
            }
            fragment.finishLoading(4);

        }
    }

    /**
     * Observer that refreshes the loaded posts from {@link #onResume()}.
     */
    public class RefreshCallback extends BaseObserver<List<GetPostRes>> {

        private void openSubjectPage(View v, int pos, Object data) {
            startActivity(new Intent(activity, SubjectMainPageActivity.class)
                    .putExtra("id", (int) data)
            );
        }

        /**
         * Replaces all rows with the refreshed page. Each row is rebuilt with the same listeners
         * and text rules as in PostListCallback.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            // The new empty list is given the response size as its starting capacity; rows are
            // then appended one by one.
            adapter.setNewData(new ArrayList<>(data.size()));
            for (int i = 0; i < data.size(); i++) {
                GetPostRes res = data.get(i);

                MainListItem item = new MainListItem();
                item.setRes(res);
                item.index = adapter.getData().size();
                if (topic == null || topic.topicId == 0) {
                    item.setTopics(res.topicNames);
                    item.onTopicClickedListener = getTopicClickListener(CommPageFragmentVM.this);
                }

                item.positionStr = PositionLookup.getPositionName(res.authType);
                item.setActivity(fragment.getActivity());
                item.needTopSap = true;
                item.onPhotoClickedListener = getPhotoClickListener(CommPageFragmentVM.this);
                item.onUserClickedListener = getUserClickListener(CommPageFragmentVM.this);
                item.onLikeClickedListener = getLikeClickListener(CommPageFragmentVM.this);
                item.onCollectionClickedListener = getCollectClickListener(CommPageFragmentVM.this);
                item.onCommentClickListener = commentClickListener;
                item.onSubjectClickedListener = this::openSubjectPage;
                if (res.postType == 0) {
                    item.handleSelectedSubject(fragment.getContext(), 3 * getDetailLineLimit(CommPageFragmentVM.this), res.postDetails, res.subjectNames);
                } else {
                    if (TextUtils.isEmpty(res.postSynopsis)) {
                        item.handleSelectedSubject(fragment.getContext(), 3 * getSynopsisLineLimit(CommPageFragmentVM.this), res.postDetails, res.subjectNames);
                    } else {
                        item.handleSelectedSubject(fragment.getContext(), 3 * getTitleLineLimit(CommPageFragmentVM.this), res.postSynopsis, res.subjectNames);
                    }
                }
                item.onItemClickedListener = itemClickListener;

                adapter.addData(item);
            }

        }
    }


    /**
     * Observer for the banner posts requested by {@link #loadTopicPosts()}.
     */
    public class BannerCallback extends BaseObserver<List<GetPostRes>> {
        @Override
        public void onComplete() {
            super.onComplete();

            showBanners(data);

        }

        /**
         * An empty banner response clears the header, so banners from a previous topic do not
         * remain.
         */
        @Override
        public void onEmpty() {
            super.onEmpty();

            showBanners(null);

        }
    }

    /**
     * Observer for {@link #toggleCollection(int position)}.
     */
    public class CollectCallback extends BaseObserver<String> {
        /**
         * The toggle is applied in onEmpty, using the position passed as the tag in
         * toggleCollection.
         */
        @Override
        public void onEmpty() {
            super.onEmpty();
            // The tag is the position captured when the request was sent, so it indexes whichever
            // adapter is current when the response arrives.
            int pos = (int) tag;
            MainListItem data = adapter.getData().get(pos);
            data.bColled.set(!data.bColled.get());

            GetPostRes model = adapter.getData().get(pos).res;
            if (data.bColled.get()) {
                model.collectionNumber += 1;
            } else {
                model.collectionNumber -= 1;
            }
            // Counts above 1000 are shown in thousands with integer division, so 2500 shows as
            // "2k" and exactly 1000 shows as "1000".
            if (model.collectionNumber > 1000) {
                data.collCountStr.set(model.collectionNumber / 1000 + "k");
            } else {
                data.collCountStr.set("" + model.collectionNumber);
            }
        }
    }

    /**
     * Observer for {@link #toggleLike(int position)}.
     */
    public class LikeCallback extends BaseObserver<String> {

        /**
         * Flips the liked flag for the tagged row and adjusts its count. A new like also plays
         * both the heart animation and the floating "+1" toast.
         */
        @Override
        public void onEmpty() {
            super.onEmpty();

            int pos = (int) tag;
            MainListItem data = adapter.getData().get(pos);
            data.bLiked.set(!data.bLiked.get());
            if (data.bLiked.get()) {
                // The heart animation starts at the row's location, which replaces the start point
                // the shared animator held before.
                getLikeAnimator(CommPageFragmentVM.this).setStartLocation(data.getLocation());
                getLikeAnimator(CommPageFragmentVM.this).showHeartAnimation(activity);
            }


            GetPostRes model = adapter.getData().get(pos).res;
            if (data.bLiked.get()) {
                model.likeNumber += 1;
                showLikeAnimation();

            } else {
                model.likeNumber -= 1;
            }

            // Same display rule as collections: 1999 likes shows "1k" and 999 shows "999".
            if (model.likeNumber > 1000) {
                data.likeCountStr.set(model.likeNumber / 1000 + "k");
            } else {
                data.likeCountStr.set("" + model.likeNumber);
            }
        }
    }

    /**
     * Observer for the workstand news requested by {@link #loadPosts()}.
     */
    public class WorkstandCallback extends BaseObserver<WorkstandRes> {

        @Override
        public void onComplete() {
            super.onComplete();
            // A missing or empty news list takes the same path as an empty response.
            if (data.list == null || data.list.size() == 0) {
                onEmpty();
                return;
            }


            fragment.showList();
            // News rows get only the workstand click listener, which opens the detail screen with
            // the ItemRes passed as the "res" extra.
            for (ItemRes res : data.list) {
                MainListItem item = new MainListItem();
                item.set4ARes(res);
                item.index = adapter.getData().size();
                item.on4AItemClickedListener = getWorkstandClickListener(CommPageFragmentVM.this);

                adapter.addData(item);
            }
            // Here the footer appears once the loaded count reaches the server total.
            if (adapter.getData().size() >= data.total) {
                fragment.showFooter();

            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onEmpty();
        }

        /**
         * Also reached from onError and from an empty list in onComplete, so the fragment reacts
         * the same way to all three.
         */
        @Override
        public void onEmpty() {
            super.onEmpty();
            fragment.doNothing();


        }
    }

    /**
     * Every line-limit getter (subject, post, detail, synopsis, title, banner) returns the same
     * inherited textCountPerLine field.
     */
    public static int getSubjectLineLimit(CommPageFragmentVM viewModel) {
        return viewModel.textCountPerLine;
    }

    public static int getPostLineLimit(CommPageFragmentVM viewModel) {
        return viewModel.textCountPerLine;
    }

    public static void launchSubjectPage(CommPageFragmentVM viewModel, Intent intent) {
        viewModel.startActivity(intent);

    }

    /**
     * Expects data to be a list of PhotoUrls and passes their URLs, in order, to the previewer
     * with the tapped index as the first page.
     */
    private void previewPhotos(View v, int position, Object data) {
        ArrayList<GetPostRes.PhotoUrls> photos = (ArrayList<GetPostRes.PhotoUrls>) data;
        ArrayList<String> urls = new ArrayList<>();
        for (GetPostRes.PhotoUrls item : photos) {
            urls.add(item.photoUrl);
        }

        // The image folder under external storage is created if it is missing before the previewer
        // is given its path.
        File filePath = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        ImagePreviewer.show(activity,
                Environment.getExternalStorageDirectory() + "/aGWM/img", urls, position);
    }

    public static int getDetailLineLimit(CommPageFragmentVM viewModel) {
        return viewModel.textCountPerLine;
    }

    public static int getSynopsisLineLimit(CommPageFragmentVM viewModel) {
        return viewModel.textCountPerLine;
    }

    public static int getTitleLineLimit(CommPageFragmentVM viewModel) {
        return viewModel.textCountPerLine;
    }

    public static void startActivityForIntent(CommPageFragmentVM viewModel, Intent intent) {
        viewModel.startActivity(intent);
    }

    /**
     * These static accessors return the shared private listener and animator instances, so every
     * row gets the same objects.
     */
    public static ItemClickedListener getWorkstandClickListener(CommPageFragmentVM viewModel) {
        return viewModel.workstandClickListener;
    }

    public static LikeAnimator getLikeAnimator(CommPageFragmentVM viewModel) {
        return viewModel.likeAnimator;
    }

    public static void triggerLikeAnimation(CommPageFragmentVM viewModel) {
        viewModel.showLikeAnimation();
    }

    /**
     * Lets PostListCallback read the current page when deciding whether an empty response should
     * clear the list.
     */
    public static int getPageNum(CommPageFragmentVM viewModel) {
        return viewModel.pageNum;
    }

    public static ItemClickedListener getTopicClickListener(CommPageFragmentVM viewModel) {
        return viewModel.topicClickListener;
    }

    public static ItemClickedListener getPhotoClickListener(CommPageFragmentVM viewModel) {
        return viewModel.photoClickListener;
    }

    public static ItemClickedListener getUserClickListener(CommPageFragmentVM viewModel) {
        return viewModel.userClickListener;
    }

    public static ItemClickedListener getLikeClickListener(CommPageFragmentVM viewModel) {
        return viewModel.likeClickListener;
    }

    public static ItemClickedListener getCollectClickListener(CommPageFragmentVM viewModel) {
        return viewModel.collectClickListener;
    }

    public static int getBannerLineLimit(CommPageFragmentVM viewModel) {
        return viewModel.textCountPerLine;
    }
}
