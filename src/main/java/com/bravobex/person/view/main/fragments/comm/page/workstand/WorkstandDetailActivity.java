/*
 * Shows one workstand article, passed in the "res" extra, by handing it to the view model that the
 * layout binds to.
 */
package com.bravobex.person.view.main.fragments.comm.page.workstand;

import com.bravobex.data.response.community.workstand.ItemRes;
import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.WorkstandDetailActBinding;

/** One workstand article (the "res" extra, an ItemRes): title, department, date, reads and body. */
public class WorkstandDetailActivity extends BaseViewModelActivity<WorkstandDetailActBinding, WorkstandDetailActVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_works_tand_artical_datil;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public WorkstandDetailActVM initViewModel() {
        return new WorkstandDetailActVM(this);
    }

    @Override
    public void initView() {
        ItemRes res = (ItemRes) getIntent().getSerializableExtra("res");
        // Without the extra nothing is bound, and the screen keeps its empty layout.
        if (res != null) {
            viewModel.bindItem(res);
        }
    }
}
