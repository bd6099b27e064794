package com.bravobex.person.app;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/**
 * Robolectric starts this in place of the manifest's MyApplication (its "Test" + name rule), so
 * the stub server runs and the setting points UrlConfig at it before the app reads it.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            StubServer.shared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.onCreate();
    }
}
