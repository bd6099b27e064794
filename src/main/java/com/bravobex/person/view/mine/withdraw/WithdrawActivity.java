/*
 * Hosts the account-closure screen: it inflates activity_withdraw, binds WithdrawActVM under
 * binding variable 3, and creates the view model in initViewModel.
 */
package com.bravobex.person.view.mine.withdraw;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityWithdrawBinding;

public class WithdrawActivity extends BaseViewModelActivity<ActivityWithdrawBinding,WithdrawActVM> {
    @Override
    public int getBRId() {
        // binding variable id of the view model
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public WithdrawActVM initViewModel() {
        // The field is assigned as well as returned, so viewModel is already set when this method
        // returns.
        viewModel = new WithdrawActVM(this);
        return viewModel;
    }
}
