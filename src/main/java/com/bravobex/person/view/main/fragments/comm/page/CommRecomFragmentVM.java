/*
 * Backs a community feed fragment that pages posts from one of two endpoints, turns each post into
 * a list item wired to shared click handlers, and toggles likes and collections from the server's
 * reply. A tap reaches a private handler through a listener field, the handler sends a request,
 * and an inner callback class updates the adapter, the item's observable fields or the fragment.
 * The pageNum counter is shared state: refresh resets it to 0 and loadNextPage raises it before
 * each request, so the first page loaded is always 1 and its callback clears the list. onResume
 * either reloads every shown post in one request or, if the list is empty, starts the feed and
 * then the banner and subject requests.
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

import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.LikeReq;
import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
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
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.community.detail.LikeAnimator;
import app.comm.page.CommRecommendFragment;
import app.article.dialog.GifVoteFinishDialog;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked cast in onPhotoClicked, which turns the listener's Object into a list of photo
 * entries, is what this suppression covers.
 */
@SuppressWarnings("unchecked")
public class CommRecomFragmentVM extends MyBaseViewModel {

    /**
     * Host fragment; callbacks report loading results, banners, subjects and list state back to
     * it.
     */
    private CommRecommendFragment fragment;
    /**
     * Used only by LikeCallback, to play the heart animation from a liked item's location.
     */
    private LikeAnimator pageLoader;
    /**
     * Last view tapped for like or collection; playLikeAnimation reads its window position, and
     * nothing runs when it is null.
     */
    private View clickedView = null;

    /**
     * Item listeners pass a position that is used directly as an index into this adapter's data
     * list.
     */
    public FooterQuickAdapter<MainListItem> adapter;

    /**
     * Holds 0 for the recommended feed and any other value for the latest-posts feed; see
     * selectTab.
     */
    public ObservableInt selectedTab = new ObservableInt(0);
    /**
     * Endpoint used by both requestPostList and the onResume reload; only selectTab changes it.
     */
    public String postListPath = UrlConfig.recommendPostPath;
    /**
     * 0 means no page has been requested yet; the value sent is always the incremented one,
     * starting at 1.
     */
    private int pageNum = 0;
    private int pageSize = 20;

    /**
     * Created in initData and attached lazily to the window's decor view by playLikeAnimation, so
     * initData must run before any like succeeds.
     */
    public TextView likeTipView;

    public CommRecomFragmentVM(CommRecommendFragment fragment){
        super(fragment);
        this.fragment = fragment;
        pageLoader = new LikeAnimator();
        adapter = new FooterQuickAdapter<>(R.layout.item_comm_main_list_3_0);
    }

    /**
     * Each listener is a single field instance shared by every item built in the callbacks,
     * forwarding to the matching private handler.
     */
    private ItemClickedListener photoClickListener = (View view,int position,Object object) ->{
            onPhotoClicked(view,position,object);
    };

    private ItemClickedListener userClickListener = (View view,int position,Object object) ->{
            onProfileClicked(view,position,object);
    };

    /**
     * Public so it can be assigned to items; the handler indexes the data by the id argument, not
     * by position.
     */
    public AdapterView.OnItemClickListener itemClickListener = (AdapterView<?> parent, View view, int position, long id) ->{
            onItemClicked(parent,view,position,id);
    };

    public AdapterView.OnItemClickListener commentClickListener = (AdapterView<?> parent, View view, int position, long id) ->{
            onCommentClicked(parent,view,position,id);
    };

    private ItemClickedListener likeClickListener = (View view,int position,Object object) ->{
            onLikeClicked(view,position,object);
    };

    private ItemClickedListener collectionClickListener = (View view,int position,Object object) ->{
            onCollectionClicked(view,position,object);
    };

    private ItemClickedListener topicClickListener = (View view,int position,Object object) ->{
            onTopicClicked(view,position,object);
    };

    private ItemClickedListener supportClickListener = (View view,int position,Object object) ->{
            onSupportClicked(view,position,object);
    };

