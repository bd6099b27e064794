/*
 * Runs the search screen: the keyword box, the history tags and starting a search. History is
 * stored in preferences as one string, with each entry followed by four spaces, newest first and
 * capped at ten entries, and it is reloaded and pushed to the host on every resume. A search with
 * an empty keyword opens the default subject if one was given and shows a hint otherwise. Any
 * other search records the keyword, opens the results screen and clears the box.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.view.custom.SimpleLineItem;

import app.common.AppPreferences;
import app.model.base.EditorActionCallback;
import app.community.search.SearchEditorListener;
import app.common.dialog.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchActVM extends MyBaseViewModel {
	private SearchActivity host;
	public ObservableField<String> searchText = new ObservableField<>("");
	public ObservableField<String> keyword = new ObservableField<>("");
	public ObservableField<String> hintText = new ObservableField<>("");
	public SubjectRes defaultSubject;
	public List<SimpleLineItem> listItems;
	public EditorActionCallback viewHandler = new SearchEditorListener(this);
	private ArrayList<String> historyList;
	public List<SimpleLineItem> historyItems;

	public SearchActVM(SearchActivity act, SubjectRes defaultSubject) {
		super(act);
		this.host = act;
		this.defaultSubject = defaultSubject;
		// With a default subject, its name fills searchText.
		if (defaultSubject != null) {
			this.searchText.set(defaultSubject.subjectName);
		}
		this.listItems = new ArrayList<>();
	}

	public void onBackClick(View view) {
		host.finish();
	}

	public void onClearClick(View v) {
		keyword.set("");

	}

	@Override
	public void onResume() {
		super.onResume();
		loadHistory();
	}

	private void loadHistory() {
		String history = (String) AppPreferences.getInstance().get("commSearchHistory", "");
		historyList = new ArrayList<>();
		historyItems = new ArrayList<>();
		if (!TextUtils.isEmpty(history)) {
			// Every entry is followed by the separator, and String.split drops the trailing empty
			// piece, so no blank tag appears.
			for (String s : history.split("    ")) {
				SimpleLineItem lineItem = new SimpleLineItem();
				lineItem.title = s;
				historyItems.add(lineItem);
				historyList.add(s);
			}
		}
		host.updateHistoryTags(historyItems);
	}

	public void onClearHistoryClick(View view) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
				.setTitle("确认清空搜索历史？")
				.setCancel("取消", null)
				.setCommit("确定", this::onClearHistoryConfirmed);
		builder.show(host.getSupportFragmentManager(), "");
	}

	/**
	 * Clears the stored string and both in-memory lists, then passes the host an empty tag list.
	 */
	private void onClearHistoryConfirmed(View view) {
		AppPreferences.getInstance().put("commSearchHistory", "");
		historyList = new ArrayList<>();
		historyItems = new ArrayList<>();
		host.updateHistoryTags(new ArrayList<>());
	}

	public void onSearchAction(TextView view) {
		onSearchClick(view);
	}

	private void onSearchClick(TextView view){
		doSearch(view);
	}

	private void doSearch(View view) {
		String text = keyword.get();
		// An empty keyword with a default subject goes straight to that subject's page by its id.
		if (TextUtils.isEmpty(text) && defaultSubject != null) {
			startActivity(new Intent(host, SubjectMainPageActivity.class)
					.putExtra("id", defaultSubject.subjectId));
			return;
		}
		if (TextUtils.isEmpty(text)) {
			hintText.set("请输入搜索内容");
			return;
		}
		// Covers a search made before loadHistory has run.
		if (historyList == null || historyList.size() == 0)
			historyList = new ArrayList<>();
		// A repeated keyword is neither added again nor moved to the front, and the stored history
		// is rewritten only when it changes.
		if (!historyList.contains(text)) {
			historyList.add(0, text);
			// Adding an eleventh entry pushes the oldest one to index 10, which is then removed.
			// For example, ten entries plus "abc" keeps "abc" and the nine newest older entries.
			if (historyList.size() > 10)
				historyList.remove(10);
			String history = "";
			for (String s : historyList) {
				// Uses the same four-space separator that loadHistory splits on.
				history += s + "    ";
			}
			AppPreferences.getInstance().put("commSearchHistory", history);
		}
		startActivity(new Intent(host, SearchResActivity.class)
				.putExtra("search", text)
				.putExtra("defaultPage", host.getIntent().getIntExtra("defaultPage", 0))
		);
		// Clears the box so it is empty when the user comes back from the results.
		keyword.set("");
	}
}
