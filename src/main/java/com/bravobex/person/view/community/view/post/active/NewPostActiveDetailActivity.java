/*
 * Hosts the event detail editor: it builds NewPostActiveDetailActVM, seeds it from a GetPostRes
 * passed under the extra "res", and passes back presses to it.
 */
package com.bravobex.person.view.community.view.post.active;

import android.graphics.Color;
import android.view.View;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityCommNewPostActiveDetailBinding;

/**
 * 活动详情编写界面
 * 发布活动
 *
 */
public class NewPostActiveDetailActivity extends BaseViewModelActivity<ActivityCommNewPostActiveDetailBinding, NewPostActiveDetailActVM> {

    /**
     * Draws under a transparent status bar, rebinds the topics and sets up the topic carousel with
     * the view model's topic listener.
     */
    @Override
    public void initView() {
        super.initView();
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding.frameLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        viewModel.refreshTopics();
        binding.selectedTopicCarouselView.setActivity(this);
        binding.selectedTopicCarouselView.setOnTopicClickListener(viewModel.topicClickListener);
        binding.selectedTopicCarouselView.setUp();
    }

    /**
     * The view model decides whether to leave. The carousel is released on every back press, even
     * when the press only closes the emoji panel or opens the dialog.
     */
    @Override
    public void onBackPressed() {
        viewModel.onBackClicked();
        binding.selectedTopicCarouselView.release();
    }

    /**
     * Any passed post is loaded straight after the view model is built.
     */
    @Override
    public NewPostActiveDetailActVM initViewModel() {
        viewModel = new NewPostActiveDetailActVM(this);
        GetPostRes res = (GetPostRes)getIntent().getSerializableExtra("res");
        if (res != null) {
            viewModel.loadPost(res);
        }
        return viewModel;
    }

    @Override
    public String getPageName() {
        return "发帖-发图文贴";
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_new_post_active_detail;
    }

}
