/*
 * Drives a paged list of live sessions: initData sets up the adapter, loads page one and starts a
 * once-a-second countdown tick. requestPage sends each page request, and its LiveListCallback
 * turns LiveRes rows into LivingBookingViewModel rows. These rows stay index-aligned with
 * liveList, so a row position indexes either list. Item taps open a live or replay screen, or show
 * a toast, depending on the type; booking taps send a subscribe or unsubscribe request whose
 * SubscribeCallback flips that row's booked state. The tick runs only while resumed, updates
 * countdown text and reloads the list when a session is about to start.
 */
package com.bravobex.person.view.live.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravobex.data.request.live.LiveReq;
import com.bravobex.data.response.live.LiveRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.vm.base.BaseViewModel;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import living.booking.LivingBookingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 看直播界面
 */
public class LiveListActVM extends MyBaseViewModel {

    private LiveListActivity activity;
    public ListAdapter adapter;
    public List<LivingBookingViewModel> items = new ArrayList<>();
    public List<LiveRes> liveList = new ArrayList<>();
    /**
     * Replaced by the server's state value on each successful page and compared with items.size()
     * to decide when to show the no-more footer.
     */
    public int totalCount = 0;
    /**
     * Number of the latest requested page; it starts at 0, so requestPage's increment makes the
     * first request page 1.
     */
    public int pageNum = 0;

    /**
     * Given to each row as its cancelListener; handleItemClick reads the tag it receives as an int
     * type.
     */
    private ItemClickedListener itemClickListener = (view, position, tag) -> {
        handleItemClick(view, position, tag);
    };

    /**
     * Given to each row as its bookListener; toggleSubscription reads the tag it receives as the
     * row's current booked flag.
     */
    private ItemClickedListener subscribeClickListener = (view, position, tag) -> {
        toggleSubscription(view, position, tag);
    };

    public LiveListActVM(LiveListActivity activity) {
        super(activity);
        adapter = new ListAdapter();
        this.activity = activity;
    }

    /**
     * Type 2 opens LivingActivity with the play URL, id and whole LiveRes. Type 3 opens
     * ReplayActivity, or shows a replay-not-ready toast when the playback URL is empty. Any other
     * type shows a toast with the begin time. The position must be valid in liveList.
     */
    private void handleItemClick(View view, int position, Object tag) {
        int type = (int) tag;
        if (type == 2) {
            // 跳到直播界面
            startActivity(new Intent(activity, LivingActivity.class).putExtra("url", liveList.get(position).playUrl)
                    .putExtra("id", liveList.get(position).liveId).putExtra("res", liveList.get(position)));
        } else if (type == 3) {
            // 跳到直播回放界面
            if (TextUtils.isEmpty(liveList.get(position).playbackUrl)) {
                toast("当前直播回放正在生成中，请稍后再试...");
            } else {
                startActivity(new Intent(activity, ReplayActivity.class).putExtra("url", liveList.get(position).playbackUrl)
                        .putExtra("id", liveList.get(position).liveId).putExtra("res", liveList.get(position)));
            }
        } else {
            toast(String.format("当前直播尚未开始，欢迎在 %s 进入直播间观看直播", liveList.get(position).beginTime));
        }
    }

