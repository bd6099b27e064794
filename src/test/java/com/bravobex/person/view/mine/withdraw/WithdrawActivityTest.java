/*
 * Both tests sign in an account on the shared stub server and open WithdrawActivity. The first
 * gives the account a phone, asks for a code and lets the countdown run out on Robolectric's
 * clock. It then tries a wrong code and then the issued one, checking the server's token map after
 * each. The second test leaves the phone unset and checks that no countdown starts and no code is
 * stored.
 */
package com.bravobex.person.view.mine.withdraw;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.main.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Account cancellation: its get-code button sends the verify code to the bound phone and shows the countdown, then offers it again; refused without a phone; only the code sent closes the account and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    @Test
    public void codeIsSentAndOnlyTheRightOneClosesTheAccount() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Zhou");
        // The phone is set on the server's account record; noCodeWithoutAPhone leaves it unset to
        // get the refusal.
        me.phone = "13800000000";
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        TextView getCode = shown(screen, "获取验证码");
        getCode.performClick();
        MsgTestSupport.await(() -> getCode.getText().toString().endsWith("秒后重新获取"));
        // Advancing the main looper's clock by 61 seconds runs the countdown's pending ticks at
        // once, without real waiting. After that the button shows its first text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the countdown runs out
        assertEquals("获取验证码", getCode.getText().toString());
        // Reads the code the stub server issued, from its map keyed by account id.
        String code = StubServer.shared().mine.verifyCodes.get(me.accountId);

        TextView box = shown(screen, "请输入验证码");
        // Appending a digit makes a code that differs from the issued one, so the account must
        // survive this attempt.
        box.setText(code + "0");
        shown(screen, "确认注销").performClick();
        MsgTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.shared().store.accountsByToken.containsKey(me.token));

        box.setText(code);
        shown(screen, "确认注销").performClick();
        // Success opens the login screen. The test waits for a started activity because it does
        // not appear right after the click.
        MsgTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StubServer.shared().store.accountsByToken.containsKey(me.token));
    }

    @Test
    public void noCodeWithoutAPhone() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Wu");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        shown(activity.getWindow().getDecorView(), "获取验证码").performClick();
        MsgTestSupport.await(() -> "未绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        // A countdown still at 0 shows it never started.
        assertEquals(0, activity.viewModel.countdown.get());
        assertNull(StubServer.shared().mine.verifyCodes.get(me.accountId));
    }
}
