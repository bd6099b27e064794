package com.bravobex.person.view.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.os.Looper;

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

/** Settings: the account pages of the sign-in service; the cache is measured and cleared on confirm; the update check finds the running version up to date (none newer published); the cancellation entry opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCacheAndUpdateTest {
    @Test
    public void clearsTheCacheOnConfirm() throws Exception {
        MsgTestSupport.signIn("Ma");
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("2.00KB", activity.viewModel.cacheSize.get());

        activity.viewModel.showClearCacheDialog(null);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertTrue(ShadowToast.showedToast("清除缓存成功"));

        activity.viewModel.openWithdrawHint();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckSaysUpToDateWithNoVersionPublished() throws Exception {
        MsgTestSupport.signIn("Niu");
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.viewModel.onClearCacheClick(null);
        MsgTestSupport.await(() -> ShadowToast.showedToast("当前已经是最新版本，无需更新"));

    }

    @Test
    public void bindPhoneAndPasswordOpenTheSignInServicePages() throws Exception {
        MsgTestSupport.signIn("Ren");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.viewModel.openBindPhone();
        activity.viewModel.openSetPassword();
        for (String page : new String[] {"/setPassword?", "/bindphone?"}) {
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("url").startsWith(UrlConfig.uccHostSelected + page));
            assertEquals("修改成功！请重新登陆", next.getStringExtra("403Text"));
        }
    }
}
