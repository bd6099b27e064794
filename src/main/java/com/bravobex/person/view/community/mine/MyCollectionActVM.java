/*
 * Backs a screen that lists the user's collected posts and lets them filter by keyword. reload
 * resets paging and calls loadNextPage, which raises the page number, fills the shared
 * searchRequest and posts it to the search endpoint with a fresh CollectionResultCallback. The
 * callback turns each returned post into a MainListItem, keeps the raw posts in results in the
 * same order as items, and hands items to the adapter. Search, clear and every onResume all go
 * through reload, so the list restarts from page one.
 */
package com.bravobex.person.view.community.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.bravobex.data.request.community.SearchPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;

import app.core.data.net.ApiUrls;
import app.core.data.net.HttpManager;
import app.core.ui.widget.Presenter;
import app.binding.ListAdapter;
import app.core.ui.view.community.presenter.CollectionPresenter;
import app.core.ui.view.community.util.post.PostNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-收藏的视图ViewModel
 */
public class MyCollectionActVM extends MyBaseViewModel {

    //活动
    private MyCollectionActivity activity;


    //搜索标题
    public ObservableField<String> searchTitle = new ObservableField<>("");
    public ObservableField<String> searchContent = new ObservableField<>("");

    //主列表
    public ListAdapter adapter;
    //主列表数据
    private List<MainListItem> items = new ArrayList<>();

    //搜索请求
    public SearchPostReq searchRequest = new SearchPostReq();
    //结果
    private List<GetPostRes> results;

    public AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> onItemClicked(parent, view, position, id);

    //页
    private int pageNum = 0;
    /**
     * Sent as a string in every request, together with the current page number.
     */
    private int pageSize = 10;

    public Presenter presenter = new CollectionPresenter(this);

    //用户Id
    public int userId;

    /**
     * Only sets up the adapter and title; the first load comes from onResume, not from here.
     */
    public MyCollectionActVM(MyCollectionActivity activ, int id) {
        super(activ);
        this.activity = activ;
        this.userId = id;
        adapter = new ListAdapter(activ, R.layout.item_comm_main_list_3_0);

        setTitleText("我的收藏");
        backgroundColor.set("#F6F6F6");
    }

    //结果回调
    public class CollectionResultCallback extends BaseCallback<List<GetPostRes>> {

        private CollectionResultCallback() {
            super();
        }

        /**
         * Errors end only the refresh indicator; the load-more indicator is ended in onComplete.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            activity.finishRefresh();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            activity.finishRefresh();
            activity.finishLoadMore();
        }

        @Override
        public void onSuccess(List<GetPostRes> res) {
            super.onSuccess(res);
            activity.finishRefresh();
            activity.resetNoMoreData();
            // reload sets pageNum to 0 and loadNextPage raises it to 1 before sending, so page 1
            // means a fresh list: results is replaced and items cleared. Later pages append to
            // results, which must already hold page 1.
            if (pageNum == 1) {
                results = res;
                items.clear();
            } else {
                results.addAll(res);
            }

            for (GetPostRes pr : res) {
                MainListItem item = new MainListItem();
                // Zero-based row position, read before the add; it matches the index in results
                // because both lists grow in the same order.
                item.index = items.size();
                item.setActivity(activity);
                item.setTopics(pr.topicNames);
                item.setRes(pr);
                // Type 0 posts show postDetails; other types show postSynopsis, falling back to
                // postDetails when the synopsis is empty.
                if (pr.postType == 0) {
                    item.handleSelectedSubject(activity, itemSpan * 3, pr.postDetails, pr.subjectNames);
                } else {
                    if (TextUtils.isEmpty(pr.postSynopsis))
                        item.handleSelectedSubject(activity, itemSpan * 3, pr.postDetails, pr.subjectNames);
                    else
                        item.handleSelectedSubject(activity, itemSpan * 3, pr.postSynopsis, pr.subjectNames);
                }
                item.onSubjectClickedListener = (view, position, data) -> onSubjectClicked(view, position, data);

                items.add(item);
                item.onItemClickedListener = itemClickListener;
            }
            // 已加载全部数据
            if (items.size() >= totalCount)
                activity.setNoMoreData();

            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }

        private void onSubjectClicked(View view, int position, Object data) {
            // The subject data must be an Integer; it is passed on as the "id" extra.
            startActivity(new Intent(activity, SubjectMainPageActivity.class).putExtra("id", ((Integer) data).intValue()));
        }
    }


    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        // results.get(position) relies on results staying parallel to items; before the first
        // successful page results is null and clicks do nothing.
        if (results != null)
            PostNavigator.openPost(activity, results.get(position));
    }

    public void onSearchClick(TextView view) {
        search(view);
    }

    public void onClearClick(View view) {

        searchTitle.set("");
        // A null keyword makes the next request unfiltered.
        searchRequest.keyword = null;
        reload();
    }

    //搜索
    private void search(TextView view) {

        // Returns without touching the request when the check reports the fields empty.
        if (checkObservableStringNull(searchTitle, searchContent, "请输入搜索内容标题"))
            return;

        searchRequest.keyword = searchTitle.get();
        reload();
    }

    /**
     * 刷新
     */
    public void reload() {
        // Clearing items and notifying empties the list at once; results is kept until page 1
        // arrives and replaces it.
        pageNum = 0;
        items.clear();
        adapter.notifyDataSetChanged();
        loadNextPage();
    }


    public void loadNextPage() {
        pageNum++;
        // Set on every call, since searchRequest is shared and also changed by search and clear.
        searchRequest.collection = "collection";
        searchRequest.pageSize = pageSize + "";
        searchRequest.pageNum = pageNum + "";
        HttpManager.getInstance().getService().post(ApiUrls.SEARCH_POST, searchRequest, new CollectionResultCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, dropping any pages loaded before.
        reload();
    }
}
