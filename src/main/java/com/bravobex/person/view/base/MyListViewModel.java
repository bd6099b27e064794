package com.bravobex.person.view.base;

import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import app.base.AnalyticsViewModelFragment;
import app.base.BaseViewModelActivity;
import app.binding.ListAdapter;

/**
 * A view model showing items in a list (db/MyListBinding): the adapter, its items, the row click
 * and whether refresh and load-more are on. onStop follows the host's lifecycle.
 */
public abstract class MyListViewModel<T> extends MyBaseViewModel {

    public ListAdapter adapter;
    public List<T> items = new ArrayList<>();
    public AdapterView.OnItemClickListener itemClickListener;
    public ObservableBoolean loadMoreEnabled = new ObservableBoolean(true);
    public ObservableBoolean refreshEnabled = new ObservableBoolean(true);

    public MyListViewModel(BaseViewModelActivity activity) {
        super(activity);
    }

    public MyListViewModel(AnalyticsViewModelFragment fragment) {
        super(fragment);
    }

    public void onStop() {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }
}
