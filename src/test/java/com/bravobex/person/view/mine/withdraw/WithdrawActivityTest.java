package com.bravobex.person.view.mine.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Account cancellation: the verify code is sent to the bound phone and the countdown starts; refused without a phone. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    @Test
    public void codeIsSentAndCountdownStarts() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Zhou");
        me.phone = "13800000000";
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        activity.viewModel.sendCode(null);
        MsgTestSupport.await(() -> activity.viewModel.countdown.get() > 0);
        assertEquals(6, StubServer.shared().mine.verifyCodes.get(me.accountId).length());
    }

    @Test
    public void noCodeWithoutAPhone() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Wu");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        activity.viewModel.sendCode(null);
        MsgTestSupport.await(() -> "未绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.viewModel.countdown.get());
        assertNull(StubServer.shared().mine.verifyCodes.get(me.accountId));
    }
}
