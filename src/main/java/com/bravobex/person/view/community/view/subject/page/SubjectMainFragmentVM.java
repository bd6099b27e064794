/*
 * Drives a paged list of posts for one subject, requested with the sort and subjectId given at
 * construction. initData builds the adapter, works out a column count from the screen width and
 * calls refresh, which resets pageNum so that loadPage asks for page 1. PostListCallback turns
 * each returned GetPostRes into a MainListItem and wires it to the photo, profile, topic, like,
 * subject and row click handlers. posts and the adapter rows are kept index-aligned, so one click
 * position picks both. A like goes to the server first, and the liked flag, count and animations
 * change only in LikeCallback.onEmpty.
 */
package com.bravobex.person.view.community.view.subject.page;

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

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.community.view.search.SearchTopicResActivity;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.community.detail.LikeAnimator;
import app.subject.fragment.SubjectMainFragment;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubjectMainFragmentVM extends MyBaseViewModel {

    /**
     * Rows shown by the list; created in initData, so the other methods need initData to have run
     * first.
     */
    public FooterQuickAdapter<MainListItem> itemAdapter;
    public AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id)
            -> onItemClicked(parent, view, position, id);
    /**
     * Raw responses in the same order as the adapter rows, so a row position also indexes its
     * post.
     */
    private List<GetPostRes> posts = new ArrayList<>();
    /**
     * Last page requested; 0 means none yet, and loadPage increments before sending, so the first
     * request asks for page 1.
     */
    private int pageNum = 0;
    private int pageSize = 5;
    private int sort,subjectId;
    /**
     * Stays -1 until initData computes it from the screen width.
     */
    private int columnCount = -1;
    private SubjectMainFragment fragment;
    private ItemClickedListener photoClickListener = (view, position, data) -> openPhotoViewer(view, position, data);
    private ItemClickedListener userClickListener = (view, position, data) -> openProfile(view, position, data);
    private ItemClickedListener topicClickListener = (view, position, data) -> openTopicSearch(view, position, data);

    private void openProfile(View view, int position, Object data) {
        // The listener's position argument is passed on as the "id" extra.
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    }

    private void openTopicSearch(View view, int position, Object data) {
        GetTopicRes res = (GetTopicRes) data;
        // topicId is sent as a String extra, while the topic name goes under "text".
        startActivity(new Intent(activity, SearchTopicResActivity.class)
                .putExtra("text", res.topicName)
                .putExtra("id", res.topicId + ""));
    }

    //点赞
    private ItemClickedListener likeClickListener = (view, position, data) -> onLikeClicked(view, position, data);
    /**
     * Plays the heart animation from a row's location once a like is confirmed.
     */
    private LikeAnimator helper;
    /**
     * The like button last tapped, kept so the floating hint can start from its window position.
     */
    private View lastClickedView = null;
    public TextView likeHintView;

    public SubjectMainFragmentVM(SubjectMainFragment fragment,int sort,int subjectId) {
        super(fragment);
        this.fragment = fragment;
        this.sort = sort;
        this.subjectId = subjectId;
        // Built once here and attached to the window decor view on first use in showLikeHint.
        likeHintView = new TextView(fragment.getContext());
        likeHintView.setText("喜欢 +1");
        likeHintView.setTextColor(Color.parseColor("#FF7121"));
        helper = new LikeAnimator();
    }

    private void onLikeClicked(View view, int position, Object data) {
        lastClickedView = view;
        requestLike(position);
    }

    private void requestLike(int position) {
        GetPostRes res = posts.get(position);
        MainListItem item = itemAdapter.getData().get(position);
        LikeReq req = new LikeReq();
        req.resourceId = res.postId;
        req.type = 0;
        // Operation 2 when the row is already liked and 1 otherwise; the row's flag is not touched
        // here but flipped when the response arrives.
        req.operationType = item.bLiked.get() ? 2 : 1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl,
                req, new LikeCallback().setTag(position));
    }

    /**
     * Handles the like response; the row position comes from the tag that requestLike set.
     */
    public class LikeCallback extends BaseObserver<String> {
        @Override
        public void onEmpty() {
            super.onEmpty();
            int position = (int) tag;
            MainListItem item = itemAdapter.getData().get(position);
            // The flag is flipped first, and the heart animation and count change below follow its
            // new value.
            item.bLiked.set(!item.bLiked.get());
            if (item.bLiked.get()) {
                helper.setStartLocation(item.getLocation());
                helper.showHeartAnimation(activity);
            }
            GetPostRes res = posts.get(position);
            if (item.bLiked.get()) {
                res.likeNumber++;
                showLikeHint();
            } else {
                res.likeNumber--;
            }
            // Counts above 1000 show truncated thousands: 1999 gives "1k" and 2500 gives "2k",
            // while 1000 itself shows "1000".
            if (res.likeNumber > 1000) {
                item.likeCountStr.set((res.likeNumber / 1000) + "k");
            } else {
                item.likeCountStr.set(res.likeNumber + "");
            }
        }
    }

    private void showLikeHint() {
        // With no like button tapped yet there is nothing to anchor the hint to.
        if (lastClickedView == null) return;
        int[] location = new int[2];
        // The hint sits at the decor view's top-left, so translating by these window coordinates
        // puts it over the tapped view, moving from 50 to 150 pixels above it.
        lastClickedView.getLocationInWindow(location);
        // float the hint upwards from the clicked view while fading it out
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE,
                location[0], Animation.ABSOLUTE, location[0],
                Animation.ABSOLUTE, location[1] - 50,
                Animation.ABSOLUTE, location[1] - 150);


        // Fades out completely over the same run as the upward move.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);


        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        set.setFillBefore(true);
        // Keeping the end state leaves the hint at zero alpha, so it stays invisible without being
        // removed.
        set.setFillAfter(true);
        set.setFillEnabled(true);
        set.setDuration(500);
        set.setAnimationListener(new Animation.AnimationListener() {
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
        // The same TextView is reused, and adding it only while it has no parent avoids adding a
        // view that is already attached.
        if (likeHintView.getParent() == null) {
            ((FrameLayout) activity.getWindow().getDecorView()).addView(likeHintView);
        }
        likeHintView.startAnimation(set);
    }

    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        // Nothing to open until a page has loaded.
        if (posts == null || posts.size() <= 0) return;
        PostNavigator.jumpToPost(activity, posts.get(position));
        TrackingTools.trackTopicDetailPostTitleClick(TrackingTools.PageEventAction.ShortClick, posts.get(position).postId);
    }

    private void openPhotoViewer(View view, int position, Object data) {
        // data is the post's photo list, and position is the index of the tapped photo, which the
        // previewer opens first.
        ArrayList<GetPostRes.PhotoUrls> list = (ArrayList<GetPostRes.PhotoUrls>) data;

        ArrayList<String> urls = new ArrayList<>();
        for (GetPostRes.PhotoUrls photoUrl : list) {
            urls.add(photoUrl.photoUrl);
        }
        // Makes sure the image folder on external storage exists before the previewer is given its
        // path.
        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!file.exists()) {
            file.mkdirs();
        }

        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aGWM/img", urls, position);
    }


    /**
     * A new instance is made for each request; requestedPage records the page it asked for,
     * because pageNum may have moved on by the time the response arrives.
     */
    public class PostListCallback extends BaseObserver<List<GetPostRes>> {
        /**
         * Initialized at construction, which loadPage does right after incrementing pageNum.
         */
        private final int requestedPage = pageNum;

        @Override
        public void onSuccess() {
            super.onSuccess();
            fragment.finishLoading();
            fragment.showContent();
            // An empty result shows the empty view, and the steps below still run.
            if (data == null || data.size() == 0) {
                fragment.showEmpty();
            }
            // Page 1 replaces both posts and the adapter rows, so they stay aligned after a
            // refresh; later pages append to both.
            if (pageNum != 1 && posts != null) {
                posts.addAll(data);
            } else {
                posts = data;
                itemAdapter.setNewData(new ArrayList<>());
            }
            for (int i = 0; i < data.size(); i++) {
                GetPostRes res = data.get(i);
                MainListItem item = new MainListItem();
                // Read before addData, so indices run 0, 1, 2 and so on across all loaded pages.
                item.index = itemAdapter.getData().size();
                item.setRes(res);
                item.setTopics(res.topicNames);
                item.needTopSap = true;

                item.onTopicClickedListener = topicClickListener;
                item.onPhotoClickedListener = photoClickListener;
                item.onUserClickedListener = userClickListener;
                item.onLikeClickedListener = likeClickListener;
                item.onItemClickedListener = onItemClickListener;

                // Type 0 posts pass postDetails; other types pass postSynopsis, or postDetails
                // when the synopsis is empty, always with columnCount * 3.
                if (res.postType == 0) {
                    item.handleSelectedSubject(fragment.getContext(),
                            columnCount * 3, res.postDetails, res.subjectNames);
                } else {
                    if (TextUtils.isEmpty(res.postSynopsis)) {
                        item.handleSelectedSubject(fragment.getContext(),
                                columnCount * 3, res.postDetails, res.subjectNames);
                    } else {
                        item.handleSelectedSubject(fragment.getContext(),
                                columnCount * 3, res.postSynopsis, res.subjectNames);
                    }
                }

                item.onSubjectClickedListener = (view, position, data1)
                        -> onSubjectClicked(view, position, data1);

                itemAdapter.addData(item);
            }

            // Shows the no-more state once the row count reaches the inherited state value.
            if (itemAdapter.getData().size() >= state) {
                fragment.showNoMore();
            }
        }

        private void onSubjectClicked(View view, int position, Object data) {
            // data carries the subject id as an int.
            startActivity(new Intent(activity, SubjectMainPageActivity.class)
                    .putExtra("id", (int) data));
        }

        @Override
        public void onError2(Throwable listBaseModel) {
            super.onError2(listBaseModel);
            // Rolls pageNum back so the next loadPage asks for the failed page again: if page 3
            // fails, pageNum becomes 2 and the retry requests 3. The rollback is skipped if
            // another request has already changed pageNum.
            if (pageNum == requestedPage) pageNum = requestedPage - 1;
            fragment.finishLoading();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // Only an empty first page clears the list; an empty later page keeps the loaded rows,
            // and pageNum stays advanced.
            if (pageNum == 1) {
                fragment.showEmpty();
                itemAdapter.setNewData(new ArrayList<>());
            }
            fragment.finishLoading();
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            // Same rollback as onError2, so a failed page is requested again next time.
            if (pageNum == requestedPage) pageNum = requestedPage - 1;
            fragment.finishLoading();
        }
    }

    public void removeFooter(View footer) {
        // Any failure while detaching the footer is ignored.
        try {
            if (footer != null && footer.getParent() != null) {
                itemAdapter.removeFooterView(footer);
            }
        } catch (Exception e) {
        }

    }

    public void refresh() {
        // Reset to 0 so loadPage requests page 1, whose callback replaces the list.
        pageNum = 0;
        loadPage();
        fragment.showContent();
    }

    public void loadPage() {
        pageNum++;
        PostListReq req = new PostListReq();
        req.pageNum = pageNum;
        // The request carries the page size as a String.
        req.pageSize = pageSize + "";
        req.sort = sort;
        req.subjectId = subjectId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectPostPath, req, new PostListCallback());
    }

    @Override
    public void initData() {
        super.initData();

        itemAdapter = new FooterQuickAdapter<>(R.layout.item_comm_main_list_3_0);
        posts = new ArrayList<>();

        // For example, 1080 px of width, 60 px of padding and 42 px per sp_14 give (1080 - 60) /
        // 42 = 24 columns.
        int total = fragment.getResources().getDisplayMetrics().widthPixels;
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_20);
        int child = fragment.getResources().getDimensionPixelSize(R.dimen.sp_14);
        columnCount = (total - padding) / child;
        // Runs last, because building the first page's rows uses itemAdapter and columnCount.
        refresh();
    }

    public void addFooter(View footer) {
        // A footer that already has a parent is not added again.
        if (footer.getParent() == null) {
            itemAdapter.addFooterView(footer);
        }
    }


}
