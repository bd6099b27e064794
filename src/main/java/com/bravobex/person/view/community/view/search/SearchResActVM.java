package com.bravobex.person.view.community.view.search;

import android.view.View;

import androidx.databinding.ObservableField;

import com.bravobex.person.view.base.MyBaseViewModel;

import app.base.BaseViewModelActivity;

/**
 * Holds the query text bound on the search results screen, set through setSearchText, and finishes
 * the activity on back.
 */
public class SearchResActVM extends MyBaseViewModel {
	public ObservableField<String> searchText = new ObservableField<>("");

	public SearchResActVM(BaseViewModelActivity act) {
		super(act);
	}

	public void onBackClick(View view) {
		activity.finish();
	}

	public void setSearchText(String search) {
		this.searchText.set(search);
	}
}
