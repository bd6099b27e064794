/*
 * Backs the user search tab: setup loads users matching the search text at once, and the callback
 * rebuilds the list with one option row per user. The users list and the rows share their order,
 * so a tapped row opens that user's profile by account id.
 */
package com.bravobex.person.view.community.view.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravobex.data.response.community.SearchUserRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.base.MyListViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.binding.ListAdapter;
import app.community.model.OptionModel;
import app.community.search.SearchUserFrag;

import java.util.ArrayList;
import java.util.List;

public class UserFragVM extends MyListViewModel<OptionModel> {

    private SearchUserFrag fragment;

    private String searchText = "";
    private List<SearchUserRes> users;
    private int pageIndex = 0;

    public UserFragVM(SearchUserFrag fragment, String searchText) {
        super(fragment);
        this.fragment = fragment;
        this.searchText = searchText;
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new ListAdapter(activity, R.layout.item_comm_search_user);
        items = new ArrayList<>();
        itemClickListener = (parent, view, position, id) -> onUserClicked(parent, view, position, id);
        // Loading starts during setup here, and pageIndex becomes 1 so an empty first result shows
        // the placeholder.
        pageIndex = 0;
        loadUsers();
    }

    private void onUserClicked(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(activity, NewProfileActivity.class)
                .putExtra("id", users.get(position).accountId));
    }

    public void loadUsers() {
        pageIndex++;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchEmpUserUrl + searchText, null, new UserCallback());
    }

    public class UserCallback extends MyBaseViewModel.BaseObserver<List<SearchUserRes>> {

        @Override
        public void onEmpty() {
            super.onEmpty();
            if (pageIndex == 1) {
                fragment.showPlaceholder();
            }
            fragment.finishLoading();
        }

        @Override
        public void onSuccess(List<SearchUserRes> res) {
            super.onSuccess(res);
            users = res;
            items.clear();
            fragment.finishLoading();
            fragment.showListView();
            for (SearchUserRes user : res) {
                OptionModel item = new OptionModel();
                // The option fields carry display data: label holds the avatar, value the
                // nickname, and enabled is true only for employee type 2.
                item.label = user.avatar;
                item.value = user.employeeNick;
                item.enabled = user.employeeType == 2 ? true : false;
                // Any positive auth type maps to -1; otherwise the virtual type id is used.
                item.position = user.authType > 0 ? -1 : user.virtualTypeId;
                items.add(item);
            }
            // When the adapter already holds at least state rows, the fragment is told no more
            // data remains.
            if (adapter.getCount() >= state) {
                fragment.onNoMoreData();
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }
}
