/*
 * Backs a searchable list of followed accounts. Resume, search, clear and refresh all send the
 * shared searchReq to followListPath, and AdsLoadCallback rebuilds advUsers and the FollowItem
 * rows in adapter from the same response. Because the rows are built in response order, a row's
 * position is also its index into advUsers, which onFollowClick relies on. A follow tap sends a
 * ConcernReq to followUrl, and AdsFollowCallback flips that row's followedField when the call
 * returns. Each load also reports a count through CountChangeListener and shows or hides the
 * fragment's footer.
 */
package com.bravobex.person.view.community.mine.concern;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bravobex.data.request.advertisement.ConcernedAdvUserReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.advertisement.AdvUserRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.ListAdapter;
import app.community.mine.action.concern.ConcernAdsEditorListener;
import app.community.mine.action.concern.ConcernAdsFrag;
import app.community.profile.fragments.CountChangeListener;
import app.feature.data.message.model.letter.FollowItem;

import java.util.ArrayList;
import java.util.List;

public class ConcernAdsFragVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener {
    public ObservableField<String> keyword = new ObservableField<>("");
    public ObservableField<String> hint = new ObservableField<>("");
    public ObservableBoolean loadFailed = new ObservableBoolean(false);
    /**
     * Reused for every load. employeeNick is the only field set here, and null means the list is
     * not filtered by nickname.
     */
    public ConcernedAdvUserReq searchReq = new ConcernedAdvUserReq();

    public List<AdvUserRes> advUsers;


    /**
     * These listeners are attached to every FollowItem built in AdsLoadCallback, so row taps route
     * back into this view model.
     */
    private ItemClickedListener followListener = (v, p, o) -> onFollowClick(v, p, o);
    private ItemClickedListener profileListener = (v, p, o) -> openProfile(v, p, o);
    public EditorActionCallback pageListener = new ConcernAdsEditorListener(this);
    public ConcernAdsFrag fragment;
    public CountChangeListener listener;
    public ListAdapter adapter;
    public List<FollowItem> items;



    public ConcernAdsFragVM(ConcernAdsFrag fragment, CountChangeListener listener) {
        super(fragment);
        this.fragment = fragment;
        this.listener = listener;
        adapter = new ListAdapter(activity, R.layout.item_comm_msg_concern);
        items = new ArrayList<>();
        // Any change that leaves keyword null or empty calls onClearClick, so deleting the search
        // text drops the nickname filter and reloads without pressing search.
        keyword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(keyword.get())) onClearClick(null);
            }
        });
    }

    private void onFollowClick(View v, int p, Object o) {
        ConcernReq req = new ConcernReq();
        // o carries the tapped row's current followed state. true is sent as operationType 2 and
        // false as 1, and the same value is kept in the callback so the row can be flipped
        // afterwards.
        boolean b = (boolean) o;
        req.operationType = b ? 2 : 1;
        req.followAccountId = advUsers.get(p).accountId;
        AdsFollowCallback callback = new AdsFollowCallback();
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


    @Override
    public void onRefresh() {
        // No paging state is kept, so refresh and load-more both send the same request and get the
        // whole filtered list back.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.followListPath, searchReq, new AdsLoadCallback());
    }

    public void onClearClick(View v) {
        keyword.set("");
        // The filter is cleared before reloading so the next request returns the unfiltered list.
        searchReq.employeeNick = null;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }


    public void search(View v) {
        // When the helper returns true the method stops before writing searchReq, so the previous
        // filter stays in effect.
        if (checkObservableStringNull(keyword, hint, "请输入搜索用户昵称")) return;
        searchReq.employeeNick = keyword.get();
        onRefresh();
    }

    public void onSearchClick(TextView v) {
        onSearchEnter(v);
    }

    public class AdsLoadCallback extends BaseObserver<List<AdvUserRes>> {

        @Override
        public void onComplete2() {
            super.onComplete2();
            fragment.removeFooter();
            advUsers = data;
            loadFailed.set(false);
            // Each load replaces the list rather than appending, so startIndex is always 0 and
            // position equals i.
            items.clear();
            int startIndex = items.size();
            for (int i = 0; i < data.size(); i++) {
                AdvUserRes res = data.get(i);
                FollowItem item = new FollowItem();
                // loading is true only for employeeType 2.
                item.loading = res.employeeType == 2;
                // Accounts with a positive authType get count -1; all others carry their
                // virtualTypeId.
                item.count = res.authType > 0 ? -1 : res.virtualTypeId;
                // Keeps only the text before the first space of followTime.
                item.subject = res.followTime.split(" ")[0] + " 关注了Ta";
                item.avatarUrl = res.avatar;
                item.userName = res.employeeNick;
                item.followClickListener = followListener;
                // Every loaded row starts as followed.
                item.followedField.set(true);
                item.position = startIndex + i;
                item.accountId = res.accountId;
                item.itemClickListener = profileListener;
                item.tag = PositionLookup.getPositionName(res.authType);
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            // Reports slot 2 with the observer's state value.
            listener.onCountChanged(2, state);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // advUsers and items are left as they were; only the flag, a zero count and the footer
            // change.
            loadFailed.set(true);
            listener.onCountChanged(2, 0);
            fragment.addFooter();
        }
    }

    /**
     * Holds the row index and its followed state at tap time, so the reply can update that row.
     */
    public class AdsFollowCallback extends BaseObserver<String> {
        public int position;
        public boolean following;

        @Override
        public void onComplete2() {
            super.onComplete2();
            // Sets the opposite of the state at tap time: a row tapped while followed (true)
            // becomes false. onEmpty below does the same.
            items.get(position).followedField.set(!following);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            items.get(position).followedField.set(!following);
        }
    }
}
