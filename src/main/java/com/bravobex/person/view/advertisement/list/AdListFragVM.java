/*
 * Pages ads into two adapters at once, a single-column list and a two-column grid, and switches
 * which one the RecyclerView shows. onRefresh resets pageNum and calls onLoadMore, which
 * increments it and requests ten items. The request goes to the search endpoint when the fragment
 * has search text and to the plain list endpoint otherwise, filtered by author when accountId is
 * nonzero. AdvListCallback appends each page to both adapters and adds or removes a "no more"
 * footer on each. refreshDone records which footer state applies, so setItemCountPerLine can
 * reapply it after a switch. attachRecyclerView must run before setItemCountPerLine, which uses
 * the stored view.
 */
package com.bravobex.person.view.advertisement.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.data.request.advertisement.AdvReq;
import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.detail.AdvDetailActivity;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import androidx.lifecycle.MutableLiveData;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.advertisement.AdListFragment;
import app.advertisement.AdvItemViewModel;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdListFragVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener {
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean loadingMore = new ObservableBoolean(false);
    /**
     * False while the no-more footers are attached: addFooters and AdvListCallback.onEmpty set it
     * false, and removeFooters sets it true.
     */
    public ObservableBoolean refreshDone = new ObservableBoolean(true);
    public FooterQuickAdapter<AdvItemViewModel> singleLineAdapter = new FooterQuickAdapter<>(R.layout.item_ad_form_single_line);
    public FooterQuickAdapter<AdvItemViewModel> gridAdapter = new FooterQuickAdapter<>(R.layout.item_ad_form);

    /**
     * SpaceItemDecoration reads this on every layout to pick grid or list spacing;
     * setItemCountPerLine writes it.
     */
    public MutableLiveData<Integer> spanCount = new MutableLiveData<>(1);

    public SpaceItemDecoration itemDecoration;

    /**
     * The last page requested; starting at 0 makes the first onLoadMore ask for page 1.
     */
    public int pageNum = 0;
    private int accountId;

    private List<AdvRes> advList;

    private AdListFragment fragment;

    private RecyclerView recyclerView;

    /**
     * Each adapter gets its own footer instance, because a View can have only one parent and the
     * getParent checks below depend on that.
     */
    public View noMoreFooter;
    public View noMoreGridFooter;

    /**
     * A primary tap opens the ad detail, and a secondary tap previews the item's media.
     */
    private ItemClickedListener itemClickListener = (view, position, item) -> openDetail(view, position, item);
    private ItemClickedListener previewClickListener = (view, position, item) -> openPreview(view, position, item);

    public AdListFragVM(AdListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
        noMoreFooter = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_list_footer_no_more, null);
        noMoreGridFooter = LayoutInflater.from
                (fragment.getContext()).inflate(R.layout.view_list_footer_no_more, null);
    }

    private void openDetail(View view, int position, Object item) {
        // The tapped item is cast to Serializable and passed under "res", the same key
        // AdvBannerHeader uses.
        startActivity(new Intent(fragment.getActivity(), AdvDetailActivity.class).putExtra("res", (Serializable) item));
    }

    private void openPreview(View view, int position, Object item) {
        // The item's string form is treated as the media URL; an empty string does nothing.
        String url = item.toString();

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A URL ending in .mp4 opens the video previewer with the delete button hidden and the URL
        // as both video and preview image. Anything else opens the image previewer on a one-item
        // list, after creating the external img folder if it is missing.
        if (url.endsWith(".mp4")) {
            startActivity(new Intent(fragment.getActivity(), VideoPreviewActivity.class)
                    .putExtra("showDeleteBtn", false)
                    .putExtra("url", url).putExtra("previewImgUrl", url)
            );
        } else {
            ArrayList<String> images = new ArrayList<>();
            images.add(url);
            File file = new File(Environment.getExternalStorageDirectory() + "/aExampleCo/img");
            if (!file.exists()) {
                file.mkdirs();
            }
            ImagePreviewer.show(fragment.getContext(), Environment.getExternalStorageDirectory() + "/aExampleCo/img", images, 0);
        }
    }

    public void setAccountId(int advAccountId) {
        // Passing the current id does nothing; because the field starts at 0, setAccountId(0)
        // before any load also does nothing, while a new id reloads from page 1.
        if (accountId == advAccountId) {
            return;
        }
        this.accountId = advAccountId;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 0;
        onLoadMore();

        // Both adapters get fresh empty lists, so rows from the previous account or search do not
        // stay on screen.
        singleLineAdapter.setNewData(new ArrayList<>());
        gridAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        AdvReq req = new AdvReq();
        req.pageSize = 10;
        req.pageNum = pageNum;
        req.advName = fragment.searchText;
        // accountId 0 sends no createId, so the list is not filtered by author; an id of 42 sends
        // "42".
        req.createId = accountId == 0 ? null : (accountId + "");

        if (TextUtils.isEmpty(req.advName)) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.advListPath, req, new AdvListCallback());
        } else {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.advSearchPath, req, new AdvListCallback());
        }
    }

    @Override
    public void initData() {
        super.initData();

        onRefresh();
    }

    /**
     * Each footer is removed only while it has a parent, which keeps this and addFooters safe to
     * repeat.
     */
    private void removeFooters() {
        if (noMoreFooter.getParent() != null) {
            singleLineAdapter.removeFooterView(noMoreFooter);
        }

        if (noMoreGridFooter.getParent() != null) {
            gridAdapter.removeFooterView(noMoreGridFooter);
        }

        refreshDone.set(true);
    }

    private void addFooters() {
        if (noMoreFooter.getParent() == null) {
            singleLineAdapter.addFooterView(noMoreFooter);
        }

        if (noMoreGridFooter.getParent() == null) {
            gridAdapter.addFooterView(noMoreGridFooter);
        }

        refreshDone.set(false);
    }

    /**
     * @param itemCountPerLine 一行展示的个数
     */
    public int setItemCountPerLine(int itemCountPerLine) {
        // A count of 1 uses a vertical linear list with the single-line adapter; any other value
        // uses a fixed two-column grid with the grid adapter. The footer state is then reapplied
        // from refreshDone, and the argument is returned unchanged.
        spanCount.setValue(itemCountPerLine);

        if (itemCountPerLine == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(singleLineAdapter);
        } else {
            GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), 2);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(gridAdapter);
        }

        // 刷新footer
        if (refreshDone.get()) {
            removeFooters();
        } else {
            addFooters();
        }

        return itemCountPerLine;
    }

    public class AdvListCallback extends BaseObserver<List<AdvRes>> {
        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            // Undoing the increment makes the next onLoadMore request the same page number again.
            pageNum--;
            // Every outcome flips loadingMore instead of setting a fixed value.
            loadingMore.set(!loadingMore.get());
        }

        @Override
        public void onEmpty() {
            super.onEmpty();

            // An empty first page sets refreshing true. Any empty page marks refreshDone false
            // without attaching the footers.
            if (pageNum == 1) {
                refreshing.set(true);
            }

            loadingMore.set(!loadingMore.get());
            refreshDone.set(false);
        }

        @Override
        public void onComplete2() {
            super.onComplete2();

            // Page 1 replaces advList with the response; later pages append to it, so a later page
            // relies on page 1 having set the list.
            if (pageNum == 1) {
                advList = data;
            } else {
                advList.addAll(data);
            }


            loadingMore.set(!loadingMore.get());
            refreshing.set(false);

            // Each item gets one view model that both adapters share, so the list and the grid
            // hold the same objects.
            for (AdvRes item : data) {
                AdvItemViewModel itemViewModel = new AdvItemViewModel();
                itemViewModel.bind(fragment.getContext(), item);
                itemViewModel.onPrimaryClick = itemClickListener;
                itemViewModel.onSecondaryClick = previewClickListener;
                singleLineAdapter.addData(itemViewModel);
                gridAdapter.addData(itemViewModel);
            }

            // The footers come off while state exceeds the rows in the single-line adapter and go
            // on once the rows reach it. For example, with state 25, 20 rows removes them and 30
            // rows adds them.
            if (state > singleLineAdapter.getData().size()) {
                removeFooters();
            } else {
                addFooters();
            }
        }
    }

    public void attachRecyclerView(RecyclerView rv) {
        recyclerView = rv;

        // The decoration is created once and reused, but every call adds it to the given view.
        if (itemDecoration == null) {
            itemDecoration = new SpaceItemDecoration(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12));
        }

        rv.addItemDecoration(itemDecoration);
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // In the grid every item gets left spacing, and items at odd adapter positions also
            // get right spacing. A two-column row therefore has spacing at both outer edges and
            // one gap between the columns, while the list gets top spacing only.
            if (spanCount.getValue() == 2) {
                outRect.left = spacing;

                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.right = spacing;
                }
            }

            outRect.top = spacing;
        }
    }
}
