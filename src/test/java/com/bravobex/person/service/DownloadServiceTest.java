package com.bravobex.person.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.bravobex.person.receiver.MBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

/**
 * The update download: the service fetches the package from the server and reports start,
 * progress and finish to the receiver, whose notification ends with the path to install.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Test
    public void packageIsDownloadedAndReceiverGetsThePath() throws Exception {
        StubServer server = StubServer.shared();
        byte[] apk = new byte[100_000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.mine.files.put("app-3.4.0.apk", apk);
        Application app = RuntimeEnvironment.getApplication();

        Intent start = new Intent(app, DownloadService.class).putExtra("url", server.mine.fileUrl("app-3.4.0.apk"));
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, start).create().handleIntent().get();

        MsgTestSupport.await(() -> typeOf(shadowOf(app).getBroadcastIntents()) == DownloadService.TYPE_FINISH);
        Intent finish = last(shadowOf(app).getBroadcastIntents());
        assertEquals(MBroadcastReceiver.class.getName(), finish.getComponent().getClassName());
        String path = finish.getStringExtra(DownloadService.EXTRA_VALUE);
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(path)));
        assertEquals(service.filePath, path);

        String[] installed = {null};
        MBroadcastReceiver.finishListener = p -> installed[0] = p;
        MBroadcastReceiver receiver = new MBroadcastReceiver();
        for (Intent i : shadowOf(app).getBroadcastIntents()) receiver.onReceive(app, i);
        assertEquals(path, installed[0]);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(MBroadcastReceiver.CHANNEL_ID));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void missingPackageFailsOnceAndSaysSo() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DownloadService.class).putExtra("url", server.mine.fileUrl("app-9.9.9.apk"));
        Robolectric.buildIntentService(DownloadService.class, start).create().handleIntent();

        MsgTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        List<Integer> types = new java.util.ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) types.add(i.getIntExtra(DownloadService.EXTRA_TYPE, -1));
        assertEquals(List.of(DownloadService.TYPE_START, DownloadService.TYPE_FAIL), types);
    }

    private static Intent last(List<Intent> intents) {
        return intents.get(intents.size() - 1);
    }

    private static int typeOf(List<Intent> intents) {
        return intents.isEmpty() ? -1 : last(intents).getIntExtra(DownloadService.EXTRA_TYPE, -1);
    }
}
