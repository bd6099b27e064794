/*
 * Screen for binding an employee account. It watches the two input values in BindEmployeeActVM and
 * enables submission only when both are filled and the ID card number is exactly 18 characters.
 */
package com.bravobex.person.view.main.bind;

import android.text.TextUtils;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.BindEmployeeActivityBinding;

public class BindEmployeeActivity extends BaseViewModelActivity<BindEmployeeActivityBinding, BindEmployeeActVM> {

    /**
     * Called with a new employee number (see initView), which it pairs with the current ID card
     * number.
     */
    private void onIdCardChanged(String s) {
        String id = viewModel.idCardNumber.getValue();
        updateSubmitState(s, id);
    }

    /**
     * Called with a new ID card number, which it pairs with the current employee number.
     */
    private void onEmployeeNoChanged(String s) {
        String id = viewModel.employeeNo.getValue();
        updateSubmitState(id, s);
    }

    // Submitting needs an employee number and an 18-character ID card number
    private void updateSubmitState(String employeeNo, String idCardNumber) {
        if (TextUtils.isEmpty(employeeNo) ||
                TextUtils.isEmpty(idCardNumber) ||
                idCardNumber.length() != 18) {
            viewModel.canSubmit.set(false);
        } else {
            viewModel.canSubmit.set(true);
        }
    }

    @Override
    public BindEmployeeActVM initViewModel() {
        return new BindEmployeeActVM(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Each observer passes the changed value in its matching argument position. A non-empty
        // employee number with an 18-character ID enables submission; with 17 characters
        // submission stays disabled.
        viewModel.employeeNo.observe(this, this::onIdCardChanged);
        viewModel.idCardNumber.observe(this, this::onEmployeeNoChanged);
    }

    @Override
    public String getPageName() {
        return "绑定";
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_employee;
    }
}
