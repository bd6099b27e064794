/*
 * Signs an account in through saved preferences, opens settings, taps log out and confirms in the
 * dialog. It then checks that the login screen is started, the saved token is empty and the
 * settings screen is finishing.
 */
package com.bravobex.person.view.mine.settings;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.bravobex.person.view.main.login.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import stubserver.Store;
import stubserver.StubServer;

/** Log out from the settings screen: its button, confirmed in its dialog, back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void confirmedLogoutClearsTheTokenAndOpensLogin() throws Exception {
        Store.Account me = StubServer.shared().store.signIn("Liu");
        AppPreferences.getInstance().saveToken(me.token);
        // Saved token and user info make the screen start signed in.
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(me));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shown(activity.getWindow().getDecorView(), "退出登录").performClick();
        // Idles so the confirm dialog fragment is attached and can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // The confirm button is found inside the dialog's own window, not the activity's.
        shown(dialog.getDialog().getWindow().getDecorView(), "确定").performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out clears the saved token, as well as opening login and closing settings.
        assertTrue(TextUtils.isEmpty(AppPreferences.getInstance().getToken()));
        assertTrue(activity.isFinishing());
    }
}