    /**
     * Expects the tapped item's photo list as data, collects each photoUrl, then opens the
     * previewer on the tapped index with the same folder path.
     */
    private void onPhotoClicked(View view,int position,Object data){
        ArrayList<GetPostRes.PhotoUrls> photos = (ArrayList<GetPostRes.PhotoUrls>) data;
        ArrayList<String> urls = new ArrayList<>();
        for(GetPostRes.PhotoUrls photo : photos){
            urls.add(photo.photoUrl);
        }
        // make sure the local image folder exists before opening the previewer
        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if(!file.exists()){
            file.mkdirs();
        }
        ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aGWM/img", urls, position);
    }

    /**
     * The listener's int argument goes out unchanged as the "id" extra; the data argument is not
     * used.
     */
    private void onProfileClicked(View view,int position,Object data){
        Intent intent = new Intent(activity, NewProfileActivity.class);
        intent.putExtra("id",position);
        startActivity(intent);
    }

    /**
     * Opens the post only when the list is non-empty and id is not negative; id is cast to int and
     * used as the list index.
     */
    private void onItemClicked(AdapterView<?> parent, View view, int position, long id){
        if(adapter.getData() != null && adapter.getData().size() > 0 && id > -1){
            MainListItem item = adapter.getData().get((int)id);
            PostNavigator.jumpToPost(activity,item.res);
        }
    }

    /**
     * Reads the item and sends the tracking event before the guard is evaluated, then opens post
     * detail with the flag set to true.
     */
    private void onCommentClicked(AdapterView<?> parent, View view, int position, long id){
        MainListItem comItem = adapter.getData().get((int)id);
        GetPostRes res = comItem.res;
        TrackingTools.trackRecommendDiscussClick(TrackingTools.PageEventAction.ShortClick,res.postId);
        if(adapter.getData() != null && adapter.getData().size() > 0 && id > -1){
            PostNavigator.startPostDetail(activity,res,true);
        }
    }

    /**
     * Stores the view for the floating tip, tracks the tap with the post id, then sends the toggle
     * for the same adapter index.
     */
    private void onLikeClicked(View view,int position,Object data){
        clickedView = view;
        TrackingTools.trackRecommendThumbsUpClick(TrackingTools.PageEventAction.ShortClick,adapter.getData().get(position).res.postId);
        sendLikeRequest(position);
    }

    /**
     * Stores the tapped view, though only the like path plays the tip animation.
     */
    private void onCollectionClicked(View view,int position,Object data){
        clickedView = view;
        sendCollectionRequest(position);
    }

    /**
     * Opens topic search with the topic name as "text" and the topic id converted to a string as
     * "id".
     */
    private void onTopicClicked(View view,int position,Object data){
        GetTopicRes topicRes = (GetTopicRes)data;
        startActivity(new Intent(activity, SearchTopicResActivity.class)
                .putExtra("text",topicRes.topicName)
                .putExtra("id",""+topicRes.topicId));
    }

    private void onSupportClicked(View view,int position,Object data){
        showActionDialog();
    }

    /** 请求方法 **/
    private void requestPostList(){
        // Sends pageNum as both startPage and pageNum; pageSize goes as a string, so 20 becomes
        // "20".
        PostListReq req = new PostListReq();
        req.startPage = pageNum;
        req.pageNum = pageNum;
        req.pageSize = ""+pageSize;
        req.version = 4;
        ApiManager.getInstance().getRequestHelper().request(postListPath,req,new PostListCallback());
    }

