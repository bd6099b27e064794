/*
 * Dialog fragment base that inflates a data-binding layout in onCreateView, then in onViewCreated
 * creates a fresh view model, binds it, runs initView, registers the view model as a lifecycle
 * observer and calls both data hooks. Subclasses supply the layout id, the binding variable id and
 * the view model.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bravobex.vm.base.BaseViewModel;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * MVVM Fragment的基类
 */
public abstract class ViewModelFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends com.trello.rxlifecycle3.components.support.RxDialogFragment {

    public VM viewModel;
    public B binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel != null) {
            // When the view is recreated, the previous view model stops observing, so only the new
            // instance gets lifecycle events.
            getLifecycle().removeObserver(viewModel);
        }
        viewModel = initViewModel();
        binding.setVariable(getBRId(), viewModel);
        initView(binding.getRoot());
        getLifecycle().addObserver(viewModel);
        // The fragment's initData runs before the view model's.
        initData();
        if (viewModel != null) {
            viewModel.initData();
        }
    }

    public abstract int getLayoutId();

    public abstract int getBRId();

    public abstract VM initViewModel();

    public void initView(View rootView) {
    }

    public void initData() {
    }
}
