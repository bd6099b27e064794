/*
 * Turns download events into one progress notification and passes progress and completion on to
 * static listeners. Each broadcast carries a type extra, and progress and finish events also carry
 * a value extra. onReceive first gets the notification manager and a builder set up as an
 * indeterminate bar, then branches on the type. Start creates the channel and posts the
 * notification, progress fills the bar out of 100, and fail removes it. Finish retitles the
 * notification, hands the file path to the finish listener and then cancels it.
 */
package com.bravobex.person.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.bravobex.person.R;
import com.bravobex.person.service.DownloadService;

import androidx.core.app.NotificationCompat;

public class MBroadcastReceiver extends BroadcastReceiver {
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public static final String CHANNEL_ID = "download";
    public static final int NOTIFICATION_ID = 0x01;

    /**
     * Static, so a screen can register without holding the receiver instance; while set, each is
     * called on every matching event, and null means no callback.
     */
    public static ProgressListener progressListener;
    public static FinishListener finishListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationBuilder == null) {
            // The bar stays indeterminate until the first progress event switches it to a
            // determinate one.
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher_old)
                    .setProgress(100, 0, true)
                    .setContentTitle("星河社区app正在下载中...");
        }

        // The default of -1 matches no case, so an intent without the type extra does nothing.
        int type = intent.getIntExtra(DownloadService.EXTRA_TYPE, -1);
        switch (type) {
            case DownloadService.TYPE_START:
                // Channels exist only from API 26, and there a notification must be posted to one;
                // repeating the call with the same ID keeps a single channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "notification",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case DownloadService.TYPE_PROGRESS:
                int value = intent.getIntExtra(DownloadService.EXTRA_VALUE, 0);
                if (progressListener != null) {
                    progressListener.onProgress(value);
                }
                // The value is read as a percent: 42 fills 42 of 100.
                notificationBuilder.setProgress(100, value, false);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            case DownloadService.TYPE_FAIL:
                notificationManager.cancel(NOTIFICATION_ID);
                break;
            case DownloadService.TYPE_FINISH:
                String path = intent.getStringExtra(DownloadService.EXTRA_VALUE);
                // A max of 0 with indeterminate false removes the bar from the notification.
                notificationBuilder.setContentTitle("星河社区更新下载完毕！点击安装").setProgress(0, 0, false);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

                if (finishListener != null) {
                    finishListener.onFinish(path);
                }
                Log.e("======", String.format("onReceive: %s", "finished"));
                // The finished notification is cancelled as soon as the finish listener returns.
                notificationManager.cancel(NOTIFICATION_ID);
                break;
        }
    }

    public interface FinishListener {
        void onFinish(String path);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