    /**
     * The position is attached as the callback tag so the reply updates the same adapter index.
     */
    private void sendCollectionRequest(int position){
        MainListItem item = adapter.getData().get(position);
        LikeReq req = new LikeReq();
        req.type = 0;
        // Chooses operation 2 when the item is already collected and 1 otherwise; the local flag
        // flips only after the server answers.
        req.operationType = item.bColled.get() ? 2 : 1;
        req.postId = item.res.postId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.collectionUrl,req,new CollectionCallback().setTag(position));
    }

    /**
     * Same toggle rule as collection, but the post id goes in resourceId rather than postId.
     */
    private void sendLikeRequest(int position){
        MainListItem item = adapter.getData().get(position);
        LikeReq req = new LikeReq();
        req.resourceId = item.res.postId;
        req.type = 0;
        req.operationType = item.bLiked.get() ? 2 : 1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.likeUrl,req,new LikeCallback().setTag(position));
    }

    /**
     * Adds the footer only when it has no parent, so a view already attached somewhere is never
     * added twice.
     */
    public void addFooterView(View footerView) {
        if (footerView != null && footerView.getParent() == null) {
            adapter.addFooterView(footerView);
        }
    }

    /**
     * Unlike the footer path, the header is added without checking for an existing parent.
     */
    public void addHeaderView(View headerView){
        adapter.addHeaderView(headerView);
    }

    /**
     * Moves the tip view to the tapped view's window coordinates and lets it rise and fade;
     * returns early if nothing was tapped.
     */
    private void playLikeAnimation(){
        if(clickedView == null)return;
        int[] location = new int[2];
        clickedView.getLocationInWindow(location);

        // ABSOLUTE values are pixel offsets, so for a button at (300, 800) the tip stays at x 300
        // and moves from y 750 to y 650.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, location[0],
                Animation.ABSOLUTE, location[0],
                Animation.ABSOLUTE, location[1] - 50,
                Animation.ABSOLUTE, location[1] - 150
        );
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet anim = new AnimationSet(true);
        anim.addAnimation(translateAnimation);
        anim.addAnimation(mHiddenAction);

        // Fill before and after keep the start and end frames applied, so the tip stays fully
        // faded out after the 500 ms run.
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        // The tip is added to the decor view only on the first like; later calls reuse the same
        // attached view.
        if(likeTipView.getParent() == null){
            FrameLayout contentView = (FrameLayout) activity.getWindow().getDecorView();
            contentView.addView(likeTipView);
        }
        likeTipView.startAnimation(anim);
    }

    /**
     * Uses the fragment's context and activity, so it must run while the fragment is attached.
     */
    private void showActionDialog(){
        new GifVoteFinishDialog(fragment.getContext()).show(fragment.getActivity());
    }

    /**
     * Removes the footer only while attached; any exception from the adapter is swallowed.
     */
    public void removeFooterView(View footerView) {
        try{
            if (footerView != null && footerView.getParent() != null) {
                adapter.removeFooterView(footerView);
            }
        }catch (Exception e){}
    }

    /**
     * The two subject requests differ only in the suffix appended to the path, "1" here and "0"
     * below; both replies go to fragment.setSubjects.
     */
    public void requestHotSubjects(){
        String url = UrlConfig.subjectRecPath + "1";
        ApiManager.getInstance().getRequestHelper().request(url,null,new SubjectsCallback());
    }

    public void requestAllSubjects(){
        String url = UrlConfig.subjectRecPath + "0";
        ApiManager.getInstance().getRequestHelper().request(url,null,new SubjectsCallback());
    }

    /**
     * Switches the endpoint by tab and reloads from the first page.
     */
    public void selectTab(int position){
        selectedTab.set(position);
        if(position == 0){
            postListPath = UrlConfig.recommendPostPath;
        }
        else{
            postListPath = UrlConfig.lastPostListPath;
        }
        pageNum = 0;
        refresh();
    }

    /**
     * pageNum must be 0 before loadNextPage so the request asks for page 1 and the callback
     * replaces the list instead of appending.
     */
    public void refresh(){
        pageNum = 0;
        loadNextPage();
        fragment.refresh();
    }

    /**
     * After page 1 has loaded, the next call requests page 2 and the callback appends; the counter
     * rises even if the request later fails.
     */
    public void loadNextPage(){
        pageNum ++;
        requestPostList();
    }

    @Override
    public void initData() {
        super.initData();
        TrackingTools.trackRecommendPageEnter(TrackingTools.PageEventAction.Enter);
        likeTipView = new TextView(fragment.getContext());
        likeTipView.setText("喜欢 +1");
        likeTipView.setTextColor(Color.parseColor("#FF7121"));
    }

    @Override
    public void onDestory(){
        super.onDestory();
        TrackingTools.trackRecommendPageEnter(TrackingTools.PageEventAction.Exit);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter.getData().size() > 0){
            PostListReq req = new PostListReq();
            req.startPage = 1;
            req.pageNum = 1;
            req.pageSize = ""+adapter.getData().size();
            req.version = 4;
            ApiManager.getInstance().getRequestHelper().request(postListPath,req,new RefreshPostsCallback());
        }
        else{
            // With an empty list, the first feed page loads, then top posts are requested for the
            // banners.
            selectTab(0);
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.recommendTopPostPath,null,new SubjectsFallbackCallback());
        }

    }

    /** 回调 **/
    public class PostListCallback extends MyBaseViewModel.BaseObserver<List<GetPostRes>>{
        /**
         * Each outcome reports its own code to fragment.finishLoading.
         */
        @Override
        public void fillDataFromRows(BaseModel<List<GetPostRes>> o) {
            super.fillDataFromRows(o);
            fragment.finishLoading(2);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fragment.finishLoading(3);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            fragment.finishLoading(5);
            if(data == null || data.size() == 0){
                fragment.doNothing();
                return;
            }
            fragment.showList();
            if(pageNum == 1)adapter.setList(new ArrayList<>());
            for(int index = 0;index < data.size();index ++){
                GetPostRes res = data.get(index);
                MainListItem item = new MainListItem();
                item.setActivity(fragment.getActivity());
                // The index equals the item's position after adding; with 20 items loaded, the
                // next page's first item gets 20.
                item.index = adapter.getData().size();
                item.setRes(res);
                item.needTopSap = true;
                item.positionStr = PositionLookup.getPositionName(res.authType);
                item.onPhotoClickedListener = photoClickListener;
                item.onUserClickedListener = userClickListener;
                item.onLikeClickedListener = likeClickListener;
                item.onCollectionClickedListener = collectionClickListener;
                item.onItemClickedListener = itemClickListener;
                item.onCommentClickListener = commentClickListener;
                item.setTopics(res.topicNames);
                item.onTopicClickedListener = topicClickListener;
                item.supportOneClickedListener = supportClickListener;
                // Type 0 posts always use postDetails; other types use postSynopsis unless it is
                // empty, each with three times textCountPerLine and the subject names.
                if (res.postType == 0) {
                    item.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, res.postDetails, res.subjectNames);
                } else {
                    if (TextUtils.isEmpty(res.postSynopsis)) {
                        item.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, res.postDetails, res.subjectNames);
                    } else {
                        item.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, res.postSynopsis, res.subjectNames);
                    }
                }
                // The subject listener's data is cast to Integer and sent as the subject page's
                // "id".
                item.onSubjectClickedListener = (View view,int position,Object object) ->{
                    CommRecomFragmentVM.this.startActivity(new Intent(activity, SubjectMainPageActivity.class).putExtra("id",((Integer)object).intValue()));
                };
                adapter.addData(item);
            }
            // Stops the refresh indicator once the list holds at least the inherited state count.
            if(adapter.getData().size() >= state) fragment.stopRefreshing();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            if(pageNum == 1){
                adapter.setNewData(new ArrayList<>());
                fragment.doNothing();
            }
            fragment.finishLoading(4);
        }
    }

    /**
     * Both outcomes chain to requestAllSubjects, so subjects load whether or not top posts came
     * back, with null banners when empty.
     */
    public class SubjectsFallbackCallback extends BaseObserver<List<GetPostRes>> {
        @Override
        public void onComplete() {
            super.onComplete();
            fragment.setBanners(data);
            requestAllSubjects();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            fragment.setBanners(null);
            requestAllSubjects();
        }
    }

    /**
     * Replaces the whole list with freshly built items, so indexes restart at 0; item setup
     * repeats PostListCallback's and must be changed in both places.
     */
    public class RefreshPostsCallback extends BaseObserver<List<GetPostRes>> {
        @Override
        public void onComplete() {
            super.onComplete();
            adapter.setNewData(new ArrayList<>(data.size()));
            for(int index = 0;index < data.size();index ++){
                GetPostRes res = data.get(index);
                MainListItem item = new MainListItem();
                item.setActivity(fragment.getActivity());
                item.index = adapter.getData().size();
                item.setRes(res);
                item.needTopSap = true;
                item.positionStr = PositionLookup.getPositionName(res.authType);
                item.onPhotoClickedListener = photoClickListener;
                item.onUserClickedListener = userClickListener;
                item.onLikeClickedListener = likeClickListener;
                item.onCollectionClickedListener = collectionClickListener;
                item.onItemClickedListener = itemClickListener;
                item.onCommentClickListener = commentClickListener;
                item.setTopics(res.topicNames);
                item.onTopicClickedListener = topicClickListener;
                item.supportOneClickedListener = supportClickListener;
                if (res.postType == 0) {
                    item.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, res.postDetails, res.subjectNames);
                } else {
                    if (TextUtils.isEmpty(res.postSynopsis)) {
                        item.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, res.postDetails, res.subjectNames);
                    } else {
                        item.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3, res.postSynopsis, res.subjectNames);
                    }
                }
                item.onSubjectClickedListener = (View view,int position,Object object) ->{
                    CommRecomFragmentVM.this.startActivity(new Intent(activity, SubjectMainPageActivity.class).putExtra("id",((Integer)object).intValue()));
                };
                adapter.addData(item);
            }
            if(adapter.getData().size() >= state) fragment.stopRefreshing();
        }
    }

    /**
     * Hands the subject list to the fragment as received.
     */
    public class SubjectsCallback extends BaseObserver<List<SubjectRes>>{
        @Override
        public void onSuccess(List<SubjectRes> o) {
            super.onSuccess(o);
            fragment.setSubjects(o);
        }
    }

    /**
     * Success arrives through onEmpty, since the reply body carries no data; the tag is the
     * adapter index sent with the request.
     */
    public class LikeCallback extends BaseObserver<String>{
        @Override
        public void onEmpty() {
            super.onEmpty();
            int position = (int)tag;
            MainListItem item = adapter.getData().get(position);
            // The flag flips first, so the branches below act on the new state: liked adds one and
            // plays both animations, unliked subtracts one.
            item.bLiked.set(!item.bLiked.get());
            if(item.bLiked.get()){
                pageLoader.setStartLocation(item.getLocation());
                pageLoader.showHeartAnimation(activity);
            }
            GetPostRes res = item.res;
            if(item.bLiked.get()){
                res.likeNumber ++;
                playLikeAnimation();
            }
            else res.likeNumber --;
            // Counts above 1000 show whole thousands with "k", so 1534 becomes "1k" while exactly
            // 1000 stays "1000".
            if(res.likeNumber > 1000){
                item.likeCountStr.set(""+(res.likeNumber/1000)+"k");
            }
            else{
                item.likeCountStr.set(""+res.likeNumber);
            }
        }
    }

    /**
     * Mirrors LikeCallback for collections, without animations, using the same count formatting on
     * collectionNumber.
     */
    public class CollectionCallback extends BaseObserver<String>{
        @Override
        public void onEmpty() {
            super.onEmpty();
            int position = (int)tag;
            MainListItem item = adapter.getData().get(position);
            item.bColled.set(!item.bColled.get());
            GetPostRes res = item.res;
            if(item.bColled.get()) res.collectionNumber ++;
            else res.collectionNumber --;
            if(res.collectionNumber > 1000){
                item.collCountStr.set(""+(res.collectionNumber/1000)+"k");
            }
            else{
                item.collCountStr.set(""+res.collectionNumber);
            }
        }
    }
}
