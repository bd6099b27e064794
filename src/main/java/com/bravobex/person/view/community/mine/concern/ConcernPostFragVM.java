/*
 * Backs a searchable list of followed users shown as FollowItem rows. Resume, search, clear and
 * refresh all go through loadData, which sends the shared ModifyProfileReq to followListPath and
 * hands the reply to PostsLoadCallback. That callback rebuilds posts and items together from the
 * response, so a row's position indexes posts in onFollowClick. Follow taps post a ConcernReq to
 * followUrl, and PostFollowCallback flips the row's followedField. A failed load is routed into
 * the same handling as an empty one.
 */
package com.bravobex.person.view.community.mine.concern;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.request.mine.profile.ModifyProfileReq;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.ListAdapter;
import app.community.mine.action.concern.ConcernPostEditorListener;
import app.community.mine.action.concern.ConcernPostFrag;
import app.community.profile.fragments.CountChangeListener;
import app.feature.data.message.model.letter.FollowItem;

import java.util.ArrayList;
import java.util.List;

public class ConcernPostFragVM extends MyBaseViewModel {
    public ObservableField<String> keyword = new ObservableField<String>("");
    public ObservableField<String> hint = new ObservableField<String>("");
    /**
     * Only employeeNick is set here. null means no nickname filter and the keyword text means a
     * filter.
     */
    public ModifyProfileReq searchReq = new ModifyProfileReq();

    public List<ConcernListRes> posts;


    private ItemClickedListener followListener = (v, p, o) -> onFollowClick(v, p, o);
    private ItemClickedListener profileListener = (v, p, o) -> openProfile(v, p, o);
    public EditorActionCallback pageListener = new ConcernPostEditorListener(this);
    public CountChangeListener listener;
    public ConcernPostFrag fragment;
    public ListAdapter adapter;
    public List<FollowItem> items;

    public ConcernPostFragVM(ConcernPostFrag fragment, CountChangeListener listener) {
        super(fragment);
        this.listener = listener;
        this.fragment = fragment;
        adapter = new ListAdapter(activity, R.layout.item_comm_msg_concern);
        items = new ArrayList<>();
        // Emptying the search text triggers onClearClick, which clears the filter and reloads.
        keyword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(keyword.get())) onClearClick(null);
            }
        });
    }

    private void onFollowClick(View v, int p, Object o) {
        ConcernReq req = new ConcernReq();
        // The tapped row's current followed state: true sends operationType 2 and false sends 1.
        // The callback keeps it so it can flip the row after the request.
        boolean b = (boolean) o;
        req.operationType = b ? 2 : 1;
        req.followAccountId = posts.get(p).accountId;
        PostFollowCallback callback = new PostFollowCallback();
        callback.position = p;
        callback.following = b;
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.followUrl, req, callback);
    }

    private void openProfile(View v, int p, Object o) {
        startActivity(new Intent(activity, NewProfileActivity.class)
                .putExtra("id", p));
    }

    private void onSearchEnter(TextView v) {
        search(v);
    }


    /**
     * There is no paging, so every refresh replaces the list with the whole response.
     */
    public void refresh() {
        loadData();
    }

    public void loadData() {
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.followListPath, searchReq, new PostsLoadCallback());
    }

    public void onClearClick(View v) {
        keyword.set("");
        searchReq.employeeNick = null;
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }


    public void search(View v) {
        // Returns before changing searchReq when the helper returns true, so an empty search keeps
        // the previous filter.
        if (checkObservableStringNull(keyword, hint, "请输入搜索用户昵称")) return;
        searchReq.employeeNick = keyword.get();
        refresh();
    }

    public void onSearchClick(TextView v) {
        onSearchEnter(v);
    }

    public class PostsLoadCallback extends BaseObserver<List<ConcernListRes>> {

        @Override
        public void onComplete2() {
            super.onComplete2();
            posts = data;
            fragment.showEmpty();
            // The list is cleared before rebuilding, so startIndex is 0 and each row's position is
            // its index in data and posts.
            items.clear();
            int startIndex = items.size();
            for (int i = 0; i < data.size(); i++) {
                ConcernListRes res = data.get(i);
                FollowItem item = new FollowItem();
                item.loading = res.employeeType == 2;
                item.count = res.virtualTypeId;
                // A positive authType overrides virtualTypeId with -1.
                if (res.authType > 0) item.count = -1;
                // The date part of followTime (the text before the first space) is joined with the
                // response message.
                item.subject = res.followTime.split(" ")[0] + " " + res.msg;
                item.avatarUrl = res.avatar;
                item.userName = res.employeeNick;
                item.followClickListener = followListener;
                item.followedField.set(true);
                item.position = startIndex + i;
                item.accountId = res.accountId;
                item.itemClickListener = profileListener;
                item.tag = PositionLookup.getPositionName(res.authType);
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            // Reports slot 0 with the observer's state value.
            listener.onCountChanged(0, state);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            // Errors fall through to onEmpty, so a failed load also reports a count of 0. items
            // and posts keep their previous contents.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            fragment.showContent();
            listener.onCountChanged(0, 0);
        }
    }

    /**
     * Stores the row index and the followed state at tap time for use when the follow request
     * returns.
     */
    public class PostFollowCallback extends BaseObserver<String> {
        public int position;
        public boolean following;

        @Override
        public void onComplete2() {
            super.onComplete2();
            // Writes the inverse of the state at tap time. For example, following false becomes
            // true. onEmpty applies the same flip.
            items.get(position).followedField.set(!following);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            items.get(position).followedField.set(!following);
        }
    }
}
