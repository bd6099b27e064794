/*
 * Loads the activity list into partyList with a page counter: loadData and refresh set page 1, and
 * loadMore steps it on. The request itself takes no page, and each answer becomes the new LiveData
 * value. getPage exposes the counter beside the list.
 */
package com.bravobex.person.view.main.party;

import androidx.lifecycle.MutableLiveData;

import com.bravobex.data.response.main.PartyListBean;
import com.bravobex.person.view.base.MyBaseViewModel;

import java.util.List;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;

/** View model of PartyActivity: loads the activity list; page 1 replaces the list, later pages add to it. */
public class PartyActVM extends MyBaseViewModel {
    private int page;
    private final MutableLiveData<List<PartyListBean>> partyList = new MutableLiveData<>();

    public PartyActVM(BaseViewModelActivity activity) {
        super(activity);
    }

    public MutableLiveData<List<PartyListBean>> getPartyList() {
        return partyList;
    }

    public int getPage() {
        return page;
    }

    public void loadData() {
        page = 1;
        request();
    }

    public void refresh() {
        loadData();
    }

    public void loadMore() {
        page++;
        request();
    }

    private void request() {
        ApiManager.getInstance().getRequestHelper().getMainActivities(new BaseObserver<List<PartyListBean>>() {
            @Override
            public void onSuccess(List<PartyListBean> data) {
                // Replaces the value each time, so observers get only this answer's rows.
                partyList.setValue(data);
            }
        });
    }
}
