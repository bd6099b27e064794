/*
 * Runs a paged post search for one keyword and builds MainListItem rows into a ListAdapter;
 * videoSearch picks video posts ("1") or the others ("0"). initData requests the first page, and
 * each later loadArticles call asks for the next. The callback tells the hosting Page when loading
 * ends, when the first page is empty, when the row count has reached the observer's state and when
 * to show the list. A row opens its post, its author's profile or a topic search.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bravobex.data.request.community.SearchPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.base.MyListViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.binding.ListAdapter;
import app.community.detail.PostNavigator;
import app.base.AnalyticsViewModelFragment;
import app.community.search.SearchArticalFrag;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Article posts found by one search term, page by page; a row opens its post, author or topic.
 * VideoFragVM lists the video posts the same way.
 */
public class ArticalFragVM extends MyListViewModel<MainListItem> {
    /** The result page's list and placeholder, which the answers switch. */
    public interface Page {
        void showPlaceholder();

        void finishLoading();

        void onNoMoreData();

        void showListView();
    }

    private final Page searchFragment;
    private final String searchKeyword;
    /** "1" searches video posts, "0" the others. */
    private final String videoSearch;
    private int pageNum = 0;

    public ArticalFragVM(SearchArticalFrag fragment, String keyword) {
        this(fragment, keyword, "0");
    }

    /**
     * F must be both the base fragment type and a Page, so one object can feed the base view model
     * and also take the page callbacks.
     */
    protected <F extends AnalyticsViewModelFragment<?, ?> & Page> ArticalFragVM(F fragment, String keyword, String videoSearch) {
        super(fragment);
        this.searchKeyword = keyword;
        this.searchFragment = fragment;
        this.videoSearch = videoSearch;
        adapter = new ListAdapter();
        adapter.setContext(fragment.getContext());
        adapter.setLayoutId(R.layout.item_comm_main_list_3_0);
        // Stored in the base field so that every row built in onSuccess shares this one handler.
        itemClickListener = this::onItemClicked;
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Reads items at click time, so after a new first page the position maps into the new
        // list.
        PostNavigator.jumpToPost(activity, items.get(position).res);
    }

    private final ItemClickedListener userListener = (v, pos, data) ->
            startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", pos));

    /**
     * data must be a GetTopicRes; the topic's name and its id, as a string, go to the topic search
     * screen.
     */
    private final ItemClickedListener topicListener = (v, pos, data) -> {
        GetTopicRes item = (GetTopicRes) data;
        startActivity(new Intent(activity, SearchTopicResActivity.class)
                .putExtra("text", item.topicName)
                .putExtra("id", item.topicId + ""));
    };

    /** The next page; the first call asks for page 1. */
    public void loadArticles() {
        // Counted before the request and read again when the answer arrives, so the callbacks
        // compare against the page just asked for.
        pageNum++;
        SearchPostReq req = new SearchPostReq();
        req.keyword = searchKeyword;
        req.pageNum = pageNum + "";
        req.currentVideoSearch = videoSearch;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchPostUrl, req, new SearchResultCallback());
    }

    public class SearchResultCallback extends MyBaseViewModel.BaseObserver<List<GetPostRes>> {
        @Override
        public void onEmpty() {
            super.onEmpty();
            // Only an empty first page shows the placeholder; an empty later page just ends the
            // loading state.
            if (pageNum == 1) {
                searchFragment.showPlaceholder();
            }
            searchFragment.finishLoading();
        }

        @Override
        public void onSuccess(List<GetPostRes> list) {
            super.onSuccess(list);
            searchFragment.finishLoading();
            // The first page starts a new list, so a fresh search keeps no rows from an earlier
            // one.
            if (pageNum == 1) items = new ArrayList<>();
            if (list == null || list.isEmpty()) {
                onEmpty();
                return;
            }
            for (GetPostRes item : list) {
                MainListItem mainItem = new MainListItem();
                mainItem.index = items.size();
                mainItem.setRes(item);
                mainItem.bShowCollBtn.set(false);
                mainItem.setActivity(fragment.getActivity());
                mainItem.onUserClickedListener = userListener;
                mainItem.onItemClickedListener = itemClickListener;
                mainItem.onSubjectClickedListener = topicListener;
                // The row text is the full details when postType is 0 or the synopsis is empty,
                // and the synopsis otherwise, given a budget of three lines of textCountPerLine
                // characters.
                mainItem.handleSelectedSubject(fragment.getContext(), textCountPerLine * 3,
                        item.postType == 0 || TextUtils.isEmpty(item.postSynopsis) ? item.postDetails : item.postSynopsis, item.subjectNames);
                items.add(mainItem);
            }
            // Once the rows reach the observer's state, the page stops offering more: with state
            // 23 and pages of 10, this happens when the third page brings the count to 23.
            if (items.size() >= state) {
                searchFragment.onNoMoreData();
            }
            searchFragment.showListView();
            // The whole list is handed over and the adapter is redrawn in full, for appended pages
            // as well as the first.
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadArticles();
    }
}
