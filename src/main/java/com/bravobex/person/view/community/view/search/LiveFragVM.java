/*
 * Shows live sessions that match a search keyword as a paged list. Raw results go in liveList and
 * the row view models in items2, and the two lists stay aligned by position. loadPage requests the
 * next page, and LiveListCallback clears both lists for page 1 and then appends rows. While the
 * screen is resumed, a main-looper handler ticks once a second to rewrite each upcoming row's
 * countdown, and it reloads when a session reaches its start time. Row clicks open the live or
 * replay screen depending on status, and subscribe clicks toggle a booking through
 * SubscribeCallback.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bravobex.data.request.live.LiveReq;
import com.bravobex.data.response.live.LiveRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.base.MyListViewModel;
import com.bravobex.person.view.live.activity.LivingActivity;
import com.bravobex.person.view.live.activity.ReplayActivity;

import androidx.annotation.NonNull;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.community.search.SearchLiveFrag;
import living.booking.LivingBookingViewModel;

import java.util.ArrayList;
import java.util.List;

public class LiveFragVM extends MyListViewModel {
	private String searchText = "";
	/**
	 * Holds the page last requested; reload sets it back to 0 so that the next loadPage asks for
	 * page 1.
	 */
	private int pageNum = 0;
	private int loadedPage = 0;
	private SearchLiveFrag fragment;
	/**
	 * Click handlers use the row position to index this list, so it has to grow in the same order
	 * as items2.
	 */
	private List<LiveRes> liveList = new ArrayList<>();
	public List<LivingBookingViewModel> items2 = new ArrayList<>();
	/**
	 * Gates the countdown loop: onStop clears it, so the next tick returns without posting another
	 * message and the loop ends.
	 */
	private boolean resumed = false;
	private ItemClickedListener itemClickListener2 = (view, position, data) -> handleItemClick(view, position, data);
	private ItemClickedListener subscribeClickListener = (view, position, data) -> onSubscribeClick(view, position, data);
	private Handler countdownHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			// Returning here without re-posting is what stops the once-a-second chain.
			if (!resumed)
				return;
			boolean needFresh = false;
			long now = System.currentTimeMillis();
			for (LivingBookingViewModel item : items2) {
				// Rows marked live (selected, state 2) or ended (loading, state 3) keep their own
				// text and get no countdown.
				if (!item.loading && !item.selected) {
					// Seconds left until the start. For example, 3725 seconds gives hours
					// 3725/3600 = 1, minutes 3725/60%60 = 2 and seconds 3725%60 = 5.
					long distance = (item.countdownMillis - now) / 1000;
					if (distance > 0) {
						// 距离直播开始的剩余时间
						item.statusText.set(
								"倒计时：" + decimalFormat02.format(distance / 3600) + ":"
										+ decimalFormat02.format(distance / 60 % 60) + ":"
										+ decimalFormat02.format(distance % 60));
						// With one second or less left, the list is reloaded after this tick so
						// the server's new state replaces the countdown.
						if (distance <= 1)
							needFresh = true;
					} else {
						// Once the start time has passed, the row shows the about-to-start text
						// and its booking flag is cleared.
						item.bookingText.set("即将开始");
						item.booked.set(false);
						item.statusText.set("直播即将开始，敬请期待");
					}
				}
			}
			if (resumed)
				countdownHandler.sendEmptyMessageDelayed(0, 1000);
			if (needFresh)
				reload();
		}
	};

	public LiveFragVM(SearchLiveFrag fragment, String keyword) {
		super(fragment);
		this.fragment = fragment;
		this.searchText = keyword;
	}

	@Override
	public void initData() {
		super.initData();
		adapter = new ListAdapter(activity, R.layout.item_live_list);
		items2 = new ArrayList<>();
		resumed = true;
		// Starts the tick chain. onResume restarts it only when resumed is false, so this first
		// start is not doubled.
		countdownHandler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!resumed) {
			resumed = true;
			// Drops any pending tick before posting a new one, so only one chain runs after a
			// restart.
			countdownHandler.removeMessages(0);
			countdownHandler.sendEmptyMessageDelayed(0, 1000);
		}
		// Every resume refetches page 1 and replaces the list.
		reload();
	}

	@Override
	public void onStop() {
		super.onStop();
		resumed = false;
	}

	private void handleItemClick(View view, int position, Object data) {
		// data must be an Integer status. A value of 2 opens the live player and 3 opens the
		// replay; any other value shows a toast with the start time.
		int status = (int) data;
		if (status == 2) {
			startActivity(new Intent(activity, LivingActivity.class)
					.putExtra("url", liveList.get(position).playUrl)
					.putExtra("id", liveList.get(position).liveId)
					.putExtra("res", liveList.get(position))
			);
		} else if (status == 3) {
			// An empty playback URL means the replay isn't ready, so a toast is shown instead of
			// opening the replay screen.
			if (TextUtils.isEmpty(liveList.get(position).playbackUrl)) {
				toast("当前直播回放正在生成中，请稍后再试...");
			} else {
				startActivity(new Intent(activity, ReplayActivity.class)
						.putExtra("url", liveList.get(position).playbackUrl)
						.putExtra("id", liveList.get(position).liveId)
						.putExtra("res", liveList.get(position))
				);
			}
		} else {
			toast(String.format("当前直播尚未开始，欢迎在 %s 进入直播间观看直播", liveList.get(position).beginTime));
		}
	}

	private void onSubscribeClick(View view, int position, Object data) {
		// data is the row's current booked flag: true calls the unsubscribe path and false the
		// subscribe path. The position is kept in the tag for the callback.
		if ((boolean) data) {
			ApiManager.getInstance().getRequestHelper().request(
					UrlConfig.liveSubOffPath + liveList.get(position).liveId, null, new SubscribeCallback().setTag(position));
		} else {
			ApiManager.getInstance().getRequestHelper().request(
					UrlConfig.liveSubOnPath + liveList.get(position).liveId, null, new SubscribeCallback().setTag(position));
		}
	}

	public void reload() {
		pageNum = 0;
		loadPage();
	}

	public void loadPage() {
		// Incremented before the request, so the first call after reload sends page 1.
		pageNum++;
		LiveReq req = new LiveReq();
		req.liveTitle = searchText;
		req.pageNum = pageNum;
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.liveListPath, req, new LiveListCallback());
	}

	/**
	 * Toggles the booked flag and booking label of the row whose position was stored as the tag.
	 * onComplete2 delegates to onEmpty, so either completion path toggles the row.
	 */
	public class SubscribeCallback extends MyBaseViewModel.BaseObserver<Void> {
		private SubscribeCallback() {
			super();
		}

		@Override
		public void onComplete2() {
			super.onComplete2();
			onEmpty();
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			int position = (int) tag;
			LivingBookingViewModel item = items2.get(position);
			item.booked.set(!item.booked.get());
			item.bookingText.set(item.booked.get() ? "已预约" : "预约直播");
			items2.set(position, item);
		}
	}

	public class LiveListCallback extends MyBaseViewModel.BaseObserver<List<LiveRes>> {
		private LiveListCallback() {
			super();
		}

		@Override
		public void onComplete2() {
			super.onComplete2();
			// Stores the observer's state value after each page.
			loadedPage = state;
			fragment.finishLoading();
			// Page 1 replaces both lists and later pages append to them.
			if (pageNum == 1) {
				items2.clear();
				liveList.clear();
			}
			long now = System.currentTimeMillis();
			for (LiveRes res : data) {
				liveList.add(res);
				LivingBookingViewModel item = new LivingBookingViewModel();
				// The row's index in items2, taken before it is added.
				item.bookingId = items2.size();
				item.title = res.cover;
				item.subtitle = res.liveTitle.replace("\n", "").replace("\t", "");
				item.buttonText = res.viewNum + "";
				item.hint = res.employeeNick;
				item.selected = res.state == 2;
				item.loading = res.state == 3;
				item.visible = !TextUtils.isEmpty(res.playbackUrl);
				item.status = res.state;
				try {
					// If parsing fails, the stack trace is printed and countdownMillis keeps the
					// value the new model started with.
					item.countdownMillis = simpleDateTimeFormat.parse(res.beginTime).getTime();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A future start shows the server's subscription status and a past start resets
				// the booking. A start exactly equal to now leaves the labels unchanged.
				if (item.countdownMillis > now) {
					item.booked.set(res.isSub);
					item.bookingText.set(res.isSub ? "已预约" : "预约直播");
				} else if (item.countdownMillis < now) {
					item.bookingText.set("即将开始");
					item.booked.set(false);
					item.statusText.set("直播即将开始，敬请期待");
				}
				item.bookListener = subscribeClickListener;
				item.cancelListener = itemClickListener2;
				items2.add(item);
			}
			adapter.setDataList(items2);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onError2(Throwable error) {
			super.onError2(error);
			fragment.finishLoading();
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			// An empty first page shows the placeholder, and an empty later page signals that
			// there is no more data.
			if (pageNum == 1)
				fragment.showPlaceholder();
			else
				fragment.onNoMoreData();
		}
	}
}
