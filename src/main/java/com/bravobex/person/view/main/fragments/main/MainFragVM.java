/*
 * Backs the home tab. initData requests the news list, the unread-message flag and featured
 * activities, then starts paged loading of recommended goods. News goes straight to
 * MainNewsFragment.showNews, while the unread flag and up to two activities are exposed as fields
 * for binding. Recommended goods build up in recomGoods across pages, driven by loadRecom and
 * reset by reload, with loadingRecom and hasMoreRecom guarding requests. Item taps open H5 pages
 * whose URLs carry the session token and openId.
 */
package com.bravobex.person.view.main.fragments.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.BaseModel;
import com.bravobex.data.response.community.UnreadMsgRes;
import com.bravobex.data.response.main.MainActiveRes;
import com.bravobex.data.response.main.NewsListBean;
import com.bravobex.data.response.main.RecomRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.main.h5.DetailH5Activity;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.main.message.MessageKindActivity;
import com.bravobex.person.view.main.party.PartyActivity;
import com.bravobex.person.view.news.NewsActivity;
import com.bravobex.person.view.test.TestActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.FooterQuickAdapter;
import app.session.UserSession;
import app.main.news.MainNewsFragment;
import app.main.news.PositionClickItem;
import app.main.news.TagClickItem;

import java.util.ArrayList;
import java.util.List;

public class MainFragVM extends MyBaseViewModel {
    /**
     * Backing list for recomAdapter across all loaded pages; each item's position is its index
     * here.
     */
    private List<PositionClickItem> recomGoods;
    private MainNewsFragment mainFragment;
    public ObservableBoolean hasUnread = new ObservableBoolean(false);

    public FooterQuickAdapter<PositionClickItem> recomAdapter = new FooterQuickAdapter<>(R.layout.item_main_recom);

    /**
     * These are plain fields, so ActiveCallback calls notifyChange after setting them.
     */
    public TagClickItem firstActivity = null;
    public TagClickItem secondActivity = null;
    public ObservableBoolean hasFirstActivity = new ObservableBoolean(false);
    public ObservableBoolean hasSecondActivity = new ObservableBoolean(false);

    public MainFragVM(MainNewsFragment fragment) {
        super(fragment);
        this.mainFragment = fragment;
    }

    private AdapterView.OnItemClickListener recomClickListener =
            (parent, view, position, id) -> onRecomItemClick(parent, view, position, id);

    private AdapterView.OnItemClickListener activityClickListener
            = ((parent, view, position, id) -> onActivityItemClick(parent, view, position, id));

