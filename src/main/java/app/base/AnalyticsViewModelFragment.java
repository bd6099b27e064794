package app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bravobex.vm.base.BaseViewModel;
import com.tendcloud.tenddata.TCAgent;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * 有viewModel的fragment基类
 */
public abstract class AnalyticsViewModelFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends androidx.fragment.app.Fragment {

    public VM viewModel;
    public B databinding;
    private Runnable onViewCreatedRunnable;

    private boolean isVisibleToUser = false;

    /**
     * Only one runnable is kept, and a later call replaces it. It must be set before onCreateView
     * or it never runs.
     */
    public void doAfterCreateView(Runnable runnable) {
        onViewCreatedRunnable = runnable;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on databinding and viewModel, which are both created in onCreateView.
        initView(databinding.getRoot());
        getLifecycle().addObserver(viewModel);
        initData();
        if (viewModel != null)
            viewModel.initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Created before the runnable runs, so the runnable can use the view model.
        viewModel = initViewModel();
        databinding.setVariable(getBRId(), viewModel);
        if (onViewCreatedRunnable != null) {
            onViewCreatedRunnable.run();
        }
        return databinding.getRoot();
    }

    /**
     * 自动化埋点页面名称
     */
    public String getAEPageName() {
        // Null or empty turns page tracking off.
        return null;
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        String aePageName = getAEPageName();
        if (!TextUtils.isEmpty(aePageName)) {
            TCAgent.onPageEnd(getContext(), aePageName);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        String aePageName = getAEPageName();
        if (!TextUtils.isEmpty(aePageName)) {
            // Paired with onPageEnd in onPause under the same name.
            TCAgent.onPageStart(getContext(), aePageName);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract int getBRId();

    public abstract VM initViewModel();

    public void initView(View rootView) {

    }

    public void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }
}
