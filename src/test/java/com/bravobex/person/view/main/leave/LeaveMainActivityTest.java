/*
 * Follows an account stored with delFlag 1 from SplashActivity to LeaveMainActivity and through
 * that screen's two pages. The account's token and JSON are saved before the launcher starts, and
 * the launcher's first started Intent builds LeaveMainActivity. Its first page must be the mall's
 * H5WebFragment. Its 我的 tab leads to LeaveMineFragment, which shows the 120 beans seeded in the
 * stub server, and 我的豆子 there opens BeanDetailActivity.
 */
package com.bravobex.person.view.main.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.main.main.MainActivityTest;
import com.bravobex.person.view.main.main.SplashActivity;
import com.bravobex.person.view.mine.bean.BeanDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.common.AppPreferences;
import app.main.h5.H5WebFragment;
import app.person.leave.LeaveMineFragment;
import stubserver.Store;
import stubserver.StubServer;

/** Departed staff reach the mall and their beans: the launcher's route for a 409 user. */
@RunWith(RobolectricTestRunner.class)
public class LeaveMainActivityTest {
    @Test
    public void leftUserSeesTheMallAndTheirBeans() throws Exception {
        Store.Account account = StubServer.shared().store.signIn("Tang");
        account.employeeNo = "E-Tang";
        // The account is stored with delFlag 1, and the launcher's Intent is then expected to
        // build LeaveMainActivity.
        account.delFlag = 1;
        StubServer.shared().mine.bean(account.accountId, 120, true, "Signed in", new Date());
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The condition stores the launcher's next Intent in the array and checks it at the same
        // time; the array works around the lambda's capture rule.
        MsgTestSupport.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        LeaveMainActivity leave = Robolectric.buildActivity(LeaveMainActivity.class, next[0]).setup().get();

        assertEquals(View.VISIBLE, leave.viewPager.getVisibility());
        assertTrue(leave.fragments[0] instanceof H5WebFragment);
        // Runs 100 ms of main looper work so the page's posted updates happen before its text is
        // searched.
        MainActivityTest.idle();
        MsgTestSupport.shown(leave.getWindow().getDecorView(), "商城");
        ((View) MsgTestSupport.shown(leave.getWindow().getDecorView(), "我的").getParent()).performClick();
        MsgTestSupport.await(() -> leave.fragments[1].isResumed());
        LeaveMineFragment mine = (LeaveMineFragment) leave.fragments[1];
        MainActivityTest.idle();
        MsgTestSupport.shown(mine.getView(), "120");
        MsgTestSupport.shown(mine.getView(), "我的订单");
        ((View) MsgTestSupport.shown(mine.getView(), "我的豆子").getParent()).performClick();
        // The 我的豆子 entry must start BeanDetailActivity.
        assertEquals(BeanDetailActivity.class.getName(), shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
    }
}
