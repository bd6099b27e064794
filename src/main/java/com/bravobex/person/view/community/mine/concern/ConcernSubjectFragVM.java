/*
 * Backs a paged, searchable list of followed subjects. onRefresh resets pageNum and onLoadMore
 * requests the next page of 20 from subjectFollowMinePath, filtered by keyword.
 * SubjectsLoadCallback appends valid entries to subjects and the adapter in lockstep, so a row's
 * position indexes subjects for follow and open taps. Follow taps post to subjectFollowPath, and
 * SubjectFollowCallback flips the tapped model's expanded flag. The loaded total is compared with
 * the observer's state value to drive hasMore and the adapter footer.
 */
package com.bravobex.person.view.community.mine.concern;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.network.api.ApiManager;
import app.network.api.HttpListener;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.model.SubjectItemModel;
import app.community.mine.action.concern.ConcernSubjectEditorListener;
import app.community.mine.action.concern.ConcernSubjectFrag;
import app.community.profile.fragments.CountChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConcernSubjectFragVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener {
    public ObservableField<String> keyword = new ObservableField<>("");
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean hasMore = new ObservableBoolean(true);
    public ObservableBoolean loadFailed = new ObservableBoolean(false);

    public List<SubjectRes> subjects = new ArrayList<>();

    /**
     * Number of the last page requested. It is 0 after onRefresh, and onLoadMore pre-increments
     * it, so the first request asks for page 1.
     */
    private int pageNum = 0;

    private ItemClickedListener followListener = (v, p, o) -> onFollowClick(v, p, o);
    public ItemClickedListener subjectListener = (v, p, o) -> openSubject(v, p, o);
    public EditorActionCallback pageListener = new ConcernSubjectEditorListener(this);
    public CountChangeListener listener;
    public ConcernSubjectFrag fragment;
    public FooterQuickAdapter<SubjectItemModel> adapter;


    public ConcernSubjectFragVM(ConcernSubjectFrag fragment, CountChangeListener listener) {
        super(fragment);
        this.listener = listener;
        this.fragment = fragment;
        adapter = new FooterQuickAdapter<>(R.layout.item_comm_main_subject);
        // When the search text becomes empty, onClearClick resets the list and reloads from page
        // 1.
        keyword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(keyword.get())) onClearClick(null);
            }
        });
    }


    private void onFollowClick(View v, int p, Object o) {
        ConcernReq req = new ConcernReq();
        // The tapped model's current state: true sends operationType 2 and false sends 1. The
        // callback stores it for flipping expanded afterwards.
        boolean b = (boolean) o;
        req.operationType = b ? 2 : 1;
        req.followSubjectId = subjects.get(p).subjectId;
        SubjectFollowCallback callback = new SubjectFollowCallback();
        callback.position = p;
        callback.following = b;
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.subjectFollowPath, req, callback);
    }

    private void openSubject(View v, int p, Object o) {
        startActivity(new Intent(activity, SubjectMainPageActivity.class)
                .putExtra("id", subjects.get(p).subjectId));
    }

    private void onSearchEnter(TextView v) {
        search(v);
    }


    @Override
    public void onRefresh() {
        pageNum = 0;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        SubjectListReq req = new SubjectListReq();
        req.pageSize = 20;
        req.pageNum = ++pageNum;
        // keyword is sent on every page, so later pages keep the same filter as the first.
        req.subjectName = keyword.get();
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.subjectFollowMinePath, req, new SubjectsLoadCallback());
    }

    public void onClearClick(View v) {
        keyword.set("");
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }


    /**
     * No empty-text check is made here. An empty keyword is simply sent as subjectName.
     */
    public void search(View v) {
        onRefresh();
    }

    public void onSearchClick(TextView v) {
        onSearchEnter(v);
    }

    public class SubjectsLoadCallback extends BaseObserver<List<SubjectRes>> {

        @Override
        public void onComplete2() {
            super.onComplete2();
            refreshing.set(!refreshing.get());
            loadFailed.set(false);
            // the first page replaces what was loaded before
            if (pageNum == 1) {
                subjects = new ArrayList<>();
                adapter.setNewData(new ArrayList<>());
            }
            for (SubjectRes res : data) {
                Log.e("======", String.format("onComplete: %s", HttpListener.GSON.toJson(res)));
                // Null entries or entries without a subjectName are skipped from both lists, so
                // subjects and adapter data stay index-aligned.
                if (res == null || res.subjectName == null) continue;
                subjects.add(res);
                SubjectItemModel model = new SubjectItemModel();
                model.bindSubject(res);
                model.primaryClickListener = followListener;
                model.secondaryClickListener = subjectListener;
                // expanded starts true for every loaded subject. SubjectFollowCallback later flips
                // it as the followed state.
                model.expanded.set(true);
                model.loading = true;
                // The adapter size before adding equals this model's index.
                model.selectedPosition = adapter.getData().size();
                adapter.addData(model);
            }
            // The observer's state value acts as the total. With state 45 and pages of 20, page 3
            // brings the adapter to 45, so hasMore becomes false. Skipped entries would keep it
            // true.
            if (adapter.getData().size() >= state) hasMore.set(false);
            else hasMore.set(true);
            adapter.updateFooter(fragment.getContext(), hasMore.get());
            listener.onCountChanged(1, state);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            refreshing.set(!refreshing.get());
        }

        @Override
        public void onEmpty() {
            refreshing.set(!refreshing.get());
            super.onEmpty();
            // Only an empty first page sets loadFailed. An empty later page leaves the rows
            // already shown.
            if (pageNum == 1) loadFailed.set(true);
        }
    }

    public class SubjectFollowCallback extends BaseObserver<String> {
        public int position;
        public boolean following;

        @Override
        public void onComplete2() {
            super.onComplete2();
            // The success path reuses onEmpty, so success and empty replies both flip the tapped
            // model's expanded flag.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // Writes the inverse of the state at tap time. For example, a subject tapped while
            // expanded is true becomes false.
            adapter.getData().get(position).expanded.set(!following);
        }
    }
}
