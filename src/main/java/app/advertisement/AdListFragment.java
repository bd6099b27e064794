/*
 * Hosts the advertisement list screen: its view model is created with the fragment and attached to
 * the layout's recycler view. The search text travels in the fragment arguments under "search", so
 * setSearchText must be called before the view model is created for it to be read there.
 */
package app.advertisement;

import android.os.Bundle;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.list.AdListFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.AdListFragBinding;

/**
 * 文章列表界面
 */
public class AdListFragment extends AnalyticsViewModelFragment<AdListFragBinding, AdListFragVM> {

    public String searchText;

    @Override
    public AdListFragVM initViewModel() {
        // Reads "search" only when arguments exist; otherwise searchText keeps any value set
        // earlier.
        if (getArguments() != null) searchText = getArguments().getString("search");
        viewModel = new AdListFragVM(this);
        return viewModel;
    }

    /**
     * 过滤账户
     */
    public void filterByAccount(int accountId) {
        // Does nothing before initViewModel has run.
        if (viewModel != null) {
            viewModel.setAccountId(accountId);
        }
    }

    /**
     * 更新数量
     */
    public void updateCount(int count) {
        // Skipped until both the view model and the binding exist, even though only the view model
        // is used.
        if (viewModel != null && databinding != null) {
            viewModel.setItemCountPerLine(count);
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        // A new Bundle replaces the arguments, so any other argument set earlier is dropped.
        Bundle args = new Bundle();
        args.putString("search", searchText);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Runs after super.initView so the binding's recycler view is ready to attach.
        viewModel.attachRecyclerView(databinding.advertisementRecyclerView);
    }

    @Override
    public int getBRId() {
        // 数据绑定变量ID
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad_list;
    }
}
