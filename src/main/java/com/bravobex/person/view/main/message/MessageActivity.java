/*
 * Hosts the message list screen: it builds the view model with the back button shown and sets its
 * medal mode from the boolean "medal" intent extra, which defaults to false when absent.
 */
package com.bravobex.person.view.main.message;

import com.bravobex.person.R;

import app.databinding.MessageActBinding;
import app.base.BaseViewModelActivity;

public class MessageActivity extends BaseViewModelActivity<MessageActBinding, MessageActVM> {
    @Override
    public MessageActVM initViewModel() {
        MessageActVM vm = new MessageActVM(this);
        vm.medalMode = getIntent().getBooleanExtra("medal", false);
        return vm;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }
}
