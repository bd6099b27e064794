/*
 * Hosts ActiveActVM on the activity_comm_msg_active layout; the view model is bound under variable
 * id 3 and does all loading.
 */
package com.bravobex.person.view.main.message.comm;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.ActiveActBinding;

public class ActiveActivity extends BaseViewModelActivity<ActiveActBinding, ActiveActVM> {
    @Override
    public ActiveActVM initViewModel() {
        return new ActiveActVM(this);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_msg_active;
    }
}
