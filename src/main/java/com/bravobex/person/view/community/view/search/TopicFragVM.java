/*
 * Backs the topic search tab: each resume reloads topics matching the search text, and the
 * callback rebuilds the list with one title row per topic. The topics list stays in step with the
 * rows, so a tapped row opens that topic's post results for a result. totalCount comes from each
 * response, and loadTopics reads it to tell the fragment there is no more data.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.base.MyListViewModel;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.databinding.ViewmodelListviewBinding;
import app.binding.ListAdapter;
import app.community.model.TitleModel;
import app.community.search.SearchTopicFrag;

import java.util.ArrayList;
import java.util.List;

public class TopicFragVM extends MyListViewModel {

    private SearchTopicFrag fragment;

    private String searchText = "";
    private List<GetTopicRes> topics;
    private int pageIndex = 0;
    private int totalCount = 0;

    public TopicFragVM(SearchTopicFrag fragment, String searchText) {
        super(fragment);
        this.fragment = fragment;
        this.searchText = searchText;
        ((ViewmodelListviewBinding) fragment.databinding).listView.setDivider(new ColorDrawable(Color.parseColor("#08000000")));
        ((ViewmodelListviewBinding) fragment.databinding).listView.setDividerHeight(2);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new ListAdapter(activity, R.layout.item_comm_search_topic);
        items = new ArrayList<>();
        itemClickListener = (parent, view, position, id) -> onTopicClicked(parent, view, position, id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes the reload count as page 1, so an empty result shows the
        // placeholder.
        pageIndex = 0;
        loadTopics();
    }

    private void onTopicClicked(AdapterView<?> parent, View view, int position, long id) {
        // The topic name and id go to the results screen as text, with the id converted to a
        // string; the request code is 1001.
        startActivityForResult(new Intent(activity, SearchTopicResActivity.class)
                .putExtra("text", topics.get(position).topicName)
                .putExtra("id", topics.get(position).topicId + ""), 1001);
    }

    public void loadTopics() {
        if (pageIndex > 0) {
            // Pages hold 30 topics, e.g. on page 2 with 45 topics 60 > 45, so the fragment is told
            // no more data remains.
            if (pageIndex * 30 > totalCount) {
                fragment.onNoMoreData();
            }
        }
        pageIndex++;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchTopicUrl + searchText, null, new TopicCallback());
    }

    public class TopicCallback extends MyBaseViewModel.BaseObserver<List<GetTopicRes>> {

        @Override
        public void onEmpty() {
            super.onEmpty();
            if (pageIndex == 1) {
                fragment.showPlaceholder();
            }
            fragment.finishLoading();
        }

        @Override
        public void onSuccess(List<GetTopicRes> res) {
            super.onSuccess(res);
            // Each response replaces the list rather than appending to it.
            topics = res;
            totalCount = state;
            fragment.finishLoading();
            items.clear();
            for (GetTopicRes topic : res) {
                TitleModel item = new TitleModel();
                item.title = topic.topicName;
                items.add(item);
            }
            fragment.showListView();
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }
}
