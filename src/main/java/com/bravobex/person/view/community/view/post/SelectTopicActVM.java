/*
 * View model for picking up to three topics of one board. initData requests the board's topics;
 * the callback prefixes each name with '#', fills the list and restores earlier selections. The
 * text field holds the selected names joined together, followed by typed text. onTextChanged
 * filters on the part after those names, trimSelectedTopics drops the last topic once the names
 * are cut into, and save returns the chosen list as the result.
 */
package com.bravobex.person.view.community.view.post;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.custom.SimpleLineItem;

import app.binding.ListAdapter;
import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicActVM extends MyBaseViewModel {
	public List<SimpleLineItem> displayItems = new ArrayList<>();
	public ArrayList<GetTopicRes> selectedTopics = new ArrayList<>();
	public ListAdapter adapter;
	/**
	 * Appended to the topic request URL in initData, so withBoardId has to be called before that
	 * runs.
	 */
	public int boardId = -1;
	public ObservableField<String> selectedText = new ObservableField<>("");
	private List<GetTopicRes> allTopics;
	private SelectTopicActivity activity;

	public SelectTopicActVM(SelectTopicActivity act) {
		super(act);
		activity = act;
		adapter = new ListAdapter(act, R.layout.item_simple_line);
	}

	@Override
	public void initData() {
		super.initData();
		ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionTopicBySectionUrl + boardId, null, new TopicListCallback());
	}

	public void onTextChanged(String str) {
		// Example: with '#ab' selected (length 3) and the field holding '#abcd', the filter is
		// 'cd'; if the field holds only '#ab', all topics are listed.
		int len = 0;
		for (GetTopicRes res : selectedTopics) {
			len += res.topicName.length();
		}
		if (selectedText.get().length() > len) {
			filterTopics(str.substring(len));
		} else {
			filterTopics("");
		}
	}

	/////////////////////////////////////////////////////////////////////////////// inner funcs
	private void filterTopics(String topicName) {
		// An empty filter lists every topic; otherwise a topic is kept when its name contains the
		// text, and names already carry the '#' prefix.
		if (TextUtils.isEmpty(topicName)) {
			displayItems.clear();
			for (GetTopicRes res : allTopics) {
				SimpleLineItem slt = new SimpleLineItem();
				slt.title = res.topicName;
				slt.tag = res.topicId;
				displayItems.add(slt);
			}
		} else {
			displayItems.clear();
			if (allTopics != null && allTopics.size() > 0) {
				for (GetTopicRes res : allTopics) {
					if (res.topicName.contains(topicName)) {
						SimpleLineItem slt = new SimpleLineItem();
						slt.title = res.topicName;
						slt.tag = res.topicId;
						displayItems.add(slt);
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 删减文字回退时删除最后一个已选分类
	 */
	public void trimSelectedTopics() {
		if (this.selectedTopics.size() == 0) return;
		int len = 0;
		for (GetTopicRes res : this.selectedTopics) {
			len += res.topicName.length();
		}
		// Example: '#ab' and '#cd' selected give 6; a backspace leaving 5 characters removes '#cd'
		// and rewrites the field to '#ab'. Only one topic is removed per call.
		if (selectedText.get().length() < len) {
			this.selectedTopics.remove(this.selectedTopics.size() - 1);
			updateSelectedText();
		}
	}

	public SelectTopicActVM withBoardId(int boardId) {
		this.boardId = boardId;
		return this;
	}

	/**
	 * 重新选择后回填选中的状态
	 */
	private void rebuildSelectedTopics() {
		// Replaces each selected entry with the loaded object that has the same topicId, so names
		// gain the '#' prefix; entries with no match stay as they were.
		for (GetTopicRes total : allTopics) {
			for (int i = 0; i < selectedTopics.size(); i++) {
				if (total.topicId == selectedTopics.get(i).topicId) {
					selectedTopics.set(i, total);
				}
			}
		}
		if (this.selectedTopics.size() > 0) updateSelectedText();
	}

	/**
	 * 更新已选分类文字
	 */
	private void updateSelectedText() {
		String topicNames = "";
		for (GetTopicRes res : selectedTopics) {
			topicNames += res.topicName;
		}
		selectedText.set(topicNames);
	}

	public void save(View v) {
		if (selectedTopics.size() == 0) {
			toast("请选择1-3个分类");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("resList", selectedTopics);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	public AdapterView.OnItemClickListener itemClickListener = (adapterView, view, position, id) -> {
		//合计选择3条
		if (selectedTopics.size() >= 3) return;
		//与已选中内容不能重复
		int curTopicId = (int) displayItems.get(position).tag;
		for (GetTopicRes res : selectedTopics) {
			if (curTopicId == res.topicId) return;
		}
		// Built from the row's title and tag, so its name already carries the '#' prefix.
		GetTopicRes res = new GetTopicRes();
		res.topicName = displayItems.get(position).title;
		res.topicId = (int) displayItems.get(position).tag;
		selectedTopics.add(res);
		SelectTopicActVM.this.updateSelectedText();
		SelectTopicActVM.this.setTitleText("选择分类");
	};

	public class TopicListCallback extends BaseObserver<List<GetTopicRes>> {
		private TopicListCallback() {
		}

		@Override
		public void onEmpty() {
			super.onEmpty();
			ToastUtil.makeText(SelectTopicActVM.this.activity, "当前模块下没有分类，请联系管理员添加分类后再发帖", Toast.LENGTH_LONG).show();
			// Switches the screen to its loading state after the toast, since no topics came back.
			SelectTopicActVM.this.activity.showLoading();
		}

		@Override
		public void onSuccess(List<GetTopicRes> obj) {
			super.onSuccess(obj);
			SelectTopicActVM.this.allTopics = obj;
			SelectTopicActVM.this.activity.showContent();
			SelectTopicActVM.this.displayItems.clear();
			for (GetTopicRes res : obj) {
				// The prefix is written into the response objects, so allTopics, the rows and
				// rebuilt selections share the same names.
				res.topicName = "#" + res.topicName;
				SimpleLineItem slt = new SimpleLineItem();
				slt.title = res.topicName;
				slt.tag = res.topicId;
				SelectTopicActVM.this.displayItems.add(slt);
			}
			SelectTopicActVM.this.adapter.setDataList(SelectTopicActVM.this.displayItems);
			SelectTopicActVM.this.adapter.notifyDataSetChanged();

			// Runs after prefixing, so restored names match the text layout that onTextChanged
			// expects.
			SelectTopicActVM.this.rebuildSelectedTopics();
		}
	}
}
