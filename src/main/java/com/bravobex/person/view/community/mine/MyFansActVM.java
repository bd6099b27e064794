/*
 * Lists the current user's followers page by page and lets each row follow or unfollow that
 * account. reload runs from initData, search and clearSearch and resets to page 1. loadNextPage
 * then sends the CommentListReq to the follower-list path with a new FansListCallback. That
 * callback rebuilds or extends fans and items together, so an index into one list matches the
 * other. A follow tap sends a ConcernReq, and FollowCallback updates that row's followedField when
 * the server answers.
 */
package com.bravobex.person.view.community.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.model.base.EditorActionCallback;
import app.binding.ListAdapter;
import app.community.mine.action.MyFansEditorListener;
import app.feature.data.message.model.letter.FollowItem;

import java.util.ArrayList;
import java.util.List;

public class MyFansActVM extends MyBaseViewModel {

	public ObservableField<String> searchNick = new ObservableField<String>("");
	public ObservableField<String> searchKeyword = new ObservableField<String>("");
	public CommentListReq request = new CommentListReq();
	public List<ConcernListRes> fans;

	public int pageNum = 0;
	public int pageSize = 20;

	private MyFansActivity activity;
	public ListAdapter adapter;
	public List<FollowItem> items;
	/**
	 * data is read as the row's Boolean follow state: true sends operationType 2 and false sends
	 * 1. position indexes fans, which lines up with items because both lists grow in the same
	 * order.
	 */
	private ItemClickedListener followListener = (view, position, data) -> {
		ConcernReq request = new ConcernReq();
		boolean followNow = (Boolean) data;
		request.operationType = followNow ? 2 : 1;
		request.followAccountId = fans.get(position).accountId;
		FollowCallback callback = new FollowCallback();
		// The callback keeps the row index and the state at tap time so it can flip that row's
		// flag when the response arrives.
		callback.position = position;
		callback.followed = followNow;
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, request, callback);
	};
	private ItemClickedListener profileListener = (view, position, data) -> {
		openProfile(view, position, data);
	};
	public EditorActionCallback itemHandler = new MyFansEditorListener(this);

	public MyFansActVM(MyFansActivity activity) {
		super(activity);
		this.activity = activity;
		adapter = new ListAdapter(this.activity, R.layout.item_comm_msg_concern);
		items = new ArrayList<>();
		this.setTitleText("我的粉丝");
	}

	private void openProfile(View view, int position, Object data) {
		// 打开资料主页
		startActivity(new Intent(this.activity, NewProfileActivity.class).putExtra("id", position));
	}

	private void triggerSearch(TextView view) {
		search(view);
	}

	private void search(View v) {
		if (checkObservableStringNull(this.searchNick, this.searchKeyword, "请输入搜索用户昵称")) {
			return;
		}
		request.employeeNick = this.searchNick.get();
		reload();
	}

	public void reload() {
		this.pageNum = 0;
		request.pageSize = pageSize;
		loadNextPage();
	}

	public void loadNextPage() {

		// There is no end-of-list check here; the callback signals the footer once the loaded rows
		// reach the total.
		this.request.pageNum = this.pageNum = this.pageNum + 1;
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.currentFsListPath, request, new FansListCallback());
	}

	@Override
	public void initData() {
		super.initData();
		reload();
	}

	public void clearSearch(View view) {
		this.searchNick.set("");
		request.employeeNick = null;
		reload();
	}

	public void onSearchAction(TextView textView) {
		triggerSearch(textView);
	}

	public class FollowCallback extends BaseObserver<String> {
		public int position;
		public boolean followed;

		@Override
		public void onComplete2() {
			super.onComplete2();
			// A completed response and an empty response both set the row to the opposite of its
			// state at tap time.
			MyFansActVM.this.items.get(position).followedField.set(!followed);
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			MyFansActVM.this.items.get(position).followedField.set(!followed);
		}
	}

	public class FansListCallback extends BaseObserver<List<ConcernListRes>> {
		@Override
		public void onComplete2() {

			super.onComplete2();
			activity.finishLoading();
			activity.showList();
			// Page 1 replaces fans and clears items; later pages append, so fans must already have
			// been set by page 1.
			if (pageNum == 1) {
				fans = data;
				items.clear();
			} else {
				fans.addAll(data);
			}
			// Rows are numbered from the current item count, so after a 20-row first page the
			// second page gets positions 20 to 39, matching their indexes in fans.
			int startIndex = items.size();
			for (int i = 0; i < data.size(); i++) {
				ConcernListRes res = data.get(i);
				FollowItem item = new FollowItem();
				item.specialEmployee = res.employeeType == 2;
				item.virtualTypeId = res.virtualTypeId;
				// Keeps only the text before the first space of followTime, then adds the
				// followed-you suffix.
				item.subject = res.followTime.split(" ")[0] + " 关注了你";
				item.userName = res.employeeNick;
				item.followText = "互相关注";
				item.avatarUrl = res.avatar;
				item.followClickListener = followListener;
				item.followedField.set(res.follow);
				item.position = startIndex + i;
				item.accountId = res.accountId;
				item.itemClickListener = profileListener;
				items.add(item);
			}
			adapter.setDataList(items);
			adapter.notifyDataSetChanged();
			// state is compared as the total; once the loaded rows reach it, the activity is told
			// to finish with the footer.
			if (items.size() >= state) {
				activity.finishRefreshWithFooter();
			}
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			activity.finishLoading();
			// Only an empty first page shows the empty view.
			if (pageNum == 1) {
				activity.showEmptyView();
			}
		}
	}
}
