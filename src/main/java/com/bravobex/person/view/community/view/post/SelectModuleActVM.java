/*
 * View model for the board picker. initData requests the section list, and the callback turns each
 * board into a CountClickModel row in one adapter. Every row shares the selectedPosition LiveData
 * and the same click listener. That listener checks whether the selected board allows posting and,
 * if so, returns its name and id as the activity result.
 */
package com.bravobex.person.view.community.view.post;

import android.app.Activity;
import android.content.Intent;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModelActivity;
import app.binding.ListAdapter;
import app.community.model.CountClickModel;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SelectModuleActVM extends MyBaseViewModel {
	public ListAdapter adapter;
	public List<GetBoardRes> boards;
	public List<CountClickModel> items;

	private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();

	/**
	 * Compared against sectionId, not list position; the row with a matching sectionId is
	 * preselected, and the default -1 preselects only a section with that id.
	 */
	public int defaultIndex = -1; //固定选取的

	public SelectModuleActVM(BaseViewModelActivity activity) {
		super(activity);
		setTitleText("选择板块");
	}

	@Override
	public void initData() {
		super.initData();
		selectedPosition.setValue(-1);
		adapter = new ListAdapter(activity, R.layout.item_comm_post_select_module);
		items = new ArrayList<>();
		ApiManager.getInstance().getRequestHelper()
		.request(UrlConfig.sectionListUrl, null, new BoardListCallback());
	}

	/////////////////////////////////////////////////////////// 列表相关hook
	private ItemClickedListener itemClickListener = (view, count, obj) -> {
		// Takes the row from the shared selectedPosition rather than the click arguments. boards
		// and items share indexes because both are filled in response order.
		if (!boards.get(selectedPosition.getValue()).addPost) {
			toast("当前板块不允许发帖");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("module", items.get(selectedPosition.getValue()).title);
		intent.putExtra("id", items.get(selectedPosition.getValue()).type);
		activity.setResult(Activity.RESULT_OK, intent);
		onBackClicked();
	};

	/////////////////////////////////////////////////////////// 网络请求响应
	public class BoardListCallback extends BaseObserver<List<GetBoardRes>> {

		private BoardListCallback() {
		}

		@Override
		public void onSuccess(List<GetBoardRes> obj) {
			super.onSuccess(obj);
			boards = obj;
			for (int i = 0; i < obj.size(); i++) {
				GetBoardRes cur = obj.get(i);
				CountClickModel ccm = new CountClickModel();
				ccm.count = i;
				ccm.countLiveData = selectedPosition;
				ccm.title = cur.sectionName;
				ccm.type = cur.sectionId;
				ccm.clickListener = itemClickListener;
				items.add(ccm);
				if (cur.sectionId == defaultIndex) {
					selectedPosition.setValue(i);
				}
			}
			adapter.setDataList(items);
			adapter.notifyDataSetChanged();
		}
	}
}
