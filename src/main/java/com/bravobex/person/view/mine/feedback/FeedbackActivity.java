/*
 * Hosts the feedback page: it creates FeedbackActVM with itself as the owner and gives the base
 * activity the page name and the layout resource to bind.
 */
package com.bravobex.person.view.mine.feedback;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.FeedbackActBinding;

public class FeedbackActivity extends BaseViewModelActivity<FeedbackActBinding, FeedbackActVM> {
    
    @Override
    public FeedbackActVM initViewModel() {
        viewModel = new FeedbackActVM(this);
        return viewModel;
    }

    @Override
    public String getPageName() {
        return "我的-反馈";
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
