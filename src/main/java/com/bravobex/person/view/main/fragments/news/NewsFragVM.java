package com.bravobex.person.view.main.fragments.news;

import androidx.lifecycle.MutableLiveData;

import com.bravobex.data.response.main.NewsListBean;
import com.bravobex.person.view.base.MyBaseViewModel;

import java.util.List;

import app.base.AnalyticsViewModelFragment;
import app.network.api.ApiManager;

/** View model of NewsFragment: loads the news list; page counts the loads. */
public class NewsFragVM extends MyBaseViewModel {
    public int page;
    /** The news list path takes no page, so the list is one page. */
    public int totalPage = 1;
    public MutableLiveData<List<NewsListBean>> newsList = new MutableLiveData<>();

    public NewsFragVM(AnalyticsViewModelFragment fragment) {
        super(fragment);
    }

    public void loadData() {
        page++;
        ApiManager.getInstance().getRequestHelper().getNewsList(new BaseObserver<List<NewsListBean>>() {
            @Override
            public void onSuccess(List<NewsListBean> data) {
                newsList.setValue(data);
            }
        });
    }
}