    /**
     * A booked row sends the unsubscribe path and an unbooked row the subscribe path, each with
     * the liveId appended. The row position rides on the callback's tag so the response can flip
     * that row.
     */
    private void toggleSubscription(View itemView, int position, Object tag) {
        boolean isBooked = (Boolean) tag;
        if (isBooked) {
            // 取消订阅
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.liveSubOffPath + liveList.get(position).liveId, null, new SubscribeCallback().setTag(position));
        } else {
            // 提交订阅
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.liveSubOnPath + liveList.get(position).liveId, null, new SubscribeCallback().setTag(position));
        }
    }

    /**
     * Resetting pageNum makes the next request page 1, whose success clears both lists before
     * adding rows.
     */
    public void reloadList() {
        pageNum = 0;
        totalCount++;
        requestPage();
    }

    /**
     * pageNum is incremented before the request is built, so onError has to undo it when the page
     * fails.
     */
    public void requestPage() {
        pageNum++;
        LiveReq req = new LiveReq();
        req.pageNum = pageNum;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.liveListPath, req, new LiveListCallback());
    }

    @Override
    public void initData() {
        setTitleText("看直播");

        adapter.setContext(activity);
        adapter.setLayoutId(R.layout.item_live_list);

        reloadList();
        // Starts the countdown tick; the handler reposts itself every second only while resumed is
        // true.
        refreshHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public class LiveListCallback extends MyBaseViewModel.BaseObserver<List<LiveRes>> {

        /**
         * Captured at construction, which happens inside requestPage after its increment, so it
         * holds the page this callback answers.
         */
        private final int requestedPage = pageNum;

        private LiveListCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // A stale response is dropped. For example, if page 3 is in flight when reloadList
            // makes pageNum 1, the page 3 answer has requestedPage 3 and is skipped.
            if (requestedPage != pageNum) {
                return;
            }
            activity.finishLoading();
            activity.showList();
            totalCount = state;
            // Page 1 replaces both lists; later pages append to them.
            if (pageNum == 1) {
                items.clear();
                liveList.clear();
            }
            for (LiveRes item : (List<LiveRes>) data) {
                liveList.add(item);
                LivingBookingViewModel viewModel = new LivingBookingViewModel();
                // bookingId is the row index, which matches the liveList index of the same item.
                viewModel.bookingId = items.size();
                viewModel.title = item.cover;
                viewModel.subtitle = item.liveTitle.replace("\n", "").replace("\t", "");
                viewModel.buttonText = item.viewNum + "";
                viewModel.hint = item.employeeNick;
                viewModel.time = item.beginTime;
                // State 2 sets selected and state 3 sets loading; the countdown tick skips rows
                // with either flag, so only rows in other states count down.
                viewModel.selected = item.state == 2;
                viewModel.loading = item.state == 3;
                viewModel.visible = !TextUtils.isEmpty(item.playbackUrl);
                viewModel.status = item.state;
                // A begin time that fails to parse leaves countdownMillis at its default; the
                // error is only printed.
                try {
                    viewModel.countdownMillis = BaseViewModel.simpleDateTimeFormat.parse(item.beginTime).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.booked.set(item.isSub);
                viewModel.bookingText.set(item.isSub ? "已预约" : "预约直播");
                viewModel.bookListener = subscribeClickListener;
                viewModel.cancelListener = itemClickListener;
                items.add(viewModel);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            // For example, 20 loaded rows with a server total of 20 show the no-more footer.
            if (items.size() >= totalCount) {
                activity.showNoMoreFooter();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The increment is rolled back only when this is still the latest request, so the next
            // requestPage asks for the same page again.
            if (requestedPage == pageNum) {
                pageNum--;
            }
            activity.finishLoading();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.finishLoading();
            // An empty page 1 shows the empty view, and an empty later page shows the no-more
            // footer; pageNum is not rolled back here.
            if (pageNum == 1) {
                activity.showEmptyView();
            } else {
                activity.showNoMoreFooter();
            }
        }

    }

    /**
     * Flips the booked flag and its label for the row whose position was set as this callback's
     * tag; onSuccess calls onEmpty, so success and empty responses both flip the row.
     */
    public class SubscribeCallback extends MyBaseViewModel.BaseObserver<Void> {

        private SubscribeCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            int position = (int) tag;
            LivingBookingViewModel bookingViewModel = items.get(position);
            bookingViewModel.booked.set(!bookingViewModel.booked.get());
            bookingViewModel.bookingText.set(bookingViewModel.booked.get() ? "已预约" : "预约直播");
            items.set(position, bookingViewModel);
        }
    }

    /**
     * Gate for the countdown tick, set in onResume and cleared in onDestory; a tick that finds it
     * false returns without reposting.
     */
    public boolean resumed = false;

    @Override
    public void onDestory() {
        super.onDestory();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * The countdown is in whole seconds. For example, 3725 s gives hours 1, minutes (3725/60)%60 =
     * 2 and seconds 5, each passed through decimalFormat02.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (resumed == false) {
                return;
            }
            long now = System.currentTimeMillis();
            boolean reloading = false;
            for (LivingBookingViewModel viewModel : items) {
                if (viewModel.loading || viewModel.selected) {
                    continue;
                }
                long countdown = (viewModel.countdownMillis - now) / 1000;
                if (countdown > 0) {
                    viewModel.statusText.set("倒计时：" + BaseViewModel.decimalFormat02.format(countdown / 3600)
                            + ":" + BaseViewModel.decimalFormat02.format((countdown / 60) % 60)
                            + ":" + BaseViewModel.decimalFormat02.format((countdown) % 60));
                    // A row at 1 second or less requests a single reload after the loop, so fresh
                    // server state replaces the countdown.
                    if (countdown <= 1) {
                        reloading = true;
                    }
                } else {
                    // Begin time reached but the row is neither selected nor loading: show the
                    // starting-soon texts and clear the booked flag.
                    viewModel.bookingText.set("即将开始");
                    viewModel.booked.set(false);
                    viewModel.statusText.set("直播即将开始，敬请期待");
                }
            }
            // The next tick is posted before the reload, so the reload does not interrupt the tick
            // chain.
            if (resumed) {
                refreshHandler.sendEmptyMessageDelayed(0, 1000);
            }
            if (reloading) {
                reloadList();
            }
        }
    };

}
