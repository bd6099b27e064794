/*
 * Wraps a detail view model as a base observer of it, adding no callbacks of its own.
 */
package com.bravobex.person.view.active;

import com.bravobex.person.view.base.MyBaseViewModel;

public class PostLoadObserver extends MyBaseViewModel.BaseObserver {
    public final ActivePostDetailActVM viewModel;

    public PostLoadObserver(ActivePostDetailActVM vm) {
        vm.super();
        viewModel = vm;
    }
}
