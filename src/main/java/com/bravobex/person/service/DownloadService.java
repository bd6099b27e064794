/*
 * Runs one APK download per start request on the IntentService worker thread and reports each
 * stage as an explicit broadcast to MBroadcastReceiver. start puts the URL into an intent, and
 * onHandleIntent reads it back and calls startDownload. startDownload clears any earlier file at
 * the fixed external path and hands the download to DownloadManager with a listener. Each listener
 * callback maps to one TYPE_ constant in the EXTRA_TYPE extra, and finish also sends the file path
 * in EXTRA_VALUE. The progress field keeps repeated progress values from being sent.
 */
package com.bravobex.person.service;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bravobex.person.receiver.MBroadcastReceiver;

import app.core.net.download.DownloadManager;
import app.core.net.download.DownloadListener;
import app.toast.ToastUtil;

import java.io.File;

public class DownloadService extends IntentService {
    /**
     * Action set on every broadcast; the overridden sendBroadcast also addresses each one to the
     * receiver by component.
     */
    public static String ACTION_DOWNLOAD = "com.bravobex.gwpeople.download";
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_VALUE = "value";

    /**
     * Event codes carried in EXTRA_TYPE; MBroadcastReceiver switches on these same values.
     */
    public static final int TYPE_START = 0;
    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_FINISH = 2;
    public static final int TYPE_FAIL = 3;

    /**
     * One fixed target path, so each download replaces the file left by the one before.
     */
    public String filePath = Environment.getExternalStorageDirectory() + "/aGWM/upload.apk";

    /**
     * The last progress value broadcast; -1 is below any percent, so a first report of 0 or more
     * is sent.
     */
    private int progress = -1;

    public DownloadService() {
        super("DownloadService");
    }

    private void startDownload(String url) {
        ToastUtil.makeText(this, "星河社区正在下载最新安装包", 1).show();

        File file = new File(filePath);
        // Creates the whole directory chain so the target folder exists before the download
        // begins.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // Removes any file left by an earlier run so the path starts empty.
        if (file.exists()) {
            file.delete();
        }

        DownloadManager.getInstance().download(url, file.getAbsolutePath(), new DownloadListener() {
            @Override
            public void onStart() {
                Log.e("======", String.format("download on start: %s , %s", file.getAbsoluteFile(), file.exists()));

                Intent intent = new Intent(ACTION_DOWNLOAD);
                intent.putExtra(EXTRA_TYPE, TYPE_START);
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                Log.e("======", String.format("onFinishDownload: %s", filePath));

                Intent intent = new Intent(ACTION_DOWNLOAD);
                intent.putExtra(EXTRA_TYPE, TYPE_FINISH);
                intent.putExtra(EXTRA_VALUE, filePath);
                sendBroadcast(intent);
            }

            @Override
            public void onFail(String s) {
                Log.e("======", String.format("download on fail: %s", s));

                Intent intent = new Intent(ACTION_DOWNLOAD);
                intent.putExtra(EXTRA_TYPE, TYPE_FAIL);
                sendBroadcast(intent);

                // The toast is posted to the main looper because this callback is not assumed to
                // run on the main thread.
                new Handler(Looper.getMainLooper()).post(() ->
                        ToastUtil.makeText(getApplicationContext(), "下载失败！请在钉钉中搜索星河社区app下载\n" + s, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onProgress(int i) {
                Log.e("======", String.format("download on progress: %s", i));

                // Only changed values are broadcast: reports of 5, 5, 6 send two intents.
                if (progress != i) {
                    progress = i;

                    Intent intent = new Intent(ACTION_DOWNLOAD);
                    intent.putExtra(EXTRA_TYPE, TYPE_PROGRESS);
                    intent.putExtra(EXTRA_VALUE, i);
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Entry point for callers; the URL travels in the "url" extra, which onHandleIntent reads
     * back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A restarted IntentService can be handed a null intent, and then nothing is downloaded.
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra("url");
        startDownload(url);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        // Setting the component makes every broadcast from this service explicit, so it is
        // delivered only to MBroadcastReceiver in this package.
        intent.setComponent(new ComponentName(getPackageName(), MBroadcastReceiver.class.getName()));
        super.sendBroadcast(intent);
    }
}
