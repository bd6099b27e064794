/*
 * Lets the user pick a subject from a searchable, paged list and returns it as the "res" extra
 * with RESULT_OK, or RESULT_CANCELED on back. Every reload (resume, pull-to-refresh or search
 * action) bumps requestGeneration, clears the items and fetches page 1 with the current search
 * text; load-more fetches the next page. Each SubjectListCallback keeps the generation it was
 * created in and ignores its answer once a newer reload has started. A "no more" footer together
 * with the load-more switch marks the end of the list.
 */
package com.bravobex.person.view.community.view.post.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.appcompat.app.AppCompatActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.model.base.ListenerAdapters;
import app.binding.ListAdapter;
import app.security.BaseDataViewModel;
import app.community.model.SubjectItemModel;
import app.community.subject.SubjectEditorListener;
import app.base.ActivityUtils;

import java.util.ArrayList;

public class SelectSubjectActivity extends AppCompatActivity {
    public EditText searchInput;
    public View searchIcon;
    public View loadingView;
    public View emptyView;
    public ListView listView;
    public View footerView;
    public SmartRefreshLayout refreshLayout;
    public ArrayList<SubjectItemModel> items = new ArrayList<>();
    public ArrayList<SubjectRes> subjects = new ArrayList<>();
    public ListAdapter subjectAdapter;
    public int pageNum = 0;
    private int requestGeneration = 0;
    public AdapterView.OnItemClickListener onItemClickListener = (p, v, i, l) -> onItemClicked(p, v, i, l);
    public EditorActionCallback editorActionListener = new SubjectEditorListener(this);

    private void onItemClicked(AdapterView p, View v, int i, long l) {
        // Positions at or past items.size() belong to the footer, which sits right after the last
        // item.
        if (i >= items.size()) {
            return;
        }
        SubjectRes subject = items.get(i).getSubject();
        Intent intent = new Intent();
        intent.putExtra("res", subject);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onSearchAction(TextView v) {
        resetAndReload();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        // Removes the footer whenever it was added, also while it is scrolled off and detached.
        if (listView.getFooterViewsCount() == 1) {
            listView.removeFooterView(footerView);
        }
        resetAndReload();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void resetAndReload() {
        // Makes callbacks still in flight stale; e.g. a page-2 answer for "ab" arriving after the
        // user searched "abc" is discarded.
        requestGeneration++;
        pageNum = 0;
        items.clear();
        subjectAdapter.notifyDataSetChanged();
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadNextPage();
    }

    private void loadNextPage() {
        // The "no more" footer marks the last page as reached
        if (pageNum > 0 && listView.getFooterViewsCount() == 1) {
            return;
        }
        // Raised before the request, so callbacks read 1 for the first page; answers within one
        // generation are told apart only by this shared counter.
        pageNum++;
        SubjectListReq req = new SubjectListReq();
        req.pageNum = pageNum;
        req.subjectName = searchInput.getText().toString();
        req.pageSize = 30;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath, req, new SubjectListCallback());
    }

    public void backClicked(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void clearSearch(View v) {
        searchInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_new_post_select_subject);
        ActivityUtils.applyStatusBar(this);
        listView = findViewById(R.id.lv);
        loadingView = findViewById(R.id.loadingView);
        emptyView = findViewById(R.id.emptyView);
        searchInput = findViewById(R.id.et);
        searchIcon = findViewById(R.id.iv);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        footerView = LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more, null);
        searchInput.setOnEditorActionListener(editorActionListener);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(rl -> onRefresh(rl));
        refreshLayout.setOnLoadMoreListener(rl -> onLoadMore(rl));
        listView.setOnItemClickListener(onItemClickListener);
        // onResume, which runs after onCreate returns, needs this adapter for resetAndReload.
        subjectAdapter = new ListAdapter(this, R.layout.item_comm_main_subject);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen restarts the list from page 1.
        resetAndReload();
    }

    public class SubjectListCallback extends BaseDataViewModel<ArrayList<SubjectRes>> {
        /**
         * Set when loadNextPage constructs the callback, i.e. the generation of the request it
         * answers.
         */
        private final int generation = requestGeneration;

        @Override
        public void onComplete2() {
            super.onComplete2();
            if (generation != requestGeneration) {
                return;
            }
            hideLoading();
            showList();
            if (pageNum == 1) {
                subjects = data;
            } else {
                subjects.addAll(data);
            }
            for (SubjectRes subject : data) {
                SubjectItemModel model = new SubjectItemModel();
                model.bindSubject(subject);
                // Equals the item's list index: after a full first page of 30, the first item of
                // page 2 gets 30.
                model.selectedPosition = items.size();
                // Clicks inside a row take the same onItemClicked path as list item clicks.
                model.secondaryClickListener = ListenerAdapters.toItemClickedListener(onItemClickListener);
                items.add(model);
            }
            subjectAdapter.setDataList(items);
            if (pageNum == 1) {
                // Attached only for page 1; later pages just notify the adapter.
                listView.setAdapter(subjectAdapter);
            }
            subjectAdapter.notifyDataSetChanged();
            // Compares the item count with the inherited state value; once reached, load-more is
            // turned off without adding the footer.
            if (items.size() >= state) {
                refreshLayout.setEnableLoadMore(false);
            }
        }

        @Override
        public void onError2(Throwable throwable) {
            super.onError2(throwable);
            if (generation != requestGeneration) {
                return;
            }
            // An error is handled like an empty answer: the empty view on page 1, the footer on
            // later pages.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            if (generation != requestGeneration) {
                return;
            }
            hideLoading();
            if (pageNum == 1) {
                showEmptyView();
            } else {
                showNoMoreFooter();
            }
        }
    }

    public void showNoMoreFooter() {
        // Keeps the footer from being added twice; while it is attached loadNextPage refuses
        // further pages.
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }
        refreshLayout.setEnableLoadMore(false);
    }

    public void showList() {
        // Clears a footer left from an earlier end of list before items are shown again.
        if (listView.getFooterViewsCount() == 1) {
            listView.removeFooterView(footerView);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void startRefreshAnimation() {
        refreshLayout.getRefreshHeader().onStateChanged(refreshLayout, RefreshState.None, RefreshState.Refreshing);
    }

    public void hideLoading() {
        // Ends both the refresh and the load-more animation, since one callback serves both.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingView.setVisibility(View.GONE);
    }

    public void onEditorAction(TextView v) {
        onSearchAction(v);
    }
}
