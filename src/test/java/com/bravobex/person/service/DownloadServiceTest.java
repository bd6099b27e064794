/*
 * Runs DownloadService once through Robolectric's intent-service controller, on a file URL the
 * shared stub server builds, then reads back the latest toast and every broadcast the application
 * shadow recorded.
 */
package com.bravobex.person.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The update download's failure path (the package it fetches is missing): reported once, and said. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Test
    public void missingPackageFailsOnceAndSaysSo() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DownloadService.class).putExtra("url", server.mine.fileUrl("app-9.9.9.apk"));
        // handleIntent runs the service's work on the test thread, so the download has already
        // been tried when the call returns.
        Robolectric.buildIntentService(DownloadService.class, start).create().handleIntent();

        // await runs the main looper until the latest toast starts with the failure text, so a
        // toast posted there is seen.
        MsgTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        List<Integer> types = new ArrayList<>();
        // Each broadcast's type extra becomes -1 where it is absent. Only the exact list
        // start-then-fail passes, so a second fail or any further broadcast breaks it.
        for (Intent i : shadowOf(app).getBroadcastIntents()) types.add(i.getIntExtra(DownloadService.EXTRA_TYPE, -1));
        assertEquals(List.of(DownloadService.TYPE_START, DownloadService.TYPE_FAIL), types);
    }
}
