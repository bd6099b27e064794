/*
 * Opens the activity detail screen. The "detailId" string extra from the launching intent goes to
 * a new ActiveDetailVM, which the base activity binds to the layout named here.
 */
package com.bravobex.person.view.main.active;

import com.bravobex.person.R;
import app.databinding.ActivityActiveDetailBinding;
import app.base.BaseViewModelActivity;

public class ActiveDetailActivity extends BaseViewModelActivity<ActivityActiveDetailBinding, ActiveDetailVM> {

    @Override
    public ActiveDetailVM initViewModel() {
        String detailId = getIntent().getStringExtra("detailId");
        // The view model is stored in the inherited field as well as returned. A missing extra
        // leaves detailId null, and it is passed on unchanged.
        return viewModel = new ActiveDetailVM(this).withDetailId(detailId);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_detail;
    }
}
