/*
 * Pages one account's advertisements, grouped by date, into an adapter, while advList keeps the
 * raw AdvRes rows in the same order so that a click can open the matching detail screen. Requests
 * send whatever userId holds, which is 0 until setUserId is called. refresh restarts at page 1,
 * and onResume either refreshes an empty list or reloads every row already shown in one request.
 * AdListCallback turns each date group into list items, marks the first row of each new date with
 * a year and month, and sets hasMore from the row count. Every response inverts minItemCount.
 */
package com.bravobex.person.view.community.view.profile.fragments;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.data.response.advertisement.ProfileAdvListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.detail.AdvDetailActivity;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.FooterQuickAdapter;
import app.base.AnalyticsViewModelFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdFragVM extends MyBaseViewModel {
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean hasMore = new ObservableBoolean(true);
    /**
     * Inverted on every response, whether success, error or empty, so bound views see a change
     * each time a reply arrives rather than a value that tracks a count.
     */
    public ObservableBoolean minItemCount = new ObservableBoolean(true);
    public FooterQuickAdapter<MainListItem> list;
    /**
     * Runs parallel to the adapter's rows, because both are appended in the same loop; onItemClick
     * uses the adapter position as an index into it.
     */
    public List<AdvRes> advList;
    public ObservableInt filterIndex = new ObservableInt(0);
    private View footerView;
    private int pageNum = 0;
    private int pageSize = 10;
    private int userId;
    public AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> onItemClick(parent, view, position, id);

    public ProfileAdFragVM(AnalyticsViewModelFragment fragment) {
        super(fragment);
        list = new FooterQuickAdapter<>(R.layout.item_profile_artical_3_0);
        footerView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_list_footer_no_more, null);
    }

    private void addFooter() {
        hasMore.set(false);
        Log.e("======", String.format("addFooterView: %s", "add footer view"));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (advList != null && advList.size() > 0) {
            startActivity(new Intent(fragment.getActivity(), AdvDetailActivity.class).putExtra("res", advList.get(position)));
        }
    }

    private void removeFooter() {
        hasMore.set(true);
        // Removes the footer only when footerView is currently attached to a parent.
        if (footerView.getParent() != null) {
            list.removeFooterView(footerView);
        }
    }

    private void flipGridFlag() {
        this.minItemCount.set(!minItemCount.get());
    }

    public void refresh() {
        this.pageNum = 0;
        // advList is not cleared here; because pageNum goes back to 0, the next onSuccess sees
        // page 1 and starts a new advList.
        list.setNewData(new ArrayList<>());
        this.loadPage();
    }

    public void loadPage() {
        hasMore.set(true);
        this.pageNum++;
        PostListReq req = new PostListReq();
        req.pageNum = pageNum;
        req.accountId = "" + userId;
        // The page size goes out as a string in this request type, unlike the numeric page number.
        req.pageSize = "" + pageSize;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.advAccountDynamicsPath, req,
                new AdListCallback().setNeedGroup(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With rows already loaded, page 1 is requested again with pageSize equal to the current
        // row count. For example, three pages of 10 come back as one request for 30. Data and
        // advList are cleared and the adapter is notified.
        if (list.getItemCount() == 0) {
            this.refresh();
        } else {
            PostListReq req = new PostListReq();
            req.pageNum = 1;
            req.accountId = "" + userId;
            req.pageSize = "" + list.getItemCount();
            advList = new ArrayList<>();
            list.setNewData(new ArrayList<>());
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.advAccountDynamicsPath, req,
                    new AdListCallback().setNeedGroup(true));
        }
    }

    public void setFilter(int filter) {
        filterIndex.set(filter);
        this.refresh();
    }

    public void setUserId(int accountId) {
        this.userId = accountId;
    }

    public class AdListCallback extends MyBaseViewModel.BaseObserver<List<ProfileAdvListRes>> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            flipGridFlag();
            refreshing.set(false);
            // A reply for page 1 starts a fresh advList, so rows from earlier loads don't offset
            // the click index.
            if (ProfileAdFragVM.this.pageNum == 1) {
                advList = new ArrayList<>();
            }
            for (ProfileAdvListRes res : data) {
                // All rows of a date group go into advList before their items are built, which
                // keeps advList in the same order as the adapter.
                advList.addAll(res.rows);
                for (int i = 0; i < res.rows.size(); i++) {
                    AdvRes res1 = res.rows.get(i);
                    MainListItem item = new MainListItem();
                    item.dateBackup = res.date;
                    // 每个日期分组的第一项显示年月
                    if (i == 0 && (list.getData().size() == 0 ||
                            !res.date.equals(list.getData().get(list.getData().size() - 1).dateBackup))) {
                        // The date is split on the character 年: the year part loses its first two
                        // characters, so a four-digit year shows as two digits, and the text after
                        // 年 becomes the month.
                        String[] ss = res.date.split("年");
                        item.year = ss[0].substring(2);
                        item.month = ss[1];
                    }
                    item.voteTitle = TextUtils.isEmpty(res1.advName) ? new SpannableStringBuilder("") : new SpannableStringBuilder(res1.advName);
                    // An empty cover gives no media, a cover ending in .mp4 is treated as a video,
                    // and anything else is treated as one image.
                    if (TextUtils.isEmpty(res1.advCover)) {
                        item.videoUrl = null;
                        item.imgUrls = new ArrayList<>();
                    } else if (res1.advCover.endsWith(".mp4")) {
                        item.videoUrl = res1.advCover;
                        GetPostRes.PhotoUrls urls = new GetPostRes.PhotoUrls();
                        urls.photoUrl = res1.advCover;
                        item.videoUrls = new ArrayList<>();
                        item.videoUrls.add(urls);
                    } else {
                        item.imgUrls = new ArrayList<>();
                        GetPostRes.PhotoUrls urls = new GetPostRes.PhotoUrls();
                        urls.photoUrl = res1.advCover;
                        item.imgUrls.add(urls);
                    }
                    item.index = list.getData().size();
                    item.timeStr = res1.createTime;
                    item.bShowCollBtn.set(false);
                    // Values over 1000 are shortened with integer division: 2500 gives "2k" and
                    // 1999 gives "1k", while exactly 1000 stays "1000".
                    if (res1.likeNumber > 1000) {
                        item.likeCountStr.set(res1.likeNumber / 1000 + "k");
                    } else {
                        item.likeCountStr.set(res1.likeNumber + "");
                    }
                    item.onItemClickedListener = onItemClickListener;
                    list.addData(item);
                }
                // Checked after each date group, so the row count after the last group of the
                // reply decides the final hasMore value.
                if (list.getData().size() < state) {
                    ProfileAdFragVM.this.removeFooter();
                } else {
                    ProfileAdFragVM.this.addFooter();
                }
            }
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            // An error only inverts the flag and leaves hasMore and refreshing as they were.
            flipGridFlag();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            flipGridFlag();
            // An empty first page sets refreshing to true; an empty later page stops further
            // loading.
            if (ProfileAdFragVM.this.pageNum == 1) {
                refreshing.set(true);
            } else {
                hasMore.set(false);
            }
        }
    }
}
