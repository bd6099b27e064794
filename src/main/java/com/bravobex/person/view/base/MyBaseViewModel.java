package com.bravobex.person.view.base;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bravobex.vm.base.BaseViewModel;

import app.base.AnalyticsViewModelFragment;
import app.base.BaseViewModelActivity;

/**
 * Base of the app's view models: the toolbar's right-text background and the page background
 * colour, onResume/onPause from the host's lifecycle, and the response callback BaseObserver.
 */
public abstract class MyBaseViewModel extends BaseViewModel implements DefaultLifecycleObserver {

    public ObservableInt rightTextBackground = new ObservableInt();
    public ObservableField<String> backgroundColor = new ObservableField<>("#FFFFFFFF");

    public MyBaseViewModel(BaseViewModelActivity activity) {
        super(activity);
    }

    public MyBaseViewModel(AnalyticsViewModelFragment fragment) {
        super(fragment);
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    /** A response callback of this view model. */
    public abstract class BaseObserver<T> extends app.network.api.HttpListener<T> {
    }
}
