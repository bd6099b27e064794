/*
 * View model behind a feed of posts by accounts the user follows, with a strip of followed-account
 * avatars, a list of recommended accounts and two followed-subject updates. onResume fires the
 * follow-list, recommendation and subject requests; when the follow list arrives it fills the
 * avatars and restarts paging, so the post request is built from those account ids. Pages come
 * through PostListObserver: page 1 replaces the feed, later pages append. Row listeners pass a row
 * index to likePost or collectPost, and their observers get that index back as a tag to flip the
 * row's flag and counter.
 */
package com.bravobex.person.view.main.fragments.comm.page;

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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.response.comm2_2.SubjectDynamicRes;
import com.bravobex.data.response.community.CommRecomConcernRes;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.view.community.view.subject.SubjectNewPostActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.ListAdapter;
import app.binding.FooterQuickAdapter;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.community.model.ClickableItemModel;
import app.community.model.SelectableClickModel;
import app.community.detail.PostNavigator;
import app.community.detail.LikeAnimator;
import app.comm.page.ConcernFragment;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommConcernFragmentVM extends MyBaseViewModel {

    /**
     * Raw post responses; on page 1 this becomes the response's own list, and later pages are
     * added to it. Filled in step with listItems, so one index reaches both a post and its row.
     */
    private List<GetPostRes> postList = new ArrayList<>();

    /**
     * Row models handed to postAdapter; like and collect observers look rows up by the index they
     * were tagged with.
     */
    private List<MainListItem> listItems;
    private List<ClickableItemModel> avatarItems;

    /**
     * Rebuilt on each recommendation response; FollowObserver uses its tag as an index into this
     * list.
     */
    private List<SelectableClickModel> followList;

    public ObservableField<SubjectDynamicRes> firstSubject = new ObservableField<>();
    public ObservableField<SubjectDynamicRes> secondSubject = new ObservableField<>();

    public ObservableBoolean enableRefresh = new ObservableBoolean(true);
    /**
     * Set by RecommendObserver from whether any recommendation remains, and cleared by
     * hideRecommend.
     */
    public ObservableBoolean showRecommend = new ObservableBoolean(true);
    /**
     * True only when the last follow-list response held at least one account.
     */
    public ObservableBoolean needConcernList = new ObservableBoolean(false);

    public ObservableInt totalSubjects = new ObservableInt(0);

    // 单位长度
    private int itemWidthUnit = -1;

    /**
     * Starts at 0 and loadNextPage increments before sending, so the first request asks for page
     * 1, the page PostListObserver treats as a replacement.
     */
    private int pageNum = 0;
    private int pageSize = 20;
    public ListAdapter postAdapter;

    public FooterQuickAdapter avatarAdapter;
    public FooterQuickAdapter recommendAdapter;

    private ConcernFragment concernFragment;

    private LikeAnimator likeAnimator;

    public CommConcernFragmentVM(ConcernFragment fragment) {
        super(fragment);
        this.concernFragment = fragment;
        postAdapter = new ListAdapter(fragment.getContext(), R.layout.item_comm_main_list_3_0);
        avatarAdapter = new FooterQuickAdapter<>(R.layout.item_concern_avatar);
        recommendAdapter = new FooterQuickAdapter<>(R.layout.item_comm_main_recom);
        listItems = new ArrayList<>();
        avatarItems = new ArrayList<>();

        // Avatar positions are matched to concernList by index, which holds because
        // ConcernListObserver builds avatarItems in concernList order.
        this.avatarAdapter.setOnItemClickListener((adapter, view, position) -> openConcernProfile(adapter, view, position));

        // Counts how many 14sp units fit across the screen width minus 20dp, using integer
        // division. Example: 1080 px wide, 60 px padding and 42 px units give 1020 / 42 = 24, so
        // rows later get 3 * 24 = 72.
        itemWidthUnit = (fragment.getResources().getDisplayMetrics().widthPixels - (int)fragment.getResources().getDimensionPixelSize(R.dimen.dp_20)) / fragment.getResources().getDimensionPixelSize(R.dimen.sp_14);

        likeAnimator = new LikeAnimator();
    }

    /**
     * Sends a request with no body to the subject-dynamic clear path; the reply goes to a bare
     * BaseDataViewModel, so nothing here reacts to it.
     */
    private void clearSubjectFollowDynamic() {

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectFollowDynamicClearPath, null, new BaseDataViewModel<>());
    }
    private void openConcernProfile(BaseQuickAdapter adapter, View view, int position) {

        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", concernList.get(position).accountId));
    }

    /**
     * The last view tapped for like or collect; playLikeAnimation reads it after a like succeeds,
     * so two quick taps animate at the later view.
     */
    private View clickedView = null;

    private ItemClickedListener onLikeClicked = (view, position, data) -> {
        clickedView = view;
        likePost(position);
    };
    private ItemClickedListener onCollectionClicked = (view, position, data) -> {
        clickedView = view;
        collectPost(position);
    };
    /**
     * The data argument is cast to a list of PhotoUrls, turned into URL strings and shown from the
     * tapped photo position; the image directory under external storage is created first if
     * absent, and the mkdirs result is not checked.
     */
    private ItemClickedListener onPhotoClicked = (view, position, data) -> {
        ArrayList<GetPostRes.PhotoUrls> photoUrls = (ArrayList<GetPostRes.PhotoUrls>) data;

        ArrayList<String> fileUris = new ArrayList<>();
        for (GetPostRes.PhotoUrls pu : photoUrls) {
            fileUris.add(pu.photoUrl);
        }

        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!file.exists())
            file.mkdirs();
        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aGWM/img", fileUris, position);
    };
    // 条目打开
    public AdapterView.OnItemClickListener onItemClicked = (parent, view, position, id) -> {
        // The size check only rules out an empty list; position itself is not range-checked.
        if (postList != null && postList.size() > 0){
            PostNavigator.jumpToPost(activity, postList.get(position));
        }
    };

    public AdapterView.OnItemClickListener onCommentClicked = (parent, view, position, id) -> {
        if (postList != null && postList.size() > 0){
            PostNavigator.startPostDetail(activity, postList.get(position), false);
        }
    };
    // 打开个人资料
    private ItemClickedListener onUserClicked = (view, position, data) -> {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    };
    // 打开个人资料
    private ItemClickedListener onAvatarClicked = (view, position, data) -> {
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    };
    // 点击关注
    private ItemClickedListener onFollowClicked = (view, position, data) -> {
        SelectableClickModel clickModel = followList.get(position);
        ConcernReq req = new ConcernReq();
        // Sends 2 when the account is currently shown as followed and 1 otherwise; the flag is
        // flipped only by FollowObserver, which gets the same position as its tag.
        req.operationType = clickModel.checked.get() ? 2 : 1;
        req.followAccountId = clickModel.secondId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, new FollowObserver().setTag(position));

        TrackingTools.trackFollowUserHeadClick(TrackingTools.PageEventAction.ShortClick, clickModel.secondId);
    };


    private List<ConcernListRes> concernList; // 关注的人列表

    /**
     * Joins every followed account id with a trailing comma, so ids 7 and 9 give "7,9,"; with no
     * followed accounts the field stays an empty string.
     */
    private void loadPostList() {
        PostListReq req = new PostListReq();
        req.pageNum = pageNum;
        req.pageSize = "" + pageSize;
        req.accountId = "";
        if (concernList != null && concernList.size() > 0) {
            for (ConcernListRes crr : concernList) {
                req.accountId += crr.accountId + ",";
            }
        }
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.otherPostListUrl, req, new PostListObserver());
    }


    private void loadRecommendList() {
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.recommendFollowPath, null, new RecommendObserver());
    }

    /**
     * Sends 2 if the row is already collected, 1 otherwise; the row flag and count change only in
     * CollectCallback once the server replies.
     */
    private void collectPost(int index) {
        GetPostRes res = postList.get(index);
        MainListItem item = listItems.get(index);

        LikeReq req = new LikeReq();
        req.type = 0;
        req.operationType = item.bColled.get() ? 2 : 1;
        req.postId = res.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl, req, new CollectCallback().setTag(index));
    }

    /**
     * Same pattern as collectPost, but the post id goes in resourceId and the reply goes to
     * LikeObserver.
     */
    private void likePost(int index) {
        GetPostRes res = postList.get(index);
        MainListItem item = listItems.get(index);

        LikeReq req = new LikeReq();
        req.resourceId = res.postId;
        req.type = 0;
        req.operationType = item.bLiked.get() ? 2 : 1;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl, req, new LikeObserver().setTag(index));
    }

    public TextView likeToast;
    /**
     * Floats likeToast upward and fades it out over 500 ms above the last clicked view. Example: a
     * view at window y = 800 moves the toast from 750 to 650 at the same x. Fill-after holds the
     * faded end state. likeToast is created in initData, so this must run after it.
     */
    private void playLikeAnimation() {
        if (clickedView == null)
            return;
        int[] location = new int[2];
        clickedView.getLocationInWindow(location);

        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, location[0],
                Animation.ABSOLUTE, location[0],
                Animation.ABSOLUTE, location[1] - 50,
                Animation.ABSOLUTE, location[1] - 150
        );

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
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

        // A view can have only one parent, and addView on a view that already has one throws, so
        // the toast is attached to the window's decor view once and then reused.
        if (likeToast.getParent() == null)
            ((FrameLayout)activity.getWindow().getDecorView()).addView(likeToast);

        likeToast.startAnimation(animationSet);
    }

    public void hideRecommend(View v) {
        showRecommend.set(false);
    }

    /**
     * Resets paging; the follow-list reply then calls refreshPosts, which loads page 1 with the
     * new account ids.
     */
    public void loadConcernList() {

        pageNum = 0;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followListUrl, null, new ConcernListObserver());
    }

    /**
     * Two independent requests: the first page of two followed-subject updates, and their total
     * count.
     */
    public void loadSubjectDynamics() {

        PostListReq req = new PostListReq();
        req.pageNum = 1;
        req.pageSize = "2";
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectFollowDynamicListPath, req, new SubjectListObserver());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectFollowDynamicTotalPath, null, new SubjectCountObserver());
    }

    public void openNewPost(View view) {

        startActivity(new Intent(activity, SubjectNewPostActivity.class));
        clearSubjectFollowDynamic();
    }

    public void onSubjectTabClick(int index) {

        // Index 1 reads firstSubject; any other index reads secondSubject.
        int subjectId = index == 1 ? firstSubject.get().subjectId : secondSubject.get().subjectId;
        concernFragment.openSubject(index, subjectId);
        TrackingTools.trackFollowTopicClick(TrackingTools.PageEventAction.ShortClick, subjectId);
        clearSubjectFollowDynamic();
    }

    /**
     * Sets pageNum to 0 so loadNextPage raises it to 1, and PostListObserver then replaces the
     * feed instead of appending.
     */
    public void refreshPosts() {
        pageNum = 0;
        loadNextPage();
        concernFragment.hideFooter();
    }

    public void loadNextPage() {
        pageNum++;
        loadPostList();
    }

    @Override
    public void initData() {
        super.initData();
        // Built here rather than in the constructor; playLikeAnimation depends on this having run.
        likeToast = new TextView(concernFragment.getContext());
        likeToast.setText("喜欢 +1");
        likeToast.setTextColor(Color.parseColor("#FF7121"));
    }

    @Override
    public void onResume() {
        // Runs on every resume. Posts are not requested directly here: they wait for the
        // follow-list reply so the post request can carry its account ids.
        super.onResume();
        loadConcernList();
        loadRecommendList();
        loadSubjectDynamics();
    }

    // 加载关注人列表
    public class ConcernListObserver extends MyBaseViewModel.BaseObserver<List<ConcernListRes>> {

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // An empty reply is routed through onSuccess with an empty list, so the avatar strip
            // clears, needConcernList turns false and posts still refresh with an empty account
            // filter.
            onSuccess(new ArrayList<>());
        }

        @Override
        public void onSuccess(List<ConcernListRes> concernListRes) {
            super.onSuccess(concernListRes);
            needConcernList.set(!concernListRes.isEmpty());

            // Stored before refreshPosts runs, because loadPostList and openConcernProfile both
            // read it.
            CommConcernFragmentVM.this.concernList = concernListRes;

            avatarItems.clear();
            for (ConcernListRes item : concernListRes) {
                ClickableItemModel itemModel = new ClickableItemModel();

                itemModel.title = item.avatar;
                itemModel.subtitle = item.employeeNick;
                // Selected when employeeType is 2. count carries virtualTypeId unless authType is
                // positive, in which case it becomes -1.
                itemModel.selected = item.employeeType == 2;
                itemModel.count = item.virtualTypeId;
                if (item.authType > 0)
                    itemModel.count = -1;

                // position carries the account id, so onAvatarClicked receives an account id, not
                // a list index.
                itemModel.position = item.accountId;
                itemModel.clickListener = onAvatarClicked;

                avatarItems.add(itemModel);
            }

            avatarAdapter.setList(avatarItems);
            avatarAdapter.notifyDataSetChanged();

            refreshPosts();
        }
    }

    // 订阅帖子列表
    public class PostListObserver extends MyBaseViewModel.BaseObserver<List<GetPostRes>> {
        @Override
        public void onComplete2() {
            // Loading and footer indicators are reset before the rows are rebuilt; the footer may
            // come back at the end.
            super.onComplete2();

            concernFragment.finishLoading();
            concernFragment.hideFooter();

            // Page 1, or no earlier list, replaces both postList and the rows; any other page
            // appends, keeping both lists the same length.
            if (pageNum == 1 || postList == null) {
                postList = data;
                CommConcernFragmentVM.this.listItems.clear();
            }
            else {
                postList.addAll(data);
            }

            for (int i = 0; i < data.size(); i++) {
                GetPostRes res = data.get(i);
                MainListItem item = new MainListItem();
                // Taken before the add, so it equals the row's position; after a first page of 20
                // rows, page 2 gets indices 20 to 39.
                item.index = CommConcernFragmentVM.this.listItems.size();
                item.setActivity(concernFragment.getActivity());
                item.setRes(res);

                item.onPhotoClickedListener = onPhotoClicked;
                item.onUserClickedListener = onUserClicked;
                item.onLikeClickedListener = onLikeClicked;
                item.onCollectionClickedListener = onCollectionClicked;
                item.onItemClickedListener = onItemClicked;
                item.onCommentClickListener = onCommentClicked;
                // Type 0 posts always show postDetails; other types show postSynopsis unless it is
                // empty, then fall back to postDetails.
                if (res.postType == 0)
                    item.handleSelectedSubject(concernFragment.getContext(), 3 * itemWidthUnit, res.postDetails, res.subjectNames);
                else {
                    if (TextUtils.isEmpty(res.postSynopsis))
                        item.handleSelectedSubject(concernFragment.getContext(), 3 * itemWidthUnit, res.postDetails, res.subjectNames);
                    else
                        item.handleSelectedSubject(concernFragment.getContext(), 3 * itemWidthUnit, res.postSynopsis, res.subjectNames);
                }
                // The subject id arrives as the listener's data and is cast to int for the subject
                // page.
                item.onSubjectClickedListener = (view, position, data) -> {
                    CommConcernFragmentVM.this.startActivity(new Intent(activity, SubjectMainPageActivity.class).putExtra("id", (int)data));
                };
                CommConcernFragmentVM.this.listItems.add(item);
            }

            postAdapter.setDataList(CommConcernFragmentVM.this.listItems);
            postAdapter.notifyDataSetChanged();

            if (CommConcernFragmentVM.this.listItems.size() >= state) {
                concernFragment.showFooter();
            }
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            concernFragment.finishLoading();
        }

        @Override
        public void fillDataFromRows(BaseModel<List<GetPostRes>> baseModel) {
            // This path also ends the loading indicator.
            super.fillDataFromRows(baseModel);

            concernFragment.finishLoading();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();

            // An empty first page clears the rows; an empty later page leaves existing rows and
            // only ends loading.
            if (pageNum == 1) {
                CommConcernFragmentVM.this.listItems.clear();
                postAdapter.notifyDataSetChanged();
            }

            concernFragment.finishLoading();
        }
    }

    public class RecommendObserver extends MyBaseViewModel.BaseObserver<List<CommRecomConcernRes>> {

        @Override
        public void onComplete2() {
            super.onComplete2();

            // Replaced on every reply, so positions tagged by earlier follow clicks refer to the
            // old list.
            followList = new ArrayList<>();
            for (int i = 0; i < this.data.size(); i++) {
                // Entries for the signed-in account are skipped.
                if (this.data.get(i).accountId == UserSession.getUserInfo().accountId)
                    continue;
                CommRecomConcernRes res = this.data.get(i);
                SelectableClickModel clickModel = new SelectableClickModel();
                // Set from the current size, so it matches the model's index after skips. If entry
                // 0 is the user, entry 1 gets firstId 0.
                clickModel.firstId = followList.size();
                clickModel.secondId = res.accountId;
                clickModel.label = res.avatar;
                clickModel.selected = false;
                clickModel.checked = new ObservableBoolean(res.follow);
                clickModel.title = res.employeeNick;
                clickModel.subtitle = PositionLookup.getPositionName(res.authType);
                clickModel.enabled = res.employeeType == 2;
                // Same rule as the avatars: virtualTypeId, replaced by -1 when authType is
                // positive.
                clickModel.thirdId = res.virtualTypeId;
                if (res.authType > 0)
                    clickModel.thirdId = -1;
                clickModel.firstClickListener = onFollowClicked;
                clickModel.secondClickListener = onAvatarClicked;

                followList.add(clickModel);
            }

            // Shows the section only when at least one account remains after the skip; otherwise
            // it hides it even if hideRecommend was never called.
            if (followList.size() > 0) {
                recommendAdapter.setList(followList);
                recommendAdapter.notifyDataSetChanged();
                showRecommend.set(true);
            }
            else {
                showRecommend.set(false);
            }
        }
    }

    public class FollowObserver extends MyBaseViewModel.BaseObserver<String> {
        @Override
        public void onComplete2() {
            super.onComplete2();

            // The tag is the followList position set in onFollowClicked; the checked flag is
            // toggled locally instead of reloading recommendations.
            int position = (int)tag;
            followList.get(position).checked.set(!followList.get(position).checked.get());

            // Reloads the follow list so the avatar strip and the post feed reflect the new follow
            // state.
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.followListUrl, null, new ConcernListObserver().setTag(true));
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // An empty reply counts as success and runs the same toggle and reload.
            onComplete2();
        }
    }

    public class CollectCallback extends MyBaseViewModel.BaseObserver<String> {
        @Override
        public void onEmpty() {
            // Only the empty-reply path applies the change; the tag is the row index from
            // collectPost.
            super.onEmpty();

            int index = (int)tag;
            MainListItem item = listItems.get(index);
            item.bColled.set(!item.bColled.get());

            GetPostRes res = postList.get(index);
            if (item.bColled.get()) {
                res.collectionNumber++;
            }
            else
                res.collectionNumber--;
            // Counts above 1000 show as truncated thousands: 1999 gives "1k" and 1000 stays
            // "1000".
            if (res.collectionNumber > 1000)
                item.collCountStr.set(res.collectionNumber / 1000 + "k");
            else
                item.collCountStr.set(res.collectionNumber + "");
        }
    }

    public class LikeObserver extends MyBaseViewModel.BaseObserver<String> {
        @Override
        public void onEmpty() {
            super.onEmpty();

            int index = (int)tag;
            MainListItem item = listItems.get(index);
            // The flag is flipped first, so the checks below read the new state: true means the
            // post was just liked.
            item.bLiked.set(!item.bLiked.get());

            if(item.bLiked.get()){
                // The heart starts from the row's location and is shown in addition to the
                // floating likeToast played below.
                likeAnimator.setStartLocation(item.getLocation());
                likeAnimator.showHeartAnimation(activity);
            }

            GetPostRes res = postList.get(index);
            if (item.bLiked.get()) {
                res.likeNumber++;
                playLikeAnimation();
            }
            else
                res.likeNumber--;

            // Same formatting as collections: 2500 likes show as "2k".
            if (res.likeNumber > 1000)
                item.likeCountStr.set(res.likeNumber / 1000 + "k");
            else
                item.likeCountStr.set(res.likeNumber + "");
        }
    }

    public class SubjectListObserver extends MyBaseViewModel.BaseObserver<List<SubjectDynamicRes>> {
        @Override
        public void onSuccess(List<SubjectDynamicRes> subjectDynamicRes) {
            super.onSuccess(subjectDynamicRes);

            // Each slot is set only when the reply has an entry for it; with fewer results the
            // earlier values stay.
            if (subjectDynamicRes.size() > 0)
                firstSubject.set(subjectDynamicRes.get(0));

            if (subjectDynamicRes.size() > 1)
                secondSubject.set(subjectDynamicRes.get(1));
        }
    }

    public class SubjectCountObserver extends MyBaseViewModel.BaseObserver<SubjectDynamicRes> {
        @Override
        public void onSuccess(SubjectDynamicRes subjectDynamicRes) {
            super.onSuccess(subjectDynamicRes);

            // Only the total field of the reply is used.
            totalSubjects.set(subjectDynamicRes.total);
        }
    }
}
