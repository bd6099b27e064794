/*
 * Lists subjects whose names match the keyword, 30 per page. Each resume restarts at page 1, and
 * later pages are added through loadPage. SubjectListCallback rebuilds or extends subjectList and
 * the bound items together, so a clicked position opens the matching subject's page. Paging ends
 * when the item count reaches the observer's state value.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.base.MyListViewModel;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.ListAdapter;
import app.community.model.TitleModel;
import app.community.search.SearchSubjectFrag;

import java.util.ArrayList;
import java.util.List;

public class SearchSubjectFragVM extends MyListViewModel {
	private String searchText = "";
	private int pageNum = 0;
	private int loadedPage = 0;
	private List<SubjectRes> subjectList;
	public SearchSubjectFrag fragment;

	public SearchSubjectFragVM(SearchSubjectFrag fragment, String keyword) {
		super(fragment);
		this.searchText = keyword;
		this.fragment = fragment;
	}

	@Override
	public void initData() {
		super.initData();
		adapter = new ListAdapter(activity, R.layout.item_comm_search_subject);
		items = new ArrayList<>();
		// The click listener is set here so that positions are resolved against subjectList.
		itemClickListener = (parent, view, position, id) -> onItemClick(parent, view, position, id);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resetting before loadPage makes it request page 1, and the callback then replaces the
		// list instead of appending to it.
		pageNum = 0;
		loadPage();
	}

	private void onItemClick(AdapterView parent, View view, int position, long id) {
		startActivityForResult(new Intent(activity, SubjectMainPageActivity.class)
				.putExtra("id", subjectList.get(position).subjectId), 1001);
	}

	public void loadPage() {
		pageNum++;
		SubjectListReq req = new SubjectListReq();
		req.pageNum = pageNum;
		req.subjectName = searchText;
		// Fixed page size of 30; the no-more-data check below depends on how many items each page
		// adds.
		req.pageSize = 30;
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath, req, new SubjectListCallback());
	}

	public class SubjectListCallback extends MyBaseViewModel.BaseObserver<List<SubjectRes>> {
		private SubjectListCallback() {
			super();
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			// Only an empty first page shows the placeholder, and finishLoading runs for every
			// page.
			if (pageNum == 1) {
				fragment.showPlaceholder();
			}
			fragment.finishLoading();
		}

		@Override
		public void onSuccess(List<SubjectRes> result) {
			super.onSuccess(result);
			// The first page replaces the list and later pages append to it, so subjectList and items
			// stay aligned by position for clicks.
			if (pageNum == 1 || subjectList == null) {
				// subjectList stays null until the first success, so a result for any page builds
				// it from scratch.
				subjectList = new ArrayList<>();
				items.clear();
			}
			subjectList.addAll(result);
			// Stores the observer's state value after each page.
			loadedPage = state;
			fragment.finishLoading();
			for (SubjectRes subject : result) {
				TitleModel list = new TitleModel();
				list.title = subject.subjectName;
				items.add(list);
			}
			fragment.showListView();
			adapter.setDataList(items);
			adapter.notifyDataSetChanged();
			// Paging stops when the total row count equals state. For example, with state 45, page
			// 1 adds 30 rows and page 2 adds 15, which reaches 45.
			if (items.size() == state)
				fragment.onNoMoreData();
		}
	}
}
