package com.bravobex.person.view.community.view.post;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityCommSelectModuleBinding;

/**
 * Picks the board of a new post; the board given in the "id" extra is preselected. Returns the
 * board's name ("module") and id ("id").
 */
public class SelectModuleActivity extends BaseViewModelActivity<ActivityCommSelectModuleBinding, SelectModuleActVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_select_module;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public SelectModuleActVM initViewModel() {
        SelectModuleActVM vm = new SelectModuleActVM(this);
        vm.defaultIndex = getIntent().getIntExtra("id", -1);
        return vm;
    }
}
