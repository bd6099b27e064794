/*
 * Hosts BeanDetailActVM on the activity_beans_history layout. initViewModel creates the view model
 * and stores it in viewModel, and getPageName supplies the page name.
 */
package com.bravobex.person.view.mine.bean;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityBeansHistoryBinding;

public class BeanDetailActivity extends BaseViewModelActivity<ActivityBeansHistoryBinding, BeanDetailActVM> {

    @Override
    public BeanDetailActVM initViewModel() {
        viewModel = new BeanDetailActVM(this);
        return viewModel;
    }

    @Override
    public String getPageName() {
        return "我的-长城豆详情";
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beans_history;
    }

}