    private void onRecomItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Fills mallDetailUrl with the item's goods URL tag, the token and openId, in that order.
        // Indexing recomGoods by position works because each item stores its running index.
        String url = String.format(UrlConfig.mallDetailUrl,
                recomGoods.get(position).tag,
                UserSession.getToken(),
                UserSession.getUserInfo().openId);
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("goback", false)
                .putExtra("url", url)
                .putExtra("title", "商品详情")
        );
    }

    private void onActivityItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity id comes from the tapped view's tag; for example, id 42 gives
        // shareH5PageUrl/activity/42?t=<token>&o=<openId>.
        String activityId = view.getTag().toString();
        String path = String.format("%s/activity/%s?t=%s&o=%s"
                , UrlConfig.shareH5PageUrl
                , activityId
                , UserSession.getToken()
                , UserSession.getUserInfo().openId);
        startActivity(new Intent(activity, DetailH5Activity.class)
                .putExtra("title", "活动详情")
                .putExtra("goback", false)
                .putExtra("url", path));
    }

    @Override
    public void initData() {
        ApiManager.getInstance().getRequestHelper()
                .getNewsList(new NewsCallback());
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.messageNoticePath, null, new UnreadCallback());
        ApiManager.getInstance().getRequestHelper()
                .getMainActivities(new ActiveCallback());
        // recomGoods must exist before reload, which clears it and then requests page 1.
        recomGoods = new ArrayList<>();
        recomAdapter.setNewData(recomGoods);
        reload();
    }

    public void onMsgClicked(View view) {
        startActivity(new Intent(activity, MessageKindActivity.class));
    }

    public void reload() {
        // pageIndex goes back to 0 because loadRecom increments it before requesting, so the first
        // request asks for page 1. If a page request is still in flight, loadRecom returns early
        // and that earlier response refills the cleared list.
        pageIndex = 0;
        hasMoreRecom = true;
        recomGoods.clear();
        recomAdapter.notifyDataSetChanged();
        loadRecom();
    }

    public void test(View view) {
        startActivity(new Intent(activity, TestActivity.class));
    }

    public void openNewsDetail(String newsId) {
        String path = String.format("%s/news/%s?t=%s&o=%s"
                , UrlConfig.shareH5PageUrl
                , newsId
                , UserSession.getToken()
                , UserSession.getUserInfo().openId);
        startActivity(new Intent(activity, DetailH5Activity.class)
                .putExtra("title", "新闻详情")
                .putExtra("goback", false)
                .putExtra("url", path));
    }

    public void openNewsList(View view) {
        startActivity(new Intent(activity, NewsActivity.class));
    }

    private boolean loadingRecom = false;
    private boolean hasMoreRecom = true;
    private int pageIndex = 0;

    public void loadRecom() {
        // Only one request runs at a time; loadingRecom is cleared in both RecomCallback outcomes.
        if (loadingRecom) {
            return;
        }
        if (!hasMoreRecom) {
            return;
        }
        // Example: after reload, successive calls request pages 1, 2 and 3. On error the index is
        // not rolled back, so the next call asks for the following page.
        pageIndex++;
        loadingRecom = true;
        ApiManager.getInstance().getRequestHelper()
                .getRecommendGoods(pageIndex, new RecomCallback());
    }

    public void openParty(View view) {
        startActivity(new Intent(activity, PartyActivity.class));
    }

    public class NewsCallback extends BaseObserver<List<NewsListBean>> {
        private NewsCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            mainFragment.showNews(data);
        }
    }

    public class UnreadCountCallback extends BaseObserver<Integer> {
        private UnreadCountCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // Only raises the flag; a zero count leaves it unchanged.
            if (data > 0) {
                hasUnread.set(true);
            }
        }
    }

    public class UnreadCallback extends BaseObserver<UnreadMsgRes> {
        private UnreadCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // Unlike UnreadCountCallback, this sets the flag both ways.
            hasUnread.set(data.unreadFlag);
        }
    }
    public class ActiveCallback extends BaseObserver<List<MainActiveRes>> {
        private ActiveCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // A null or empty list leaves both activity slots as they were.
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            if (data != null && data.size() > 0) {
                // The first entry fills firstActivity: the name goes into value, the cover into
                // name and the activity id into tag, and it is enabled only when publishStatus is
                // 0.
                MainActiveRes active = data.get(0);
                TagClickItem switcher = new TagClickItem();
                switcher.value = active.activityName;
                switcher.name = active.activityCover;
                switcher.enabled = active.publishStatus == 0;
                switcher.tag = active.activityId;
                switcher.itemClickListener = activityClickListener;
                firstActivity = switcher;
                hasFirstActivity.set(true);
            }
            // A second entry fills secondActivity the same way; entries past the second are
            // ignored.
            if (data.size() > 1) {
                MainActiveRes active = data.get(1);
                TagClickItem switcher = new TagClickItem();
                switcher.value = active.activityName;
                switcher.name = active.activityCover;
                switcher.enabled = active.publishStatus == 0;
                switcher.tag = active.activityId;
                switcher.itemClickListener = activityClickListener;
                secondActivity = switcher;
                hasSecondActivity.set(true);
            }
            notifyChange();
        }
    }

    public class RecomCallback extends BaseObserver<List<RecomRes>> {
        private RecomCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            loadingRecom = false;
            // A null or empty page marks the end, so later loadRecom calls send nothing until
            // reload.
            if (data == null || data.size() == 0) {
                hasMoreRecom = false;
                return;
            }
            for (RecomRes r : data) {
                PositionClickItem item = new PositionClickItem();
                item.id = r.goodsId;
                item.label = r.goodsName;
                item.name = r.pictureUrl;
                item.tag = r.goodsUrl;
                // A running index across pages: a first page of 10 gives positions 0 to 9, and the
                // next page starts at 10.
                item.position = recomGoods.size();
                item.itemClickListener = recomClickListener;
                item.value = r.coin;
                recomGoods.add(item);
            }
            // The same list is handed back and the adapter is refreshed to show the appended
            // items.
            recomAdapter.setNewData(recomGoods);
            recomAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            // Releases the loading guard so a later loadRecom can retry.
            loadingRecom = false;
        }

        @Override
        public void fillDataFromRows(BaseModel<List<RecomRes>> rows) {
            super.fillDataFromRows(rows);
        }
    }
}
