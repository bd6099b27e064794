/*
 * Loads the user's collected posts in pages into a FooterQuickAdapter for a refresh layout, or
 * collected activities when built with type 1. onRefresh runs on resume and from search and
 * clearSearch; it empties the adapter and resets pageIndex, then onLoadMore sends the next
 * SearchPostReq page with a new CollectionListCallback. That callback turns each GetPostRes into a
 * MainListItem with click handlers. When the loaded count reaches the reported total, it turns off
 * refreshEnabled and adds the no-more footer. Each response outcome flips the disabledFlag shared
 * through RefreshListener.
 */
package com.bravobex.person.view.community.mine.collection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bravobex.data.request.community.SearchPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.base.AnalyticsViewModelFragment;
import app.community.mine.action.collection.CollectionEditorListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshListener {
	public ObservableBoolean refreshEnabled = new ObservableBoolean(true);
	public ObservableBoolean loadMoreEnabled = new ObservableBoolean(true);
	public ObservableBoolean showEmpty = new ObservableBoolean(false);

	public ObservableField<String> searchTitle = new ObservableField<String>("");
	public ObservableField<String> searchContent = new ObservableField<String>("");

	/**
	 * Number of the last requested page, counted from 1; 0 means nothing has been requested since
	 * the last refresh.
	 */
	private int pageIndex;
	private int pageSize = 10;

	private SearchPostReq request;

	public EditorActionCallback dataHandler;
	public FooterQuickAdapter<MainListItem> adapter;
	/**
	 * Routes list taps to onItemClicked; every built item gets this same listener.
	 */
	public AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> onItemClicked(parent, view, position, id);

	private View footerView;

	// type 为 1 时按活动查询收藏，否则查询帖子
	public CollectionFragVM(AnalyticsViewModelFragment fragment, int type) {
		super(fragment);
		this.pageIndex = 0;
		this.request = new SearchPostReq();
		this.dataHandler = new CollectionEditorListener(this);
		// Inflated once, then added or removed as the footer depending on whether all results have
		// been loaded.
		footerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_list_footer_no_more, null);
		if (type == 1) {
			adapter = new FooterQuickAdapter<>(R.layout.item_comm_search_active);
			request.activity = 1;
		} else {
			adapter = new FooterQuickAdapter<>(R.layout.item_comm_main_list_3_0);
		}
	}

	private void searchByTitle(TextView view) {
		// Returns early when checkObservableStringNull reports missing input, passing it the
		// prompt text to use.
		if (checkObservableStringNull(this.searchTitle, this.searchContent, "请输入搜索内容标题")) {
			return;
		}
		search(this.searchTitle.get());
	}

	private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		// Jumps only when the adapter holds data, passing the tapped item's response to
		// PostNavigator.
		if (adapter.getData().size() > 0) {
			PostNavigator.jumpToPost(this.activity, adapter.getItem(position).res);
		}
	}


	@Override
	public void onRefresh() {
		// Clearing the adapter first makes the callback's appended items, and their index
		// numbering, start again from 0.
		pageIndex = 0;
		refreshEnabled.set(true);
		adapter.setList(new ArrayList<>());
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// The request fields are strings, so page size and number are sent as text. The
		// pre-increment makes the first call after a refresh ask for page 1.
		request.collection = "collection";
		request.pageSize = pageSize + "";
		request.pageNum = (++pageIndex) + "";
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchPostUrl, request, new CollectionListCallback());
		// An earlier no-more footer is removed when another page is requested; the callback adds
		// it again if the total is reached again.
		if (adapter.getFooterLayoutCount() == 1) {
			adapter.removeFooterView(footerView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		onRefresh();
	}

	public void clearSearch(View view) {
		this.searchTitle.set("");
		search("");
	}

	public void search(String keyword) {
		request.keyword = keyword;
		onRefresh();
	}

	public void onSearchAction(TextView textView) {
		searchByTitle(textView);
	}

	public class CollectionListCallback extends BaseObserver<List<GetPostRes>> {

		@Override
		public void onError2(Throwable t) {
			super.onError2(t);
			// Steps pageIndex back so the next load retries the page that failed.
			CollectionFragVM.this.pageIndex--;
			// Flips the shared flag as the empty and success paths also do, so each finished
			// request toggles it once.
			MySmartRefreshLayout.RefreshListener.disabledFlag.set(!MySmartRefreshLayout.RefreshListener.disabledFlag.get());
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			MySmartRefreshLayout.RefreshListener.disabledFlag.set(!MySmartRefreshLayout.RefreshListener.disabledFlag.get());
			// pageIndex is 1 only for the first page after a refresh, so only an empty first page
			// shows the empty state.
			if (CollectionFragVM.this.pageIndex == 1) {
				CollectionFragVM.this.showEmpty.set(true);
			}
		}

		@Override
		public void onSuccess(List<GetPostRes> data) {
			super.onSuccess(data);
			MySmartRefreshLayout.RefreshListener.disabledFlag.set(!MySmartRefreshLayout.RefreshListener.disabledFlag.get());
			CollectionFragVM.this.showEmpty.set(false);
			for (GetPostRes res : data) {
				MainListItem item = new MainListItem();
				// Set to the adapter size before this item is added, which gives each item its
				// list index: with 10 items loaded, the next one gets 10.
				item.index = CollectionFragVM.this.adapter.getData().size();
				item.setActivity(CollectionFragVM.this.fragment.getActivity());
				item.setTopics(res.topicNames);
				item.setRes(res);
				// Type 0 posts use postDetails. Other types prefer postSynopsis and fall back to
				// postDetails when it is empty. Each call passes three times textCountPerLine.
				if (res.postType == 0) {
					item.handleSelectedSubject(CollectionFragVM.this.activity, CollectionFragVM.this.textCountPerLine * 3, res.postDetails, res.subjectNames);
				} else {
					if (TextUtils.isEmpty(res.postSynopsis)) {
						item.handleSelectedSubject(CollectionFragVM.this.activity, CollectionFragVM.this.textCountPerLine * 3, res.postDetails, res.subjectNames);
					} else {
						item.handleSelectedSubject(CollectionFragVM.this.activity, CollectionFragVM.this.textCountPerLine * 3, res.postSynopsis, res.subjectNames);
					}
				}
				item.onSubjectClickedListener = (view, position, subjectId) -> {
					openSubject(view, position, subjectId);
				};
				item.onItemClickedListener = itemClickListener;
				CollectionFragVM.this.adapter.addData(item);
			}
			// state is taken as the total. Once it is reached, refreshEnabled (the layout's
			// has-more flag) is cleared and the footer is added only if absent.
			if (CollectionFragVM.this.adapter.getData().size() >= state) {
				CollectionFragVM.this.refreshEnabled.set(false);
				if (CollectionFragVM.this.adapter.getFooterLayoutCount() == 0) {
					CollectionFragVM.this.adapter.addFooterView(CollectionFragVM.this.footerView, -1, android.widget.LinearLayout.VERTICAL);
				}
			}
		}

		private void openSubject(View view, int position, Object subjectId) {
			// The subject id arrives as an Object and is unboxed as an Integer for the "id" extra.
			CollectionFragVM.this.startActivity(new Intent(CollectionFragVM.this.activity, SubjectMainPageActivity.class).putExtra("id", ((Integer) subjectId).intValue()));
		}
	}
}
