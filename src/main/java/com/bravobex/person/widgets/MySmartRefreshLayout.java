package com.bravobex.person.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout, driven from bindings: a listener for refresh and load-more,
 * stopping both when the view model's loading flag changes, and the no-more-data state.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pull to refresh and load more of a list. */
    public interface RefreshListener {
        /** Flipped by a list each time the answer for a page arrives. */
        androidx.databinding.ObservableBoolean disabledFlag = new androidx.databinding.ObservableBoolean(false);

        void onRefresh();

        void onLoadMore();
    }

    public interface RefreshLoadListener extends RefreshListener {
    }

    public static void bindListener(SmartRefreshLayout layout, RefreshListener listener) {
        if (listener == null) return;
        layout.setOnRefreshListener(l -> listener.onRefresh());
        layout.setOnLoadMoreListener(l -> listener.onLoadMore());
    }

    /** Each change of the bound loading flag ends a running refresh and load-more. */
    public static void stopLoad(SmartRefreshLayout layout, boolean loading) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    public static void hasMoreData(SmartRefreshLayout layout, boolean hasMore) {
        layout.setNoMoreData(!hasMore);
    }

    public static void enableRefresh(SmartRefreshLayout layout, boolean enabled) {
        layout.setEnableRefresh(enabled);
    }

    public static void enableLoadMore(MySmartRefreshLayout layout, boolean enabled) {
        layout.setEnableLoadMore(enabled);
    }
}
