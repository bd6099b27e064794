/*
 * Backs the personal page by exposing the user's coin count for binding and opening the coin
 * detail screen or the order web page.
 */
package com.bravobex.person.view.main.leave;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.mine.bean.BeanDetailActivity;

import app.network.api.UrlConfig;
import app.session.UserSession;
import app.base.AnalyticsViewModelFragment;

public class LeaveMineFragmentVM extends MyBaseViewModel {

    public ObservableField<String> coinCount;

    public LeaveMineFragmentVM(AnalyticsViewModelFragment pageFragment) {
        super(pageFragment);
        // Starts at "0" and is immediately replaced with the session's coin value as a string.
        coinCount = new ObservableField<>("0");
        coinCount.set("" + UserSession.getUserInfo().coin);
    }

    public void openBeanDetail() {
        startActivity(new Intent(fragment.getActivity(), BeanDetailActivity.class));
    }

    public void openOrders() {
        // mallOrderUrl is a format string filled with the token and then the openId.
        String url = String.format(UrlConfig.mallOrderUrl, UserSession.getToken(), UserSession.getUserInfo().openId);
        // "goback" false makes back close the order page instead of walking its web history.
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("goback", false)
                .putExtra("url", url)
                .putExtra("title", "我的订单")
        );
    }
}
