/*
 * Drives the settings screen as a user would. Each test signs in a stub account through
 * MsgTestSupport, builds SettingsActivity under Robolectric, finds views by the text they show and
 * clicks them. The effects are then checked in three places: the file system, Robolectric's record
 * of toasts, and the intents the activity started, which getNextStartedActivity hands out one per
 * call. Calls to shown whose result is dropped only check that the text is on screen.
 */
package com.bravobex.person.view.mine.settings;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.os.Looper;
import android.view.View;

import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.mine.withdraw.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.common.dialog.AlertDialogFragment;
import app.network.api.UrlConfig;
import com.bravobex.person.view.main.h5.H5Activity;

/** Settings, through its rows and buttons: the account pages of the sign-in service; the cache is shown, and cleared on confirm; the update check finds the running version up to date (none newer published); the cancellation button opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCacheAndUpdateTest {
    @Test
    public void clearsTheCacheOnConfirm() throws Exception {
        MsgTestSupport.signIn("Ma");
        // Writes 2048 bytes into the external cache directory. At 1024 bytes per KB that is the
        // 2.00KB the screen must show just below.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "2.00KB");

        ((View) shown(screen, "清除缓存").getParent()).performClick();
        // Clicking the row (the label's parent) only queues the confirm dialog. Idling the main
        // looper runs that pending work so the dialog fragment can be found next.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        shown(dialog.getDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming removes the file with no further idling. The same row must then show the
        // emptied size as 0.0B.
        assertFalse(cached.exists());
        assertTrue(ShadowToast.showedToast("清除缓存成功"));
        shown(screen, "0.0B");

        // The cancellation row is clicked on its label itself and must start WithdrawActivity.
        shown(screen, "注销账号").performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckSaysUpToDateWithNoVersionPublished() throws Exception {
        MsgTestSupport.signIn("Niu");
        // Adds an external storage dir, ties this app's uid to its package, and marks all-files
        // access as allowed for that uid and package. A storage check the activity makes before
        // checking for updates then passes.
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((View) shown(activity.getWindow().getDecorView(), "检查更新").getParent()).performClick();
        // The answer is not there right after the click, so await polls for the toast instead of
        // checking once.
        MsgTestSupport.await(() -> ShadowToast.showedToast("当前已经是最新版本，无需更新"));

    }

    @Test
    public void bindPhoneAndPasswordOpenTheSignInServicePages() throws Exception {
        MsgTestSupport.signIn("Ren");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        ((View) shown(screen, "绑定手机").getParent()).performClick();
        ((View) shown(screen, "修改密码").getParent()).performClick();
        // Each pass takes the next started intent. Both pages must open in H5Activity on the
        // sign-in service host, with the same text for a 403 reply.
        for (String page : new String[] {"/setPassword?", "/bindphone?"}) {
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("url").startsWith(UrlConfig.uccHostSelected + page));
            assertEquals("修改成功！请重新登陆", next.getStringExtra("403Text"));
        }
    }
}
