/*
 * Observes a post-detail request for a given view model and, once the request completes, passes
 * the received post data to its bindPost.
 */
package com.bravobex.person.view.active;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.base.MyBaseViewModel;

public class PostResumeObserver extends MyBaseViewModel.BaseObserver<GetPostRes> {
    public final ActivePostDetailActVM viewModel;

    public PostResumeObserver(ActivePostDetailActVM vm) {
        vm.super();
        viewModel = vm;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        viewModel.bindPost(data);
    }
}
