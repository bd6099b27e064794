/*
 * Shows a paged list of like messages, optionally filtered by nickname. reload resets paging and
 * calls loadNextPage, which posts the CommentListReq to the like-list URL with a fresh
 * LikeListCallback. The callback turns the results into ClickableItem rows in items for the shared
 * ListAdapter and keeps the raw responses in likes. Every reload bumps loadGeneration, and each
 * callback captures that value, so responses to a superseded reload are ignored.
 */
package com.bravobex.person.view.community.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.MsgLikeListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.model.base.EditorActionCallback;
import app.binding.ListAdapter;
import app.community.mine.action.LikeMeEditorListener;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.letter.ClickableItem;

import java.util.ArrayList;
import java.util.List;

public class LikeMeActVM extends MyBaseViewModel {

	public ObservableField<String> searchNick = new ObservableField<String>("");
	public ObservableField<String> searchKeyword = new ObservableField<String>("");

	public List<MsgLikeListRes> likes;

	public int pageNum = 0;
	public int totalCount = 0;
	public int pageSize = 30;
	public CommentListReq request = new CommentListReq();

	private LikeMeActivity activity;
	public ListAdapter adapter;
	public List<ClickableItem> items;
	/**
	 * Puts the position argument it receives into the "id" extra for the profile screen; rows use
	 * this listener as their long-click callback.
	 */
	private ItemClickedListener profileListener = (view, position, data) -> {
		startActivity(new Intent(this.activity, NewProfileActivity.class).putExtra("id", position));
	};
	private int loadGeneration = 0;
	private ItemClickedListener actionListener = (view, position, data) -> {
		onActionClick(view, position, data);
	};
	public EditorActionCallback itemHandler = new LikeMeEditorListener(this);

	public LikeMeActVM(LikeMeActivity activity) {
		super(activity);
		this.activity = activity;
		adapter = new ListAdapter(this.activity, R.layout.item_comm_msg_like);
		items = new ArrayList<>();
	}

	private void onActionClick(View view, int position, Object data) {
		PostNavigator.loadPostAndJump(activity, position);
	}

	/**
	 * Also runs from onResume, so each return to the screen restarts at page 1 and makes any
	 * in-flight callbacks stale.
	 */
	public void reload() {
		this.loadGeneration++;
		this.pageNum = 0;
		request.pageSize = pageSize;
		loadNextPage();
	}

	public void loadNextPage() {
		// With pageSize 30 and totalCount 65, the check after page 2 is 60 > 65, so page 3 is
		// fetched; after page 3 it is 90 > 65, so nothing is sent. The pageNum > 0 test lets the
		// first request through before any total is known.
		if (this.pageNum > 0 && this.pageSize * this.pageNum > this.totalCount) {
			toast("已经是最后一页");
			this.activity.finishLoading();
			return;
		}
		// Advances pageNum and copies it into the request in one step, so the first call sends
		// page 1.
		this.request.pageNum = this.pageNum = this.pageNum + 1;
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageLikeListUrl, request, new LikeListCallback());
	}

	public void clearSearch(View view) {
		this.searchNick.set("");
		request.employeeNick = null;
		reload();
	}

	@Override
	public void onResume() {
		super.onResume();
		reload();
	}

	public void search(View v) {
		if (checkObservableStringNull(this.searchNick, this.searchKeyword, "请输入搜索用户昵称")) {
			return;
		}
		request.employeeNick = this.searchNick.get();
		reload();
	}

	private void triggerSearch(TextView view) {
		search(view);
	}

	public void onSearchAction(TextView textView) {
		triggerSearch(textView);
	}

	public class LikeListCallback extends BaseObserver<List<MsgLikeListRes>> {

		/**
		 * Captured when loadNextPage builds this callback, which ties the response to the reload
		 * that was current then.
		 */
		private final int generation = loadGeneration;

		@Override
		public void onComplete2() {
			super.onComplete2();
			if (generation != loadGeneration) {
				return;
			}
			activity.finishLoading();
			activity.showContent();
			totalCount = state;
			// Page 1 replaces likes and clears items, because reload leaves the old rows in place;
			// later pages append and rely on likes having been set by page 1.
			if (pageNum == 1) {
				likes = data;
				items.clear();
			} else {
				likes.addAll(data);
			}
			for (MsgLikeListRes res : data) {
				ClickableItem item = new ClickableItem();
				item.tag = res.createTime + " " + res.message;
				item.subText = res.employeeNick;
				item.text = res.avatar;
				item.type = res.virtualTypeId;
				item.selected = res.employeeType == 2;
				// Rows whose message contains the marker text show the post title as their hint;
				// all other rows show the comment details.
				if (res.message.contains("文章")) {
					item.hint = res.postTitle;
				} else {
					item.hint = res.commentDetails;
				}
				item.itemId = res.accountId;
				item.position = res.postId;
				item.onLongClickCallback = profileListener;
				item.onClickCallback = actionListener;
				items.add(item);
			}
			adapter.setDataList(items);
			adapter.notifyDataSetChanged();
			if (adapter.getCount() >= state) {
				LikeMeActVM.this.toast("已经是最后一页");
				activity.finishLoading();
			}
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			if (generation != loadGeneration) {
				return;
			}
			activity.finishLoading();
			// An empty later page only ends loading; the empty state appears only when page 1 is
			// empty.
			if (pageNum == 1) {
				activity.showEmptyState();
			}
		}
	}
}
